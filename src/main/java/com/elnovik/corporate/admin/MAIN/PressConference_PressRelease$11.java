/*
 * Opens the press release history screen when clicked. FLAG_ACTIVITY_CLEAR_TOP makes Android reuse
 * a history activity already in the task and finish those above it, instead of stacking another
 * copy.
 */
package com.elnovik.corporate.admin.MAIN;

import android.content.Intent;
import android.view.View;

class PressConference_PressRelease$11 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$11(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intentNot = new Intent(activity, PressReleaseHistory.class);
        intentNot.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intentNot);
    }
}
