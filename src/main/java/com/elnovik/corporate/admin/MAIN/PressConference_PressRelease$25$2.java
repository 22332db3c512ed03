/*
 * Shows the result of a send request on the UI thread. A Status of "Message Sent", in any letter
 * case, gives the success message. Any other status, or a missing Status key, gives the network
 * problem message.
 */
package com.elnovik.corporate.admin.MAIN;

import org.json.JSONException;
import org.json.JSONObject;

class PressConference_PressRelease$25$2 implements Runnable {
    final PressConference_PressRelease$25 task;
    final JSONObject object;

    PressConference_PressRelease$25$2(
            PressConference_PressRelease$25 task, JSONObject object) {
        this.task = task;
        this.object = object;
    }

    public void run() {

        try {
            if (object.getString("Status").equalsIgnoreCase(
                    "Message Sent")) {
                task.activity.displayMessage("Your Request has been successfully processed on server.");

            } else {
                task.activity.displayMessage("Network problem...........");
            }
            // progressDialog1.show(0) is called after either message and again in the catch, so it
            // runs on every outcome.
            task.activity.progressDialog1.show(0);
        } catch (JSONException e) {
            e.printStackTrace();
            task.activity.displayMessage("Network problem...........");
            task.activity.progressDialog1.show(0);
        }

    }

}
