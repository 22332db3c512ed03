package com.elnovik.corporate.utility.other;

import android.view.View;
import android.widget.TextView;

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$1 implements View.OnClickListener {
    final int position;
    final TextView SenderId;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$1(Utilities_RequestAuthorization$CustomAdapterFrndRequest customAdapterFrndRequest, TextView textView, int i) {
        this.parent = customAdapterFrndRequest;
        this.SenderId = textView;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.parent.authorization.GroupList(this.position, this.parent.movieItems, this.SenderId.getText().toString());
    }
}
