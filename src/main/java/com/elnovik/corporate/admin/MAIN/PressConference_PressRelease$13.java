/*
 * Sets journaListListForBothConferenceRelease to 1 before requesting the journalist list; the
 * selection dialog's OK handler, PressConference_PressRelease$28, then shows the message compose
 * layout.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.view.View;

class PressConference_PressRelease$13 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$13(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.journaListListForBothConferenceRelease = 1;
        activity.getJournalistListForUse(activity.GETJOURNALISTLISTURL + GlobalValue.AppId);
    }
}
