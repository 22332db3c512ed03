/*
 * Opens the single-message screen for the row whose reply view was tapped, passing that row's
 * message id as the "replyid" extra.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;

class MessageSendAdminAdapter$1 implements View.OnClickListener {
	final MessageSendAdminAdapter adapter;

	MessageSendAdminAdapter$1(MessageSendAdminAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		// The tapped view must sit directly in a RelativeLayout, because the id is read from its
		// sibling msgid view that getView filled.
		RelativeLayout ll = (RelativeLayout)v.getParent();
		//get ref id by findviewById.
		TextView ReplyID = (TextView) ll.findViewById(R.id.msgid);
		String ID =  ReplyID.getText().toString();
		Intent details = new Intent(this.adapter.activity,com.elnovik.corporate.uses.Message.class);
		details.putExtra("replyid", ID);
		this.adapter.activity.startActivity(details);
	}
}
