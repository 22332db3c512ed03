/*
 * Sends a delete request for one survey question as soon as the activity is created, then reports
 * the result and returns to EditDeleteSurveyQuestion. onCreate reads the question number from the
 * com.admin shared preferences and the user id from UserDatabase, then builds the request URL. It
 * starts UpdateTask only when a connection is available; otherwise it just shows a toast.
 * UpdateTask shows a progress dialog and calls urlAnswer on a background thread, which stores the
 * returned Status in status1. onPostExecute then compares status1 with the server's success text
 * before navigating back.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurveyQuestionDelete extends Activity {
	/**
	 * status1 starts as No Value, so an empty or failed response takes the error branch in
	 * onPostExecute.
	 */
	String data="",language,url="",status1="No Value",upid_value;
	ConnectionCheck checkconnection;
	Button post;
	SurveyDatabaseHandler db;
	CustomDialogClass progressDialog1;
	UserDatabase db_upid;
	UpdateTask updatetask;
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(getApplicationContext(), EditDeleteSurveyQuestion.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db=new SurveyDatabaseHandler(this);
		db_upid=new UserDatabase(this);
		checkconnection=new ConnectionCheck(getBaseContext());
		
	    SharedPreferences shared = getSharedPreferences("com.admin", MODE_PRIVATE);
	    shared.edit();
	    // The question number is stored under the key unique and defaults to the text unique when
	    // absent; it is sent as QuesNo.
	    String username=(shared.getString("unique", "unique"));
		Cursor cursor = db_upid.fetchid();
		// If the cursor is null or has no row, upid_value stays Not Present, and that text is sent
		// as UPID.
		upid_value="Not Present";
		if(cursor!=null){
		try{
		cursor.moveToFirst();
		upid_value=cursor.getString(0);
		}catch(Exception e){}finally{cursor.close();}
		}
	
		
		
	    // If building the URL throws, url keeps its empty initial value, and the task still runs
	    // with it when a connection exists.
	    try {
	        LatLongAndLscCellId getcurrent=LocationAndTrackerService.getCurrentLocationValues();
	        url="http://api.example/Service.aspx?"+getcurrent.getProtocolUrlData()+"&Requestfor=8&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=6&QuesNo="+username;
	        } catch (Exception e) {
		    	e.printStackTrace();
	        }
		if(checkconnection.checkConnection()){  // check internet connection	
	    	 updatetask =new UpdateTask(SurveyQuestionDelete.this);
	         updatetask.execute(url); //thread for sending
	    }else{Toast.makeText(getApplicationContext(),getResources().getString(
				R.string.Check_Your_Internet_Connection), Toast.LENGTH_SHORT).show();}
		
	}
	
	/*****************************************************************************************/
	class UpdateTask extends AsyncTask<String, Integer, Integer> {
		final SurveyQuestionDelete activity;
		private final Dialog dialog;
		UpdateTask(SurveyQuestionDelete activity){
			this.activity=activity;
			dialog=new Dialog(activity);
		}
		/*****************************
		 * This automatically called before task is started
		 ************************************************/
		protected void onPreExecute() { 
			progressDialog1=new CustomDialogClass(activity);			
			progressDialog1.show(1);
		}

		/*******************************************************************************************
		 * Runs the delete request on a background thread
		 **********************************************************/
		protected Integer doInBackground(final String... todo) {
			// urlAnswer writes status1 on the background thread. The constant return value is
			// ignored, and onPostExecute reads status1 instead.
			urlAnswer();
			return 1;
		}

		/**********************************
		 * This will call when doInBackground completes.
		 **********************************************************/
		protected void onPostExecute(Integer x) { // on complete
			dialog.dismiss();
			progressDialog1.show(0);
			// Any other status, including the initial No Value, takes the error message.
			if(status1.equals("Sucess")) { //server reported success
				Toast.makeText(activity.getApplicationContext(), "Question Deleted Successfully", Toast.LENGTH_LONG).show();
			}else
		    	Toast.makeText(activity.getApplicationContext(),getResources().getString(R.string.Sorry_here_was_some_error_in_the_process),
						Toast.LENGTH_SHORT).show();
				// Both outcomes finish this screen and reopen the question list.
				activity.finish();
				activity.startActivity(new Intent(activity.getApplicationContext(), EditDeleteSurveyQuestion.class));
		}
	}
	/*********************************************END**********************************************************************************/
	
		
	/************************************************Sends the delete request and reads the returned status*********************************************/ 
	final void urlAnswer(){
  			JSONArray jr=null;
		try {
  			  JSONParsing jp=new JSONParsing();
  			   data= jp.getJSONStringFromUrl(url);
  			  jr=new JSONArray(data);
  			JSONObject j=new JSONObject();
  			 // With several objects, status1 keeps the Status of the last one; an empty array
  			 // leaves it unchanged.
  			 for(int i=0;i<jr.length();i++){ //jr is a jsonarray
  				j=jr.getJSONObject(i);
  				status1=j.getString("Status");
  			  }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}
