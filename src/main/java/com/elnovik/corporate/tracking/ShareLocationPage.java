/*
 * Shows the page whose address comes in the "ABC" intent extra, inside a JavaScript-enabled
 * WebView. A progress dialog covers the load until the first page finishes.
 */
package com.elnovik.corporate.tracking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.R;

public class ShareLocationPage extends Activity{
	WebView webec;
	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharelocation);
		webec=(WebView)findViewById(R.id.webView1);
		webec.getSettings().setJavaScriptEnabled(true);
		
		// The dialog can be cancelled by the user and is also dismissed in onPageFinished. The
		// isShowing check there avoids dismissing it twice on later page loads.
		progressDialog=ProgressDialog.show(this, "Please Wait", "Loading...");
		progressDialog.setCancelable(true);
		
		try {
			webec.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
				}

				// Every link is loaded back into this same WebView, and returning true stops the
				// system from handing the URL to another app.
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			String url=getIntent().getStringExtra("ABC");
			
			webec.loadUrl(url);

			
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Some Error Occur", Toast.LENGTH_SHORT).show();
		}
	}
	

}
