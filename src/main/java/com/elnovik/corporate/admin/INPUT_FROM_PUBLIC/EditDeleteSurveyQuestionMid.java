/*
 * Loads one stored survey question from the local survey database into an edit form, lets the user
 * change its text, its options, its option count and its language, and sends the edited question
 * to a remote service as a GET request. onCreate reads the question key from shared preferences,
 * fills the fields from the matching row and wires two spinners and the post button. The click
 * handler builds the request into the url field, UpdateTask runs urlAnswer off the UI thread, and
 * urlAnswer stores the reply status in status1. onPostExecute reads status1, shows a toast and
 * always returns to the EditDeleteSurveyQuestion screen.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditDeleteSurveyQuestionMid extends Activity{
	
	EditText quest,et_option1,et_option2,et_option3,et_option4,et_option5,et_option6,et_option7,et_option8;
	TextView tx_option3,tx_option4,tx_option5,tx_option6,tx_option7,tx_option8;
	Spinner column,lang;
	Button post;
	/**
	 * These fields carry state between callbacks: url is written by the post handler and read by
	 * urlAnswer, status1 is written by urlAnswer and read by onPostExecute, and item and language
	 * hold the current spinner choices that go into the request.
	 */
	String url="",data="",status1="No Value",language,upid_value,noofoption="",item;
	UpdateTask updatetask;
	CustomDialogClass progressDialog;
	UserDatabase db_upid;
	SurveyDatabaseHandler db;
	LatLongAndLscCellId longAndLscCellId;
   
	/**
	 * Used as a first-call flag by the option-count listener; once it has been incremented, later
	 * selections come from the spinner itself.
	 */
	int i=1;
	
	//Method of JSON Parsing
	final void urlAnswer()
	{
		// Runs on the background thread of UpdateTask, so it must not touch views; any network or
		// parse failure is printed and leaves status1 unchanged, which is "No Value" on the first
		// send.
		try{
			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url);
			JSONArray json = new JSONArray(data);
			JSONObject c=new JSONObject();
			// Only the last element's "Status" survives the loop, e.g. a reply of
			// [{"Status":"X"},{"Status":"Y"}] leaves status1 as "Y"; an empty array leaves it
			// unchanged.
			for (int i = 0; i < json.length(); i++) {
				
				c = json.getJSONObject(i);
				status1=c.getString("Status");
			}}catch(Exception e)
			{
			 e.printStackTrace();
			}
		}
   	@Override
	public void onBackPressed()
	{
	  	// Closes this screen and opens the list screen explicitly rather than relying on the back
	  	// stack, so the list is always recreated after leaving the form.
	  	finish();
	  	Intent intent1=new Intent(getApplicationContext(),EditDeleteSurveyQuestion.class);
		startActivity(intent1);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_editdeletesurvey_mid);
		// The location snapshot is taken once here and reused for every request built by the post
		// button.
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		db=new SurveyDatabaseHandler(this);
		
		post = (Button) findViewById(R.id.post);//Button
		
		et_option1=(EditText)findViewById(R.id.et_option1);
		et_option2=(EditText)findViewById(R.id.et_option2);
		et_option3=(EditText)findViewById(R.id.et_option3);
		et_option4=(EditText)findViewById(R.id.et_option4);
		et_option5=(EditText)findViewById(R.id.et_option5);
		et_option6=(EditText)findViewById(R.id.et_option6);
		et_option7=(EditText)findViewById(R.id.et_option7);
		et_option8=(EditText)findViewById(R.id.et_option8);
		
		quest=(EditText)findViewById(R.id.eq_ques);//Edit Text
		
		db_upid=new UserDatabase(this);
		
		tx_option3=(TextView)findViewById(R.id.option3_text);
		tx_option4=(TextView)findViewById(R.id.option4_text);
		tx_option5=(TextView)findViewById(R.id.option5_text);
		tx_option6=(TextView)findViewById(R.id.option6_text);
		tx_option7=(TextView)findViewById(R.id.option7_text);
		tx_option8=(TextView)findViewById(R.id.option8_text);
		
		
		column = (Spinner) findViewById(R.id.column);//Spinner
		
		lang= (Spinner) findViewById(R.id.lang);//Spinner
		
		// The fifteen names must match the language strings stored in the survey table, because
		// restoring a saved language relies on dataAdapter1.getPosition finding an exact match.
		List<String> categories1 = new ArrayList<String>();
		categories1.add("English");
		categories1.add("Hindi");
		categories1.add("Assamese");
		categories1.add("Bengali");
		categories1.add("Dogri");
		
		categories1.add("Gujarati");
		categories1.add("Kannada");
		categories1.add("Konkani");
		categories1.add("Malayalam");
		
		categories1.add("Marathi");
		categories1.add("Oriya");
		categories1.add("Punjabi");
		categories1.add("Tamil");
		
		categories1.add("Telugu");
		categories1.add("Urdu");
		
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, categories1);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lang.setAdapter(dataAdapter1);
		
		lang.setOnItemSelectedListener(
   		new android.widget.AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View arg1,
					int arg2, long arg3) {
				
							// Whatever entry the spinner reports becomes the language sent with
							// the request, replacing the value read from the database.
							language = parent.getItemAtPosition(arg2).toString();
						
			}
			@Override
			public void onNothingSelected(AdapterView arg0) {
			}
		});
		
		Cursor c;
		c = db_upid.fetchid();
		// Stays "Not Present" when fetchid returns null or reading the first row throws, and that
		// text is then sent as the UPID parameter.
		upid_value="Not Present";
		if (c != null) {
			try{
				
				   c.moveToFirst();
				   upid_value = c.getString(0);   	   
				   
			}catch (Exception e) {
			}
			c.close();
		}
		
		SharedPreferences settings = getSharedPreferences("com.admin",Context.MODE_PRIVATE); 
		settings.edit();
		// The key of the question to edit; a missing preference yields the default "unique", which
		// is then looked up like any other key.
		String query= settings.getString("unique","unique"); 
		// An empty key means there is nothing to edit, so the screen leaves immediately; the
		// return prevents the rest of onCreate from running on a finished activity.
		if(query.equals(""))
		{
			onBackPressed();
			return;
		}
		if(!query.equals(""))
		{
			String Qc="",o1c="",o2c="",o3c="",o4c="",o5c="",o6c="",o7c="",o8c="";
			Cursor cursor;
			cursor = db.fetchAll(query);
			
			// The row columns are read by position: 6 is the option count, 7 the question text, 8
			// to 15 the eight option texts and 16 the language.
			if(cursor != null && cursor.moveToFirst()) 
			{
				    cursor.getString(0);
					
					noofoption= cursor.getString(6);
					Qc= cursor.getString(7);
					o1c= cursor.getString(8);
					o2c= cursor.getString(9);
					o3c= cursor.getString(10);
					o4c= cursor.getString(11);
					o5c= cursor.getString(12);
					o6c= cursor.getString(13);
					o7c= cursor.getString(14);
					o8c= cursor.getString(15);
					language=cursor.getString(16);
					// getPosition returns -1 for a language not in the list, in which case the
					// spinner keeps its current entry.
					if(dataAdapter1.getPosition(language) >= 0)
						lang.setSelection(dataAdapter1.getPosition(language));
					cursor.close();
					
			}
			else
			{
				// When no row matches the key, the cursor is closed and the screen leaves, just as
				// for an empty key.
				if(cursor != null)
					cursor.close();
				onBackPressed();
				return;
			}
			// Options 1 and 2 are always shown; a count n shows option rows 3 to n and hides the
			// rest, e.g. 5 shows rows 3, 4 and 5 and hides 6, 7 and 8. The count must be an
			// integer string, and a value outside 2 to 8 leaves every row as the layout defines
			// it.
			if(Integer.valueOf(noofoption)==2) {
				tx_option3.setVisibility(View.GONE);
    			et_option3.setVisibility(View.GONE);
    			tx_option4.setVisibility(View.GONE);
    			tx_option5.setVisibility(View.GONE);
    			tx_option6.setVisibility(View.GONE);
    			tx_option7.setVisibility(View.GONE);
    			tx_option8.setVisibility(View.GONE);
    			et_option4.setVisibility(View.GONE);
    			et_option5.setVisibility(View.GONE);
    			et_option6.setVisibility(View.GONE);
    			et_option7.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			
			if(Integer.valueOf(noofoption)==3)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.GONE);
    			tx_option5.setVisibility(View.GONE);
    			tx_option6.setVisibility(View.GONE);
    			tx_option7.setVisibility(View.GONE);
    			tx_option8.setVisibility(View.GONE);
    			et_option4.setVisibility(View.GONE);
    			et_option5.setVisibility(View.GONE);
    			et_option6.setVisibility(View.GONE);
    			et_option7.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			if(Integer.valueOf(noofoption)==4)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.VISIBLE);
    			et_option4.setVisibility(View.VISIBLE);
    			tx_option5.setVisibility(View.GONE);
    			tx_option6.setVisibility(View.GONE);
    			tx_option7.setVisibility(View.GONE);
    			tx_option8.setVisibility(View.GONE);
    			et_option5.setVisibility(View.GONE);
    			et_option6.setVisibility(View.GONE);
    			et_option7.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			if(Integer.valueOf(noofoption)==5)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.VISIBLE);
    			et_option4.setVisibility(View.VISIBLE);
    			tx_option5.setVisibility(View.VISIBLE);
    			et_option5.setVisibility(View.VISIBLE);
    			tx_option6.setVisibility(View.GONE);
    			tx_option7.setVisibility(View.GONE);
    			tx_option8.setVisibility(View.GONE);
    			et_option6.setVisibility(View.GONE);
    			et_option7.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			if(Integer.valueOf(noofoption)==6)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.VISIBLE);
    			et_option4.setVisibility(View.VISIBLE);
    			tx_option5.setVisibility(View.VISIBLE);
    			et_option5.setVisibility(View.VISIBLE);
    			tx_option6.setVisibility(View.VISIBLE);
    			et_option6.setVisibility(View.VISIBLE);
    			tx_option7.setVisibility(View.GONE);
    			tx_option8.setVisibility(View.GONE);
    			et_option7.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			if(Integer.valueOf(noofoption)==7)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.VISIBLE);
    			et_option4.setVisibility(View.VISIBLE);
    			tx_option5.setVisibility(View.VISIBLE);
    			et_option5.setVisibility(View.VISIBLE);
    			tx_option6.setVisibility(View.VISIBLE);
    			et_option6.setVisibility(View.VISIBLE);
    			tx_option7.setVisibility(View.VISIBLE);
    			et_option7.setVisibility(View.VISIBLE);
    			tx_option8.setVisibility(View.GONE);
    			et_option8.setVisibility(View.GONE);
			}
			if(Integer.valueOf(noofoption)==8)
			{
				tx_option3.setVisibility(View.VISIBLE);
    			et_option3.setVisibility(View.VISIBLE);
    			tx_option4.setVisibility(View.VISIBLE);
    			et_option4.setVisibility(View.VISIBLE);
    			tx_option5.setVisibility(View.VISIBLE);
    			tx_option3.setVisibility(View.VISIBLE);
    			et_option5.setVisibility(View.VISIBLE);
    			tx_option6.setVisibility(View.VISIBLE);
    			et_option6.setVisibility(View.VISIBLE);
    			tx_option7.setVisibility(View.VISIBLE);
    			et_option7.setVisibility(View.VISIBLE);
    			tx_option8.setVisibility(View.VISIBLE);
    			et_option8.setVisibility(View.VISIBLE);
			}
			// All eight fields are filled even when hidden, so hidden options keep their stored
			// text and are still sent with the request.
			quest.setText(Qc);
			et_option1.setText(o1c);
			et_option2.setText(o2c);
			et_option3.setText(o3c);
			et_option4.setText(o4c);
			et_option5.setText(o5c);
			et_option6.setText(o6c);
			et_option7.setText(o7c);
			et_option8.setText(o8c);
			
		}
		
		
		 // Offered counts run from 2 to 8, matching the eight option fields.
		 List<String> categories = new ArrayList<String>();
  	     categories.add("2");
  	     categories.add("3");
  	     categories.add("4");
  	     categories.add("5");
  	     categories.add("6");
  	     categories.add("7");
  	     categories.add("8");
  
  	     
  	     
  	   ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);
  	// Drop down layout style - list view with radio button
  	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  	// attaching data adapter to spinner
  	column.setAdapter(dataAdapter);
		
		// The spinner is never set to the stored count, so it begins on "2"; the first-call check
		// below keeps the stored count instead of that default.
		column.setOnItemSelectedListener(
    		new android.widget.AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView parent, View arg1,
						int arg2, long arg3) {
					// The first selection restores the stored option count
					if(i==1)
					{	
						// The first callback is the one the spinner fires on its initial layout,
						// so item takes the count read from the database rather than the "2" the
						// spinner shows. If the user's first real choice were the first callback,
						// that choice would be ignored.
						item=noofoption;
						i++;
					}else
					{
						item = parent.getItemAtPosition(arg2).toString();
					}
							// Applies the same rule as the load step: rows 3 to item are shown and
							// the rest hidden, e.g. choosing "3" shows only row 3 beyond the first
							// two.
							if(Integer.valueOf(item)==2)
							{
								tx_option3.setVisibility(View.GONE);
				    			et_option3.setVisibility(View.GONE);
				    			tx_option4.setVisibility(View.GONE);
				    			tx_option5.setVisibility(View.GONE);
				    			tx_option6.setVisibility(View.GONE);
				    			tx_option7.setVisibility(View.GONE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option4.setVisibility(View.GONE);
				    			et_option5.setVisibility(View.GONE);
				    			et_option6.setVisibility(View.GONE);
				    			et_option7.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}  
							
							if(Integer.valueOf(item)==3)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.GONE);
				    			tx_option5.setVisibility(View.GONE);
				    			tx_option6.setVisibility(View.GONE);
				    			tx_option7.setVisibility(View.GONE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option4.setVisibility(View.GONE);
				    			et_option5.setVisibility(View.GONE);
				    			et_option6.setVisibility(View.GONE);
				    			et_option7.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}
							if(Integer.valueOf(item)==4)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.VISIBLE);
				    			et_option4.setVisibility(View.VISIBLE);
				    			tx_option5.setVisibility(View.GONE);
				    			tx_option6.setVisibility(View.GONE);
				    			tx_option7.setVisibility(View.GONE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option5.setVisibility(View.GONE);
				    			et_option6.setVisibility(View.GONE);
				    			et_option7.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}
							if(Integer.valueOf(item)==5)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.VISIBLE);
				    			et_option4.setVisibility(View.VISIBLE);
				    			tx_option5.setVisibility(View.VISIBLE);
				    			et_option5.setVisibility(View.VISIBLE);
				    			tx_option6.setVisibility(View.GONE);
				    			tx_option7.setVisibility(View.GONE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option6.setVisibility(View.GONE);
				    			et_option7.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}
							if(Integer.valueOf(item)==6)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.VISIBLE);
				    			et_option4.setVisibility(View.VISIBLE);
				    			tx_option5.setVisibility(View.VISIBLE);
				    			et_option5.setVisibility(View.VISIBLE);
				    			tx_option6.setVisibility(View.VISIBLE);
				    			et_option6.setVisibility(View.VISIBLE);
				    			tx_option7.setVisibility(View.GONE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option7.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}
							if(Integer.valueOf(item)==7)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.VISIBLE);
				    			et_option4.setVisibility(View.VISIBLE);
				    			tx_option5.setVisibility(View.VISIBLE);
				    			et_option5.setVisibility(View.VISIBLE);
				    			tx_option6.setVisibility(View.VISIBLE);
				    			et_option6.setVisibility(View.VISIBLE);
				    			tx_option7.setVisibility(View.VISIBLE);
				    			et_option7.setVisibility(View.VISIBLE);
				    			tx_option8.setVisibility(View.GONE);
				    			et_option8.setVisibility(View.GONE);
							}
							if(Integer.valueOf(item)==8)
							{
								tx_option3.setVisibility(View.VISIBLE);
				    			et_option3.setVisibility(View.VISIBLE);
				    			tx_option4.setVisibility(View.VISIBLE);
				    			et_option4.setVisibility(View.VISIBLE);
				    			tx_option5.setVisibility(View.VISIBLE);
				    			et_option5.setVisibility(View.VISIBLE);
				    			tx_option6.setVisibility(View.VISIBLE);
				    			et_option6.setVisibility(View.VISIBLE);
				    			tx_option7.setVisibility(View.VISIBLE);
				    			et_option7.setVisibility(View.VISIBLE);
				    			tx_option8.setVisibility(View.VISIBLE);
				    			et_option8.setVisibility(View.VISIBLE);
							}
			}

					@Override
					public void onNothingSelected(AdapterView arg0) {
					}
					
				});
				
				
		
			  post.setOnClickListener(new View.OnClickListener() {
			
		@     Override
		public void onClick(View v) {

			// The option count is taken from item, not read from the spinner, so it reflects the
			// first-call rule above.
			String A=item;
	        String B=quest.getEditableText().toString();
	        String C=et_option1.getEditableText().toString();
	        
	        String D=et_option2.getEditableText().toString();
	        String E=et_option3.getEditableText().toString();
	        String F=et_option4.getEditableText().toString();
	        String G=et_option5.getEditableText().toString();
	        String H=et_option6.getEditableText().toString();
	        String I=et_option7.getEditableText().toString();
	        String J=et_option8.getEditableText().toString();
	        
	        // Every text field and the language are URL-encoded as UTF-8, while the count, UPID
	        // and question key are appended as they are. A null language makes URLEncoder.encode
	        // throw, which lands in the catch and shows the invalid-text toast without sending
	        // anything.
	        try{
					// Mode=1 and Requestfor=8 together with QuesNo, the stored key, tell the
					// service which question to update.
					url="http://survey-service.example/Service.aspx?"+ longAndLscCellId.getProtocolUrlData() +"&Requestfor=8&AppID="+GlobalValue.AppId+"&UPID="+ upid_value+"&Mode=1&NoOfOption="+ A+"&QuesText="+ URLEncoder.encode(B, "UTF-8")+"&Option1Text="+URLEncoder.encode(C, "UTF-8")+"&Option2Text="+URLEncoder.encode(D, "UTF-8")+"&Option3Text="+URLEncoder.encode(E, "UTF-8")+"&Option4Text="+URLEncoder.encode(F, "UTF-8")+"&Option5Text="+URLEncoder.encode(G, "UTF-8")+"&Option6Text="+URLEncoder.encode(H, "UTF-8")+"&Option7Text="+URLEncoder.encode(I, "UTF-8")+"&Option8Text="+URLEncoder.encode(J, "UTF-8")+"&Language="+URLEncoder.encode(language, "UTF-8")+"&QuesNo="+query;
			}catch(Exception e)
			{
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.invalidtext), Toast.LENGTH_SHORT).show();
				return;
			}
			// A new task is created on each click, because an AsyncTask instance can be executed
			// only once.
			updatetask = new UpdateTask();
			updatetask.execute(url);
		}
			  });
	}


