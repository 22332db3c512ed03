/*
 * Publishes one survey question to the server and then returns to the edit/delete list. onCreate
 * reads the question id from the "com.admin" preference key "unique" and the user id from the
 * first UserDatabase row. It builds a Requestfor=8, Mode=3 URL with location data and starts
 * UpdateTask only when a connection exists. The task runs urlAnswer off the main thread, and
 * urlAnswer stores the server Status in status1. onPostExecute then toasts the outcome and opens
 * EditDeleteSurveyQuestion.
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
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishSurveyQuestion extends Activity {

	Button post;
	SurveyDatabaseHandler db;
	String item;
	Spinner lang, column;
	/**
	 * url is built once in onCreate and read by urlAnswer; it stays "" if building the location
	 * part throws.
	 */
	String url = "", upid_value, data = "", language;
	ConnectionCheck checkconnection;
	UserDatabase db_upid;

	CustomDialogClass progressDialog1;

	/**
	 * status1 starts as "No Value", so a failed fetch or parse is reported as a problem in
	 * onPostExecute.
	 */
	String status1 = "No Value", noofoption = "";
	UpdateTask updatetask;

	@Override
	public void onBackPressed() {
		// Finishes and opens the list screen explicitly instead of relying on the back stack.
		finish();
		startActivity(new Intent(getApplicationContext(),
				EditDeleteSurveyQuestion.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		db = new SurveyDatabaseHandler(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		checkconnection = new ConnectionCheck(getBaseContext());

		SharedPreferences sharedpreferences_unique = getSharedPreferences(
				"com.admin", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor_unique = sharedpreferences_unique
				.edit();
		// When the key is absent, the default "unique" is sent as QuesNo.
		String qid_selected = sharedpreferences_unique.getString("unique",
				"unique");

		db_upid = new UserDatabase(this);
		Cursor cu = db_upid.fetchid();
		// "Not Present" is kept if the cursor is empty or reading it throws. The exception is
		// swallowed, and the cursor is always closed in finally.
		upid_value = "Not Present";

		if (cu != null) {
			try {
				cu.moveToFirst();
				upid_value = cu.getString(0);
			} catch (Exception ex) {
			} finally {
				cu.close();
			}
		}
		try {
			LatLongAndLscCellId latlng = LocationAndTrackerService
					.getCurrentLocationValues();
			url = "http://portal.example/Service.aspx?" + latlng.getProtocolUrlData()
					+ "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID="
					+ upid_value + "&Mode=3&QuesNo=" + qid_selected;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Without a connection no request is made and the activity stays open showing only the
		// toast.
		if (checkconnection.checkConnection()) {
			updatetask = new UpdateTask();
			updatetask.execute(url);
		} else {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.toast_message_Noconnection),
					Toast.LENGTH_SHORT).show();
		}
	}

	final void urlAnswer() {
		try {
			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url);
			JSONArray gpsData = new JSONArray(data);
			JSONObject sdata = new JSONObject();
			// Only the last array element's Status is kept; an empty array leaves status1 at its
			// previous value.
			for (int i = 0; i < gpsData.length(); i++) {
				sdata = gpsData.getJSONObject(i);
				status1 = sdata.getString("Status");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class UpdateTask extends AsyncTask<String, Void, Integer> {
		private final Dialog dialog = new Dialog(PublishSurveyQuestion.this);

		protected void onPreExecute() {

			progressDialog1 = new CustomDialogClass(PublishSurveyQuestion.this);

			progressDialog1.show(1);
		}

		@Override
		protected Integer doInBackground(String... params) {
			urlAnswer();
			// The constant 1 is ignored; the outcome reaches onPostExecute through status1.
			return 1;
		}

		protected void onPostExecute(Integer result) {

			dialog.dismiss();
			progressDialog1.show(0);
			// This is an exact, case-sensitive match against the literal "Sucess"; any other
			// value, including "No Value", gives the problem toast.
			if (status1.equals("Sucess")) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.toast_message_publish),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(
						getApplicationContext(),
						getResources()
								.getString(R.string.toast_message_problem),
						Toast.LENGTH_SHORT).show();
			}
			// Both outcomes end the activity and return to the edit/delete list.
			finish();
			startActivity(new Intent(getApplicationContext(),
					EditDeleteSurveyQuestion.class));
		}

	}

}
