package com.elnovik.corporate.utility.other;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.elnovik.corporate.R;

class Utilities_RequestAuthorization$7 implements View.OnClickListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$7(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onClick(View v) {
        this.authorization.pageNo = 1;
        this.authorization.SendReq.setVisibility(View.VISIBLE);
        this.authorization.NewReq.setVisibility(View.GONE);
        this.authorization.AddNewFrnd.setBackgroundResource(R.drawable.btn_unselected);
        this.authorization.FrndRequestSend.setBackgroundResource(R.drawable.btn_tab_selected);
        this.authorization.AddNewFrnd.setTextColor(Color.parseColor("#ffffff"));
        this.authorization.FrndRequestSend.setTextColor(Color.parseColor("#08088A"));
        this.authorization.frndSendList = (ListView) this.authorization.findViewById(R.id.SendRequestList);
        this.authorization.GetListSentRequest(this.authorization.RequestType);
        this.authorization.frndSendList.setOnScrollListener(this.authorization.listScrollListener);
    }
}
