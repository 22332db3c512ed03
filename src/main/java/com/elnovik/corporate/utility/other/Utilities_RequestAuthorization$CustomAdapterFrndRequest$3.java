package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$3 implements View.OnClickListener {
    final int position;
    final TextView SenderId;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$3(Utilities_RequestAuthorization$CustomAdapterFrndRequest customAdapterFrndRequest, TextView textView, int i) {
        this.parent = customAdapterFrndRequest;
        this.SenderId = textView;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        String SenderId_F = this.SenderId.getText().toString();
        if (ConnectionCheck.isNetworkAvailable(this.parent.authorization)) {
            this.parent.authorization.progressDialog1 = new CustomDialogClass(this.parent.authorization);
            this.parent.authorization.progressDialog1.show(1);
            String Url = "http://api.example/Service.aspx?" + this.parent.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=7&UPID=" + GlobalValue.User_Id + "&RecUPID=" + SenderId_F + "&ReqType=" + this.parent.authorization.RequestType;
            try {
                this.parent.authorization.progressDialog1.show(0);
                JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(Url));
                JSONObject jobj = new JSONObject();
                for (int i = 0; i < jArray.length(); i++) {
                    jobj = jArray.getJSONObject(i);
                    this.parent.authorization.Result = jobj.getString("Status");
                }
                if (this.parent.authorization.Result.equalsIgnoreCase("Success")) {
                    this.parent.authorization.runOnUiThread(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$3$1(this));
                    return;
                }
                return;
            } catch (Exception e) {
                Toast.makeText(this.parent.authorization, this.parent.authorization.getResources().getString(R.string.pleasetryagain), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this.parent.authorization, this.parent.authorization.getResources().getString(R.string.networknotavailable), Toast.LENGTH_SHORT).show();
    }
}
