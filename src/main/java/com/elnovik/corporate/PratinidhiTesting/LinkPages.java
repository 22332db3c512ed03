/*
 * Home screen activity that, when created, wires a slide-in menu of buttons that each open another
 * screen, fills a banner flipper from image files in an external storage folder, and loads a list
 * of posts from a web service into a RecyclerView, showing a cached JSON copy first. A stored user
 * status decides whether the admin panel, the banner area, a blocking message or the login screen
 * appears. A count of stored tracking sessions is shown in a small banner that can open a
 * full-screen list built from two database tables. The language choice is stored in the "TRACKER"
 * preferences and applied by changing the locale and restarting the activity. GCM registration
 * runs off the main thread, and a local "closeApplication" broadcast, registered in onCreate and
 * removed in onDestroy, ends the process.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.adminuser.pushmylocation.SessionTrackingAdapter;
import com.elnovik.corporate.adminuser.pushmylocation.SessionTrackingSetterGetter;
import com.elnovik.corporate.banner.ViewFlipperImageDisplayAdapter;
import com.elnovik.corporate.change.DataStore;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.UserLogin;
import com.elnovik.corporate.impfunction.RequiredPermission;
import com.elnovik.corporate.publicinfo.PublicInformation;
import com.elnovik.corporate.publicinfo.VoterZone;
import com.elnovik.corporate.participate.Participate;
import com.elnovik.corporate.uses.Uses;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its own onClick opens the utilities screen for whatever view is given this activity as a
 * listener; the menu buttons use the separate listener fields below instead.
 */
public class LinkPages extends Activity implements View.OnClickListener {
    /**
     * Same key that getRegistrationId reads from its preferences file.
     */
    public static final String REG_ID = "regId";
    static final String TAG = "Register Activity";
    public static boolean serviceRun = false;
    /**
     * Matched in onRequestPermissionsResult; any other request code is handed to the superclass
     * there.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Set to true by TopTen once a cached list has been parsed, so getUrlData then fetches fresh
     * data without covering the shown list with a progress dialog.
     */
    boolean linkPage = false;
    /**
     * TopTen builds the same address itself with a Lang parameter appended and passes that to
     * getUrlData.
     */
    private final String url = "http://api.example/Service.aspx?RequestFor=79&Mode=1&AppId=" + GlobalValue.AppId;
    int flag;
    /**
     * Each of these listener fields is attached to one button in onCreate and starts a single
     * screen; they read no state of this activity.
     */
    View.OnClickListener vikramSinghListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, VikramSingh.class));
        }
    };
    View.OnClickListener usesPanelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, Uses.class));
        }
    };
    View.OnClickListener voterZoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, VoterZone.class));
        }
    };
    View.OnClickListener planningListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, Participate.class));
        }
    };
    /**
     * Passes fixed extras, Id "independent" and Type "I", to the action screen.
     */
    View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LinkPages.this, UserAction.class);
            intent.putExtra("Id", "independent");
            intent.putExtra("Type", "I");
            startActivity(intent);
        }
    };
    View.OnClickListener publicPostListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, PublicInformation.class));
        }
    };
    View.OnClickListener participateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, PublicForum.class));
        }
    };
    View.OnClickListener adminPanelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, Admin_Main_Index.class));
        }
    };
    View.OnClickListener livechannellistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, ChannelListActivity.class));
        }
    };
    View.OnClickListener feedbacklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(LinkPages.this, ContactVikram.class));
        }
    };
    /**
     * Only hides the session banner; the stored sessions are left untouched.
     */
    View.OnClickListener skip_linkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeSessionLayout();
        }
    };
    /**
     * Hides the banner first, then shows the full-screen list, which rebuilds its rows from the
     * database on each open.
     */
    View.OnClickListener open_linkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeSessionLayout();
            dialogOpenForAll();
        }
    };
    ImageView menubutton;
    FrameLayout frameLayout;
    private LinearLayout layoutFlipperLayout, menuLayout;
    private Button vikramSingh;
    Button publicforum;
    Button publicinfo;
    Button actiontaken;
    Button participate;
    Button mypanel;
    Button adminPanel;
    Button posted;
    Button feedback;
    Button livechannels;
    Button aboutUs;
    ImageView spinLanguage;
    ViewFlipper fliptest;
    private Dialog dialog;

    Dialog bmDialog;
    private ListView listView;
    Cursor cursor;
    String regId;
    /**
     * Rows for the session list dialog, rebuilt by getSessionValue each time dialogOpenForAll
     * runs.
     */
    private ArrayList list1;
    UserDatabase db;
    private LinearLayout adminPanelLayout;
    String BoothMNG;
    /**
     * Expiry time in epoch milliseconds read from "TRACKER" preferences; 0 when not stored, which
     * is always in the past.
     */
    long boothMNGTime;
    private TextView skip_link, open_link, skip, open;
    private RelativeLayout sessionLayout;
    private TextView sessionNumber;
    ConnectionCheck check;
    Context context;
    String gcmID = "";
    GoogleCloudMessaging gcm;
    private String language;
    private String userType = "", appVersion = "";
    /**
     * Number of entries found in the banner folder by checkBannerExistence; 0 when the folder
     * can't be listed.
     */
    int bannerFileSize = 0;
    /**
     * Full paths of the banner files, refilled by checkBannerExistence and passed to the preview
     * screen and the image list dialog.
     */
    private ArrayList list = new ArrayList();
    private String srcPath = "";
    private ArrayList data;
    private Handler testHandler = new Handler();
    int randomTime;
    Random mRand = new Random();
    Random timerMenu = new Random();
    /**
     * Tracks whether the slide-in menu is shown; the menu button flips it on every tap.
     */
    public boolean isFabOpen = false;
    /**
     * Set by checkSessionExistance depending on whether the tracker service reports remaining
     * time.
     */
    boolean serviceRunningORtimeIsRemaining = false;
    /**
     * Code picked by checkSessionExistance from the stored session rows, booth setting and user
     * type; stays 0 when none of its cases match.
     */
    int dialogeOpenType = 0;
    DataStore dbase;
    private RecyclerView recycler_view;
    private RecyclerViewCustomAdapter recyclerViewCustomAdapter;
    private ViewFlipperImageDisplayAdapter viewFlipperImageDisplayAdapter;
    private SessionTrackingAdapter adapter;
    private RequestQueue requestQueue;
    TextView firstName, middleName, lastName;


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_link_pages);
        context = this;
        db = new UserDatabase(context);
        dbase = new DataStore(context);
        //Getting all the permission together
        new RequiredPermission(this).allowsAllPermissions();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and added to menuLayout below; the menu buttons are looked up in
        // this view because they belong to this inflated layout.
        View promptsView = inflater.inflate(R.layout.linkpages, null);


        skip_link = (TextView) findViewById(R.id.skip_link);

        firstName = (TextView) findViewById(R.id.firstName);
        middleName = (TextView) findViewById(R.id.middleName);

        // textFontStyle sets the typeface on middleName, so it has to run after middleName is
        // found just above.
        textFontStyle();

        lastName = (TextView) findViewById(R.id.lastName);
        open_link = (TextView) findViewById(R.id.open_link);
        sessionNumber = (TextView) findViewById(R.id.session_number);
        sessionLayout = (RelativeLayout) findViewById(R.id.session_layout);
        // skip and open refer to the same views as skip_link and open_link.
        skip = (TextView) findViewById(R.id.skip_link);
        open = (TextView) findViewById(R.id.open_link);
        spinLanguage = (ImageView) findViewById(R.id.spinLanguage);
