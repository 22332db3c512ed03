/*
 * Lets a user write a survey question with two to eight answer options and send it to a web
 * service. onCreate binds the views and reads a stored id from the user database. It also fills a
 * language spinner and an option-count spinner, and the option-count choice shows or hides the
 * matching option fields. The post button checks the visible fields, builds a GET URL with the
 * question and all eight options encoded, and starts UpdateTask only when the check passed and a
 * connection exists. The task runs urlAnswer off the UI thread, which stores the reply in data and
 * status1; onPostExecute then reads those fields to report the result and, on success, open
 * PostToAllBlock_Index.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.otherLanguage.OpenPageFor;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import GlobalValue.GlobalValue;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the form state in fields shared by the view listeners, the click handler and the
 * background task, so url and the option count must be set before a request starts.
 */
public class PostSurveyQuestion extends Activity {
	/**
	 * Location snapshot taken once in onCreate; its getProtocolUrlData() forms the start of the
	 * query string for every post from this screen.
	 */
	LatLongAndLscCellId longAndLscCellId;
	
	TextView tx_option1;
	TextView tx_option2;
	TextView tx_option3;
	TextView tx_option4;
	TextView tx_option5;
	TextView tx_option6;
	TextView tx_option7;
	TextView tx_option8;

	String language;
	/**
	 * Written by the click handler and read by urlAnswer on the task's background thread, so it
	 * must be assigned before execute is called.
	 */
	String url = "";
	String data = "";
	/**
	 * Only urlAnswer overwrites this, so when a fetch or parse fails it keeps its earlier value,
	 * which is "No Value" on the first post.
	 */
	String status1="No Value";
	/**
	 * Selected option count as a string from "2" to "8", stored by the column listener and sent as
	 * NoOfOption.
	 */
	String item;

	EditText quest;
	EditText et_option1;
	EditText et_option2;
	EditText et_option3;
	EditText et_option4;
	EditText et_option5;
	EditText et_option6;
	EditText et_option7;
	EditText et_option8;

	Spinner column;
	Spinner lang;

	/**
	 * Filled from the first column of the first row of db_upid.fetchid(); stays "Not Present" when
	 * the cursor is null or reading it throws.
	 */
	String upid_value;
	
	Button post;

	
	UpdateTask updatetask;

	SurveyDatabaseHandler db;
	ConnectionCheck checkconnection;
	
	UserDatabase db_upid;
	
	ProgressDialog progress ;

