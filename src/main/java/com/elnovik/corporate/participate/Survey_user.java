/*
 * Shows one survey question with up to eight radio-button answers and submits the chosen one.
 * onCreate reads the question number from the "com.participate" preferences and the user's UPID
 * from UserDatabase. When GcmMessageHandler.forsurvey is set, it fetches the question from the
 * server through SurveyUserNewUpdateTask and getData; otherwise it reads the stored row from
 * SurveyDatabaseHandler. Either path fills the same string fields, which displayLayout copies into
 * the views. Submitting builds requestUrl and runs SurveyUserUpdateTask, whose getdata stores the
 * server's reply in resultStatus.
 */
package com.elnovik.corporate.participate;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.GCMService.GcmMessageHandler;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.SurveyDatabaseHandler;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class Survey_user extends Activity {
	/**
	 * Question number, text, option count and eight option texts, filled either from a
	 * SurveyDatabaseHandler row in onCreate or from the server in getData, and read by
	 * displayLayout.
	 */
	String questionText, optionCount, optionText1, optionText2,
	optionText3, optionText4, optionText5, optionText6,
	optionText7, optionText8, questionNo;
	/**
	 * Numeric string; displayLayout treats any nonzero value as already answered and switches to
	 * the result view.
	 */
	String alreadyApplied;
	/**
	 * Set by getData from Response_Status and overwritten by getdata from Result;
	 * SurveyUserUpdateTask compares it after a submit.
	 */
	String resultStatus;
	RadioGroup answerGroup;
	RadioButton radioOption1, radioOption2, radioOption3,
	radioOption4, radioOption5, radioOption6,
	radioOption7, radioOption8;

	Button submitButton, cancelButton, resultButton;
	LinearLayout alreadyLayout;
	SurveyDatabaseHandler surveyDatabase;
	UserDatabase userDatabase;
	ImageView headerImage;
	ImageView headerImageView;
	TextView questionView;
	RadioButton optionButton1;
	RadioButton optionButton2;
	RadioButton optionButton3;
	RadioButton optionButton4;
	RadioButton optionButton5;
	RadioButton optionButton6;
	RadioButton optionButton7;
	RadioButton optionButton8;
	RadioButton optionButton9;
	TextView alreadySubmittedText;
	ConnectionCheck connectionCheck;
	SurveyUserUpdateTask updateTask;
	SurveyUserNewUpdateTask newUpdateTask;
	CustomDialogClass progressDialog1;

	/**
	 * Stays "Not Present" when UserDatabase yields no readable id; sent as the UPID parameter on
	 * both requests.
	 */
	String upidValue;
	/**
	 * Built by the submit listener and read by getdata on the background thread, so it has to be
	 * set before the task executes.
	 */
	String requestUrl;

	LatLongAndLscCellId locationValues;

	/**
	 * Needs a checked option; -1 from getCheckedRadioButtonId means none, so only a toast is
	 * shown. The answer sent is the button's visible text, URL-encoded as UTF-8, e.g. "Yes, often"
	 * becomes Yes%2C+often.
	 */
	View.OnClickListener submitClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			int selectedId=answerGroup.getCheckedRadioButtonId();
			if (selectedId == -1) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.notfillproperly),
						Toast.LENGTH_SHORT).show();

			} else {

				RadioButton radioButton=(RadioButton)findViewById(selectedId);
				String answer=radioButton.getText().toString();
				
				try {

					// Mode=8 submits an answer for questionNo, while getData uses Mode=10 with the
					// same Requestfor to fetch a question.
					requestUrl = "http://survey.example/Service.aspx?"
					+ locationValues.getProtocolUrlData()
					+ "&Requestfor=8"
					+ "&AppID="
					+ GlobalValue.AppId
					+ "&UPID="
					+ upidValue
					+ "&Mode=8"
					+ "&QuesNo="
					+ questionNo
					+ "&answer="
					+ URLEncoder.encode(answer, "UTF-8").toString()
					+ "&IsInterested="+true;
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				// Without a connection the activity closes after the toast and the selection is
				// dropped.
				if (connectionCheck.checkConnection()) {
					updateTask = new SurveyUserUpdateTask(Survey_user.this);
					updateTask.execute(requestUrl);
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.plsentertext),
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
	};

	/**
	 * Called if the user clicks the Cancel button on the layout.
	 */

	View.OnClickListener cancelClickListener = new View.OnClickListener() {
		// Returns to the Survey list and finishes this screen so it is not kept on the back stack.
		public void onClick(View v) {
			Intent intent = new Intent(Survey_user.this, Survey.class);
			startActivity(intent);
			finish();

		}
	};

	View.OnClickListener resultClickListener = new View.OnClickListener() {
		// Opens SurveyResult and closes the question screen, as a successful submit does.
		public void onClick(View v) {
			Intent intent = new Intent(Survey_user.this, SurveyResult.class);
			startActivity(intent);
			finish();

		}
	};

	/**
	 * super.onBackPressed finishes the activity, and Survey is then started so back lands on the
	 * list rather than the previous screen.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainmenu = new Intent(Survey_user.this, Survey.class);
		startActivity(mainmenu);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.survey_user);
		
		// Location data is taken once here and put at the front of both request URLs through
		// getProtocolUrlData.
		locationValues = LocationAndTrackerService
				.getCurrentLocationValues();
		
		surveyDatabase = new SurveyDatabaseHandler(getApplicationContext());
		answerGroup=(RadioGroup)findViewById(R.id.radioGroup_myGroup);
		userDatabase = new UserDatabase(this);
		connectionCheck = new ConnectionCheck(getBaseContext());
		questionView = (TextView) findViewById(R.id.questionTextView);
		optionButton1 = (RadioButton) findViewById(R.id.radio_answer1);
		optionButton2 = (RadioButton) findViewById(R.id.radio_answer2);
		optionButton3 = (RadioButton) findViewById(R.id.radio_answer3);
		optionButton4 = (RadioButton) findViewById(R.id.radio_answer4);
		optionButton5 = (RadioButton) findViewById(R.id.radio_answer5);
		optionButton6 = (RadioButton) findViewById(R.id.radio_answer6);
		optionButton7 = (RadioButton) findViewById(R.id.radio_answer7);
		optionButton8 = (RadioButton) findViewById(R.id.radio_answer8);
		alreadyLayout = (LinearLayout) findViewById(R.id.alreadyLayout);
		// Hidden until displayLayout finds the question already answered.
		alreadyLayout.setVisibility(View.GONE);
		submitButton = (Button) findViewById(R.id.btn_submit);
		cancelButton = (Button) findViewById(R.id.cancel);
		resultButton = (Button) findViewById(R.id.btn_result);
		alreadySubmittedText = (TextView) findViewById(R.id.already_text);
		// Only a "hi" language setting, in any letter case, re-applies button and label texts from
		// resources.
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
			setTextsAccordingToSelectedLanguage();
		}
		// The result button starts hidden and is shown by displayLayout only for already answered
		// questions.
		resultButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(submitClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		resultButton.setOnClickListener(resultClickListener);
		SharedPreferences settings=getSharedPreferences("com.participate", Context.MODE_PRIVATE);
		SharedPreferences.Editor refreshEditor=settings.edit();
		// Falls back to the literal "unique" when no question number was stored; on the
		// notification path getData later replaces it with the server's QuesNo.
		questionNo=settings.getString("unique","unique");

		headerImage = (ImageView) findViewById(R.id.imageview_header);
		// A designated folder to store downloaded image
		File image = new File(Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images/" + "surveyfinal.jpg");

		// Uses a downloaded header only if the file exists on external storage; otherwise the
		// layout's own header stays.
		if (image.exists()) {
			// Set bitmap as background to view
			BitmapDrawable draw = new BitmapDrawable(this.getResources(),
					Environment.getExternalStorageDirectory() + "/"
					+ GlobalValue.AppId + "/Images/"
					+ "surveyfinal.jpg");
			headerImage.setBackgroundDrawable(draw);
		}

		// Reads the first column of the first row as UPID; any exception, such as one from an
		// empty cursor, is swallowed and leaves "Not Present".
		Cursor cursor = userDatabase.fetchid();
		upidValue = "Not Present";
		try {
			if (cursor != null) {
				cursor.moveToFirst();
				upidValue = cursor.getString(0);

			}
		} catch (Exception e) {
		}
		if (cursor != null) cursor.close();

		// A survey notification takes priority: its question number is saved for later launches
		// and the flag is cleared so a reopen reads the local database. The fetch then runs in the
		// background and displayLayout follows in the task's onPostExecute.
		if (GcmMessageHandler.forsurvey) {
			SharedPreferences settings1=getSharedPreferences("com.participate", Context.MODE_PRIVATE);
			SharedPreferences.Editor refreshEditor1=settings1.edit();
			refreshEditor1.putString("unique",GcmMessageHandler.questNorForsurvey);
			refreshEditor1.commit();
			GcmMessageHandler.forsurvey=false;
			newUpdateTask = new SurveyUserNewUpdateTask(Survey_user.this);
			newUpdateTask.execute("");
		} else {
			// Column positions of the stored row: 5 already applied, 6 option count, 7 question
			// text, 8 to 15 option texts. displayLayout is called directly here because this path
			// does no network work.
			Cursor surveyCursor = surveyDatabase.fetchAll(questionNo);
			if (surveyCursor != null) {
				surveyCursor.moveToFirst();
				questionText = surveyCursor.getString(7);
				optionText1 = surveyCursor.getString(8);
				optionText2 = surveyCursor.getString(9);
				optionText3 = surveyCursor.getString(10);
				optionText4 = surveyCursor.getString(11);
				optionText5 = surveyCursor.getString(12);
				optionText6 = surveyCursor.getString(13);
				optionText7 = surveyCursor.getString(14);
				optionText8 = surveyCursor.getString(15);
				alreadyApplied = surveyCursor.getString(5);
				optionCount = surveyCursor.getString(6);
				surveyCursor.close();

			}
			displayLayout();
		}

	}

	private void setTextsAccordingToSelectedLanguage() {
		submitButton.setText(getResources().getString(
				R.string.survey_textview_submit));
		cancelButton.setText(getResources().getString(
				R.string.user_textview_cancel));
		resultButton.setText(getResources().getString(
				R.string.survey_textview_result));
		alreadySubmittedText.setText(getResources().getString(
				R.string.survey_textview_submitted));
	}

	public void displayLayout() {
		Log.i("Applied Status", "===============display layout");
		// Either value being null means no question was loaded, for example after a failed fetch
		// in getData, so the views keep their layout defaults.
		if (alreadyApplied == null || optionCount == null) {
			return;
		}
		// Any nonzero value, not only 1, hides submit and shows the already-submitted block and
		// result button; e.g. "2" counts as answered, while "0" leaves submit active.
		if (Integer.valueOf(alreadyApplied) != 0
				|| Integer.valueOf(alreadyApplied) == 1) {

			submitButton.setEnabled(false);
			submitButton.setVisibility(View.GONE);
			alreadyLayout.setVisibility(View.VISIBLE);
			resultButton.setVisibility(View.VISIBLE);

		}
		Log.d("cc", optionCount);
		// Hides the buttons above the count, e.g. "5" hides buttons 6 to 8. Counts outside 2 to 7,
		// such as "8", hide nothing, and since these branches only hide, a hidden button is not
		// shown again later.
		if (optionCount.equals("2")) {
			optionButton3.setVisibility(View.GONE);
			optionButton4.setVisibility(View.GONE);
			optionButton5.setVisibility(View.GONE);
			optionButton6.setVisibility(View.GONE);
			optionButton7.setVisibility(View.GONE);
			optionButton8.setVisibility(View.GONE);
		}

		if (optionCount.equals("3")) {
			optionButton4.setVisibility(View.GONE);
			optionButton5.setVisibility(View.GONE);
			optionButton6.setVisibility(View.GONE);
			optionButton7.setVisibility(View.GONE);
			optionButton8.setVisibility(View.GONE);
		}

		if (optionCount.equals("4")) {
			optionButton5.setVisibility(View.GONE);
			optionButton6.setVisibility(View.GONE);
			optionButton7.setVisibility(View.GONE);
			optionButton8.setVisibility(View.GONE);
		}

		if (optionCount.equals("5")) {
			optionButton6.setVisibility(View.GONE);
			optionButton7.setVisibility(View.GONE);
			optionButton8.setVisibility(View.GONE);
		}

		if (optionCount.equals("6")) {
			optionButton7.setVisibility(View.GONE);
			optionButton8.setVisibility(View.GONE);
		}

		if (optionCount.equals("7")) {
			optionButton8.setVisibility(View.GONE);
		}

		// Texts are set on all eight buttons, hidden ones included.
		questionView.setText(questionText);
		optionButton1.setText(optionText1);
		optionButton2.setText(optionText2);
		optionButton3.setText(optionText3);
		optionButton4.setText(optionText4);
		optionButton5.setText(optionText5);
		optionButton6.setText(optionText6);
		optionButton7.setText(optionText7);
		optionButton8.setText(optionText8);

	}

	/**
	 * Runs on SurveyUserNewUpdateTask's worker thread and requests the question named by
	 * GcmMessageHandler.questNorForsurvey. Each array element is copied in turn, so with several
	 * elements the last one wins. An empty array changes nothing, and an exception stops copying
	 * where it occurs, leaving fields already set in place.
	 */
	public void getData() {

		try {

			JSONParsing jParser = new JSONParsing();

			String url = "http://survey.example/Service.aspx?"
					+ locationValues.getProtocolUrlData()
					+ "&Requestfor=8"
					+ "&AppID="
					+ GlobalValue.AppId
					+ "&UPID=" + upidValue
					+ "&Mode=10" + "&QuesNo=" + GcmMessageHandler.questNorForsurvey;

			String jsonstring = jParser.getJSONStringFromUrl(url);
			JSONArray jsonarray = new JSONArray(jsonstring);
			JSONObject jsonChildNode = new JSONObject();

			for (int i = 0; i < jsonarray.length(); i++) {
				jsonChildNode = jsonarray.getJSONObject(i);
				// questionNo is replaced from the reply, so a later submit sends the server's
				// number.
				questionNo = jsonChildNode.getString("QuesNo");
				questionText = jsonChildNode.getString("QuesText");
				// Response_Status is kept in resultStatus until getdata overwrites it after a
				// submit.
				resultStatus = jsonChildNode.getString("Response_Status");
				optionCount = jsonChildNode.getString("NoOfOption");
				optionText1 = jsonChildNode.getString("Option1Text");
				optionText2 = jsonChildNode.getString("Option2Text");
				optionText3 = jsonChildNode.getString("Option3Text");
				optionText4 = jsonChildNode.getString("Option4Text");
				optionText5 = jsonChildNode.getString("Option5Text");
				optionText6 = jsonChildNode.getString("Option6Text");
				optionText7 = jsonChildNode.getString("Option7Text");
				optionText8 = jsonChildNode.getString("Option8Text");
				alreadyApplied = jsonChildNode.getString("AlreadyApplied");

				
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * Posts requestUrl on SurveyUserUpdateTask's worker thread and keeps the Result of the last
	 * array element. On any exception resultStatus keeps its previous value, which may be null or
	 * the Response_Status left by getData.
	 */
	public void getdata() {

		try {

			// Creating new JSON Parser
			JSONParsing jParser = new JSONParsing();

			// Getting JSON string from url
			String url = requestUrl;
			String jsonstring = jParser.getJSONStringFromUrl(url);
			JSONArray jsonarray = new JSONArray(jsonstring);
			JSONObject jsonChildNode = new JSONObject();

			for (int i = 0; i < jsonarray.length(); i++) {
				jsonChildNode = jsonarray.getJSONObject(i);
				resultStatus = jsonChildNode.getString("Result");
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

}
