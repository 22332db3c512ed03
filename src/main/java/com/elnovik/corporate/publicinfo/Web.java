package com.elnovik.corporate.publicinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

@SuppressLint("NewApi")
public class Web extends Activity {

	WebView webec;
	CustomDialogClass progressDialog1;
	
	private String link;
	private final String http = "http://", www = "www.", httpwww = "http://www.";

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.websublinks);

		webec = (WebView) findViewById(R.id.webec);
		
			Intent intent = getIntent();
			if (intent != null) {
				link = intent.getStringExtra("ABC");
				
				StringBuilder url;
				// The "document url" fallback is loaded exactly as given, with no prefix changes.
				if (link == null) {
					
					link = intent.getStringExtra("document url");
					url = new StringBuilder(link);
				} else {
					url = new StringBuilder(link);
					// A blank link is loaded unchanged.
					if (!link.trim().equals("")) {
						String res;
						if (link.contains(res = httpwww)
								|| link.contains(res = "https://www.")) {
							// Insert nothing
						} else {

							if (link.contains(res = www)) {

								url.insert(0, http);

							} else if (link.contains(res = http)) {

								url.insert(http.length(), www);

							} else if (link.contains(res = "https://")) {

								url.insert(res.length(), www);

							} else if (!link.contains(http)
									&& !link.contains("http://")) {

								url.insert(0, httpwww);

							}
						}
					}

				}
				
				
				
				progressDialog1 = new CustomDialogClass(Web.this);
				progressDialog1.show(1); // parameter 1 is provided for visibility
											// of dailog and 0 is provided to hide
											// the progress bar.
				
				
				webec.setWebViewClient(new Web$MyBrowser(this));
				webec.getSettings().setLoadsImagesAutomatically(true);
				webec.getSettings().setJavaScriptEnabled(true);
				webec.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webec.loadUrl(url.toString());
			}
	}

}
