package com.elnovik.workerpanel;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A worker logs an activity or a report: the kind, one of the activity or report types the office
 * pushed (GCM 100, kept in the worker_menurecord table), and a text. Sent as Requestfor=68
 * Mode=1 (Type 1 report, 2 activity), the admin's worker report list (Requestfor=68 Mode 3/4)
 * then shows it.
 */
public class WorkerActivity extends Activity {

	Spinner kind, type;
	EditText text;
	List<String> typeNames = new ArrayList<String>();
	ConnectionCheck check;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		check = new ConnectionCheck(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		kind = new Spinner(this);
		List<String> kinds = new ArrayList<String>();
		kinds.add("Activity");
		kinds.add(getString(R.string.report));
		kind.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kinds));
		root.addView(kind);
		type = new Spinner(this);
		root.addView(type);
		text = new EditText(this);
		text.setMinLines(4);
		root.addView(text);
		Button send = new Button(this);
		send.setText(getString(R.string.submit));
		root.addView(send);
		setContentView(root);

		kind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				loadTypes(position == 0 ? "Activity" : "Report");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		loadTypes("Activity");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = text.getText().toString().trim();
				if (content.equals("") || type.getSelectedItem() == null) {
					Toast.makeText(WorkerActivity.this, getString(R.string.message_must_not_be_empty), Toast.LENGTH_SHORT).show();
				} else if (!check.checkConnection()) {
					Toast.makeText(WorkerActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				} else {
					send(kind.getSelectedItemPosition() == 0 ? "2" : "1", type.getSelectedItem().toString(), content);
				}
			}
		});
	}

	/** The types of the kind ("Activity" or "Report") that the office pushed. */
	final void loadTypes(String menuType) {
		typeNames = new ArrayList<String>();
		Cursor cursor = new UserDatabase(this).getWorkMenuRecord(menuType);
		while (cursor.moveToNext()) {
			typeNames.add(cursor.getString(cursor.getColumnIndex("name")));
		}
		cursor.close();
		type.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeNames));
	}

	final void send(final String kindCode, final String typeName, final String content) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(WorkerActivity.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String url = "http://reports.example/Service.aspx?"
							+ LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
							+ "&Requestfor=68&AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
							+ "&Mode=1&Type=" + kindCode
							+ "&ActivityType=" + URLEncoder.encode(typeName, "UTF-8")
							+ "&ContentText=" + URLEncoder.encode(content, "UTF-8");
					JSONArray array = new JSONArray(new JSONParsing().getJSONStringFromUrl(url));
					for (int i = 0; i < array.length(); i++) {
						status = array.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return status;
			}

			@Override
			protected void onPostExecute(String status) {
				progressDialog1.show(0);
				if (status != null && status.equalsIgnoreCase("Success")) {
					Toast.makeText(WorkerActivity.this, getString(R.string.success), Toast.LENGTH_SHORT).show();
					text.setText("");
				} else {
					Toast.makeText(WorkerActivity.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
