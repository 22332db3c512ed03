package com.elnovik.corporate.admin;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.GPSTracker;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Map screen for the location features chosen for users or groups: SL (share my location), PML
 * (push my location) and GL (share my location with a group). It shows where this device is,
 * takes a message and sends the tracking request; the session page then opens in the browser.
 * Option "1" locks the shared point where it is now, "0" keeps following the device.
 */
public class AdminMessageMap extends FragmentActivity {

	/**
	 * True once a session that shows this device's own (or locked) location has been started, so
	 * the session screen offers unlocking and messaging the viewers.
	 */
	public static boolean mylocationORlockedlocation = false;

	private static final String URL_ENCODER = "http://webservice.example/WebServices/UrlEncoder.asmx/SetUrlReq";

	String feature, typeOfUser, option, groupIds;
	String latitude = "", longitude = "";
	GoogleMap googleMap;
	TextView txt_location;
	EditText message;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		feature = extras.getString("Feature", "SL");
		typeOfUser = extras.getString("TypeofUser", "G");
		option = extras.getString("Option", "0");
		// the dead admin copy of the carrier list passes the ids itself, the others leave them in
		// the carrier list's selection
		groupIds = extras.getString("id", com.elnovik.corporate.admin.MAIN.AllAppCarrierList.total);
		if (groupIds == null) {
			groupIds = "";
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText(feature);
		root.addView(header);
		FrameLayout mapContainer = new FrameLayout(this);
		mapContainer.setId(View.generateViewId());
		root.addView(mapContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		txt_location = new TextView(this);
		root.addView(txt_location);
		message = new EditText(this);
		message.setHint("Message");
		root.addView(message);
		Button send = new Button(this);
		send.setText("Send");
		root.addView(send);
		setContentView(root);

		SupportMapFragment fragment = new SupportMapFragment();
		getSupportFragmentManager().beginTransaction().add(mapContainer.getId(), fragment).commitNow();
		googleMap = fragment.getMap();
		googleMap.setMyLocationEnabled(true);
		showMyLocation();

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ConnectionCheck.isNetworkAvailable(AdminMessageMap.this)) {
					sendRequest(message.getText().toString().trim());
				} else {
					Toast.makeText(AdminMessageMap.this, getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Puts a marker on the device position, from GPS or else the network provider. Without a fix
	 * the map stays unmarked and no position is sent.
	 */
	final void showMyLocation() {
		GPSTracker gps = new GPSTracker(this);
		Location location = gps.getLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = gps.getLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location != null) {
			latitude = String.valueOf(location.getLatitude());
			longitude = String.valueOf(location.getLongitude());
			MarkerOptions options = new MarkerOptions();
			options.position(new LatLng(location.getLatitude(), location.getLongitude()));
			options.title(GlobalValue.AdminName);
			googleMap.addMarker(options);
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(options.getPosition(), 15));
			txt_location.setText("Latitude : " + latitude + "\tLongitude : " + longitude);
		} else {
			txt_location.setText("Location not available");
		}
	}

	/**
	 * Exchanges the request, with this device's position, for a key and opens the tracking page
	 * with it.
	 */
	final void sendRequest(final String content) {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				String key = null;
				try {
					String fk = "AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
							+ "&Traking_Frequency=N21&Source=App&TypeofTracking=" + feature
							+ "&TypeofUser=" + typeOfUser
							+ "&GroupID=" + URLEncoder.encode(groupIds, "UTF-8")
							+ "&Latitude=" + latitude
							+ "&Longitude=" + longitude
							+ "&Content=" + URLEncoder.encode(content, "UTF-8")
							+ "&IsLocked=" + option;
					List<NameValuePair> data = new ArrayList<NameValuePair>(1);
					data.add(new BasicNameValuePair("_FK", fk));
					key = PostUrlConnection.makePostRequest(URL_ENCODER, data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String requestKey = key;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						if (requestKey != null) {
							mylocationORlockedlocation = true;
							Log.i("AdminMessageMap", "tracking key " + requestKey);
							new BrowserPageOpen(AdminMessageMap.this).openSpecificUrl(Constant.pratinidhi + "Tracking.aspx?_FK=" + requestKey);
							finish();
						} else {
							Toast.makeText(AdminMessageMap.this, getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}
}
