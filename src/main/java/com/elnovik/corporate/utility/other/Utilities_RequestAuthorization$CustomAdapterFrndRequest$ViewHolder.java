package com.elnovik.corporate.utility.other;

import android.widget.Button;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

public class Utilities_RequestAuthorization$CustomAdapterFrndRequest$ViewHolder {
    public Button Accept, Reject, Cancel;
    public TextView SenderName, SenderStatus;
    ImageViewRounded ProfilePic;
    final Utilities_RequestAuthorization$CustomAdapterFrndRequest parent;

    public Utilities_RequestAuthorization$CustomAdapterFrndRequest$ViewHolder(Utilities_RequestAuthorization$CustomAdapterFrndRequest request) {
        this.parent = request;
    }
}
