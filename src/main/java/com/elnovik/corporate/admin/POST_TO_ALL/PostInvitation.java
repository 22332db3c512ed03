/*
 * An Android screen where an admin writes an invitation (content, venue, date, time and optional
 * map coordinates) and sends it to a web service as a single GET request. The form is kept in the
 * "locationdata" SharedPreferences while the map screen is open, and onCreate restores it from
 * there. The saved form is cleared after a successful post or on back. Date and time come from
 * dialogs built in onCreateDialog, whose listeners set mYear through mMinute and redraw the text
 * fields. Submit checks the input and builds url, then UpdateTask runs invitationpost off the UI
 * thread; it leaves the server's Status in status1 for onPostExecute to read.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import GlobalValue.GlobalValue;

import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.coporate.otherLanguage.OpenPageFor;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity owns the form state in its fields, and the background task and dialog listeners
 * read and write them directly.
 */
public class PostInvitation extends Activity{
	
	EditText editcontent,editVenue;
	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID=2;
	/**
	 * Picker state. mMonth is zero-based as Calendar and DatePicker give it, so updateDate adds
	 * one for display.
	 */
	int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
	private Button cancel;
	TextView editTime;
	TextView editDate,lat1,lon1,chooseTime,datePicker;
	private Button submit;
	/**
	 * url is set by the submit handler before UpdateTask starts. status1 is written on the
	 * background thread by invitationpost and read by onPostExecute. lat and lon are strings taken
	 * from preferences.
	 */
	String lat,lon,data,status1,url,upid_value;
	int check=0;
	CheckBox   mapcheck;
	LatLongAndLscCellId longAndLscCellId;
	ConnectionCheck checkconnection;
	UpdateTask updatetask;
	SharedPreferences sharedpreferences;		//Class For Storing Key and Value In a File.
	UserDatabase db_upid;
	Spinner language;
	TextView img_invitation_header;
	

	/*************Check if an app package is installed or not*********************/

	final boolean appInstalledOrNot(String uri) {
	    // Returns true only when getPackageInfo finds the package; NameNotFoundException turns
	    // into false.
	    PackageManager pm = getPackageManager();
	    boolean app_installed = false;
	    try {
	    	pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	        }  catch (PackageManager.NameNotFoundException e) {
	            app_installed = false;
	    }
	    return app_installed ;
	}
	
	/**
	 * Shows a progress dialog, runs invitationpost in the background, then reports the outcome.
	 * The Integer result is always 1; success or failure travels through status1 instead.
	 */
	class UpdateTask extends AsyncTask<String, Void, Integer>{
		private CustomDialogClass progressDialog1;
	    private final Dialog dialog = new Dialog(PostInvitation.this); 
		 @Override
		protected void onPreExecute() {
			 progressDialog1=new CustomDialogClass(PostInvitation.this);
			 progressDialog1.show(1);
		}
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog1.show(0);
			// Literal-first equals also covers a null status1 when no response was parsed, which
			// takes the failure branch.
			if("Success".equals(status1))
			{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_invitation_success_message), Toast.LENGTH_SHORT).show();
			editcontent.setText("");
			editVenue.setText("");
			// Wipes the saved form and map location so the next time this screen opens it starts
			// blank.
			sharedpreferences.edit().clear().commit();
			
