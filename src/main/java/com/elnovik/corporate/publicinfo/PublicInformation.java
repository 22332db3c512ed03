/*
 * Builds the public-information menu screen and, for its data-analysis entry, fetches per-subject
 * topic percentages before opening StepIssue. onCreate binds the menu rows, shows a loading
 * dialog, applies the stored language and after 500 ms fades the rows in and closes the dialog.
 * Every row except planning checks connectivity first and shows a toast when offline. The analysis
 * row builds a request URL and hands it to ResponceUrl. ResponceUrl parses the reply on a worker
 * thread into the static AllList and TopicAllList, which StepIssue reads by subject index.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublicInformation extends Activity {
	TextView planning, CitizenZone, StepIssue, invitation;
	RelativeLayout innerListOfLocalProblems, innerListofPlanning,
			innerInvitation, innerStepAndIssue;
	/**
	 * Scratch lists refilled by ResponceUrl; list and Topic are replaced with new instances for
	 * each subject, so entries already added to AllList and TopicAllList are not changed by later
	 * subjects.
	 */
	ArrayList Topic, Subject, list;
	/**
	 * Static so StepIssue can read it: entry i holds the Double percentages of the i-th subject in
	 * response order, parallel to entry i of TopicAllList.
	 */
	public static ArrayList AllList;
	public static List TopicAllList;
	/**
	 * Loading dialog: show(1) opens it and show(0) closes it; onCreate nulls the field after
	 * closing, so the analysis click creates a new one.
	 */
	CustomDialogClass progressDialog1;
	private RelativeLayout innerAudioVideo, pressReleaseConference;
	Animation animFadeIn;
	ArrayList<View> layoutObjectsLists;

	/**
	 * Location snapshot taken once in onCreate; its protocol data becomes the leading query
	 * parameters of the analysis request.
	 */
	LatLongAndLscCellId longAndLscCellId;

	// Loads the per-subject topic percentages and opens the chart screen.
	public void ResponceUrl(final String url) {

		// The network call and JSON parsing run off the UI thread on a one-thread executor.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {
				final String responce3 = new JSONParsing()
						.getJSONStringFromUrl(url);
				// Reset on every call, so results from an earlier request never mix with this one.
				AllList = new ArrayList();
				TopicAllList = new ArrayList();
				try {
					JSONArray jsonResponse = new JSONArray(responce3);
					JSONObject c = new JSONObject();
					Subject = new ArrayList();
					for (int i = 0; i < jsonResponse.length(); i++) {
						c = jsonResponse.getJSONObject(i);

						Subject.add(c.getString("SubjectName").toString());
						// ListPerTopic is read as text and parsed again as a nested array. For
						// example, a ListPerTopic of
						// [{Percentage:40,TopicName:x},{Percentage:60,TopicName:y}] yields list
						// [40.0, 60.0] and Topic [x, y].
						String obj1 = c.getString("ListPerTopic");
						JSONArray jsonResponse1 = new JSONArray(obj1);
						JSONObject c1 = new JSONObject();
						list = new ArrayList();
						Topic = new ArrayList();
						for (int l = 0; l < jsonResponse1.length(); l++) {
							c1 = jsonResponse1.getJSONObject(l);

							list.add(c1.getDouble("Percentage"));
							Topic.add(c1.getString("TopicName"));

						}
						// A failure here is only logged, so the loop goes on with the remaining
						// subjects.
						try {
							progressDialog1.show(0);
							AllList.add(list);
							TopicAllList.add(Topic);

						} catch (Exception e) {

							e.printStackTrace();
						}

					}
					// Reached only when the whole response parsed; an empty array still opens
					// StepIssue, with empty lists.
					Intent sendIntent1 = new Intent(
							PublicInformation.this, StepIssue.class);
					startActivity(sendIntent1);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		// shutdown lets the submitted task finish and then releases the thread.
		executor.shutdown();

	}

	/**
	 * Press-release and gallery rows open the same gallery screen; only the type extra ("press" or
	 * "gallery") differs.
	 */
	View.OnClickListener pressReleaseListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (ConnectionCheck.isNetworkAvailable(PublicInformation.this)) {
				Intent intent = new Intent(PublicInformation.this,
						UserEndAudioVideoGallery.class);
				intent.putExtra("type", "press");
				startActivity(intent);
			} else {
				Toast.makeText(PublicInformation.this,
						getResources().getString(R.string.connect_to_internet),
						Toast.LENGTH_SHORT).show();
			}
		}

	};

	View.OnClickListener innerAudioVideoListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (ConnectionCheck.isNetworkAvailable(PublicInformation.this)) {
				Intent intent = new Intent(PublicInformation.this,
						UserEndAudioVideoGallery.class);
				intent.putExtra("type", "gallery");
				startActivity(intent);
			} else {
				Toast.makeText(PublicInformation.this,
						getResources().getString(R.string.connect_to_internet),
						Toast.LENGTH_SHORT).show();
			}
		}

	};
	Locale myLocale;

	public void changeLang(String lang) {
		// An empty language code keeps the current locale.
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		// Only later resource lookups, such as the toast texts, use the new locale; texts already
		// inflated from the layout are not reloaded.
		getBaseContext().getResources().updateConfiguration(
				config,
				getBaseContext().getResources().getDisplayMetrics());

	}

	View.OnClickListener DataAnalyzir = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (ConnectionCheck.isNetworkAvailable(PublicInformation.this)) {
				progressDialog1 = new CustomDialogClass(PublicInformation.this);
				progressDialog1.show(1);
				String protocolUrl = longAndLscCellId.getProtocolUrlData();
				// Query is the location protocol data followed by request type 20, the app id and
				// the user id from GlobalValue.
				String url = "http://service.example/Service.aspx?" + protocolUrl
						+ "&Requestfor=20&AppID="
						+ GlobalValue.AppId + "&UPID="

						+ GlobalValue.User_Id;

				ResponceUrl(url);

			} else {
				Toast.makeText(PublicInformation.this,
						getResources().getString(R.string.connect_to_internet),
						Toast.LENGTH_SHORT).show();
			}
		}

	};
	View.OnClickListener LocalProblem = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (ConnectionCheck.isNetworkAvailable(PublicInformation.this)) {
				Intent intent = new Intent(PublicInformation.this,
						VoterZone.class);
				startActivity(intent);
			} else {
				Toast.makeText(PublicInformation.this,
						getResources().getString(R.string.connect_to_internet),
						Toast.LENGTH_SHORT).show();
			}

		}

	};

	View.OnClickListener PlanningPanel = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Unlike the other rows, planning opens without a connectivity check.
			Intent intent = new Intent(PublicInformation.this, Planning.class);
			intent.putExtra("gcmid", "1");
			startActivity(intent);

		}

	};
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_information);
		// Must run before any analysis click, because DataAnalyzir reads this snapshot.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		RelativeLayout mainPublicInformationLayout = (RelativeLayout) findViewById(R.id.first_layout);
		progressDialog1 = new CustomDialogClass(PublicInformation.this);
		progressDialog1.show(1);
		planning = (TextView) findViewById(R.id.planning);
		StepIssue = (TextView) findViewById(R.id.invite7);
		invitation = (TextView) findViewById(R.id.AudioVideo);
		CitizenZone = (TextView) findViewById(R.id.invite5);
		innerAudioVideo = (RelativeLayout) findViewById(R.id.innerAudioVideo);
		pressReleaseConference = (RelativeLayout) findViewById(R.id.pressReleaseConference);

		innerListofPlanning = (RelativeLayout) findViewById(R.id.innerListOfPlanning);
		innerListOfLocalProblems = (RelativeLayout) findViewById(R.id.innerListOfLocalProblems);

		Typeface fontmixed = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");

		invitation.setTypeface(fontmixed);
		StepIssue.setTypeface(fontmixed);
		planning.setTypeface(fontmixed);
		CitizenZone.setTypeface(fontmixed);
		StepIssue.setOnClickListener(DataAnalyzir);
		innerListOfLocalProblems.setOnClickListener(LocalProblem);
		innerListofPlanning.setOnClickListener(PlanningPanel);
		innerAudioVideo.setOnClickListener(innerAudioVideoListener);
		pressReleaseConference.setOnClickListener(pressReleaseListener);
		// Applied after the views are bound and their fonts set.
		changeLang(GlobalValue.GlobalLang);

		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.list_row_fade_in);
		layoutObjectsLists = new ArrayList<View>();
		layoutObjectsLists.add(innerAudioVideo);
		layoutObjectsLists.add(pressReleaseConference);
		layoutObjectsLists.add(innerListofPlanning);
		layoutObjectsLists.add(innerListOfLocalProblems);
		count = layoutObjectsLists.size();
		// Fade the menu entries in, then close the loading dialog.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Rows start their fade-in in reverse order of the list, from the local-problems
				// row back to the audio-video row.
				for (int i = layoutObjectsLists.size() - 1; i >= 0; i--) {
					View view = layoutObjectsLists.get(i);
					view.startAnimation(animFadeIn);
					view.setVisibility(View.VISIBLE);
				}

				// The dialog is closed once and the field cleared, so a second run would skip this
				// step.
				if (progressDialog1 != null) {
					progressDialog1.show(0);
					progressDialog1 = null;
				}
			}
		}, 500L);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
