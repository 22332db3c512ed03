/*
 * Shows a lock-screen dialog for a pushed group-join request and reports the user's yes or no
 * answer to a server. onCreate reads the intent extras and opens the dialog for gcmid 120 with
 * authtype 0 or 1; OK sends "Y" and Cancel sends "N" through Notification. When type is BM5, the
 * answer goes as a form POST to the tracking service through callWebUrl and invokeWS, and a
 * successful "Y" starts LocationAndTrackerService. Otherwise a GET carrying the title as orgid
 * goes through ResponceUrl, which closes both dialogs and the activity. Network calls run on
 * single-thread executors and return their results with runOnUiThread.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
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

public class MapOpenNotifi extends Activity
{

	/**
	 * Extra "type": "BM5" sends answers to the tracking POST, and any other value sends them to
	 * the group GET.
	 */
	String Type;
	/**
	 * Set by ShowingNotification; ResponceUrl dismisses it, so it must exist before a group answer
	 * is sent.
	 */
	AlertDialog alertDialog = null;
	/**
	 * Created only on the group path in Notification, before ResponceUrl runs, which dismisses it.
	 */
	ProgressDialog progress;
	private String TrackingId;
	/**
	 * Written on the worker thread and read in the UI runnable; holds the Status of the last
	 * element of the group response.
	 */
	String result = null;
	/**
	 * Sent as orgid in the group GET and as GroupID in the tracking POST.
	 */
	private String title;
	private ProgressDialog progressUser;
	/**
	 * Extra "Content", shown as the dialog message.
	 */
	String MESSAGECONTENT = "";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_SHOW_WHEN_LOCKED lets the dialog appear over the lock screen.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		String gcmId = getIntent().getExtras().getString("gcmid");
		title= getIntent().getExtras().getString("title");
		authType = getIntent().getExtras().getString("authtype");
		Type = getIntent().getExtras().getString("type");
		MESSAGECONTENT = getIntent().getExtras().getString("Content");
		// If gcmid is not 120 nothing is shown and the activity stays open; with gcmid 120, only
		// an authType other than 0 or 1 finishes it.
		if (gcmId.equalsIgnoreCase("120"))
		{if (authType.equals("0"))
		{
			ShowingNotification();
		}
			else if (authType.equals("1"))
			{
				ShowingNotification();

			}
			else
			{
				finish();
			}

		}

	}

	/**
	 * Fetches the URL on a worker thread and expects a JSON array of objects with a Status key.
	 * Success, failure and any exception all dismiss progress and alertDialog and finish the
	 * activity, so both must be non-null before this is called.
	 */
	private void ResponceUrl(final String url)
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable()
		{
			@Override public void run()
			{
				try
				{
					Log.i("url ","url => "+url);
					JSONParsing jp = new JSONParsing();

					String json = jp.getJSONStringFromUrl(url);
					JSONArray login;
					login = new JSONArray(json);

					JSONObject c = new JSONObject();

					// Each element overwrites result, so for
					// [{"Status":"Failed"},{"Status":"Success"}] the Success branch runs; an empty
					// array leaves result null and takes the else branch.
					for (int i = 0; i < login.length(); i++)
					{
						c = login.getJSONObject(i);
						result = c.getString("Status");
						Log.d("Result", result);
					}

					try
					{
						runOnUiThread(new Runnable()
						{

							@Override public void run()
							{
								if ("Success".equalsIgnoreCase(result))
								{
									if (Type .equals("BM5")){
									}
									progress.dismiss();
									alertDialog.dismiss();
									finish();
									Log.i("Hello Buddy","Le Liya Hrrrrrrrrrrr");

								}
								else
								{
									progress.dismiss();
									alertDialog.dismiss();
									finish();
								}

							}
						});

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				catch (Exception e)
				{
					e.printStackTrace();
					runOnUiThread(new Runnable()
					{
						@Override public void run()
						{
							progress.dismiss();
							alertDialog.dismiss();
							finish();
						}
					});
				}
			}

		});
		// shutdown lets the submitted task finish but accepts no more, so the thread ends after
		// one request.
		executor.shutdown();
	}

	/**
	 * Builds the Mode 12 tracking form: user and app ids come from GlobalValue, and frequency,
	 * type and id from the TRACKER preferences, with an empty string when absent. The title goes
	 * as GroupID and the Y or N answer as FeatureName; the location and content fields are sent
	 * empty.
	 */
	private void callWebUrl(String action)
	{
		SharedPreferences prefrms = getApplicationContext().getSharedPreferences("TRACKER",
				Context.MODE_PRIVATE);
		List<NameValuePair> pair = new ArrayList<>(2);
		pair.add(new BasicNameValuePair("Mode", "12"));
		pair.add(new BasicNameValuePair("UPID", GlobalValue.User_Id));
		pair.add(new BasicNameValuePair("AppID", GlobalValue.AppId));
		pair.add(new BasicNameValuePair("Source", "App"));
		pair.add(new BasicNameValuePair("Traking_Frequency", prefrms.getString(
				"TrackingFrequencyCode", "")));
		pair.add(new BasicNameValuePair("TypeofTracking", prefrms.getString("TrackerType", "")));
		pair.add(new BasicNameValuePair("TrackingID", prefrms.getString("TrackingID", "")));
		pair.add(new BasicNameValuePair("GroupID",title));
		pair.add(new BasicNameValuePair("FeatureName", action));
		pair.add(new BasicNameValuePair("AnySpclFeatureName", ""));
		pair.add(new BasicNameValuePair("Latitude", ""));
		pair.add(new BasicNameValuePair("Longitude", ""));
		pair.add(new BasicNameValuePair("Content", ""));
		pair.add(new BasicNameValuePair("IsLocked", ""));
		invokeWS(pair,action);

	}


	/**
	 * Called from the dialog buttons with "Y" or "N"; Type decides which endpoint receives it.
	 */
	public void Notification(String Acion){
		//If this is BM5 for Tracking
		if (Type .equals("BM5")){
		callWebUrl(Acion);
		}

		//For Group
		else {
			// progress is created before ResponceUrl starts, because the worker's UI callback
			// dismisses it.
			progress = new ProgressDialog(MapOpenNotifi.this);
			progress.setMessage("Please wait...");
			progress.show();
			ResponceUrl("http://api-one.example/Service.aspx?Requestfor=21&AppID="
					+ GlobalValue.AppId + "&UPID="
					+ GlobalValue.User_Id + "&Mode=11&orgid="+title+"&Action="+Acion);
		}

	}

	public void ShowingNotification(){




		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Request For Joining Group ");

		alertDialog.setMessage(MESSAGECONTENT);
		alertDialog.setIcon(R.drawable.bdcs);
		// setButton and setButton2 attach the positive and negative buttons, and a click on either
		// also dismisses the dialog.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				Notification("Y");

			}
		});
		alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
			{
				Notification("N");

			}
		});

		alertDialog.show();
	}


	private String authType;





	/**
	 * Posts the form to SetTrackingRequest off the main thread, then reads the JSON array on the
	 * UI thread. Each element's TrackingID is stored in GlobalValue.Tracking_id and its Status
	 * replaces returnXML, so the last element decides the outcome.
	 */
	public void invokeWS(final List<NameValuePair> namevalue,final String action)
	{

		final CustomDialogClass custom = new CustomDialogClass(this);

		// show(1) is called before the request, and show(0) only once a non-null response comes
		// back.
		custom.show(1);

		ExecutorService worker = Executors.newSingleThreadExecutor();
		worker.submit(new Runnable()
		{
			@Override public void run()
			{
				try
				{
					final String response = PostUrlConnection.makePostRequestForJSONARRAY("http://api-two.example/WebServices/Tracking.asmx/SetTrackingRequest", namevalue);
					runOnUiThread(new Runnable()
					{
						@Override public void run()
						{
		try
		{
			String returnXML = response;

			Log.e("Responce","Responce===================>"+returnXML);

			if (returnXML != null)
			{
				custom.show(0);

				JSONArray json = new JSONArray(returnXML);

				for (int i = 0; i < json.length(); i++)
				{
					JSONObject object = json.getJSONObject(i);

					String result = object.getString("Status");
					Log.i("result", "result " + result);

					GlobalValue.Tracking_id = object.getString("TrackingID");

					returnXML=result;

				}

				// An empty array "[]" leaves returnXML as the raw text, which is not Success, so
				// the network-problem toast appears; a missing Status or TrackingID throws into
				// the catch and no toast is shown.
				if (returnXML.equalsIgnoreCase("Success"))
				{

					if (action.equalsIgnoreCase("Y")){
						// Starting the service is handed to its own single-thread executor.
						ExecutorService executor = Executors.newSingleThreadExecutor();
						executor.submit(new Runnable()
						{
							@Override
							public void run() {
								startService(new Intent(MapOpenNotifi.this, LocationAndTrackerService.class));
							}
						});
						executor.shutdown();

						Toast.makeText(getApplicationContext(), "successfully added in the list.", Toast.LENGTH_LONG)
								.show();

					}
					else{

						Toast.makeText(getApplicationContext(), "Request Cancel Successfully.", Toast.LENGTH_LONG)
								.show();
					}


				}
				else
				{
					Toast.makeText(getApplicationContext(), "There are some network problem", Toast.LENGTH_LONG)
							.show();
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		worker.shutdown();

	}

}