			lat1.setText("");
			lon1.setText("");
			lat="";
			lon="";
			mapcheck.setChecked(false);
			// Reset so a later request that fails before setting status1 is not reported as a
			// success.
			status1="";
			}
			else
			{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.fail_try_later), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected Integer doInBackground(String... urls) {
			// The urls argument is ignored; the request uses the url field set just before
			// execute.
			invitationpost();
			return 1;
		}

		}

	
	/**
	 * Fetches the response text and parses it as a JSON array. Each element's "Status" overwrites
	 * status1, so the last element wins. An empty array, a network error or a parse error leaves
	 * status1 as it was, and exceptions are only printed.
	 */
	final void invitationpost(){
		
		try
		{
			 Log.i("url", "url=>"+url);
			 data=new JSONParsing().getJSONStringFromUrl(url);
				JSONArray jarray = new JSONArray(data);
			  JSONObject explrObject = new JSONObject();
				 
				  for (int i = 0; i <jarray.length(); i++) 
				  {
				   status1=jarray.getJSONObject(i).getString("Status");			//get the Status from the serverResponse
				   Log.d("Status", status1);
				  }
		 }
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * True when the text is blank after trimming, e.g. "   " has trimmed length 0.
	 */
	final boolean isEmpty(EditText etText) {						//Checking Empty field for editcontent and editVenue
	    if (etText.getText().toString().trim().length() > 0)
	    {
	        return false;
	    }
	    else 
	    	return true;
	}
	/************date Picker Listener********************************************************************************************/
	  
	
	private DatePickerDialog.OnDateSetListener dateListener= new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date, then refreshes the date text.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        	
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDate();
           
        }
    };
   /***Update date***********************************************************************************************************/
    
    final void updateDate() {
    	
    	// Day/month/year without zero padding, e.g. day 5 with month index 0 shows as "5/1/"
    	// followed by the year.
    	editDate.setText( mDay +"/"+(mMonth+1)+"/"+mYear);
    	
     }
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Leaving by back discards the saved draft and map location.
    	SharedPreferences sharedpreferences = getSharedPreferences("locationdata", Context.MODE_PRIVATE);
		sharedpreferences.edit().clear().commit();
    }
    /********************Selecting Time for Post Invitation********************************************************************************/
    
    
    private TimePickerDialog.OnTimeSetListener timeListener= new TimePickerDialog.OnTimeSetListener() {

        // Stores the picked 24-hour time, then refreshes the time text.
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        	 mHour = hourOfDay;
        	 mMinute = minute;
        	
           updateTime();
        }     
    };
    /** Updating Time********************************************************************************************************************/
    final void updateTime() {
    	
    	int h;
    	String amPm;
    	// 24-hour to 12-hour conversion: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 3 PM, 9 stays
    	// 9 AM. With mMinute 7 the text is "3:07 PM" because minutes below 10 get a leading zero.
    	if(mHour > 12) {
    	    h = mHour - 12;
    	    amPm = "PM";
    	} else if(mHour == 0) {
    	    h = mHour + 12;
    	    amPm = "AM";
    	} else if(mHour == 12){
    	    h = mHour;
    	    amPm = "PM";
    	} else {
    		h = mHour;
    	    amPm="AM";
    	}
    	String m=(mMinute<10) ? "0"+mMinute : String.valueOf(mMinute);
    String time= h+":"+m+" "+amPm;
    String.format("%02d:%02d", mHour, mMinute);
    	editTime.setText(time);
    }
    
	/*******************Main Funtion Of Activity********************************************************************************************************************/
	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView for the title bar to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_post_invitation);

        // Provides the protocol data placed at the start of the request query string.
        longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
        checkconnection=new ConnectionCheck(PostInvitation.this);
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");
        img_invitation_header=(TextView)findViewById(R.id.img_invitation_header);
        editcontent=(EditText)findViewById(R.id.editContent1);
		editVenue=(EditText)findViewById(R.id.editVenue1);
		editDate=(TextView)findViewById(R.id.editDate1);
		editTime=(TextView)findViewById(R.id.editTime1);
		lat1=(TextView)findViewById(R.id.lat);
		lon1=(TextView)findViewById(R.id.long1);
		datePicker=(TextView)findViewById(R.id.choose_date);
		chooseTime=(TextView)findViewById(R.id.choosetime);
		submit=(Button)findViewById(R.id.submit);
		mapcheck=(CheckBox)findViewById(R.id.map);
		submit.setVisibility(View.GONE);
		cancel=(Button)findViewById(R.id.cancel);
		db_upid=new UserDatabase(this);
		sharedpreferences=getSharedPreferences("locationdata", Context.MODE_PRIVATE);
		
		// Restores the draft saved before opening the map screen; with nothing saved, the fields
		// start empty.
		editcontent.setText(sharedpreferences.getString("content", ""));
		editVenue.setText(sharedpreferences.getString("venue", ""));
		editDate.setText(sharedpreferences.getString("date", ""));
		editTime.setText(sharedpreferences.getString("time", ""));
		
		// Coordinates default to "0" when no map location has been stored.
		lat=sharedpreferences.getString("latitude","0");
		lon=sharedpreferences.getString("longitude","0");
		String check=sharedpreferences.getString("check","1");
		
		Log.d("Latitude", lat);
		Log.d("Longitude", lon);
		// The checkbox and coordinate labels are set only when "check" equals "true"; the default
		// "1" does not match, so they stay unset.
		if(check.equals("true"))
			{
			mapcheck.setChecked(true);
			}
		if(check.equals("true"))
		{
			lat1.setText(getResources().getString(R.string.post_invitation_latitude)+
					"\t"+":"+lat);
			lon1.setText(getResources().getString(R.string.post_invitation_longtitude)+
					"\t"+":"+lon);
		}
		language=(Spinner)findViewById(R.id.language);
		
					  
					/**************Spinner For Language**********************************************/
				  List<String> list2 = new ArrayList<String>();
		    		list2.add("English");
		    		list2.add("Other");		
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(PostInvitation.this,
							android.R.layout.simple_spinner_item,list2);
					language.setAdapter(adp2);
					language.setOnItemSelectedListener(new OnItemSelectedListener()
					{

						@Override
						public void onItemSelected(AdapterView<?> parent, View view,
								int position, long id) {
							parent.getItemAtPosition(position);
							
								// Choosing "Other" opens OpenPageFor with RequestType "7";
								// "English", the first item and so the initial selection, does
								// nothing.
								if (language.getSelectedItem().toString().equalsIgnoreCase("Other")) 
								{
									Intent intent = new Intent(PostInvitation.this,OpenPageFor.class);
									intent.putExtra("RequestType", "7");
									 startActivity(intent);
								}
									
								}
									

					

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

		/*************************************************************************************************************/					
		Cursor res=db_upid.fetchid();
			      try 
			      {
			    	  // Stays "Not Present" when the cursor is null, or when it is empty and
			    	  // getString throws, since the exception is swallowed.
			    	  upid_value="Not Present";
			    	  if(res!=null)
			    	  {
			    			res.moveToFirst();
			    			upid_value=res.getString(0);
			    				 
			    	  }
				  } 
			      catch (Exception e) 
				  {
					
				  }
		// Closed here after the value is read, whether or not reading succeeded.
		if(res!=null) res.close();
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen and goes to the post-to-all index.
				finish();
				Intent intent_postToAllBlock = new Intent(PostInvitation.this,PostToAllBlock_Index.class);
				startActivity(intent_postToAllBlock);
			}
		});
		
		
		/******************If Map Option Is Selected****************************************************************************/
		mapcheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opening the map requires the Google Play services package; without it only a
				// toast is shown.
				boolean installed = appInstalledOrNot("com.google.android.gms");
				 Log.d("INstalled", String.valueOf(installed));
	    if(installed){
		// Only checking the box acts. The form is saved first so onCreate can refill it when this
		// screen is opened again, then this activity finishes and the map screen starts.
		if(mapcheck.isChecked())
		{
			
		Intent intent=new Intent(PostInvitation.this,PostInvitation_map.class);
		SharedPreferences sharedpreferences = getSharedPreferences("locationdata", Context.MODE_PRIVATE);
    
	    SharedPreferences.Editor editor = sharedpreferences.edit();

	    editor.putString("content", editcontent.getText().toString());
	    editor.putString("venue", editVenue.getText().toString());
	    editor.putString("date",editDate.getText().toString());
	    editor.putString("time", editTime.getText().toString());
	    editor.putString("check", "0");

	    editor.commit(); 
	    finish();
		startActivity(intent);
				}
		}
	    else
	    {
	    	Toast.makeText(getApplicationContext(), getResources().getString(R.string.map_not_installed), Toast.LENGTH_SHORT).show();
	    }
			}
		});
		
		submit.setVisibility(View.VISIBLE);
		
		 /**<<-------------Choose Date------------------------------------->>*/
		editDate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		datePicker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		
        // The pickers start at the current date and time. The date text is filled from them only
        // when no saved date was restored.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        if(editDate.getText().length()==0)
        updateDate();
        
        /**<<-------------Choose Time------------------------------------->>*/
        
        chooseTime.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});
       editTime.setOnClickListener(new  OnClickListener(){
    	   public void onClick(View v)
    	   {
    		   showDialog(TIME_DIALOG_ID); 
    	   }
       });
      
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute= c.get(Calendar.MINUTE);
        // Same rule as the date: a restored time text is kept.
        if(editTime.getText().length()==0)
        updateTime();
