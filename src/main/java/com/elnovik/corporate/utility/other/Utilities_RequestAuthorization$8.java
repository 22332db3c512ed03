package com.elnovik.corporate.utility.other;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class Utilities_RequestAuthorization$8 implements Runnable {
    final String Url;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$8(Utilities_RequestAuthorization requestAuthorization, String url) {
        this.authorization = requestAuthorization;
        this.Url = url;
    }

    @Override
    public void run() {
        try {
            this.authorization.SendList = this.authorization.pageNo == 1 ? new ArrayList() : new ArrayList(this.authorization.SendList);
            JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(this.Url));
            JSONObject jobj = new JSONObject();
            for (int i = 0; i < jArray.length(); i++) {
                this.authorization.loadedItemCount++;
                jobj = jArray.getJSONObject(i);
                this.authorization.ReceiverUpId = jobj.getString("RecUPID");
                String ReceiverName = jobj.getString("UserName");
                String Status = jobj.getString("Status");
                String SendBy = jobj.getString("SendBy");
                String DateTime = jobj.getString("DateTime");
                GetterSetterForFriendRequest SendItem = new GetterSetterForFriendRequest(this.authorization.ReceiverUpId, ReceiverName, Status, SendBy, DateTime, jobj.getString("ProfilePic"));
                this.authorization.SendList.add(SendItem);
            }
            try {
                this.authorization.runOnUiThread(new Utilities_RequestAuthorization$8$1(this));
            } catch (Exception e) {
                this.authorization.progressDialog1.show(0);
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.authorization.progressDialog1.show(0);
            e.printStackTrace();
        }
    }
}
