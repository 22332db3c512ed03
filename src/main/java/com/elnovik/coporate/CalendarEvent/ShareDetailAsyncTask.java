package com.elnovik.coporate.CalendarEvent;

import android.os.AsyncTask;
import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

/**
 * Sends a freeze / unfreeze request of the invitation list and logs the reply.
 */
class ShareDetailAsyncTask extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... params) {
		return new JSONParsing().getJSONStringFromUrl(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		Log.d("ShareDetailAsyncTask", "" + result);
	}
}