/**
 * Shows a progress dialog, performs the request by calling urlAnswer on a worker thread, then
 * reports the result and returns to the list; the argument passed to execute is not read, as
 * urlAnswer uses the url field.
 */
class UpdateTask extends AsyncTask<String,Integer,Integer>
    {
    	private final Dialog dialog = new Dialog(EditDeleteSurveyQuestionMid.this);
       
        @Override
    	protected Integer doInBackground(String... sUrl) {
    		
       	   urlAnswer();
    		
    	       // The result value is constant; the outcome travels through status1 instead.
    	       return 1;
    	}

    	@Override
    		protected void onPreExecute() {
    			// Runs on the UI thread before doInBackground, so the dialog is visible for the
    			// whole request.
    			progressDialog = new CustomDialogClass(EditDeleteSurveyQuestionMid.this);
				progressDialog.show(1);
    		}
    		
    	 @Override
    	 protected void onPostExecute(Integer result) {
            try
            {
            	// show(0) is paired with the show(1) call made before the request.
            	progressDialog.show(0);
            	// Success requires this exact status string; any other value, including the
            	// initial "No Value" left by a failed request, produces the invalid-text toast.
            	if(status1.equals("Sucess"))
            	{
            		Toast.makeText(getApplicationContext(),getResources().getString(R.string.valid_success), Toast.LENGTH_SHORT).show();
            	}else
            	{
            		Toast.makeText(getApplicationContext(),getResources().getString(R.string.invalidtext), Toast.LENGTH_SHORT).show();
            	}
            }catch (Exception e) {
            	e.printStackTrace();
		}
            // Runs whether or not the update succeeded, so the form always closes after a send and
            // the list screen is opened fresh.
            finish();
			Intent intent=new Intent(getApplicationContext(),EditDeleteSurveyQuestion.class);
			startActivity(intent);
    	 }
    	
    }
}