//initializing recylcler view
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setItemAnimator(new DefaultItemAnimator());

        adminPanel = (Button) findViewById(R.id.docadmin_panel_new);
        adminPanel.setOnClickListener(adminPanelListener);
        adminPanelLayout = (LinearLayout) findViewById(R.id.AdminPanelLayout);
        menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
        menuLayout.addView(promptsView);
        // Each menu button gets its listener field a few lines below; aboutUs gets an inline
        // listener further down.
        vikramSingh = (Button) promptsView.findViewById(R.id.vikram_singh);
        publicforum = (Button) promptsView.findViewById(R.id.public_forum);
        publicinfo = (Button) promptsView.findViewById(R.id.public_post);
        actiontaken = (Button) promptsView.findViewById(R.id.share_action_taken);
        participate = (Button) promptsView.findViewById(R.id.help_us_plan);
        mypanel = (Button) promptsView.findViewById(R.id.Voter_zone);
        posted = (Button) promptsView.findViewById(R.id.submit_us);
        feedback = (Button) promptsView.findViewById(R.id.feedback);
        livechannels = (Button) promptsView.findViewById(R.id.live_channels);
        aboutUs = (Button) promptsView.findViewById(R.id.about_us);

        vikramSingh.setOnClickListener(vikramSinghListener);
        skip_link.setOnClickListener(skip_linkListener);
        open_link.setOnClickListener(open_linkListener);
        // Stores the user ID in the shared GlobalValue field before screens opened from here read
        // it.
        GlobalValue.User_Id = GlobalValue.getID(LinkPages.this);
        listView = (ListView) findViewById(R.id.show_image_list_view);
        layoutFlipperLayout = (LinearLayout) findViewById(R.id.layout_parent);
        fliptest = (ViewFlipper) findViewById(R.id.flipper_image);
        publicforum.setOnClickListener(participateListener);
        publicinfo.setOnClickListener(publicPostListener);
        participate.setOnClickListener(planningListener);
        actiontaken.setOnClickListener(actionListener);
        mypanel.setOnClickListener(voterZoneListener);
        posted.setOnClickListener(usesPanelListener);
        livechannels.setOnClickListener(livechannellistener);
        feedback.setOnClickListener(feedbacklistener);
        menubutton = (ImageView) findViewById(R.id.menu);
        // The list field is read when the tap happens, so the preview always gets the paths from
        // the latest checkBannerExistence run, opening at index 0.
        fliptest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), ViewFliperImagePreviewDisplay.class);
                myIntent.putExtra("position", 0);
                myIntent.putExtra("list", list);
                startActivity(myIntent);
            }
        });
        // Needs fliptest, assigned above, because the decoded banner images are added to it.
        checkBannerExistence();
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        // "" when no language was ever chosen; changeLang returns without doing anything for an
        // empty value.
        language = sharedPref.getString("SelectedLanguage", "");

        GlobalValue.GlobalLang = language;
        getAndSetAdminName();
        // Shows cached posts at once when present, then requests fresh ones if the network is up.
        TopTen(GlobalValue.GlobalLang);
        aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LinkPages.this, AboutUs.class));
            }
        });
        // Toggles the inflated menu by sliding it horizontally over 500 ms; setFillAfter keeps the
        // end position after the animation.
        menubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the menu view in or out
                TranslateAnimation lAnimate;
                if (!isFabOpen) {
                    // Starts one full width to the right (x = width) and ends at x = 0, so the
                    // menu slides in from the right edge.
                    lAnimate = new TranslateAnimation(promptsView.getWidth(), 0, 0, 0);
                    lAnimate.setDuration(500);
                    lAnimate.setFillAfter(true);
                    promptsView.startAnimation(lAnimate);
                    promptsView.setVisibility(View.VISIBLE);
                    promptsView.bringToFront();
                    isFabOpen = true;
                } else {
                    // Reverse of the opening slide: from x = 0 out to one full width to the right,
                    // then the view is set to GONE.
                    lAnimate = new TranslateAnimation(0, promptsView.getWidth(), 0, 0);
                    lAnimate.setDuration(500);
                    lAnimate.setFillAfter(true);
                    promptsView.startAnimation(lAnimate);
                    promptsView.setVisibility(View.GONE);
                    isFabOpen = false;
                }
            }
        });

        // Each language choice stores "en" or "hi", updates the texts, changes the locale, reloads
        // the post list and restarts this activity so every view is inflated again with the new
        // strings.
        spinLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(LinkPages.this);
                dialog.setContentView(R.layout.select_language);
                dialog.setTitle("SELECT LANGUAGE");

                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                TextView tvEnglish = (TextView) dialog.findViewById(R.id.tvEnglishTextDialog);
                TextView tvHindi = (TextView) dialog.findViewById(R.id.tvHindiTextDialog);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tvEnglish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences languagePref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                        SharedPreferences.Editor languageEditor = languagePref.edit();
                        languageEditor.putString("SelectedLanguage", "en");
                        languageEditor.commit();
                        // Reads GlobalValue.GlobalLang, which this handler does not change; the
                        // new instance started below sets it from the value just stored.
                        setHindiEnglishBackground();
                        dialog.cancel();
                        // The locale is set before the restart so the new instance's layout
                        // resolves strings in the chosen language.
                        changeLang("en");
                        TopTen("en");
                        // Starting a fresh instance and finishing this one replaces the screen
                        // instead of stacking a second copy.
                        startActivity(new Intent(LinkPages.this, LinkPages.class));
                        finish();
                    }
                });

                tvHindi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences languagePref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                        SharedPreferences.Editor languageEditor = languagePref.edit();
                        // Same steps as the English handler, with "hi" stored and applied.
                        languageEditor.putString("SelectedLanguage", "hi");
                        languageEditor.commit();
                        setHindiEnglishBackground();
                        dialog.cancel();
                        changeLang("hi");
                        TopTen("hi");
                        startActivity(new Intent(LinkPages.this, LinkPages.class));
                        finish();
                    }
                });
                dialog.show();

            }
        });
        SharedPreferences userService_pref = getApplicationContext().getSharedPreferences("UserStatus", Context.MODE_PRIVATE);

        if (!userService_pref.getString("UserBlockStatus", "UserBlockStatus").isEmpty() || userService_pref.getString("UserBlockStatus", "UserBlockStatus") != "NULL") {
            String userBlockStatus = userService_pref.getString("UserBlockStatus", "UserBlockStatus");
        }
        if (!userService_pref.getString("UserBlockStatusCode", "UserBlockStatusCode").isEmpty() || (userService_pref.getString("UserBlockStatusCode", "UserBlockStatusCode") != "NULL")) {
            String userBlockStatusCode = userService_pref.getString("UserBlockStatusCode", "UserBlockStatusCode");
        }


        // Status "1" or "2" shows the admin panel. "-1" (blocked) and "4" (payment) show a message
        // whose OK ends the process. "-2" and "3" open UserLogin. "0" shows the banner area. Any other
        // value leaves both layouts as the XML sets them.
        String userCurrentStatus = GlobalValue.userStatusRecord(LinkPages.this);
        if (userCurrentStatus.equals("1") || userCurrentStatus.equals("2")) {// 1 or 2: show the admin panel
            layoutFlipperLayout.setVisibility(View.GONE);
            adminPanelLayout.setVisibility(View.VISIBLE);

        } else if (userCurrentStatus.equals("-1") || userCurrentStatus.equals("4")) {
            // The banner area stays visible behind a non-cancelable dialog whose only button ends
            // the process.
            layoutFlipperLayout.setVisibility(View.VISIBLE);
            adminPanelLayout.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(LinkPages.this);
            builder.setTitle("Information");
            builder.setCancelable(false);
            if (userCurrentStatus.equals("-1")) {
                builder.setMessage("Your Id has been blocked");
            } else {
                builder.setMessage("There is some payment issue, pls contact with Sahayak.");
            }

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process, not just this activity.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            builder.show();
        } else if (userCurrentStatus.equals("-2") || userCurrentStatus.equals("3")) {
            // This activity is not finished, so it stays underneath the login screen.
            Intent intent = new Intent(LinkPages.this, UserLogin.class);
            startActivity(intent);
        } else if (userCurrentStatus.equals("0")) {
            layoutFlipperLayout.setVisibility(View.VISIBLE);
            adminPanelLayout.setVisibility(View.GONE);
        }

        try {
            // registerGCM reads the stored ID on the main thread; GCMRegister then runs on its own
            // single-thread executor.
            registerGCM();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    GCMRegister();
                }
            });
            // shutdown lets the submitted task finish and then frees the thread; it does not block
            // here.
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Needs db, created at the start of onCreate, for the session count.
        changeAndSetSessionText();


        IntentFilter filter = new IntentFilter("closeApplication");
        // Any local broadcast with the "closeApplication" action runs the receiver, which ends the
        // process.
        LocalBroadcastManager.getInstance(LinkPages.this).registerReceiver(receiver, filter);
        SharedPreferences appInfo = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        // The update check runs only when the flag is set and the count is exactly 1. If the
        // installed versionName equals the stored version, the update is installed and all three
        // values are reset; otherwise a dialog offers the stored version. Example: stored "2.1"
        // with installed "2.0" shows the dialog, and installed "2.1" clears the entries.
        if (appInfo.getBoolean("UpdateNotification", false)) {
            if (appInfo.getInt("UpdateNotificationCount", 0) == 1) {
                if (getAppVersionCode().equalsIgnoreCase(appInfo.getString("UpdateVersionCode", ""))) {
                    try {
                        SharedPreferences.Editor editor = appInfo.edit();
                        editor.putBoolean("UpdateNotification", false);
                        editor.putInt("UpdateNotificationCount", 0);
                        editor.putString("UpdateVersionCode", "");
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    appVersion = appInfo.getString("UpdateVersionCode", "");
                    updateAppDialog(savedInstanceState);
                }

            }
        }
        // Runs last; it only sets up the floating menu and its overlay, which nothing earlier
        // depends on.
        init();// FAB initialization
    }

    /**
     * Finishes the activity and then kills the process, so nothing else in the app keeps running
     * after the broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    /**
     * Hides the banner when the count is 0. Otherwise it shows the sessionText string, the count,
     * then the sessionUnit string, and sets dialogeOpenType.
     */
    private void changeAndSetSessionText() {

        // On a fresh instance userType is still "" here, because checkSessionExistance only reads
        // UserType afterwards, so KOT rows are counted.
        int sessionValue = getSessionValueCount();

        if (sessionValue == 0) {
            closeSessionLayout();
        } else {

            sessionNumber.setText(getResources().getString(R.string.sessionText) + sessionValue + getResources().getString(R.string.sessionUnit));
            checkSessionExistance();
        }
    }

    /**
     * Picks dialogeOpenType and loads the user type, tracking ID and booth values from "TRACKER"
     * preferences. Later assignments overwrite earlier ones. Example: rows present gives 6, but a
     * future booth time with "BM" and user type "0" ends at 7.
     */
    private void checkSessionExistance() {
        Cursor cursorSession, cursorPush;
        cursorPush = db.getPushMyLocationRecord();
        cursorSession = db.getSessionRecord();
        // Either table having a row gives 6; the booth checks below can overwrite it.
        if (cursorPush.getCount() != 0 || cursorSession.getCount() != 0)
            dialogeOpenType = 6;
        cursorPush.close();
        cursorSession.close();
        SharedPreferences userService_pref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        userType = userService_pref.getString("UserType", "");
        GlobalValue.Tracking_id = userService_pref.getString("TrackingID", "");
        boothMNGTime = userService_pref.getLong("BoothMNGTime", 0);
        BoothMNG = userService_pref.getString("BoothMNG", "");
        // With service time remaining, every booth code needs a future expiry. "SL" gives 2, "GL"
        // 3, "KOT" 4 for user types 1 or 2, and "BM" 5 for those types or 7 for others.
        if (LocationAndTrackerService.returnTime() > 0) {
            serviceRunningORtimeIsRemaining = true;
            long currentTime = System.currentTimeMillis();
            if (boothMNGTime > currentTime) {
                if (BoothMNG.equalsIgnoreCase("SL") || BoothMNG.equalsIgnoreCase("GL")) {
                    if (BoothMNG.equalsIgnoreCase("SL")) {
                        dialogeOpenType = 2;
                    } else {
                        dialogeOpenType = 3;
                    }

                } else if (BoothMNG.equalsIgnoreCase("KOT")) {
                    if (userType.equals("1") || userType.equals("2")) {
                        dialogeOpenType = 4;
                    }
                } else if (BoothMNG.equalsIgnoreCase("BM")) {
                    if (userType.equals("1") || userType.equals("2")) {
                        dialogeOpenType = 5;
                    } else {
                        dialogeOpenType = 7;
                    }
                }
            }
            Log.e("dialogOpenForAll", "======================1 " + dialogeOpenType + "================");
        } else
        {
            // Without service time, "SL", "GL" and "KOT" still need a future expiry. "BM" is
            // checked only when the expiry has passed or was never stored.
            serviceRunningORtimeIsRemaining = false;
            long currentTime = System.currentTimeMillis();
            if (boothMNGTime > currentTime)
            {
                if (BoothMNG.equalsIgnoreCase("SL") || BoothMNG.equalsIgnoreCase("GL")) {
                    if (BoothMNG.equalsIgnoreCase("SL")) {
                        dialogeOpenType = 2;
                    } else {
                        dialogeOpenType = 3;
                    }

                }
                else if (BoothMNG.equalsIgnoreCase("KOT"))
                {
                    if (userType.equals("1") || userType.equals("2")) {
                        dialogeOpenType = 4;
                    }
                }
            }
            else
            {
                if (BoothMNG.equalsIgnoreCase("BM"))
                {
                    if (userType.equals("1") || userType.equals("2")) {
                        dialogeOpenType = 5;
                    } else {
                        dialogeOpenType = 7;
                    }
                }
           }
        }
    }

    /**
     * Used both on a zero session count and from the skip and open handlers.
     */
    final void closeSessionLayout() {
        sessionLayout.setVisibility(View.GONE);
    }

    /**
     * Blocking registration on a background thread; gcm is created on first use. Unlike
     * registerInBackground, this puts the ID only in the regId field and does not save it through
     * GlobalValue.
     */
    final void gcmRegistration(final String SENDER_ID) {
        // register blocks on network I/O, so it runs on a one-off executor thread; shutdown right
        // after submit lets that task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                    }
                    // regId is written from the worker thread; registerGCM may already have
                    // returned the older value.
                    regId = gcm.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + regId;
                    Log.i("GCM", msg);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                    Log.i("GCM", msg);
                }
            }

        });
        executor.shutdown();
    }// gcmRegistration() ends

    /**
     * Expects a comma-separated first, middle and last name. "A,NA,B" hides the middle name and
     * shows A and B; "A,B" shows B as the middle name and an empty last name. A single value such
     * as "A" changes nothing, as does "A,," because split drops trailing empty strings.
     */
    private void getAndSetAdminName() {
        String getAdminData = dbase.getAdminName();

        if (!getAdminData.equals("")) {
            String[] adminName = getAdminData.split(",");
            if (adminName.length != 1) {
                if (adminName[1] == null || adminName[1].equals("") || adminName[1].equalsIgnoreCase("NA")) {
                    middleName.setVisibility(View.GONE);
                } else {
                    middleName.setVisibility(View.VISIBLE);
                    middleName.setText(adminName[1]);
                }
                firstName.setVisibility(View.VISIBLE);
                lastName.setVisibility(View.VISIBLE);
                firstName.setText(adminName[0]);
                lastName.setText(adminName.length > 2 ? adminName[2] : "");
            }
        }
    }


    /**
     * Returns the integer versionCode of this app's own package; a lookup failure is rethrown
     * unchecked, so callers never see a fallback value.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("RegisterActivity", "I never expected this! Going down, going down!" + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns versionName, not versionCode, as compared with the stored update version in
     * onCreate; null if the package lookup fails.
     */
    private String getAppVersionCode() {
        PackageManager manager = getApplicationContext().getPackageManager();
        PackageInfo info = null;
        String version = null;
        try {
            info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Gets the current registration ID for application on GCM service.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID or it was stored by another app version.
     */
    @SuppressLint("NewApi")
    private String getRegistrationId(Context context) {
        String PROPERTY_REG_ID = "regId";
        // Reads from the preferences file named after MainActivity's simple class name, not the
        // "GCM" file used by GCMRegister.
        SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i("Register Activity", "Registration not found.");
            return "";
        }
        // An ID stored by a different app version is not used
        String PROPERTY_APP_VERSION = "appVersion";
        // The MIN_VALUE default means a missing stored version does not match any ordinary
        // versionCode, so the ID is treated as absent.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i("Register Activity", "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Builds list1 from session rows first, then push-location rows, reading columns by position.
     * Session rows of type "KOT" are kept only for user types "1", "2" or "", rows of type "CL"
     * are dropped and all others are kept. Every push-location row is kept.
     */
    private void getSessionValue() {

        list1 = new ArrayList();
        Cursor cursor = db.getSessionRecord();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    SessionTrackingSetterGetter setterGetter = new SessionTrackingSetterGetter();
                    // Session columns 0 to 6 map to tracking ID, name, type, code, push time,
                    // remaining time and main ID.
                    setterGetter.setTrackingId(cursor.getString(0));
                    setterGetter.setName(cursor.getString(1));
                    setterGetter.setTrackingType(cursor.getString(2));
                    setterGetter.setTrackingCode(cursor.getString(3));
                    setterGetter.setPushTime(cursor.getString(4));
                    setterGetter.setRemainingTime(cursor.getString(5));
                    setterGetter.setMainID(cursor.getString(6));

                    if (cursor.getString(2).equalsIgnoreCase("KOT") && (userType.equals("1") || userType.equals("2") || userType.equals(""))) {
                        list1.add(setterGetter);
                    } else if (!(cursor.getString(2).equalsIgnoreCase("KOT"))) {
                        if (!cursor.getString(2).equalsIgnoreCase("CL")) {
                            list1.add(setterGetter);
                        }
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        cursor = db.getPushMyLocationRecord();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    SessionTrackingSetterGetter setterGetter = new SessionTrackingSetterGetter();
                    // Push-location rows use a different column layout: name, push ID, latitude,
                    // longitude, push time, message, type.
                    setterGetter.setName(cursor.getString(0));
                    setterGetter.setPushUpId(cursor.getString(1));
                    setterGetter.setLat(cursor.getString(2));
                    setterGetter.setLng(cursor.getString(3));
                    setterGetter.setPushTime(cursor.getString(4));
                    setterGetter.setMessage(cursor.getString(5));
                    setterGetter.setTrackingType(cursor.getString(6));

                    list1.add(setterGetter);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }

    /**
     * Counts only session rows, not push-location rows. "KOT" rows are skipped only for user type
     * "0", and "CL" rows are counted here although getSessionValue leaves them out of the list.
     * Example: rows KOT, CL and one other with user type "0" give 2.
     */
    private int getSessionValueCount() {
        int sessionValue = 0;
        Cursor cursor = db.getSessionRecord();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(2).equalsIgnoreCase("KOT") && (userType.equals("1") || userType.equals("2") || userType.equals(""))) {
                        sessionValue++;
                    } else if (cursor.getString(2).equalsIgnoreCase("KOT") && userType.equals("0")) {
                        // KOT sessions are not counted for this user type
                    } else if (cursor.getString(2).equalsIgnoreCase("CL")) {
                        sessionValue++;
                    } else {
                        sessionValue++;
                    }
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return sessionValue;
    }

    /**
     * Shows a progress dialog unless a cached list is already on screen. A successful response is
     * parsed, which also caches it; an error only dismisses the dialog and leaves the current
     * list.
     */
    private void getUrlData(String url) {
        final CustomDialogClass customDialog = new CustomDialogClass(this);
        if (!linkPage)
            customDialog.show(1);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (customDialog != null) {
                    customDialog.hide();
                    customDialog.dismiss();
                }
                if (response != null) {
                    try {
                        parseJson(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (customDialog != null) {
                    customDialog.hide();
                    customDialog.dismiss();
                }
            }
        });
        //creating request queue
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        //adding the string request to request queue
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Runs on an executor thread started from onCreate. A stored ID is handed to GlobalValue
     * again; without one, registration is retried while the attempt count is not 4. The count
     * starts at 1 and rises by one per try, so at most three attempts are made across starts (1, 2
     * and 3).
     */
    public void GCMRegister() {
        final SharedPreferences gcmPref = getApplicationContext().getSharedPreferences("GCM", Context.MODE_PRIVATE);
        int count = gcmPref.getInt("Count", 1);
        gcmID = gcmPref.getString("GCMRegisterID", "");
        // A stored ID is passed to GlobalValue again on every start, off the main thread.
        if (!gcmID.equals("")) {
            Log.i("GCM ID", "ID IS=> " + gcmID);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    GlobalValue.saveGCMRegisterID(LinkPages.this, gcmID);
                }
            });
            executor.shutdown();
        } else if (count != 4) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Count the attempt before registering again
                    gcmPref.edit().putInt("Count", gcmPref.getInt("Count", 1) + 1).commit();
                    gcmRegistration(MainActivity.PROJECT_NUMBER);
                }
            });
            executor.shutdown();
        }
    }


    /**
     * Online, a cached file is parsed first so the list appears at once, then fresh data is
     * requested. Offline, only the cache is parsed. parseJson ignores a null result.
     */
    public void TopTen(final String lang) {
        String url1 = "http://api.example/Service.aspx?RequestFor=79&Mode=1&AppId=" + GlobalValue.AppId + "&Lang=" + lang;


        if (ConnectionCheck.isNetworkAvailable(this)) {

        // Looks for the cache file in the app's internal files directory under the name also
        // passed to CacheJason.
        File linkWatch = new File(context.getFilesDir().getPath() + "/linkpage.json");
            if(linkWatch.exists()){
                String data = CacheJason.getData(this,"linkpage.json");
                try{
                    // Set before parsing so the network request that follows skips its progress
                    // dialog.
                    linkPage = true;
                    parseJson(data);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            else
                Log.e("FILE", "FILE NOT EXIST");

            try {
                getUrlData(url1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String data = CacheJason.getData(this,"linkpage.json");
            try{
                parseJson(data);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the raw text to the cache before parsing, so parsing the cached copy rewrites the same
     * file. Text that is not a JSON array throws from the JSONArray constructor after that save.
     * Each object is parsed on its own: for a three-item array where one lacks "Date", two items
     * are shown.
     */
    final void parseJson(String parseData) throws JSONException {
        Log.d("Response", "" + parseData);
        if (parseData != null) {
            CacheJason.saveData(this, parseData, "linkpage.json");
            JSONArray array = new JSONArray(parseData);
            data = new ArrayList();

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject object = array.getJSONObject(i);
                        // All five keys are read with getString, so an object missing any one of
                        // them is skipped as a whole.
                        String PostType = object.getString("PostType");
                        String PostTypeName = object.getString("PostTypeName");
                        String Content = object.getString("Content");
                        String Date = object.getString("Date");
                        String UserImage = object.getString("UserImage");

                        DataModel topten = new DataModel(PostType, PostTypeName, Content, Date, UserImage);
                        data.add(topten);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // A new adapter replaces the old one on each parse, so the cached list is fully
            // replaced by the fetched one.
            recyclerViewCustomAdapter = new RecyclerViewCustomAdapter(data, LinkPages.this);
            recycler_view.setAdapter(recyclerViewCustomAdapter);
        }
    }

    /**
     * An empty code returns at once, keeping the current locale. Otherwise it sets the JVM default
     * locale and updates the base context's resource configuration, which affects strings loaded
     * after this call.
     */
    public void changeLang(String lang) {
        if (lang.equalsIgnoreCase(""))
            return;
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * register() blocks, so it runs in an AsyncTask. The ID is saved through GlobalValue only
     * when registration succeeds.
     */
    private void registerInBackground() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // Blocks until the GCM service answers; an IOException skips the save below,
                    // so nothing is stored on failure.
                    regId = gcm.register(MainActivity.PROJECT_NUMBER);
                    msg = "Device registered, registration ID=" + regId;
                    // save the registration id
                    GlobalValue.saveGCMRegisterID(LinkPages.this, regId);
                    Log.d(TAG, "GlobalValue.saveGCMRegisterID" + regId);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return null;
            }
        }.execute(null, null, null);
    }

    /**
     * Only "hi" and "en" are handled; any other value, including "", leaves every view as it is.
     * Both branches load the same string IDs, so the active locale picks the text, and only the
     * admin panel drawable differs. The placeholder names are overwritten by getAndSetAdminName
     * when a name is stored.
     */
    @SuppressLint("NewApi")
    final void setHindiEnglishBackground() {
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
            adminPanel.setBackground(getResources().getDrawable(R.drawable.docadmin_icon_hindi));
            firstName.setText(getResources().getString(R.string.text_packing));
            publicforum.setText(getResources().getString(R.string.topic_publicforum));
            publicinfo.setText(getResources().getString(R.string.topic_publicinfo));
            participate.setText(getResources().getString(R.string.topic_helpus));
            actiontaken.setText(getResources().getString(R.string.topic_submitaction));
            mypanel.setText(getResources().getString(R.string.topic_public));
            posted.setText(getResources().getString(R.string.topic_complain));
            livechannels.setText(getResources().getString(R.string.public_post_new));
            feedback.setText(getResources().getString(R.string.feedback));
            middleName.setText(getResources().getString(R.string.text_packing));
            skip_link.setText(getResources().getString(R.string.alert_later));
            open_link.setText(getResources().getString(R.string.open));
            getAndSetAdminName();
        } else if (GlobalValue.GlobalLang.equalsIgnoreCase("en")) {
            adminPanel.setBackground(getResources().getDrawable(R.drawable.docadmin_icon));
            firstName.setText(getResources().getString(R.string.text_packing));
            publicforum.setText(getResources().getString(R.string.topic_publicforum));
            publicinfo.setText(getResources().getString(R.string.topic_publicinfo));
            participate.setText(getResources().getString(R.string.topic_helpus));
            actiontaken.setText(getResources().getString(R.string.topic_submitaction));
            mypanel.setText(getResources().getString(R.string.topic_public));
            posted.setText(getResources().getString(R.string.topic_complain));
            livechannels.setText(getResources().getString(R.string.public_post_new));
            feedback.setText(getResources().getString(R.string.feedback));
            middleName.setText(getResources().getString(R.string.text_packing));
            skip_link.setText(getResources().getString(R.string.alert_later));
            open_link.setText(getResources().getString(R.string.open));
            getAndSetAdminName();
        }
    }

    @Override
    public void onBackPressed() {
        // After finishing, the process is killed so no other activity or service of the app keeps
        // running.
        super.onBackPressed();
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shows the banner paths in a list dialog; the dialog field keeps only the latest one.
     */
    final void showImageInListView() {
        srcPath = Environment.getExternalStorageDirectory().toString();
        dialog = new Dialog(LinkPages.this);
        dialog.setTitle("Show Image");
        dialog.setContentView(R.layout.image_show_custom_dialog);

        ListView listView1 = (ListView) dialog.findViewById(R.id.show_image_list_view);
        viewFlipperImageDisplayAdapter = new ViewFlipperImageDisplayAdapter(LinkPages.this, list);
        listView1.setAdapter(viewFlipperImageDisplayAdapter);
        dialog.show();
    }

    /**
     * Rebuilds the path list and adds one ImageView per file in the banner folder to the flipper,
     * creating the folder when missing. Returns true only when at least one entry exists and the
     * loop ends without an exception. A file that BitmapFactory can't decode gives a null bitmap
     * and an empty view.
     */
    public boolean checkBannerExistence() {

        list = new ArrayList();
        boolean imageExist = false;
        srcPath = Environment.getExternalStorageDirectory().toString() + "/Adv" + GlobalValue.AppId + "/";

        ImageView img = new ImageView(getApplicationContext());
        if (fliptest == null) {
            Log.i("Secong.java", "fliptest NULL");
        } else {
            fliptest.removeView(img);
            Log.i("Secong.java", "fliptest NOT NULL");
        }

        File folder = new File(Environment.getExternalStorageDirectory() + "//Adv" + GlobalValue.AppId);
        if (!folder.isDirectory()) {
            folder.mkdirs();
            Log.i("isDirectory", "DIRECTORY CREATED SUCCESSFULLY");
        }

        String[] __DirectoryName = new File
                (Environment.getExternalStorageDirectory() + "/Adv" + GlobalValue.AppId).list();

        // list() gives null when the folder can't be read
        bannerFileSize = __DirectoryName == null ? 0 : __DirectoryName.length;

        if (bannerFileSize > 0) {
            try {
                for (int i = 0; i < bannerFileSize; i++) {
                    // The path is added before decoding, so list keeps an entry even for a file
                    // that shows nothing.
                    list.add(srcPath + __DirectoryName[i]);
                    img.setImageBitmap(BitmapFactory.decodeFile((srcPath + __DirectoryName[i])));
                    fliptest.addView(img);
                    // A fresh ImageView per file is needed because a view can have only one
                    // parent.
                    img = new ImageView(getApplicationContext());
                }
                imageExist = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return imageExist;
    }

    /**
     * Opens the session list full screen. The stored language is applied before the title is set
     * so the title uses it, and list1 is rebuilt from the database on every open.
     */
    public void dialogOpenForAll() {
        bmDialog = new Dialog(LinkPages.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);   //Activity Full Screen theme
        bmDialog.setContentView(R.layout.activity_session_tracking_setter_getter);
        bmDialog.setCancelable(true);
        TextView titleText = (TextView) bmDialog.findViewById(R.id.title_text);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        GlobalValue.GlobalLang = sharedPref.getString("SelectedLanguage", "");
        changeLang(GlobalValue.GlobalLang);

        titleText.setText(R.string.statusTracking);
        listView = (ListView) bmDialog.findViewById(R.id.show_image_list_view);
        getSessionValue();
        adapter = new SessionTrackingAdapter(LinkPages.this, list1);
        listView.setAdapter(adapter);
        bmDialog.show();
    }

    /**
     * The frosted overlay stays fully transparent until the floating menu expands; alpha 205 out
     * of 255 then dims the screen behind the menu.
     */
    public void init() {
        try {
            frameLayout = (FrameLayout) findViewById(R.id.frosted_glass_layout);
            frameLayout.getBackground().setAlpha(0);

            FloatingActionsMenu actionsMenu = (FloatingActionsMenu) findViewById(R.id.fab_menu);

            actionsMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuExpanded() {
                    // The overlay is raised first and the menu after it, so the menu ends up on
                    // top of the overlay.
                    frameLayout.bringToFront();
                    actionsMenu.bringToFront();
                    frameLayout.getBackground().setAlpha(205);
                }

                @Override
                public void onMenuCollapsed() {
                    frameLayout.getBackground().setAlpha(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(LinkPages.this, com.elnovik.corporate.utility.Utilities.class));
    }

    private Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            Handler mHandler = new Handler();
            mHandler.removeCallbacks(this);
        }
    };


    /**
     * Closes the cursor field if one was set and the UserDatabase created in onCreate.
     */
    @Override
    protected void onStop() {

        super.onStop();
        if (cursor != null) {
            cursor.close();
        }

        if (db != null) {
            db.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate so the broadcast manager holds no reference
        // to this finished activity.
        LocalBroadcastManager.getInstance(LinkPages.this).unregisterReceiver(receiver);
        if (requestQueue != null) {
            // Stopping the queue stops it from processing the remaining requests once the activity
            // is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Returns the stored ID, or "" when none is usable, in which case registration starts
     * asynchronously and its result reaches regId only later on the background thread.
     */
    public String registerGCM() {

        gcm = GoogleCloudMessaging.getInstance(this);
        regId = getRegistrationId(this);

        if (TextUtils.isEmpty(regId)) {

            registerInBackground();

            Log.i("RegisterActivity",
                    "registerGCM - successfully registered with GCM server - regId: "
                            + regId);
        }
        return regId;
    }

    /**
     * Loads the font from the app's assets on every call and applies it to the middle name only.
     */
    public void textFontStyle() {
        Typeface alok = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
        middleName.setTypeface(alok);
    }

    /**
     * Builds the dialog through onCreateDialog(Bundle), a plain method of this class rather than a
     * framework override, and shows it at once.
     */
    private void updateAppDialog(final Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog(savedInstanceState);
        dialog.show();
    }

    /**
     * Shows the stored update version. The positive button opens the store listing through a
     * market URI and falls back to the web store page when no app handles that URI. The negative
     * button sets the count to 0, and onCreate only checks when it is 1.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.new_update_app_layout, null);
        TextView textView = (TextView) view1.findViewById(R.id.update_version_code);
        textView.setText(appVersion);
        builder.setView(view1)
                .setPositiveButton(getResources().getString(R.string.open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Intent notFound = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                            notFound.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(notFound);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.alert_later), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                        prefs.edit().putInt("UpdateNotificationCount", 0).apply();
                    }
                });
        return builder.create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Each entry starts at 0, which equals PERMISSION_GRANTED. Results then overwrite
                // matching entries, so only a permission returned as denied brings up the toast;
                // one missing from the result counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with all permissions
                perms.put(android.Manifest.permission.READ_CALENDAR, 0);
                perms.put(android.Manifest.permission.CAMERA, 0);
                perms.put(android.Manifest.permission.READ_CONTACTS, 0);
                perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, 0);
                perms.put(android.Manifest.permission.RECORD_AUDIO, 0);
                perms.put(android.Manifest.permission.READ_PHONE_STATE, 0);
                perms.put(android.Manifest.permission.SEND_SMS, 0);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for required permissions
                if (perms.get(android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                // Other request codes go to the default handling of the Activity superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
