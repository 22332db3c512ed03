// Stand-in for Google Cloud Messaging (not served by any registry): registration ids are made on
// this device (a random id kept in SharedPreferences per sender set, so it stays the same), and a
// push is an intent whose extras carry the message.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static final String EXTRA_MESSAGE_TYPE = "message_type";
    private static final String PREFS = "GoogleCloudMessaging";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext());
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("INVALID_SENDER");
        }
        StringBuilder key = new StringBuilder("regid");
        for (String senderId : senderIds) {
            if (senderId == null || senderId.trim().length() == 0) {
                throw new IOException("INVALID_SENDER");
            }
            key.append(':').append(senderId.trim());
        }
        synchronized (GoogleCloudMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(key.toString(), null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(key.toString(), id).commit();
            }
            return id;
        }
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
