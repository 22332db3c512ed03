/*
 * Builds a menu screen of six rows that fade in after a half-second delay behind a custom loading
 * dialog, and sends taps on most rows to other screens once a network check passes. The settings
 * row opens a password dialog whose OK button writes a request URL into the url field and starts
 * UpdateTask; its background step calls login, which stores the server's Status in the status
 * field, and onPostExecute reads that field to decide whether to open the details screen. The web
 * row starts a scanner, and its result is sent with the user id by hitUrl, which shows the
 * outcome, broadcasts a close signal and finishes the screen. onCreate also seeds a TRACKER
 * preferences file with blank defaults when none exists.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PradinitiProfile.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.utility.other.Utilities_Details;
import com.elnovik.scanner.CaptureActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utilities extends Activity
{
	private String TAG = "UTILITIES.java";

	private SharedPreferences pref;
	private UserDatabase db;
	CustomDialogClass progressDialog1;
	Animation animFadeIn;
	/**
	 * Holds the six row layouts in display order; the delayed runnable in onCreate walks it from
	 * last to first, and count equals its size, 6.
	 */
	ArrayList layoutObjectsLists;
	int count;
	
	private RelativeLayout interestedLayout, communicationLayout, ReccomendedLayout, trackerLayout, settingLayout, switchToWeb;
	TextView tracker, editsetting, forwardedComunaictionNumbr, recommendedbyme, interestedleader, swichweb;
	
	// Internet Check
	ConnectionCheck connection;
	
	LatLongAndLscCellId longAndLscCellId;

	// Setting Case
	String status, error, url, data;
	EditText password;
	
	Locale myLocale;
	Dialog dialog1;
	Context context;

	

	@SuppressLint("SdCardPath")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.utilities);

		//Internet Connection
		connection = new ConnectionCheck(this);

		// Read once here; the settings request later uses the object held in this field, so its
		// query carries the values fetched when the screen opened.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		tracker = (TextView) findViewById(R.id.Tracker);
		editsetting = (TextView) findViewById(R.id.Setting);
		forwardedComunaictionNumbr = (TextView) findViewById(R.id.ForwardedCommunicationNo);
		recommendedbyme = (TextView) findViewById(R.id.recommend);
		interestedleader = (TextView) findViewById(R.id.InterestedLeader);
		swichweb = (TextView) findViewById(R.id.SwitchWeb);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
		tracker.setTypeface(tf);
		editsetting.setTypeface(tf);
		forwardedComunaictionNumbr.setTypeface(tf);
		recommendedbyme.setTypeface(tf);
		interestedleader.setTypeface(tf);
		swichweb.setTypeface(tf);

		context = this;

		interestedLayout = (RelativeLayout) findViewById(R.id.InterestedLeaderLayout);
		communicationLayout = (RelativeLayout) findViewById(R.id.UtiliCommunicationLayout);
		ReccomendedLayout = (RelativeLayout) findViewById(R.id.RecommendLayout);
		trackerLayout = (RelativeLayout) findViewById(R.id.TrackerLayout);
		settingLayout = (RelativeLayout) findViewById(R.id.SettingLayout);
		switchToWeb = (RelativeLayout) findViewById(R.id.SwitchWebLayout);
		
		trackerLayout.setOnClickListener(trackerListener);
		ReccomendedLayout.setOnClickListener(ReccomendedUser);
		interestedLayout.setOnClickListener(InterestedListiner);
		settingLayout.setOnClickListener(settingListener);
		switchToWeb.setOnClickListener(switchToWebListener);
		
		progressDialog1 = new CustomDialogClass(Utilities.this);
		// The runnable below later calls show(0) on this dialog and then clears the field, so its
		// null check lets that step run at most once.
		progressDialog1.show(1);
		
		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),	R.anim.slide_up_down);
		layoutObjectsLists = new ArrayList();
		layoutObjectsLists.add(interestedLayout);
		layoutObjectsLists.add(communicationLayout);
		layoutObjectsLists.add(ReccomendedLayout);
		layoutObjectsLists.add(trackerLayout);
		layoutObjectsLists.add(settingLayout);
		layoutObjectsLists.add(switchToWeb);
		
		count = layoutObjectsLists.size();

		// After 500 ms every row is made visible with the slide animation, iterating from
		// switchToWeb back to interestedLayout; all six start in the same frame.
		new Handler().postDelayed(new Runnable() {			
			@Override
			public void run() {
				
				for (int i = layoutObjectsLists.size() - 1; i >= 0; i--)
				{
					View v = (View) layoutObjectsLists.get(i);
					v.startAnimation(animFadeIn);
					v.setVisibility(View.VISIBLE);
				}

				if (progressDialog1 != null) {
					progressDialog1.show(0);
					progressDialog1 = null;
				}
			}
		}, 500);
		
		
		// Checks for the preference file on disk directly; defaults are written only when
		// TRACKER.xml is absent, so tracker values saved earlier are kept on later launches, and
		// commit writes them synchronously.
		File file = new File(getApplicationInfo().dataDir
				+ "/shared_prefs/TRACKER.xml");
		if (file.exists() == false) {
			SharedPreferences.Editor pref = getSharedPreferences("TRACKER",
					Context.MODE_PRIVATE).edit();
			pref.putString("TrackerType", "");
			pref.putString("TrackingID", "");
			pref.putString("AdminName", "");
			pref.putString("TrackingFrequencyCode", "");
			pref.putLong("RemTrackingTime", 0);
			pref.putString("UserID", "");
			pref.putBoolean("filter", false);
			pref.commit();
		}
		
		communicationLayout.setOnClickListener(CommunicationPressed);
	}

	public void onPause() {
		super.onPause();
	}

	public void onStart() {
		super.onStart();
		// Refreshes the shared user id each time the screen becomes visible; onActivityResult
		// tests this value before sending a scanned code.
		GlobalValue.User_Id = GlobalValue.getID(Utilities.this);
	}
	
	public void onResume(){
		super.onResume();
	}
	
	
	OnClickListener settingListener = new OnClickListener() {
		public void onClick(View view) {
			// Each tap builds a new dialog and overwrites dialog1 and password, which the OK
			// handler and UpdateTask read later.
			dialog1 = new Dialog(context);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.dialog_for_utilities_setting);
			password = (EditText) dialog1
					.findViewById(R.id.utilitySettingPassword);
			Button ok_button = (Button) dialog1
					.findViewById(R.id.utilitySettingOk);
			ok_button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					GlobalValue.User_Id = GlobalValue.getID(Utilities.this);
					boolean net = ConnectionCheck
							.isNetworkAvailable(Utilities.this);
					if (net) {
						// Joins the location data, request code 16 with mode 3, app id, user id
						// and the URL-encoded password; url is a field so login reads this same
						// string on the background thread.
						url = "http://service-host.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=16&Mode=3"
								+ "&AppID=" + GlobalValue.AppId + "&UPID=" 
								+ GlobalValue.User_Id 
								+ "&Password=" + encodeParam(password.getEditableText().toString());
						// A new task is created per tap because an AsyncTask instance can be
						// executed only once.
						updateTask = new UpdateTask();
						updateTask.execute(url);
					} else {
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
			Button cancel_button = (Button) dialog1
					.findViewById(R.id.utilitySettingCancel);
			cancel_button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog1.dismiss();
				}
			});
			dialog1.show();
		}
	};
	UpdateTask updateTask;

	// Checks the settings password and opens the details screen
	class UpdateTask extends AsyncTask<String, Void, Integer> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(Utilities.this);
			progressDialog.setMessage(getResources().getString(R.string.loading));
			progressDialog.setCancelable(true);
			progressDialog.show();
		}

		@Override
		protected Integer doInBackground(String... params) {
			// login fills status and error as fields; the returned 1 is not read, onPostExecute
			// decides from status instead.
			login();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try
			{
				progressDialog.dismiss();
				// status stays "" when login fails before parsing an element, so a network or JSON
				// error also ends in the wrong-password toast; the match ignores case.
				if (status.equalsIgnoreCase("Success"))
				{
					// The password dialog is closed only on success, leaving it open for another
					// attempt otherwise.
					dialog1.dismiss();
					Intent intent = new Intent(Utilities.this,
							Utilities_Details.class);
					startActivity(intent);
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.utility_password_wrong),Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}

	
	
	final void login() {
		// Reset first so a failed request cannot reuse the previous attempt's Success.
		status = "";
		try {
			data = (new JSONParsing()).getJSONStringFromUrl(url);
			JSONObject jsonobject;
			// Expects an array of objects with Status and ErrorIn; the last element wins, e.g.
			// [{"Status":"Success","ErrorIn":""}] sets status to "Success". A missing key throws
			// and leaves the value from the previous element.
			JSONArray jsonarray = new JSONArray(data);
			jsonobject = new JSONObject();
			for (int i = 0; i < jsonarray.length(); i++) {
				jsonobject = jsonarray.getJSONObject(i);
				status = jsonobject.getString("Status");
				error = jsonobject.getString("ErrorIn");
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	// Encodes a value for use in a query string
	private static String encodeParam(String value)
	{
		// Null passes through unchanged; otherwise spaces become + and reserved characters are
		// percent-escaped, e.g. "a b&c" becomes "a+b%26c".
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}


	OnClickListener ReccomendedUser = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			boolean ch = ConnectionCheck.isNetworkAvailable(Utilities.this);
			if (ch) 
			{
				Intent reccoUser = new Intent(Utilities.this, Recommend.class);
				startActivity(reccoUser);
			} 
			else 
			{
				Toast.makeText(Utilities.this,getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
			}
		}
	};

	OnClickListener CommunicationPressed = new OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			boolean ch = ConnectionCheck.isNetworkAvailable(Utilities.this);
			if (ch)
			{
				Intent reccoUser = new Intent(Utilities.this, CommunicationNumber.class);
				// Mode "4" is passed to the communication screen; CLEAR_TOP removes any activities
				// above an existing instance of it in the task.
				reccoUser.putExtra("Mode", "4");
				reccoUser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(reccoUser);
			}
			else
			{
				Toast.makeText(Utilities.this,getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
			}

		}
	};

	OnClickListener InterestedListiner = new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			boolean ch = ConnectionCheck.isNetworkAvailable(Utilities.this);
			if (ch) 
			{
				Intent interestedleader = new Intent( Utilities.this,InterestedSearchLeader.class);
				interestedleader.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(interestedleader);				
			} 
			else 
			{
				Toast.makeText(Utilities.this,getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
			}

		}
	};

	OnClickListener trackerListener = new OnClickListener() 
	{
		@Override
		public void onClick(View arg0) 
		{
			// Uses the instance method checkConnection, unlike the other rows, which call the
			// static isNetworkAvailable.
			if (connection.checkConnection()) 
			{
				Intent loc_tracker = new Intent(Utilities.this,UtilityLocationTracker.class);
				startActivity(loc_tracker);
			} 
			else 
			{
				showToast(getResources().getString(R.string.not_connected));
			}
		}
	};

	OnClickListener switchToWebListener = new OnClickListener()
	{
		@Override 
		public void onClick(View arg0)
		{
			Intent getData = new Intent(Utilities.this, CaptureActivity.class);
			// No network check here; request code 1 ties the scanner's result to onActivityResult.
			startActivityForResult(getData, 1);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Result of the QR scanner started with request code 1
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
			{
				// The scanner returns the code under the extra key "BarcodeReslt", spelled as
				// written.
				String resultString1 = data.getStringExtra("BarcodeReslt");
				// Proceeds only if onStart already loaded a user id; the id is reread before it
				// goes into the URL, and only the QR code is encoded.
				if (GlobalValue.User_Id!=null && !"".equalsIgnoreCase(GlobalValue.User_Id))
				{
					GlobalValue.User_Id = GlobalValue.getID(Utilities.this);
					String Url="http://service-host.example/service.aspx?Requestfor=58&Mode=2&QrCode="+encodeParam(resultString1)
							+"&upid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&pagename=page";
					hitUrl(Url);
				}
				else
				{
					Toast.makeText(Utilities.this,getResources().getString(R.string.fail), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	private void hitUrl(String Url)
	{
		 final ProgressDialog progressDialog=new ProgressDialog(Utilities.this);
		 progressDialog.setMessage(getResources().getString(R.string.loading));
		 progressDialog.setCancelable(true);
		 progressDialog.show();			
		 try 
		 {			
			// Fetches and parses the response on the calling thread before any toast appears.
			data = (new JSONParsing()).getJSONStringFromUrl(Url);
			JSONArray jArr = new JSONArray(data);			
			JSONObject individualObject = new JSONObject();
			// For each element it shows a toast chosen by Status, then dismisses the dialog,
			// broadcasts and finishes, so after the first element the activity is already
			// finishing; with an empty array none of this runs.
			for (int i = 0; i < jArr.length(); i++) 
			{
				individualObject = jArr.getJSONObject(i);			
				String Status=individualObject.getString("Status");
				if ("Success".equalsIgnoreCase(Status)) 
				{
					Toast.makeText(Utilities.this, getResources().getString(R.string.near_by_success),Toast.LENGTH_LONG).show();
				} 
				else if ("Fail".equalsIgnoreCase(Status)) 
				{
					Toast.makeText(Utilities.this, getResources().getString(R.string.fail),Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(Utilities.this, getResources().getString(R.string.try_later),Toast.LENGTH_LONG).show();
				}
				progressDialog.dismiss();
				Intent intent=new Intent("closeApplication");
				// sendBroadcastSync delivers "closeApplication" to local receivers before
				// returning, so they act before this screen finishes.
				LocalBroadcastManager.getInstance(Utilities.this).sendBroadcastSync(intent);
				finish();
			}
		 } catch (Exception e) 
		 {
			// On any exception only the dialog is dismissed and the screen stays open.
			e.printStackTrace();
			progressDialog.dismiss();
		 }
	}
	
	/**
	 * Reloads the tracker and setting labels from string resources so they follow the current
	 * configuration's language.
	 */
	private void updateTexts() {
		 tracker.setText(R.string.dashboard_tracker);
		 editsetting.setText(R.string.setting);
	}
}
