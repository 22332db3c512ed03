/*
 * Builds and shows a one-button alert with a title, a message and an optional pass or fail icon.
 * Pressing OK checks the static MainActivity.usercode: "3" opens LinkPages, "4" ends the app's
 * process, and any other value only closes the dialog.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Class to show user's inputs alerts.
 * 
 */
public class AlertDialogManager {

	public void showAlertDialog(final Context context, String title,
			String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		alertDialog.setTitle(title);

		alertDialog.setMessage(message);

		// A null status leaves the dialog without an icon; true picks the correct-scan drawable
		// and false the wrong-scan one.
		if (status != null)
			alertDialog.setIcon((status) ? 
					R.drawable.scancorrect 
					: R.drawable.scanwrong);

		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// The comparison ignores case and runs only when OK is pressed, so it reads
				// usercode as it is at that moment, not when the dialog was built.
				if (MainActivity.usercode.equalsIgnoreCase("3")) {

					Intent intent = new Intent(context, LinkPages.class);
					context.startActivity(intent);

				} else if (MainActivity.usercode.equalsIgnoreCase("4")) {
					// Killing the app's own process ends every activity at once rather than just
					// closing this dialog.
					int pid = android.os.Process.myPid();
					android.os.Process.killProcess(pid);

				}

			}
		});

		alertDialog.show();

	}
}
