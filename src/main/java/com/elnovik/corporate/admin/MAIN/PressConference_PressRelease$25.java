/*
 * Background task that fetches a JSON array from the given URL. Depending on the activity's
 * pressReleaseList flag, it either rebuilds four parallel lists of conference entries or reads one
 * status object. UI work is posted through runOnUiThread to PressConference_PressRelease$25$1 or
 * PressConference_PressRelease$25$2, and a JSONException is reported on the UI thread as a network
 * problem. Each handled path ends with a call to progressDialog1.show(0).
 */
package com.elnovik.corporate.admin.MAIN;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PressConference_PressRelease$25 implements Runnable {
    final PressConference_PressRelease activity;
    final String url;

    PressConference_PressRelease$25(PressConference_PressRelease activity, String string) {
        this.activity = activity;
        url = string;
    }

    public void run() {
        try {
            JSONParsing parser = new JSONParsing();

            String jsonString = parser.getJSONStringFromUrl(

                    url);

            // A reply that cannot be parsed throws JSONException, which is logged and reported
            // to the user.
            JSONArray users = new JSONArray(jsonString);
            Log.i("Press Release", "Press Release Result is " + users);

            if (users != null) {

                if (activity.pressReleaseList) {
                    // New lists replace the old ones. Index i in all four refers to the same reply
                    // object, which PressConference_PressRelease$20 relies on when it reads one
                    // position from several of them.
                    activity.dateTimeArray = new ArrayList<>();
                    activity.dateTimeArray_ID = new ArrayList<>();
                    activity.dateTimeArray_Number = new ArrayList<>();
                    activity.dateTimeArray_UPID = new ArrayList<>();
                    for (int i = 0; i < users.length(); i++) {

                        // Each element is read as a string and parsed again. If AppId,
                        // ConferenceDate, UniqueNo or UPID is missing, getString throws, the lists
                        // stay partly filled, and the user sees the network problem message.
                        JSONObject object = new JSONObject(users.getString(i));

                        activity.dateTimeArray_ID.add(object.getString("AppId").toString());
                        activity.dateTimeArray.add(object.getString("ConferenceDate").toString());
                        activity.dateTimeArray_Number.add(object.getString("UniqueNo").toString());
                        activity.dateTimeArray_UPID.add(object.getString("UPID").toString());


                    }
                    Log.i("dateTimeArray", "== " + activity.dateTimeArray);
                    Log.i("dateTimeArray_ID", "== " + activity.dateTimeArray_ID);
                    Log.i("dateTimeArray_Number", "== " + activity.dateTimeArray_Number);
                    Log.i("dateTimeArray_UPID", "== " + activity.dateTimeArray_UPID);
                    // On this path show(0) is called on the worker thread before the UI runnable
                    // is posted.
                    activity.progressDialog1.show(0);
                    activity.runOnUiThread(new PressConference_PressRelease$25$1(this));

                } else {

                    // Only the first element is read. An empty array throws, and that error is
                    // logged and reported to the user.
                    JSONObject object = new JSONObject(users.getString(0));
                    // The single object is handed to PressConference_PressRelease$25$2, which
                    // turns its Status into a message.
                    activity.runOnUiThread(new PressConference_PressRelease$25$2(this, object));
                }
            } else {
                activity.displayMessage("Network problem...........");
                activity.progressDialog1.show(0);
            }
        } catch (JSONException e) {

            e.printStackTrace();
            // The catch runs on the worker thread, so the message and progress call are posted to
            // the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.displayMessage("Network problem...........");
                    activity.progressDialog1.show(0);
                }
            });
        }
    }
}
