package com.elnovik.corporate.utility.other;

import android.widget.Toast;

import java.util.List;

class Utilities_RequestAuthorization$12 implements Runnable {
    final List movieItems;
    final int Position;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$12(Utilities_RequestAuthorization requestAuthorization, List list, int i) {
        this.authorization = requestAuthorization;
        this.movieItems = list;
        this.Position = i;
    }

    @Override
    public void run() {
        this.authorization.progressDialog1.show(0);
        this.authorization.dialog.dismiss();
        this.movieItems.remove(this.Position);
        this.authorization.adapter.notifyDataSetChanged();
        Toast.makeText(this.authorization.getApplicationContext(), this.authorization.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
    }
}
