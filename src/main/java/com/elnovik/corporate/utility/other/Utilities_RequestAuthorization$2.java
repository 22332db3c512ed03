package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;

class Utilities_RequestAuthorization$2 implements View.OnClickListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$2(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onClick(View v) {
        try {
            if (ConnectionCheck.isNetworkAvailable(this.authorization.context)) {
                if (!this.authorization.send_list.getEditableText().toString().trim().equals("")) {
                    this.authorization.urlnew = "http://api.example/Service.aspx?" + this.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=1&UPID=" + GlobalValue.User_Id + "&RecUPID=" + this.authorization.send_list.getEditableText().toString().trim() + "&ReqType=" + this.authorization.RequestType;
                    this.authorization.list = new Utilities_RequestAuthorization$SendListAsync(this.authorization);
                    this.authorization.list.execute(new String[]{""});
                    return;
                }
                Toast.makeText(this.authorization, this.authorization.getResources().getString(R.string.entervalidnumber), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.authorization, this.authorization.getResources().getString(R.string.networknotavailable), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
