/*
 * Shows a live-chat page for the current user and app. onCreate sets up the screen, applies an
 * optional background image from external storage and checks connectivity. When connected, it
 * configures the WebView and passes the user and app ids to invokeWS. invokeWS posts them to a
 * URL-encoder service and builds the chat URL from the returned token. On API 18 and above it
 * hands that URL to Chrome; on older versions it loads it in the embedded WebView. ResponceUrl
 * separately reads a JSON status reply and clears the message box on success.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveChat extends Activity {
	WebView chatPanel;
	LatLongAndLscCellId longAndLscCellId;
	ImageView img;
	LinearLayout main_livechat_layout;

	/**
	 * Downloads a JSON array from Url and judges the result by the Status field. A "Success"
	 * status empties SendText; any other value shows the Fill_Detail toast. An empty array leaves
	 * Status at its earlier value, and if that is still null, equals throws and the inner catch
	 * logs it.
	 */
	public void ResponceUrl(String Url) {
		try {
			JSONParsing jsonParsing = new JSONParsing();
			String s = jsonParsing.getJSONStringFromUrl(Url);
			JSONArray ja = new JSONArray(s);
			JSONObject jo = new JSONObject();

			for (int i = 0; i < ja.length(); i++) {

				// Each pass overwrites Status, so only the last element of the array decides the
				// outcome.
				Status = (ja.getJSONObject(i).getString("Status"));
				Log.i(Status, Status);

			}
			try {

				if (Status.equals("Success")) {
					SendText.setText("");

				} else {
					Toast.makeText(LiveChat.this, getResources().getString(R.string.Fill_Detail),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	EditText SendText;
	Button Send;
	Handler updateBarHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat);

		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		img = (ImageView) findViewById(R.id.img_back);
		main_livechat_layout = (LinearLayout)findViewById(R.id.main_livechat_layout);

		// The path has the form external root + "/" + AppId + "/Images/livechatfinal.jpg". The
		// image is applied only when the file exists; otherwise the layout's own background stays.
		String path = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId
				+ "/Images/livechatfinal.jpg";
		File filepath = new File(path);
		if (filepath.exists()) {
			BitmapDrawable bMap = new BitmapDrawable(getResources(), path);
			img.setBackgroundDrawable(bMap);
		}
		
		try {
			check = new ConnectionCheck(this);
			// chatPanel is looked up only on this branch, so it stays null when offline or when
			// setup throws; onBackPressed allows for that.
			if (check.checkConnection()) {
				chatPanel = (WebView) findViewById(R.id.webView1);
				chatPanel.getSettings().setJavaScriptEnabled(true);
				chatPanel.getSettings().setPluginState(WebSettings.PluginState.ON);
				chatPanel.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				// The capacity of 2 is only a sizing hint, since a single pair is added. Its value
				// is a query-style string with an empty HeadId, for example "HeadId=&UPID=<user
				// id>&AppID=<app id>".
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
				nameValuePair.add(new BasicNameValuePair("_FK", "HeadId=&UPID=" + GlobalValue.User_Id + "&AppID="
						+ GlobalValue.AppId));

				invokeWS(nameValuePair);
				
			} else {
				Toast.makeText(LiveChat.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	String Url;
	String Status;
	ConnectionCheck check;
	String responseCode = "";

	/**
	 * Shows a progress dialog around the POST and dismisses it once the call returns. A null token
	 * from the service is treated as a connection problem and gives the check_internet toast.
	 */
	public void invokeWS(List<NameValuePair> params) {
		ProgressDialog dialog = new ProgressDialog(LiveChat.this);
		dialog.show();
		String mainUrl = null;

		mainUrl = "http://webservices.example/UrlServices/UrlEncoder.asmx/SetUrlReq";
		String _FK = PostUrlConnection.makePostRequest(mainUrl, params);
		dialog.dismiss();
		if (_FK != null) {
			// The token is appended as-is after the Constant.pratinidhi base, forming a
			// PublicChat.aspx link.
			mainUrl = Constant.pratinidhi+"PublicChat.aspx?_FK=" + _FK;
			// SDK_INT > 17 means API 18 and newer go to Chrome. API 17 and older show
			// main_livechat_layout and use the embedded WebView.
			if (Build.VERSION.SDK_INT > 17) {
				openSpecificUrl(mainUrl);
			} else {
				main_livechat_layout.setVisibility(View.VISIBLE);
				startWebView(mainUrl);
			}
		} else {
			Toast.makeText(LiveChat.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Installs a client that keeps navigation inside chatPanel and shows a loading dialog, then
	 * loads the chat URL.
	 */
	private void startWebView(String url) {
		chatPanel.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;

			// Returning true after loading the link here keeps every followed link inside
			// chatPanel instead of opening an outside browser.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				// The null check creates the dialog only once per client, on the first resource
				// that loads.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(LiveChat.this);
					progressDialog.setMessage(getResources().getString(R.string.Loading_data));
					progressDialog.setProgress(0);
					progressDialog.setMax(100);
					progressDialog.show();
					new Thread(new Runnable() {
						public void run() {

							try {
								while (progressDialog.getProgress() <= progressDialog.getMax()) {
									Thread.sleep(2000);
									updateBarHandler.post(new Runnable() {
										public void run() {
											progressDialog.incrementProgressBy(2);
										}
									});
									if (progressDialog.getProgress() == progressDialog.getMax()) {
										progressDialog.dismiss();
									}
								}
							} catch (Exception e) {
							}
						}
					}).start();
					progressDialog.dismiss();
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

		});

		chatPanel.getSettings().setJavaScriptEnabled(true);
		chatPanel.loadUrl(url);

	}

	@Override
	public void onBackPressed() {
		// Back first steps through the WebView's own history and leaves the screen only when there
		// is no earlier page.
		if (chatPanel != null && chatPanel.canGoBack()) {
			chatPanel.goBack();
		} else {
			super.onBackPressed();
		}

	}

	// Opens the URL in Chrome when it is installed, otherwise sends the user to Chrome's store page.
	public void openSpecificUrl(String url) {
		try {
			// Check becomes true if any activity that can show text/html has a Chrome main or
			// application class in its name.
			boolean Check = false;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = getPackageManager();
			intent.setDataAndType(Uri.parse(url), "text/html");

			List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo name : info) {
				String n = name.activityInfo.name;
				if (n.contains("chrome.Main") || n.contains("chrome.ChromeMobileApplication")) {
					Check = true;
				}
			}

			if (Check) {
				Uri uri = Uri.parse(url);
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
				// The explicit component sends the intent straight to Chrome's Main activity
				// rather than opening a chooser.
				launchBrowser.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
				launchBrowser.setDataAndType(uri, "text/html");
				launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(launchBrowser);
			} else {
				// Without Chrome, the user is sent to Chrome's Play Store page through whichever
				// app handles that link. Any launch failure is caught and logged.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(i);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finishing on every stop means a return to this screen builds a new activity and asks the
	 * service for a fresh token.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		this.finish();
	}
}
