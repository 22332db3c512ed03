/*
 * Receives push messages delivered through Google Cloud Messaging as intents on the IntentService
 * worker thread, then picks a branch by the "ID" extra. Each branch does one or more of these:
 * posts a system notification, launches an activity, sends a local broadcast, writes database
 * rows, or changes the TRACKER preferences. onHandleIntent first stores the current login id, then
 * dispatches on Id. Several branches drop repeats by comparing the message's DateTime with a
 * stored value. Fields such as Id, DateTime, Name and Content are set during dispatch and later
 * read by openNotification, so Id must be assigned before that helper runs. After every path, the
 * finally block hands the wakeful intent back to GcmReceiver.
 */
package com.elnovik.coporate.GCMService;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.elnovik.corporate.PratinidhiTesting.AdminRequestTrackLocation;
import com.elnovik.corporate.PratinidhiTesting.ContactVikram;
import com.elnovik.corporate.PratinidhiTesting.MapOpenNotifi;
import com.elnovik.corporate.PratinidhiTesting.R;
import com.elnovik.corporate.PratinidhiTesting.SocialActivity;
import com.elnovik.corporate.PratinidhiTesting.SocialMedia;
import com.elnovik.corporate.PratinidhiTesting.Start;
import com.elnovik.corporate.PratinidhiTesting.VikramSingh;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.adminuser.pushmylocation.PushMyLocationNotification;
import com.elnovik.corporate.change.DataStore;
import com.elnovik.corporate.admin.OTHER.DebugLog;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.AllDialog;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.corporate.participate.Survey_user;
import com.elnovik.corporate.publicforum.CommunicationNumber;
import com.elnovik.corporate.publicforum.PublicPost;
import com.elnovik.corporate.publicinfo.Invitation;
import com.elnovik.corporate.publicinfo.Planning;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.Message;
import com.elnovik.corporate.uses.PersonalProblem;
import com.elnovik.corporate.uses.SendInvitationToAdmin;
import com.elnovik.corporate.uses.TakeApponimentToAdmin;
import com.google.android.gms.gcm.GcmReceiver;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's NewApi check is silenced for the whole class, so lint reports no API-level warnings for
 * the notification, keyguard and wake-lock calls below.
 */
@SuppressLint("NewApi")
public class GcmMessageHandler extends IntentService {
    /**
     * Java's multiple-declarator syntax gives "" only to AuthType; messageType, Id and DateTime
     * start as null until a branch assigns them. The field messageType is hidden by a local of the
     * same name inside onHandleIntent.
     */
    String messageType, Id, DateTime, AuthType = "";
    /**
     * Per-message values shared between onHandleIntent and its helpers. RowId keeps the last RowID
     * parsed in the 116 branch, and that value carries over into later intents handled by the same
     * service instance.
     */
    String Content, Name, Code, FeatureName, AnySpclFeatureName, RowId;
    /**
     * Public constant for callers elsewhere. The notifications posted in this class use
     * notificationID or the numeric Id instead.
     */
    public static final int NOTIFICATION_ID = 1;
    AlertDialog alertDialog = null;
    NotificationCompat.Builder builder;
    Context context;
    Activity contextActivityABC = null;

    /**
     * Holds the most recent PendingIntent built by openNotification or by the fallback branch. It
     * is overwritten on each new notification.
     */
    PendingIntent pIntent;
    /**
     * Database handle opened for each non-empty message and left open between intents. onDestroy
     * closes it, and the next non-empty message reopens it.
     */
    UserDatabase db;
    /**
     * Static, so it counts non-empty messages for the whole process rather than for one service
     * instance. Its value is shown as the number badge on each notification built here.
     */
    private static int count = 0;

    /**
     * Filled by ServerTime.printDifference in the 200 and 300/600 branches. If date parsing fails,
     * it keeps whatever value it held before, which is 0 for a fresh service instance.
     */
    long diffTime;
    /**
     * Argument passed to DataStore.getServerTimeDifference. That call's string result is parsed
     * with Long.parseLong.
     */
    private String ServerDateTimeDifferenceI = "9999";
    /**
     * Threshold compared with diffTime minus the stored difference. Above it, the server is asked
     * whether the session still exists before any page opens.
     */
    private int serverCheckTime = 20;
    /**
     * Incremented once per non-empty message handled by this instance.
     */
    private int numMessages = 0;

    public static String regid = "";
    /**
     * Fixed id for notifications from the fallback branch. Each new fallback notification replaces
     * the previous one instead of stacking.
     */
    private int notificationID = 100;
    /**
     * Set to true, together with questNorForsurvey, when a survey notification (Id 105) is posted.
     * Nothing in this class resets it.
     */
    public static boolean forsurvey = false;

    /**
     * Holds the title of the last survey message. It is static so other screens can read it
     * without an intent extra.
     */
    public static String questNorForsurvey;

    /**
     * Created in onCreate, which runs on the main thread, so its delayed MediaPlayer releases run
     * on the main looper. The worker thread stops once the queue is empty, which is why it is not
     * used for them.
     */
    private Handler handler;
    /**
     * A LocationAndTrackerService created with new rather than started as a service. It is used
     * only as a helper for duplicate checks, notifications, record history and sleepTime.
     */
    LocationAndTrackerService forTimeReference;

    /**
     * The name passed to IntentService becomes the name of the worker thread that runs
     * onHandleIntent.
     */
    public GcmMessageHandler() {
        super("GCM HANDLER SERVICE");
    }

    /**
     * Runs on the main thread before any intent is handled, so handler exists before
     * releaseWhenDone can be called.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        handler = new Handler();
    }

    /**
     * Closes the database opened by the last handled message. The service stops once its queue of
     * intents is empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (db != null)
            db.close();
    }

    /**
     * IntentService calls this once per intent, one at a time, on a single worker thread. A
     * message is therefore fully processed before the next one starts, and the fields need no
     * locking between messages.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // try/finally makes completeWakefulIntent run on every early return and on any uncaught
        // exception. This releases the wake lock that GcmReceiver acquired when it started this
        // service.
        try {

        // A new helper instance is created for every message, so any state it holds does not carry
        // over between messages.
        forTimeReference = new LocationAndTrackerService();

        Bundle extras = intent.getExtras();
        // The message type is only logged. Dispatch below depends on the "ID" extra alone.
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
        String messageType = gcm.getMessageType(intent);

        Log.e("GCM Received",
                "GCM ECEIVED==========================>>>>>>>>>>>" + messageType);

        // Calling isEmpty forces the Bundle to unparcel. An empty bundle skips all processing, and
        // only the finally block runs.
        if (!extras.isEmpty()) // has effect of
        // unparcelling Bundle
        {
            Log.i("onmessage", "GCM ------------       onmessage       ------------GCM");

            Log.i("onmessage data", "GCM ---Data  " + intent.toString());

            // The handle may still be open from a previous intent on the same service instance, so
            // it is closed before a new one replaces it.
            if (db != null)
                db.close();
            db = new UserDatabase(this);
            numMessages++;
            count++;

            // The first column of the first row of fetchid is treated as the login id. With no
            // rows, or on any exception, LoginId stays "Not Present".
            Cursor cursor = db.fetchid();
            String LoginId = "Not Present";
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    LoginId = cursor.getString(0);
                    // The cursor is closed here, and again below so that the empty-cursor path is
                    // closed as well.
                    cursor.close();
                    // set shared preference for user id
                    SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = applicationPreferences.edit();
                    editor.putString("UserID", LoginId);
                    editor.commit();
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Global_Values.User_Id is set even when no login row exists, in which case it holds
            // "Not Present".
            Global_Values.User_Id = LoginId;
            Id = intent.getStringExtra("ID");

            Log.i("Id", Id + "  ACME");

            // A message without an "ID" extra cannot be dispatched, so nothing else happens.
            if (Id == null) {
                Log.i("GcmMessageHandler ", "onMessage ID IS NULL ");
                return;
            }

/************************************************************************
 * For Notification ID start
 **************************************************************************/

