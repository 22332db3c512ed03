package com.elnovik.corporate.utility.other;

import android.view.View;

import java.util.List;

class Utilities_RequestAuthorization$9 implements View.OnClickListener {
    final List val$movieItems;
    final int val$Postion;
    final String val$ReceiverId;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$9(Utilities_RequestAuthorization requestAuthorization, int i, List list, String receiverId) {
        this.authorization = requestAuthorization;
        this.val$Postion = i;
        this.val$movieItems = list;
        this.val$ReceiverId = receiverId;
    }

    @Override
    public void onClick(View v) {
        this.authorization.ListSelectedValue(this.val$Postion, this.val$movieItems, this.val$ReceiverId);
        this.authorization.dialog.dismiss();
    }
}
