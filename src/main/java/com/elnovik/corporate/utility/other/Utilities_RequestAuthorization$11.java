package com.elnovik.corporate.utility.other;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class Utilities_RequestAuthorization$11 implements Runnable {
    final String userUrl;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$11(Utilities_RequestAuthorization requestAuthorization, String userUrl) {
        this.authorization = requestAuthorization;
        this.userUrl = userUrl;
    }

    @Override
    public void run() {
        try {
            this.authorization.GroupId = new ArrayList();
            this.authorization.GroupName = new ArrayList();
            JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(this.userUrl));
            JSONObject jobj = new JSONObject();
            for (int i = 0; i < jArray.length(); i++) {
                jobj = jArray.getJSONObject(i);
                String GroupIds = jobj.getString("GroupId");
                String GrupName = jobj.getString("GroupName");
                String Public = jobj.getString("PublicFigure");
                String Status = jobj.getString("GroupStatus");
                this.authorization.GroupId.add(GroupIds);
                this.authorization.GroupName.add(GrupName);
            }
            try {
                this.authorization.runOnUiThread(new Utilities_RequestAuthorization$11$1(this));
            } catch (Exception e) {
                this.authorization.progressDialog1.show(0);
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.authorization.progressDialog1.show(0);
            e.printStackTrace();
            this.authorization.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(authorization, "Unable to load groups", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