            if (Id.equals("999")) {
                // Id 999 is a general notification. Types 1 to 3 only show a notification, type 4
                // also records an update flag, and type 5 sends record history. Any other type
                // does nothing. The branch returns, so no later branch sees the message.
                DateTime = intent.getStringExtra("DateTime");

                // checkNotificationExistance returns true for a DateTime it treats as new. A
                // repeated push with the same DateTime therefore shows nothing.
                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                String Type = intent.getStringExtra("Type");
                String Title = intent.getStringExtra("Title");
                String Url = "";
                Content = intent.getStringExtra("Content");

                if (isNewEventOfnotification) {
                    Url = intent.getStringExtra("Url");

                    if (Type.equals("1")) {
                        forTimeReference.showNotification(this, Type, Content, Url, Title);
                    } else if (Type.equals("2")) {
                        forTimeReference.showNotification(this, Type, Content, Url, Title);
                    } else if (Type.equals("3")) {
                        forTimeReference.showNotification(this, Type, Content, Url, Title);

                    } else if (Type.equals("4")) { // Code For UPDATIONG
                        // Type 4 stores the update flag, a count of 1 and the Title (used as the
                        // version code) before showing the notification. A screen reading these
                        // preferences then sees them already set.
                        try {
                            SharedPreferences applicationPreferences = getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = applicationPreferences.edit();
                            editor.putBoolean("UpdateNotification", true);
                            editor.putInt("UpdateNotificationCount", 1);
                            editor.putString("UpdateVersionCode", Title);
                            editor.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        forTimeReference.showNotification(this, Type, Content, Url, Title);
                    } else if (Type.equals("5")) {
                        Log.e("TEST", "---Type---11  " + Type);
                        // Type 5 posts no notification; it only asks the helper to send record
                        // history.
                        forTimeReference.sendRecordHistory();
                    }
                }
                return;
            }
/************************************************************************
 * For Notification ID end
 **************************************************************************/

            String message = intent.getStringExtra("message");
            // message, title and Type are read once here for every branch below. Any of them may
            // be null when the sender leaves the extra out.
            Log.i("Message", "" + message);

            String title = intent.getStringExtra("title");
            Log.i("GCM Title", "" + title);

            String Type = intent.getStringExtra("Type");
            Log.i("GCM Type", "" + Type);

/************************************************************************
 * For Maintenance ID start
 **************************************************************************/
            if (Id.equals("1000")) {
                // Id 1000 acts only when the AppID extra equals GlobalValue.AppId. A missing AppID
                // gives equals(null), which is false, so the message is ignored.
                try {

                    String AppIdFirst = GlobalValue.AppId;
                    String AppIdSecond = intent.getStringExtra("AppID");

                    if (AppIdFirst.equals(AppIdSecond)) {

                        // ServerTime.getParentData runs on its own single-thread executor instead
                        // of the IntentService worker. shutdown lets the submitted task finish but
                        // accepts no more tasks.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {

                                ServerTime m = new ServerTime();
                                m.getParentData(GcmMessageHandler.this);
                            }
                        });
                        executor.shutdown();

                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
/************************************************************************
 * For Maintenance ID end
 **************************************************************************/

            else if (Id.equals("101")) {

                // Ids 101 to 113 follow one pattern: drop repeats by DateTime, then call
                // openNotification with the activity that the tap should open. Id 101 also passes
                // Type on to UserAction.
                Intent intent1 = new Intent(this, UserAction.class);
                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    intent1.putExtra("Type", Type);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("102")) {

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, Invitation.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("103")) {

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, PublicPost.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("105")) {

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    // Id 105 sets the static survey flags before posting, so they are already set
                    // when the notification is tapped.
                    Intent intent1 = new Intent(this, Survey_user.class);

                    forsurvey = true;

                    questNorForsurvey = title;

                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("106")) {

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, Message.class);
                    // The Message screen receives the push id under "replyid" as well as the
                    // "gcmid" extra that openNotification adds.
                    intent1.putExtra("replyid", Id);
                    openNotification(intent1, message, title, Type);
                }
            } else if (Id.equals("108")) {
                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, Planning.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("111")) {
                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, PersonalProblem.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("112")) {
                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, SendInvitationToAdmin.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("113")) {
                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1 = new Intent(this, TakeApponimentToAdmin.class);
                    openNotification(intent1, message, title, Type);
                }

            } else if (Id.equals("117")) {

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {

                    // Id 117 reads its text from "msg" and "title" rather than from "message". It
                    // starts CommunicationNumber at once with Mode 5, and then also posts a
                    // notification that reuses the same intent.
                    Intent intent1 = new Intent(this, CommunicationNumber.class);

                    String noticeTitle = intent.getStringExtra("title");
                    String Msg = intent.getStringExtra("msg");

                    intent1.putExtra("Mode", "5");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // service context, which has no task of its own.
                    startActivity(intent1);

                    openNotification(intent1, Msg, noticeTitle, "");
                }

            } else if (Id.equals("104")) {

                // Id 104 skips the DateTime check and opens AdminRequestTrackLocation straight
                // away with the raw extras.
                Intent intent1 = new Intent(this, AdminRequestTrackLocation.class);
                intent1.putExtra("type", Type);
                intent1.putExtra("gcmid", Id);
                intent1.putExtra("title", title);
                intent1.putExtra("message", message);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);

            } else if (Id.equals("116")) { // Code For Splash Screen

                DateTime = intent.getStringExtra("DateTime");

                boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                if (isNewEventOfnotification) {
                    Intent intent1;
                    try {
                        // For Id 116, "title" carries a JSON array of objects, each with "RowID"
                        // and "Data". Each pair is written through DataStore.activity, and RowId
                        // ends up holding the RowID of the last element.
                        DataStore ds = new DataStore(
                                getApplicationContext());
                        ds.getWritableDatabase();
                        JSONArray arr = new JSONArray(title);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject jsonObj = new JSONObject(arr.getString(i));
                            RowId = jsonObj.getString("RowID");
                            ds.activity(jsonObj.getString("RowID"),
                                    jsonObj.getString("Data"));

                            ds.close();
                        }

                        // The last RowID picks the screen to open. 1045, 1007, 1003/1004 and
                        // 1039/1031 each map to a fixed activity. 1001 opens Start and replaces
                        // the message text. Any other value opens the default contact screen.
                        if (RowId.equalsIgnoreCase("1045")) {
                            intent1 = new Intent(this, SocialMedia.class);

                        } else if (RowId.equalsIgnoreCase("1007")) {
                            intent1 = new Intent(this, SocialActivity.class);

                        } else if (RowId.equalsIgnoreCase("1003")
                                || RowId.equalsIgnoreCase("1004")) {
                            intent1 = new Intent(this, VikramSingh.class);

                        } else if (RowId.equalsIgnoreCase("1039")
                                || RowId.equalsIgnoreCase("1031")) {
                            intent1 = new Intent(this, VikramSingh.class);

                        } else if (RowId.equalsIgnoreCase("1001")) {
                            intent1 = new Intent(this, Start.class);
                            message = "Splash screen has been changed by admin.";
                        } else {
                            intent1 = new Intent(this, ContactVikram.class);
                        }

                        // The notification title is fixed to "Information" no matter what the
                        // message carried.
                        openNotification(intent1, message, "Information", Type);

                    } catch (JSONException e) {
                        // Only JSON errors are caught here. DataStore writes made before a parse
                        // failure stay in place.
                        e.printStackTrace();
                    }
                }

            } else if (Id.equals("122")) { // IMPORTANT BROADCAST MESSAGE FOR ALL

                try {
                    // Id 122 opens the AllDialog activity directly instead of posting a
                    // notification, after the same DateTime check used above.
                    DateTime = intent.getStringExtra("DateTime");

                    boolean isNewEventOfnotification = forTimeReference.checkNotificationExistance(this, DateTime);

                    if (isNewEventOfnotification) {
                        Intent in = new Intent(GcmMessageHandler.this, AllDialog.class);
                        String ty = intent.getStringExtra("Type");
                        String message1 = intent.getStringExtra("title");
                        Name = intent.getStringExtra("Name");
                        Content = intent.getStringExtra("Content");
                        DateTime = intent.getStringExtra("DateTime");
                        String date = intent.getStringExtra("Date");
                        String time = intent.getStringExtra("Time");

                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("gcmid", Id);
                        in.putExtra("title", message1);
                        in.putExtra("type", ty);
                        in.putExtra("Content", Content);
                        in.putExtra("Name", Name);
                        // The dialog receives a combined string rather than the raw DateTime. Date
                        // "D" and Time "T" become "Date D  Time T".
                        in.putExtra("DateTime", "Date " + date + "  Time " + time);

                        startActivity(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /************************************************************************
             * For Request Permission to high authority start
             **************************************************************************/

            else if (Id.equals("400")) {

                // Id 400 uses a different repeat check from 101 to 122. The formatted DateTime is
                // compared with the single "DateTime" key in TRACKER, which the 200, 121 and
                // 300/600 branches also write.
                DateTime = intent.getStringExtra("DateTime");

                DateTime = ServerTime.getFormateDate(DateTime);
                SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                String Str = applicationPreferences.getString("DateTime", "");
                if (Str.equals(DateTime)) {
                    Log.i("RETURN DATETIME", "NO NEED TO OPEN DIALOGE NOTIFICATION");
                    return;
                }

                // The new timestamp is committed before the activity starts, so a second copy of
                // the message that arrives right after is dropped.
                SharedPreferences.Editor editor1 = applicationPreferences.edit();
                editor1.putString("DateTime", DateTime);
                editor1.commit();

                Type = intent.getStringExtra("Type");
                title = intent.getStringExtra("title");

                // Sender name and sender id are stored in the shared Name and FeatureName fields
                // and forwarded to the request screen.
                Name = intent.getStringExtra("SenderName");
                FeatureName = intent.getStringExtra("SenderUPID");
                Content = intent.getStringExtra("Content");

                Intent intent1 = new Intent(this, AdminRequestTrackLocation.class);
                intent1.putExtra("type", Type);
                intent1.putExtra("gcmid", Id);
                intent1.putExtra("title", title);

                intent1.putExtra("DateTime", DateTime);
                intent1.putExtra("Name", Name);
                intent1.putExtra("FeatureName", FeatureName);
                intent1.putExtra("Content", Content);
                intent1.putExtra("AnySpclFeatureName", "");

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);

            }

            /************************************************************************
             * For Request Permission to high authority end
             **************************************************************************/

            /******************************************************************
             * For REPORT/ACTIVITY start
             ************************************************************************/
            else if (Id.equals("100")) {
                try {

                    // For Id 100, "Type" carries a JSON array. Each element holds "workerreport"
                    // and "workeractivity" strings, and each of those is itself a JSON array of
                    // {id, name} objects.
                    String type = intent.getStringExtra("Type");

                    JSONArray jsonArray = new JSONArray(type);
                    UserDatabase sb = new UserDatabase(this);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // Converting to a string and parsing again makes a separate JSONObject.
                        // getString would also throw if a key is missing.
                        JSONObject recordObj = new JSONObject(jsonArray.getJSONObject(j).toString());

                        String WORKREPORT = recordObj.getString("workerreport");
                        JSONArray wokreportArray = new JSONArray(WORKREPORT);
                        for (int k = 0; k < wokreportArray.length(); k++) {
                            JSONObject workObject = new JSONObject(wokreportArray.getJSONObject(k).toString());
                            String id = workObject.getString("id");
                            String name = workObject.getString("name");
                            Log.i("workObject", "ID " + id);
                            Log.i("workObject", "NAME " + name);
                            // Report entries and activity entries go into the same WORK_MENU
                            // table, told apart by the third argument.
                            sb.insertWORK_MENU(id, name, "Report");
                        }
                        String WORKACTIVITY = recordObj.getString("workeractivity");
                        JSONArray workactivityArray = new JSONArray(WORKACTIVITY);

                        for (int k = 0; k < workactivityArray.length(); k++) {
                            JSONObject workObject = new JSONObject(workactivityArray.getJSONObject(k).toString());
                            String id = workObject.getString("id");
                            String name = workObject.getString("name");
                            Log.i("workeractivity", "ID " + id);
                            Log.i("workeractivity", "NAME " + name);
                            sb.insertWORK_MENU(id, name, "Activity");
                        }

                    }
                    sb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            /******************************************************************
             * For REPORT/ACTIVITY end
             ************************************************************************/

            /************************************************************************
             * For Request Permission to high authority start
             **************************************************************************/

            else if (Id.equals("604") || Id.equals("602")) {

                // Ids 604 and 602 are passed to in-process receivers as a "REQUESTPERMISSION"
                // local broadcast. 604 carries mode and confid; 602 carries name, upid, confid and
                // userappid.
                if (Id.equals("604")) {
                    // set broadcast
                    Intent intent1 = new Intent("REQUESTPERMISSION");

                    // put data in intent which is to be send
                    intent1.putExtra("id", Id);
                    intent1.putExtra("mode", intent.getStringExtra("mode"));
                    intent1.putExtra("confid", intent.getStringExtra("confid"));

                    // send this broadcast
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    // The return skips every later branch. The only work left is the finally
                    // block.
                    return;
                } else if (Id.equals("602")) {

                    // set broadcast
                    Intent intent1 = new Intent("REQUESTPERMISSION");

                    // put data in intent which is to be send
                    intent1.putExtra("id", Id);
                    intent1.putExtra("name", intent.getStringExtra("name"));
                    intent1.putExtra("upid", intent.getStringExtra("upid"));
                    intent1.putExtra("confid", intent.getStringExtra("confid"));
                    intent1.putExtra("userappid", intent.getStringExtra("userappid"));

                    Log.e("id", Id);
                    Log.e("name", intent.getStringExtra("name"));
                    Log.e("upid", intent.getStringExtra("upid"));
                    Log.e("confid", intent.getStringExtra("confid"));

                    // send this broadcast
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    return;
                }
            }
            /************************************************************************
             * For Request Permission to high authority end
             **************************************************************************/

            /************************************************************************
             * Code 200 start
             **************************************************************************/
            else if (Id.equals("200")) {

                // Id 200 covers tracking requests. It checks for the cancel code, then clock
                // drift, repeats, block status and privilege, and finally handles each tracker
                // type in turn.
                Log.i("GCM CODE", "****************************  200  ****************************");

                // set broadcast
                Intent intent1 = new Intent("REQUESTPERMISSION");

                if (Id.equals("604") || Id.equals("602")) {
                    intent1.putExtra("id", Id);
                    intent1.putExtra("mode", intent.getStringExtra("mode"));
                    intent1.putExtra("confid", intent.getStringExtra("confid"));

                    // send this broadcast
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);

                    return;
                }

                // Declared final because the Runnables below capture it and pass it to sleepTime.
                final String Code = intent.getStringExtra("Code");
                String TrackType = intent.getStringExtra("Type");

                // Code N10 with an empty Type is a plain cancel. It sets TIMETOSTAY to 0 and stops
                // without recording anything.
                if (Code.equals("N10") && TrackType.equals("")) {
                    LocationAndTrackerService.TIMETOSTAY = 0;
                    return;
                }

                Log.i("GcmMessageHandler ", "GcmMessageHandler =========200 codes");

                // This local hides the DateTime field for the rest of the branch.
                String DateTime = intent.getStringExtra("DateTime");

                try {
                    // The pattern uses kk, so hours run from 1 to 24. A DateTime that fails to
                    // parse leaves diffTime unchanged, and the check below runs with that older
                    // value.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

                    try {

                        Date date = formatter.parse(DateTime);

                        Date currentTime = new Date();

                        diffTime = ServerTime.printDifference(date,
                                currentTime);

                        Log.i("diffTime", "diffTime  " + diffTime);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Code To get difference from Local DB and check minuted
                    // difference

                    DataStore diff = new DataStore(this);
                    // storeTime is the difference stored locally by DataStore. Subtracting it from
                    // diffTime removes the known offset between server and device time.
                    long storeTime = Long.parseLong(diff.getServerTimeDifference(ServerDateTimeDifferenceI));

                    Log.i("storeTime", "storeTime  " + storeTime);

                    // Example: diffTime 45 and storeTime 10 give 35, which is over 20, so the
                    // server is asked first. diffTime 25 gives 15, so the branch goes on without
                    // asking.
                    if (diffTime - storeTime > serverCheckTime) {
                        Log.i(">>>>>>>>>>>>>>>", "IF BREAK  " + storeTime);
                        String hitServerURLStatus = ServerTime.hitURLtoServerForCheckSessionExistance(title, Id);

                        // Any status other than "Success" (compared ignoring case) ends handling,
                        // so no session is recorded and no page opens.
                        if (hitServerURLStatus.equalsIgnoreCase("Success")) {
                            // Do Nothing
                        } else {
                            // Don't Open Page
                            return;
                        }

                    } else {
                        Log.i(">>>>>>>>>>>>>>>", "ELSE PROCEED   " + storeTime);
                    }

                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                }

                // These locals hide the matching fields. Later calls in this branch pass the
                // locals, not the fields.
                String AuthType = intent.getStringExtra("AuthType");

                String Name = intent.getStringExtra("Name");
                String trackingsessionid = intent.getStringExtra("title");
                String Content = intent.getStringExtra("Content");
                String FeatureName = intent.getStringExtra("FeatureName");
                String AnySpclFeatureName = intent.getStringExtra("AnySpclFeatureName");

                DateTime = intent.getStringExtra("DateTime");
                DateTime = ServerTime.getFormateDate(DateTime);

                Log.i("GCM DateTime","DateTime "+DateTime);

                SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                applicationPreferences.getString("UserType", "");
                // A formatted DateTime equal to the stored one means the message was already
                // handled. The value is written back unchanged and the branch returns.
                String Str = applicationPreferences.getString("DateTime", "");
                if (Str.equals(DateTime)) {
                    Log.i("GCM pref DateTime","Pref DateTime "+ Str);
                    Log.i("GCM RETURN DATETIME", "NO NEED TO OPEN DIALOGE NOTIFICATION   GCM "+DateTime);
                    SharedPreferences.Editor editor1 = applicationPreferences.edit();
                    editor1.putString("DateTime", DateTime);
                    editor1.commit();
                    return;
                }

                // PML messages leave the current tracking state alone. Every other type records
                // tracker type, session id, a reset remaining time of 0, the timestamp and the
                // frequency code.
                if (!TrackType.equalsIgnoreCase("PML")) {
                    SharedPreferences.Editor editor = applicationPreferences.edit();
                    editor.putString("TrackerType", TrackType);
                    editor.putString("TrackingID", trackingsessionid);
                    editor.putLong("RemTrackingTime", 0);
                    editor.putString("DateTime", DateTime);
                    editor.putString("TrackingFrequencyCode", "" + Code);
                    editor.putString("BoothTracking", trackingsessionid);
                    editor.commit();
                }

                SharedPreferences userStatusPref = this.getSharedPreferences("UserStatus", MODE_PRIVATE);
                // The default is the key name itself, so a missing status matches neither "1" nor
                // "2".
                String statusBlock = userStatusPref.getString("UserBlockStatusCode", "UserBlockStatusCode");

                // A blocked user (status 1 or 2) sent a CL request only runs sleepTime. No session
                // row is stored and no page opens.
                if ((statusBlock.equals("1") || statusBlock.equals("2"))
                        && TrackType.equalsIgnoreCase("CL")) {

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            forTimeReference.sleepTime(Code);
                        }
                    });
                    executor.shutdown();
                    return;
                }


                String priveleg = AuthType;

                // AuthType "2" combined with CL, SL, KOT or GL starts sleepTime and the
                // five-minute booth timer, then returns without storing the session or opening a
                // page.
                if (priveleg.equals("2")
                        && (TrackType.equalsIgnoreCase("CL") || TrackType
                        .equalsIgnoreCase("SL")
                        || TrackType.equalsIgnoreCase("KOT")
                        || TrackType.equalsIgnoreCase("GL"))) {

                    Log.e("GCMMessageHandler", "For Admin and Subadmin");

                    ExecutorService executor = Executors
                            .newSingleThreadExecutor();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            forTimeReference.sleepTime(Code);
                        }
                    });
                    executor.shutdown();

                    boothManagementSessionTime(TrackType);
                    return;
                }

                // sessionDb is closed by the return paths that use it, and by the common insert at
                // the end of the branch.
                UserDatabase sessionDb = new UserDatabase(this);

                // Zone Logic Start

                if (TrackType.equalsIgnoreCase("SL1")
                        || TrackType.equalsIgnoreCase("GL1")) {

                    // SL1/GL1 with N10 also resets TIMETOSTAY. Without N10, the else-if below does
                    // the same clear-and-delete without the reset.
                    if (Code.equalsIgnoreCase("N10")) {
                        LocationAndTrackerService.TIMETOSTAY = 0;
                        boothManagementSessionTime(TrackType);
                        sessionDb.deleteSessionRecord(trackingsessionid);
                        sessionDb.close();
                        return;
                    }
                }

                // SL and GL start the booth timer. A non-empty Code also starts sleepTime. Neither
                // returns, so both reach the common insert and openPage at the end.
                if (TrackType.equalsIgnoreCase("SL")
                        || TrackType.equalsIgnoreCase("GL")) {

                    if (Code.equals("")) { // Code For BOOTH MANAGEMENT MENU
                        // ITEM
                        boothManagementSessionTime(TrackType);
                    } else {
                        ExecutorService executor = Executors
                                .newSingleThreadExecutor();
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                forTimeReference.sleepTime(Code);
                            }
                        });
                        executor.shutdown();

                        boothManagementSessionTime(TrackType);
                    }
                } else if (TrackType.equalsIgnoreCase("SL1")
                        || TrackType.equalsIgnoreCase("GL1")) {

                    // The session row is deleted by its tracking session id, which came from
                    // "title".
                    boothManagementSessionTime(TrackType);
                    sessionDb.deleteSessionRecord(trackingsessionid);
                    sessionDb.close();
                    return;
                }


                // Kitchen Order Issue Logic Start

                else if (TrackType.equalsIgnoreCase("KOT")) {

                    // KOT with a Code runs sleepTime only. KOT without a Code starts the booth
                    // timer only. Both fall through to the common insert and openPage.
                    if (!Code.equals("")) {
                        ExecutorService executor = Executors
                                .newSingleThreadExecutor();
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                forTimeReference.sleepTime(Code);
                            }
                        });
                        executor.shutdown();

                    } else if (TrackType.equalsIgnoreCase("KOT")
                            && Code.equals("")) {
                        boothManagementSessionTime(TrackType);
                    }
                } else if (TrackType.equalsIgnoreCase("KOT1")) {

                    // KOT1, like BM1 below, resets TIMETOSTAY only for N10, but clears booth state
                    // and deletes the session row for any Code.
                    if (Code.equalsIgnoreCase("N10")) {
                        LocationAndTrackerService.TIMETOSTAY = 0;
                    }
                    boothManagementSessionTime(TrackType);
                    sessionDb.deleteSessionRecord(trackingsessionid);
                    sessionDb.close();
                    return;
                }

                // Kitchen Order Issue Logic End

                else if (TrackType.equalsIgnoreCase("CL")
                        && !Code.equals("")) {
                    // CL with a Code runs sleepTime and then falls through to record the session
                    // and open the page. CL without a Code returns with nothing done.
                    Log.i("GCM CODE",
                            "GCM CODE IS FOR CL ****************** USER ***************"
                                    + Code);

                    ExecutorService executor = Executors
                            .newSingleThreadExecutor();

                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            forTimeReference.sleepTime(Code);
                        }
                    });
                    executor.shutdown();

                } else if (TrackType.equalsIgnoreCase("CL") && Code.equals("")) {
                    // Do Nothing
                    sessionDb.close();
                    return;
                }

                // BOOTH Management Start
                else if (TrackType.equalsIgnoreCase("BM1")) {
                    if (Code.equalsIgnoreCase("N10")) {
                        LocationAndTrackerService.TIMETOSTAY = 0;
                    }
                    boothManagementSessionTime(TrackType);
                    sessionDb.deleteSessionRecord(trackingsessionid);
                    sessionDb.close();
                    return;
                } else if (TrackType.equalsIgnoreCase("BM") && Code.equals("N21")) {

                    // BM with Code N21 starts both sleepTime and the booth timer, then falls
                    // through to record and open the page.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            forTimeReference.sleepTime(Code);
                        }
                    });
                    executor.shutdown();

                    boothManagementSessionTime(TrackType);
                }

                // BOOTH Management End
                else if (TrackType.equalsIgnoreCase("BM")) {
                    // Any other BM message with a Code falls through unchanged. BM without a Code
                    // starts the booth timer and returns without opening a page.
                    if (!Code.equals("")) { // Code For BOOTH MANAGEMENT MENU
                        // ITEM
                    } else if (TrackType.equalsIgnoreCase("BM") && Code.equals("")) {
                        boothManagementSessionTime(TrackType);

                        sessionDb.close();
                        return;
                    }
                }

                // Code For PUSH MY LOCATION
                else if (TrackType.equalsIgnoreCase("PML")) {

                    // A push-my-location message is stored with the sender's coordinates and opens
                    // its own screen. It skips the tracking-session insert and openPage below.
                    String Lat = intent.getStringExtra("Lat");
                    String Lng = intent.getStringExtra("Long");

                    sessionDb.insertPushMyLocationRecord(Name, intent.getStringExtra("senderID"), intent.getStringExtra("Lat"), intent.getStringExtra("Long"), DateTime, Content, TrackType);
                    sessionDb.close();

                    openPageForPushMyLocation(TrackType, Id, trackingsessionid, DateTime, Name, FeatureName, AnySpclFeatureName, Content, AuthType, Code, Lat, Lng, intent.getStringExtra("senderID"));

                    return;
                }

                // Any type not handled above reaches this point too. The session row and the
                // notification row are written before openPage, so Global_Values.rowID is already
                // set when the screen starts.
                sessionDb.insertTrackingSessionData(trackingsessionid, Name, TrackType, Code, DateTime, "", Id);
                sessionDb.close();

                insertValue("", TrackType, trackingsessionid, DateTime, Name, Id, FeatureName, AnySpclFeatureName, Content, AuthType, Code);

                openPage(TrackType, Id, trackingsessionid, DateTime, Name, FeatureName, AnySpclFeatureName, Content, AuthType, Code);

            }
            /************************************************************************
             * Code 200 end
             **************************************************************************/
            else if (Id.equalsIgnoreCase("121")) {
                // Id 121 compares the raw DateTime, not the formatted one used by 400 and 200. The
                // stored value only matches again when the raw text repeats.
                String DateTime = intent.getStringExtra("DateTime");
                SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                String Str = applicationPreferences.getString("DateTime", "");

                if (Str.equals(DateTime)) {
                    return;
                }

                SharedPreferences.Editor editor1 = applicationPreferences.edit();
                editor1.putString("DateTime", DateTime);
                editor1.commit();

                // The "SentBy" extra is stored in the AuthType field and sent on as "authtype".
                AuthType = intent.getStringExtra("SentBy");
                Log.i("SentBy=========>", AuthType);
                Log.i("121 mai a gya", "121 mai a gya");
                Intent i = new Intent(
                        GcmMessageHandler.this,
                        AdminRequestTrackLocation.class);
                i.putExtra("type", Type);
                i.putExtra("gcmid", Id);
                i.putExtra("title", title);
                i.putExtra("authtype", AuthType);
                i.putExtra("message", message);

                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (Id.equalsIgnoreCase("300")
                    || Id.equalsIgnoreCase("600")) { // IN USER BOTH CASE
                // (USER SESSION / VIDEO
                // SESSION)

                Log.i("GCM CODE", "****************************  300  ****************************");

                // Ids 300 and 600 share one path. A block status of "1" drops only 600, and
                // AuthType "1" drops both.
                String SessionType = intent.getStringExtra("SessionType");

                Name = intent.getStringExtra("SenderName");

                Code = intent.getStringExtra("Code");

                String DTIME = intent.getStringExtra("DateTime");

                AuthType = intent.getStringExtra("AuthType");

                DateTime = intent.getStringExtra("DateTime");

                DateTime = ServerTime.getFormateDate(DateTime);

                Log.i("RETURN DATETIME", "----------------AuthTyp----------------" + AuthType);

                SharedPreferences uStatus = getApplicationContext().getSharedPreferences("UserStatus", Context.MODE_PRIVATE);
                String UserBlockStatusCode = uStatus.getString("UserBlockStatusCode", "UserBlockStatusCode");

                if (UserBlockStatusCode.equals("1") && Id.equals("600")) {
                    return;
                }

                if (AuthType.equals("1")) {
                    return;
                }

                SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                String Str = applicationPreferences.getString("DateTime", "");
                // The repeat check uses the raw DTIME, while the session row below gets the
                // formatted DateTime.
                if (Str.equals(DTIME)) {
                    Log.i("RETURN DATETIME", "NO NEED TO OPEN DIALOGE NOTIFICATION");
                    return;
                }

                SharedPreferences.Editor editor = applicationPreferences.edit();
                editor.putString("DateTime", DTIME);
                editor.commit();

                // Session types AC1 and VC1 delete the stored session keyed by title and open
                // nothing. This uses the db handle opened at the start of the message.
                if (SessionType.equalsIgnoreCase("AC1") || SessionType.equalsIgnoreCase("VC1")) {
                    db.deleteSessionRecord(title);
                } else {

                    String Date = intent.getStringExtra("DateTime");

                    Log.e("date time", "" + Date);

                    // The same drift check as in the 200 branch. It sends "300" as the id to the
                    // server for both 300 and 600.
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        try {
                            Date date = formatter.parse(Date);

                            Date currentTime = new Date();

                            diffTime = ServerTime.printDifference(date, currentTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Code To get difference from Local DB and check minuted difference

                        DataStore diff = new DataStore(this);
                        long storeTime = Long.parseLong(diff.getServerTimeDifference(ServerDateTimeDifferenceI));

                        if (diffTime - storeTime > serverCheckTime) {
                            String hitServerURLStatus = ServerTime.hitURLtoServerForCheckSessionExistance(title, "300");

                            if (hitServerURLStatus.equalsIgnoreCase("Success")) {
                                // Do Nothing
                            } else {
                                // Don't Open Page
                                return;
                            }

                        } else {
                            Log.i(">>>>>>>>>>>>>>>", "ELSE PROCEED   " + storeTime);
                        }

                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    DateTime = intent.getStringExtra("DateTime");
                    DateTime = ServerTime.getFormateDate(DateTime);

                    // The handle is reopened before the insert, so the write goes through a newly
                    // opened UserDatabase.
                    db.close();
                    db = new UserDatabase(this);
                    String trackingsessionid = title;

                    // The message title serves as the tracking session id, the same way Id 200
                    // uses "title".
                    db.insertTrackingSessionData(trackingsessionid, Name, Type, Code, DateTime, "", Id);

                    Log.i("ID value ki video call", "Id call a gyi video ke liye" + Id);

                    Intent intent1 = new Intent(this, AdminRequestTrackLocation.class);
                    intent1.putExtra("type", Type);
                    intent1.putExtra("gcmid", Id);
                    intent1.putExtra("title", title);
                    intent1.putExtra("Code", Code);
                    intent1.putExtra("Name", Name);
                    intent1.putExtra("authtype", AuthType);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent1);
                }

            } else if (Id.equalsIgnoreCase("120")) {
                SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);

                // Type BM5 under Id 120 stores tracker state with TrackingId taken from its own
                // extra and the raw DateTime. openPage then routes gcmid 120 to MapOpenNotifi.
                if (Type.equals("BM5")) {
                    Log.i("BM SERIES CODE", "BM SERIES IF CODE");
                    AuthType = intent.getStringExtra("AuthType");

                    Name = intent.getStringExtra("Name");
                    String trackingsessionid = intent.getStringExtra("title");
                    Content = intent.getStringExtra("Content");
                    FeatureName = intent.getStringExtra("FeatureName");
                    AnySpclFeatureName = intent.getStringExtra("AnySpclFeatureName");
                    String TrackingId = intent.getStringExtra("TrackingId");
                    DateTime = intent.getStringExtra("DateTime");
                    Code = intent.getStringExtra("Code");

                    SharedPreferences.Editor editor = applicationPreferences.edit();
                    editor.putString("TrackerType", Type);
                    editor.putString("TrackingID", TrackingId);
                    editor.putString("DateTime", DateTime);
                    editor.putString("TrackingFrequencyCode", Code);
                    editor.commit();

                    openPage(Type, Id, trackingsessionid, DateTime, Name,
                            FeatureName, AnySpclFeatureName,
                            Content, AuthType, Code);

                } else {
                    // Any other Id 120 type opens MapOpenNotifi directly, with the message text
                    // sent as both "message" and "Content".
                    Intent intent1 = new Intent(this, MapOpenNotifi.class);
                    intent1.putExtra("message", message);
                    intent1.putExtra("type", Type);
                    intent1.putExtra("gcmid", Id);
                    intent1.putExtra("title", title);
                    intent1.putExtra("authtype", intent.getStringExtra("AuthType"));
                    intent1.putExtra("Content", message);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            } else if (Id.equalsIgnoreCase("202")) { // FOR CANCEL TRACKING REQUEST

                // Id 202 cancels tracking by setting TIMETOSTAY to 0. Nothing else changes.
                LocationAndTrackerService.TIMETOSTAY = 0;
                return;

            } else {
                // The fallback plays the beep before the numeric check, so a non-numeric Id still
                // sounds once but posts nothing.
                try {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.beep_07);
                    mp.start();
                    releaseWhenDone(mp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent notificationIntent = new Intent();
                notificationIntent.putExtra("message", message);
                notificationIntent.putExtra("type", Type);
                notificationIntent.putExtra("gcmid", Id);
                notificationIntent.putExtra("title", title);
                // The "Id" extra is the literal "independent", the same value openNotification
                // sets.
                notificationIntent.putExtra("Id", "independent");
                DebugLog.logI("HELLO 140 DEAR");

                // Ignore a non-numeric Id
                try {
                    // The parsed number is discarded. The call only acts as a guard that Id is
                    // numeric.
                    Integer.parseInt(Id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        this);
                builder.setContentTitle(getResources()
                        .getString(R.string.globalname));
                builder.setSmallIcon(R.drawable.logo_new_final_icon);
                builder.setContentText(message);
                builder.setNumber(count);

                // Add as notification
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                if (Id.equals("101"))
                    stackBuilder.addParentStack(UserAction.class);
                else if (Id.equals("102"))
                    stackBuilder.addParentStack(Invitation.class);
                else if (Id.equals("103"))
                    stackBuilder.addParentStack(PublicPost.class);
                else if (Id.equals("105"))
                    stackBuilder.addParentStack(Survey_user.class);
                else if (Id.equals("106"))
                    stackBuilder.addParentStack(Message.class);
                else if (Id.equals("108"))
                    stackBuilder.addParentStack(Planning.class);
                else if (Id.equals("111"))
                    stackBuilder.addParentStack(PersonalProblem.class);
                else if (Id.equals("112"))
                    stackBuilder.addParentStack(SendInvitationToAdmin.class);
                else if (Id.equals("113"))
                    stackBuilder.addParentStack(TakeApponimentToAdmin.class);
                else if (Id.equals("117")) {
                    notificationIntent.putExtra("Mode", "5");
                    stackBuilder.addParentStack(CommunicationNumber.class);
                }

                // The fallback intent names no component and is added as the last entry of the
                // back stack.
                stackBuilder.addNextIntent(notificationIntent);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any PendingIntent that matches
                // this intent and swaps its extras for the newest ones.
                pIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                builder.setContentIntent(pIntent);
                builder.setAutoCancel(true);

                NotificationManager manager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                // All fallback messages share notificationID 100, so only the latest one stays
                // visible.
                manager.notify(notificationID, builder.build());

                // The keyguard is disabled and a full wake lock with ACQUIRE_CAUSES_WAKEUP turns
                // the screen on, so the notification can be seen.
                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                final KeyguardManager.KeyguardLock l = km.newKeyguardLock("GCM_PUSH");
                l.disableKeyguard();

                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                final PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "GCM_PUSH");
                wl.acquire();
                // After 5000 ms the timer releases the wake lock and re-enables the keyguard, so
                // the device returns to its locked state.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        wl.release();
                        l.reenableKeyguard();
                    }
                }, 5000);

            }

        }

        } finally {
            // Paired with the wakeful start in GcmReceiver. Without this call, the wake lock it
            // took would not be released.
            GcmReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Plays the beep and copies message, type (under both "type" and "Type"), gcmid and title into
     * the given intent. It then posts a notification whose tap opens that intent on top of a back
     * stack chosen by the Id field. The notification id is the numeric Id, so a newer message with
     * the same Id replaces the older one, while different Ids stack. The keyguard is disabled for
     * five seconds and, unlike the fallback branch, no wake lock is taken. It reads the Id field,
     * so callers must set Id first.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openNotification(Intent intent, String message, String title,
                                  String Type) {

        try {
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                    R.raw.beep_07);

            mp.start();
            releaseWhenDone(mp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent.putExtra("message", message);
        intent.putExtra("type", Type);
        intent.putExtra("Type", Type);
        intent.putExtra("gcmid", Id);
        intent.putExtra("title", title);
        intent.putExtra("Id", "independent");

        DebugLog.logI("HELLO 140 DEAR");

        // Every caller reaches this with a numeric Id such as "105", which posts under
        // notification id 105.
        int nid = Integer.parseInt(Id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this);
        builder.setContentTitle(getResources()
                .getString(R.string.globalname));
        builder.setSmallIcon(R.drawable.logo_new_final_icon);
        builder.setContentText(message);
        builder.setNumber(count);

        // Add as notification
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addParentStack adds the parent activities declared for that class, so Back from the
        // opened screen goes to its parent and not to the launcher.
        if (Id.equals("101"))
            stackBuilder.addParentStack(UserAction.class);
        else if (Id.equals("102"))
            stackBuilder.addParentStack(Invitation.class);
        else if (Id.equals("103"))
            stackBuilder.addParentStack(PublicPost.class);
        else if (Id.equals("105"))
            stackBuilder.addParentStack(Survey_user.class);
        else if (Id.equals("106"))
            stackBuilder.addParentStack(Message.class);
        else if (Id.equals("108"))
            stackBuilder.addParentStack(Planning.class);
        else if (Id.equals("111"))
            stackBuilder.addParentStack(PersonalProblem.class);
        else if (Id.equals("112"))
            stackBuilder.addParentStack(SendInvitationToAdmin.class);
        else if (Id.equals("113"))
            stackBuilder.addParentStack(TakeApponimentToAdmin.class);

        stackBuilder.addNextIntent(intent);
        // PendingIntents match on request code and the intent's component, not its extras. Two
        // notifications for the same screen share one PendingIntent, and FLAG_UPDATE_CURRENT gives
        // it the latest extras.
        pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);
        builder.setAutoCancel(true);
        // Default sound, vibration and lights are added here. The fallback notification sets none
        // of them.
        builder.setDefaults(Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS);

        NotificationManager manager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(nid, builder.build());

        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        final KeyguardManager.KeyguardLock l = km.newKeyguardLock("GCM_PUSH");
        l.disableKeyguard();
        // The timer re-enables the keyguard after 5000 ms. The keyguard lock is the only thing
        // this method restores.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                l.reenableKeyguard();
            }
        }, 5000);
    }

    /**
     * Releases the player one second after its reported duration. getDuration can return -1 when
     * unknown; Math.max clamps that to 0, so the delay is at least 1000 ms. Example: an 800 ms
     * beep is released at 1800 ms.
     */
    private void releaseWhenDone(final MediaPlayer mp) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mp.release();
            }
        }, Math.max(mp.getDuration(), 0) + 1000);
    }

    /****
     * method for START BOOTH MANAGEMENT SESSION
     **********************/

    private void boothManagementSessionTime(String TrackerType) {
        // Types ending in 1 (BM1, SL1, GL1, KOT1) end a booth session by clearing BoothMNG and
        // setting BoothMNGTime to 0. Any other type stores itself with a deadline five minutes
        // from now. Example: 5 × 60 × 1000 = 300000 ms added to the current time.
        Log.i("boothManagement", "boothManagementSessionTime START FROM GCM");
        long boothtime = System.currentTimeMillis() + (5 * 60 * 1000);

        SharedPreferences applicationPreferences = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = applicationPreferences.edit();

        if (TrackerType.equalsIgnoreCase("BM1")
                || TrackerType.equalsIgnoreCase("SL1")
                || TrackerType.equalsIgnoreCase("GL1")
                || TrackerType.equalsIgnoreCase("KOT1")) {
            editor.putString("BoothMNG", "");
            editor.putLong("BoothMNGTime", 0);
        } else {
            editor.putString("BoothMNG", TrackerType);
            editor.putLong("BoothMNGTime", boothtime);
        }
        editor.commit();
    }

    /**
     * Stores one notification row from tracking data. The caller passes the tracking session id as
     * gcmid and the push id as Id. sNoidnew is not used; an empty string is inserted in its place.
     * Afterwards the first column of the first row from getNotificationRecord is copied into
     * Global_Values.rowID, for screens opened afterwards. Any exception is printed and ignored, so
     * a failed insert does not stop openPage.
     */
    private void insertValue(String sNoidnew, String Type, String gcmid, String DateTime,
                             String Name, String Id, String FeatureName, String AnySpclFeatureName, String Content, String AuthType, String Code) {
        UserDatabase db = new UserDatabase(this);

        // This cursor is not read. It is closed after the insert.
        Cursor cursor = db.fetchid();
        try {
            if (db != null) {

                long currentTime = System.currentTimeMillis();
                long OneSec = 1000;
                // 2 × 60 × 1000 + 30 × 1000 = 150000 ms, which is two and a half minutes.
                // sessionStartTime is only logged.
                long TwoPointFiveMins = 2 * 60 * OneSec + 30 * OneSec;
                long sessionStartTime = currentTime + TwoPointFiveMins;

                Log.i("TIME11", "TIME " + sessionStartTime);

                db.insertNotificationData("", Type, gcmid, DateTime, Name, Id, FeatureName, AnySpclFeatureName, Content, AuthType, Code);

                cursor.close();

                UserDatabase status = new UserDatabase(this);
                Cursor cursors = status.getNotificationRecord();
                if (cursors.getCount() != 0) {
                    if (cursors.moveToFirst()) {

                        Global_Values.rowID = cursors.getString(0);

                    }
                }

                status.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens MapOpenNotifi for gcmid 120 and AdminRequestTrackLocation for every other id. Each
     * argument becomes an extra; AuthType goes under the lowercase key "authtype". The "title"
     * extra carries the tracking session id passed by the 200 and 120 branches.
     * FLAG_ACTIVITY_NEW_TASK is set because the start comes from a service context.
     */
    private void openPage(String Type, String gcmid, String title, String DateTime, String Name, String FeatureName, String AnySpclFeatureName, String Content, String AuthType, String Code) {

        Log.i("OPENPAGE", "----PAGEOPEN FROM GCM");

        Intent intent;

        if (gcmid.equals("120")) {
            intent = new Intent(this, MapOpenNotifi.class);
        } else {
            intent = new Intent(this, AdminRequestTrackLocation.class);
        }

        Log.i("Auth type ", "---------------*******************AUTH TYPE-------------- " + AuthType);

        intent.putExtra("type", Type);
        intent.putExtra("gcmid", gcmid);
        intent.putExtra("title", title);
        intent.putExtra("DateTime", DateTime);
        intent.putExtra("Name", Name);
        intent.putExtra("FeatureName", FeatureName);
        intent.putExtra("AnySpclFeatureName", AnySpclFeatureName);
        intent.putExtra("Content", Content);
        intent.putExtra("authtype", AuthType);
        intent.putExtra("Code", Code);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens PushMyLocationNotification with the same extras as openPage, plus "lat", "lng" and
     * "senderID" for the sender's pushed position. It is used only by the PML path of Id 200,
     * which stores the location record first and then returns.
     */
    private void openPageForPushMyLocation(String Type, String gcmid, String title, String DateTime, String Name, String FeatureName, String AnySpclFeatureName, String Content, String AuthType, String Code,
                                           String Lat, String Lng, String SenderId) {

        Log.i("PUSHMYLOCATION", "----=PUSHMYLOCATIONOPENFROM ==== GCM");

        Intent intent = new Intent(this, PushMyLocationNotification.class);

        intent.putExtra("type", Type);
        intent.putExtra("gcmid", gcmid);
        intent.putExtra("title", title);
        intent.putExtra("DateTime", DateTime);
        intent.putExtra("Name", Name);
        intent.putExtra("FeatureName", FeatureName);
        intent.putExtra("AnySpclFeatureName", AnySpclFeatureName);
        intent.putExtra("Content", Content);
        intent.putExtra("authtype", AuthType);
        intent.putExtra("Code", Code);
        intent.putExtra("lat", Lat);
        intent.putExtra("lng", Lng);
        intent.putExtra("senderID", SenderId);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
