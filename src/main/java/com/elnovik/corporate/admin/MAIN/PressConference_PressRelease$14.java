/*
 * Sets journaListListForBothConferenceRelease to 2 before requesting the journalist list;
 * PressConference_PressRelease$28 treats any value other than 1 by showing the conference submit
 * layout.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.view.View;

class PressConference_PressRelease$14 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$14(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.journaListListForBothConferenceRelease = 2;
        activity.getJournalistListForUse(activity.GETJOURNALISTLISTURL + GlobalValue.AppId);
    }
}
