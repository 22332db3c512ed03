/*
 * Shows a web page for forwarding a post inside a zoomable, JavaScript-enabled WebView, with the
 * post id, poster and mode taken from the starting intent and combined with the global app id into
 * the page URL. onCreate must set the layout and read the extras before OpenWebView runs. A nested
 * client shows a progress dialog when a page starts loading and releases it when the page
 * finishes, keeping every link inside the view.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

public class ForwordMessage extends Activity {
	WebView webView;
	String PostId, PostBy, Mode;
	String language_url;
	CustomDialogClass progressDialog1;

	public void OpenWebView() {
		webView = (WebView) findViewById(R.id.webViewForward);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		try {

			language_url = "http://portal.example/ForwardPostOnFacebookWall.aspx?AppId="+GlobalValue.AppId+"&Mode=1&PostID="
					+ PostId + "&PostType="
					+ Mode + "&PostedByUpid=" + PostBy ;
			// Passes the built URL to WebView, which loads it and attaches the progress-dialog
			// client.
			WebView(language_url);
			
	} catch (Exception e) {
		e.printStackTrace();
	}

}

public void WebView(String url) {
	webView.getSettings().setJavaScriptEnabled(true);
	webView.loadUrl(url);
	webView.setWebViewClient(new myWebClient());
}

public class myWebClient extends WebViewClient {
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		try {
			// Calls show(0) on the dialog created in onPageStarted, then drops the reference so
			// the next page load creates a new one.
			progressDialog1.show(0);
			progressDialog1 = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The null check keeps repeated page starts, such as redirects, from opening a second
		// dialog before the first page finishes.
		if (progressDialog1 == null) {
			progressDialog1 = new CustomDialogClass(ForwordMessage.this);
			progressDialog1.show(1);
		}
		
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// Loading the URL here and returning true keeps navigation inside this WebView instead of
		// handing it to another app.
		view.loadUrl(url);

		return true;
	}
}
public void onBackPressed() {

	// Once the view has history, back closes the screen instead of stepping back through web
	// pages.
	if (webView.canGoBack()) {
		webView.clearHistory();
		finish();
	} else
		super.onBackPressed();

}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forwordmessage);
		
		Intent intent = getIntent();
		// Requires the intent to carry extras; a missing key yields null, which appears as "null"
		// in the built URL.
		PostId=intent.getExtras().getString("Id");
		PostBy=intent.getExtras().getString("PostBy");
		Mode=intent.getExtras().getString("Mode");

		OpenWebView();
	}
}
