package com.elnovik.corporate.admin.OTHER;

import android.content.Context;

import GlobalValue.ThumnailImageZoomDialouge;

/**
 * Shows the image at a URL in a dialog; the dialog is ThumnailImageZoomDialouge's.
 */
public class ImageShow {

    private final Context context;
    private final String url;

    public ImageShow(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void show() {
        ThumnailImageZoomDialouge.showDialouge(context, url);
    }
}
