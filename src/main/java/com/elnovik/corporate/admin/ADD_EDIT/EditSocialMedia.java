/*
 * Shows the stored social link from the service and lets the user edit and resubmit it. onCreate
 * fetches the link with Mode=1 on a background executor, and runOnUiThread puts the result into
 * both the text view and the editor. Tapping the text reveals the editor; the submit button, whose
 * listener is registered inside urlMedia, sends the edited link with MODE=2 and, on a "Success"
 * status, passes it to DataStore and shows it as the current link. The link, socialLink and status
 * fields are shared between worker and UI threads.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.DataStore;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditSocialMedia extends Activity {
	TextView text_socialmedia;
	EditText edit_update_socialmedia;
	private Button submit_Socialmedia, btn_socialCancel;
	CustomDialogClass progressDialog1;
	/**
	 * link is the last link shown or saved, socialLink is the text being submitted, and status is
	 * the Status value of the submit response.
	 */
	String status,link,socialLink;
	DataStore db;
	LatLongAndLscCellId longAndLscCellId;
	ConnectionCheck check;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_social_media);
		
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		db = new DataStore(this);
		check = new ConnectionCheck(this);
		text_socialmedia=(TextView)findViewById(R.id.text_socialmedia);
		edit_update_socialmedia=(EditText)findViewById(R.id.edit_update_socialmedia);
		btn_socialCancel=(Button)findViewById(R.id.btn_socialCancel);
		submit_Socialmedia=(Button)findViewById(R.id.submit_Socialmedia);
		// The editor stays hidden until the text view is tapped, which fills it with the current
		// link.
		edit_update_socialmedia.setVisibility(View.GONE);
		
		text_socialmedia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				edit_update_socialmedia.setVisibility(View.VISIBLE);
				text_socialmedia.setVisibility(View.GONE);
				edit_update_socialmedia.setText(link);
			}
		});
		btn_socialCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		progressDialog1 = new CustomDialogClass(EditSocialMedia.this);
		// The dialog is shown with 1 before any request, and show(0) is called on each path that
		// ends the request, including the no-connection branch below.
		progressDialog1.show(1);
		if (check.checkConnection()) {
			// Requestfor=12 with Mode=1 fetches the link; the location protocol data comes first
			// in the query.
			String url = "http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=12&AppID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id+"&Mode="+1;
			urlMedia(url);
		} else {
			progressDialog1.show(0);

			Toast.makeText(EditSocialMedia.this,
					getResources().getString(R.string.enable_internet),
					Toast.LENGTH_SHORT).show();

		}
	}

	private void urlMedia(final String string) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		@SuppressWarnings("rawtypes")
		Future task = executor.submit(new Runnable() {
			public void run() {
				try {
					JSONParsing jParser = new JSONParsing();
					String result = jParser
							.getJSONStringFromUrl(string);
					JSONArray jdata = new JSONArray(result);
					JSONObject json = new JSONObject();
					// With several objects the last Social_Link wins; with none, link keeps its
					// previous value.
					for (int i = 0; i < jdata.length(); i++) {

						json = jdata.getJSONObject(i);
						link = json.getString("Social_Link");
					}
					try {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);
								text_socialmedia.setText(link);
								edit_update_socialmedia.setText(link);

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						progressDialog1.show(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
					progressDialog1.show(0);
				}
			};
		});
		
		executor.shutdown();
		// The submit listener is attached here, after the fetch is queued, so it exists only when
		// onCreate found a connection.
		submit_Socialmedia.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				socialLink=edit_update_socialmedia.getText().toString();
				if (check.checkConnection()) {
					
					// A new dialog object replaces the field, and the worker's later show(0) calls
					// read the field, so they act on this new object.
					progressDialog1 = new CustomDialogClass(EditSocialMedia.this);
					progressDialog1.show(1);
					try {
						// The link is URL-encoded, for example "a b&c" becomes "a+b%26c", so it
						// stays a single SocialLink value.
						String urlResponce = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=12&AppID="
								+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id+"&MODE="+2+
								"&SocialLink="+URLEncoder.encode(socialLink, "UTF-8");
						urlResponse(urlResponce);
					} catch (UnsupportedEncodingException e) {
					}
				} else {

					Toast.makeText(EditSocialMedia.this,
							getResources().getString(R.string.enable_internet),
							Toast.LENGTH_SHORT).show();

				}
				
			}
			
			private void urlResponse(final String string) {
				ExecutorService executor = Executors.newSingleThreadExecutor();
				@SuppressWarnings("rawtypes")
				Future task = executor.submit(new Runnable() {
					public void run() {
						try {
							JSONParsing jParser = new JSONParsing();
							String result = jParser
									.getJSONStringFromUrl(string);
							JSONArray jdata = new JSONArray(result);
							JSONObject json = new JSONObject();
							// Reset before parsing so an empty array reads as not successful
							// instead of reusing an earlier result.
							status = "";
							for (int i = 0; i < jdata.length(); i++) {

								json = jdata.getJSONObject(i);
								status = json.getString("Status");
								status = json.getString("Status");
							}
							try {
								runOnUiThread(new Runnable() {
									public void run() {
										progressDialog1.show(0);
										// Only a "Success" status, in any letter case, passes the
										// link to db.newdata with "1045" and returns to the
										// read-only view; otherwise the dialog closes and the
										// editor stays open.
										if (status.equalsIgnoreCase("Success")) {
											db.newdata(
													"1045",
													socialLink);
										edit_update_socialmedia.setVisibility(View.GONE);
										edit_update_socialmedia.setText("");
										text_socialmedia.setVisibility(View.VISIBLE);
										text_socialmedia.setText(socialLink);
										link=socialLink;
										Toast.makeText(EditSocialMedia.this,
												getResources().getString(R.string.socialSubmitted),
												Toast.LENGTH_SHORT).show();
										}

									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								progressDialog1.show(0);
							}
						} catch (Exception e) {
							e.printStackTrace();
							progressDialog1.show(0);
						}
					};
				});
				executor.shutdown();

			}
		});
	}
}
