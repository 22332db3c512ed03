package com.elnovik.corporate.utility.other;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class Utilities_RequestAuthorization$CustomAdapterFrndRequest$2 implements View.OnClickListener {
    final GetterSetterForFriendRequest requestlist;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    Utilities_RequestAuthorization$CustomAdapterFrndRequest$2(Utilities_RequestAuthorization$CustomAdapterFrndRequest customAdapterFrndRequest, GetterSetterForFriendRequest getterSetterForFriendRequest) {
        this.parent = customAdapterFrndRequest;
        this.requestlist = getterSetterForFriendRequest;
    }

    @Override
    public void onClick(View v) {
        ThumnailImageZoomDialouge.showDialouge(this.parent.authorization, this.requestlist.getProfilePic());
    }
}
