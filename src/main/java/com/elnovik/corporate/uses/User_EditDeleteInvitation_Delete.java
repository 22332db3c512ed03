/*
 * Deletes the invitation picked on the list screen. onCreate reads the UPID and the id saved under
 * "unique" in the "com.invite" preferences, builds a Mode=3 request for that ContentID, and runs
 * UpdateTask when a connection exists. The task calls urlAnswer in the background, then reports
 * the resulting status in a toast and returns to a fresh list screen.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.SurveyDatabaseHandler;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_EditDeleteInvitation_Delete extends Activity{
	UpdateTask updatetask;
	/**
	 * status1 stays "No Value" unless the response holds a Status, so a failed or empty response
	 * is reported as "Failure".
	 */
	String data,status1="No Value",id;
	ConnectionCheck checkconnection;
	LatLongAndLscCellId longAndLscCellId;
	UserDatabase db_upid;
	SurveyDatabaseHandler db;
	String url;
	String upid_value;
	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db=new SurveyDatabaseHandler(this);
		db_upid = new UserDatabase(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		checkconnection=new ConnectionCheck(getBaseContext());
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		SharedPreferences preff = getSharedPreferences("com.invite", MODE_PRIVATE);
		Cursor c10= db_upid.fetchid();
		upid_value = "Not Present";
		if (c10 != null) 
		{
			try{
			c10.moveToFirst();
			upid_value = c10.getString(0);
			}catch(Exception e){}
			c10.close();
		}
		// Falls back to the literal "unique" when no id was saved, and that text is then sent as
		// the ContentID.
		id=preff.getString("unique", "unique");
		try
		{
			url="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+ GlobalValue.AppId+"&UPID="+upid_value+"&Mode=3&class=I&ContentID="+id;
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(checkconnection.checkConnection())
   	 	{
		updatetask=new UpdateTask();
		updatetask.execute(new String[]{url});
   	 	}
   	else
   	{
   		// Without a connection only a toast appears; no request is sent and this screen stays
   		// open.
   		Toast.makeText(getApplicationContext(), "Check Your Internet", Toast.LENGTH_SHORT).show();
   	}
	}
	 class UpdateTask extends AsyncTask<String, Void, Integer> 
		{
			ProgressDialog progressDialog;
			private final Dialog dialog = new Dialog(User_EditDeleteInvitation_Delete.this); 
			protected void onPostExecute(final Integer success) 
			{
				
				dialog.dismiss();
				progressDialog.dismiss();
	    		 
	    		  // Only the exact text "Success" counts as deleted. Any other status, including
	    		  // the default "No Value", shows "Failure".
	    		  if(status1.equals("Success"))
	    		  {
	    			  Toast.makeText(getApplicationContext(), "Invitation Deleted Successfully", Toast.LENGTH_LONG).show();
	    		  }
	    		  else
	    		  {
	    			  Toast.makeText(getApplicationContext(),"Failure", Toast.LENGTH_SHORT).show();
	    		  }
	    		  // Starting the list screen anew makes it clear its stored rows, so the list
	    		  // stays empty until Submit is pressed again.
	    		  finish();
	    		  startActivity(new Intent(getApplicationContext(),User_EditDeleteInvitation.class));
			}

			/**
			 * Before starting background thread Show Progress Dialog
			 * */
			@Override
			protected void onPreExecute() 
			{
				progressDialog =ProgressDialog.show(User_EditDeleteInvitation_Delete.this,"Deleting Invitation","Please Wait..", true);
				progressDialog.setCancelable(true);
				
			}

			@Override
			protected Integer doInBackground(String... params) {
				
				
					urlAnswer();
					
				
				return 1;
			}

		
		}
	 /**
	  * Fetches the response for url and keeps the Status of the last object in the JSON array; for
	  * a two-element array, the second object's Status wins. Parse or network errors are printed
	  * and leave status1 unchanged.
	  */
	 final void urlAnswer() {
			 try
			 {
				
				 JSONParsing jParser = new JSONParsing();
				 data=jParser.getJSONStringFromUrl(url);
				 JSONArray json = new JSONArray(data);
				 JSONObject c=new JSONObject();
				
				 
				 for(int i=0;i<json.length();i++)
				 {
					 
	        	    	 JSONObject odj=json.getJSONObject(i);
	        	    	 status1=odj.getString("Status");
				 }

			 }
			 catch(Exception e)
			 {
				 e.printStackTrace();
			 }
			
		}
}
