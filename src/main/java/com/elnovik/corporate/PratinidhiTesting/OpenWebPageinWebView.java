/*
 * Shows a single page inside a WebView with JavaScript, plugins and zoom enabled and cross access
 * from file URLs turned off. onCreate configures the view, clears GlobalValue.userTracking and
 * loads the PageUrl extra through startWebView. That method's client keeps every link in this view
 * and shows a loading dialog. Back navigation walks the WebView history first, and leaving the
 * foreground finishes the activity unless trackFinish is set.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")  public class OpenWebPageinWebView extends Activity
	{
	/**
	 * loadCount counts resource loads and in-view link clicks; it is only ever incremented, so the
	 * dismiss threshold is shared across all pages.
	 */
	int loadCount = 0,count=0;
	Handler handler;
	/**
	 * Checked in onStop: true lets one stop pass without finishing and is then cleared.
	 */
	boolean trackFinish = false;
	ProgressDialog progressDialog;
	private String pageName = "";


	WebView engine;
		/**
		 * Goes back one history entry when possible, otherwise runs the default back handling;
		 * finish is called either way.
		 */
		public void homePage()
		{
			if(engine.canGoBack())
				engine.goBack();
			else
				super.onBackPressed();
			finish();
		}
		@Override public void onBackPressed()
		{
			if(engine.canGoBack())
				engine.goBack();
			else
				super.onBackPressed();

			// After the history step or the default back handling, MainActivity is started and
			// this activity finished.
			startActivity(new Intent(getApplicationContext(),MainActivity.class));
			finish();
		}
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			setContentView(R.layout.activity_openwebpage);
			GlobalValue.userTracking=false;
			engine = (WebView) findViewById(R.id.webView1);
			engine.getSettings().setLoadWithOverviewMode(true);
			engine.getSettings().setUseWideViewPort(true);
			engine.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			engine.setScrollbarFadingEnabled(false);
			engine.getSettings().setBuiltInZoomControls(true);

			engine.getSettings().setJavaScriptEnabled(true);
			engine.getSettings().setPluginState(WebSettings.PluginState.ON);
			engine.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			engine.setWebChromeClient(new WebChromeClient());
			engine.getSettings().setAllowFileAccess(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				engine.getSettings().setAllowFileAccessFromFileURLs(false);
				engine.getSettings().setAllowUniversalAccessFromFileURLs(false);
			}
			pageName = getIntent().getExtras().getString("PageName");
			String urlname = getIntent().getExtras().getString("PageUrl");
			 startWebView(urlname);
			handler=new Handler();
		}
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event)
		{
			// Back key-downs are consumed here: the history goes back one step or the activity
			// finishes, and returning true keeps the event from the superclass.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				switch (keyCode)
				{
				case KeyEvent.KEYCODE_BACK:
					if (engine.canGoBack())
						engine.goBack();
					else
						finish();
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}
		private void startWebView(String url)
		{
			engine.setWebViewClient(new WebViewClient() {
				 // This field shadows the activity's progressDialog; only this client reads it.
				 ProgressDialog progressDialog;
				@Override
				public void onLoadResource(WebView view, String url)
				{
					// Work happens only while no dialog exists. The first resource shows the
					// dialog and sets loadCount to 1, so the dialog stays up and later resources
					// skip this block. After onPageFinished clears it, the next resource creates a
					// new dialog and, with loadCount now 2, dismisses it at once.
					if (progressDialog == null) {
						if (!isFinishing()) {

							progressDialog = ProgressDialog.show(OpenWebPageinWebView.this, "Please Wait", "Loading...");
							progressDialog.setCancelable(true);
						}
						{
							loadCount++;
							Log.d("2", String.valueOf(loadCount));
							if (loadCount >= 2 && progressDialog != null && progressDialog.isShowing())
								progressDialog.dismiss();
						}
					}
				}

				@Override
				public void onPageFinished(WebView view, String url)
				{
					try{
					// If no dialog was created, this dereference throws and the exception is only
					// printed.
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
						progressDialog=null;
					}
				} catch(Exception e){
					e.printStackTrace();
				}
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					// Every link loads in this WebView, and returning true stops the system from
					// handling it elsewhere.
					view.loadUrl(url);
					loadCount++;
					return true;
				}
			});
			engine.loadUrl(url);
		}
		@Override
		protected void onStop()
		{
			super.onStop();
			if(trackFinish)
				trackFinish=false;
			else
				finish();
		}
		/**
		 * Hands the URL to whichever external app handles ACTION_VIEW.
		 */
		public void openWebPage(String mUrl) {
			Intent intentUrl = new Intent(Intent.ACTION_VIEW);
			intentUrl.setData(Uri.parse(mUrl));
			startActivity(intentUrl);
		}
	}
