/*
 * Shows a location that another user pushed: the sender's point is marked on a map, its street
 * address is filled in by a background geocoding task, and the sender's name and message are
 * displayed. onCreate reads every value from the launching intent, and those fields then feed the
 * marker, the address lookup, the local record deletion and the block request. While the activity
 * is in the foreground it keeps the screen awake and the keyguard disabled; onResume and onPause
 * acquire and release these. Blocking runs a network request on a worker thread, which reports
 * back on the UI thread and dismisses the shared progress dialog.
 */
package com.elnovik.corporate.adminuser.pushmylocation;

import GlobalValue.GlobalValue;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMyLocationMap extends FragmentActivity implements LocationListener {
    private GoogleMap googleMap;
    private String name = "";
    private Button btn_saveLocation , btn_notInterested , btn_blockSender;
    private LinearLayout layout_blockSender;
    /**
     * Parsed from string extras in onCreate and used for both the map marker and the
     * reverse-geocoding point.
     */
    private double lat, lng;
    /**
     * dateTime is the key used to delete the local record; addvalue is written by
     * ReverseGeocodingTask on its background thread and read in onPostExecute.
     */
    String dateTime, addvalue;
    TextView txt_locationInfo, txt_senderInfo, txt_senderMessage;
    private String MESSAGECONTENT = "";
    ProgressDialog progress;
    String senderID;
    private String anySpecialFeature;
    UserDatabase database;
    PowerManager powerManager;
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;
    PowerManager.WakeLock wakeLock;
    /**
     * Snapshot of the current location values, whose protocol data is placed first in the block
     * request's query string.
     */
    LatLongAndLscCellId longAndLscCellId;

    /**
     * Asks the package manager for the package's info. Only a NameNotFoundException makes this
     * return false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    View.OnClickListener btn_saveLocationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Record Submitted Successfully.............", Toast.LENGTH_SHORT).show();
        }
    };

    View.OnClickListener btn_notInterestedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The record is identified only by the DateTime extra this activity was launched with.
            database.deletePushMyLocationRecord(dateTime);
            Toast.makeText(getApplicationContext(), "Record Remove Successfully.............", Toast.LENGTH_SHORT).show();
        }
    };

    View.OnClickListener btn_blockSenderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is kept in a field so that runUrl's callbacks can dismiss it. Each click
            // replaces the reference with a new dialog.
            progress = new ProgressDialog(PushMyLocationMap.this);
            progress.setMessage("Please Wait..");
            progress.show();
            longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
            // The query carries the current location data, the app and user ids from GlobalValue,
            // and the sender's id as UserUpid.
            String url="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=21&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=8&UserUpid="+senderID+"";
            runUrl(url);

        }
    };

    /**
     * Fetches the URL on a new single-thread executor, parses the reply as a JSON array, then
     * reports the first element's Status on the UI thread. Calling shutdown right after submit
     * lets the submitted task finish, accepts no further tasks, and lets the thread end once the
     * task is done.
     */
    final void runUrl(final String url) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = new JSONParsing().getJSONStringFromUrl(url);
                    JSONArray jsonArray = new JSONArray(jsonString);
                    // Only element 0 is read. An empty array throws here, and the outer catch
                    // dismisses the dialog without showing a toast.
                    final JSONObject jobj = new JSONObject(jsonArray.getJSONObject(0).toString());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // Matching ignores case, so "SUCCESS" also counts. Any other value
                                // shows the network message, and a missing Status key throws a
                                // JSONException.
                                if (jobj.getString("Status").toString().equalsIgnoreCase("Success")) {
                                    Toast.makeText(PushMyLocationMap.this, "User Block Successfully.", Toast.LENGTH_LONG).show();

                                } else {
                                    Toast.makeText(PushMyLocationMap.this, "There is some network problem", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progress.dismiss();
                            }
                            progress.dismiss();

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure while fetching or parsing ends up here. The dismissal is
                    // posted to the UI thread because the dialog may only be touched there.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progress.dismiss();
                        }
                    });
                }
            }
        });
        executor.shutdown();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushmylocationmap);

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("INFO");
        // FULL_WAKE_LOCK keeps the screen on at full brightness, ACQUIRE_CAUSES_WAKEUP turns the
        // screen on when the lock is acquired, and ON_AFTER_RELEASE keeps it lit briefly after
        // release.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "INFO");
        /**a single release in onPause must free the lock even after repeated acquires**/
        wakeLock.setReferenceCounted(false);
 
        // Wakes the device and hides the lock screen as soon as the pushed location opens, so it
        // can be viewed straight away.
        wakeLock.acquire();
        keyguardLock.disableKeyguard();
        layout_blockSender=(LinearLayout)findViewById(R.id.layout_blockSender);
        txt_locationInfo = (TextView) findViewById(R.id.txt_locationInfo);
        txt_senderInfo = (TextView) findViewById(R.id.txt_senderInfo);
        txt_senderMessage = (TextView) findViewById(R.id.txt_senderMessage);
        btn_saveLocation = (Button) findViewById(R.id.btn_saveLocation);
        btn_notInterested = (Button) findViewById(R.id.btn_notInterested);
        btn_blockSender = (Button) findViewById(R.id.btn_blockSender);
        btn_saveLocation.setOnClickListener(btn_saveLocationListener);
        btn_notInterested.setOnClickListener(btn_notInterestedListener);
        btn_blockSender.setOnClickListener(btn_blockSenderListener);
        /**getting all inserted values from previous activity**/
        Intent mapiIntent = getIntent();
        // The intent must carry its extras and every key below. lat and lng must be decimal
        // strings: "12.97" parses to 12.97, while a null or non-numeric value throws here, outside
        // any try block.
        name = mapiIntent.getExtras().getString("Name");
        lat = Double.parseDouble(mapiIntent.getExtras().getString("lat"));
        lng = Double.parseDouble(mapiIntent.getExtras().getString("lng"));
        dateTime = mapiIntent.getExtras().getString("DateTime");
        MESSAGECONTENT = mapiIntent.getExtras().getString("Content");
        senderID = mapiIntent.getExtras().getString("senderID");
        layout_blockSender.setVisibility(View.GONE);
        database = new UserDatabase(this);
        /**setting name and message value**/
        txt_senderInfo.setText(name);
        txt_senderMessage.setText(MESSAGECONTENT);
        try {
            // Looks up the Google Play services package. If it is absent, no map, marker or
            // address is set up.
            if (appInstalledOrNot("com.google.android.gms")) {
                /**Calling map fragment**/
                FragmentManager manageMentFragmentManager = getSupportFragmentManager();
                SupportMapFragment fragment = (SupportMapFragment) manageMentFragmentManager.findFragmentById(R.id.mapid);
                // getMap can return null if the map is not ready. setMyLocationEnabled then
                // throws, and the outer catch skips both the marker and the geocoding.
                googleMap = fragment.getMap();
                googleMap.setMyLocationEnabled(true);
                /***Placing the sender marker on the map **/
                onMapReady(googleMap);
                /** Point of the received location **/
                LatLng locationpoint = new LatLng(lat, lng);
                /** Creating an instance of ReverseGeocodingTask to get the address**/
                try {
                    // The activity receives the result, and the base context is what the Geocoder
                    // is built from.
                    new ReverseGeocodingTask(this, getBaseContext()).execute(locationpoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(getApplicationContext(), "Google Play Service is Required for display the map", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Being static, the task holds no implicit outer reference and reaches the activity only
     * through owner.
     */
    static class ReverseGeocodingTask extends AsyncTask<LatLng, Void, String> {
        Context mContext;
        final PushMyLocationMap owner;

        public ReverseGeocodingTask(PushMyLocationMap  context, Context context_value) {

            super();
            owner = context;
            this.mContext = context_value;
        }

        @Override
        protected String doInBackground(LatLng... params) {
            Geocoder geocoder = new Geocoder(mContext);
            double latitude = params[0].latitude;
            double longitude = params[0].longitude;
            List<Address> addresses = null;
            String addressText = "";
            try {
                // Requests at most one address for the point. A network or service failure throws
                // IOException, which leaves addresses null.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    owner.addvalue = addresses.get(0).getAddressLine(0) + (addresses.get(0).getAddressLine(1) != null ? " , " + addresses.get(0).getAddressLine(1) : "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // When the maximum address-line index is 0, the first field is empty, which gives
                // ", Locality, Country".
                addressText = String.format("%s, %s, %s", address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0)
                        : "", address.getLocality(), address.getCountryName());
            }
            return addressText;
        }

        @Override
        protected void onPostExecute(String addressText) {
            // If geocoding found nothing, addvalue is still null, and TextView shows null as empty
            // text.
            owner.txt_locationInfo.setText(owner.addvalue);
            /**Update Latest address Value **/
        }
    }

    /**
     * ***Adds a marker at the sender's location and zooms to it**
     */
    public void onMapReady(final GoogleMap googleMap) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        options.title(name);
        googleMap.addMarker(options);
        // Zoom level 6 gives a regional view centred on the marker.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(options.getPosition(), 6));
    }

    /**
     * Location updates are ignored; the map shows only the received point.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because the lock is not reference-counted, this single release frees it, even though
        // onCreate and onResume both acquired it.
        wakeLock.release();
        keyguardLock.reenableKeyguard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        keyguardLock.disableKeyguard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the keyguard when the activity is destroyed.
        keyguardLock.reenableKeyguard();
    }
}
