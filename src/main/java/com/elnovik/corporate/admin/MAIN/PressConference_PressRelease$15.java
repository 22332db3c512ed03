/*
 * Passes the click on to btn_pressreleaseListenerSelection, the same call made by
 * PressConference_PressRelease$18 and PressConference_PressRelease$25$1.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$15 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$15(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.btn_pressreleaseListenerSelection();
    }
}
