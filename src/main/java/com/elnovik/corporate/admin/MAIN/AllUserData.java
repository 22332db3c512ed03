/*
 * Shows a server page listing all users for the app id inside an embedded WebView, with
 * JavaScript, wide viewport and zoom turned on. onCreate sets the header language, then
 * OpenWebView configures the view, and WebView loads the URL and installs myWebClient. The client
 * keeps every link inside this view and pairs each page load with a progress dialog.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.Locale;

public class AllUserData extends Activity {
	WebView webView;
	String language_url;
	CustomDialogClass progressDialog1;
	String PostId, PostBy, Mode;
	private TextView header;
	private void updateTexts() {
		header.setText(R.string.AllUserData);
	}

	public void OpenWebView() {
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		try {
			// The page is chosen only by AppId; the language setting changes the header text and
			// is not sent with the URL.
			language_url = "http://app-server.example/AllUserData.aspx?APPID="+GlobalValue.AppId;
			WebView(language_url);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void WebView(String url) {
		Log.i("URl", "url  " + url);

		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadUrl(url);
		webView.setWebViewClient(new myWebClient());

	}

	public class myWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps navigation inside this WebView
			// instead of passing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			try {
				
				progressDialog1.show(0);
			
				
				// Clearing the field lets the next onPageStarted create a fresh dialog; while it
				// is set, further starts such as redirects reuse the open one.
				progressDialog1 = null;

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (progressDialog1 == null) {
				progressDialog1 = new CustomDialogClass(AllUserData.this);
				progressDialog1.show(1);
			}
		}
	}

	public void changeLang(String lang){
	    if (lang.equalsIgnoreCase(""))
	        return;
	    Locale myLocale = new Locale(lang);
	    Locale.setDefault(myLocale);
	    android.content.res.Configuration config = new android.content.res.Configuration();
	    config.locale = myLocale;
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	    updateTexts();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_all_user_data);
		header = (TextView)findViewById(R.id.textView1);
		// Must come after the header lookup, because updateTexts writes its text.
		changeLang(GlobalValue.GlobalLang);
		OpenWebView();
	}

}
