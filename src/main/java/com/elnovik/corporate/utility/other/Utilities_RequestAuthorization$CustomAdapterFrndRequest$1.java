package com.elnovik.corporate.utility.other;

import android.view.View;
import android.widget.TextView;

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$1 implements View.OnClickListener {
    final int val$position;
    final TextView val$SenderId;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$1(Utilities_RequestAuthorization$CustomAdapterFrndRequest customAdapterFrndRequest, TextView textView, int i) {
        this.parent = customAdapterFrndRequest;
        this.val$SenderId = textView;
        this.val$position = i;
    }

    @Override
    public void onClick(View v) {
        this.parent.authorization.GroupList(this.val$position, this.parent.movieItems, this.val$SenderId.getText().toString());
    }
}
