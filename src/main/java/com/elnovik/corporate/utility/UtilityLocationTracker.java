/*
 * Lets the user choose who to track and how, then sends that tracking request. Targets come from
 * four sources: a server-fetched group list with checkboxes, a typed single ID, two fixed checkbox
 * options, or numbers picked from the phone book or the call log. The request type is picked in a
 * spinner, whose listener sets RequestCode. CL and KOT requests are posted to an encoding web
 * service, and the returned token is opened as a browser page. SL and PML requests hand off to a
 * map screen instead. The picks are held in the static strings total and g and in
 * groupORsingleUser, which the click handlers read, so a request type must be selected before
 * Proceed or Select is pressed.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetterSetter;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.AdminMessageMap;
import com.elnovik.corporate.admin.MAIN.AllAppCarrierList;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NewApi lint is suppressed for the whole activity, so API-level warnings are not reported for any
 * call made inside it.
 */
@SuppressLint("NewApi")
public class UtilityLocationTracker extends Activity {


    /**
     * Both views open the group-member screen with an empty group id and a fixed RequestType
     * value.
     */
    private TextView whomeIcanTrakMe, whomeTrackMe;

    ConnectionCheck connection;
    /**
     * Set to this activity during field initialisation; dialogs and the contact query use it.
     */
    Context context = UtilityLocationTracker.this;

    /**
     * Parallel lists built by GettingTheGroupList: element i of UserId is the GroupId of the row
     * whose name is element i of UserGroup. ListItemClickedPressed relies on this order matching
     * the adapter positions.
     */
    ArrayList UserGroup, UserId;
    ImageView TrackingView;
    TextView Header, throughPhoneBook, throughCallList;
    TextView type_value;
    CheckBox chck_whom_I, chck_who_track_me;
    UserDatabase database;

    Spinner spinner_Request, spinner_with_request;
    /**
     * Value is the label text of the last spinner selection. RequestCode is set to CL, KOT, SL or
     * PML by SpinnerValue and stays null until the spinner reports a selection.
     */
    String Value, RequestCode;
    /**
     * GetterSetter rows that back CustomListAdapter; the list is replaced on every group fetch.
     */
    List GroupValue;
    GetterSetter value;
    /**
     * After the fetch loop this holds the id of the last row only, which is what the NoRecord
     * check compares.
     */
    String GroupId;
    /**
     * total is the comma-separated list of target IDs or phone numbers, sent as GroupID or copied
     * to AllAppCarrierList.total. g is the hyphen-joined names of the ticked groups, and it is
     * empty when no group is ticked. RequestToProceed uses whether g is empty to tell group picks
     * apart. Both are static, so they outlive this instance; onCreate resets them.
     */
    public static String total = "", g = "";
    /**
     * "U" for a typed single ID and "G" for every other kind of pick; invokeWS uses it to choose
     * which page to open.
     */
    String groupORsingleUser = "";

    SparseBooleanArray sparseArray;
    Button Proceed, Cancel;
    private String str = "";
    /**
     * Select-all state shared by both phone pick dialogs and kept from one dialog to the next.
     */
    boolean listboolean = false;
    public static String Value2 = "";

    ListView listView;
    ListView trackingList;
    LatLongAndLscCellId longAndLscCellId;
    /**
     * dialog holds the phone book or call log pick list; dialod holds the request-type dialog,
     * which sentValue cancels if it exists.
     */
    Dialog dialog, dialod;
    EditText name, SingleId;
    CustomListAdapter dataAdapter;
    CustomDialogClass progressDialog1;
    Button options;

    /**
     * Checks whether the app with the given package name is installed on the device
     */
    final boolean appInstalledOrNot(String uri) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is the only path that yields false.
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Stores the request code under the key TrackerType in the private preferences file TRACKER.
     * commit writes synchronously, so the value is on disk before the caller continues.
     */
    final void setFeatureName(String name) {
        SharedPreferences setFeature = getApplicationContext()
                .getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setFeature.edit();
        editor.putString("TrackerType", name);
        editor.commit();
    }


