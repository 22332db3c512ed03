/*
 * Requests the list with argument "1" and checks only the journalist box, clearing police and
 * administration so exactly one of the three stays checked.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$21 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$21(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.getJournalistListFromServer("1");
        activity.journalist.setChecked(true);
        activity.police.setChecked(false);
        activity.administration.setChecked(false);
    }
}