	/**
	 * Blocking network call run from UpdateTask.doInBackground; it fetches url, keeps the raw
	 * reply in data and sets status1 from the parsed JSON.
	 */
	final void urlAnswer() {
		try {
			
			Log.i("url", "url=>" + url);
			
			data = new JSONParsing()
					.getJSONStringFromUrl(url);
			
			JSONObject jobj = null;
			// The reply must be a JSON array; each object's Status overwrites status1, so the last
			// one wins, e.g. [{"Status":"A"},{"Status":"B"}] leaves "B", and an empty array leaves
			// status1 unchanged.
			JSONArray jarray = new JSONArray(data);
			for (int i = 0; i < jarray.length(); i++) {
				jobj = jarray.getJSONObject(i);

				status1 = jobj.getString("Status");
				
			}

		} catch (Exception e) {
			// Any network or JSON error is only printed, so onPostExecute sees the previous
			// status1 and shows the not-posted message unless that value matches the success text.
			e.printStackTrace();
			
		}
	}
	/**
	 * Number of validation errors found by the current click; it is reset at the start of each
	 * click and any nonzero value stops the request.
	 */
	int vt=0;
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_survey_question);
		
		checkconnection = new ConnectionCheck(getBaseContext());
		

		db = new SurveyDatabaseHandler(this);
		
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		post = (Button) findViewById(R.id.PostQuestion);
		
		et_option1 =(EditText) findViewById(R.id.Question1Option1);
		et_option2 =(EditText) findViewById(R.id.Question1Option2);
		et_option3 =(EditText) findViewById(R.id.Question1Option3);
		et_option4 =(EditText) findViewById(R.id.Question1Option4);
		et_option5 =(EditText) findViewById(R.id.Question1Option5);
		et_option6 =(EditText) findViewById(R.id.Question1Option6);
		et_option7 =(EditText) findViewById(R.id.Question1Option7);
		et_option8 =(EditText) findViewById(R.id.Question1Option8);
		
		quest = (EditText) findViewById(R.id.PostQuestion1);
		
		db_upid = new UserDatabase(this);
		
		
		tx_option3 = (TextView) findViewById(R.id.tx_option3);
		tx_option4 = (TextView) findViewById(R.id.tx_option4);
		tx_option5 = (TextView) findViewById(R.id.tx_option5);
		tx_option6 = (TextView) findViewById(R.id.tx_option6);
		tx_option7 = (TextView) findViewById(R.id.tx_option7);
		tx_option8 = (TextView) findViewById(R.id.tx_option8);


		column = (Spinner) findViewById(R.id.column);
		lang = (Spinner) findViewById(R.id.lang);
		

		// Options three to eight start hidden to match the two-option state; the column listener
		// then shows or hides them for each count.
		tx_option3.setVisibility(View.GONE);
		tx_option4.setVisibility(View.GONE);
		tx_option5.setVisibility(View.GONE);
		tx_option6.setVisibility(View.GONE);
		tx_option7.setVisibility(View.GONE);
		tx_option8.setVisibility(View.GONE);
		et_option3.setVisibility(View.GONE);
		et_option4.setVisibility(View.GONE);
		et_option5.setVisibility(View.GONE);
		et_option6.setVisibility(View.GONE);
		et_option7.setVisibility(View.GONE);
		et_option8.setVisibility(View.GONE);
		
		
		
		Cursor cursor = db_upid.fetchid();
		upid_value = "Not Present";
		try {
			if (cursor != null) {
				// On an empty cursor moveToFirst returns false and getString throws, which the
				// empty catch absorbs, keeping the "Not Present" default.
				cursor.moveToFirst();
				upid_value = cursor.getString(0);
			}
		} catch (Exception e) {

		}
		// The cursor is closed outside the try, so it is also released when reading the row
		// throws.
		if (cursor != null) cursor.close();

		

		// Only two choices exist; picking the second one leaves this form, while the chosen text
		// is also sent as the Language parameter.
		List<String> list2 = new ArrayList<String>();
		list2.add("English");
		list2.add("Other");

		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list2);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		lang.setAdapter(dataAdapter2);
		lang.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);
				
				// Selecting "Other" opens OpenPageFor with RequestType "survey"; this activity is
				// not finished, so going back returns to the form.
				if (lang.getSelectedItem().toString().equalsIgnoreCase("Other"))
				{
					Intent intent=new Intent(PostSurveyQuestion.this,OpenPageFor.class);
					intent.putExtra("RequestType", "survey");
					startActivity(intent);
				}
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}

		});

		
		
		// Counts are kept as strings because the same text is parsed with Integer.valueOf for
		// visibility and compared by string in validation.
		List<String> list = new ArrayList<String>();
		list.add("2");
		list.add("3");
		list.add("4");
		list.add("5");
		list.add("6");
		list.add("7");
		list.add("8");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		column.setAdapter(dataAdapter);

		column.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Stored in the field so the post button can send the count without reading the
				// spinner again.
				item = parent.getItemAtPosition(position).toString();
				
				// Options one and two are never hidden; for a count n, options three to n become
				// visible and the rest are hidden, e.g. choosing "5" shows three, four and five
				// and hides six, seven and eight.
				if (Integer.valueOf(item) == 2) {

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
				if (Integer.valueOf(item) == 3) {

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
				if (Integer.valueOf(item) == 4) {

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
				if (Integer.valueOf(item) == 5) {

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
				if (Integer.valueOf(item) == 6) {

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
				
				if (Integer.valueOf(item) == 7) {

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
				
				if (Integer.valueOf(item) == 8) {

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
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		post.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				// Reset per click so an error from an earlier attempt does not block a corrected
				// form.
				vt=0;
				
				String surveyQID;
				new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

				// Takes the count from the column listener rather than the spinner, so validation
				// and NoOfOption use the same value.
				surveyQID = item;
				
				// All eight fields are read even when hidden; only the first n are required for
				// count n, but every field's text is sent.
				String question = quest.getEditableText().toString();
				String option1 = et_option1.getEditableText().toString();
				String option2 = et_option2.getEditableText().toString();
				String option3 = et_option3.getEditableText().toString();
				String option4 = et_option4.getEditableText().toString();
				String option5 = et_option5.getEditableText().toString();
				String option6 = et_option6.getEditableText().toString();
				String option7 = et_option7.getEditableText().toString();
				String option8 = et_option8.getEditableText().toString();

				language = lang.getSelectedItem().toString();
				Log.d("lanf",language);

				// every option shown for the chosen option count must be filled in
				if (question.equals("")) {
					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_PleaseEnterTheQuestion), Toast.LENGTH_SHORT).show();

				}
				else if ((option1.equals("") || option2.equals("")) && surveyQID.equals("2")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
				}
				else if ((option1.equals("") || option2.equals("") || option3.equals("")) && surveyQID.equals("3")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				else if ((option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("")) && surveyQID.equals("4")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				else if ((option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("")
						|| option5.equals("")) && surveyQID.equals("5")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				else if ((option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("")
						|| option5.equals("") || option6.equals("")) && surveyQID.equals("6")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				
				else if ((option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("")
						|| option5.equals("") || option6.equals("") || option7.equals("") || option8.equals("")) && surveyQID.equals("8")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				else if ((option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("")
						|| option5.equals("") || option6.equals("") || option7.equals("")) && surveyQID.equals("7")) {

					vt++;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQustionError), Toast.LENGTH_SHORT).show();
					
				}
				
				try {
					// The URL is built even when validation failed; it is only sent when vt is
					// zero. User text, the count and the language are URL-encoded, while the
					// location data, AppId and upid_value are added as they are.
					url = "http://survey-service.example/Service.aspx?"	
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=8&AppID="
							+ GlobalValue.AppId
							+ "&UPID="
							+ upid_value
							+ "&Mode=" + 1 + "&NoOfOption="
							+ URLEncoder.encode(surveyQID, "UTF-8")
							+ "&QuesText=" + URLEncoder.encode(question, "UTF-8")
							+ "&Option1Text=" + URLEncoder.encode(option1, "UTF-8")
							+ "&Option2Text=" + URLEncoder.encode(option2, "UTF-8")
							+ "&Option3Text=" + URLEncoder.encode(option3, "UTF-8")
							+ "&Option4Text=" + URLEncoder.encode(option4, "UTF-8") + ""
							+ "&Option5Text=" + URLEncoder.encode(option5, "UTF-8") + ""
							+ "&Option6Text=" + URLEncoder.encode(option6, "UTF-8") + ""
							+ "&Option7Text=" + URLEncoder.encode(option7, "UTF-8") + ""
							+ "&Option8Text=" + URLEncoder.encode(option8, "UTF-8") + ""
							+ "&Language=" + URLEncoder.encode(language, "UTF-8") ;
					

				} catch (Exception e) {

				}

				// Logged before the checks, so the log also shows URLs for clicks that were
				// rejected.
				Log.i("url", "url=>" + url);
				// The connection check and its error message are reached only when validation
				// found no errors.
				if(vt==0)
				if (checkconnection.checkConnection()) {

					updatetask = new UpdateTask();
					updatetask.execute(url);

				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_InternetConnectionError),
							Toast.LENGTH_SHORT).show();
				}

				
			}

		});

	}

	

	/**
	 * Shows a CustomDialogClass while urlAnswer runs, then reports the outcome; it depends on the
	 * outer fields url, data and status1 rather than on its parameters or result.
	 */
	class UpdateTask extends AsyncTask<String, Integer, Integer> {

		private final Dialog dialog = new Dialog(PostSurveyQuestion.this);
		
		private CustomDialogClass progressDialog1 ;

		@Override
		protected Integer doInBackground(String... params) {
			// The params passed to execute are not read; urlAnswer uses the url field, and the
			// returned 1 is not used by onPostExecute.
			urlAnswer();
			
			return 1;

		}

		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			// Uses the instance created in onPreExecute, which runs before the background work, so
			// it is not null here.
			progressDialog1.show(0);
			Log.d("JSONData", "In pOST");
			// data is the raw reply from urlAnswer and is still an empty string if the request
			// itself failed on the first post.
			Log.d("JSONData", data);

			Log.i("Status", status1);
			// Needs an exact, case-sensitive match with the text "Sucess"; any other value,
			// including "No Value", leads to the not-posted message.
			if (status1.equals("Sucess")) {
				Toast.makeText(getApplicationContext(), getResources()
						.getString(R.string.post_survey_question_SurveyQuestionPostedSuccessfully),
						Toast.LENGTH_LONG).show();

				// This activity is finished before PostToAllBlock_Index starts, so back does not
				// return to the filled-in form after a successful post.
				finish();

				Intent i = new Intent(getApplicationContext(),
						PostToAllBlock_Index.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.post_survey_question_SurveyQuestionNOtPosted),
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			

			// Created on the UI thread before doInBackground starts, so onPostExecute can rely on
			// it being set.
			progressDialog1 = new CustomDialogClass(PostSurveyQuestion.this);

			progressDialog1.show(1);
		}

		
	}

}
