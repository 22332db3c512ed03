/*
 * Loads the users of a group from a web service and shows them in a multiple-choice list, then
 * asks in a dialog which tracking request to send to the checked users. onCreate reads the group
 * id and request type from the intent and calls listUrlHit, which builds the URL and passes it to
 * GettingTheGroupList; that method parses the JSON off the main thread and fills the list on the
 * UI thread. The OK button gathers the checked users' ids into the static UserGroupId and opens
 * the dialog. Its first spinner sets RequestCode and refills the second spinner. Submit then
 * either opens a tracking web page (CL, KOT) or starts the map screen (SL, PML).
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.OpenWebPageinWebView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.AdminMessageMap;
import com.elnovik.corporate.admin.MAIN.AllAppCarrierList;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserNameInGroup extends Activity {

    private Button btn_ok,btn_cancel;
    LatLongAndLscCellId longAndLscCellId;
    String GroupId;
    ListView UserNameGroup;
    /**
     * Checked positions of the user list, taken once the adapter is set; null until the list has
     * loaded.
     */
    SparseBooleanArray sparseArray;
    /**
     * Parallel lists built from the same JSON objects, so a checked list position i maps to the id
     * at index i of UserId.
     */
    ArrayList UserName,UserId;
    ProgressDialog progressUser;
    /**
     * Comma-separated ids of the checked users, rebuilt on each OK press; being static it is
     * shared by every instance of this activity.
     */
    static String UserGroupId="";
    /**
     * Both come from intent extras; RequestType chooses between the Mode=9 and Mode=10 list URLs.
     */
    private String GroupID,RequestType = "";
    Dialog dialod;
    Spinner spinner_Request,spinner_with_request;
    /**
     * Value is the label picked in the first dialog spinner, and RequestCode is the short code
     * derived from it: SL, KOT, PML or CL.
     */
    String Value, RequestCode;

    /**
     * The selection is rebuilt before the check, so an empty id string means no user is checked or
     * the list never loaded.
     */
    View.OnClickListener btn_okClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            selectedIdoFUserGroup();
            if (UserGroupId.equals("")) {
                Toast.makeText(UserNameInGroup.this, getResources().getString(R.string.selectuser), Toast.LENGTH_SHORT).show();
            } else {
                dialogCurrent();
            }
        }
    };
    View.OnClickListener btn_cancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

    /**
     * Maps the chosen label, ignoring case, to RequestCode and refills the second spinner with
     * that request's options. For example, "Push My Location" gives PML with "My Real Location"
     * and "My Locked Location", while both tracking requests get a single "N/A". Any other label
     * leaves RequestCode and the second spinner unchanged.
     */
    AdapterView.OnItemSelectedListener SpinnerValue = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            Value = spinner_Request.getItemAtPosition(position).toString();
            Log.i("Value Of Item..", "Value=================>" + Value);
            if (Value.equalsIgnoreCase("Share Location")) {
                RequestCode = "SL";
                ArrayList RequesttheCurrentLocation = new ArrayList<>();
                RequesttheCurrentLocation.add("With My Real Location");
                RequesttheCurrentLocation.add("With My Locked Location");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(UserNameInGroup.this, R.layout.spinner_text_item, RequesttheCurrentLocation);
                spinner_with_request.setAdapter(adapter);
            } else if (Value.equalsIgnoreCase("Keep Tracking")) {
                RequestCode = "KOT";
                ArrayList RequesttheCurrentLocation = new ArrayList<>();
                RequesttheCurrentLocation.add("N/A");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(UserNameInGroup.this, R.layout.spinner_text_item, RequesttheCurrentLocation);
                spinner_with_request.setAdapter(adapter);
            } else if (Value.equalsIgnoreCase("Push My Location")) {
                RequestCode = "PML";
                ArrayList RequesttheCurrentLocation = new ArrayList<>();
                RequesttheCurrentLocation.add("My Real Location");
                RequesttheCurrentLocation.add("My Locked Location");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(UserNameInGroup.this, R.layout.spinner_text_item, RequesttheCurrentLocation);
                spinner_with_request.setAdapter(adapter);
            } else if (Value.equalsIgnoreCase("Track Current Location")) {
                RequestCode = "CL";
                ArrayList RequesttheCurrentLocation = new ArrayList<>();
                RequesttheCurrentLocation.add("N/A");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(UserNameInGroup.this, R.layout.spinner_text_item, RequesttheCurrentLocation);
                spinner_with_request.setAdapter(adapter);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
     * exception becomes the false result.
     */
    final boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Saves the request code under "TrackerType" in the private "TRACKER" preferences; commit
     * writes synchronously before returning.
     */
    final void setFeatureName(String Tracker) {
        SharedPreferences shared = getApplicationContext().getSharedPreferences("TRACKER", MODE_PRIVATE);
        SharedPreferences.Editor editors = shared.edit();
        editors.putString("TrackerType", Tracker);
        editors.commit();
    }

    /**
     * Runs on a single-thread executor; calling shutdown right after submit still lets the queued
     * task finish before the thread ends. Both lists are replaced before parsing, and each array
     * element must carry "UserName" and "RecUPID".
     */
    public void GettingTheGroupList(final String url) {
        ExecutorService scheduler = Executors.newSingleThreadExecutor();
        scheduler.submit(new Runnable() {
            public void run() {
                try {
                    UserName = new ArrayList();
                    UserId = new ArrayList();
                    String result = new JSONParsing().getJSONStringFromUrl(url);
                    final JSONArray array = new JSONArray(result);
                    JSONObject jobject;
                    jobject = new JSONObject();
                    String id = "";
                    for (int i = 0; i < array.length(); i++) {
                        jobject = array.getJSONObject(i);
                        String Name = jobject.getString("UserName");
                        id = jobject.getString("RecUPID");
                        UserName.add(Name);
                        UserId.add(id);
                    }
                    // Only the id of the last element is kept here. If it reads "No Record" or
                    // "NoRecord" (trimmed, any case), the screen shows a toast and closes. An
                    // empty array leaves it as "" and shows an empty list.
                    final String finalId = id;
                    try{
                        // Views may only be touched on the main thread, so the progress dialog and
                        // list are updated here.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressUser.dismiss();
                                if (finalId.trim().equalsIgnoreCase("No Record") || finalId.trim().equalsIgnoreCase("NoRecord")){
                                    Toast.makeText(UserNameInGroup.this,
                                            getResources().getString(R.string.no_users_found), Toast.LENGTH_SHORT).show();
                                    finish();
                                }else{
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(UserNameInGroup.this, android.R.layout.simple_list_item_multiple_choice, UserName);
                                    UserNameGroup.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                    UserNameGroup.setAdapter(adapter);
                                    // Read after setChoiceMode, because the list returns no
                                    // checked-state array while its choice mode is none.
                                    sparseArray = UserNameGroup.getCheckedItemPositions();
                                }
                            }
                        });
                    }catch (Exception ex){
                        progressUser.dismiss();
                        ex.printStackTrace();
                    }
                } catch(Exception e){
                    progressUser.dismiss();
                    e.printStackTrace();
                }
            }
        });
        scheduler.shutdown();
    }

    /**
     * Builds a new dialog on each call and rebinds the spinner fields to it, so SpinnerValue and
     * the submit handler work on this dialog's spinners. The first spinner's adapter and listener
     * are set last, after its views are found.
     */
    public void dialogCurrent() {
        dialod = new Dialog(this);
        dialod.setTitle(getResources().getString(R.string.want));
        dialod.setContentView(R.layout.utilitytracking_type_group);
        dialod.show();
        Button btnCancel = (Button) dialod.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) dialod.findViewById(R.id.btnSubmit);
        spinner_Request = (Spinner) dialod.findViewById(R.id.spinner_request_for_tracker);
        spinner_with_request = (Spinner) dialod.findViewById(R.id.spinner_with_request);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // CL and KOT both store the code and open the tracking page through sentValue,
                // while SL and PML go to the map screen below.
                if (RequestCode.equalsIgnoreCase("CL")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("KOT")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("SL")|| RequestCode.equalsIgnoreCase("PML")) {
                    try {
                        // Option is 0 for a real location and 1 for a locked one. For example,
                        // "With My Locked Location" contains "Locked" and gives 1. If the selected
                        // item is missing, the resulting exception is caught and the user is asked
                        // to pick an option.
                        int Real = 0;
                        String Value_now = spinner_with_request.getSelectedItem().toString();
                        if (Value_now.contains("Real"))
                            Real = 0;
                        if (Value_now.contains("Locked"))
                            Real = 1;
                        setFeatureName(RequestCode);
                        // The map screen needs the Google Play services package, so without it
                        // only a toast is shown.
                        if (appInstalledOrNot("com.google.android.gms")) {
                            // The chosen option text and the user ids travel through static fields
                            // of AllAppCarrierList, and the rest go as intent extras.
                            AllAppCarrierList.Value2 = Value_now;
                            AllAppCarrierList.total = UserGroupId;
                            Intent sentvalue = new Intent(UserNameInGroup.this, AdminMessageMap.class);
                            sentvalue.putExtra("PageName", "UserNameInGroup");
                            sentvalue.putExtra("TypeofUser", "G");
                            sentvalue.putExtra("Feature", RequestCode);
                            Log.d("Real", String.valueOf(Real));
                            sentvalue.putExtra("Option", String.valueOf(Real));
                            startActivity(sentvalue);
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.GMS_not_avilable), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UserNameInGroup.this, getResources().getString(R.string.pleaseselectoption), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialod.dismiss();
            }
        });

        ArrayList RequestDetailsListener = new ArrayList<>();
        RequestDetailsListener.add("Track Current Location");
        RequestDetailsListener.add("Keep Tracking");
        RequestDetailsListener.add("Share Location");
        RequestDetailsListener.add("Push My Location");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, RequestDetailsListener);
        spinner_Request.setAdapter(adapter);
        spinner_Request.setOnItemSelectedListener(SpinnerValue);
    }

    /**
     * Shows a cancelable progress dialog, which GettingTheGroupList dismisses. An empty
     * RequestType requests Mode=9 with ReqType=0, and any other value requests Mode=10 with that
     * value as ReqType.
     */
    public void listUrlHit() {
        progressUser = ProgressDialog.show(UserNameInGroup.this, getResources().getString(R.string.refresh), getResources().getString(R.string.download_msg));
        progressUser.setCancelable(true);
        String URL = "";
        if (RequestType.equals("")) {
            URL = "http://portal.example/Service.aspx?Requestfor=35&Mode=9&UPID=" + GlobalValue.User_Id + "&RecUPID=" + GroupID + "&ReqType=0";
        } else {
            URL = "http://portal.example/Service.aspx?Requestfor=35&Mode=10&UPID=" + GlobalValue.User_Id + "&RecUPID=" + GroupID + "&ReqType=" + RequestType;
        }
        GettingTheGroupList(URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilityuser_list);
        Intent getvalues = getIntent();
        // Expects the launching intent to carry extras with keys "Groupid" and "RequestType".
        GroupID = getvalues.getExtras().getString("Groupid");
        RequestType = getvalues.getExtras().getString("RequestType");
        // The current location values are read once at creation and kept in longAndLscCellId.
        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        UserNameGroup = (ListView) findViewById(R.id.raj_List);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(btn_okClickListener);
        btn_cancel.setOnClickListener(btn_cancelClickListener);
        listUrlHit();
    }

    /**
     * Finishing here closes this screen whenever it stops, including when the map or web page
     * screen is opened over it.
     */
    protected void onStop() {
        super.onStop();
        finish();
    }


    /**
     * Checks every index of UserId against the checked positions and prepends each match. For
     * example, positions 0 and 2 checked with ids "A" and "C" give "C,A". If the lists haven't
     * loaded, the result stays empty.
     */
    public void selectedIdoFUserGroup() {
        UserGroupId = "";
        if (UserId == null || sparseArray == null) {
            return;
        }

        for (int i = 0; i < UserId.size(); i++) {
            if (sparseArray.get(i)) {
                String user_id = (String) UserId.get(i);
                if (UserGroupId != null && UserGroupId != "") {
                    UserGroupId = user_id + "," + UserGroupId;
                } else {
                    UserGroupId = user_id;
                }
            }
        }
    }

    /**
     * Builds the tracking URL from the app and user ids, the group ids and the request code.
     * Frequency is N20 for CL and N21 for any other code, which here means KOT. Latitude and
     * longitude are sent empty with IsLocked=0, and the URL opens in OpenWebPageinWebView.
     */
    public void sentValue() {

        String TrackngFreequency = "N21";
        if (RequestCode.equals("CL")) {
            TrackngFreequency = "N20";
        }
        String url = "http://portal.example/Tracking.aspx?AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
                + "&Traking_Frequency=" +TrackngFreequency+"&Source=App"
                + "&TypeofTracking=" +RequestCode+ "&TypeofUser=G&GroupID="+UserGroupId+"&Latitude=&Longitude=&Content=&IsLocked=0";
        Log.i("URL ",url);
        Intent sentvalue = new Intent(this, OpenWebPageinWebView.class);
        sentvalue.putExtra("PageName", "UtilityLocationTracker");
        sentvalue.putExtra("PageUrl", url);
        startActivity(sentvalue);

    }
}
