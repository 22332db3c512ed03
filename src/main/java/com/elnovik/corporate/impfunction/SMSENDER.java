package com.elnovik.corporate.impfunction;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import GlobalValue.GlobalValue;

/**
 * Sends a post as an SMS to the office number (GlobalValue.PhoneNumber) when it cannot go over
 * the network. The text is the '~'-joined record built by the screen.
 */
public class SMSENDER {

    public static void sendSMS(Context context, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendMultipartTextMessage(GlobalValue.PhoneNumber, null,
                    smsManager.divideMessage(msg), null, null);
            Toast.makeText(context, "SMS sent", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("SMSENDER", "SMS not sent", e);
            Toast.makeText(context, "SMS could not be sent", Toast.LENGTH_SHORT).show();
        }
    }
}
