/*
 * Receives the time chosen in the time picker, stores the hour (0 to 23) and the minute in the
 * activity, then calls updateTime to redraw it.
 */
package com.elnovik.corporate.admin.MAIN;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class PressConference_PressRelease$2 implements TimePickerDialog.OnTimeSetListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$2(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.mHour = hourOfDay;
        activity.mMinute = minute;
        activity.updateTime();
    }
}
