/*
 * Opens a Respond_User dialog for one row, passing the post id shown in the row's TextView and the
 * row's requester.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.TextView;

class Invitation$CustomListAdapter$10 implements View.OnClickListener {

    final Invitation$CustomListAdapter adapter;
    final TextView Id;
    final InvitationGetterSetter m;

    @Override
    public void onClick(View v) {
    	// Mode "7" is changed to "17" on this$0 itself, so the change stays for later clicks; any
    	// other mode is passed on unchanged.
    	if (adapter.this$0.ModeType.equals("7"))
    		adapter.this$0.ModeType = "17";
    	
        Respond_User  AR = new Respond_User(adapter.this$0);
        // The id is read from the TextView at click time, so it reflects whatever that view shows
        // then.
        AR.init(adapter.this$0, Id.getText().toString(), m.getRequestedBy(), adapter.activity, adapter.this$0.ModeType);
        AR.show();
    }

    Invitation$CustomListAdapter$10(Invitation$CustomListAdapter adapter, TextView tv_postid, InvitationGetterSetter m) {
        this.adapter = adapter;
        Id = tv_postid;
        this.m = m;
    }
}
