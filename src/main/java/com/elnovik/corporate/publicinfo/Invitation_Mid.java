package com.elnovik.corporate.publicinfo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * One public invitation from the list: the row whose id Invitation left in the "com.data"
 * preferences ("inviteid"), read from the invitation table that the list filled, with its venue
 * marked on the map. Going back reopens the list, which Invitation finished.
 */
public class Invitation_Mid extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String inviteId = getSharedPreferences("com.data", Context.MODE_PRIVATE).getString("inviteid", "");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView details = new TextView(this);
		root.addView(details);
		FrameLayout mapContainer = new FrameLayout(this);
		mapContainer.setId(View.generateViewId());
		root.addView(mapContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		String lat = "", lon = "", venue = "";
		InvitationDatabase db = new InvitationDatabase(this);
		Cursor cursor = db.fetchAll1(inviteId);
		if (cursor.getCount() != 0) {
			venue = cursor.getString(cursor.getColumnIndex("venue"));
			lat = cursor.getString(cursor.getColumnIndex("lat"));
			lon = cursor.getString(cursor.getColumnIndex("lon"));
			details.setText(cursor.getString(cursor.getColumnIndex("content"))
					+ "\n" + getString(R.string.venue) + " : " + venue
					+ "\n" + cursor.getString(cursor.getColumnIndex("date")) + "\t" + cursor.getString(cursor.getColumnIndex("time"))
					+ "\n" + cursor.getString(cursor.getColumnIndex("requestedBy")));
		} else {
			details.setText(getString(R.string.norecord));
		}
		cursor.close();
		db.close();

		SupportMapFragment fragment = new SupportMapFragment();
		getSupportFragmentManager().beginTransaction().add(mapContainer.getId(), fragment).commitNow();
		GoogleMap googleMap = fragment.getMap();
		try {
			MarkerOptions options = new MarkerOptions();
			options.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
			options.title(venue);
			googleMap.addMarker(options);
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(options.getPosition(), 15));
		} catch (Exception e) {
			// no place was given with this invitation
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Invitation.class));
		finish();
	}
}
