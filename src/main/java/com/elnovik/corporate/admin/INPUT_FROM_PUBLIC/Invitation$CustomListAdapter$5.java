/*
 * Click handler for a list row that branches on the current text of the trail-ID view. A value of
 * "0" opens a Respond_User dialog for the row's ID and requester. Any other value starts ReplyList
 * with the row's request details as intent extras. The views and item are captured at construction
 * and read at click time.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.uses.ReplyList;

class Invitation$CustomListAdapter$5 implements View.OnClickListener {

	final Invitation$CustomListAdapter adapter;
	final InvitationGetterSetter m;
	final TextView Id ;
	final TextView viewtrailID;


	Invitation$CustomListAdapter$5(Invitation$CustomListAdapter customlistadapter,TextView viewtrailID, TextView Id, InvitationGetterSetter m) {
		this.adapter=customlistadapter;
		this.viewtrailID=viewtrailID;
		this.Id=Id;
		this.m=m;
	}

	public void onClick(final View v) {
		String trailidGet = viewtrailID.getText().toString();
		if (trailidGet.equalsIgnoreCase("0")) {

			Respond_User dialog = new Respond_User(adapter.invitation);
			dialog.init(
					adapter.invitation,
					Id.getText().toString(),
					m.getRequestedBy(), adapter.activity, "7");
			dialog.show();
		} else {
			Intent preIntent = new Intent(adapter.activity,
					ReplyList.class);
			// The trail ID, not the row's ID view, is sent as "Id"; the row's own ID travels
			// separately as "postId".
			preIntent.putExtra("Id", trailidGet);
			preIntent.putExtra("via", "ADMIN");
			preIntent.putExtra("Mode", "7");
			preIntent.putExtra("RequestType", adapter.invitation.RequestType);
			preIntent.putExtra("senderupid", m.getRequestedBy());
			preIntent.putExtra("postId",m.getId());
			adapter.activity.startActivity(preIntent);
		}
	}
}
