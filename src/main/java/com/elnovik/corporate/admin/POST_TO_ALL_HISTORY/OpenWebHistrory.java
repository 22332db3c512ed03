/*
 * Shows a web page, whose URL and header key arrive as intent extras, in a WebView, and handles
 * its file downloads. onCreate sets up the WebView, picks a header string from the imageValue
 * extra and attaches the numbered listener classes: $1 for downloads, $2 for page loading and $3
 * for back clicks. Downloads run in DownloadPDF, which fills filename and then calls AlertDialog,
 * whose YES button calls displayPdf. Back handling differs: the back key pages back or finishes,
 * onBackPressed also opens MainActivity, and onStop finishes the activity unless trackFinish is
 * set.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class OpenWebHistrory extends Activity {
	/**
	 * Shared with $2: set to null after each page finishes so the next load can make a new one.
	 */
	CustomDialogClass progressDialog1;
	/**
	 * Increased by $2 on each dialog-less resource load and on each link followed, and only ever
	 * reset by a new activity.
	 */
	int pageLoadCount = 0;
	/**
	 * Created and dismissed by DownloadPDF.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set to false in onStop; if it were true there, onStop would skip finish once.
	 */
	boolean trackFinish = false;
	WebView engine;
	TextView header;
	String imgvalue;
	Context ctx;
	Handler handler;
	Button btn_Back;
	int count = 0;

	private String pageName = "";
	/**
	 * Written by DownloadPDF and read when the YES button opens the file.
	 */
	String filename = null;

	/**
	 * The client is set before loadUrl so that the first load is tracked too.
	 */
	private void startWebView(String URL) {
		engine.setWebViewClient(new OpenWebHistrory$2(this));

		engine.loadUrl(URL);
	}

	View.OnClickListener BackPressed = new OpenWebHistrory$3(this);

	/**
	 * Called by DownloadPDF only after a download has succeeded.
	 */
	public void AlertDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Downloading Complete..");

		alert.setMessage("Do you want to open this file?");

		alert.setIcon(R.drawable.download_complete_icon);
		alert.setPositiveButton("YES", new OpenWebHistrory$4(this));

		alert.setNegativeButton("NO", new OpenWebHistrory$5(this));

		alert.show();
	}

	/**
	 * Reads from the same Downloads/myPDF folder that DownloadPDF writes to. Failures are logged
	 * and reported to the user.
	 */
	public void displayPdf(String pdfFileName) {
		try {
			File file = new File(
					Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DOWNLOADS).toString()
							+ "/"
							+ "myPDF" + "/" + pdfFileName);
			Intent invoiceIntent = new Intent();
			invoiceIntent.setAction(Intent.ACTION_VIEW);
			// The MIME type is always application/pdf, whatever the file's extension.
			invoiceIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
			startActivity(invoiceIntent);
		} catch (Exception exception) {
			Log.i("TAG", exception.getMessage());
			Toast.makeText(ctx, "Unable to open this file.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Finishes the activity in both branches, even after going back one page.
	 */
	public void homePage() {
		if (engine.canGoBack() == true) {
			engine.goBack();
		} else {
			super.onBackPressed();
		}
		finish();
	}

	/**
	 * Always starts MainActivity and finishes this activity, even when the WebView only went back
	 * one page.
	 */
	@Override
	public void onBackPressed() {
		if (engine.canGoBack() == true) {
			engine.goBack();
		} else {
			super.onBackPressed();
		}

		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
		finish();

	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_web_history);

		ctx = OpenWebHistrory.this;
		engine = (WebView) findViewById(R.id.webView1);
		header = (TextView) findViewById(R.id.header);
		// Fits the page to the screen width, with pinch zoom.
		engine.getSettings().setLoadWithOverviewMode(true);
		engine.getSettings().setUseWideViewPort(true);
		engine.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		engine.setScrollbarFadingEnabled(false);
		engine.getSettings().setBuiltInZoomControls(true);

		// allow webview for javascript
		engine.getSettings().setJavaScriptEnabled(true);
		// turn on plugins
		engine.getSettings().setPluginState(WebSettings.PluginState.ON);
		// allow web page to open more windows
		engine.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// allow webview to open windows using javascript
		engine.setWebChromeClient(new WebChromeClient());
		// pages get no access to the local file system
		engine.getSettings().setAllowFileAccess(false);
		// These file-URL access settings are available from API 16 on; the method's TargetApi is
		// 17.
		engine.getSettings().setAllowFileAccessFromFileURLs(false);
		engine.getSettings().setAllowUniversalAccessFromFileURLs(false);
		// allow webview to automaticly play content that would normaly start
		// when user clicked on it
		engine.getSettings().setMediaPlaybackRequiresUserGesture(false);
		// Both extras must be present: a missing imageValue makes equalsIgnoreCase throw
		// NullPointerException.
		imgvalue = getIntent().getExtras().getString("imageValue");

		String URL = getIntent().getExtras().getString("Url");
		// Without a listener the WebView ignores download links.
		engine.setDownloadListener(new OpenWebHistrory$1(this));

		// Compared without regard to case; a value that matches no branch leaves the header as the
		// layout sets it.
		if (imgvalue.equalsIgnoreCase("publicpost")) {
			header.setText(R.string.publicpost);
		} else if (imgvalue.equalsIgnoreCase("admin_localproblem_header")) {
			header.setText(R.string.LocalProblem);
		} else if (imgvalue.equalsIgnoreCase("admin_survey")) {
			header.setText(R.string.Survey);
		} else if (imgvalue.equalsIgnoreCase("notifyactiontaken")) {
			header.setText(R.string.NotifyActionTaken);
		} else if (imgvalue.equalsIgnoreCase("officialpublic")) {
			header.setText(R.string.officialPublicInv);
		} else if (imgvalue.equalsIgnoreCase("admin_planning")) {
			header.setText(R.string.Planning);
		} else if (imgvalue.equalsIgnoreCase("Upload")) {
			header.setText(R.string.audioVideo);
		}

		startWebView(URL);
		handler = new Handler();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the back key this pages back through the WebView history, or finishes the activity
		// when there is none; returning true consumes the key, so super.onKeyDown does not handle
		// it.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (engine.canGoBack()) {
					engine.goBack();
				} else {
					finish();
				}
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the URL in an outside app rather than in this WebView.
	 */
	public void openWebPage(String url) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);

	}

	/**
	 * The activity closes whenever it stops, such as when the PDF viewer opens, unless trackFinish
	 * is true at that moment.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (trackFinish) {

			trackFinish = false;

		} else {
			finish();

		}
	}
}
