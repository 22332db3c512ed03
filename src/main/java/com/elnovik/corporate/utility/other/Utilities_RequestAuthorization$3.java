package com.elnovik.corporate.utility.other;

import android.view.View;

class Utilities_RequestAuthorization$3 implements View.OnClickListener {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$3(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void onClick(View v) {
        try {
            this.authorization.getAllCallLogs(this.authorization.getContentResolver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
