/*
 * Opens an edit page for one notification item whose `Id` arrives in the launching Intent's
 * extras. `OpenWebView` configures the WebView and posts an `_FK` parameter carrying app id, user
 * id, type, stage and `Id` through `invokeWS`. The returned key forms the page address, which
 * `openSpecificUrl` hands to an external browser on API levels above 17. `WebView(String)` with
 * `myWebClient` loads a page in-app, showing the custom dialog from page start to page finish
 * through the shared `progressDialog1` field.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class NotifyEdit extends Activity{
	WebView openNew;
	String Id;
	/**
	 * Shared with `myWebClient`: set in `onPageStarted`, shown with 0 and cleared in
	 * `onPageFinished`.
	 */
	CustomDialogClass progressDialog1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notify_edit);
		// `getExtras` returns null when the Intent carries no extras, so the caller must always
		// supply `Id`.
		Bundle b=getIntent().getExtras();
		Id=b.getString("Id");
		OpenWebView();
	}

	public void OpenWebView(){

		openNew = (WebView) findViewById(R.id.webview);
		// Overview mode with a wide viewport fits the page to the screen width, and built-in zoom
		// lets the user enlarge it.
		openNew.getSettings().setLoadWithOverviewMode(true);
		openNew.getSettings().setUseWideViewPort(true);
		openNew.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		openNew.setScrollbarFadingEnabled(false);
		openNew.getSettings().setBuiltInZoomControls(true);
		openNew.getSettings().setJavaScriptEnabled(true);
		try {
			String url="http://portal.example/NotifyAudioVideo.aspx?AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Type=Audio&Stage=U"+"&ID="+Id;
			Log.e("url to edit notify", ""+url);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			// The value starts with `&` and repeats the page's query parameters. The service
			// returns a key standing for this fragment.
			nameValuePairs.add(new BasicNameValuePair("_FK", "&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Type=Audio&Stage=U"+"&ID="+Id));
			invokeWS(nameValuePairs);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void WebView(String url) {
		Log.i("URl","url"+url);
		openNew.getSettings().setJavaScriptEnabled(true);

		openNew.loadUrl(url);
		openNew.setWebViewClient(new myWebClient(this));
	}

	/**
	 * Static nested client holding an explicit `owner` reference so it can reach the activity's
	 * dialog field.
	 */
	public static class myWebClient extends WebViewClient {
		final NotifyEdit owner;
		public myWebClient(NotifyEdit owner) {
			super();
			this.owner = owner;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			try{
				// After `show(0)` the field is nulled so the next page start creates a fresh
				// dialog. If it is already null, the resulting exception is caught and printed.
				owner.progressDialog1.show(0);
				owner.progressDialog1 = null;}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The null check keeps repeated starts within one load, such as redirects, from
			// stacking dialogs.
			if (owner.progressDialog1==null) {
				owner.progressDialog1 = new CustomDialogClass(owner);
				owner.progressDialog1.show(1);
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps navigation inside `openNew`.
			view.loadUrl(url);
			return true;
		}
	}

	//*****************************************webservice implementation******************

	public void invokeWS(List<NameValuePair> a_nameValuePair_ll){
		//post the parameters to the url encoder service and open the edit page with the returned key
		CustomDialogClass progressDialog1 = new CustomDialogClass(NotifyEdit.this);
		// The local `progressDialog1` declared above shadows the field, so this dialog is separate
		// from the one `myWebClient` manages.
		progressDialog1.show(1);

		// Blocks until the service replies. A null result means the request failed and leads to
		// the check-internet toast.
		String redirectUrlParameter=PostUrlConnection.makePostRequest("http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq",a_nameValuePair_ll);
		progressDialog1.show(0);
		if (redirectUrlParameter!=null) {
			String Url= Constant.pratinidhi+"NotifyAudioVideo.aspx?_FK="+redirectUrlParameter;
			// Only API 18 and above open the built address, through the external browser.
			if(Build.VERSION.SDK_INT > 17){
				openSpecificUrl(Url);
			}
		} else {
			Toast.makeText(NotifyEdit.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onBackPressed() {
		// Back always closes the activity without stepping through WebView history.
		finish();
	}


	//open specific url on google chrome if the device has it, otherwise open chrome's store page
	public void openSpecificUrl(String address){
		// Chooses between the fixed browser component and its store listing. It checks whether any
		// activity able to view the address as `text/html` has a class name containing either
		// marker.
		Uri webpage;
		Intent openUrlIntent;
		try {
			boolean an = false;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = getPackageManager();
			intent.setDataAndType(Uri.parse(address), "text/html");
			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo info: list)
			{
				// `activityInfo.name` holds the activity class name, which is what the markers are
				// matched against.
				String packageName = info.activityInfo.name;
				if (packageName.contains("chrome.Main") || packageName.contains("chrome.ChromeMobileApplication"))
					an = true;
			}
			if (an == true){
				webpage = Uri.parse(address);
				openUrlIntent = new Intent(Intent.ACTION_VIEW);
				// If this exact component is absent, `startActivity` throws and the catch below
				// only prints the trace.
				openUrlIntent.setComponent(new ComponentName("com.android.chrome","com.google.android.apps.chrome.Main"));
				openUrlIntent.setDataAndType(webpage, "text/html");
				openUrlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(openUrlIntent);
			}
			else
			{
				openUrlIntent = new Intent(Intent.ACTION_VIEW);
				openUrlIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(openUrlIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
