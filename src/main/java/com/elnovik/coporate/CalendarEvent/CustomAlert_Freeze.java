package com.elnovik.coporate.CalendarEvent;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;

/**
 * Tells the admin that a sender was frozen or unfrozen; the message is HTML.
 */
class CustomAlert_Freeze {
	Activity activity;
	String message;

	CustomAlert_Freeze(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	void showDialog() {
		new AlertDialog.Builder(activity)
				.setMessage(Html.fromHtml(message))
				.setPositiveButton("OK", null)
				.show();
	}
}