    /**
     * Reads every phone contact on a one-off single-thread executor, then builds the multi-choice
     * dialog on the UI thread.
     */
    final void showContactList() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {

            @Override
            public void run() {
                ContentResolver cr = context.getContentResolver();
                // Rows are phone entries sorted by display name, so a contact with two numbers
                // appears twice.
                final Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
                final ArrayList usrNameAndNumber = new ArrayList();
                final ArrayList number = new ArrayList();
                while (phones.moveToNext()) {
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));


                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // The visible label keeps the raw number while the number list keeps a cleaned
                    // copy; both lists grow together, so list row i maps to number.get(i).
                    usrNameAndNumber.add(name + "\n\t" + phoneNumber);
                    // Non-digits are stripped and only the last ten digits are kept, e.g. "+91
                    // 98765-43210" becomes "919876543210" and then "9876543210".
                    phoneNumber = phoneNumber.replaceAll("\\D", "");
                    if (phoneNumber.length() > 10) {
                        phoneNumber = phoneNumber.substring(phoneNumber.length() - 10, phoneNumber.length());
                    }
                    number.add(phoneNumber);
                }
                phones.close();
                // The cursor work stays on the executor thread; views and dialogs are created here
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {

                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialerlist);
                        dialog.setTitle(getResources().getString(R.string.phonebook));
                        listView = (ListView) dialog.findViewById(R.id.listView2);
                        final Button options = (Button) dialog.findViewById(R.id.options);
                        Button done = (Button) dialog.findViewById(R.id.Done);
                        final ArrayAdapter adp = new ArrayAdapter(UtilityLocationTracker.this, android.R.layout.simple_list_item_multiple_choice, usrNameAndNumber);
                        listView.setAdapter(adp);
                        listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
                        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        // getCheckedItemPositions returns the list's live array, so reading it
                        // later in Done sees the choices as they are at that moment.
                        final SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                        done.setText(getResources().getString(R.string.done));
                        options.setText(getResources().getString(R.string.selectall));
                        done.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                // Both branches below append the same way, so every checked number
                                // gets a leading comma. Checking "9876543210" and "1234567890"
                                // builds ",9876543210,1234567890".
                                String numbers = "";
                                int end = number.size();
                                for (int i = 0; i < end; i++) {
                                    if (checkedItemPositions.get(i)) {
                                        String text = (String) number.get(i);
                                        if (numbers == null || numbers == "") {
                                            if (text.length() > 10)
                                                text = text.substring(text.length() - 10, text.length());
                                            numbers = numbers + "," + text;
                                        } else if (numbers != "") {
                                            if (text.length() > 10)
                                                text = text.substring(text.length() - 10, text.length());
                                            numbers = numbers + "," + text;
                                        }
                                    }
                                }
                                dialog.dismiss();
                                // With nothing checked, the dialog just closes and total is left
                                // as it was. Otherwise the leading comma is dropped, the result
                                // replaces total (e.g. "9876543210,1234567890"), and the
                                // request-type dialog opens.
                                if (numbers.length() > 0) {
                                    total = "";
                                    total = numbers.substring(1, numbers.length());
                                    dialogCurrent();
                                }
                            }
                        });
                        options.setOnClickListener(new OnClickListener() {

                            @SuppressWarnings("deprecation")
                            @SuppressLint("NewApi")
                            public void onClick(View v) {
                                // Toggles between checking and unchecking every row, swapping the
                                // button label to match.
                                if (listboolean) {
                                    listboolean = false;
                                    options.setText(getResources().getString(R.string.selectall));
                                    for (int i = 0; i < number.size(); i++) {
                                        listView.setItemChecked(i, false);
                                    }
                                } else {
                                    options.setText(getResources().getString(R.string.dilet));
                                    listboolean = true;
                                    for (int i = 0; i < number.size(); i++) {
                                        listView.setItemChecked(i, true);
                                    }
                                }

                            }

                        });

                        dialog.show();


                    }

                });
            }
        });
        // shutdown lets the submitted task run to completion and stops the executor from taking
        // new tasks.
        executor.shutdown();
    }

    final void showToast(String message) {
        Toast t = Toast.makeText(UtilityLocationTracker.this, message, Toast.LENGTH_SHORT);
        t.show();
    }


    /**
     * Fetches a JSON array from url on a background thread, and each object must carry GroupName
     * and GroupId. The three lists are filled in array order, then the UI thread closes the
     * progress dialog and either reports no records or binds a new CustomListAdapter.
     */
    public void GettingTheGroupList(final String url) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            public void run() {
                try {
                    // The lists are replaced before the request, so a failed parse leaves them
                    // empty or only partly filled.
                    UserGroup = new ArrayList();
                    UserId = new ArrayList();
                    GroupValue = new ArrayList();
                    String jsonstring = new JSONParsing().getJSONStringFromUrl(url);
                    JSONArray creation = new JSONArray(jsonstring);
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < creation.length(); i++) {
                        object = creation.getJSONObject(i);
                        String GroupName = object.getString("GroupName");
                        GroupId = object.getString("GroupId");
                        UserGroup.add(GroupName);
                        UserId.add(GroupId);
                        GetterSetter groupValue = new GetterSetter(GroupId, GroupName, "");
                        GroupValue.add(groupValue);
                    }
                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // progressDialog1 receives show(1) in listUrlHit before the fetch
                                // and show(0) here once it has finished.
                                progressDialog1.show(0);
                                // A reply whose last GroupId is NoRecord, in any letter case, is
                                // treated as having no groups, and the list is left unbound.
                                if (GroupId.equalsIgnoreCase("NoRecord")) {
                                    Toast.makeText(UtilityLocationTracker.this, getResources().getString(R.string.norecord), Toast.LENGTH_SHORT).show();
                                } else {

                                    dataAdapter = new CustomListAdapter(UtilityLocationTracker.this, GroupValue);
                                    trackingList.setAdapter(dataAdapter);
                                    // Captures the list's live checked-position array for the
                                    // newly bound adapter.
                                    sparseArray = trackingList.getCheckedItemPositions();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while posting to the UI thread still calls show(0) and logs
                        // the stack trace.
                        progressDialog1.show(0);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Network or JSON errors end here: the progress dialog gets show(0) and the
                    // list stays as it was.
                    progressDialog1.show(0);
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }


    /**
     * Request-type dialog shown after phone numbers are picked. Its layout reuses the main
     * screen's spinner ids, so the two spinner fields are pointed at the dialog's spinners while
     * it is open, and SpinnerValue then writes RequestCode from the dialog. The dismiss listener
     * puts back the main screen spinners and the earlier RequestCode.
     */
    public void dialogCurrent() {
        dialod = new Dialog(UtilityLocationTracker.this);
        dialod.setTitle(getResources().getString(R.string.graspadminvalue));
        dialod.setContentView(R.layout.dialog_request_spinner);
        dialod.show();
        Button cancel = (Button) dialod.findViewById(R.id.btncancel);
        Button select = (Button) dialod.findViewById(R.id.btnSelect);
        // The main screen's spinners and code are captured before the fields are redirected, so
        // they can be restored.
        final Spinner mainRequest = spinner_Request, mainWithRequest = spinner_with_request;
        final String mainCode = RequestCode;
        spinner_Request = (Spinner) dialod.findViewById(R.id.alldataspinner);
        spinner_with_request = (Spinner) dialod.findViewById(R.id.allcarrierspinner);
        // Dialog.cancel also triggers this listener, so the restore runs whether the dialog is
        // cancelled, dismissed or closed by Select.
        dialod.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                spinner_Request = mainRequest;
                spinner_with_request = mainWithRequest;
                RequestCode = mainCode;
            }
        });
        select.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Phone-book and call-log picks are always sent as a group-type request.
                groupORsingleUser = "G";
                // CL and KOT are posted through sentValue; SL and PML need the map screen and a
                // working location.
                if (RequestCode.equalsIgnoreCase("CL")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("KOT")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("SL") || RequestCode.equalsIgnoreCase("PML")) {
                    try {
                        // The second spinner's label decides Real and Locked by substring. Only
                        // isLocked is passed on, as Option "1" or "0".
                        String withRequest = spinner_with_request.getSelectedItem().toString();
                        boolean isRealTrcaking = false;
                        if (withRequest.contains("Real")) {
                            isRealTrcaking = true;
                        }

                        boolean isLocked = false;
                        if (withRequest.contains("Locked")) {
                            isLocked = true;
                        }

                        setFeatureName(RequestCode);
                        // The map flow starts only if the com.google.android.gms package is
                        // installed; otherwise a toast is shown.
                        boolean value = appInstalledOrNot("com.google.android.gms");
                        if (value == true) {
                            GlobalValue.userTracking = true;
                            dialod.cancel();
                            // Values are handed to the map screen through AllAppCarrierList's
                            // static fields, not through the intent.
                            AllAppCarrierList.Value2 = withRequest;
                            AllAppCarrierList.total = total;
                            Intent intent = new Intent(UtilityLocationTracker.this, AdminMessageMap.class);
                            intent.putExtra("PageName", "UtilityLocationTracker");
                            intent.putExtra("Feature", RequestCode);
                            intent.putExtra("TypeofUser", groupORsingleUser);
                            intent.putExtra("Option", String.valueOf((isLocked == true ? 1 : 0)));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.googlemapapplication), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UtilityLocationTracker.this, getResources().getString(R.string.gpsalert), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialod.dismiss();

            }
        });
        // Fills the dialog's request spinner with the same four labels as the main screen.
        // SpinnerValue then sets RequestCode from whichever label is selected.
        List list = new ArrayList();
        list.add(getString(R.string.currentlocation));
        list.add(getString(R.string.keepmetracking));
        list.add(getString(R.string.sharemylocation));
        list.add(getString(R.string.pushme));
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, list);
        spinner_Request.setAdapter(dataAdapter);
        spinner_Request.setOnItemSelectedListener(SpinnerValue);

    }

    /**
     * Reads the call log newest first on the calling thread (the click handler passes it the UI
     * thread's resolver). It then builds the same multi-choice dialog as the contact list.
     */
    public void getAllCallLogs(ContentResolver cr) {

        final ArrayList usrNameAndNumber = new ArrayList();
        Cursor cur = cr.query(Uri.parse("content://call_log/calls"), null, null, null, android.provider.CallLog.Calls.DATE + " DESC");
        final ArrayList number = new ArrayList();
        Log.i("Cursor", "Cursor is " + cur);
        while (cur.moveToNext()) {
            String phoneNumber = cur.getString(cur.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
            String name = cur.getString(cur.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME));
            // Numbers are stored raw here and are shortened only when Done is pressed.
            number.add(phoneNumber);
            // Calls with no cached contact name are labelled UnKnown.
            if (name == null) {
                name = "UnKnown";
            }

            usrNameAndNumber.add(name + "\n\t" + phoneNumber);
        }
        cur.close();
        runOnUiThread(new Runnable() {
            public void run() {

                dialog = new Dialog(context);

                // The dialog title depends on GlobalValue.GlobalLang being "hi".
                if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                    dialog.setTitle(getResources().getString(R.string.selectedletdose));
                } else {
                    dialog.setTitle(getResources().getString(R.string.phonebook));
                }
                dialog.setContentView(R.layout.dialerlist);
                final ListView listView = (ListView) dialog.findViewById(R.id.listView2);
                Button done = (Button) dialog.findViewById(R.id.Done);
                // The select-all button is stored in the field here, whereas the contact dialog
                // uses a local variable.
                options = (Button) dialog.findViewById(R.id.options);
                listView.setAdapter(new ArrayAdapter(UtilityLocationTracker.this, android.R.layout.simple_list_item_multiple_choice, usrNameAndNumber));
                listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                final SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                done.setText(getResources().getString(R.string.done));
                options.setText(getResources().getString(R.string.selectall));
                options.setOnClickListener(new OnClickListener() {

                    @SuppressWarnings("deprecation")
                    @SuppressLint("NewApi")
                    public void onClick(View v) {
                        if (listboolean) {
                            options.setText(getResources().getString(R.string.selectall));
                            listboolean = false;
                            for (int i = 0; i < usrNameAndNumber.size(); i++) {
                                listView.setItemChecked(i, false);
                            }
                        } else {
                            options.setText(getResources().getString(R.string.dilet));
                            listboolean = true;
                            for (int i = 0; i < usrNameAndNumber.size(); i++) {
                                listView.setItemChecked(i, true);
                            }
                        }

                    }

                });
                done.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Same comma build as the contact dialog, but the numbers keep any
                        // non-digits. Only the last ten characters are kept, e.g. "+919876543210"
                        // becomes "9876543210".
                        String numbers = "";
                        int end = usrNameAndNumber.size();
                        for (int i = 0; i < end; i++) {
                            if (checkedItemPositions.get(i)) {
                                String text = (String) number.get(i);
                                if (numbers == null || numbers == "") {
                                    if (text.length() > 10) {
                                        text = text.substring(text.length() - 10, text.length());
                                    }
                                    numbers = numbers + "," + text;
                                } else if (numbers != "") {
                                    if (text.length() > 10) {
                                        text = text.substring(text.length() - 10, text.length());
                                    }
                                    numbers = numbers + "," + text;
                                }
                            }
                        }

                        dialog.dismiss();
                        // An empty pick just closes the dialog; otherwise the leading comma is
                        // dropped into total and the request-type dialog opens.
                        if (numbers.length() > 0) {
                            total = "";
                            total = numbers.substring(1, numbers.length());
                            dialogCurrent();
                        }


                    }

                });

                dialog.show();


            }

        });
    }

    /**
     * Shows group rows with a checkbox each. Tick state lives in itemChecked, indexed by position,
     * so it survives row recycling. Selectedid and SelectedLabel keep the ticked ids and names in
     * tick order, and every toggle rebuilds the static total and g from them.
     */
    public class CustomListAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater;
        private List movieItems;
        List<String> Selectedid = new ArrayList<String>();
        List<String> SelectedLabel = new ArrayList<String>();
        String group;
        boolean[] itemChecked;

        public CustomListAdapter() {
            super();
        }

        public CustomListAdapter(Activity activity, List movieItems) {
            super();
            this.activity = activity;
            this.movieItems = movieItems;
            // The array is sized once from the list, so the list must not grow after the adapter
            // is built.
            itemChecked = new boolean[movieItems.size()];
        }

        @Override
        public int getCount() {
            return movieItems.size();
        }

        @Override
        public Object getItem(int position) {
            return movieItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The inflater is fetched from the activity on the first getView call and reused
            // afterwards.
            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder holder;
            // New rows are inflated and their views cached in a ViewHolder tag; recycled rows
            // reuse that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.multilineadapterview, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.title);
                holder.checkbox = (CheckBox) convertView.findViewById(R.id.check);
                holder.content = (TextView) convertView.findViewById(R.id.textSub);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final GetterSetter value = (GetterSetter) movieItems.get(position);


            // Recycled views keep the last row's checkbox state, so it is reset from itemChecked
            // on every bind.
            if (itemChecked[position])
                holder.checkbox.setChecked(true);
            else
                holder.checkbox.setChecked(false);

            // The listener is replaced on each bind. It reads the row's GetterSetter from the
            // checkbox tag, which is set before the view is returned.
            holder.checkbox.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Ticking a group clears and locks the single-ID field. Unticking unlocks it
                    // even while other groups are still ticked.
                    SingleId.setText("");
                    GetterSetter settervalue = (GetterSetter) v.getTag();
                    String IDS = settervalue.getid();
                    if (((CheckBox) v).isChecked()) {
                        SingleId.setFocusable(false);
                        SingleId.setFocusableInTouchMode(false);
                        itemChecked[position] = true;
                        Selectedid.add(IDS);
                        SelectedLabel.add(settervalue.getName());
                    } else {
                        SingleId.setFocusable(true);
                        SingleId.setFocusableInTouchMode(true);
                        itemChecked[position] = false;
                        // remove(Object) drops only the first equal entry, so a group ticked and
                        // unticked leaves the other entries in order.
                        Selectedid.remove(IDS);
                        SelectedLabel.remove(settervalue.getName());
                    }
                    // Example: labels [Sales, Field Team] give "Sales, Field Team", then "Sales-
                    // Field Team", then "Sales-FieldTeam" once spaces are removed.
                    g = SelectedLabel.toString();
                    g = g.replace("[", "");
                    g = g.replace("]", "");
                    g = g.replace(",", "-");
                    g = g.replace(" ", "");

                    // Example: ids [12, 15] give "12, 15" and then "12,15".
                    total = Selectedid.toString();
                    total = total.replace("[", "");
                    total = total.replace("]", "");
                    total = total.replace(",", ",");
                    total = total.replace(" ", "");

                }
            });

            holder.content.setText(value.getName());
            holder.checkbox.setTag(value);
            return convertView;
        }

        public class ViewHolder {
            public TextView text, content;
            public CheckBox checkbox;
        }

    }

    /**
     * Opens the member screen for the tapped group. getItemId returns the position, so it indexes
     * UserId, which matches the adapter order.
     */
    AdapterView.OnItemClickListener ListItemClickedPressed = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapter, View view, final int position,
                                long arg) {

            if (connection.checkConnection()) {
                Intent intent = new Intent(UtilityLocationTracker.this, UserNameInGroup.class);
                int app = (int) trackingList.getItemIdAtPosition(position);
                String groupid = (String) UserId.get(app);
                intent.putExtra("Groupid", "" + groupid.toString());
                intent.putExtra("RequestType", "");
                startActivity(intent);
            } else {
                showToast(getResources().getString(R.string.noserviceavailable));
            }

        }
    };
    /**
     * Maps the selected label to RequestCode, matching either an English literal or the localised
     * string. SL and PML show the second spinner with the Real and Locked options, while KOT and
     * CL hide it. A label that matches none of these leaves RequestCode unchanged.
     */
    AdapterView.OnItemSelectedListener SpinnerValue = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            Object item1 = spinner_Request.getItemAtPosition(arg2);
            Value = item1.toString();

            if (Value.equalsIgnoreCase("Share Location") || Value.equalsIgnoreCase(getString(R.string.sharemylocation))) {
                RequestCode = "SL";
                List list = new ArrayList();
                list.add(getString(R.string.Real));
                list.add(getString(R.string.Locked));

                spinner_with_request.setVisibility(View.VISIBLE);
                ArrayAdapter dataAdapter = new ArrayAdapter(UtilityLocationTracker.this, R.layout.support_simple_spinner_dropdown_item, list);
                spinner_with_request.setAdapter(dataAdapter);
            } else if (Value.equalsIgnoreCase("Keep Tracking") || Value.equalsIgnoreCase(getString(R.string.keepmetracking))) {
                RequestCode = "KOT";
                spinner_with_request.setVisibility(View.GONE);
            } else if (Value.equalsIgnoreCase("Push My Location") || Value.equalsIgnoreCase(getString(R.string.pushme))) {
                RequestCode = "PML";
                List list = new ArrayList();
                list.add(getString(R.string.Real));
                list.add(getString(R.string.Locked));
                spinner_with_request.setVisibility(View.VISIBLE);
                ArrayAdapter dataAdapter = new ArrayAdapter(UtilityLocationTracker.this, R.layout.support_simple_spinner_dropdown_item, list);
                spinner_with_request.setAdapter(dataAdapter);
            } else if (Value.equalsIgnoreCase("Track Current Location") || Value.equalsIgnoreCase(getString(R.string.currentlocation))) {
                RequestCode = "CL";
                spinner_with_request.setVisibility(View.GONE);
            }
        }

        // Nothing is changed when the selection is cleared, so RequestCode keeps its last value.
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * Requires a connection, then opens the member screen with RequestType "10".
     */
    OnClickListener whomeIcanTrakMeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (connection.checkConnection()) {
                Intent i = new Intent(UtilityLocationTracker.this, UserNameInGroup.class);
                i.putExtra("Groupid", "");
                i.putExtra("RequestType", "10");
                startActivity(i);
            } else {
                showToast(getResources().getString(R.string.noserviceavailable));
            }

        }

    };


    /**
     * Ticking clears and locks the single-ID field; unticking unlocks it even if the other
     * checkbox is still ticked.
     */
    OnClickListener chck_who_track_meClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chck_who_track_me.isChecked()) {
                SingleId.setText("");
                SingleId.setFocusable(false);
                SingleId.setFocusableInTouchMode(false);
            } else {
                SingleId.setFocusable(true);
                SingleId.setFocusableInTouchMode(true);
            }

        }

    };


    /**
     * Same locking rule as chck_who_track_meClickListener, applied to the other checkbox.
     */
    OnClickListener chck_whom_IClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chck_whom_I.isChecked()) {
                SingleId.setText("");
                SingleId.setFocusable(false);
                SingleId.setFocusableInTouchMode(false);
            } else {
                SingleId.setFocusable(true);
                SingleId.setFocusableInTouchMode(true);
            }

        }

    };

    /**
     * Requires a connection, then opens the member screen with RequestType "11".
     */
    OnClickListener whomeTrackMeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (connection.checkConnection()) {
                Intent i = new Intent(UtilityLocationTracker.this, UserNameInGroup.class);
                i.putExtra("Groupid", "");
                i.putExtra("RequestType", "11");
                startActivity(i);
            } else {
                showToast(getResources().getString(R.string.noserviceavailable));
            }

        }

    };
    OnClickListener ThroughPhoneBook = new OnClickListener() {
        @Override
        public void onClick(View v) {

            showContactList();
        }

    };

    /**
     * Shows the progress dialog and builds the group-list query from the current protocol data and
     * the user id. GettingTheGroupList fetches it and calls show(0) when done.
     */
    public void listUrlHit(ListView lv) {
        progressDialog1 = new CustomDialogClass(UtilityLocationTracker.this);
        progressDialog1.show(1);

        String GetGroupAdmin = "http://tracker-portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=34&Mode=1&UPID=" + GlobalValue.User_Id;
        GettingTheGroupList(GetGroupAdmin);
    }

    /**
     * The call log is queried on the UI thread inside this click.
     */
    OnClickListener ThroughCallList = new OnClickListener() {

        @Override
        public void onClick(View v) {
            ContentResolver cr = getContentResolver();
            getAllCallLogs(cr);

        }
    };
    OnClickListener CancelListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();

        }
    };


    /**
     * Builds total and groupORsingleUser from the current picks, then dispatches on RequestCode.
     * With no group, no checkbox and an empty single-ID field, it only shows a toast. With only a
     * typed ID, it sends "U" and that ID.
     */
    OnClickListener RequestToProceed = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (g.equals("") && chck_whom_I.isChecked() == false && chck_who_track_me.isChecked() == false && SingleId.getText().toString().trim().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.userId), Toast.LENGTH_SHORT).show();
            else {
        /**
         *User
         */
                if (g.equals("") && chck_whom_I.isChecked() == false && chck_who_track_me.isChecked() == false) {
                    // Single-user path: total becomes the trimmed typed ID, replacing any earlier
                    // value.
                    groupORsingleUser = "U";
                    total = SingleId.getText().toString().trim();
                }
        /**
         *Group
         */
                else {
                    groupORsingleUser = "G";

                    // No earlier picks: only the checkbox codes are used, e.g. both ticked gives
                    // "101,102".
                    if (total.equals("")) {

                        if (chck_whom_I.isChecked()) {
                            total = "101";
                        }
                        if (chck_who_track_me.isChecked()) {
                            if (total.equals("")) {
                                total = "102";
                            } else {
                                total = total + "," + "102";
                            }
                        }

                    } else if (g.equals("")) {
                        total = "";
                        if (chck_whom_I.isChecked()) {
                            total = "101";
                        }
                        if (chck_who_track_me.isChecked()) {
                            if (total.equals(""))
                                total = "102";
                            else
                                total = total + "," + "102";
                        }
                    } else {
                        total = dataAdapter.Selectedid.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (chck_whom_I.isChecked()) {
                            total = total + "," + "101";
                        }
                        if (chck_who_track_me.isChecked()) {
                            total = total + "," + "102";
                        }
                    }
                }

                // RequestCode must already be set by the spinner; CL and KOT go through sentValue.
                if (RequestCode.equalsIgnoreCase("CL")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("KOT")) {
                    setFeatureName(RequestCode);
                    sentValue();
                } else if (RequestCode.equalsIgnoreCase("SL") || RequestCode.equalsIgnoreCase("PML")) {
                    try {
                        // Here the tracking flag is set before the package check, unlike in
                        // dialogCurrent.
                        GlobalValue.userTracking = true;
                        String withRequest = spinner_with_request.getSelectedItem().toString();
                        boolean isRealTrcaking = false;
                        // Each option is matched either by English substring or by an exact match
                        // with its localised label.
                        if (withRequest.contains("Real")) {
                            isRealTrcaking = true;
                        } else {
                            if (withRequest.equalsIgnoreCase(getString(R.string.Real))) {
                                isRealTrcaking = true;
                            }
                        }

                        boolean isLocked = false;
                        if (withRequest.contains("Locked")) {
                            isLocked = true;
                        } else {
                            if (withRequest.equalsIgnoreCase(getString(R.string.Locked))) {
                                isLocked = true;
                            }
                        }

                        // Same hand-off as in dialogCurrent: static fields on AllAppCarrierList
                        // plus intent extras, with Option "1" when Locked is chosen.
                        setFeatureName(RequestCode);
                        boolean value = appInstalledOrNot("com.google.android.gms");
                        if (value == true) {
                            AllAppCarrierList.Value2 = withRequest;
                            AllAppCarrierList.total = total;
                            Intent intent = new Intent(UtilityLocationTracker.this, AdminMessageMap.class);
                            intent.putExtra("PageName", "UtilityLocationTracker");
                            intent.putExtra("TypeofUser", groupORsingleUser);
                            intent.putExtra("Feature", RequestCode);
                            intent.putExtra("Option", String.valueOf((isLocked == true ? 1 : 0)));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.googlemapapplication), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UtilityLocationTracker.this, getResources().getString(R.string.gpsalert), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    };


    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    /**
     * Touching the single-ID field rebuilds the group adapter, which clears every group tick and
     * its id list. It also empties g and unticks both checkboxes. Returning false lets the
     * EditText still handle the touch for focus and typing.
     */
    OnTouchListener UserEditSinglePressed = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            dataAdapter = new CustomListAdapter(UtilityLocationTracker.this, GroupValue);
            trackingList.setAdapter(dataAdapter);
            g = "";
            SingleId.setFocusable(true);
            SingleId.setFocusableInTouchMode(true);
            chck_who_track_me.setChecked(false);
            chck_whom_I.setChecked(false);
            return false;
        }
    };


    /**
     * Wires every view and listener, fills the request spinner, resets the static picks, and
     * starts the group fetch.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.deptmodule);
        connection = new ConnectionCheck(UtilityLocationTracker.this);
        TrackingView = (ImageView) findViewById(R.id.imageheader);
        Header = (TextView) findViewById(R.id.textheader);
        Header.setText(getResources().getString(R.string.trackingoptions));
        whomeIcanTrakMe = (TextView) findViewById(R.id.whomeIcanTrakMe);
        whomeTrackMe = (TextView) findViewById(R.id.whomeTrackMe);
        chck_whom_I = (CheckBox) findViewById(R.id.chck_whom_I);
        chck_who_track_me = (CheckBox) findViewById(R.id.chck_who_track_me);
        chck_who_track_me.setOnClickListener(chck_who_track_meClickListener);
        chck_whom_I.setOnClickListener(chck_whom_IClickListener);
        // Location and protocol data are read once here; listUrlHit uses them to build the group
        // query.
        longAndLscCellId = LocationAndTrackerService
                .getCurrentLocationValues();

        // An optional header image is loaded from external storage under the app's id folder, only
        // if the file exists.
        String imageName = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images" + "/contactfinal.jpg";
        File file = new File(imageName);
        boolean exist = file.exists();

        if (exist) {

            BitmapDrawable draw = null;
            Resources res = getResources();
            draw = new BitmapDrawable(res, imageName);
            TrackingView.setBackgroundDrawable(draw);
        }


        database = new UserDatabase(context);
        trackingList = (ListView) findViewById(R.id.trackingList);
        SingleId = (EditText) findViewById(R.id.SingleId);
        throughPhoneBook = (TextView) findViewById(R.id.SelectThroughPhoneBook);
        throughCallList = (TextView) findViewById(R.id.SelectThroughCallList);
        spinner_Request = (Spinner) findViewById(R.id.alldataspinner);
        Proceed = (Button) findViewById(R.id.btnSelect);
        Cancel = (Button) findViewById(R.id.btncancel);

        Proceed.setOnClickListener(RequestToProceed);
        Cancel.setOnClickListener(CancelListener);

        spinner_with_request = (Spinner) findViewById(R.id.allcarrierspinner);
        // Same four labels as dialogCurrent; SpinnerValue sets RequestCode from the selection.
        List list = new ArrayList();
        list.add(getString(R.string.currentlocation));
        list.add(getString(R.string.keepmetracking));
        list.add(getString(R.string.sharemylocation));
        list.add(getString(R.string.pushme));
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, list);
        spinner_Request.setAdapter(dataAdapter);
        spinner_Request.setOnItemSelectedListener(SpinnerValue);

        throughPhoneBook.setOnClickListener(ThroughPhoneBook);
        throughCallList.setOnClickListener(ThroughCallList);
        trackingList.setOnItemClickListener(ListItemClickedPressed);
        trackingList.getOnItemSelectedListener();
        SingleId.setOnTouchListener(UserEditSinglePressed);
        whomeIcanTrakMe.setOnClickListener(whomeIcanTrakMeListener);
        whomeTrackMe.setOnClickListener(whomeTrackMeListener);
        // total and g are static and may still hold picks from an earlier instance.
        total = "";
        g = "";
        // The fetch starts last, after trackingList and the progress dialog's callers are ready.
        listUrlHit(trackingList);

    }

    public void selectedIdoFUserGroup() {
        int end = UserId.size();
        String ids = "";
        for (int i = 0; i < end; i++) {
            if (sparseArray.get(i)) {
                String componentID = (String) UserId.get(i);
                if (ids == null || ids == "") {
                    ids = "" + componentID;
                } else {
                    ids = componentID + "," + ids;
                }

            }
        }
    }


    /**
     * Cancels the request dialog if it exists, then posts one _FK pair whose value is a
     * query-style string. The frequency is N20 for CL and N21 otherwise. Latitude and Longitude
     * are empty and IsLocked is 0.
     */
    public void sentValue() {
        if (dialod != null)
            dialod.cancel();
        String frequency = RequestCode.equals("CL") ? "N20" : "N21";
        List<BasicNameValuePair> value = new ArrayList<BasicNameValuePair>(2);
        value.add(new BasicNameValuePair("_FK", "AppID=" + GlobalValue.AppId + "&UPID="
                + GlobalValue.User_Id + "&Traking_Frequency=" + frequency + "&Source=App" + "" + "&TypeofTracking=" + RequestCode + "" + "&TypeofUser=" + groupORsingleUser + "&GroupID=" + total
                + "&Latitude=" + "" + "&Longitude=" + "" + "&Content=&IsLocked=0"));

        invokeWS(value);

    }


    /**
     * Posts the pairs to the encoder service off the UI thread, with progressUser getting show(1)
     * before and show(0) after. A null result stops there. Otherwise the result is passed as _FK
     * to TrackingUTU.aspx for "U" or to Tracking.aspx for any other value, under
     * Constant.pratinidhi.
     */
    public void invokeWS(final List nameValuePairs) {


        final CustomDialogClass progressUser = new CustomDialogClass(UtilityLocationTracker.this);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return PostUrlConnection.makePostRequest("http://encoder-service.example/WebServices/UrlEncoder.asmx/SetUrlReq", nameValuePairs);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                progressUser.show(0);
                if (result != null) {
                    if (groupORsingleUser.equalsIgnoreCase("U")) {

                        // The tracking flag is set only on the single-user path.
                        GlobalValue.userTracking = true;

                        String userUrl = Constant.pratinidhi + "TrackingUTU.aspx?_FK=" + result;
                        new BrowserPageOpen(UtilityLocationTracker.this).openSpecificUrl(userUrl);
                    } else {
                        String adminUrl = Constant.pratinidhi + "Tracking.aspx?_FK=" + result;
                        new BrowserPageOpen(UtilityLocationTracker.this).openSpecificUrl(adminUrl);
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressUser.show(1);
            }
        }.execute();
    }
}
