/*
 * Lists the organisations the signed-in user can reach, lets the user pick recipients (checked
 * groups, the all-users entry or one typed user id) and a feature from a menu built from stored
 * page ids, then starts that feature. onCreate fetches the list on a background thread and swaps
 * it into a checkbox ListView; row checks and the all-users box fill the static fields total (ids)
 * and g (names), while the menu listeners set ValueSelect and Value2. The interact button reads
 * those fields to start a call, a notice screen, a map screen or a tracking post through invokeWS.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.ADAPTER.GetterSetter;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.dalvozo.Home;
import com.cyrazo.network.CheckNetworkState;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jivesoftware.smack.Chat;

public class AllAppCarrierList extends Activity {

    private Button btn_back;

    private Button btnIntract;

    public int SOCIALAPPID = 100038;

    ListView listUser;
    /**
     * GetterSetter rows, one per organisation other than All and Blocked; a finished fetch
     * replaces this list rather than adding to it, and every adapter in this class is built from
     * it.
     */
    List movie = new ArrayList();
    /**
     * U for a single typed user, G for checked groups or all users; the interact button sets it
     * before any feature starts, and it is sent as TypeofUser or typeofuser.
     */
    public static String groupORsingleUser = "";
    /**
     * Checked group names joined with hyphens, e.g. Sales(12)-Ops(4); while it is empty and the
     * all-users box is unticked, the interact button treats the send as a single-user send.
     */
    public static String g = "";
    /**
     * Organisation names and ids in the same order as movie, so index i of each list describes the
     * same row; the row click depends on this.
     */
    public static ArrayList orgList, idList;
    public static String ValueOfItem;
    /**
     * Comma-separated recipient ids (checked groups, the typed user id or the All row id), sent as
     * idlist, UserUPID or GroupID.
     */
    public static String total;
    /**
     * Text of the second spinner's current item; only SpinnerValue changes it, so it keeps the old
     * value while that spinner is hidden.
     */
    public static String Value2 = "";
    /**
     * Feature code set from the menu label (VC, AC, IM, SL, CL, KOT, GL, JD, PML); while it is
     * empty, the interact button sets the recipient type and then matches no feature.
     */
    public static String ValueSelect = "";
    String flag;
    String Id;
    Spinner selectmode;
    Spinner edit;
    /**
     * Filled from the row named All: index 0 holds its ID and index 1 its name. Both are read by
     * position, so if the fetch had no such row, the all-users box refuses to tick and the other
     * reads end in their catch blocks.
     */
    public ArrayList<String> alluser_list;
    UserDatabase database;
    EditText edit_User;
    EditText dialogMessage;
    EditText message;
    /**
     * User count of the All row, shown beside the all-users entry.
     */
    String userCount;
    LinearLayout layoutHide;
    CheckBox alluser_check;
    TextView allUserCount;
    LinearLayout Blocked;

    ConnectionCheck check;

    /**
     * Name and id of the row named Blocked, captured during the fetch; internalID is what the
     * Blocked view passes on, and it stays null until that row arrives.
     */
    String OrgName;
    String internalID;
    /**
     * Current list adapter; it is replaced whenever the selection is reset, which also drops its
     * row checks.
     */
    CustomListAdapter dataAdapter;
    TextView alluser;
    String orgID;

    JSONParsing jsonParsing;

    ArrayAdapter orgadapter;

    /**
     * Set to 1 before the blocked-users screen opens and to 0 before a search screen opens.
     */
    public static String blockcode;

    StringBuffer responseText;
    String result;
    String urlResult;
    /**
     * Progress indicator. show(1) is called before a request and show(0) after it; several methods
     * create a new one and replace this reference.
     */
    CustomDialogClass progressDialog1;

    RadioButton firstRadio, secondRadio, thirdRadio;
    RadioGroup radioGroup;
    Locale myLocale;

    Chat chatSender;
    ArrayAdapter adapter1;
    Dialog dialod;
    CheckBox checkValue;
    public static ArrayList alluser_idList;

    /**
     * Used as the Context inside listeners and async tasks.
     */
    Context context = this;
    /**
     * True after a video-call choice and false after an audio one; callSetting and the Start
     * button read it to pick the Video or Audio codes.
     */
    boolean audioVideo=false;

    /**
     * Location snapshot taken once in onCreate; its protocol data is put at the front of the
     * organisation-list request.
     */
    LatLongAndLscCellId longAndLscCellId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
        setContentView(R.layout.vpn_all_carrier);


        database = new UserDatabase(this);
        edit_User = (EditText) findViewById(R.id.edt_user);
        edit = (Spinner) findViewById(R.id.edit);
        check= new ConnectionCheck(this);
        btn_back = (Button) findViewById(R.id.backvpn);
        listUser = (ListView) findViewById(R.id.lst_all_carrier);
        btnIntract = (Button) findViewById(R.id.btninteract);
        layoutHide = (LinearLayout) findViewById(R.id.allCarrierCount);
        Blocked = (LinearLayout) findViewById(R.id.Blockview);

        btnIntract.setOnClickListener(btnInteractPressed);
        selectmode = (Spinner) findViewById(R.id.selectmode);
        btn_back.setOnClickListener(BackPressed);
        edit.setOnItemSelectedListener(SpinnerValue);
        alluser_list = new ArrayList<>();
        alluser_check = (CheckBox) findViewById(R.id.all_user_check);
        allUserCount = (TextView) findViewById(R.id.allUserCount);
        alluser = (TextView) findViewById(R.id.alluser);


        // Touching the user field switches to single-user mode: a fresh adapter clears every row
        // check and the selected ids it held, the all-users box is cleared, and total and g are
        // emptied. Returning false lets the EditText still handle the touch itself.
        edit_User.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                edit_User.setFocusableInTouchMode(true);
                edit_User.setClickable(true);
                edit_User.setCursorVisible(true);
                listUser.setAdapter(null);
                alluser_check.setChecked(false);
                dataAdapter = new CustomListAdapter(AllAppCarrierList.this, movie);
                listUser.setAdapter(dataAdapter);
                total = "";
                g = "";
                // getCurrentFocus can return null here; any exception while showing the keyboard
                // is only printed.
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInputFromInputMethod(
                            getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        Blocked.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the blocked-users detail with the Blocked row's id, which is null if the
                // fetch has not finished or returned no Blocked row.
                if (new ConnectionCheck(AllAppCarrierList.this).checkConnection() == true) {

                    blockcode = "1";
                    Intent intent = new Intent(AllAppCarrierList.this, AppUserDetail.class);
                    intent.putExtra("idvalue", internalID);
                    intent.putExtra("BlockedValue", "True");
                    intent.putExtra("Name", getResources().getString(R.string.blockuser));
                    startActivity(intent);
                } else {
                    Toast.makeText(AllAppCarrierList.this, getResources().getString(R.string.network_warning), Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Ticking is refused while the All row is not loaded. Otherwise a fresh adapter resets the
        // row checks, g is cleared, total becomes the All row's id and the typed user is cleared.
        // Unticking runs the same code, so total still holds that id.
        alluser_check.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (alluser_list.isEmpty()) {
                    alluser_check.setChecked(false);
                    return;
                }
                dataAdapter = new CustomListAdapter(AllAppCarrierList.this, movie);
                listUser.setAdapter(dataAdapter);
                layoutHide.setVisibility(View.VISIBLE);
                g = "";
                total = alluser_list.get(0);
                edit_User.setText("");
            }
        });
        // Tapping the All label opens the search screen for the All row's id; with an empty list
        // the get throws inside the try and is only printed.
        alluser.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ConnectionCheck.isNetworkAvailable(AllAppCarrierList.this)) {
                    try {
                        blockcode = "0";

                        String idvalue = alluser_list.get(0);
                        Intent intent = new Intent(AllAppCarrierList.this, SearchAll.class);
                        intent.putExtra("idvalue", idvalue);
                        intent.putExtra("BlockedValue", "False");
                        intent.putExtra("Name", "All");

                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    message(getResources().getString(R.string.network_warning));
                }
            }
        });

        // Menu labels in the order of the page ids returned by the database; page names without a
        // matching case are skipped.
        ArrayList HomeListFirst = new ArrayList<>();

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("UserStatus", MODE_PRIVATE);
        // The default is the key name itself, so a missing status never equals 2 and the full menu
        // is built.
        String status = preferences.getString("UserBlockStatusCode", "UserBlockStatusCode");

        // Status 2 builds the same menu without the entries for page names 18 and 19.
        if (status.equals("2")) {

            ArrayList<String> pageId = database.getFirstPanelLayerID("3");
            for (int i = 0; i < pageId.size(); i++) {
                String pageName = database.getPageNameFirstLayer(pageId.get(i));

                if (pageName.equalsIgnoreCase("20")) {
                    HomeListFirst.add(getString(R.string.notify_janta_darbar));
                } else if (pageName.equalsIgnoreCase("21")) {
                    HomeListFirst.add(getString(R.string.send_message));
                } else if (pageName.equalsIgnoreCase("22")) {
                    HomeListFirst.add(getString(R.string.track_current_location));
                } else if (pageName.equalsIgnoreCase("23")) {
                    HomeListFirst.add(getString(R.string.keep_tracking));
                } else if (pageName.equalsIgnoreCase("24")) {
                    HomeListFirst.add(getString(R.string.share_location));
                } else if (pageName.equalsIgnoreCase("25")) {
                    HomeListFirst.add(getString(R.string.share_grp_loc));
                } else if (pageName.equalsIgnoreCase("75")) {
                    HomeListFirst.add(getString(R.string.push_my_location));
                }
            }
        } else {
            ArrayList<String> pageId = database.getFirstPanelLayerID("3");
            for (int i = 0; i < pageId.size(); i++) {
                String pageName = database.getPageNameFirstLayer(pageId.get(i));

                if (pageName.equalsIgnoreCase("18")) {
                    HomeListFirst.add(getString(R.string.janta_tv_darbar));
                } else if (pageName.equalsIgnoreCase("19")) {
                    HomeListFirst.add(getString(R.string.janta_redio_darbar));
                } else if (pageName.equalsIgnoreCase("20")) {
                    HomeListFirst.add(getString(R.string.notify_janta_darbar));
                } else if (pageName.equalsIgnoreCase("21")) {
                    HomeListFirst.add(getString(R.string.send_message));
                } else if (pageName.equalsIgnoreCase("22")) {
                    HomeListFirst.add(getString(R.string.track_current_location));
                } else if (pageName.equalsIgnoreCase("23")) {
                    HomeListFirst.add(getString(R.string.keep_tracking));
                } else if (pageName.equalsIgnoreCase("24")) {
                    HomeListFirst.add(getString(R.string.share_location));
                } else if (pageName.equalsIgnoreCase("25")) {
                    HomeListFirst.add(getString(R.string.share_grp_loc));
                } else if (pageName.equalsIgnoreCase("75")) {
                    HomeListFirst.add(getString(R.string.push_my_location));
                }
            }
        }

        // The listener is attached after the adapter; ChoiceListOpen turns each chosen label into
        // ValueSelect.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.list_menu, HomeListFirst);
        selectmode.setAdapter(adapter);
        selectmode.setOnItemSelectedListener(ChoiceListOpen);

        // A row tap opens the search screen for that organisation unless its user count is 0.
        // getItemIdAtPosition returns the position (see getItemId), which indexes orgList and
        // idList in step with movie; e.g. tapping the third row sends idList.get(2) as idvalue and
        // orgList.get(2) as Name.
        listUser.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long number) {
                if (ConnectionCheck.isNetworkAvailable(AllAppCarrierList.this)) {
                    try {
                        if (!((GetterSetter) movie.get(position)).getUserCount().equals("0")) {
                            blockcode = "0";
                            int i = (int) listUser.getItemIdAtPosition(position);


                            String idvalue = orgList.get(i).toString();
                            String searchID = idList.get(i).toString();

                            Intent intent = new Intent(AllAppCarrierList.this, SearchAll.class);
                            intent.putExtra("idvalue", searchID);
                            intent.putExtra("BlockedValue", "False");
                            intent.putExtra("Name", idvalue);

                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    message(getResources().getString(R.string.network_warning));
                }
            }
        });
        // Methods to get All Carrier
        if (check.checkConnection() == true) {

            // Without a connection nothing is fetched and the list stays empty. The progress shown
            // here stays up until urlOrg applies the result or fails, and the user id is
            // URL-encoded because it goes into the query string.
            progressDialog1 = new CustomDialogClass(AllAppCarrierList.this);
            progressDialog1.show(1);
            try {
                String userID = URLEncoder.encode(GlobalValue.User_Id, "UTF-8");
                // Request 21 with Mode 1 returns the organisation rows that urlOrg reads; AppID is
                // added without encoding.
                String surl = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID=" + userID + "&Mode=1";
                urlOrg(surl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Main action. It first settles the recipients, then dispatches on ValueSelect; any exception
     * inside, including a missing All row when groups are used, ends in the generic error toast.
     */
    View.OnClickListener btnInteractPressed = new OnClickListener() {
        public void onClick(View arg0) {

            if (ConnectionCheck.isNetworkAvailable(AllAppCarrierList.this)) {
                try {
                    // Cleared on every press, whichever feature follows.
                    GlobalValue.userTracking=false;
                    // Nothing to send: no group names, all-users unticked and no typed id.
                    if ("".equals(g) && alluser_check.isChecked()==false && edit_User.getText().toString().trim().equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.all_user_checked), Toast.LENGTH_SHORT).show();
                    } else {
                        // Single-user case: total becomes the typed id; e.g. typing 4512 sends
                        // total 4512 with type U.
                        if ("".equals(g) && alluser_check.isChecked()==false) {
                            Log.d("g", g + "      " + "groupORsingleUser    " + groupORsingleUser);

                            Log.d("Total", total);
                            groupORsingleUser = "U";
                            total = edit_User.getText().toString().trim();

                        } else {
                            // Group or all-users case: g is overwritten with the All row's name
                            // from alluser_list index 1, while total keeps the ids set by the row
                            // checks or the all-users box.
                            groupORsingleUser = "G";
                            g = alluser_list.get(1);

                            Log.d("g", g + "      " + "groupORsingleUser    " + groupORsingleUser);
                            Log.d("Total", total);
                        }
                        // For calls, the flag selects the Video or Audio codes later, and the
                        // number passed on becomes the callType extra (2 for video, 1 for audio).
                        if(ValueSelect.equalsIgnoreCase("VC")){
                            audioVideo=true;
                            showDialogue(2, "Video Call");



                        }else if(ValueSelect.equalsIgnoreCase("AC")){
                            audioVideo=false;
                            showDialogue(1, "Audio Call");

                        }
                        else if (ValueSelect.equalsIgnoreCase("JD")) {
                            // JD passes the recipients to the schedule notice screen as extras
                            // instead of posting from here.
                            Intent intent = new Intent(AllAppCarrierList.this, NotifyForJantaTv.class);
                            intent.putExtra("total", total);
                            intent.putExtra("groupORsingleUser", groupORsingleUser);
                            startActivity(intent);
                        } else if (ValueSelect.equalsIgnoreCase("CL")) {
                            // CL and KOT first store the feature in the TRACKER preferences, then
                            // post the request through sentValue.
                            setFeatureName("CL");
                            sentValue();
                        } else if (ValueSelect.equalsIgnoreCase("KOT")) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.keep_tracking), Toast.LENGTH_SHORT).show();
                            setFeatureName("KOT");
                            sentValue();
                        } else if (ValueSelect.equalsIgnoreCase("SL") || ValueSelect.equalsIgnoreCase("GL") ||
                                ValueSelect.equalsIgnoreCase("PML")) {

                            // Location features need a value from the second spinner; e.g. Locked
                            // gives option 1, Real gives 0, and any other text leaves 0.
                            if (Value2.length() > 0) {
                                try {

                                    String value = edit.getSelectedItem().toString();
                                    // 1 for a locked location, 0 otherwise
                                    int option = 0;
                                    if (value.contains("Real")) {
                                        option = 0;
                                    } else if (value.equalsIgnoreCase(getString(R.string.real))) {
                                        option = 0;
                                    }
                                    if (value.contains("Locked")) {
                                        option = 1;
                                    } else if (value.equalsIgnoreCase(getString(R.string.locked))) {
                                        option = 1;
                                    }
                                    setFeatureName(ValueSelect);
                                    try {
                                        // The map screen receives the feature code, recipient type
                                        // and option; total itself is not passed as an extra.
                                        Intent intent = new Intent(AllAppCarrierList.this, AdminMessageMap.class);
                                        intent.putExtra("PageName", "AllAppCarrierList");
                                        intent.putExtra("Feature", ValueSelect);
                                        intent.putExtra("TypeofUser", groupORsingleUser);
                                        intent.putExtra("Option", String.valueOf(option));
                                        startActivity(intent);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(AllAppCarrierList.this, getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(AllAppCarrierList.this, getResources().getString(R.string.choose_mode), Toast.LENGTH_LONG).show();
                            }

                        } else if (ValueSelect.equalsIgnoreCase("SC")) {


                        } else if (ValueSelect.equalsIgnoreCase("IM")) {

                            // Send Message uses the same tracking post, with IM as TypeofTracking.
                            setFeatureName("IM");
                            sentValue();
                        }

                    }

                } catch (Exception ex) {
                    Toast.makeText(AllAppCarrierList.this, getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AllAppCarrierList.this, getResources().getString(R.string.network_warning), Toast.LENGTH_SHORT).show();
            }
        }
    };

    OnClickListener BackPressed = new OnClickListener() {
        public void onClick(View arg0) {
            finish();
        }
    };

    /**
     * Maps the menu label to ValueSelect and accepts either the English text or the localized
     * string. It fills the second spinner for features that need it: three permission levels for
     * the two call features, and Real or Locked for the location ones. Other features hide that
     * spinner.
     */
    OnItemSelectedListener ChoiceListOpen = new OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ValueOfItem = selectmode.getItemAtPosition(position).toString();
            if (ValueOfItem.equalsIgnoreCase("Janta TV Darbar") || ValueOfItem.equalsIgnoreCase(getString(R.string.janta_tv_darbar))) {
                ValueSelect = "VC";
                ArrayList<String> HomeListSecond = new ArrayList<>();
                HomeListSecond.add(getString(R.string.full_permission));
                HomeListSecond.add(getString(R.string.partial_permission));
                HomeListSecond.add(getString(R.string.no_permission));
                ArrayAdapter adapterSecond = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.list_menu, HomeListSecond);
                edit.setAdapter(adapterSecond);
                // Both call features share the same three permission labels; the chosen text
                // becomes Value2, which callSetting turns into a code.
                edit.setVisibility(View.VISIBLE);

            } else if (ValueOfItem.equalsIgnoreCase("Janta Radio Darbar")||ValueOfItem.equalsIgnoreCase(getString(R.string.janta_redio_darbar))) {
                ValueSelect = "AC";

                ArrayList<String> HomeListSecond = new ArrayList<>();
                HomeListSecond.add(getString(R.string.full_permission));
                HomeListSecond.add(getString(R.string.partial_permission));
                HomeListSecond.add(getString(R.string.no_permission));
                edit.setVisibility(View.VISIBLE);
                ArrayAdapter adapterSecond = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.list_menu, HomeListSecond);
                edit.setAdapter(adapterSecond);
                edit.setVisibility(View.VISIBLE);
            } else if(ValueOfItem.equalsIgnoreCase("Send Message")||ValueOfItem.equalsIgnoreCase(getString(R.string.send_message))) {
                ValueSelect = "IM";
                // Features without a second choice hide the spinner; Value2 still holds whatever
                // was chosen before.
                edit.setVisibility(View.GONE);
             
            }
            else if(ValueOfItem.equalsIgnoreCase("Share Location")||ValueOfItem.equalsIgnoreCase(getString(R.string.share_location))) {
                // Location features offer Real or Locked, which later become option 0 or 1.
                ValueSelect = "SL";
                ArrayList<String> HomeListSecond = new ArrayList<>();
                HomeListSecond.add(getString(R.string.real));
                HomeListSecond.add(getString(R.string.locked));
                ArrayAdapter adapterSecond = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.list_menu, HomeListSecond);
                edit.setAdapter(adapterSecond);
                edit.setVisibility(View.VISIBLE);
            }
            else if(ValueOfItem.equalsIgnoreCase("Track Current Location")||ValueOfItem.equalsIgnoreCase(getString(R.string.track_current_location))) {
                ValueSelect = "CL";
                edit.setVisibility(View.GONE);
            }
            else if(ValueOfItem.equalsIgnoreCase("Keep Tracking")||ValueOfItem.equalsIgnoreCase(getString(R.string.keep_tracking))) {
                ValueSelect = "KOT";
                edit.setVisibility(View.GONE);
                
            }
            else if(ValueOfItem.equalsIgnoreCase("Share Group Location")||ValueOfItem.equalsIgnoreCase(getString(R.string.share_grp_loc))) {
                ValueSelect = "GL";
                ArrayList<String> HomeListSecond = new ArrayList<>();
                HomeListSecond.add(getString(R.string.real));
                HomeListSecond.add(getString(R.string.locked));
                ArrayAdapter adapterSecond = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.list_menu, HomeListSecond);
                edit.setAdapter(adapterSecond);
                edit.setVisibility(View.VISIBLE);
                
            }

            else if(ValueOfItem.equalsIgnoreCase("Notify Janta TV/Radio Darbar Schedule")||ValueOfItem.equalsIgnoreCase(getString(R.string.notify_janta_darbar))) {
                ValueSelect = "JD";
                edit.setVisibility(View.GONE);
                
            }
            else if (ValueOfItem.equalsIgnoreCase("Push My Location")||ValueOfItem.equalsIgnoreCase(getString(R.string.push_my_location))) {
                ValueSelect = "PML";
                ArrayList<String> HomeListSecond = new ArrayList<>();
                HomeListSecond.add(getString(R.string.real));
                HomeListSecond.add(getString(R.string.locked));
                ArrayAdapter adapterSecond = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.list_menu, HomeListSecond);
                edit.setAdapter(adapterSecond);
                edit.setVisibility(View.VISIBLE);
            } 
            
        }

        public void onNothingSelected(AdapterView parent) {
        }
    };

    /**
     * Keeps Value2 equal to the second spinner's chosen text; callSetting, the Start button and
     * the location branch all read it.
     */
    OnItemSelectedListener SpinnerValue = new OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Value2 = edit.getItemAtPosition(position).toString();
        }

        public void onNothingSelected(AdapterView parent) {
        }
    };

    /**
     * The only signal used is a NameNotFoundException from getPackageInfo; any other outcome
     * counts as installed.
     */
    private boolean appInstalledOrNot(String packageName) {
        boolean installed = true;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Stores the feature code under TrackerType. commit writes synchronously, so the value is
     * saved before the next screen or post starts.
     */
    final void setFeatureName ( String value ) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("TRACKER", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("TrackerType", value);
        edit.commit();
    }

    /**
     * Fetches and parses the organisation list on a one-thread executor. Rows are split by name:
     * All goes to alluser_list (id, then name) and sets userCount; Blocked sets internalID and
     * OrgName; every other row becomes a list entry named like Sales(12) from OrganizationName and
     * IdToHit. New lists are built on the worker thread and assigned to the shared fields only on
     * the UI thread.
     */
    private void urlOrg(final String url) {
        ExecutorService executor = null;

        executor = Executors.newSingleThreadExecutor();

        executor.submit(new Runnable() {
            public void run() {
                try {

                    String result;
                    final ArrayList<String> newOrgList = new ArrayList<String>();
                    final ArrayList<String> newIdList = new ArrayList<String>();
                    final ArrayList<String> newAllUserList = new ArrayList<String>();
                    // A reply that is not a JSON array makes the JSONArray constructor throw,
                    // which leads to the outer catch and the network warning.
                    result = new JSONParsing().getJSONStringFromUrl(url);

                    JSONArray jArray = new JSONArray(result);
                    // Extract data from json and store into ArrayList as class
                    // objects
                    JSONObject json_data;
                    json_data = new JSONObject();
                    final List newMovie = new ArrayList();

                    // getString throws when a row lacks any of the four keys, so one bad row
                    // abandons the whole list.
                    for (int i = 0; i < jArray.length(); i++) {
                        json_data = jArray.getJSONObject(i);
                        String OrganizationName = json_data.getString("OrganizationName");
                        String IdToHit = json_data.getString("IdToHit");
                        orgID = json_data.getString("ID");
                        String UserCount = json_data.getString("UserCount");

                        if (OrganizationName.equalsIgnoreCase("All")) {
                            newAllUserList.add(orgID);
                            newAllUserList.add(OrganizationName);
                            // userCount keeps the All row's count, which is shown next to the
                            // all-users entry once the list is applied.
                            userCount = UserCount;
                        } else if (OrganizationName.equalsIgnoreCase("Blocked")) {
                            // A Blocked row is not listed; its id feeds the Blocked view instead.
                            internalID = orgID;
                            OrgName = OrganizationName;
                        } else {
                            // The three appends happen together, so newIdList, newOrgList and
                            // newMovie keep the same index for each organisation.
                            newIdList.add(orgID);
                            newOrgList.add(OrganizationName);
                            GetterSetter mlist = new GetterSetter(orgID, (OrganizationName + "(" + IdToHit + ")"), "No", UserCount);
                            newMovie.add(mlist);
                        }
                    }
                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // All view and field updates run here on the UI thread.
                                // alluser_list is appended to rather than replaced, so a second
                                // fetch would add another id and name pair after the first.
                                progressDialog1.show(0);
                                orgList = newOrgList;
                                idList = newIdList;
                                movie = newMovie;
                                alluser_list.addAll(newAllUserList);
                                dataAdapter = new CustomListAdapter(AllAppCarrierList.this, movie);
                                listUser.setAdapter(dataAdapter);
                                layoutHide.setVisibility(View.VISIBLE);
                                allUserCount.setText(userCount);

                            }

                        });
                    } catch (Exception ex) {
                        progressDialog1.show(0);
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    progressDialog1.show(0);
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            message(getResources().getString(R.string.network_warning));
                        }
                    });
                }

            }
        });
        // shutdown lets the submitted task finish, then releases the thread; no further tasks are
        // accepted.
        executor.shutdown();
    }

    //Custom Adapter for List View
    class CustomListAdapter extends BaseAdapter {
        Activity activity;
        private List movieItems;
        private LayoutInflater inflater;
        ViewHolder holder;
        /**
         * One flag per row, sized when the adapter is built, so every new adapter starts with all
         * rows unchecked.
         */
        boolean[] itemChecked;
        String group;
        /**
         * Ids and names of checked rows, in the order they were checked. They live in this
         * adapter, so replacing the adapter drops them, while g and total stay until something
         * else resets them.
         */
        List selectedIds = new ArrayList();
        List selectedNames = new ArrayList();

        public CustomListAdapter() {
        }

        public CustomListAdapter(Activity activity, List movieItems) {
            this.activity = activity;
            this.movieItems = movieItems;
            // The size of movieItems at this moment fixes the length of itemChecked.
            itemChecked = new boolean[movieItems.size()];
        }

        @Override
        public int getCount() {
            return movieItems.size();
        }

        @Override
        public Object getItem(int location) {
            return movieItems.get(location);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the row click uses it to index orgList and idList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the ViewHolder tag. The check state is restored from
            // itemChecked because a recycled checkbox keeps whatever state its previous row had.
            holder = null;
            if (inflater == null) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
          
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.group_online_carrier, null);
                holder = new ViewHolder();

                holder.text = (TextView) convertView.findViewById(R.id.label);

                holder.checkbox = (CheckBox) convertView.findViewById(R.id.check);
                holder.content = (TextView) convertView.findViewById(R.id.person);
                holder.UserCount = (TextView) convertView.findViewById(R.id.UserCount);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TextView title = (TextView) convertView.findViewById(R.id.group_hidden);

            // Reads from the activity's movie list; every adapter here is built from that same
            // list.
            GetterSetter gettersetter = (GetterSetter) movie.get(position);

            Log.d("GROUP HIDDEN", title.getText().toString());

            holder.UserCount.setText(gettersetter.getUserCount());
            if (itemChecked[position])
                holder.checkbox.setChecked(true);
            else
                holder.checkbox.setChecked(false);

            // A fresh listener is set on each bind and captures this position; the row's item
            // comes from the checkbox tag set below.
            holder.checkbox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any group click clears the typed user id, so the send uses groups.
                    edit_User.setText("");
                    GetterSetter cb = (GetterSetter) v.getTag();
                    String id = cb.getid();
                    // Groups with user count 0 cannot be checked: the toast shows and the box is
                    // unticked again.
                    if (cb.getUserCount().equals("0")) {
                        Toast.makeText(activity, getResources().getString(R.string.groupaleradyempty), Toast.LENGTH_SHORT).show();
                        if (((CheckBox) v).isChecked()) {
                            ((CheckBox) v).setChecked(false);
                        }
                    } else {
                        if (((CheckBox) v).isChecked()) {
                            itemChecked[position] = true;
                            selectedIds.add(id);
                            // Checking a group unticks all-users so the two modes do not mix.
                            alluser_check.setChecked(false);
                            selectedNames.add(cb.getName());
                        } else {
                            itemChecked[position] = false;
                            // remove drops the first equal id and name, matching the single add
                            // made when the box was checked.
                            selectedIds.remove(id);
                            selectedNames.remove(cb.getName());
                        }

                        Log.d("GROUP ID AND NAME", "ID -> " + selectedIds.toString() + " \nNAME -> " + selectedNames.toString());
                        // Worked example: names [Sales(12), Ops(4)] become Sales(12)-Ops(4) in g,
                        // and ids [7, 9] become 7,9 in total; unchecking every row leaves both
                        // empty.
                        g = selectedNames.toString();
                        g = g.replace("[", "");
                        g = g.replace("]", "");
                        g = g.replace(",", "-");
                        g = g.replace(" ", "");
                        total = selectedIds.toString();
                        total = total.replace("[", "");
                        total = total.replace("]", "");
                        total = total.replace(",", ",");
                        total = total.replace(" ", "");
                        Log.d("LIst1", g);
                    }

                }
            });
            // The tags are set on every bind, so the click handler reads the item currently bound
            // to this recycled view.
            title.setText(gettersetter.getName());
            holder.content.setText(gettersetter.getName());
            holder.checkbox.setTag(gettersetter);
            holder.content.setTag(gettersetter);
            title.setTag(gettersetter);


            return convertView;
        }
    }

    /**
     * Caches the row views between binds; text is never filled.
     */
    static class ViewHolder {
        TextView text;
        CheckBox checkbox;
        TextView content;
        TextView UserCount;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the progress indicator and closes the call-permission dialog so neither stays
        // attached once the screen is no longer visible.
        if (progressDialog1 != null) {
            progressDialog1.show(0);
        }
        if(dialod!=null) {
            dialod.dismiss();
        }
    }

    // Shows a long toast
    final void message(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }

    // Lets the user pick a browser call or a private call
    final void showDialogue(final int callType, String title) {
        // Offers a browser call (OpenDialogForPermission) or a number-based call (JabberSendCode
        // with callType); each button dismisses this dialog first.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialogue_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(title);
        // Getting the layout id for the dialog file
        Button intarnetCall = (Button) dialog.findViewById(R.id.dialogue_btn_intarnet_call);
        Button privateCall = (Button) dialog.findViewById(R.id.dialogue_btn_private_call);
        //Adding onclick to buttons of dialog
        intarnetCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }
                OpenDialogForPermission();
            }
        });
        privateCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                JabberSendCode(callType);
            }
        });
        dialog.show();
    }


    /**
     * Opens the URL in an explicit browser component when some activity resolving text/html has a
     * class name containing chrome.Main or chrome.ChromeMobileApplication; otherwise it opens the
     * store link instead of the URL. Errors are only printed, and the AlertDialog field is
     * dismissed at the end if Dialog() built one.
     */
    public void openSpecificUrl(String pkgName) {

        try {
                boolean chromendAvailable = false;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                PackageManager pm = getPackageManager();
                browserIntent.setDataAndType(Uri.parse(pkgName), "text/html");
                List activities = pm.queryIntentActivities(browserIntent, 0);
                for (Iterator iter = activities.iterator(); iter.hasNext(); ) {
                    ResolveInfo item = (ResolveInfo) iter.next();
                    String packageName = item.activityInfo.name;

                    if (packageName.contains("chrome.Main") || packageName.contains("chrome.ChromeMobileApplication")) {
                        chromendAvailable = true;
                    }

                }
                if (!chromendAvailable) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(pkgName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setComponent(new ComponentName("com.android.chrome",
                            "com.google.android.apps.chrome.Main"));
                    intent.setDataAndType(uri, "text/html");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(intent);
                }


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }



    /**
     * Builds the option chooser; the chosen entry sets field.
     */
    public void Dialog() {

        // Items come from option. field gets 3, 2 or 4 only when the tapped text equals the video,
        // audio or image string resource; otherwise it is left unchanged.
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose your Option");

        builder.setAdapter(adapter1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                String name = adapter1.getItem(item).toString();
                Log.d("Dialog", name.toString());

                if (name.equals(getString(R.string.vedio_call))) {
                    field = 3;

                }
                if (name.equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
                if (name.equals(getString(R.string.audio))) {
                    field = 2;

                }
                if (name.equals(getString(R.string.image))) {
                    field = 4;

                }

            }
        });
        // The dialog is only created and stored, not shown; openSpecificUrl dismisses it if
        // present.
        dialog = builder.create();
    }

    /**
     * Last option picked in the chooser (3 video, 2 audio, 4 image); 0 until then.
     */
    int field;

    String[] option = {"Video", "Audio", "Image", "Cancel"};
    AlertDialog dialog;

    /**
     * The parameter is the call type (2 for video, 1 for audio from the interact button), not the
     * audioVideo field it shares a name with.
     */
    public void JabberSendCode(int audioVideo) {
        boolean connectionStatus = CheckNetworkState.isNetworkAvailable(context);
        if (connectionStatus) {

            callSetting(audioVideo);

        }else {
                showMessage(getResources().getString(R.string.network_warning));
            }
    }

    /**
     * Requests a conference number for the selected users and opens the call screen.
     * @param callType
     */
    private void callSetting(final int callType){
        // callMode follows the audioVideo field, not callType. permissionCode is stored in the
        // field so onPostExecute can attach it; e.g. video with Partial Permission selected gives
        // Video and Z52, and an unmatched Value2 sends an empty code.
        String callMode="";
        permissionCode="";

        if(audioVideo){
            callMode="Video";
         if((Value2.equalsIgnoreCase("Full Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.full_permission)))){
        permissionCode="Z51";
        }
        else if ((Value2.equalsIgnoreCase("Partial Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.partial_permission)))) {
            permissionCode="Z52";
        }
        else if ((Value2.equalsIgnoreCase("NO Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.no_permission)))) {
            permissionCode="Z53";
        }
        else {
            permissionCode="";
        }
        }else{
            callMode="Audio";
            if((Value2.equalsIgnoreCase("Full Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.full_permission)))){
                permissionCode="Z61";
            }
            else if ((Value2.equalsIgnoreCase("Partial Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.partial_permission)))) {
                permissionCode="Z62";
            }
            else if ((Value2.equalsIgnoreCase("NO Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.no_permission)))) {
                permissionCode="Z63";
            }
            else {
                permissionCode="";
            }
        }

        final int calltype=callType;
        // total and the user id are URL-encoded; groupORsingleUser, callMode and permissionCode
        // are plain tokens from this class.
        final String requestUrl = "http://service.example/service.aspx?Requestfor=73&ID=600&userupid="+encodeParam(GlobalValue.User_Id)+"&typeofuser="+groupORsingleUser+"&idlist="+encodeParam(total)+"&appid="+GlobalValue.AppId+"&calltype="+callMode+"&callingcode="+permissionCode+"&issecure=yes";
        new AsyncTask<Void, Void, String>() {
            protected String doInBackground(Void... arg0) {
                // Stays null on any exception, which onPostExecute treats like a Fail reply.
                String callingNumber=null;
                try {

                    callingNumber=ConferenceIdGeneretor.getConferenceId(requestUrl);

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                return callingNumber;

            }

            protected void onPostExecute(String callingNumber) {

                int success = 0;

                // A null or Fail reply shows a toast; success stays 0, so the progress indicator
                // is hidden at once.
                if (callingNumber == null || callingNumber.trim().equalsIgnoreCase("Fail")) {
                    showMessage(getResources().getString(R.string.no_response_for_number));
                } else {
                    try{
                        final Intent i = new Intent(AllAppCarrierList.this, Home.class);
                        i.putExtra("callType", calltype);
                        i.putExtra("permissionType",permissionCode);
                        i.putExtra("callingNumber",callingNumber);
                        // wait for certain time period, without holding the screen
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                startActivity(i);
                                progressDialog1.show(0);
                            }
                        }, 5* 1000);
                        success=1;

                    }catch (Exception ex){
                        ex.printStackTrace();
                        success=1;
                    }
                }
                if (success == 0) {
                    progressDialog1.show(0);
                }

            }

            protected void onPreExecute() {
                // Each call replaces the progress field with a new one, so later show(0) calls
                // target this instance.
                progressDialog1=new CustomDialogClass(context);
                progressDialog1.show(1);
            }

        }.execute();

    }

    /**
     * String.valueOf turns null into the text null before encoding; the fallback returns the raw
     * text if UTF-8 were unavailable.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Shows a toast on the UI thread.
     * @param s
     */
    final void showMessage(final String s) {
        // Can be called from background threads, because the toast is posted to the UI thread.
        Log.i("showMessage", "" + s);
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Call permission code set by callSetting and read when the call screen is started.
     */
    String permissionCode;
    /**
     * Browser-call confirmation. It sets the message from ValueSelect and keeps Accept in step
     * with the checkbox. On Start it posts the call request through invokeWS and closes.
     */
    public void OpenDialogForPermission() {

        // Kept in the dialod field so onStop can dismiss it.
        dialod = new Dialog(AllAppCarrierList.this);
        dialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialod.setContentView(R.layout.alert_call);
        dialod.show();
        TextView txt = (TextView) dialod.findViewById(R.id.txt_warning);
        final CheckBox chckBox=(CheckBox) dialod.findViewById(R.id.txt_check_accept);

        TextView textView=(TextView) dialod.findViewById(R.id.txtMsg);
        // The message depends only on whether ValueSelect is VC; every other code gets the audio
        // text.
        if(ValueSelect.equalsIgnoreCase("VC")){
            textView.setText(getResources().getString(R.string.vedio_call_confarmation));
        }else{
            textView.setText(getResources().getString(R.string.audio_call_confarmation));
        }

        // Ticking sets Accept to no and unticking sets Yes; the value is sent as IsSecured and
        // starts as Yes.
        chckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        Accept="no";
                    }else{
                        Accept="Yes";
                    }
            }
        });

            txt.setText(Html.fromHtml("You and Receiver of this call Require google Chorme Browser at your Handset/Pc to update /DownLoad Please<a href=\"https://play.google.com/store/apps/details?id=com.android.chrome&hl=en\">ClickHere</a> created in the Java source code using HTML."));
            // LinkMovementMethod makes the anchor in the HTML text open when tapped.
            txt.setMovementMethod(LinkMovementMethod.getInstance());

        Button btn_cancel = (Button) dialod.findViewById(R.id.btn_cancel);
        Button btn_Start = (Button) dialod.findViewById(R.id.btn_Start);
        Log.d("Button", "Button0");
        btn_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialod.dismiss();
            }
        });
        btn_Start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local code shadows the permissionCode field. It is computed from Value2 and
                // audioVideo exactly as in callSetting; e.g. audio with Full Permission gives Z61.
                String permissionCode="";

                if(audioVideo){

                    if((Value2.equalsIgnoreCase("Full Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.full_permission)))){
                        permissionCode="Z51";
                    }
                    else if ((Value2.equalsIgnoreCase("Partial Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.partial_permission)))) {
                        permissionCode="Z52";
                    }
                    else if ((Value2.equalsIgnoreCase("NO Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.no_permission)))) {
                        permissionCode="Z53";
                    }
                    else {
                        permissionCode="";
                    }
                }else{

                    if((Value2.equalsIgnoreCase("Full Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.full_permission)))){
                        permissionCode="Z61";
                    }
                    else if ((Value2.equalsIgnoreCase("Partial Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.partial_permission)))) {
                        permissionCode="Z62";
                    }
                    else if ((Value2.equalsIgnoreCase("NO Permission") || Value2.equalsIgnoreCase(getResources().getString(R.string.no_permission)))) {
                        permissionCode="Z63";
                    }
                    else {
                        permissionCode="";
                    }
                }

                try {

                    try {
                        ArrayList<NameValuePair> data = new ArrayList<NameValuePair>(2);
                        data = new ArrayList<NameValuePair>(2);
                        // The whole query is packed into one _FK pair, with total and the user id
                        // URL-encoded inside it.
                        String PCManagers="HeadId=VideoCallApp&UPID="+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8")+"&UserUPID="+encodeParam(total)+"&TypeofUser="+groupORsingleUser+"&code="+permissionCode+"&IsSecured="+Accept+"&AppID="+GlobalValue.AppId ;
                        data.add(new BasicNameValuePair("_FK", PCManagers));
                        invokeWS(data);
                    } catch (Exception e) {

                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }


                    // Closes the dialog after the post, whether or not the request succeeded.
                    if (dialod.isShowing() || dialod != null) {
                        dialod.dismiss();

                    }

                } catch (ActivityNotFoundException anfe) {
                    // An ActivityNotFoundException skips the dismiss and leaves the dialog open.
                    anfe.printStackTrace();
                    return;

                }

            }
        });
    }

    /**
     * Sent as IsSecured; only the permission dialog's checkbox changes it.
     */
    String Accept = "Yes";
    /**
     * Posts the data and turns the returned request id into a page URL under Constant.pratinidhi:
     * VideoCall.aspx for VC, AudioCall.aspx for AC and Tracking.aspx for everything else. E.g. id
     * 58 with ValueSelect CL opens Tracking.aspx?_FK=58. A null id hides the progress and shows
     * the error toast.
     */
    public void invokeWS(List<NameValuePair> data) {
        progressDialog1 = new CustomDialogClass(AllAppCarrierList.this);
        progressDialog1.show(1);
        // The post runs on the calling thread, and the returned request id goes straight into the
        // page URL.
        String request_Id=PostUrlConnection.makePostRequest("http://webservice.example/WebServices/UrlEncoder.asmx/SetUrlReq",data);

        if(request_Id!=null){
            progressDialog1.show(0);
            if(ValueSelect.equalsIgnoreCase("VC")){
                String URL=Constant.pratinidhi+"VideoCall.aspx?_FK="+request_Id;
                new BrowserPageOpen(AllAppCarrierList.this).openSpecificUrl(URL);
            }else if(ValueSelect.equalsIgnoreCase("AC")){
                String URL=Constant.pratinidhi+"AudioCall.aspx?_FK="+request_Id;
                new BrowserPageOpen(AllAppCarrierList.this).openSpecificUrl(URL);
            }else{
                String URL=Constant.pratinidhi+"Tracking.aspx?_FK="+request_Id;
                new BrowserPageOpen(AllAppCarrierList.this).openSpecificUrl(URL);
            }
        } else {
            progressDialog1.show(0);
            showMessage(getResources().getString(R.string.error_occured));
        }

    }

    /**
     * Scans the installed application records one by one and compares package names exactly.
     */
    public boolean isPackageExisted(String targetPackage){
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if(packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }



    /**
     * Posts the tracking request for the selected users.
     */
    public void sentValue() {
        // Sends one _FK pair whose TypeofTracking is ValueSelect; both branches build the same
        // text. Traking_Frequency is the string N followed by 21, giving N21. Recipients come from
        // groupORsingleUser and the encoded total, so the interact button must set them first.
        try {
            ArrayList<NameValuePair> data = new ArrayList<NameValuePair>(2);
            data = new ArrayList<NameValuePair>(2);
            if (ValueSelect.equalsIgnoreCase("IM")) {
                String PCManagers = "AppID=" + GlobalValue.AppId + "&UPID=" + encodeParam(GlobalValue.User_Id) + "&Traking_Frequency=N" + 21 + "&Source=App&TypeofTracking=" + ValueSelect + "&TypeofUser=" + groupORsingleUser + "&GroupID=" + encodeParam(total) + "&Latitude=&Longitude=&Content=&IsLocked=0";
                data.add(new BasicNameValuePair("_FK", PCManagers));
                invokeWS(data);
            } else {
                String PCManagers = "AppID=" + GlobalValue.AppId + "&UPID=" + encodeParam(GlobalValue.User_Id) + "&Traking_Frequency=N" + 21 + "&Source=App&TypeofTracking=" + ValueSelect + "&TypeofUser=" + groupORsingleUser + "&GroupID=" + encodeParam(total) + "&Latitude=&Longitude=&Content=&IsLocked=0";
                data.add(new BasicNameValuePair("_FK", PCManagers));
                invokeWS(data);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
