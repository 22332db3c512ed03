/*
 * Opens the reschedule screen for a tapped conference entry. The tapped position indexes the
 * parallel lists filled by PressConference_PressRelease$25, so those lists must keep the same
 * length and order.
 */
package com.elnovik.corporate.admin.MAIN;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PressConference_PressRelease$20 implements AdapterView.OnItemClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$20(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // These two values are read only for logging; the extras below look up the same entries
        // again.
        String value = activity.dateTimeArray_UPID.get(position);
        String number = activity.dateTimeArray_Number.get(position);
        Log.d("upid ", String.valueOf(value));
        Log.d("Number ", String.valueOf(number));

        String time = activity.dateTimeArray.get(position);
        Intent intent = new Intent(activity, PressConferenceChangeSchedule.class);
        // UniqueID carries the UPID, UniqueNumber the UniqueNo and UniqueTime the ConferenceDate
        // of the same reply entry.
        intent.putExtra("UniqueID", activity.dateTimeArray_UPID.get(position));
        intent.putExtra("UniqueNumber", activity.dateTimeArray_Number.get(position));
        intent.putExtra("UniqueTime", activity.dateTimeArray.get(position));
        activity.startActivity(intent);

    }
}
