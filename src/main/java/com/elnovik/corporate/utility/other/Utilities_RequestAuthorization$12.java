package com.elnovik.corporate.utility.other;

import android.widget.Toast;

import java.util.List;

class Utilities_RequestAuthorization$12 implements Runnable {
    final List val$movieItems;
    final int val$Position;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$12(Utilities_RequestAuthorization requestAuthorization, List list, int i) {
        this.authorization = requestAuthorization;
        this.val$movieItems = list;
        this.val$Position = i;
    }

    @Override
    public void run() {
        this.authorization.progressDialog1.show(0);
        this.authorization.dialog.dismiss();
        this.val$movieItems.remove(this.val$Position);
        this.authorization.adapter.notifyDataSetChanged();
        Toast.makeText(this.authorization.getApplicationContext(), this.authorization.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
    }
}
