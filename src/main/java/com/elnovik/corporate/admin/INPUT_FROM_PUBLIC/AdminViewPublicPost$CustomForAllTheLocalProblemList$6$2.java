/*
 * Confirm button of the hide/restore dialog. If the network is available, it builds a
 * Requestfor=40, Mode=2, Flg=2 URL for the post id held in the activity's Id field and starts
 * $6$2$1 to send it.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

import com.elnovik.corporate.admin.ConnectionCheck;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$6 listener;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2(AdminViewPublicPost$CustomForAllTheLocalProblemList$6 listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        // With no network the click does nothing, showing no message and leaving the dialog open.
        if(ConnectionCheck.isNetworkAvailable(this.listener.list.activity)) {
            String url = "http://service.example/Service.aspx?" + this.listener.list.adminViewPublicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=2&PostId=" + this.listener.list.adminViewPublicPost.Id + "&Flg=2";
            new AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2$1(this, url).execute(new String[0]);
        }
    }
}
