/*
 * Tracks page loading in the history WebView through the shared progressDialog1 and pageLoadCount
 * fields on the activity. A CustomDialogClass is created only while progressDialog1 is null, and
 * onPageFinished sets it back to null so the next load can create one. Every link opens inside the
 * same WebView.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class OpenWebHistrory$2 extends WebViewClient {

    final OpenWebHistrory histrory;

    OpenWebHistrory$2(final OpenWebHistrory histrory) {
        super();
        this.histrory = histrory;
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
        // Runs only while no dialog exists, so the many resource loads of one page create at most
        // one dialog.
        if (histrory.progressDialog1 == null) {
            Log.d("O", "Rsource");
            // No dialog is made while the activity is closing, so progressDialog1 can stay null
            // here.
            if (!histrory.isFinishing()) {
                histrory.progressDialog1 = new CustomDialogClass(histrory);
                histrory.progressDialog1.show(1);
            }
            histrory.pageLoadCount = 1 + histrory.pageLoadCount;
            Log.d("2", String.valueOf(histrory.pageLoadCount));
            // For example, on the first load the count goes from 0 to 1 and show(0) is not called;
            // later loads with no dialog call show(1) and then show(0).
            if (histrory.pageLoadCount >= 2 && histrory.progressDialog1 != null) {
                histrory.progressDialog1.show(0);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // If no dialog exists this throws NullPointerException, which the catch below handles.
            histrory.progressDialog1.show(0);
            histrory.progressDialog1 = null;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Every link is loaded in this WebView, and returning true stops the system from handling
        // the URL itself.
        webview.loadUrl(url);
        histrory.pageLoadCount = 1 + histrory.pageLoadCount;
        return true;
    }
}
