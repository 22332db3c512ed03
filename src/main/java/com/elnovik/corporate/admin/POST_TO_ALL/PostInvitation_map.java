package com.elnovik.corporate.admin.POST_TO_ALL;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Marks the place of the invitation being posted. The point starts at the one chosen before, or
 * at the device position, and can be typed in. Saving writes latitude, longitude and check "true"
 * to the "locationdata" preferences that PostInvitation reads, then reopens PostInvitation.
 */
public class PostInvitation_map extends FragmentActivity {

	GoogleMap googleMap;
	EditText edt_latitude, edt_longitude;
	SharedPreferences sharedpreferences;
	/** The preferences the point is saved to; the citizen's invitation maps save to their own. */
	protected String prefsName = "locationdata";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedpreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		FrameLayout mapContainer = new FrameLayout(this);
		mapContainer.setId(View.generateViewId());
		root.addView(mapContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		edt_latitude = new EditText(this);
		edt_latitude.setHint(getString(R.string.latitude));
		edt_latitude.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		root.addView(edt_latitude);
		edt_longitude = new EditText(this);
		edt_longitude.setHint(getString(R.string.longitude));
		edt_longitude.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		root.addView(edt_longitude);
		Button save = new Button(this);
		save.setText(getString(R.string.submit));
		root.addView(save);
		setContentView(root);

		SupportMapFragment fragment = new SupportMapFragment();
		getSupportFragmentManager().beginTransaction().add(mapContainer.getId(), fragment).commitNow();
		googleMap = fragment.getMap();
		googleMap.setMyLocationEnabled(true);

		String lat = sharedpreferences.getString("latitude", "");
		String lon = sharedpreferences.getString("longitude", "");
		if (lat.equals("") || lon.equals("")) {
			GPSTracker gps = new GPSTracker(this);
			Location location = gps.getLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = gps.getLocation(LocationManager.NETWORK_PROVIDER);
			}
			if (location != null) {
				lat = String.valueOf(location.getLatitude());
				lon = String.valueOf(location.getLongitude());
			}
		}
		edt_latitude.setText(lat);
		edt_longitude.setText(lon);
		markPoint(lat, lon);

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String latitude = edt_latitude.getText().toString().trim();
				String longitude = edt_longitude.getText().toString().trim();
				if (!markPoint(latitude, longitude)) {
					Toast.makeText(PostInvitation_map.this, getString(R.string.latitude) + " / " + getString(R.string.longitude), Toast.LENGTH_SHORT).show();
					return;
				}
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString("latitude", latitude);
				editor.putString("longitude", longitude);
				editor.putString("check", "true");
				editor.commit();
				backToInvitation();
			}
		});
	}

	/** Moves the marker to the point; false when the texts are not a valid position. */
	final boolean markPoint(String latitude, String longitude) {
		try {
			double lat = Double.parseDouble(latitude);
			double lon = Double.parseDouble(longitude);
			if (lat < -90 || lat > 90 || lon < -180 || lon > 180) {
				return false;
			}
			MarkerOptions options = new MarkerOptions();
			options.position(new LatLng(lat, lon));
			googleMap.addMarker(options);
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(options.getPosition(), 15));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	protected void backToInvitation() {
		startActivity(new Intent(this, PostInvitation.class));
		finish();
	}

	/** Leaving without saving keeps the form but no point. */
	@Override
	public void onBackPressed() {
		backToInvitation();
	}
}
