/*
 * Opens a web page inside a WebView, using the link stored in the local DataStore or a built-in
 * profile page when none is stored. onCreate sets up the view and an optional background image
 * from external storage, then shows the custom progress dialog. It installs a WebViewClient that
 * handles page completion, load errors and link clicks. The page loads only when ConnectionCheck
 * reports a connection; otherwise a toast tells the user to connect.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.DataStore;

import java.io.File;

public class SocialMedia extends Activity {
	/**
	 * Created once in onCreate and reused for every load error, so each error replaces the title
	 * and message of the same dialog.
	 */
	AlertDialog alertDialog;
	String url;
	ImageView img;
	ConnectionCheck check;
	DataStore db;
	int index;
	CustomDialogClass progressDialog1;
	WebView webView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.socialmedia);
		check = new ConnectionCheck(this);
		db = new DataStore(getApplicationContext());

		webView = (WebView) findViewById(R.id.webSocialMedia);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		img = (ImageView) findViewById(R.id.backImage);
		alertDialog = new AlertDialog.Builder(SocialMedia.this).create();
		index = 0;

		String urlloc = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId
				+ "/Images/socilalmediafinal.jpg";

		File ifile = new File(urlloc);
		if (ifile.exists()) {
			Drawable image = new BitmapDrawable(getResources(), urlloc);
			img.setBackgroundDrawable(image);
		}

		String txt = "";
		// Only the first column of the first row is used; a null cursor or one with no rows leaves
		// txt empty.
		Cursor c = db.mediaview();

		if (c != null) {
			c.getCount();
			if (c.moveToFirst()) {
				txt = c.getString(0);
			}
			c.close();
		}

		// An empty stored value falls back to the built-in page, so url is never empty when it is
		// loaded.
		if (!"".equals(txt)) {
			url = txt;

		} else {
			url = "http://www.culture.example/representative-profile";
		}

		progressDialog1 = new CustomDialogClass(SocialMedia.this);
		// Called with 1 before any load starts and with 0 from onPageFinished.
		progressDialog1.show(1);

		try {

			webView.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					// Runs for every finished page, including pages reached through followed
					// links.
					progressDialog1.show(0);
				}

				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {

					super.onReceivedError(view, errorCode, description,
							failingUrl);
					// Error details go into the shared alertDialog, which is shown over the page.
					alertDialog.setTitle(getResources().getString(R.string.erroalerttxt));
			       alertDialog.setMessage(description);
			        alertDialog.setButton(getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	// only closes the dialog
			            }
			        });
                alertDialog.show();
				}

				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the link in the same view and returning true keeps navigation inside
					// this WebView instead of handing it to an external browser.
					view.loadUrl(url);
					return true;
				}
			});

			if (check.checkConnection()) {
				webView.loadUrl(url);

			} else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.connectedmsg),
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.erroalerttxt),
					Toast.LENGTH_SHORT).show();

		}

	}
}
