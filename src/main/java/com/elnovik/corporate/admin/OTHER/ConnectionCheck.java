/*
 * Reports whether the device has an active network, either statically from any Context or through
 * an instance that keeps the Context and the last looked-up manager and network info in fields.
 */
package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
	Context _context;
	ConnectivityManager cm;
	NetworkInfo activeNetwork;
	boolean isConnected;

	public ConnectionCheck(Context context) {
		_context = context;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	public boolean checkConnection() {

		cm = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null)
			return false;
		// A network that exists but is neither connected nor connecting yields false here, while
		// the static method above counts it as available.
		isConnected = activeNetwork != null
				&& activeNetwork.isConnectedOrConnecting();

		return isConnected;
	}
}
