package com.elnovik.corporate.change;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * IMEI of each SIM slot of the device (slot 1 and slot 2).
 */
public class TelephonyInfo {

    private final TelephonyManager telephonyManager;

    private TelephonyInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static TelephonyInfo getInstance(Context context) {
        return new TelephonyInfo(context);
    }

    /** IMEI of the first slot, or null when it cannot be read. */
    public String getImeiSIM1() {
        return imei(0);
    }

    /** IMEI of the second slot, or null when there is none or it cannot be read. */
    public String getImeiSIM2() {
        return imei(1);
    }

    private String imei(int slot) {
        try {
            return telephonyManager.getImei(slot);
        } catch (Exception e) {
            Log.w("TelephonyInfo", "IMEI of slot " + (slot + 1) + " not readable: " + e);
            return null;
        }
    }
}
