/*
 * Activity for composing an invitation (content, venue, date, time and optional map coordinates)
 * and sending it to a web service as a GET query. onCreate restores a saved draft from the
 * "com.elnovik.corporate.uses" preferences and wires the date and time pickers; showDialog leads
 * to onCreateDialog, whose listeners write mYear through mMinute and then reformat the text views.
 * Submit validates the form, builds a URL-encoded request and starts UpdateTask. UpdateTask runs
 * invitationpost off the UI thread, which leaves the server's status in status1; onPostExecute
 * reads status1 to show a toast and, on success, clear the form and the saved draft. Ticking the
 * map box saves the draft and opens the map screen.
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
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.coporate.otherLanguage.OpenPageFor;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_PostInvitation extends Activity {
	private Button cancel;
	EditText editcontent, editVenue;
	TextView editTime, chooseTime, datePicker, lat1, lon1, editDate, lang, invitationHeader, content, date, time, venue;
	String url, upid, data, lat, lon;
	ConnectionCheck checkconnection;
	private Button submit;
	UpdateTask updatetask;
	LatLongAndLscCellId longAndLscCellId;
	UserDatabase db_upid;
	SharedPreferences sharedpreferences;
	CheckBox mapcheck;
	int check = 0;
	private TextView img_header;
	/**
	 * Result of the last post, shared between the background thread and onPostExecute: starts as
	 * "blank", becomes "Error" on any exception, otherwise the "Status" value from the response.
	 */
	String status1 = "blank";
	Spinner language;

	/**
	 * Stores the picked date, with monthOfYear zero-based as the picker reports it, so a reopened
	 * dialog starts there, then redraws editDate.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDate();
		}

	};
	/**
	 * Stores the picked 24-hour time for later dialogs, then redraws editTime in 12-hour form.
	 */
	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			updateTime();
		}
	};
	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID = 2;
	/**
	 * Seeded from the current Calendar in onCreate and passed as the initial values of both picker
	 * dialogs.
	 */
	int mYear, mMonth, mDay;
	int mHour, mMinute;

	/**
	 * Reports whether a package is installed: the lookup succeeds only if it exists, and
	 * NameNotFoundException means it does not.
	 */
	final boolean appInstalledOrNot(String uri)

	{
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Blocking network call, so it runs only from UpdateTask.doInBackground. Each array element
	 * overwrites status1, so the last element's "Status" wins. An empty array leaves status1
	 * unchanged, and a parse failure or a missing "Status" key sets "Error".
	 */
	final void invitationpost() {

		try {

			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url);
			JSONArray jArray = new JSONArray(data);
			JSONObject json = new JSONObject();
			for (int i = 0; i < jArray.length(); i++) {

				json = jArray.getJSONObject(i);
				status1 = json.getString("Status");
			}

		}

		catch (Exception e) {
			e.printStackTrace();
			status1 = "Error";
		}
	}

	/**
	 * Whitespace-only text counts as empty, because "   " trims to length 0.
	 */
	final boolean isEmpty(EditText etText) {
		if (etText.getText().toString().trim().length() > 0)
			return false;
		else
			return true;
	}
	final void showToast(String str){
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Adds 1 because Calendar months are zero-based, and nothing is zero-padded. For example, day
	 * 5 with month index 2 prints "5/3/" followed by the year.
	 */
	final void updateDate() {
		editDate.setText(new StringBuilder().append(mDay).append('/').append((mMonth + 1)).append('/').append(mYear)

		);

	}

	/**
	 * Re-reads the label strings after a locale change so views already on screen show the new
	 * language.
	 */
	private void updateTexts() {
		date.setText(R.string.dateu);
		time.setText(R.string.timeu);
		venue.setText(R.string.venueu);
		content.setText(R.string.contentsu);
		submit.setText(R.string.updateu);
		cancel.setText(R.string.cance);
		invitationHeader.setText(R.string.invitationu);
	}
	/**
	 * Converts 24-hour to 12-hour time. Hour 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM and 9
	 * gives 9 AM; minutes are padded to two digits, so 13:05 becomes "1:05 PM".
	 */
	final void updateTime() {

		String aTime = null;
		int hour = mHour;

		if (hour > 12) {
			hour -= 12;
			aTime = "PM";
		} else if (hour == 0) {
			hour += 12;
			aTime = "AM";
		} else if (hour == 12)
			aTime = "PM";
		else
			aTime = "AM";

		String minutes = "";
		if (mMinute < 10)
			minutes = "0" + mMinute;
		else
			minutes = String.valueOf(mMinute);

		String temp = hour + ":" + minutes + " " + aTime;
		editTime.setText(temp);

	}
	/**
	 * "English" leaves the locale alone. Any other value becomes the default Locale and is pushed
	 * into the base context's resource configuration before the labels are refreshed.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase("English"))
			;
		else {
			Locale myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			updateTexts();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 // Clears the "locationdata" preferences when leaving with the back button.
		 getSharedPreferences("locationdata",Context.MODE_PRIVATE).edit().clear().commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_postinvitation);

		img_header = (TextView) findViewById(R.id.ll_header);
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
			img_header.setBackgroundResource(R.drawable.hindi);
		else
			img_header.setBackgroundResource(R.drawable.english);
		db_upid = new UserDatabase(this);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		checkconnection = new ConnectionCheck(this);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		editcontent = (EditText) findViewById(R.id.cadet1);
		editVenue = (EditText) findViewById(R.id.cadet2);
		editDate = (TextView) findViewById(R.id.textView1);
		editTime = (TextView) findViewById(R.id.tade4);
		lat1 = (TextView) findViewById(R.id.tyt2w);
		lon1 = (TextView) findViewById(R.id.wer3w);
		datePicker = (TextView) findViewById(R.id.dateu);
		chooseTime = (TextView) findViewById(R.id.timeu);
		submit = (Button) findViewById(R.id.button1);
		mapcheck = (CheckBox) findViewById(R.id.mapu);
		// Hidden while setup runs and made visible again further down in onCreate.
		submit.setVisibility(View.GONE);
		cancel = (Button) findViewById(R.id.button2);
		// Restores the draft that the map checkbox handler saved before leaving this screen.
		// Latitude and longitude default to "0" when absent.
		sharedpreferences = getSharedPreferences("com.elnovik.corporate.uses", Context.MODE_PRIVATE);
		editcontent.setText(sharedpreferences.getString("content", ""));
		editVenue.setText(sharedpreferences.getString("venue", ""));
		editDate.setText(sharedpreferences.getString("date", ""));
		editTime.setText(sharedpreferences.getString("time", ""));
		lat = sharedpreferences.getString("latitude", "0");
		lon = sharedpreferences.getString("longitude", "0");
		// This local shadows the int field. Only the exact value "true" ticks the box and shows
		// the coordinates; the default "1" and the "0" written by the map handler do neither.
		String check = sharedpreferences.getString("check", "1");
		if (check.equals("true"))
			mapcheck.setChecked(true);
		if (check.equals("true")) {
			lat1.setText("Latitude  :" + lat);
			lon1.setText("Longitude :" + lon);
		}

		lang = (TextView) findViewById(R.id.upoptinvipnu);
		date = (TextView) findViewById(R.id.dateu);
		time = (TextView) findViewById(R.id.timeu);
		venue = (TextView) findViewById(R.id.venueu);
		content = (TextView) findViewById(R.id.uddateu);
		invitationHeader = (TextView) findViewById(R.id.iu);
		language = (Spinner) findViewById(R.id.spinner_lang1);

		// Spinner Drop down elements
		List<String> give = new ArrayList<String>();
		give.add("English");
		give.add("Other");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, give);

		// attaching data adapter to spinner
		language.setAdapter(dataAdapter);
		
		// Only the "Other" entry acts, opening OpenPageFor with RequestType "7"; selecting
		// "English" does nothing here.
		language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				arg0.getItemAtPosition(arg2);
				
					if (language.getSelectedItem().toString().equalsIgnoreCase("Other")) {
					Intent j = new Intent(User_PostInvitation.this,OpenPageFor.class);
					j.putExtra("RequestType", "7");
					startActivity(j);}
				}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Finishes this screen before opening the admin index, so back does not return to
				// this form.
				finish();
				Intent i = new Intent(User_PostInvitation.this, Admin_Main_Index.class);
				startActivity(i);
			}
		});
		mapcheck.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The map screen is opened only when the Google Play services package is present;
				// otherwise a toast is shown, and unticking the box does nothing.
				boolean value = appInstalledOrNot("com.google.android.gms");
				if (value) {
					if (mapcheck.isChecked()) {
						Intent i = new Intent(User_PostInvitation.this, User_PostInvitation_Map.class);
						// Saves the typed fields before finishing so that onCreate can restore
						// them when this screen is launched again.
						SharedPreferences sharedpreferences = getSharedPreferences("com.elnovik.corporate.uses",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedpreferences.edit();
						editor.putString("content", editcontent.getText().toString());
						editor.putString("venue", editVenue.getText().toString());
						editor.putString("date", editDate.getText().toString());
						editor.putString("time", editTime.getText().toString());
						editor.putString("check", "0");

						editor.commit();

						finish();
						startActivity(i);
					}
				} else {
					if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
						showToast(getResources().getString(R.string.gpro));

					else
						showToast(getResources().getString(R.string.gpro));
				}
			}
		});
		submit.setVisibility(View.VISIBLE);
		datePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialog(DATE_DIALOG_ID);
			}
		});
		editDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialog(DATE_DIALOG_ID);
			}
		});
		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// display the current date unless one was restored
		if (editDate.getText().length() == 0)
			updateDate();
		chooseTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});
		editTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});

		// get the current time
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		// display the current time unless one was restored
		if (editTime.getText().length() == 0)
			updateTime();
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Refreshes the user id before it is placed in the request URL.
				GlobalValue.User_Id = GlobalValue.getID(User_PostInvitation.this);
					// Content and venue are required; date and time always hold text, either
					// restored or defaulted in onCreate.
					if (isEmpty(editcontent) || isEmpty(editVenue)) {
					if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
						showToast(getResources().getString(R.string.entu));

					else
						showToast(getResources().getString(R.string.entu));
				} else {
					String content1 = editcontent.getText().toString();
					String venue1 = editVenue.getText().toString();
					String date1 = editDate.getText().toString();
					String time1 = editTime.getText().toString();
					try {
						// Content, venue, date and time are URL-encoded as UTF-8, while lat, lon,
						// the protocol data and the ids are inserted as they are.
						url = "http://app-service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=6&AppID="
								+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
								+ "&Mode=2&class=I&ContentID=&Lat=" + lat + "&Long=" + lon
								+ "&Content=" + URLEncoder.encode(content1, "UTF-8") + "&Venue="
								+ URLEncoder.encode(venue1, "UTF-8") + "&Date1="
								+ URLEncoder.encode(date1, "UTF-8") + "&Time="
								+ URLEncoder.encode(time1, "UTF-8") + "&via=USES";
						// URLEncoder turns spaces into "+", so this only affects spaces in the
						// parts that were not encoded.
						url = url.replaceAll(" ", "%20");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Log.i("url", "url=>" + url);
					// Starts a request only when a connection is reported; otherwise the user gets
					// a toast and nothing is sent.
					if (checkconnection.checkConnection()) {
						updatetask = new UpdateTask();
						updatetask.execute(url);
					} else {
						if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
							showToast(getResources().getString(R.string.internu));
						else
							showToast(getResources().getString(R.string.internu));

					}
				}
			}
		});
	}

	/**
	 * Reached through showDialog with one of the two ids. The time picker uses a 12-hour view
	 * (false), matching updateTime, and any other id yields null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);

		case TIME_DIALOG_ID:
			return new TimePickerDialog(this, timeListener, mHour, mMinute, false);
		}
		return null;
	}

	class UpdateTask extends AsyncTask<String, Void, Integer> {

		private final Dialog dialog = new Dialog(User_PostInvitation.this);

		ProgressDialog pd;

		/**
		 * Posts to the url field rather than the urls argument. The returned 1 is ignored, because
		 * the outcome travels through status1.
		 */
		protected Integer doInBackground(String... urls) {

			invitationpost();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// pd is null when onPreExecute skipped the dialog, hence the null check.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			// Resets "Error" to "blank" after the toast, so the error is not reported again on the
			// next run.
			if ("Error".equals(status1)) {
				showToast(getResources().getString(R.string.internu));
				status1 = "blank";
			}
			// On success, clears the fields, the coordinates, the checkbox and the whole draft
			// preferences, so the next launch starts empty.
			if (status1.equals("Success")) {
				if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
					showToast(getResources().getString(R.string.wokingu));
				else
					showToast(getResources().getString(R.string.wokingu));
				 editcontent.setText("");
				 editVenue.setText("");
				 editDate.setText("");
				 editTime.setText("");
				 lat = "";
				 lon = "";
				 sharedpreferences=getSharedPreferences("com.elnovik.corporate.uses",Context.MODE_PRIVATE);
	    		  sharedpreferences.edit().clear().commit();
				 lat1.setText("");
				 lon1.setText("");
				 lat="";
				 lon="";
				 mapcheck.setChecked(false);
				 status1 = "";
				
			}
		}

		@Override
		protected void onPreExecute() {
			// The progress dialog appears only when GlobalLang is non-empty; it can be cancelled,
			// but the request keeps running.
			if (!(GlobalValue.GlobalLang.equalsIgnoreCase(""))) {
				pd = ProgressDialog.show(User_PostInvitation.this, getResources().getString(R.string.pleasewu), getResources()
						.getString(R.string.progressdialogu), true);
				pd.setCancelable(true);
			}
		}
	}
}
