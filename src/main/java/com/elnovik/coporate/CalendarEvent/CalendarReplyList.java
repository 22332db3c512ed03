package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue_2;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply trail of a calendar item: the messages of trail "Id" (Requestfor=24 Mode=6), one row per
 * message with sender, time and text.
 */
public class CalendarReplyList extends Activity {
	ListView listView;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		listView = new ListView(this);
		setContentView(listView);

		String trailId = getIntent().getStringExtra("Id");
		String url = "http://portal.example/Service.aspx?Requestfor=24&AppID=" + GlobalValue_2.AppId
				+ "&UPID=" + GlobalValue_2.User_Id + "&Mode=6&MsgID=" + (trailId == null ? "" : trailId);
		new TrailTask().execute(url);
	}

	class TrailTask extends AsyncTask<String, Void, ArrayList<CharSequence>> {

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(CalendarReplyList.this);
			progressDialog1.show(1);
		}

		@Override
		protected ArrayList<CharSequence> doInBackground(String... params) {
			ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
			try {
				JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(params[0]));
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jobj = jArray.getJSONObject(i);
					String content = jobj.getString("MessageContent");
					if (content.equalsIgnoreCase("No Record")) {
						continue;
					}
					rows.add(Html.fromHtml("<b>" + jobj.getString("ByUSer") + "</b> "
							+ jobj.getString("DateTime") + "<br/>" + content));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return rows;
		}

		@Override
		protected void onPostExecute(ArrayList<CharSequence> rows) {
			progressDialog1.show(0);
			if (rows.size() == 0) {
				rows.add("No Record");
			}
			listView.setAdapter(new ArrayAdapter<CharSequence>(CalendarReplyList.this,
					android.R.layout.simple_list_item_1, rows));
		}
	}
}
