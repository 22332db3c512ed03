/*
 * Turns the Status of an add or send reply into a user message on the UI thread. Status is
 * compared without regard to case against "Success", "Message Sent" and "Already exists"; any
 * other value, or a missing Status key, shows the network problem message. progressDialog1.show(0)
 * is called after every outcome.
 */
package com.elnovik.corporate.admin.MAIN;

import org.json.JSONException;
import org.json.JSONObject;

class PressConference_PressRelease$26$1 implements Runnable {
    final PressConference_PressRelease$26 task;
    final JSONObject object;

    PressConference_PressRelease$26$1(
            PressConference_PressRelease$26 task, JSONObject object) {
        this.task = task;
        this.object = object;
    }

    public void run() {

        try {

            if (object.getString("Status")
                    .equalsIgnoreCase("Success")) {
                task.activity.displayMessage("Value added successfully on server");

            } else if (object
                    .getString("Status")
                    .equalsIgnoreCase("Message Sent")) {
                task.activity.displayMessage("Value submitted successfully on server");
            } else if (object
                    .getString("Status")
                    .equalsIgnoreCase("Already exists")) {
                // A duplicate phone number is reported to the user as its own message rather than
                // as a network problem.
                task.activity.displayMessage("Please add the another number. This number is allready exist.");

            } else {
                task.activity.displayMessage("Network problem...........");
            }

            task.activity.progressDialog1.show(0);

        } catch (JSONException e) {
            e.printStackTrace();
            task.activity.displayMessage("Network problem...........");
            task.activity.progressDialog1.show(0);
        }

    }
}
