package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

/**
 * "All Interaction History": the history page of the calls, tracking and location sessions this
 * admin held with users and groups, shown like the other admin history pages.
 */
public class InteractionHistory extends Activity {

	WebView engine;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new WebView(this);
		setContentView(engine);
		engine.getSettings().setLoadWithOverviewMode(true);
		engine.getSettings().setUseWideViewPort(true);
		engine.getSettings().setBuiltInZoomControls(true);
		engine.getSettings().setJavaScriptEnabled(true);
		engine.setWebChromeClient(new WebChromeClient());
		engine.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog1 != null) {
					progressDialog1.show(0);
					progressDialog1 = null;
				}
			}
		});
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		engine.loadUrl("http://portal.example/HisInteraction.aspx?APPID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id + "&Lang=" + GlobalValue.GlobalLang);
	}

	@Override
	public void onBackPressed() {
		if (engine.canGoBack()) {
			engine.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
