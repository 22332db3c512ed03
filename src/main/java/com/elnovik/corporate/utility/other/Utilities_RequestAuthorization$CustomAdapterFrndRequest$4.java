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

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$4 implements View.OnClickListener {
    final int position;
    final TextView SenderId;
    final TextView FalgValue;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$4(Utilities_RequestAuthorization$CustomAdapterFrndRequest customAdapterFrndRequest, TextView senderIdView, TextView flagValueView, int i) {
        this.parent = customAdapterFrndRequest;
        this.SenderId = senderIdView;
        this.FalgValue = flagValueView;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        String SenderId_F = this.SenderId.getText().toString();
        String FlagValueId = this.FalgValue.getText().toString();
        if (FlagValueId.equalsIgnoreCase("1")) {
        }
        String Url;
        if (ConnectionCheck.isNetworkAvailable(this.parent.authorization)) {
            this.parent.authorization.progressDialog1 = new CustomDialogClass(this.parent.authorization);
            this.parent.authorization.progressDialog1.show(1);
            if (FlagValueId.equalsIgnoreCase("1")) {
                Url = "http://api.example/Service.aspx?" + this.parent.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=6&UPID=" + GlobalValue.User_Id + "&RecUPID=" + SenderId_F + "&ReqType=" + this.parent.authorization.RequestType;
            } else {
                Url = "http://api.example/Service.aspx?" + this.parent.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=21&UPID=" + GlobalValue.User_Id + "&RecUPID=" + SenderId_F + "&ReqType=" + this.parent.authorization.RequestType;
            }
            try {
                this.parent.authorization.progressDialog1.show(0);
                JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(Url));
                JSONObject jobj = new JSONObject();
                for (int i = 0; i < jArray.length(); i++) {
                    jobj = jArray.getJSONObject(i);
                    this.parent.authorization.Result = jobj.getString("Status");
                }
                if (this.parent.authorization.Result.equalsIgnoreCase("Success")) {
                    this.parent.authorization.runOnUiThread(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$4$1(this));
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
