package com.elnovik.corporate.utility.other;

import android.widget.Toast;

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$4$1 implements Runnable {
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest$4 parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$4$1(Utilities_RequestAuthorization$CustomAdapterFrndRequest$4 listener) {
        this.parent = listener;
    }

    @Override
    public void run() {
        this.parent.parent.authorization.progressDialog1.show(0);
        this.parent.parent.movieItems.remove(this.parent.position);
        this.parent.parent.authorization.adapter.notifyDataSetChanged();
        Toast.makeText(this.parent.parent.authorization.getApplicationContext(), this.parent.parent.authorization.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
    }
}
