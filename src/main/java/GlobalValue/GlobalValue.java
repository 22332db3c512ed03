/*
 * Holds app-wide constants and mutable static settings (file names, URLs, ids, language codes)
 * that every screen reads and writes, so a value one screen assigns is seen by all.
 * saveGCMRegisterID stores a push registration id locally, then reports it to a web service built
 * from AppId and User_Id, so those must be set first. getID and userStatusRecord each read the
 * first row of a UserDatabase cursor and return "" when there is none.
 */
package GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GlobalValue {
    public static final String PUBLIC_INVITATION = "publicInvitation.json";
    public static final String PUBLIC_POST = "publicPost.json";
    public static final String LINK_PAGE = "linkpage.json";
    public static final String ACTION_TAKEN_SELF = "actionTakenSelf.json";
    public static final String F_COMMUNICATION_NUMBER = "fCommunicationNumber.json";
    public static final String PLANNING = "planning.json";
    public static final String LOCAL_PROBLEM = "localProblem.json";
    /**
     * Build.VERSION_CODES.M is API level 23 (Android 6.0).
     */
    public static final int BUILD_VERSION_CODES = Build.VERSION_CODES.M;
    public static int REQUESTCODE = 10;
    public static final String DataFromate = "UTF-8";
    public static final String PREF_NOTIFICATION = "notification preference";
    public static final double MIN_FILE_SIZE = 0;
    public static final double MAX_FILE_SIZE = 50;
    public static int textSize = 130;
    public static String EditProfile ="http://portal.example/ServiceForWeb.asmx/GetSetLocalDataNew"; //url for edit user profile
    public static boolean userTracking = false;
    /**
     * Empty until assigned elsewhere; saveGCMRegisterID URL-encodes it, so an empty value reaches
     * the server as an empty UPID parameter.
     */
    public static String User_Id = "";
    public static String Admin_id = "100000010907";
    /**
     * Appended without URL encoding to the GCM registration request, unlike User_Id and the
     * registration id.
     */
    public static String AppId = "YOUR_APP_ID";
    public static String Tracking_id = "";
    public static String AdminName = "";
    public static String GlobalLang = "en";
    public static String GlobalLang1 = "hi";
    public static String TitleForSubAdmin = "SubAdmin Authorization";
    public static String MessageForSubAdmin = "Orbita, want you to be work as on behalf him";
    public static int birthDayEvent = 0;
    public static String weblink1 = "http://web.portal.example/";
    public static String weblink2 = "http://40003301.portal.example";
    public static String playStorelink = "";
    public static String playStorelinks = "N/A";
    public static String PhoneNumber = "5550100100";
    public static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static int StateId = 0;
    public static int PaliamentId = 0;
    /** Web service base of the calendar screens: UserIp + UserDir + "/SaveFilterOption". */
    public static String UserIp = "http://portal.example/", UserDir = "ServiceForWeb.asmx";
    public static String validateServiceIp = "http://portal.example/", validateServiceDir = "ServiceForWeb.asmx";
    /** The user's mobile number, sent as MobileNo / in logged URLs. */
    public static String MobileNo = "", UMobile_No = "";

    /**
     * Keeps the GCM registration id (prefs "GCM", key "GCMRegisterID") and sends it to the server
     * with the user's id. Blocking: callers run it off the UI thread.
     */
    public static void saveGCMRegisterID(Context context, String gcmRegisterId) {
        // commit() writes synchronously and before the network call, so the id stays stored even
        // when the request fails.
        context.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("GCMRegisterID", gcmRegisterId).commit();
        try {
            // The response string is discarded; UnsupportedEncodingException cannot occur in
            // practice because every Java platform supports UTF-8.
            new JSONParsing().getJSONStringFromUrl("http://services.example/WebServices/GCMRegister.asmx/SetGCMRegisterID?AppID="
                    + AppId + "&UPID=" + URLEncoder.encode(User_Id, "UTF-8") + "&GCMRegisterID=" + URLEncoder.encode(gcmRegisterId, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns column 0 of the first row from fetchid() and also caches it under "UserID" in the
     * "TRACKER" preferences; an empty cursor, or any exception such as a null cursor, yields ""
     * and leaves the preference untouched.
     */
    public static String getID(Context ctx) {

        UserDatabase sqldb = new UserDatabase(ctx);
        Cursor crs = sqldb.fetchid();
        String user_id1 = "";
        try {

            if (crs.getCount() != 0) {

                crs.moveToFirst();
                String user_id = crs.getString(0);
                user_id1 = user_id;
                // The cursor is closed before the preference write, once its value is copied out.
                crs.close();

                SharedPreferences pref = ctx.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("UserID", user_id);
                editor.commit();

            }
            if (sqldb != null) {
                sqldb.close();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        return user_id1;

    }

    /**
     * Returns column 1 of the first row from getNewLoginRecord(), or "" when the cursor is empty
     * or any exception is thrown; the Activity serves only as the database Context.
     */
    public static String userStatusRecord(Activity activity) {

        String status = "";
        UserDatabase db = new UserDatabase(activity);
        Cursor crs = db.getNewLoginRecord();
        try {
            if (crs.getCount() != 0) {
                crs.moveToFirst();
                status = crs.getString(1);
                crs.close();
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


}
