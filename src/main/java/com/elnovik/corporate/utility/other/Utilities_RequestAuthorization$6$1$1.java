package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;

class Utilities_RequestAuthorization$6$1$1 implements View.OnClickListener {
    final SparseBooleanArray booleanArray;
    final Utilities_RequestAuthorization$6$1 parent;

    Utilities_RequestAuthorization$6$1$1(Utilities_RequestAuthorization$6$1 task, SparseBooleanArray checkedItems) {
        this.parent = task;
        this.booleanArray = checkedItems;
    }

    @Override
    public void onClick(View v) {
        for (int ind = 0; ind < this.parent.number.size(); ind++) {
            if (this.booleanArray.get(ind)) {
                String Mno = (String) this.parent.number.get(ind);
                this.parent.parent.authorization.AllNumber = this.parent.parent.authorization.AllNumber + Mno + ",";
            }
        }
        this.parent.parent.authorization.AllNumber = this.parent.parent.authorization.AllNumber.replace("+91", "");
        this.parent.parent.authorization.dialog5.dismiss();
        if (ConnectionCheck.isNetworkAvailable(this.parent.parent.authorization)) {
            this.parent.parent.authorization.urlnew = "http://api.example/Service.aspx?" + this.parent.parent.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=1&UPID=" + GlobalValue.User_Id + "&RecUPID=" + this.parent.parent.authorization.AllNumber + "&ReqType=" + this.parent.parent.authorization.RequestType;
            this.parent.parent.authorization.list = new Utilities_RequestAuthorization$SendListAsync(this.parent.parent.authorization);
            this.parent.parent.authorization.list.execute(new String[]{""});
            return;
        }
        Toast.makeText(this.parent.parent.authorization, this.parent.parent.authorization.getResources().getString(R.string.networknotavailable), Toast.LENGTH_SHORT).show();
    }
}
