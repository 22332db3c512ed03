package com.elnovik.corporate.tracking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.CallLog;
import android.support.v4.app.NotificationCompat;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import com.elnovik.corporate.PratinidhiTesting.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.parsingposturl.PostUrlConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import GlobalValue.GlobalValue;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

/**
 * Keeps the device's last location (and serving cell) for every request, and runs a tracking
 * session: while it lasts, the position is reported at the rate of TRACKER TrackingFrequencyCode
 * (N20 every minute, N21 every 5 minutes, N22 every 30 seconds). The session ends at TRACKER
 * RemTrackingTime (an hour after it starts unless a screen kept a later time), when the code
 * becomes "" or N10, or when TIMETOSTAY is set to 0; RemTrackingTime and the code are then
 * cleared. Reports go to Tracking.asmx/SetTrackingLocation.
 * The push handler also uses an instance made with new for its notification history, its
 * notifications, the call-record upload and sleepTime; those work on the application context.
 */
public class LocationAndTrackerService extends Service {

    /** Milliseconds left in the running tracking session (0 when none runs). */
    public static long REMAININGTIME = 0;
    /** Milliseconds the running session was set to last; setting it to 0 ends the session. */
    public static long TIMETOSTAY = 0;

    static final long SESSION_LENGTH = 60 * 60 * 1000L;
    static final String CHANNEL_ID = "notice";

