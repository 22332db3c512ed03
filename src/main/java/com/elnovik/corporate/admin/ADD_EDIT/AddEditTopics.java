/*
 * Loads the app's topic list from the server into listTopic and lets the user add a topic through
 * a dialog. GetValue builds the list URL from the current location data and calls ResponceGet
 * directly on the calling thread. StrictMode is set to permit everything in onCreate, so that
 * network call is allowed on the main thread. Adding a topic stores the request URL in the url
 * field and runs UpdateTask, whose getdata call records the server's Status. Its onPostExecute
 * toasts the outcome and calls GetValue again to refresh.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.ADAPTER.CustomAdapterForEditAndDeleteTopic;
import com.elnovik.corporate.admin.ADAPTER.GetSetBannerchange;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddEditTopics extends Activity {
	/**
	 * url is written by the submit handler and read by getdata. status is written by getdata and
	 * read in UpdateTask.onPostExecute.
	 */
	String url;
	String status;
	List ListValue;
	Dialog dialog;
	EditText edit;
	ListView listTopic;
	TextView header;
	Button submit, add;
	LatLongAndLscCellId longAndLscCellId;
	CustomAdapterForEditAndDeleteTopic adapter;
	CustomDialogClass ProgressDialog1;

	/**
	 * Fetches the URL synchronously, so it blocks whichever thread calls it; both GetValue callers
	 * run on the UI thread.
	 */
	private void ResponceGet(String urlWhereToSend) {
		try {

			GetSetBannerchange setter;
			ListValue = new ArrayList();
			String result = new JSONParsing()
					.getJSONStringFromUrl(urlWhereToSend);

			JSONArray responceArray = new JSONArray(result);

			JSONObject jsonObjectBranch = new JSONObject();

			JSONObject json = responceArray.getJSONObject(0);

			// Topic list is nested as a JSON string in the first element
			JSONArray metaArray = new JSONArray(json.getString("Topic")
					.toString());

			JSONObject metaObject = new JSONObject();

			// Each entry's id and name become one GetSetBannerchange, in server order.
			for (int i = 0; i < metaArray.length(); i++) {
				metaObject = metaArray.getJSONObject(i);
				String BannerId = metaObject.getString("id");
				String BannerName = metaObject.getString("name");
				setter = new GetSetBannerchange(BannerId, BannerName);
				ListValue.add(setter);
			}
			// When already on the UI thread, runOnUiThread runs this at once, so the dialog closes
			// and the adapter is set before ResponceGet returns.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ProgressDialog1.show(0);
					adapter = new CustomAdapterForEditAndDeleteTopic(
							AddEditTopics.this, ListValue);
					listTopic.setAdapter(adapter);
				}
			});
		} catch (Exception e1) {
			// Any failure, from the network call to a missing "Topic" key, only closes the
			// progress dialog. The list view keeps whatever adapter it had.
			e1.printStackTrace();
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ProgressDialog1.show(0);
				}
			});
		}
	}

	private void updateTexts() {
		header.setText(R.string.change_topics_title);
		add.setText(R.string.change_topic_add_new);

	}

	public void GetValue() {
		ProgressDialog1 = new CustomDialogClass(AddEditTopics.this);
		ProgressDialog1.show(1);
		// The location query string is inserted before Requestfor=1, giving "Service.aspx?" + data
		// + "&Requestfor=1&AppID=" + the app id.
		String LastUpdate = "http://app-server.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=1&AppID=" + GlobalValue.AppId;
		ResponceGet(LastUpdate);
	}

	public void changeLang(String lang) {
		// An empty language code leaves the locale and the texts unchanged.
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		// The resources are updated first, so updateTexts then reads header and button strings in
		// the new locale.
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	public void getdata() {
		JSONArray responceArray;
		String jsonArray;
		// status is reset so a failed request cannot reuse an earlier result. The loop keeps only
		// the last element's Status, and an empty array leaves it null, which is reported as an
		// error.
		status = null;
		try {
			jsonArray = new JSONParsing().getJSONStringFromUrl(url);
			responceArray = new JSONArray(jsonArray);
			JSONObject jsonObject = new JSONObject();
			for (int i = 0; i < responceArray.length(); i++) {
				jsonObject = responceArray.getJSONObject(i);
				status = jsonObject.getString("Status");
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_topics);
		header = (TextView) findViewById(R.id.CurrentTitle);

		// Without permitAll, GetValue's network call on the main thread in onCreate and in
		// onPostExecute would throw under the default thread policy.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// The location values are read once here and reused by both the list URL and the add URL.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		listTopic = (ListView) findViewById(R.id.list_category);
		add = (Button) findViewById(R.id.btn_topic_add_new);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Prepare Diloge Before New Topic Entry
				dialog = new Dialog(AddEditTopics.this);

				dialog.setContentView(R.layout.enter_new_item_to_add_dialog);
				dialog.setTitle("Enter New Topic to Add");

				edit = (EditText) dialog.findViewById(R.id.ET_dialog_text);
				submit = (Button) dialog.findViewById(R.id.btn_dialog_add);

				dialog.show();

				submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Only an exactly empty entry is rejected; the name is not trimmed, so a
						// space-only entry is sent.
						if (edit.getEditableText().toString().equals("")) {
							Toast.makeText(getApplicationContext(),
									"Please Add Topic Name.",
									Toast.LENGTH_LONG).show();
						}

						else {
							try {
								url = "http://app-server.example/Service.aspx?"
										+ longAndLscCellId
												.getProtocolUrlData()
										+ "&Requestfor=1&AppID="
										+ GlobalValue.AppId + "&Mode=2&TopicName="
										+URLEncoder.encode(
												edit.getEditableText()
														.toString(), "UTF-8");
								// url must be assigned before execute because getdata reads the
								// field rather than a parameter.
								new UpdateTask().execute("");
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The dialog is dismissed even when building the URL threw and no task
							// was started.
							dialog.dismiss();
						}
					}
				});
			}
		});
		// header and add are already found at this point, which updateTexts needs before it can
		// set their text.
		changeLang(GlobalValue.GlobalLang);
		GetValue();

	}

	class UpdateTask extends AsyncTask<String, Void, Integer> {
		private final Dialog dialog = new Dialog(AddEditTopics.this);

		@Override
		protected Integer doInBackground(String... arg0) {
			// The returned 1 is ignored; the outcome travels through the status field.
			getdata();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {

			ProgressDialog1.show(0);
			if ("Success".equals(status))
				Toast.makeText(getApplicationContext(), "Topic Added",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(getApplicationContext(), "Some Error Occur",
						Toast.LENGTH_SHORT).show();

			// The list is reloaded after every add attempt, successful or not.
			GetValue();
		}

		@Override
		protected void onPreExecute() {
			// Replaces the shared ProgressDialog1; GetValue in onPostExecute then creates another
			// one for the reload.
			ProgressDialog1 = new CustomDialogClass(AddEditTopics.this);
			ProgressDialog1.show(1);
		}

	}

}
