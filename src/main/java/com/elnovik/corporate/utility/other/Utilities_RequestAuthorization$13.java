package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class Utilities_RequestAuthorization$13 implements AbsListView.OnScrollListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$13(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0 && this.authorization.frndSendList.getLastVisiblePosition() >= this.authorization.loadedItemCount - 1 && this.authorization.scrollable) {
            this.authorization.pageNo++;
            this.authorization.load1 = true;
            this.authorization.progressDialog1 = new CustomDialogClass(this.authorization);
            this.authorization.progressDialog1.show(1);
            if (ConnectionCheck.isNetworkAvailable(this.authorization)) {
                this.authorization.GetSetProfileName(("http://api.example/Service.aspx?" + this.authorization.longAndLscCellId.getProtocolUrlData() + "&Requestfor=35&Mode=20&UPID=" + GlobalValue.User_Id + "&RecUPID&ReqType=" + this.authorization.RequestType + "&PageNo=" + this.authorization.pageNo));
                return;
            }
            this.authorization.pageNo--;
            this.authorization.progressDialog1.show(0);
            Toast.makeText(this.authorization, this.authorization.getResources().getString(R.string.networknotavailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
