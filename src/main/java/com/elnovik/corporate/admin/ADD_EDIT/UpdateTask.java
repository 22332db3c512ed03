/*
 * Loads the stored text for the current tab. onPreExecute makes and shows a new progress dialog,
 * doInBackground calls getdata off the UI thread, and onPostExecute puts datavalue into the field
 * matching Flag.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class UpdateTask extends AsyncTask<String, Void, Integer> {
	final EditProfile activity;

	UpdateTask(EditProfile activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params) {
		String myurl = params[0];
		activity.getdata();
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.progressDialog1.show(0);
		// Flag is read when the task completes, not when it starts, so if the tab changed
		// meanwhile, the newly selected field receives this text.
		if (activity.Flag == 0) {
			activity.editBiography.setText(activity.datavalue);
		}

		if (activity.Flag == 1) {
			activity.editAchievment.setText(activity.datavalue);
		}

		if (activity.Flag == 2) {
			activity.editVision.setText(activity.datavalue);
		}

	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog1 = new CustomDialogClass(activity);
		activity.progressDialog1.show(1);
	}
}
