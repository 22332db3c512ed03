/*
 * Fetches a list of users from a web service, lets the user check several of them, and posts the
 * checked ids back to the service, removing them from the list when the reply reports success.
 * onCreate reads the group id from the intent and calls listUrlHit, which fetches the list on a
 * one-thread executor and posts the result to the UI thread to fill a multiple-choice ListView.
 * Save joins the checked ids, builds urlnew and runs SendListAsync, whose background step stores
 * the server reply in status for onPostExecute. UserName, UserId, adapter and sparseArray are
 * shared across these steps and are kept index-aligned.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class utlityAuthroizeToTrackUserList extends Activity  {

	/**
	 * UserGroupId holds the joined selection; GroupId is reassigned per fetched row; GroupID is
	 * the id passed in through the intent.
	 */
	String UserGroupId ,GroupId,GroupID;
	Button Save,Cancel;
	ProgressDialog progressUser;
	LinearLayout main,NoRecord;
	LatLongAndLscCellId longAndLscCellId; 
	ArrayList UserName,UserId;
	ListView UserNameGroup;
	String status,urlnew;
	ArrayAdapter adapter;
	/**
	 * Obtained once from the ListView after the adapter is set, then read by selectedIdoFUserGroup
	 * and removeitem.
	 */
	SparseBooleanArray sparseArray;
	SendListAsync list;
	
	View.OnClickListener SavePressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			selectedIdoFUserGroup();
			
			// Blank means no row was checked, or the list never loaded and selectedIdoFUserGroup
			// returned early.
			if(UserGroupId.equalsIgnoreCase("") || UserGroupId.equalsIgnoreCase("null"))
			{
				Toast.makeText(utlityAuthroizeToTrackUserList.this,"Feild cannot be blank..",Toast.LENGTH_SHORT).show();
			}
			else
			{
				if(ConnectionCheck.isNetworkAvailable(utlityAuthroizeToTrackUserList.this)){
					
					// The checked ids travel as one "-"-separated RecUPID value, e.g. "12-7".
					urlnew="http://service.example/Service.aspx?Requestfor=35&Mode=22&UPID="+GlobalValue.User_Id+"&RecUPID="+UserGroupId;
					list=new SendListAsync();
					list.execute("");
	   			
	   			  }
	     		else
	     		{
	     			Toast.makeText(utlityAuthroizeToTrackUserList.this,"Check Your Net Connection..",Toast.LENGTH_SHORT).show();
	     		}
				
			}
		}
	};
	
	View.OnClickListener CancelPressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			finish();
		}
	};
	

public void GettingTheGroupList(final String url)
{
ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
    
try {
// Both lists are recreated on every fetch, so a reload replaces rather than appends.
UserName = new ArrayList();	
UserId = new ArrayList();
JSONParsing jsonParser = new JSONParsing();
String json = jsonParser.getJSONStringFromUrl(url);
JSONArray jArray = new JSONArray(json);
JSONObject   jo= new JSONObject(); 
	for(int i=0;i<jArray.length();i++)
	{
		jo = jArray.getJSONObject(i);
		String Name =jo.getString("UserName");
		// Reassigned for each row, so after the loop GroupId holds the last row's id, which is
		// compared with "NoRecord" below.
		GroupId =jo.getString("RecUPID");

		UserName.add(Name);
		UserId.add(GroupId);
	}
	
	try{ 
		
		// Views may only be touched on the UI thread, so dismissing the dialog and binding the
		// adapter are posted there.
		runOnUiThread(new Runnable() {

		    @Override
		    public void run() {
		    
progressUser.dismiss();

			 if(GroupId.equalsIgnoreCase("NoRecord")){
				 
				 NoRecord.setVisibility(View.VISIBLE);
				 main.setVisibility(View.GONE);
				 Toast.makeText(utlityAuthroizeToTrackUserList.this, "There is No Record...", Toast.LENGTH_SHORT).show();
			 }
			 else
			 {
				 NoRecord.setVisibility(View.GONE);
				 main.setVisibility(View.VISIBLE);

				 // The adapter wraps the UserName list itself, so adapter.remove in removeitem
				 // also shrinks UserName.
				 adapter = new ArrayAdapter(utlityAuthroizeToTrackUserList.this,
							android.R.layout.simple_list_item_multiple_choice, UserName);
				 UserNameGroup.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				 UserNameGroup.setAdapter(adapter);
				 sparseArray = UserNameGroup.getCheckedItemPositions();
			 }	
		    }
		     });
	}

    catch(Exception e){
    	progressUser.dismiss();
    	e.printStackTrace();
    }
    
}catch (Exception e) {
progressUser.dismiss();
e.printStackTrace();
runOnUiThread(new Runnable() {
    @Override
    public void run() {
        Toast.makeText(utlityAuthroizeToTrackUserList.this,"Check Your Net Connection..",Toast.LENGTH_SHORT).show();
    }
});
}
}});
        // shutdown lets the submitted task finish but accepts no more, so each call uses a fresh
        // executor.
        executor.shutdown();
}




