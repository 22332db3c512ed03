/*
 * Opens the zoom dialog on this.adapter.this$0 with the profile picture of the row data object
 * passed in when the listener was built.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class Invitation$CustomListAdapter$1 implements View.OnClickListener {

    final Invitation$CustomListAdapter adapter;
    final InvitationGetterSetter m;

    @Override
    public void onClick(View v) {
        ThumnailImageZoomDialouge.showDialouge(adapter.this$0, m.getProfilepic());
    }

    Invitation$CustomListAdapter$1(Invitation$CustomListAdapter adapter, InvitationGetterSetter pInvitationGetterSetter) {
        this.adapter = adapter;
        m = pInvitationGetterSetter;
    }
}
