package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.CustomAdapterForLikeList;
import com.elnovik.corporate.admin.ADAPTER.GetterSetterLikeList;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The people who follow a public post (extra "PostId"): Requestfor=7 Mode=7, rows Name and
 * ProfilePic, as the public forum lists them.
 */
public class Followers extends Activity {

	ListView list;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		final String postId = getIntent().getStringExtra("PostId");
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				final List followers = new ArrayList();
				final boolean[] failed = { false };
				try {
					String url = "http://service.example/Service.aspx?"
							+ LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
							+ "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
							+ "&Mode=7&PostID=" + postId;
					JSONArray array = new JSONArray(new JSONParsing().getJSONStringFromUrl(url));
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						if (!obj.getString("Name").equalsIgnoreCase("No Record")) {
							followers.add(new GetterSetterLikeList(obj.getString("Name"), obj.getString("ProfilePic")));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed[0] = true;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog1.show(0);
						list.setAdapter(new CustomAdapterForLikeList(Followers.this, followers));
						if (failed[0]) {
							Toast.makeText(Followers.this, "Could not load followers", Toast.LENGTH_SHORT).show();
						} else if (followers.isEmpty()) {
							Toast.makeText(Followers.this, getResources().getString(R.string.norecord), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		executor.shutdown();
	}
}
