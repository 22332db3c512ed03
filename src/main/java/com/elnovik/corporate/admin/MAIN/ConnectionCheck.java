/*
 * Checks connectivity in two ways: the static isNetworkAvailable asks only whether there is an
 * active network, while checkConnection on an instance also requires that network to be connected
 * or connecting.
 */
package com.elnovik.corporate.admin.MAIN;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
	
	boolean isConnected ;
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetwork;
	Context _context;
	
	public  ConnectionCheck(Context context) {
		this._context = context;
	}

	/**
	 * Returns true whenever an active network is reported, even one that is not yet connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	
	 /**
	  * Stores the manager, network info and result in fields, and returns false when there is no
	  * active network.
	  */
	 public boolean checkConnection() {
		 connectivityManager = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 activeNetwork = connectivityManager.getActiveNetworkInfo();
		   if (activeNetwork == null) {
			      return false;
		     } else {
			      isConnected = activeNetwork.isConnectedOrConnecting();
			      return isConnected;
		     }
		}
}
