package com.elnovik.corporate.utility.other;

import android.view.View;

class Utilities_RequestAuthorization$4 implements View.OnClickListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$4(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onClick(View v) {
        this.authorization.showContactList();
    }
}
