/*
 * When clicked, sets pressReleaseList and then sends the press release request with MODE=2 through
 * hitUrlForSendPressRelease.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.view.View;

class PressConference_PressRelease$10 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$10(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // PressConference_PressRelease$25 reads this flag to choose between filling the date lists
        // and reading a single status object, so it is set before the request starts.
        activity.pressReleaseList = true;
        activity.hitUrlForSendPressRelease("http://service.example/Service.aspx?" + activity.longAndLscCellId.getProtocolUrlData()
                + "&Requestfor=101&AppID=" + GlobalValue.AppId + "&MODE=2");
    }
}
