/*
 * Shows the tallied results of one survey question. onCreate builds a request URL from the stored
 * user id, a saved question key and the current location data, then hands it to UpdateTask: its
 * background step calls getdata to fill this activity's string fields, and its UI step copies
 * those fields into the option and total views. The fields are shared state between the two
 * classes, so getdata must finish before they are read, and the AsyncTask call order ensures this.
 * Without a connection the activity closes at once, and pressing back opens Survey.
 */
package com.elnovik.corporate.participate;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.SurveyDatabaseHandler;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurveyResult extends Activity {
	ImageView img, img_header;
	JSONParsing jParser;
	ArrayAdapter adapter;
	SurveyDatabaseHandler db;
	String data, id, date;
	HashMap map;
	String url;
	String question = "", datetime = "", q_class = "", area = "",
			noofoption = "", questiontext = "", option1 = "", option2 = "",
			option3 = "", option4 = "", option5 = "", option6 = "",
			option7 = "", option8 = "", language = "", choice = "", status = "",
			count = "", response = "", option1r = "", option2r = "",
			option3r = "", option4r = "", option5r = "", option6r = "",
			option7r = "", option8r = "", total = "";
	TextView questionmain, r_option1, r_option2, r_option3, r_option4,
			r_option5, r_option6, r_option7, r_option8, t_option1, t_option2,
			t_option3, t_option4, t_option5, t_option6, t_option7, t_option8,
			r_total, t_total, txt_total_votes;
	UpdateTask updatetask;
	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;
	String upid_value;
	UserDatabase db_upid;
	ConnectionCheck checkconnection;

	/**
	 * Only the Hindi setting replaces the total-votes label with the string resource; for any
	 * other language the label keeps the text the layout gives it.
	 */
	private void setTextsAccordingToSelectedLanguage() {
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
			txt_total_votes.setText(getResources().getString(R.string.total_votes));
	}
	}

	/**
	 * Runs on UpdateTask's worker thread, so it must not touch views. Each array element
	 * overwrites the same fields, so with several elements only the last one's values remain, and
	 * an empty array leaves every field at its initial empty string.
	 */
	public void getdata() {
		try {
			data = new JSONParsing().getJSONStringFromUrl(url);
			JSONArray jsonarray_voters = new JSONArray(data);
			JSONObject jsonobject;

			for (int i = 0; i < jsonarray_voters.length(); i++) {
				jsonobject = jsonarray_voters.getJSONObject(i);
				id = jsonobject.getString("question_no");
				question = jsonobject.getString("questiontext");
				option1 = jsonobject.getString("Option1Text");
				option2 = jsonobject.getString("Option2Text");
				option3 = jsonobject.getString("Option3Text");
				option4 = jsonobject.getString("Option4Text");
				option5 = jsonobject.getString("Option5Text");
				option6 = jsonobject.getString("Option6Text");
				option7 = jsonobject.getString("Option7Text");
				option8 = jsonobject.getString("Option8Text");
				option1r = jsonobject.getString("option1_total");
				option2r = jsonobject.getString("option2_total");
				option3r = jsonobject.getString("option3_total");
				option4r = jsonobject.getString("option4_total");
				option5r = jsonobject.getString("option5_total");
				option6r = jsonobject.getString("option6_total");
				option7r = jsonobject.getString("option7_total");
				option8r = jsonobject.getString("option8_total");
				noofoption = jsonobject.getString("optoin_count");
				total = jsonobject.getString("total_respond");

			}
		} catch (Exception e) {
			// A network or parse failure is only printed. Fields assigned before the failing key
			// keep their new values and the rest keep their old ones; an empty noofoption then
			// makes the parse in onPostExecute fail and show the error toast.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {

		// After the default back handling, Survey is started again so the user lands on it as a
		// fresh activity.
		super.onBackPressed();
		finish();
		startActivity(new Intent(getApplicationContext(), Survey.class));
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after content is
		// added throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_surveyresultnew);

		db_upid = new UserDatabase(this);
		checkconnection = new ConnectionCheck(getBaseContext());
		longAndLscCellId = LocationAndTrackerService
				.getCurrentLocationValues();

		img = (ImageView) findViewById(R.id.img);

		txt_total_votes = (TextView) findViewById(R.id.txt_total_votes);
		setTextsAccordingToSelectedLanguage();
		
		// The picture is read from the external storage root under AppId/Images/surveyfinal.jpg
		// and applied only if the file exists; a missing file leaves the image view's layout
		// background unchanged.
		String imgpath = "";
		imgpath = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId
				+ "/Images" + "/" + "surveyfinal.jpg";
		File imgFile = new File(imgpath);

		if (imgFile.exists()) {

			Drawable d = new BitmapDrawable(getResources(), imgpath);
			img.setBackgroundDrawable(d);
		}

		t_option1 = (TextView) findViewById(R.id.t_option1);
		t_option2 = (TextView) findViewById(R.id.t_option2);
		t_option3 = (TextView) findViewById(R.id.t_option3);
		t_option4 = (TextView) findViewById(R.id.t_option4);
		t_option5 = (TextView) findViewById(R.id.t_option5);
		t_option6 = (TextView) findViewById(R.id.t_option6);
		t_option7 = (TextView) findViewById(R.id.t_option7);
		t_option8 = (TextView) findViewById(R.id.t_option8);
		t_total = (TextView) findViewById(R.id.t_total);

		questionmain = (TextView) findViewById(R.id.questionmain);
		r_option1 = (TextView) findViewById(R.id.r_option1);
		r_option2 = (TextView) findViewById(R.id.r_option2);
		r_option3 = (TextView) findViewById(R.id.r_option3);
		r_option4 = (TextView) findViewById(R.id.r_option4);
		r_option5 = (TextView) findViewById(R.id.r_option5);
		r_option6 = (TextView) findViewById(R.id.r_option6);
		r_option7 = (TextView) findViewById(R.id.r_option7);
		r_option8 = (TextView) findViewById(R.id.r_option8);
		r_total = (TextView) findViewById(R.id.r_total);

		// Rows 3 to 8 start hidden, so only options 1 and 2 show until onPostExecute learns the
		// real option count; if that count is outside 2 to 8, this state stays.
		t_option3.setVisibility(View.GONE);
		r_option3.setVisibility(View.GONE);
		t_option4.setVisibility(View.GONE);
		t_option5.setVisibility(View.GONE);
		t_option6.setVisibility(View.GONE);
		t_option7.setVisibility(View.GONE);
		t_option8.setVisibility(View.GONE);
		r_option4.setVisibility(View.GONE);
		r_option5.setVisibility(View.GONE);
		r_option6.setVisibility(View.GONE);
		r_option7.setVisibility(View.GONE);
		r_option8.setVisibility(View.GONE);

		
		// upid_value falls back to "Not Present" when there is no cursor, or when the cursor has
		// no first row, in which case getString throws and the empty catch keeps the default.
		Cursor mCursor_upid = db_upid.fetchid();

		this.upid_value = "Not Present";

		if (mCursor_upid != null) {

			try {
				mCursor_upid.moveToFirst();
				this.upid_value = mCursor_upid.getString(0);
			}

			catch (Exception e) {

			}
			mCursor_upid.close();

		}

		
		SharedPreferences msharedpreference = getSharedPreferences("com.participate",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor settingEditor = msharedpreference.edit();

		// The question key saved under "unique" becomes QuesNo; if nothing was stored, the literal
		// "unique" is sent.
		String unique = msharedpreference.getString("unique", "unique");

		// Built only after upid_value and the question key are known; the location service's
		// current values supply the first part of the query string.
		url = "https://participation.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value
				+ "&Mode=5&QuesNo=" + unique;

		db = new SurveyDatabaseHandler(this);
		jParser = new JSONParsing();
		// Without a connection no task starts, and the activity finishes right after the toast.
		if (checkconnection.checkConnection()) {
			updatetask = new UpdateTask(this);
			updatetask.execute(url);
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.internetsetting),
					Toast.LENGTH_SHORT).show();
			finish();
		}

	}


}
