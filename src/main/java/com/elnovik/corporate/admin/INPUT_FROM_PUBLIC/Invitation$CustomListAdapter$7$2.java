/*
 * OK button handler of the hide/unhide confirmation dialog. With a network connection, it builds
 * the service URL from the post ID that $7 stored in invitation.Id1 and runs $7$2$1 with it.
 * Without one, the click does nothing and the dialog stays open.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

import com.elnovik.corporate.admin.ConnectionCheck;

class Invitation$CustomListAdapter$7$2 implements View.OnClickListener {
	final Invitation$CustomListAdapter$7 owner;

	Invitation$CustomListAdapter$7$2(Invitation$CustomListAdapter$7 customlistadapter$7) {
		this.owner = customlistadapter$7;
	}

	public void onClick(View v) {
		if (ConnectionCheck.isNetworkAvailable(owner.adapter.activity)) {
			String url = "http://service-host.example/Service.aspx?"
					+ owner.adapter.invitation.longAndLscCellId
							.getProtocolUrlData()
					+ "&Requestfor=40"
					+ "&AppID="
					+ GlobalValue.AppId
					+ "&Mode=7"
					+ "&PostId="
					+ owner.adapter.invitation.Id1
					+ "&Flg=2";
			new Invitation$CustomListAdapter$7$2$1(this, url).execute();

		}
	}
}
