package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;

class Utilities_RequestAuthorization$5$1 implements View.OnClickListener {
    final SparseBooleanArray booleanArray;
    final Utilities_RequestAuthorization$5 parent;

    Utilities_RequestAuthorization$5$1(Utilities_RequestAuthorization$5 task, SparseBooleanArray checkedItems) {
        this.parent = task;
        this.booleanArray = checkedItems;
    }

    @Override
    public void onClick(View v) {
        for (int ind = 0; ind < this.parent.usrNameAndNumber.size(); ind++) {
            if (this.booleanArray.get(ind)) {
                String Mno = (String) this.parent.number1.get(ind);
                this.parent.authorization.AllNumber = this.parent.authorization.AllNumber + Mno + ",";
            }
        }
        this.parent.authorization.AllNumber = this.parent.authorization.AllNumber.replace("+91", "");
        this.parent.authorization.dialog5.dismiss();
        if (ConnectionCheck.isNetworkAvailable(this.parent.authorization)) {
            this.parent.authorization.urlnew = "http://api.example/Service.aspx?" + this.parent.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=1&UPID=" + GlobalValue.User_Id + "&RecUPID=" + this.parent.authorization.AllNumber + "&ReqType=" + this.parent.authorization.RequestType;
            this.parent.authorization.list = new Utilities_RequestAuthorization$SendListAsync(this.parent.authorization);
            this.parent.authorization.list.execute(new String[]{""});
            return;
        }
        Toast.makeText(this.parent.authorization, this.parent.authorization.getResources().getString(R.string.networknotavailable), Toast.LENGTH_SHORT).show();
    }
}
