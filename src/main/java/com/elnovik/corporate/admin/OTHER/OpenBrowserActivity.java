package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;

import com.elnovik.corporate.impfunction.BrowserPageOpen;

/**
 * Opens a URL in the browser, as BrowserPageOpen does.
 */
public class OpenBrowserActivity {

    public void openBrowser(Activity activity, String url) {
        new BrowserPageOpen(activity).openSpecificUrl(url);
    }
}