class SendListAsync extends AsyncTask<String, Void, Integer>{
    private final Dialog dialog = new Dialog(utlityAuthroizeToTrackUserList.this);
    ProgressDialog progressDialog;
    
	@Override
	protected Integer doInBackground(String... params) 
	{
		// The returned 1 is not used; onPostExecute reads the status field set here instead.
		sendinglist();
	return 1;
	}
   
	@Override
	protected void onPreExecute() {
      
    	progressDialog = ProgressDialog.show(utlityAuthroizeToTrackUserList.this,"Sending List", "Please Wait..", true);
        progressDialog.setCancelable(true);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		
		try
		{
			 progressDialog.dismiss();
			 
	    	 // status is preset to "Fail" in sendinglist, so a failed request or an empty array
	    	 // shows "Fail".
	    	 if(status.contains("Success"))
	 		 {
				 removeitem();
				 Toast.makeText(getApplicationContext(),"Updated", Toast.LENGTH_SHORT).show();
	   		 }
	    	 else if(status.contains("Fail"))
	    	{
	    		Toast.makeText(getApplicationContext(),"Fail", Toast.LENGTH_SHORT).show();
	   		}
	   		 else
	   		 {
	    		Toast.makeText(getApplicationContext(),status, Toast.LENGTH_SHORT).show();
	   		 }
			}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		}
  	}


public void listUrlHit()
{
	// Dismissed in the fetch's UI-thread callback or in its catch blocks.
	progressUser = ProgressDialog.show(this, "Please Wait", 
			"Getting Your Group List");
	progressUser.setCancelable(true);
	GettingTheGroupList("http://service.example/Service.aspx?Requestfor=35&Mode=9&UPID="+GlobalValue.User_Id+"&RecUPID="+GroupID+"&ReqType=0");
}
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.utility_authtracklist);
	
	 Bundle bundle = getIntent().getExtras();
   	 // The "Groupid" extra must be supplied; it is sent as RecUPID with the list request.
   	 GroupID=bundle.getString("Groupid");
	
	main=(LinearLayout) findViewById(R.id.main);
	UserNameGroup=(ListView) findViewById(R.id.lstGroupUser);
	Save=(Button) findViewById(R.id.btnSave);
	Cancel=(Button) findViewById(R.id.btnCancel);
	NoRecord=(LinearLayout) findViewById(R.id.NoRecord);
	
	Save.setOnClickListener(SavePressed);
	Cancel.setOnClickListener(CancelPressed);
	longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
	main.setVisibility(View.GONE);
	listUrlHit();
	
}


public void removeitem()
{
	runOnUiThread(new Runnable() {

		@Override
		public void run() {
		
	// Walks the checked positions from highest to lowest, so a removal never shifts rows still to
	// be removed; with 1 and 3 checked, removing 3 first leaves row 1 where it was.
	for(int i=sparseArray.size()-1; i>=0; i--){
		if(sparseArray.valueAt(i)){
		        	try{  
		        	  adapter.remove(adapter.getItem(sparseArray.keyAt(i)));
		        	  // remove(int) removes by index, keeping UserId aligned with the adapter's
		        	  // rows.
		        	  UserId.remove(sparseArray.keyAt(i));
     
		        	}catch (Exception e) 
		        	{
		        		Toast.makeText(utlityAuthroizeToTrackUserList.this,"There is not any value exist in the list.\nPlease go back... ", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
		              adapter.notifyDataSetChanged();
		}}
	// Resets the check states so the next save does not reuse positions of rows already removed.
	UserNameGroup.clearChoices();
		}});
}
	
// Joins the ids of all checked users with "-"
public void selectedIdoFUserGroup()
{
	// Each id is prepended, so checked rows 0 and 2 with ids "a" and "c" give "c-a".
	UserGroupId="";
	if (UserId == null || sparseArray == null) {
		return;
	}
	for(int i=0; i< UserId.size(); i++){
	    if(sparseArray.get(i)){
	    	String trackerId=(String) UserId.get(i);
	    	if(UserGroupId!=null && UserGroupId!="" )
	    	{
	    		UserGroupId=trackerId + "-" + UserGroupId;
	    	}
	    	else
	    	{
	    		UserGroupId=trackerId;
	    	}
	    }}
}

public void sendinglist()
{
	// Preset so that an exception or an empty array leaves "Fail".
	status="Fail";
	try {
		
		JSONParsing jsonParser = new JSONParsing();
		String json =jsonParser.getJSONStringFromUrl(urlnew);
		JSONArray jArray = new JSONArray(json);
		JSONObject   jo= new JSONObject();
		
		for(int i=0;i<jArray.length();i++)
		{
		jo = jArray.getJSONObject(i);
		 // Each row overwrites status, so only the last row's value reaches onPostExecute.
		 status =jo.getString("Status");
		}	
		}
		catch (JSONException e) {
		e.printStackTrace();

		}
		 catch (Exception e) 
		{
			e.printStackTrace();
		}
}
}
