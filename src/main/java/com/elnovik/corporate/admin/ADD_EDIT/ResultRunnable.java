/*
 * Handles the submit reply on the UI thread: it passes 0 to the progress dialog's show, reads the
 * first object of the JSON array reply, and shows the saved-post message when its Status is
 * non-empty.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import android.widget.Toast;

import com.elnovik.corporate.admin.R;

import org.json.JSONArray;
import org.json.JSONObject;

class ResultRunnable implements Runnable {
	final PostRequestRunnable task;
	final String result;

	ResultRunnable(PostRequestRunnable task, String result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			task.activity.progressDialog1.show(0);
			JSONArray jsonArry = new JSONArray(result);
			JSONObject obj = new JSONObject();
			if (jsonArry != null) {
				obj = jsonArry.getJSONObject(0);
			}
			// An empty reply array or a missing Status throws here, so no message is shown.
			if (obj.getString("Status").length() > 0) {
				Toast.makeText(task.activity.getApplicationContext(),
						task.activity.getResources().getString(R.string.AddNewPostMsg),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
