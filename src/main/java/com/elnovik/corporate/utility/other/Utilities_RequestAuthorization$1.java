package com.elnovik.corporate.utility.other;

import android.graphics.Color;
import android.view.View;

class Utilities_RequestAuthorization$1 implements View.OnClickListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$1(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onClick(View v) {
        this.authorization.AddNewFrnd.setBackgroundResource(R.drawable.tab_button_selected);
        this.authorization.FrndRequestSend.setBackgroundResource(R.drawable.tab_button_unselected);
        this.authorization.AddNewFrnd.setTextColor(Color.parseColor("#08088A"));
        this.authorization.FrndRequestSend.setTextColor(Color.parseColor("#ffffff"));
        this.authorization.SendReq.setVisibility(View.GONE);
        this.authorization.NewReq.setVisibility(View.VISIBLE);
        this.authorization.NoRecord.setVisibility(View.GONE);
    }
}
