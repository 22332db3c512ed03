/*
 * Asks the activity for its managed dialog with id 2. showDialog builds it through onCreateDialog
 * on first use and reuses it afterwards.
 */
package com.elnovik.corporate.admin.MAIN;

import android.view.View;

class PressConference_PressRelease$17 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$17(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // time picker dialog
        activity.showDialog(2);
    }
}
