package com.elnovik.coporate.CalendarEvent;

import android.os.AsyncTask;
import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

/**
 * Sends one row flag request of the invitation list (shortlist, follow, hide) and logs the reply.
 */
class hideUserIcon extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... params) {
		return new JSONParsing().getJSONStringFromUrl(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		Log.d("hideUserIcon", "" + result);
	}
}
