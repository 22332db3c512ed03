/*
 * Receives the date chosen in the date picker and copies year, month and day into the activity's
 * fields, then has the activity redraw the date from them.
 */
package com.elnovik.corporate.admin.MAIN;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PressConference_PressRelease$1 implements DatePickerDialog.OnDateSetListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$1(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker view,
                          int year,
                          int monthOfYear,
                          int dayOfMonth) {
        activity.mYear = year;
        // The picker reports the month zero-based, so mMonth holds 0 to 11 exactly as given.
        activity.mMonth = monthOfYear;
        activity.mDay = dayOfMonth;
        // updateDate runs only after all three fields are set, so it always reads a complete date.
        activity.updateDate();
    }
}
