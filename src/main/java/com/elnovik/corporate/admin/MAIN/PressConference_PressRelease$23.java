/*
 * Requests the list with argument "3" and checks only the administration box, clearing journalist
 * and police so exactly one of the three stays checked.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$23 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$23(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.getJournalistListFromServer("3");
        activity.journalist.setChecked(false);
        activity.police.setChecked(false);
        activity.administration.setChecked(true);
    }
}
