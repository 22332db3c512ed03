/*
 * Background task that fetches a JSON array from the URL and takes its first element as the status
 * object. It hands that object to PressConference_PressRelease$26$1 on the UI thread. JSON errors
 * are reported as a network problem, also through the UI thread.
 */
package com.elnovik.corporate.admin.MAIN;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PressConference_PressRelease$26 implements Runnable {
    final PressConference_PressRelease activity;
    final String url;

    PressConference_PressRelease$26(PressConference_PressRelease activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void run() {

        try {

            JSONParsing parser = new JSONParsing();
            String jsonString = parser.getJSONStringFromUrl(

                    url);

            JSONArray users = new JSONArray(jsonString);

            if (users != null) {

                // An empty array or a reply that cannot be parsed throws, and the error is reported
                // as a network problem.
                JSONObject object = new JSONObject(users.getString(0));

                // Only fetching and parsing happen on this thread; showing the status is posted so
                // that views are touched on the main thread.
                activity.runOnUiThread(new PressConference_PressRelease$26$1(this, object));
            } else {
                activity.displayMessage("Network problem...........");
                activity.progressDialog1.show(0);
            }
        } catch (JSONException e) {

            e.printStackTrace();
            // The catch runs on the worker thread, so the message and the progress call are posted
            // to the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.displayMessage("Network problem...........");
                    activity.progressDialog1.show(0);
                }
            });
        }
    }

}
