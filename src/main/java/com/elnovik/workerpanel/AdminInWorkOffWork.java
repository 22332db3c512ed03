/*
 * Shows a list of workers for a mode passed in through the intent extras, loaded as a JSON array
 * from a web service with Volley. onCreate reads the extras, adds a footer button and calls URl.
 * URl builds the request address and hands it to ResponceUrl, which shows a dialog and queues the
 * request. The success callback turns each object into a GetSetterForWorker and appends it to the
 * shared listValue. It then rebuilds the adapter and restores the scroll position. hidePDialog
 * releases the dialog from both callbacks and from onDestroy.
 */
package com.elnovik.workerpanel;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdminInWorkOffWork extends Activity {

	private CustomDialogClass progressDialog1;
	ListView listdata;
	/**
	 * Raw list that gathers entries across responses; nothing here clears it.
	 */
	List listValue;
	/**
	 * Counts the array entries in the latest response and decides whether the footer stays
	 * visible.
	 */
	int J;
	CustomClassOfDuty adapter1;
	/**
	 * OnlineStatus comes from the extras and is copied into every row; value holds the mode used
	 * in the request address.
	 */
	String ProfilePic, OnlineStatus, value;
	TextView haeder_actiontaken;
	Button loadmore;

	/**
	 * Calls show(0) on the dialog and then drops the reference, so a later call, such as from
	 * onDestroy after a callback, does nothing.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	public void ResponceUrl(String url1) {

		progressDialog1 = new CustomDialogClass(AdminInWorkOffWork.this);
		progressDialog1.show(0);
		// Creating volley request obj

		JsonArrayRequest movieReq = new JsonArrayRequest(url1,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						hidePDialog();
						// Reset so the count reflects only this response.
						J = 0;
						for (int i = 0; i < response.length(); i++) {
							try {
								// Incremented before parsing, so an entry whose fields fail to
								// parse still counts.
								J += 1;
								JSONObject menuItemobject = response
										.getJSONObject(i);
								ProfilePic = menuItemobject
										.getString("ProfilePic");
								String basedate = menuItemobject
										.getString("Date_time");
											String status = menuItemobject.getString("status");
											String phoneNumberf = menuItemobject.getString("PhoneNumber");
											String Name = menuItemobject
												.getString("UserName");
								String UPID = menuItemobject.getString("UPID");
								GetSetterForWorker gsw = new GetSetterForWorker(
										ProfilePic, basedate, status, Name,
										phoneNumberf, OnlineStatus, UPID);
								String newvalue = "No Record";

								// A case-insensitive "No Record" in ProfilePic marks an empty
								// result; that entry is not added and the footer is hidden.
								if (!ProfilePic.equalsIgnoreCase(newvalue)) {
									listValue.add(gsw);
									loadmore.setVisibility(loadmore.VISIBLE);

								} else {
									loadmore.setVisibility(loadmore.GONE);

								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						try {
								
							// The first visible position is saved before the adapter is replaced
							// and restored afterwards, so appended rows do not jump the list to
							// the top.
							int index = listdata.getFirstVisiblePosition();
							adapter1 = new CustomClassOfDuty(
									AdminInWorkOffWork.this, R.layout.custom_layout_out_of_duty, listValue);
							Log.d("a", "a");
							listdata.setAdapter(adapter1);
									
							listdata.setSelectionFromTop(index, 0);
								
								// Overrides the visibility set inside the loop: 20 entries leaves
								// the footer visible, 19 hides it.
								if (J > 19) {
										loadmore.setVisibility(loadmore.VISIBLE);
										
									} else {
										loadmore.setVisibility(loadmore.GONE);
		
									}
								} catch (Exception ee) {
								ee.printStackTrace();
							}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On error the dialog is released and a toast shown; the list stays
						// unchanged.
						hidePDialog();
						Toast.makeText(AdminInWorkOffWork.this, "Unable to load data", Toast.LENGTH_SHORT).show();
					}
				});
		// Queued on the shared AppController queue; Volley delivers both callbacks later on the
		// main thread.
		AppController.getInstance().addToRequestQueue(movieReq);
	}
	
	public void URl(String mode) {

		// Without a network, only a toast is shown; no dialog is created and no request is sent.
		if (ConnectionCheck.isNetworkAvailable(AdminInWorkOffWork.this)) {
		
		// The mode comes from the value field, URI-encoded, and the AppID comes from GlobalValue.
		String   Url = "http://service.example/service.aspx?Requestfor=66&Mode="+Uri.encode(value)+"&AppID="+GlobalValue.AppId;
			Log.i("Url", "Url" + Url);
			ResponceUrl(Url);		
			
		} else {

			Toast.makeText(AdminInWorkOffWork.this,"Please Check Your Internet",Toast.LENGTH_SHORT).show();
		}
}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admininworkoffwork);
		Intent intent = getIntent();
		// Requires the launching intent to carry an extras bundle; getExtras() would otherwise
		// return null and this line would throw.
		value = intent.getExtras().getString("Mode");
		String listheader = intent.getExtras().getString("BannerName");
		OnlineStatus = intent.getExtras().getString("OnLineStatus");		
		listdata = (ListView) findViewById(R.id.listviewforAdmin);
		haeder_actiontaken = (TextView) findViewById(R.id.header_actiontaken);
	listValue = new ArrayList();
		// The footer is built in code and added before the first setAdapter call in the response
		// callback.
		loadmore = new Button(this);
		loadmore.setText(getResources().getString(R.string.LoadMore));
		loadmore.setTextColor(Color.parseColor("#ffffff"));
		haeder_actiontaken.setText(listheader);
		listdata.addFooterView(loadmore);
		URl(value);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the dialog when the activity closes before a response arrives.
		hidePDialog();
	}
}
