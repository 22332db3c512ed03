package com.elnovik.corporate.utility.other;

import android.view.View;

import java.util.List;

class Utilities_RequestAuthorization$9 implements View.OnClickListener {
    final List movieItems;
    final int Postion;
    final String ReceiverId;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$9(Utilities_RequestAuthorization requestAuthorization, int i, List list, String receiverId) {
        this.authorization = requestAuthorization;
        this.Postion = i;
        this.movieItems = list;
        this.ReceiverId = receiverId;
    }

    @Override
    public void onClick(View v) {
        this.authorization.ListSelectedValue(this.Postion, this.movieItems, this.ReceiverId);
        this.authorization.dialog.dismiss();
    }
}
