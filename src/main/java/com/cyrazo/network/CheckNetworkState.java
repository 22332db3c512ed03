package com.cyrazo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrazo.utils.Utils;

/**
 * Network checks for the call screens. The numbers are the Utils TAG_* values: 1 = Wi-Fi,
 * 3 = mobile data, 4 = mobile data not available.
 */
public class CheckNetworkState {

	private static ConnectivityManager getManager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * True when an active network is connected or connecting.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo activeNetworkInfo = getManager(context).getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Type of the active network: 1 for Wi-Fi, 3 for mobile data, 0 when there is none.
	 */
	public static int networkType(Context context) {
		NetworkInfo activeNetworkInfo = getManager(context).getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			return 0;
		}
		if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return Utils.TAG_WI_FI_AVAILABLE;
		} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			return Utils.TAG_MOBILE_DATA_AVAILABLE;
		}
		return 0;
	}

	/**
	 * True when the mobile data network is connected, even if Wi-Fi is the active one.
	 */
	public static boolean mobileDataCheck(Context context) {
		NetworkInfo mobileInfo = getManager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return mobileInfo != null && mobileInfo.isConnected();
	}

	/**
	 * 1 when Wi-Fi is connected, 3 when mobile data is connected, otherwise 4 (mobile data not
	 * available).
	 */
	public static int connectionType(Context context) {
		NetworkInfo wifiInfo = getManager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null && wifiInfo.isConnected()) {
			return Utils.TAG_WI_FI_AVAILABLE;
		}
		if (mobileDataCheck(context)) {
			return Utils.TAG_MOBILE_DATA_AVAILABLE;
		}
		return Utils.TAG_MOBILE_DATA_NOT_AVAILABLE;
	}
}
