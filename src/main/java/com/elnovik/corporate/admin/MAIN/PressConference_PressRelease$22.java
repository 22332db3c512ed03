/*
 * Requests the list with argument "2" and checks only the police box, clearing journalist and
 * administration so exactly one of the three stays checked.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$22 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$22(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.getJournalistListFromServer("2");
        activity.journalist.setChecked(false);
        activity.police.setChecked(true);
        activity.administration.setChecked(false);
    }
}
