/*
 * Runs a background check of the signed-in user's status against the server (Requestfor=9, Mode=3)
 * and acts on the reply. doInBackground builds the request from current location values, the
 * device IMEI and GlobalValue.User_Id, then reads the first element of the JSON array into the
 * static status and code fields and into userId. onPostExecute uses those results: for code "10"
 * it clears local login data, stops the tracking service and restarts at Start. If a reply was
 * parsed, it then copies the results into the "TRACKER" and "UserStatus" preferences. The static
 * logout flag carries the forced logout over to UserLogin, which checks it on creation.
 */
package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elnovik.corporate.PratinidhiTesting.Start;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserBlock extends AsyncTask<String, Void,Void>
{
	/**
	 * Holds the reply's "Data" value and is read back as UserBlock.code in onPostExecute; "10"
	 * selects the logout path and the value is stored as both UserType and UserBlockStatusCode.
	 */
	public static String code;
	public static String data="";
	/**
	 * Starts as "Blocked" and is replaced by the reply's "RowID" field only when the array has at
	 * least one element.
	 */
	public static String status="Blocked";
	String TAG="USERBLOCK.JAVA";
	
	String userId="";
	/**
	 * Becomes true only after element 0 was read without an exception; it gates both the logout
	 * branch and every preference write.
	 */
	boolean success=false;
	String upid;
	public static int imagecount=0;
	/**
	 * Set in the code "10" path; UserLogin.onCreate clears it and shows its session notice once.
	 */
	public static boolean logout=false;
	private CustomDialogClass progressDialog1;
	Context context;
	
	/**
	 * The context must stay usable until onPostExecute, since it is used for system services, the
	 * database, preferences and starting Start.
	 */
	public UserBlock(Context c) 
	{
			this.context=c;
	}
	
	/**
	 * Compares fully qualified class names against every running service (limit Integer.MAX_VALUE)
	 * and returns false when none matches.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) 
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) 
        {
            if (serviceClass.getName().equals(service.service.getClassName())) 
            {
                return true;
            }
        }
        return false;
    }
	/**
	 * Deletes depth-first: children are removed before their directory, so each directory is empty
	 * when its own delete runs.
	 */
	void DeleteLoginCredentialFile(File fileOrDirectory) 
	{
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles()) 
			{
				DeleteLoginCredentialFile(child);
			}

		fileOrDirectory.delete();
	}
	
	@Override
	protected Void doInBackground(String... params)
	{
		
		
		// Callers must pass at least one argument, because params[0] is read without a length
		// check; the value is kept in upid, while the URL uses GlobalValue.User_Id.
		Log.d("params", params[0].toString());
		upid=params[0].toString();
		
		
		String url = null;
		try {
			 LatLongAndLscCellId longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
			 // The IMEI is written into the shared Global_Values.Imei_No before being appended to
			 // the URL.
			 Global_Values.Imei_No=((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString();
			 Log.i("IMEI", "NUMBER IS   "+Global_Values.Imei_No);
			 // Only User_Id is URL-encoded; the location string and IMEI are appended unchanged.
			 // Any exception here is only printed, and the request below still runs with url as
			 // set so far.
			 url="http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=9&AppID="+GlobalValue.AppId+"&UPID="+URLEncoder.encode(GlobalValue.User_Id, "UTF-8")+"&Mode=3&Src=App&RowID=&imeinumber="+Global_Values.Imei_No;	
		} 
		catch (Exception e1) {
			e1.printStackTrace();
		}	


		try 
			    {
			Log.i(TAG, "url => "+url);

			JSONParsing parse = new JSONParsing();
			data = parse.getJSONStringFromUrl(url);
			// The reply must be a JSON array; only element 0 is read, so an empty array leaves
			// success false.
			JSONArray jarray = new JSONArray(data);
			JSONObject jObject = null;
			if (jarray.length() > 0) {

					jObject = jarray.getJSONObject(0);
					// The "RowID" field carries the status text; only "Success" also takes userId
					// from "ColumnName" and AdminName from "Datetime" and updates the local login
					// record.
					status = jObject.getString("RowID");
					if(status.equals("Success"))
					{
					code = jObject.getString("Data");
					userId = jObject.getString("ColumnName");
					GlobalValue.AdminName=jObject.getString("Datetime");
					UserDatabase db = new UserDatabase(context);
					db.updateNewLoginRecord(userId,code);
					}
					else
					{
						code = jObject.getString("Data");
					}
					// Success is set for any status value, so a non-"Success" reply still has its
					// code and status persisted in onPostExecute.
					success = true;
			}

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
			return null;
		}
	
	@Override
	protected void onPostExecute(Void result)
	{
		try {
			if (progressDialog1 != null)
				progressDialog1.show(0);

			// Code "10": wipe the stored login data and return to the start screen
			if (success && "10".equals(UserBlock.code)) {
				try {
					UserDatabase db = new UserDatabase(context);
					db.loginRecord();
					db.deleteCredentialTable();
					logout = true;
					// Recursively removes the ".File" tree under external storage.
					DeleteLoginCredentialFile(new File(Environment.getExternalStorageDirectory()
							+ "/.File"));
					if (isMyServiceRunning(LocationAndTrackerService.class)) {
						Intent intent = new Intent(context,LocationAndTrackerService.class);
						context.stopService(intent);
					}
					Intent intent = new Intent(context, Start.class);
					// NEW_TASK is needed because the context may not be an Activity, and
					// CLEAR_TASK drops the existing back stack so earlier screens cannot be
					// returned to.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intent);
				}

				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		catch (IllegalArgumentException e) {
			
		} 
		catch (Exception e) {
			
		}
		finally {
			progressDialog1 = null;
		}
		// With no parsed reply, the previously stored preference values are left as they were.
		if (!success)
			return;
		SharedPreferences pref = context.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor edit = pref.edit();
						
		// These writes also run after the logout branch, so UserType then holds "10".
		edit.putString("AdminName",GlobalValue.AdminName);
		edit.putString("UserType", code);
		edit.putString("UserID", userId);
		edit.commit();
		SharedPreferences pref1 = context.getSharedPreferences("UserStatus", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit1 = pref1.edit();
						
		edit1.putString("UserBlockStatus", status);
		edit1.putString("UserBlockStatusCode", code);
		edit1.commit();
	}
	
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
	}
}