/************************Posting Invitation***************************************************************************/
       submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Content and venue must both be non-blank. Date and time are not checked because
				// they are always prefilled.
				if(!(isEmpty(editcontent)||isEmpty(editVenue)))		//If content and venue are both filled in
				{
					String content, venue, date, time;
					content=editcontent.getText().toString();
					venue=editVenue.getText().toString();
					date=editDate.getText().toString();
					time=editTime.getText().toString();
					
					
					 if(checkconnection.checkConnection())
				        {
					
					try 
					{
						// User text and coordinates are URL-encoded as UTF-8, e.g. a space becomes
						// "+".
						url="http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=2&class=I&ContentID=&Lat="+URLEncoder.encode(lat, "UTF-8")+"&Long="+URLEncoder.encode(lon, "UTF-8")+"&Content="+URLEncoder.encode(content, "UTF-8")+"&Venue="+URLEncoder.encode(venue, "UTF-8")+"&Date1="+URLEncoder.encode(date, "UTF-8")+"&Time="+URLEncoder.encode(time, "UTF-8")+"&Language=English&Source=App&via=ADMIN";
						
					} catch (Exception e) {	e.printStackTrace();
					}
					 // This check decides between starting the request and showing the
					 // no-connectivity toast.
					 if(checkconnection.checkConnection())
				     {
					updatetask=new UpdateTask();
					// Runs the request off the UI thread; the result comes back through
					// onPostExecute.
					updatetask.execute(url);              //sends the invitation request
					
					 } else
		     			{
		     				Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_connectivity),
		     						Toast.LENGTH_SHORT).show();
		     			}
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_content_venue), Toast.LENGTH_SHORT).show();
				}
			}
		});
	   
	}
	
	
	/*****************Date Picker Dialog And Time Picker Dialog*****************************************************************************************************************/
	@Override
	protected Dialog onCreateDialog(int id) {
        // Called through showDialog, which builds each id's dialog once and reuses it. The
        // starting values are the fields as they are at that first call. The time dialog uses the
        // 12-hour view, and an unknown id yields null.
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this,dateListener ,mYear, mMonth, mDay);
        case TIME_DIALOG_ID:
        	return new TimePickerDialog(this, timeListener, mHour, mMinute,false);
        	
        }
        return null;
    }
}
