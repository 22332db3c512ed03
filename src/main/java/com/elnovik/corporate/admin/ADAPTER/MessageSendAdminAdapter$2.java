/*
 * Opens the all-messages screen for the tapped row's message, reading the id from the sibling
 * msgid view and passing it as the "replyid" extra.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;

class MessageSendAdminAdapter$2 implements View.OnClickListener {
	final MessageSendAdminAdapter adapter;

	MessageSendAdminAdapter$2(MessageSendAdminAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		// Casting the parent fails unless the tapped view sits directly in a RelativeLayout
		// holding msgid.
		RelativeLayout ll = (RelativeLayout)v.getParent();
		//get ref id by findviewById.
		TextView ReplyID = (TextView) ll.findViewById(R.id.msgid);
		String ID =  ReplyID.getText().toString();
		Intent details = new Intent(this.adapter.activity,com.elnovik.corporate.admin.MAIN.ViewAllMessageUser.class);
		details.putExtra("replyid", ID);
		this.adapter.activity.startActivity(details);
	}
}
