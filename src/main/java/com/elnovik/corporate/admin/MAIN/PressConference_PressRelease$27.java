/*
 * Background task that downloads journalist entries and builds one PressConference_SetterGetter
 * per entry into the activity's listsetterGetters. It then asks the UI thread to call
 * addEditJournalist with the task's type. The list is replaced before the download, so after a
 * parse error it may be empty or partly filled.
 */
package com.elnovik.corporate.admin.MAIN;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PressConference_PressRelease$27 implements Runnable {
    final PressConference_PressRelease activity;
    final String url;
    final String type;

    PressConference_PressRelease$27(PressConference_PressRelease activity,
                                    String string, String string1) {
        this.activity = activity;
        url = string;
        type = string1;
    }

    public void run() {
        try {
            JSONParsing parser = new JSONParsing();

            // The list is replaced before the fetch starts, and entries are appended in reply
            // order.
            activity.listsetterGetters = new ArrayList<>();


            String jsonString = parser.getJSONStringFromUrl(url);

            JSONArray users = new JSONArray(jsonString);

            if (users != null) {

                for (int i = 0; i < users.length(); i++) {
                    // Each entry needs Name, Remark, PhoneNo and EmailId. One missing key throws
                    // and stops the loop, keeping the earlier entries and showing the "Problem
                    // Occur" toast.
                    JSONObject object = new JSONObject(users.getString(i));

                    String name = object.getString("Name");
                    String remark = object.getString("Remark");
                    String number = object.getString("PhoneNo");
                    String email_id = object.getString("EmailId");
                    Log.i("name", name);
                    Log.i("remark", remark);
                    Log.i("number", number);
                    Log.i("emailid", email_id);

                    PressConference_SetterGetter pressConference_SetterGetter = new PressConference_SetterGetter(name, remark, number, email_id);
                    activity.listsetterGetters.add(pressConference_SetterGetter);

                }

                // show(0) is called here before the UI runnable is posted, and also in the catch,
                // so it runs on both outcomes this code handles.
                activity.progressDialog1.show(0);

                // PressConference_PressRelease$27$1 reads this task's type field when it runs.
                activity.runOnUiThread(new PressConference_PressRelease$27$1(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog1.show(0);
            // a toast can only be shown from the UI thread
            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                    "Problem Occur", Toast.LENGTH_SHORT).show());
        }
    }
}