    private static volatile LatLongAndLscCellId current = new LatLongAndLscCellId("", "", "", "");
    private static volatile long sessionEnd;
    private static boolean sessionRunning;
    private volatile int lastStartId;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LatLongAndLscCellId last = current;
            current = new LatLongAndLscCellId(String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), last.lac, last.cellId);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * The latest location and cell known to the device. Never null and never waits: when nothing
     * is known yet the values are empty.
     */
    public static LatLongAndLscCellId getCurrentLocationValues() {
        Context context = AppController.getInstance();
        if (context != null) {
            refresh(context);
        }
        return current;
    }

    private static void refresh(Context context) {
        LatLongAndLscCellId last = current;
        String latitude = last.latitude, longitude = last.longitude, lac = last.lac, cellId = last.cellId;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
            if (best != null) {
                latitude = String.valueOf(best.getLatitude());
                longitude = String.valueOf(best.getLongitude());
            }
        } catch (SecurityException e) {
            Log.w("LocationAndTracker", "no location permission");
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = telephonyManager.getAllCellInfo();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    if (!cell.isRegistered())
                        continue;
                    if (cell instanceof CellInfoGsm) {
                        CellIdentityGsm identity = ((CellInfoGsm) cell).getCellIdentity();
                        lac = String.valueOf(identity.getLac());
                        cellId = String.valueOf(identity.getCid());
                    } else if (cell instanceof CellInfoWcdma) {
                        CellIdentityWcdma identity = ((CellInfoWcdma) cell).getCellIdentity();
                        lac = String.valueOf(identity.getLac());
                        cellId = String.valueOf(identity.getCid());
                    } else if (cell instanceof CellInfoLte) {
                        CellIdentityLte identity = ((CellInfoLte) cell).getCellIdentity();
                        lac = String.valueOf(identity.getTac());
                        cellId = String.valueOf(identity.getCi());
                    }
                    break;
                }
            }
        } catch (SecurityException e) {
            Log.w("LocationAndTracker", "no permission for cell info");
        }
        current = new LatLongAndLscCellId(latitude, longitude, lac, cellId);
    }

    /**
     * Milliseconds left in the tracking session, 0 when there is none.
     */
    public static long returnTime() {
        if (sessionRunning)
            return REMAININGTIME;
        Context context = AppController.getInstance();
        if (context == null)
            return 0;
        long left = context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE)
                .getLong("RemTrackingTime", 0) - System.currentTimeMillis();
        return left > 0 ? left : 0;
    }

    static long frequency(String code) {
        if (code.equalsIgnoreCase("N21"))
            return 5 * 60 * 1000L;
        if (code.equalsIgnoreCase("N22"))
            return 30 * 1000L;
        return 60 * 1000L;
    }

    static boolean isStopCode(String code) {
        return code == null || code.equals("") || code.equalsIgnoreCase("N10");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 10000, 0, locationListener);
            }
        } catch (SecurityException e) {
            Log.w("LocationAndTracker", "no location permission");
        }
    }

    /**
     * Starts the session that TRACKER describes, or lets the running one take the new end time
     * and rate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        final SharedPreferences pref = getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        if (isStopCode(pref.getString("TrackingFrequencyCode", ""))) {
            if (!sessionRunning)
                stopSelf(startId);
            return START_NOT_STICKY;
        }
        long now = System.currentTimeMillis();
        long end = pref.getLong("RemTrackingTime", 0);
        if (end <= now) {
            end = now + SESSION_LENGTH;
            pref.edit().putLong("RemTrackingTime", end).commit();
        }
        synchronized (LocationAndTrackerService.class) {
            sessionEnd = end;
            TIMETOSTAY = end - now;
            REMAININGTIME = TIMETOSTAY;
            if (sessionRunning)
                return START_STICKY;
            sessionRunning = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                runSession(pref);
            }
        }, "tracking-session").start();
        return START_STICKY;
    }

    private void runSession(SharedPreferences pref) {
        try {
            long nextReport = 0;
            long now;
            while (TIMETOSTAY > 0 && (now = System.currentTimeMillis()) < sessionEnd) {
                REMAININGTIME = sessionEnd - now;
                String code = pref.getString("TrackingFrequencyCode", "");
                if (isStopCode(code))
                    break;
                if (now >= nextReport) {
                    reportLocation(pref, code);
                    nextReport = now + frequency(code);
                }
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            Log.w("LocationAndTracker", "session interrupted");
        } finally {
            synchronized (LocationAndTrackerService.class) {
                sessionRunning = false;
                REMAININGTIME = 0;
                TIMETOSTAY = 0;
            }
            // The session is over: a later start needs a new code (as after quitting a session).
            pref.edit().putLong("RemTrackingTime", 0).putString("TrackingFrequencyCode", "").commit();
            stopSelf(lastStartId);
        }
    }

    /**
     * Sends the current position for the session named by TRACKER TrackingID.
     */
    private void reportLocation(SharedPreferences pref, String code) {
        LatLongAndLscCellId position = getCurrentLocationValues();
        try {
            String url = "http://services.example/WebServices/Tracking.asmx/SetTrackingLocation?UPID="
                    + URLEncoder.encode(userId(this), "UTF-8")
                    + "&AppID=" + GlobalValue.AppId + "&Source=App"
                    + "&TrackingID=" + URLEncoder.encode(pref.getString("TrackingID", ""), "UTF-8")
                    + "&TypeofTracking=" + URLEncoder.encode(pref.getString("TrackerType", ""), "UTF-8")
                    + "&Traking_Frequency=" + code
                    + "&Latitude=" + URLEncoder.encode(position.latitude, "UTF-8")
                    + "&Longitude=" + URLEncoder.encode(position.longitude, "UTF-8");
            String reply = new JSONParsing().getJSONStringFromUrl(url);
            Log.i("LocationAndTracker", "location sent: " + reply);
        } catch (Exception e) {
            Log.e("LocationAndTracker", "location not sent", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TIMETOSTAY = 0;
        try {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        } catch (SecurityException e) {
            Log.w("LocationAndTracker", "no location permission");
        }
    }

    private static String userId(Context context) {
        return GlobalValue.User_Id.length() > 0 ? GlobalValue.User_Id
                : context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE).getString("UserID", "");
    }

    /**
     * Runs a tracking session at the rate of code (N20, N21, N22); N10 or "" ends the running
     * one. The session itself runs in this service, started here.
     */
    public void sleepTime(String code) {
        Context context = AppController.getInstance();
        SharedPreferences pref = context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        if (isStopCode(code)) {
            TIMETOSTAY = 0;
            pref.edit().putLong("RemTrackingTime", 0).commit();
            return;
        }
        pref.edit().putString("TrackingFrequencyCode", code).commit();
        context.startService(new Intent(context, LocationAndTrackerService.class));
    }

    /**
     * True when no push with this DateTime was handled before; the DateTime is then recorded in
     * the notification_history table, so a repeated push gives false.
     */
    public boolean checkNotificationExistance(Context context, String dateTime) {
        if (dateTime == null)
            return true;
        UserDatabase userDatabase = new UserDatabase(context);
        try {
            SQLiteDatabase database = userDatabase.getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT dateTime FROM notification_history WHERE dateTime = ?",
                    new String[]{dateTime});
            boolean seen = cursor.getCount() > 0;
            cursor.close();
            if (seen)
                return false;
            ContentValues values = new ContentValues();
            values.put("appid", GlobalValue.AppId);
            values.put("dateTime", dateTime);
            database.insert("notification_history", null, values);
            return true;
        } finally {
            userDatabase.close();
        }
    }

    /**
     * Posts a status-bar notice. Tapping it opens url in the browser, or the home screen when
     * there is no url (type "4", a new app version, is then offered there).
     */
    public void showNotification(Context context, String type, String content, String url, String title) {
        Intent open;
        if (url != null && url.trim().length() > 0) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        } else {
            open = new Intent(context, LinkPages.class);
        }
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.globalname), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_new_final_icon)
                .setContentTitle(title == null || title.length() == 0 ? context.getString(R.string.globalname) : title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    /**
     * Sends the calls made and received since the last upload (number, type, duration, time, from
     * the phone's call log) and keeps them in the history table, which marks them as sent.
     */
    public void sendRecordHistory() {
        Context context = AppController.getInstance();
        UserDatabase userDatabase = new UserDatabase(context);
        try {
            String latest = userDatabase.getFirstRecord();
            Cursor calls = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DATE, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION},
                    latest.length() == 0 ? null : CallLog.Calls.DATE + " > ?",
                    latest.length() == 0 ? null : new String[]{latest},
                    CallLog.Calls.DATE + " ASC");
            if (calls == null)
                return;
            List<String[]> records = new ArrayList<String[]>();
            JSONArray upload = new JSONArray();
            while (calls.moveToNext()) {
                String[] record = {calls.getString(0), calls.getString(1), calls.getString(2), calls.getString(3)};
                records.add(record);
                upload.put(new JSONObject().put("DateTime", record[0]).put("Number", record[1])
                        .put("CallType", record[2]).put("Duration", record[3]));
            }
            calls.close();
            if (records.isEmpty())
                return;

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("AppID", GlobalValue.AppId));
            pairs.add(new BasicNameValuePair("UPID", userId(context)));
            pairs.add(new BasicNameValuePair("Records", upload.toString()));
            String reply = PostUrlConnection.makePostRequestForJSONARRAY(
                    "http://services.example/WebServices/ContactRecord.asmx/SetCallHistory", pairs);
            if (reply != null && new JSONArray(reply).getJSONObject(0).getString("Status").equalsIgnoreCase("Success")) {
                for (String[] record : records) {
                    userDatabase.addRecordHistory(record[0], record[1], record[2], record[3]);
                }
            }
        } catch (Exception e) {
            Log.e("LocationAndTracker", "call history not sent", e);
        } finally {
            userDatabase.close();
        }
    }
}
