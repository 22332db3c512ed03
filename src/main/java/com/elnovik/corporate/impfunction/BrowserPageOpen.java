package com.elnovik.corporate.impfunction;

import android.content.Context;

import com.elnovik.corporate.PratinidhiTesting.OpenWebPage;

/**
 * Opens a URL in Chrome, else in the stock browser, else the Play store page of Chrome:
 * OpenWebPage under the name the screens use.
 */
public class BrowserPageOpen extends OpenWebPage {

    public BrowserPageOpen(Context context) {
        super(context);
    }
}
