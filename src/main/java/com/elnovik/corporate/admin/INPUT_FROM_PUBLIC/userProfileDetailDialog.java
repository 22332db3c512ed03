package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;

import com.elnovik.corporate.tracking.LocationAndTrackerService;

/**
 * The profile dialog (Requestfor=41 Mode=1) of the user with the given id, shown from a public
 * post row.
 */
public class userProfileDetailDialog extends ProfileDetailUser {

	public userProfileDetailDialog(Activity activity, String id) {
		super(activity);
		init(activity, "http://portal.example/Service.aspx?"
				+ LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
				+ "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=1&Upid=" + id, 2, "No", "37", "", id);
	}
}
