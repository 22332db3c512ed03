/*
 * Shows a location that another user shared, as a notification screen. It wakes the device, lifts
 * the keyguard and reads the sender's name, coordinates, message and record key from the launching
 * intent. It then places a marker on a map and fills in a reverse-geocoded address. Three buttons
 * act on the notification: one shows a toast, one deletes the stored record keyed by its
 * date-time, and one, after a confirmation dialog, sends a block request for the sender. That
 * request runs on a worker thread as BlockRequestTask, which hands the parsed reply to
 * BlockResultTask on the UI thread; both use the activity's progress dialog, which must exist
 * before runUrl is called.
 */
package com.elnovik.corporate.adminuser.pushmylocation;

import GlobalValue.GlobalValue;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushMyLocationNotification extends FragmentActivity implements
		LocationListener {

	private GoogleMap googleMap;
	private double lat;
	private double lng;
	private String name = "";
	private String authType;
	private String titleID;
	private String MESSAGECONTENT = "";
	private Button btn_saveLocation, btn_notInterested, btn_blockSender;
	private LatLng latLng;
	private MarkerOptions markerOptions;
	String dateTime;
	UserDatabase database;
	private TextView txt_senderInfo, txt_senderMessage;
	TextView txt_locationInfo;
	String addvalue;
	ProgressDialog progress;
	PowerManager pm;
	KeyguardManager km;
	KeyguardManager.KeyguardLock kl;
	PowerManager.WakeLock wl;
	private String Type;
	private String anySpecialFeature;
	private LinearLayout layout_blockSender;
	String senderID;
	/**
	 * Holds the tracker service's current location values, read when the block request URL is
	 * built.
	 */
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * Returns true when the package manager finds a package with this name and false when the
	 * lookup throws NameNotFoundException; onCreate uses it to check for Google Play services
	 * before touching the map.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_my_location_notification);

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The keyguard lock and wake lock are kept in fields so that onPause, onResume and
		// onDestroy can undo and redo them.
		kl = km.newKeyguardLock("INFO");
		wl = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE),
				"INFO");
		// The lock is not reference-counted, so acquiring it here and again in onResume still
		// needs only the one release in onPause.
		wl.setReferenceCounted(false);
		wl.acquire();
		kl.disableKeyguard();

		layout_blockSender = (LinearLayout) findViewById(R.id.layout_blockSender);
		txt_locationInfo = (TextView) findViewById(R.id.txt_locationInfo);
		txt_senderInfo = (TextView) findViewById(R.id.txt_senderInfo);
		txt_senderMessage = (TextView) findViewById(R.id.txt_senderMessage);

		btn_saveLocation = (Button) findViewById(R.id.btn_saveLocation);
		btn_notInterested = (Button) findViewById(R.id.btn_notInterested);
		btn_blockSender = (Button) findViewById(R.id.btn_blockSender);

		btn_saveLocation.setOnClickListener(btn_saveLocationListener);
		btn_notInterested.setOnClickListener(btn_notInterestedListener);
		btn_blockSender.setOnClickListener(btn_blockSenderListener);

		// Getting intent Values
		Intent intent = getIntent();
		// These extras are required: getExtras() must be non-null, lat and lng must parse as
		// doubles or parseDouble throws, and AnySpclFeatureName must be present because equals is
		// called on it below.
		this.name = intent.getExtras().getString("Name");
		this.lat = Double.parseDouble(intent.getExtras().getString("lat"));
		this.lng = Double.parseDouble(intent.getExtras().getString("lng"));
		this.titleID = intent.getExtras().getString("title");
		this.authType = intent.getExtras().getString("authtype");
		this.dateTime = intent.getExtras().getString("DateTime");
		this.MESSAGECONTENT = intent.getExtras().getString("Content");
		this.anySpecialFeature = intent.getExtras()
				.getString("AnySpclFeatureName");
		this.senderID = intent.getExtras().getString("senderID");

		// For the value "admin" the block controls are hidden, so such a sender cannot be blocked
		// from this screen.
		if (anySpecialFeature.equals("admin"))
			layout_blockSender.setVisibility(View.GONE);

		// Used only by the not-interested button to delete the stored record.
		database = new UserDatabase(this);

		txt_senderInfo.setText(this.name);
		txt_senderMessage.setText(this.MESSAGECONTENT);

		// Any exception while setting up the map is only logged, and the rest of the screen stays
		// usable.
		try {

			// Getting Google Play availability status
			if (appInstalledOrNot("com.google.android.gms")) {

				// Getting reference to the SupportMapFragment of activity
				SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map_showNotification);

				// Getting Map for the SupportMapFragment
				googleMap = fm.getMap();

				// Enabling MyLocation Layer of Google Map
				googleMap.setMyLocationEnabled(true);

				// Place the sender's marker on the map
				onMapReady(googleMap);
				// Geocoding runs off the UI thread; if it fails to start, this is only logged and
				// the address text keeps its layout value.
				LatLng latLng = new LatLng(this.lat, this.lng);
				try {
					new ReverseGeocodingTask(PushMyLocationNotification.this,
							getBaseContext()).execute(latLng);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Google Play Services are not available

				// Showing status
				Toast.makeText(getApplicationContext(),
						"Google Play Service is Required for display the map",
						Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	View.OnClickListener btn_saveLocationListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Toast.makeText(getApplicationContext(),
					"Record Submitted Successfully.............",
					Toast.LENGTH_SHORT).show();
		}
	};

	View.OnClickListener btn_notInterestedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The DateTime extra serves as the key of the stored record, and the activity stays
			// open after the delete.
			database.deletePushMyLocationRecord(dateTime);
			Toast.makeText(getApplicationContext(),
					"Record Remove Successfully.............",
					Toast.LENGTH_SHORT).show();
		}
	};

	View.OnClickListener btn_blockSenderListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					PushMyLocationNotification.this);
			builder.setTitle(Html.fromHtml("<h2>Warning</h4>"));
			builder.setMessage("Are you sure you want to block this user ? If you will block this user then in future you will not able to share any featuere with him");
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The dialog is created before the request starts because both result
							// paths dismiss activity.progress.
							progress = new ProgressDialog(
									PushMyLocationNotification.this);
							progress.setMessage("Please Wait..");
							progress.show();
							longAndLscCellId = LocationAndTrackerService
									.getCurrentLocationValues();
							// The URL begins with the tracker service's current location data,
							// then adds this app's ID, the logged-in user's ID and the sender's ID
							// as UserUpid.
							String url = "http://backend.example/Service.aspx?"
									+ longAndLscCellId.getProtocolUrlData()
									+ "&Requestfor=21"
									+ "&AppID="
									+ GlobalValue.AppId
									+ "&UPID="
									+ GlobalValue.User_Id
									+ "&Mode=8"
									+ "&UserUpid=" + senderID;
							runUrl(url);
						}
					});
			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		}
	};

	// Sends the block request on a background thread
	final void runUrl(String url) {
		// Each call gets a fresh single-thread executor; shutdown right after submit still lets
		// the submitted task finish, after which the thread exits.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new BlockRequestTask(this, url));
		executor.shutdown();
	}

	final class BlockRequestTask implements Runnable {
		final PushMyLocationNotification activity;
		final String url;

		BlockRequestTask(PushMyLocationNotification activity, String url) {
			this.activity = activity;
			this.url = url;
		}

		@Override
		public void run() {
			JSONArray jsonArray;
			JSONObject dataJsonObj;
			try {
				JSONParsing jParse = new JSONParsing();
				String json = jParse.getJSONStringFromUrl(url);
				// The reply must be a JSON array whose first element holds the result; an empty
				// array or non-JSON text throws and takes the network-problem path below.
				jsonArray = new JSONArray(json);
				dataJsonObj = new JSONObject(jsonArray.getJSONObject(0)
						.toString());
				// Toasts and the dialog must be touched on the UI thread, so the result is posted
				// there.
				activity.runOnUiThread(new BlockResultTask(this, dataJsonObj));

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while fetching or parsing dismisses the progress dialog and reports
				// a network problem on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.progress.dismiss();
						Toast.makeText(activity,
								"There is some network problem",
								Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}

	final class BlockResultTask implements Runnable {
		final PushMyLocationNotification.BlockRequestTask request;
		final JSONObject object;

		BlockResultTask(
				PushMyLocationNotification.BlockRequestTask request,
				JSONObject object) {
			this.request = request;
			this.object = object;
		}

		@Override
		public void run() {

			try {
				// Status is compared case-insensitively, so "SUCCESS" also counts; any other value
				// shows the network-problem toast, and a missing Status key throws JSONException.
				if (object.getString("Status").toString()
						.equalsIgnoreCase("Success")) {

					Toast.makeText(request.activity,
							"User Block Successfully.", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(request.activity,
							"There is some network problem", Toast.LENGTH_LONG)
							.show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				request.activity.progress.dismiss();

			}
			// Reached on both branches, so the progress dialog is closed whatever the status was.
			request.activity.progress.dismiss();
		}
	}

	/**
	 * The location callbacks do nothing; the device position comes from the map's my-location
	 * layer.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Marks the sender's coordinates, titled with the sender's name, and animates the camera there
	 * at zoom 6, a wide regional view; onCreate calls it directly with the map from getMap().
	 */
	public void onMapReady(GoogleMap map) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(new LatLng(this.lat, this.lng));
		markerOptions.title(this.name);
		map.addMarker(markerOptions);
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(
				markerOptions.getPosition(), 6f));
	}

	// Looks up the sender's address and shows it below the map
	class ReverseGeocodingTask extends AsyncTask<LatLng, Void, String> {
		/**
		 * The base context passed in by onCreate, used only to build the Geocoder.
		 */
		Context mContext;
		final PushMyLocationNotification activity;

		public ReverseGeocodingTask(PushMyLocationNotification activity,
				Context context) {
			super();
			this.activity = activity;
			mContext = context;
		}

		@Override
		protected String doInBackground(LatLng... params) {

			Geocoder geocoder = new Geocoder(mContext);
			double latitude = params[0].latitude;
			double longitude = params[0].longitude;

			List<Address> addresses = null;
			String addressText = "";

			try {
				// Asks for at most one address. If its max line index is 1 or more, addvalue
				// becomes "line0 , line1"; at index 0 it is line0 alone.
				addresses = geocoder.getFromLocation(latitude, longitude, 1);
				if (addresses != null && addresses.size() > 0) {
					addvalue = addresses.get(0).getAddressLine(0)
							+ (addresses.get(0).getMaxAddressLineIndex() > 0 ? " , "
									+ addresses.get(0).getAddressLine(1) : "");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The returned text joins the first address line, used only when more than one line
			// exists, with the locality and the country name, separated by commas.
			if (addresses != null && addresses.size() > 0) {
				Address address = addresses.get(0);
				addressText = String.format("%s, %s, %s",
						address.getMaxAddressLineIndex() > 0 ? address
								.getAddressLine(0) : "",
						address.getLocality(), address.getCountryName());
			}
			return addressText;
		}

		@Override
		protected void onPostExecute(String addressText) {
			// Runs on the UI thread and shows addvalue as doInBackground set it; when no address
			// was found the field stays unset.
			txt_locationInfo.setText(addvalue);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// One release is enough because the lock is not reference-counted; the keyguard comes back
		// while the screen is in the background.
		wl.release();
		kl.reenableKeyguard();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Coming back to the foreground wakes the screen and lifts the keyguard again.
		wl.acquire();
		kl.disableKeyguard();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Puts the keyguard back as the activity goes away.
		kl.reenableKeyguard();
	}

}
