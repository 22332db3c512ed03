package com.elnovik.corporate.admin.MAIN;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Gives the device position from one location provider. Asking for a provider also subscribes to
 * its updates, so the position read next time is the latest the provider has seen.
 */
public class GPSTracker implements LocationListener {

	// at most one update a minute, or after 10 metres
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
	private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

	LocationManager locationManager;
	private Location location;

	public GPSTracker(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Returns the provider's last known position, or null when the provider is off, has no fix
	 * yet, or the location permission is missing.
	 */
	public Location getLocation(String provider) {
		try {
			if (locationManager.isProviderEnabled(provider)) {
				locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
						MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					location = last;
				}
			}
		} catch (SecurityException e) {
			Log.e("GPSTracker", "no location permission", e);
		}
		return location;
	}

	@Override
	public void onLocationChanged(Location newLocation) {
		location = newLocation;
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
}
