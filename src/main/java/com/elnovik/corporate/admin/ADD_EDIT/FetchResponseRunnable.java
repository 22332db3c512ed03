/*
 * Fetches a URL's JSON array on the thread that runs it and stores the Status string of its last
 * element in the activity's ResponceCode. Errors, including a reply that is not an array, are
 * printed and leave ResponceCode unchanged.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class FetchResponseRunnable implements Runnable {
	final EditProfile activity;
	final String url;

	FetchResponseRunnable(EditProfile activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		JSONArray jArr = null;
		try {

			JSONParsing jParser = new JSONParsing();
			String json = jParser.getJSONStringFromUrl(url);
			jArr = new JSONArray(json);
			JSONObject jObject = new JSONObject();

			for (int i = 0; i < jArr.length(); i++) {
				jObject = jArr.getJSONObject(i);
				activity.ResponceCode = jObject.getString("Status");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
