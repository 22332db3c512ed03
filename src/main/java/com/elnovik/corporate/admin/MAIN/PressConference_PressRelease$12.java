/*
 * Passes the click on to the activity's btn_AnounceNotifyPressReleaseListener, so the button's
 * behaviour is defined in the activity.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$12 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$12(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.btn_AnounceNotifyPressReleaseListener();
    }
}
