/*
 * Lets the user edit an existing invitation and send the change to a remote service. onCreate
 * fills the form from the "editingParameters" bundle, rewrites a spaced three-letter month name in
 * its date into slash form, and wires the date and time pickers, the map checkbox and the submit
 * button. Ticking the checkbox opens User_EditDeleteInvitation_Map, and on return onStart copies
 * latitude and longitude from the "user_edit_location" preferences into lat and lon. Submit builds
 * a GET URL from the form, lat, lon and date, and UpdateTask fetches it off the UI thread, reads
 * "Status" from the JSON reply and closes the screen on "Success".
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InvitationDatabase;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_EditDeleteInvitation_Edit extends Activity {

	/**
	 * True from onCreate until the map checkbox is clicked; while it stays true, onStart leaves
	 * lat and lon as loaded from the bundle.
	 */
	volatile boolean isFirstTimeLoaded;
	/**
	 * Sent as Lat and Long; first taken from the bundle, later replaced in onStart by the stored
	 * map location.
	 */
	private String lat, lon;
	private Button submit,cancel;
	TextView lat1,lon1,img_header;
	/**
	 * date is the slash-form date sent as Date1, set either by the month conversion below or by
	 * updateDate; status1 holds the last "Status" read by invitationpost.
	 */
	String data,content,venue,date,time,id,url,status1;
	Bundle editingParameters;
	EditText editcontent,editVenue;
	TextView editDate,editTime,datePicker,chooseTime;
	/**
	 * Seed values for the pickers; mMonth is zero-based like Calendar.MONTH.
	 */
	int mDay , mMonth, mYear,mHour,mMinute;
	CheckBox mapcheck;
	int check=0;
	UpdateTask updatetask;
	LatLongAndLscCellId longAndLscCellId;
	/**
	 * Keys passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID = 2;
	ConnectionCheck checkconnection;
	UserDatabase db_upid;
	InvitationDatabase db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_editinvitation_edit);
		isFirstTimeLoaded=true;
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		checkconnection = new ConnectionCheck(this);
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		editcontent = (EditText)findViewById(R.id.contentedit);
		editVenue = (EditText)findViewById(R.id.venueedit);
		editDate = (TextView)findViewById(R.id.dateedit);
		editTime = (TextView)findViewById(R.id.timeedit);
		db_upid=new UserDatabase(this);
		lat1 = (TextView)findViewById(R.id.edit_latitude);
		lon1 = (TextView)findViewById(R.id.edit_longitude);
		datePicker = (TextView)findViewById(R.id.textView3);
		chooseTime = (TextView)findViewById(R.id.textView5);
		submit = (Button)findViewById(R.id.buttonsubmit);
		mapcheck = (CheckBox)findViewById(R.id.LsCheckBox);
		db = new InvitationDatabase(this);
		submit.setVisibility(View.GONE);
		cancel = (Button) findViewById(R.id.cancel);
		img_header=(TextView)findViewById(R.id.Header1);
		setHeader();
		// If the intent has no bundle, the form stays empty and lat, lon and id stay null.
		editingParameters= getIntent().getBundleExtra("editingParameters");
		if(editingParameters!=null){
			editcontent.setText(editingParameters.getString("content"));
			editVenue.setText(editingParameters.getString("venue"));
			editDate.setText(editingParameters.getString("date"));
			editDate.getText().toString().split("");
			// Trimming removes only the outer spaces, so the spaced month below still matches; for
			// example "12 Mar 2014" becomes "12/03/2014".
			String date1=editDate.getText().toString().trim();
			// Replace the month name in the date with its two-digit number
			if(date1.contains("Jan")||date1.contains("JAN"))
				date = date1.replace(" Jan ", "/01/");
			else
				if(date1.contains("Feb")||date1.contains("FEB"))
					date = date1.replace(" Feb ", "/02/");
				else
					if(date1.contains("Mar")||date1.contains("MAR"))
						date = date1.replace(" Mar ", "/03/");
					else
						if(date1.contains("Apr")||date1.contains("APR"))
							date = date1.replace(" Apr ", "/04/");
						else
							if(date1.contains("May")||date1.contains("MAY"))
								date = date1.replace(" May ", "/05/");
							else
								if(date1.contains("Jun")||date1.contains("JUN"))
									date = date1.replace(" Jun ", "/06/");
								else
									if(date1.contains("Jul")||date1.contains("JUL"))
										date = date1.replace(" Jul ", "/07/");
									else
										if(date1.contains("Aug")||date1.contains("AUG"))
											date = date1.replace(" Aug ", "/08/");
										else
											if(date1.contains("Sep")||date1.contains("SEP"))
												date = date1.replace(" Sep ", "/09/");
											else
												if(date1.contains("Oct")||date1.contains("OCT"))
													date = date1.replace(" Oct ", "/10/");
												else
													if(date1.contains("Nov")||date1.contains("NOV"))
														date = date1.replace(" Nov ", "/11/");
													else
														if(date1.contains("Dec")||date1.contains("DEC"))
															date = date1.replace(" Dec ", "/12/");
			editTime.setText(editingParameters.getString("time"));
			id=editingParameters.getString("id");
			lat=editingParameters.getString("lat");
			lon=editingParameters.getString("long");

			// The four branches cover every empty and non-empty pair; when only one coordinate is
			// present, it is shown raw without its label, the missing one shows 0, and the box is
			// ticked whenever at least one is present.
			if(!lat.equals("") && !lon.equals("")){
				lat1.setText(getResources().getString(R.string.latitude) +" : "+lat);
				lon1.setText(getResources().getString(R.string.longitude) +" : "+lon);
				mapcheck.setChecked(true);
			}
			else if(lat.equals("") &&  !lon.equals("")){
				lat1.setText(getResources().getString(R.string.latitude) +" : 0");
				lon1.setText(lon);
				mapcheck.setChecked(true);
			}
			else if(!lat.equals("") && lon.equals("")){
				lon1.setText(getResources().getString(R.string.longitude) +" : 0");
				lat1.setText(lat);
				mapcheck.setChecked(true);
			}
			else if(lat.equals("") && lon.equals("")){
				lon1.setText(getResources().getString(R.string.longitude) +" : 0");
				lat1.setText(getResources().getString(R.string.latitude) +" : 0");
				mapcheck.setChecked(false);
			}

		}
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mapcheck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the flag makes the next onStart load the location from preferences.
				isFirstTimeLoaded=false;
				// The map screen opens only when Google Play services is installed and the click
				// left the box ticked; unticking just clears the flag.
				if(appInstalledOrNot("com.google.android.gms")){
					if(mapcheck.isChecked()){
						Intent intent = new Intent(User_EditDeleteInvitation_Edit.this,User_EditDeleteInvitation_Map.class);
						startActivity(intent);
					}
				}
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.withoutmap),Toast.LENGTH_SHORT).show();
			}

		});
		submit.setVisibility(View.VISIBLE);

		datePicker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		editDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		// The pickers start at the current date and time, not at the invitation's values.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		chooseTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});
		editTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});

		mHour =c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// isEmpty trims, so text of only spaces counts as missing.
				if(isEmpty(editcontent)||isEmpty(editVenue))
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.missedEntry),Toast.LENGTH_SHORT ).show();
				else{
					if(checkconnection.checkConnection()){
						try {
							// Every user value is URL-encoded as UTF-8, and ContentID comes from
							// the bundle's id; any exception here is only printed, leaving url as
							// it was before the click.
							url = "http://service-host.example/Service.aspx?"+ longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+ GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=1&class=I&ContentID="+ editingParameters.getString("id")+"&Lat="+URLEncoder.encode(lat,"UTF-8")+"&Long="+URLEncoder.encode(lon,"UTF-8") +"&Content="+URLEncoder.encode(editcontent.getEditableText().toString().trim(),"UTF-8") +"&Venue="+URLEncoder.encode(editVenue.getEditableText().toString().trim(),"UTF-8") +"&Date1="+URLEncoder.encode(date,"UTF-8") +"&Time="+URLEncoder.encode(editTime.getEditableText().toString().trim(),"UTF-8") +"&via=USES";
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						if(checkconnection.checkConnection()){
							updatetask=new UpdateTask();
							updatetask.execute(url);
						}
						else
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
					}
				}
			}

		});

	}

	/**
	 * Returns true when getPackageInfo finds the package and false when it throws
	 * NameNotFoundException.
	 */
	boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}

	/**
	 * Blocking network call, run from UpdateTask.doInBackground. status1 ends as the "Status" of
	 * the last array element; an empty array or any parse error leaves it unchanged (null on the
	 * first run).
	 */
	void invitationpost(){
		try {
			data = new JSONParsing().getJSONStringFromUrl(url);
			JSONArray jsonarray;
			jsonarray=new JSONArray(data);
			JSONObject jsonobject = new JSONObject();
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject e = jsonarray.getJSONObject(i);
				status1=e.getString("Status");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean isEmpty(EditText etText) {
		if (etText.getText().toString().trim().length() > 0)
			return false;
		return true;
	}

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			mYear = year;
			mMonth = month;
			mDay = day;
			updateDate();
		}

	};

	/**
	 * Adds 1 because the picker's month is zero-based, and does no padding: day 5, month 2, year
	 * 2014 gives "5/3/2014". date is updated to match so submit sends the picked value.
	 */
	void updateDate() {
		editDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth+1).append("/").append(mYear));
		date=editDate.getText().toString();
	}

	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int sethours, int setminutes) {
			mHour = sethours;
			mMinute = setminutes;
			updateTime();
		}
	};

	/**
	 * Pads only the minutes: hour 9 and minute 5 give "9:05".
	 */
	void updateTime() {
		editTime.setText(new StringBuilder().append(mHour).append(':').append(mMinute < 10 ? "0" + mMinute : String.valueOf(mMinute)));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SharedPreferences settings = getSharedPreferences("user_edit_location", Context.MODE_PRIVATE);
		settings.edit().clear().commit();
	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground runs invitationpost,
	 * and onPostExecute reads status1; the returned 1 is not used.
	 */
	class UpdateTask extends AsyncTask<String, Integer, Integer> {
		ProgressDialog progressDialog; 
		@Override 
		protected Integer doInBackground(String... params) { 
			invitationpost();
			return 1;
		} 

		protected void onPostExecute(Integer count) {
			try {
			progressDialog.dismiss();
			// If status1 is still null, equals throws and the catch shows the same failure toast.
			if(status1.equals("Success")){
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.SuccessScreen),Toast.LENGTH_SHORT).show();
				finish();
			}
			else
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.smothingWentWrongStr),Toast.LENGTH_SHORT).show();
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.smothingWentWrongStr),Toast.LENGTH_SHORT).show();
			}
		} 
		@Override 
		protected void onPreExecute() { 
			// Cancelling the dialog only hides it; the request keeps running and onPostExecute
			// still acts on the result.
			progressDialog = ProgressDialog.show(User_EditDeleteInvitation_Edit.this, getResources().getString(R.string.deleteEvent),getResources().getString(R.string.invitationEditing), true); 
			progressDialog.setCancelable(true);
		} 
	} 

	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog keeps the dialog it builds for each id, so each picker is built once from the
		// m* values at its first opening and reused after that; an unknown id gets null.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth,mDay);
		case TIME_DIALOG_ID:

			// false selects the 12-hour clock display.
			return new TimePickerDialog(this, timeListener, mHour, mMinute,
					false);
		}
		return null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e("isFirstTimeLoaded",""+isFirstTimeLoaded);
		// Coming back from the map screen: show the location it stored
		if(!isFirstTimeLoaded){
			SharedPreferences editreminderlocation = getSharedPreferences("user_edit_location", Context.MODE_PRIVATE);  
			// The default "1" is not "true", so a missing key takes the else branch, which updates
			// only the labels and leaves lat and lon unchanged.
			if(editreminderlocation.getString("check", "1").trim().equalsIgnoreCase("true")){
						mapcheck.setChecked(true);
						lat=editreminderlocation.getString("latitude", "0");
						lon=editreminderlocation.getString("longitude", "0");
						lat1.setText(getResources().getString(R.string.latitude)+" :"+editreminderlocation.getString("latitude", "0"));
						lon1.setText(getResources().getString(R.string.longitude)+":"+editreminderlocation.getString("longitude", "0"));	
			}else{
					mapcheck.setChecked(false);
					lat1.setText(getResources().getString(R.string.latitude)+" :"+editreminderlocation.getString("latitude", "0"));
					lon1.setText(getResources().getString(R.string.longitude)+":"+editreminderlocation.getString("longitude", "0"));
				}
						
			}
	
		}

	public void setHeader(){
		// Sets the background and title of the header view.
		img_header.setBackgroundResource(R.drawable.image_invitation_header);
		img_header.setText(getResources().getString(R.string.edityour_invitation));
	}

}
