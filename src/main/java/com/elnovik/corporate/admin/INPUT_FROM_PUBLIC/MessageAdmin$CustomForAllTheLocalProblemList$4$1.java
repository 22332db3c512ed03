/*
 * Background task submitted by the call-button listener. It fetches the response for admin.Url,
 * parses it as a JSON array, and copies Status, PriNo, UserNo, password and MobileValidate into
 * fields shared with the list and admin objects. On success it posts a Runnable to the UI thread
 * that opens the call-options dialog. If parsing fails, it posts progressDialog1.show(0) instead.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageAdmin$CustomForAllTheLocalProblemList$4$1 implements Runnable {
    final String callerUpId;
    final MessageAdmin$CustomForAllTheLocalProblemList$4 outer;

    MessageAdmin$CustomForAllTheLocalProblemList$4$1(MessageAdmin$CustomForAllTheLocalProblemList$4 clickListener, String senderUpId)
    {
        this.outer = clickListener;
        this.callerUpId = senderUpId;
    }

    public void run()
    {
        JSONParsing jsonParsing = new JSONParsing();
        // admin.Url must be set before this task is submitted, because it is read here on the
        // worker thread.
        String response = jsonParsing.getJSONStringFromUrl(this.outer.outer.admin.Url);
        try
        {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = new JSONObject();
            // Each element overwrites the same fields, so with several elements only the last
            // one's values remain. With an empty array nothing is written, and the dialog still
            // opens using whatever values were stored earlier.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException when a key is missing. Control then jumps to the
                // catch block, and the call-options dialog is never opened.
                this.outer.outer.optionStatus = jsonObject.getString("Status");
                Log.i(this.outer.outer.ID, "=================================mmjkmb" + this.outer.outer.optionStatus);
                this.outer.outer.SenderNo = jsonObject.getString("PriNo");
                Log.i(this.outer.outer.SenderNo, "=================================mmjkmb" + this.outer.outer.SenderNo);
                this.outer.outer.Number = jsonObject.getString("UserNo");
                Log.i(this.outer.outer.ID, "=================================mmjkmb" + this.outer.outer.ID);
                this.outer.outer.password = jsonObject.getString("password");
                Log.i(this.outer.outer.ID, "=================================mmjkmb" + this.outer.outer.ID);
                this.outer.outer.admin.mobileValidate = jsonObject.getString("MobileValidate");
            }
            this.outer.outer.activity.runOnUiThread(new MessageAdmin$CustomForAllTheLocalProblemList$4$1$1(this));
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.outer.outer.activity.runOnUiThread(() -> this.outer.outer.admin.progressDialog1.show(0));
        }
    }
}
