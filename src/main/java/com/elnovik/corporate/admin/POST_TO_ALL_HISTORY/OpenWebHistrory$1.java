/*
 * Starts a DownloadPDF task for each download the WebView asks for, passing the URL, user agent
 * and Content-Disposition header as parameters 0, 1 and 2; the task reads parameters 0 and 2.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.webkit.DownloadListener;

class OpenWebHistrory$1 implements DownloadListener {

    final OpenWebHistrory histrory;

    OpenWebHistrory$1(final OpenWebHistrory histrory) {
        super();
        this.histrory = histrory;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentlear) {
        (new OpenWebHistrory$DownloadPDF(histrory)).execute(url, userAgent, contentDisposition);
    }
}
