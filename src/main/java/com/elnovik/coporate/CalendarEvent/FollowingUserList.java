package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Followers of one calendar item (extra SetRequestID), by name. The list screen finishes when it
 * opens this one, so Back reopens it with its mode and type (extras FollowingMode,
 * SetrequestType).
 */
public class FollowingUserList extends Activity {
	String followingMode, requestId, requestType;
	ListView listView;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		followingMode = getIntent().getStringExtra("FollowingMode");
		requestId = getIntent().getStringExtra("SetRequestID");
		requestType = getIntent().getStringExtra("SetrequestType");
		listView = new ListView(this);
		setContentView(listView);

		String url = "http://portal.example/Service.aspx?Requestfor=6&AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id + "&Mode=11&class=I&ContentID="
				+ (requestId == null ? "" : requestId);
		new FollowersTask().execute(url);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, CalendarPublicInvitation.class);
		intent.putExtra("RequestMode", followingMode == null ? "" : followingMode);
		intent.putExtra("RequestType", requestType == null ? "" : requestType);
		startActivity(intent);
		finish();
	}

	class FollowersTask extends AsyncTask<String, Void, ArrayList<String>> {

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(FollowingUserList.this);
			progressDialog1.show(1);
		}

		@Override
		protected ArrayList<String> doInBackground(String... params) {
			ArrayList<String> names = new ArrayList<String>();
			try {
				JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(params[0]));
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jobj = jArray.getJSONObject(i);
					String name = jobj.getString("Name");
					if (!name.equalsIgnoreCase("No Record")) {
						names.add(name);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return names;
		}

		@Override
		protected void onPostExecute(ArrayList<String> names) {
			progressDialog1.show(0);
			if (names.size() == 0) {
				names.add("No Record");
			}
			listView.setAdapter(new ArrayAdapter<String>(FollowingUserList.this,
					android.R.layout.simple_list_item_1, names));
		}
	}
}
