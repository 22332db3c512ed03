package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Lets the admin pick which of a row's comma-separated executable ids to mark; OK marks the picked
 * ones with SaveFilterOption Status=1, as the single-id path does when its box is checked.
 */
class CustomAlertForExecutable {
	Activity activity;
	String[] ids;

	CustomAlertForExecutable(Activity activity, String executableIds) {
		this.activity = activity;
		this.ids = executableIds.split(",");
	}

	void showDialog() {
		final boolean[] picked = new boolean[ids.length];
		new AlertDialog.Builder(activity)
				.setMultiChoiceItems(ids, picked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						picked[which] = isChecked;
					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						StringBuilder contentIds = new StringBuilder();
						for (int i = 0; i < ids.length; i++) {
							if (picked[i]) {
								if (contentIds.length() > 0) {
									contentIds.append(",");
								}
								contentIds.append(ids[i].trim());
							}
						}
						if (contentIds.length() == 0) {
							return;
						}
						String URL = GlobalValue.UserIp + GlobalValue.UserDir + "/SaveFilterOption";
						URL += "?MobileNo=" + GlobalValue.MobileNo;
						URL += "&ContentId=" + contentIds;
						URL += "&Images=";
						URL += "&Status=" + 1;
						URL = URL.replace(" ", "%20");
						new hideUserIcon().execute(URL);
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
