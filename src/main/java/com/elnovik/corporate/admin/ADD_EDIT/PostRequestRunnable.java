/*
 * Sends the activity's params to the URL by POST on a worker thread and passes the reply text to
 * ResultRunnable on the UI thread; if the request throws, no result step runs.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import com.elnovik.parsingposturl.PostUrlConnection;

class PostRequestRunnable implements Runnable {
	final EditProfile activity;
	final String url;

	PostRequestRunnable(EditProfile activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		try {

			String result = PostUrlConnection.makePostRequestForJSONARRAY(url, activity.params);
			activity.runOnUiThread(new ResultRunnable(this, result));

		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
