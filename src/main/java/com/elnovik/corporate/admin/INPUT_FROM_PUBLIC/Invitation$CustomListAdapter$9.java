/*
 * Click handler for a row's counter view; the clicked TextView must carry the row's
 * InvitationGetterSetter as its tag. It copies that item's ID into invitation.unique_id. It then
 * builds a service URL with the current user's ID and that content ID, and passes it to
 * Invitation_UserList_GetDataServer through both its constructor and init.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;

class Invitation$CustomListAdapter$9 implements View.OnClickListener {

	final Invitation$CustomListAdapter adapter;
	Invitation$CustomListAdapter$9(Invitation$CustomListAdapter customlistadapter) {
		this.adapter=customlistadapter;
	}

	public void onClick(View v) {
		TextView incrementing_view = (TextView) v;
		InvitationGetterSetter m = (InvitationGetterSetter) incrementing_view
				.getTag();
		adapter.invitation.unique_id = m.getId();
		String url22 = "http://service-host.example/Service.aspx?"
				+ adapter.invitation.longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=6"
				+ "&AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id
				+ "&Mode=11" + "&" + "class=I"
				+ "&ContentID="
				+ adapter.invitation.unique_id;
		Invitation_UserList_GetDataServer userListServer = new Invitation_UserList_GetDataServer(
				adapter.invitation, url22, adapter.activity);
		userListServer.init(adapter.activity, url22);
	}
}
