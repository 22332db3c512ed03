/*
 * WebView client that hides the progress dialog of Web once a page finishes loading. Other
 * callbacks only defer to the default behaviour.
 */
package com.elnovik.corporate.publicinfo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class Web$MyBrowser extends WebViewClient 
{
	final Web outer;

	Web$MyBrowser(Web web) {
		this.outer = web;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
		super.onPageStarted(view, url, favicon);
		
	}
	
	public void onPageFinished(WebView view, String url) {
		
		super.onPageFinished(view, url);
		// The flag 0 hides the progress view that Web.onCreate showed with 1.
		outer.progressDialog1.show(0);
		
	}

}
