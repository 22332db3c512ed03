package com.elnovik.coporate.CalendarEvent;

import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;

/**
 * Shows a sender's profile picture enlarged.
 */
class CustomAlert_class {
	Activity activity;
	String pictureUrl;

	CustomAlert_class(Activity activity, String pictureUrl) {
		this.activity = activity;
		this.pictureUrl = pictureUrl;
	}

	void showDialog() {
		ThumnailImageZoomDialouge.showDialouge(activity, pictureUrl);
	}
}
