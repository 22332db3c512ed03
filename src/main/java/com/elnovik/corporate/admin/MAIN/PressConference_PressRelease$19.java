/*
 * Sends the selected journalist numbers together with the date and time shown on the two picker
 * buttons through hitUrlForAddJournalistName.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.view.View;

import java.net.URLEncoder;

class PressConference_PressRelease$19 implements View.OnClickListener {
    final PressConference_PressRelease activity;

    PressConference_PressRelease$19(PressConference_PressRelease activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // allJournalistSelectedID is the dash-joined list of numbers built by
            // PressConference_PressRelease$28. The button texts are URL-encoded in UTF-8 because
            // they can hold spaces, slashes or colons.
            activity.hitUrlForAddJournalistName("http://service.example/Service.aspx?" + activity.longAndLscCellId.getProtocolUrlData() + "&Requestfor=101&AppID=" + GlobalValue.AppId + "&MODE=1&PressType=2&PhoneNoList=" + activity.allJournalistSelectedID + "&MsgText=&Lang=&MsgType=1&MsgUrl=&ConferenceDate=" + URLEncoder.encode(activity.btn_Date.getText().toString(), "UTF-8") + "&ConferenceTime=" + URLEncoder.encode(activity.btn_Time.getText().toString(), "UTF-8"));
        } catch (Exception ex) {
            // Any exception is only logged, and the user sees no message.
            ex.printStackTrace();
        }
    }
}
