/*
 * Loads the organizations the user may join from the service, shows them as a checkbox list, and
 * sends the chosen ids back when the join button is pressed. onCreate builds the views and calls
 * urlJoin, which runs a request with Mode=1 on a background executor. It pulls the internal
 * group's entry out into internalID, internalGroupID and Checked, and posts the adapter setup to
 * the UI thread. urlJoin also attaches the join button listener, which calls checkItem to gather
 * the checked ids into responseText and then sends a Mode=2 request built from responseText and
 * internalID. The internal-group checkbox sets or blanks internalID, which decides whether that id
 * goes into the request.
 */
package com.elnovik.corporate.participate;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.DataModelData;
import com.elnovik.corporate.admin.ADAPTER.JoinListAdapter;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class JoinList extends Activity {
	ImageView img;
	TextView header;
	ConnectionCheck connectionCheck;
	LatLongAndLscCellId longAndLscCellId;
	ListView list_CheckBox;
	/**
	 * mlist holds one DataModelData per organization in the last response, except the internal
	 * group entry.
	 */
	ArrayList mlist, IdOrg;
	Locale myLocale;
	JoinListAdapter joinadapter;
	CheckBox InternalGroup;
	/**
	 * Checked holds the internal group's "Checked" string from the server and stays null if no
	 * such entry arrives. result holds the "Status" of the last join response.
	 */
	String CheckValue, Checked, result;
	CustomDialogClass progressDialog1;
	TextView joinusheader;
	Button btn_wishto_join;
	String isAdmin;
	/**
	 * Id sent in the join request for the internal group: filled from the server, blanked to ""
	 * when the box is unchecked, and restored from internalGroupID when it is checked again.
	 */
	String internalID;	
	public static ArrayList customAdd;

	/**
	 * Comma-separated ids of the checked organizations, rebuilt by checkItem before each join
	 * request.
	 */
	StringBuffer responseText;
int Flag=0;
	/**
	 * Keeps the server's internal group id so that unchecking and rechecking the box can restore
	 * internalID.
	 */
	private String internalGroupID;
	/**
	 * Fetches the list on a fresh single-thread executor; shutdown after submit lets the queued
	 * task finish and then ends the thread. The button listener below is attached on the calling
	 * thread right after submitting, so it can be set before the list arrives.
	 */
	private void urlJoin(final String url) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try {
					Log.i("url", "url=>" + url);
					JSONParsing obj = new JSONParsing();
					String myRandomString = obj.getJSONStringFromUrl(url);
					Log.i("Join Req", myRandomString);

					JSONArray jsonArray = new JSONArray(myRandomString);
					JSONObject jsonObj = new JSONObject();
					mlist = new ArrayList();
					IdOrg = new ArrayList();
					// With an empty array the nobase toast is shown and no adapter is created.
					if (jsonArray.length() == 0) {
						showNoBase();
					} else {
						for (int i = 0; i < jsonArray.length(); i++) {
							// converting to JSON array and extracting the
							// values of each object individually

							jsonObj = jsonArray.getJSONObject(i);
							String organizationName = jsonObj
									.getString("OrganizationName");

							// getString throws JSONException on a missing key, which drops to the
							// outer catch and ends the busy dialog.
							String chcked = jsonObj.getString("Checked");
							String id = jsonObj.getString("Id");
							// Overwritten on every entry, so the last entry's value decides
							// whether the join button shows.
							isAdmin = jsonObj.getString("IsAdmin");

							// Example: entries {A, id 1} and {Karykarta-Workers, id 7} leave mlist
							// holding only A, with internalID and internalGroupID both "7".
							if (organizationName.equals("Karykarta-Workers")) {
								internalID = id;
								internalGroupID = id;
								Checked = chcked;
							} else {
								DataModelData data = new DataModelData(
										organizationName, id, chcked, false);

								// Adding to list
								mlist.add(data);
							}
						}
						try {
							// View changes must run on the main thread, so the adapter and
							// checkbox updates are posted there.
							runOnUiThread(new Runnable() {
								public void run() {
									progressDialog1.show(0);
									// Recreating the listView after adding the
									// values
									if (Checked == null || Checked.equalsIgnoreCase("0")) {
										InternalGroup.setChecked(false);
									} else {
										InternalGroup.setChecked(true);

									}
									joinadapter = new JoinListAdapter(
											JoinList.this, mlist);
									list_CheckBox.setAdapter(joinadapter);
									joinadapter.notifyDataSetChanged();
									// "Yes" hides the join button; any other value shows it.
									if (isAdmin.equals("Yes"))
										btn_wishto_join.setVisibility(View.GONE);
									else
										btn_wishto_join
												.setVisibility(View.VISIBLE);
								}
							});

						} catch (Exception e) {
							progressDialog1.show(0);
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
		executor.shutdown();

		btn_wishto_join.setOnClickListener(new View.OnClickListener() {
			// Sends the join request in the background and shows the response's Status as a toast.
			private void urlMethod(final String url) {
				ExecutorService executor = Executors.newSingleThreadExecutor();
				executor.submit(new Runnable() {
					public void run() {
						try {
							Log.i("url", "url=>" + url);
							JSONParsing obj = new JSONParsing();
							String myRandomString = obj.getJSONStringFromUrl(url);
							JSONArray jsonArray = new JSONArray(myRandomString);
							JSONObject jsonObj = new JSONObject();
							if (jsonArray.length() == 0) {
								showNoBase();
							} else {
								for (int i = 0; i < jsonArray
										.length(); i++) {
									// converting to JSON array and extracting
									// the values of each object individually

									jsonObj = jsonArray.getJSONObject(i);
									// Each entry overwrites result, so with two entries only the
									// second Status is shown.
									result = jsonObj.getString("Status");

								}
								try {
									runOnUiThread(new Runnable() {
										public void run() {
											progressDialog1.show(0);
											Toast.makeText(
													getApplicationContext(),
													result, Toast.LENGTH_SHORT)
													.show();

										}
									});

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							showNoBase();
						}
					}
				});
				executor.shutdown();
			}

			// Gathers the selected ids first, so the URL below sees the current checkbox state.
			public void onClick(View arg0) {
				checkItem();
				if (connectionCheck.checkConnection()) {
					progressDialog1 = new CustomDialogClass(JoinList.this);
					progressDialog1.show(1);
					// If organizations are selected and internalID is non-empty, Id is the
					// selected ids followed by internalID; for example "3,5" and "7" give
					// Id=3,5,7. If internalID is null or empty, only the selected ids are sent.
					try {
						// With no organization selected only the internal group id is sent
						urlMethod(responseText == null
								|| responseText.toString().equals("") ? "http://api.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=13" + "&AppID="
								+ GlobalValue.AppId + "&UPID="
								+ GlobalValue.User_Id + "&Mode=2" + "&Id="
								+ internalID + "&WhoJoined="
								+ URLEncoder.encode("I", "UTF-8")

								: internalID != null && !internalID.equalsIgnoreCase("") ? "http://api.example/Service.aspx?"
										+ longAndLscCellId
												.getProtocolUrlData()
										+ "&Requestfor=13"
										+ "&AppID="
										+ GlobalValue.AppId
										+ "&UPID="
										+ GlobalValue.User_Id
										+ "&Mode=2"
										+ "&Id="
										+ responseText
										+ ","
										+ internalID
										+ "&WhoJoined="
										+ URLEncoder.encode("I", "UTF-8")

										: "http://api.example/Service.aspx?"
												+ longAndLscCellId
														.getProtocolUrlData()
												+ "&Requestfor=13"
												+ "&AppID="
												+ GlobalValue.AppId
												+ "&UPID="
												+ GlobalValue.User_Id
												+ "&Mode=2" + "&Id="
												+ responseText + "&WhoJoined="
												+ URLEncoder.encode("I", "UTF-8"));

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					// Without a connection only a toast is shown and no request is made.
					Toast.makeText(JoinList.this,
							getResources().getString(R.string.nointernet),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Reads the adapter's own mlist field, not this activity's mlist, so joinadapter must already
	 * be created by a finished fetch. Items whose value is "1" are joined with commas; for example
	 * values 1,0,1 on ids 4,5,6 give "4,6", and no checked items give an empty buffer.
	 */
	public void checkItem() {

		// A new buffer on each call keeps earlier selections from carrying over.
		responseText = new StringBuffer();
		ArrayList joinadapter = this.joinadapter.mlist;
		boolean flag = true;
		for (int i = 0; i < joinadapter.size(); i++) {
			DataModelData data = (DataModelData) joinadapter.get(i);
			if (data.getValue().equals("1")) {
				if (flag) {
					responseText.append(data.getId());
					flag = false;
				} else {
					responseText.append("," + data.getId());
				}
			}
		}
	}

	/** Closes the dialog and says that nothing came back, on the UI thread. */
	final void showNoBase() {
		runOnUiThread(new Runnable() {
			public void run() {
				progressDialog1.show(0);
				Toast.makeText(
						JoinList.this,
						getResources().getString(
								R.string.nobase),
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list_checkbox);

		// Supplies the protocol data that is put at the start of every request's query string.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		list_CheckBox = (ListView) findViewById(R.id.list_CheckBox);
		joinusheader = (TextView) findViewById(R.id.headerTextTop);
		list_CheckBox.setVerticalFadingEdgeEnabled(false);
		btn_wishto_join = (Button) findViewById(R.id.btn_wishto_join);
		InternalGroup = (CheckBox) findViewById(R.id.InternalGroup);
		connectionCheck = new ConnectionCheck(this);

		// The adapter's static lists are reset each time this screen is created.
		JoinListAdapter.list = new ArrayList<String>();
		JoinListAdapter.list1 = new ArrayList<String>();

		img = (ImageView) findViewById(R.id.head_layout);
		header = (TextView) findViewById(R.id.headerTextTop);
		header.setText(getResources().getString(R.string.joinus));
		// An optional header background is read from external storage under the app id and used
		// only if the file exists.
		String body_header_imgPath = Environment.getExternalStorageDirectory()
				+ "/" + GlobalValue.AppId + "/Images/contactfinal.jpg";

		File body_header_img = new File(body_header_imgPath);
		if (body_header_img.exists()) {
			Log.d("FILE ", "FILE ");
			BitmapDrawable final_body_header_img = new BitmapDrawable(getResources(),
					body_header_imgPath);
			img.setBackgroundDrawable(final_body_header_img);
		}
		// Only this branch calls urlJoin, so without a connection the join button gets no
		// listener.
		if (connectionCheck.checkConnection()) {
			try {
				progressDialog1 = new CustomDialogClass(this);
				progressDialog1.show(1);
				urlJoin("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=13" + "&AppID="
						+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
						+ "&Mode=1" + "&WhoJoined=I");

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			Toast.makeText(this,
					getResources().getString(R.string.nointernet),
					Toast.LENGTH_SHORT).show();
		
		
		InternalGroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Checking restores internalID and shows a note whose OK button only closes it.
				// Unchecking blanks internalID so the join request leaves it out.
				if(InternalGroup.isChecked()==true){
					Flag=1;
					internalID = internalGroupID;
				CheckValue="internal";
				AlertDialog.Builder builder=new AlertDialog.Builder(JoinList.this);
				builder.setTitle(getResources().getString(R.string.Note));
				builder.setMessage(getResources().getString(R.string.InternalNote));
				builder.setPositiveButton(getResources().getString(R.string.Ok),new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog alert=builder.create();
				alert.show();
				}
				else{
					internalID="";
				}
				
			}
		});

	}
}
