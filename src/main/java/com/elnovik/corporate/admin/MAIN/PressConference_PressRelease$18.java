/*
 * Passes the click on to btn_pressreleaseListenerSelection, the same call
 * PressConference_PressRelease$15 makes, so both buttons act the same.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$18 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$18(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.btn_pressreleaseListenerSelection();
    }
}
