/*
 * Reports whether the device has a network, either statically from any Context or through an
 * instance bound to one Context.
 */
package com.elnovik.corporate.admin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
	 
    Context _context;
 
    public ConnectionCheck(Context context){
        this._context = context;
    }
    
    /**
     * Returns true as soon as the system reports any active network, without checking whether it
     * is connected yet.
     */
    public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
     
    boolean isConnected;
    ConnectivityManager cm;
 
  /**
   * Stores the manager, the active network and the result in fields on every call. With no active
   * network it returns false and leaves isConnected unchanged.
   */
  public boolean checkConnection() {
        cm = (ConnectivityManager) _context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        isConnected = activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }
 
     NetworkInfo activeNetwork;
 
}
