package com.elnovik.corporate.uses;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.admin.InvitationDatabase;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * One expired invitation of the user: its text, venue, date, time and status, and its place on
 * the map. ExpiredInvitationsAdapter hands the row over as the "params" bundle;
 * User_ViewExpiredInvitation hands only its id and text over in the "com.expiredinvite"
 * preferences, and the rest is read from the invitation table it filled.
 */
public class User_ViewExpiredInvitation_Mid extends FragmentActivity {

	GoogleMap googleMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String content, venue = "", date = "", time = "", lat = "", lon = "", status = "";
		Bundle params = getIntent().getBundleExtra("params");
		if (params != null) {
			content = text(params, "content");
			venue = text(params, "venue");
			date = text(params, "date");
			time = text(params, "time");
			lat = text(params, "lat");
			lon = text(params, "long");
			status = text(params, "currentStatus");
		} else {
			SharedPreferences prefs = getSharedPreferences("com.expiredinvite", MODE_PRIVATE);
			content = prefs.getString("content", "");
			Cursor row = new InvitationDatabase(this).fetchAll(prefs.getString("unique", ""));
			if (row.getCount() != 0) {
				lat = row.getString(2);
				lon = row.getString(3);
				date = row.getString(5);
				time = row.getString(6);
				venue = row.getString(7);
				status = row.getString(9);
			}
			row.close();
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		for (String line : new String[] {content, venue, date + " " + time, status}) {
			TextView text = new TextView(this);
			text.setText(line);
			root.addView(text);
		}
		FrameLayout mapContainer = new FrameLayout(this);
		mapContainer.setId(View.generateViewId());
		root.addView(mapContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		SupportMapFragment fragment = new SupportMapFragment();
		getSupportFragmentManager().beginTransaction().add(mapContainer.getId(), fragment).commitNow();
		googleMap = fragment.getMap();
		try {
			MarkerOptions options = new MarkerOptions();
			options.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
			options.title(venue);
			googleMap.addMarker(options);
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(options.getPosition(), 15));
		} catch (Exception e) {
			// no place was marked for this invitation
		}
	}

	private static String text(Bundle b, String key) {
		CharSequence value = b.getCharSequence(key);
		return value == null ? "" : value.toString();
	}
}
