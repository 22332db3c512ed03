package com.elnovik.corporate.impfunction;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.DataStore;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import GlobalValue.GlobalValue;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

/**
 * Server time and date helpers, and the one-time upload of the phone's contacts.
 */
public class ServerTime {

    /** Date-time form of the server's replies and pushes, e.g. "2024-03-05 14:30:00". */
    static final String SERVER_FORMAT = "yyyy-MM-dd kk:mm:ss";

    /**
     * Sends the phone book (name and number of each contact) to the server once. When the server
     * answers Status "Success", TRACKER ContactRecord becomes true, so callers do not send it
     * again. Blocking: callers run it on an executor.
     */
    public void getParentData(Context context) {
        try {
            JSONArray contacts = new JSONArray();
            Cursor phones = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (phones != null) {
                while (phones.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    contact.put("Name", phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    contact.put("Number", phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    contacts.put(contact);
                }
                phones.close();
            }
            String upid = GlobalValue.User_Id.length() > 0 ? GlobalValue.User_Id : GlobalValue.getID(context);

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("AppID", GlobalValue.AppId));
            pairs.add(new BasicNameValuePair("UPID", upid));
            pairs.add(new BasicNameValuePair("Contacts", contacts.toString()));
            String reply = PostUrlConnection.makePostRequestForJSONARRAY(
                    "http://services.example/WebServices/ContactRecord.asmx/SetContactRecord", pairs);
            if (reply != null && new JSONArray(reply).getJSONObject(0).getString("Status").equalsIgnoreCase("Success")) {
                context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE).edit()
                        .putBoolean("ContactRecord", true).commit();
            }
        } catch (Exception e) {
            Log.e("ServerTime", "contacts not sent", e);
        }
    }

    /**
     * Refreshes the stored difference between server time and phone time (codevalue row 9999, in
     * minutes), which push handling compares against: asks Requestfor=9 Mode=3 for RowID 9999,
     * whose Datetime is the server's current time. Blocking.
     */
    public static void sendValue(Activity activity) {
        try {
            String url = "http://api.example/Service.aspx?"
                    + LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
                    + "&Requestfor=9&AppID=" + GlobalValue.AppId + "&UPID="
                    + URLEncoder.encode(GlobalValue.User_Id, "UTF-8") + "&Mode=3&Src=App&RowID=9999";
            String reply = new JSONParsing().getJSONStringFromUrl(url);
            if (reply == null)
                return;
            JSONArray rows = new JSONArray(reply);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.optString("RowID").equals("9999")) {
                    String serverDateTime = row.getString("Datetime");
                    Date serverDate = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(serverDateTime);
                    long difference = printDifference(serverDate, new Date());
                    new DataStore(activity).newdata1("9999", "" + difference, serverDateTime);
                }
            }
        } catch (Exception e) {
            Log.e("ServerTime", "server time not refreshed", e);
        }
    }

    /**
     * Whole minutes from start to end (negative when end is earlier).
     */
    public static long printDifference(Date startDate, Date endDate) {
        return (endDate.getTime() - startDate.getTime()) / (60 * 1000);
    }

    /**
     * A date picked as "d/M/yyyy" (e.g. "5/3/2024") in the server's form "yyyy-MM-dd"
     * ("2024-03-05"); text in another form is returned unchanged.
     */
    public static String getDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * A server date-time ("2024-03-05 14:30:00") in the form shown to the user
     * ("05 Mar 2024 02:30:00 PM"); other text, or null, is returned unchanged.
     */
    public static String getFormateDate(String serverDateTime) {
        try {
            Date parsed = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(serverDateTime);
            return new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return serverDateTime;
        }
    }

    /**
     * Compares two date-times written "d/M/yyyy-h:mm AM" (spaces around '-' allowed): positive
     * when the new one is earlier than the old one (preponed), negative when later (postponed), 0
     * when equal.
     */
    public static int dateComparison(String oldDateTime, String newDateTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy-h:mm a", Locale.ENGLISH);
        Date oldDate = format.parse(oldDateTime.replaceAll("\\s*-\\s*", "-").trim());
        Date newDate = format.parse(newDateTime.replaceAll("\\s*-\\s*", "-").trim());
        return oldDate.compareTo(newDate);
    }

    /**
     * Asks the server whether a session announced by a late push still exists: "Success" when the
     * user's session list (Requestfor=54) still holds a session whose Title is sessionId, "Fail"
     * otherwise. id is the push id the check is made for (only logged).
     */
    public static String hitURLtoServerForCheckSessionExistance(String sessionId, String id) {
        String upid = GlobalValue.User_Id.length() > 0 ? GlobalValue.User_Id : Global_Values.User_Id;
        try {
            String reply = new JSONParsing().getJSONStringFromUrl("http://service.example/Service.aspx?Requestfor=54&UPID="
                    + URLEncoder.encode(upid, "UTF-8") + "&AppID=" + GlobalValue.AppId);
            if (reply != null) {
                JSONArray sessions = new JSONArray(reply);
                for (int i = 0; i < sessions.length(); i++) {
                    if (sessions.getJSONObject(i).optString("Title").equals(sessionId)) {
                        return "Success";
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ServerTime", "session check failed for push " + id, e);
        }
        return "Fail";
    }
}
