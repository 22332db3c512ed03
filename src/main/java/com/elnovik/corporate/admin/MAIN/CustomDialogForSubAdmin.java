/*
 * Shows an alert with the sub-admin title and message from GlobalValue as soon as the activity is
 * created, and sends the user's answer to the web service. Both buttons build a Requestfor=23
 * request that begins with the current location data from the tracker service. OK sends Mode=4
 * with UserUpid=Yes, and Cancel sends Mode=2 with UserUpid=No. Downloader runs the request in the
 * background and shows a success toast only when the returned Status equals Success, ignoring
 * case.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

//------------------------------------------------CLASS FOR CUSTOM DIALOG FOR SUB ADMIN LISTING ACTIVITY--------------------------------------------------------//

public class CustomDialogForSubAdmin extends Activity {
	
	AlertDialog alertDialog;
	Context context1;
	/**
	 * Written by Downloader in the background and kept between runs, so it can still hold an
	 * earlier Status.
	 */
	String  Result;
	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;

	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showAlertDialog();
		
	}
	
	//----------------------------------------------ALERT DIALOG WITH OK AND CANCEL BUTTON --------------------------------------------------------------------------//
	
	public void showAlertDialog() {
		 alertDialog = new AlertDialog.Builder(this).create();		 
		 alertDialog.setTitle(GlobalValue.TitleForSubAdmin);	 
		 alertDialog.setMessage(GlobalValue.MessageForSubAdmin); 
		 
		 alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {

		    			// Location values are read at tap time, so the request carries the
		    			// position current when the user answers.
		    			longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
						String Url = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() 
						+ "&Requestfor=23&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=4&UserUpid=Yes";
							Log.i("url", "url=>" + Url);
							new Downloader().execute(Url);		    	
		    }
		    });
		 
		 alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel",new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {

				 	// Cancel still reports to the service rather than just closing; only Mode and
				 	// UserUpid differ from the OK request.
				 	longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
					String Url = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() 
					+ "&Requestfor=23&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=2&UserUpid=No";
						Log.i("url", "url=>" + Url);
						new Downloader().execute(Url);
		    }
		   });
		 		 
		 alertDialog.show();
	}
	
	
	class Downloader extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... params) {
			try {
				JSONParsing jParser = new JSONParsing();	
				String json = jParser.getJSONStringFromUrl(params[0]);
				JSONArray array = new JSONArray(json);
				JSONObject obj;
				for (int i = 0; i < array.length(); i++)
				{
					obj = array.getJSONObject(i);
					// Each element overwrites Result, so only the last element's Status is
					// returned. An empty array returns whatever Result already held, which is null
					// on the first run.
					Result =obj.getString("Status");
				}
				
				return Result;
			
			} catch (Exception e) {
				// A download or parse failure returns null, which onPostExecute reports with the
				// failure toast.
				Log.e("Downloader", "Request failed", e);
			}
			return null;
		}

		@SuppressWarnings("deprecation")
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result != null && result.equalsIgnoreCase("Success"))
			{
				Toast.makeText(CustomDialogForSubAdmin.this, getResources().getString(R.string.StatusSuccess),	Toast.LENGTH_SHORT).show();
			}
			else {
				
				Toast.makeText(CustomDialogForSubAdmin.this, getResources().getString(R.string.StatusFailed),	Toast.LENGTH_SHORT).show();
			}

		}
		
		protected void onPreExecute() {
			super.onPreExecute();
			
			//------------------------Show progress dialog on the basis of its version-------> HoneyComb-------------//
			if(Build.VERSION.SDK_INT <= 11) {
				progressDialog1=new CustomDialogClass(CustomDialogForSubAdmin.this);
				progressDialog1.show(1);
			}	
			
		}
	}
    
}
