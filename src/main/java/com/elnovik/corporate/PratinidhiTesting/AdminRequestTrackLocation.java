package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalvozo.Home;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accept / decline dialog for a pushed tracking, session or call request (GCM 104, 121, 200,
 * 300, 400, 600, or the stored one shown again when the screen lights up). The answer "Y" or "N"
 * goes to Tracking.asmx SetTrackingRequest with the request's codes; an accepted tracking request
 * starts the tracking service and an accepted call session (600) opens the call screen.
 */
public class AdminRequestTrackLocation extends Activity {
	String type, gcmId, title, message, dateTime, name, featureName, anySpclFeatureName, content,
			authType, code;
	AlertDialog alertDialog;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		Intent intent = getIntent();
		type = extra(intent, "type");
		gcmId = extra(intent, "gcmid");
		title = extra(intent, "title");
		message = extra(intent, "message");
		dateTime = extra(intent, "DateTime");
		name = extra(intent, "Name");
		featureName = extra(intent, "FeatureName");
		anySpclFeatureName = extra(intent, "AnySpclFeatureName");
		content = extra(intent, "Content");
		authType = extra(intent, "authtype");
		code = extra(intent, "Code");
		showRequest();
	}

	private static String extra(Intent intent, String key) {
		String value = intent.getStringExtra(key);
		return value == null ? "" : value;
	}

	final void showRequest() {
		StringBuilder text = new StringBuilder();
		if (!name.equals("")) {
			text.append(name).append("\n");
		}
		text.append(!content.equals("") ? content : message);
		if (!dateTime.equals("")) {
			text.append("\n").append(dateTime);
		}
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(text.toString());
		alertDialog.setIcon(R.drawable.bdcs);
		alertDialog.setCancelable(false);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Accept", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer("Y");
			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Decline", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer("N");
			}
		});
		alertDialog.show();
	}

	final void answer(final String action) {
		final List<NameValuePair> pair = new ArrayList<NameValuePair>(2);
		pair.add(new BasicNameValuePair("Mode", "12"));
		pair.add(new BasicNameValuePair("UPID", GlobalValue.User_Id));
		pair.add(new BasicNameValuePair("AppID", GlobalValue.AppId));
		pair.add(new BasicNameValuePair("Source", "App"));
		pair.add(new BasicNameValuePair("Traking_Frequency", code));
		pair.add(new BasicNameValuePair("TypeofTracking", type));
		pair.add(new BasicNameValuePair("TrackingID", title));
		pair.add(new BasicNameValuePair("GroupID", ""));
		pair.add(new BasicNameValuePair("FeatureName", action));
		pair.add(new BasicNameValuePair("AnySpclFeatureName", anySpclFeatureName));
		pair.add(new BasicNameValuePair("Latitude", ""));
		pair.add(new BasicNameValuePair("Longitude", ""));
		pair.add(new BasicNameValuePair("Content", ""));
		pair.add(new BasicNameValuePair("IsLocked", ""));

		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				String status = "";
				try {
					String returnXML = PostUrlConnection.makePostRequestForJSONARRAY(
							"http://api-two.example/WebServices/Tracking.asmx/SetTrackingRequest", pair);
					Log.e("Responce", "Responce===================>" + returnXML);
					JSONArray json = new JSONArray(returnXML);
					for (int i = 0; i < json.length(); i++) {
						JSONObject object = json.getJSONObject(i);
						status = object.getString("Status");
						if (object.has("TrackingID")) {
							GlobalValue.Tracking_id = object.getString("TrackingID");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean success = status.equalsIgnoreCase("Success");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						answered(action, success);
					}
				});
			}
		});
		executor.shutdown();
	}

	final void answered(String action, boolean success) {
		if (!success) {
			Toast.makeText(getApplicationContext(), "There are some network problem", Toast.LENGTH_LONG).show();
			alertDialog.show();
			return;
		}
		// The request is answered: LightOnNotification must not show it again.
		new UserDatabase(this).deleteNotificationRecord(Global_Values.rowID);
		if (action.equals("Y")) {
			if (gcmId.equals("600")) {
				Intent call = new Intent(this, Home.class);
				call.putExtra("callType", code.startsWith("Z5") ? 2 : 1);
				call.putExtra("callingNumber", title);
				call.putExtra("permissionType", code);
				startActivity(call);
			} else if (gcmId.equals("104") || gcmId.equals("121") || gcmId.equals("200")) {
				startService(new Intent(this, LocationAndTrackerService.class));
			}
			Toast.makeText(getApplicationContext(), "Request accepted.", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getApplicationContext(), "Request declined.", Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
