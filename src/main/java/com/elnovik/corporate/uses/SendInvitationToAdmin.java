/*
 * Lets a user fill in an invitation (venue, content, date, time) and submit it to a remote
 * service, and lists sent invitations page by page within a from/to date range. Submitting builds
 * a Mode 1 query URL and fetches it on a background executor. A Success status clears the form;
 * any other status, a parse failure or no network instead hands a tilde-separated message to
 * AlertDialogBuilder with request code 200 or 100. Listing builds a Mode 4 URL with a page number
 * and runs a Volley request whose callback appends rows to AppoimentList and rebuilds the adapter.
 * The pickers share the mYear to mMinute fields, and a launch whose gcmid extra equals "112" opens
 * directly on the list.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.admin.ADAPTER.CustomAdapterForInviteToAdmin;
import com.elnovik.corporate.admin.ADAPTER.GetSetForInvitationAndAppoiment;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.dialog.AlertDialogBuilder;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.coporate.otherLanguage.OpenPageFor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the legacy managed-dialog API: showDialog(id) goes through onCreateDialog, and the Activity
 * creates each dialog once per id and then reuses it.
 */
public class SendInvitationToAdmin extends Activity {

	ListView list_invitation;
	/**
	 * Raw list of GetSetForInvitationAndAppoiment rows; it is cleared by the search button and
	 * grows with each page received.
	 */
	List AppoimentList;
	CustomAdapterForInviteToAdmin adapter = null;
	ImageView haeder_appoiment;
	/**
	 * j counts the objects in the most recent list response, including ones whose fields failed to
	 * parse, and drives whether the load-more button stays visible.
	 */
	int j = 0, mYear, mMonth, mDay, mHour, mMinute, current_page = 1;
	/**
	 * The field named View shadows the android.view.View type in expressions, so View.GONE and
	 * View.VISIBLE in this class reach the static constants through this Button, which works
	 * because Button extends View.
	 */
	Button Invite, View, Btn_Submit, listSrch;
	TextView fromdate, todate;
	LinearLayout layoutInvite, viewInvite;
	EditText Edt_ContentType, Edt_Venue;
	TextView Edt_Date;
	TextView Edt_Time;

	TextView Language, Content, date, time, venue, inviteHeader;
	Dialog dialog;
	ConnectionCheck check;
	String Id, result, UserStatus;
	Button load;
	/**
	 * When true, the next list response rebuilds the adapter without restoring the scroll
	 * position, and the flag is reset.
	 */
	boolean load1 = false;
	Spinner language;

	LatLongAndLscCellId longAndLscCellId;
	LinearLayout NoRecord;
	CustomDialogClass progressDialog1;

	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID = 2;
	/**
	 * Initial values for the time picker, captured once in onCreate; the picker does not read
	 * mHour and mMinute.
	 */
	int hour, min;
	/**
	 * Static, so the current page is shared by every instance of this Activity; the search and
	 * view-invite handlers reset it to 1 and load-more increments it.
	 */
	static int pageNo;
	String selectedHour, selectedMinute;
	List CommNumber;
	/**
	 * Chooses where a picked date goes: 1 fills fromdate, 2 fills todate, any other value fills
	 * the invitation date through updateDate.
	 */
	int flag;

	/**
	 * Fetches the submit URL on a single background thread and reports back on the UI thread. Only
	 * a final Status of "Success" counts as sent. A null body, an empty array (result stays null),
	 * a non-array body or any exception falls back to sendSms with request code 200, so the user
	 * always gets one outcome.
	 */
	final void ResponceUrl(final String source) {

		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {

				try {
					// Reset first because result is a field shared with the UI-thread callback; a
					// value left from an earlier submit must not be read as this call's status.
					result = null;
					JSONParsing jsonObject = new JSONParsing();
					String jsonStr = jsonObject.getJSONStringFromUrl(source);

					if (jsonStr != null) {
						try {
							JSONArray json = new JSONArray(jsonStr);
							if (json != null) {
								// Each element overwrites result, so only the Status of the last
								// array element decides the outcome.
								for (int i = 0; i < json.length(); i++) {
									JSONObject c = json.getJSONObject(i);
									result = c.getString("Status");
								}

								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										if ("Success".equalsIgnoreCase(result)) {
											hidePDialog();
											Edt_Venue.setText("");
											Edt_ContentType.setText("");

											Toast.makeText(SendInvitationToAdmin.this, getResources().getString(R.string.yourinvitationsent_),
													Toast.LENGTH_SHORT).show();
										} else {
											hidePDialog();
											sendSms(200, Edt_Venue.getEditableText().toString(),
													Edt_ContentType.getEditableText().toString());
										}
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									hidePDialog();
									sendSms(200, Edt_Venue.getEditableText().toString(),
											Edt_ContentType.getEditableText().toString());

								}
							});

						}
					} else {
						// Sends a null response into the outer catch, which takes the same
						// fallback path as a parse failure.
						throw new JSONException("No response");
					}
				} catch (Exception e1) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							hidePDialog();
							sendSms(200, Edt_Venue.getEditableText().toString(),
									Edt_ContentType.getEditableText().toString());

						}
					});

				}
			}
		});
		// shutdown lets the task already submitted run to completion and only stops new
		// submissions, so the fetch is not cut short.
		executor.shutdown();

	}

	/**
	 * Passes 0 to the custom dialog's show and then drops the reference, so repeated calls (from
	 * callbacks and onDestroy) act only once.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	/**
	 * Builds a tilde-separated message from the form and hands it to AlertDialogBuilder with the
	 * given request code (100 when offline, 200 after a failed online submit). The date goes
	 * through ServerTime.getDate and the time is taken as displayed; the venue and content fields
	 * are cleared afterwards.
	 */
	final void sendSms(int Requestfor, String Venue, String ContentTypr) {
		getSharedPreferences("com.elnovik.corporate.uses", MODE_PRIVATE);
		String Message;

		Message = "26" + "~~~" + Venue + "~" + ServerTime.getDate(Edt_Date.getText().toString()) + "~"
				+ Edt_Time.getText().toString() + "~~~" + GlobalValue.AppId + "~" + GlobalValue.User_Id + "~" + ContentTypr;

		AlertDialogBuilder builder = new AlertDialogBuilder();
		builder.showAlertDialog(SendInvitationToAdmin.this, Requestfor, Message);
		Edt_Venue.setText("");
		Edt_ContentType.setText("");

	}

	final void updateDate() {
		// Calendar months are 0-based, hence the +1; there is no zero padding, so mDay 5 and
		// mMonth 2 give a text starting "5/3/".
		Edt_Date.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/').append(mYear));

	}

	/**
	 * Reapplies string resources after a locale change so visible labels follow the new
	 * configuration.
	 */
	private void updateTexts() {

		Language.setText(R.string.languageSelection);
		Content.setText(R.string.content);
		date.setText(R.string.date);
		time.setText(R.string.time);
		venue.setText(R.string.venue);
		Btn_Submit.setText(R.string.Submit);
		View.setText(R.string.ViewInvite);
		Invite.setText(R.string.invite);
		// A fixed literal rather than a resource, so this label does not follow the selected
		// locale.
		load.setText("और लोड करें");

	}

	/**
	 * Converts the 24-hour mHour into 12-hour text and writes it back into mHour. For example,
	 * 15:05 becomes "3:05PM", 0:30 becomes "12:30AM" and 12:00 stays "12:00PM". Because mHour is
	 * overwritten, calling it a second time without setting mHour again can change the AM/PM
	 * marker.
	 */
	final void updateTime() {

		String aTime;
		if (mHour > 12) {
			mHour = mHour - 12;
			aTime = "PM";

		} else if (mHour == 0) {
			mHour = mHour + 12;
			aTime = "AM";

		} else if (mHour == 12) {
			aTime = "PM";

		} else {
			aTime = "AM";

		}

		String minutess = "";

		// Pads minutes below 10 so 7 shows as "07".
		if (mMinute < 10)
			minutess = "0" + mMinute;
		else {
			minutess = String.valueOf(mMinute);
		}

		aTime = new StringBuilder().append(mHour).append(':').append(minutess).append(aTime).toString();

		Edt_Time.setText(aTime);
	}

	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			// hourOfDay arrives in 24-hour form; updateTime does the 12-hour conversion.
			mHour = hourOfDay;
			mMinute = minute;

			updateTime();

		}
	};

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// The flag set by whichever view opened the picker chooses the target; the shared
			// mYear, mMonth and mDay fields change in every case.
			if (flag == 1) {
				fromdate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/').append(mYear));
			} else if (flag == 2) {
				todate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/').append(mYear));
			} else
				updateDate();
		}
	};

	public void changeLang(String lang) {
		// English returns early and keeps the current configuration and labels.
		if (lang.equalsIgnoreCase("English"))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		// Updates the base context's resources in place and then relabels the views, because the
		// views already on screen do not reload their text by themselves.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		updateTexts();

	}

	/**
	 * Builds the Mode 4 list URL from the displayed from and to dates (dd/MM/yyyy text, not
	 * encoded) and the given page number; without a network it only shows a toast.
	 */
	public void getList(int pageNo) {
		// check network connection
		if (ConnectionCheck.isNetworkAvailable(this)) {
			final String url = "http://invitation-service.example/Service.aspx" + "?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor="
					+ "26" + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode="
					+ "4" + "&Class=I&ContentID=9&todate=" + todate.getText().toString() + "&fromdate="
					+ fromdate.getText().toString() + "&PageNo=" + pageNo;
			getUrl(url);
		} else {
			Toast.makeText(this, getResources().getString(R.string.pleaseconnecttointernet), Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Shows the progress dialog and queues a Volley array request through AppController; the
	 * success and error callbacks both dismiss the dialog. The response callback replaces
	 * CommNumber with this page's numbers and appends to AppoimentList. Each page is therefore
	 * added on top of earlier pages until the search button clears the list.
	 */
	public void getUrl(String url) {

		progressDialog1 = new CustomDialogClass(SendInvitationToAdmin.this);
		progressDialog1.show(1);

		// making fresh volley request and getting json
		JsonArrayRequest jsonReq = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray json) {

				hidePDialog();
				// Counts responses received.
				current_page = current_page + 1;

				CommNumber = new ArrayList();
				j = 0;
				// looping through json and adding to the appointment list
				for (int i = 0; i < json.length(); i++) {
					try {
						// Incremented before the fields are read, so an element whose fields fail
						// to parse still counts toward the 20-row page test.
						j = j + 1;
						JSONObject c = json.getJSONObject(i);

						// Any missing key throws JSONException, which skips that element only and
						// keeps the loop going.
						Id = c.getString("Id");
						String senderUPID = c.getString("SenderUPID");
						String contentType = c.getString("ContentType");
						String dateTime = c.getString("DateTime");
						String url = c.getString("Url");
						String content = c.getString("Content");
						String icon = c.getString("profilepic");
						String vanue = c.getString("vanue");
						String myTrail = c.getString("Trail");
						String communicationno = c.getString("communicationno");

						CommNumber.add(communicationno);

						GetSetForInvitationAndAppoiment appoiment = new GetSetForInvitationAndAppoiment(icon, Id, contentType, dateTime, content, url,
								vanue, senderUPID, myTrail, "5", "");

						// adding the appointment to the list unless the server reports no record
						if (AppoimentList.contains("") || Id.equalsIgnoreCase("No Record")) {
							// This reads the static pageNo, not a parameter. The empty-result
							// panel shows only on page 1; on later pages a "No Record" row just
							// hides the load-more button.
							if (pageNo > 1) {
								NoRecord.setVisibility(View.GONE);
							} else {
								NoRecord.setVisibility(View.VISIBLE);
							}
							load.setVisibility(View.GONE);
						} else {
							AppoimentList.add(appoiment);
							list_invitation.setVisibility(View.VISIBLE);
							NoRecord.setVisibility(View.GONE);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				// The position is read before the adapter is replaced, so setSelectionFromTop can
				// put the list back where the user was after a new adapter resets scrolling.
				int visiblePosition = list_invitation.getFirstVisiblePosition();

				if (!load1) {

					adapter = new CustomAdapterForInviteToAdmin(SendInvitationToAdmin.this, AppoimentList);
					list_invitation.setAdapter(adapter);
					list_invitation.setSelectionFromTop(visiblePosition, 0);
				} else {
					load1 = false;
					adapter = new CustomAdapterForInviteToAdmin(SendInvitationToAdmin.this, AppoimentList);
					list_invitation.setAdapter(adapter);

				}
				// A full page of 20 or more rows suggests another page may exist; fewer removes
				// the footer button until the next search adds it again.
				if (j >= 20) {
					load.setVisibility(View.VISIBLE);

				} else {
					list_invitation.removeFooterView(load);
					load.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the list stays as it was; only the progress dialog is dismissed.
				VolleyLog.d("", "Error: " + error.getMessage());
				hidePDialog();
			}
		});
		AppController.getInstance().addToRequestQueue(jsonReq);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sendinvitation_to_admin);

		// Location values are taken once here, and every request URL built later includes their
		// protocol data.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		check = new ConnectionCheck(this);

		inviteHeader = (TextView) findViewById(R.id.YourUSESName);
		inviteHeader.setText(R.string.inviteHeader);
		Language = (TextView) findViewById(R.id.txt_Languagesinvtdnic);
		Content = (TextView) findViewById(R.id.txt_CPContent);
		date = (TextView) findViewById(R.id.txt_CPDate);
		time = (TextView) findViewById(R.id.txt_CPTime);
		venue = (TextView) findViewById(R.id.txt_CPAddress);

		final Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);

		haeder_appoiment = (ImageView) findViewById(R.id.San_News_Header_Logo_Uses);
		NoRecord = (LinearLayout) findViewById(R.id.linerInviteNoReocrd);
		// Uses an optional header image from external storage; when the file is missing, the
		// layout's own background stays.
		String filepath1 = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/previousqueriesfinal.jpg";
		File f1 = new File(filepath1);
		if (f1.exists()) {
			Drawable d1 = new BitmapDrawable(getResources(), filepath1);
			haeder_appoiment.setBackgroundDrawable(d1);
		}

		// A stored status of "1" sends submissions with via=ADMIN; every other value sends
		// via=USES.
		UserStatus = GlobalValue.userStatusRecord(this);
		if (UserStatus.equalsIgnoreCase("1")) {
			UserStatus = "ADMIN";
		} else {
			UserStatus = "USES";
		}

		// list view items
		AppoimentList = new ArrayList();
		// for load
		load = new Button(this);
		load.setBackgroundResource(R.drawable.shapesendinvite_button);
		load.setTextColor(Color.WHITE);
		load.setText(getResources().getString(R.string.LODREAD));

		language = (Spinner) findViewById(R.id.eventlanguageinvite);

		layoutInvite = (LinearLayout) findViewById(R.id.lineInvite);
		viewInvite = (LinearLayout) findViewById(R.id.LineSendInvite);

		// From date and to date
		listSrch = (Button) findViewById(R.id.buSch);
		fromdate = (TextView) findViewById(R.id.txtSchFDate);
		todate = (TextView) findViewById(R.id.txtSchToDate);
		// convert the date in DD/MM/YYYY format
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String dateNow = sdf.format(c.getTime());
		fromdate.setText(dateNow);
		todate.setText(dateNow);
		fromdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 1;
				showDialog(DATE_DIALOG_ID);
			}
		});

		todate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 2;
				showDialog(DATE_DIALOG_ID);

			}
		});

		listSrch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageNo = 1;
				NoRecord.setVisibility(View.GONE);
				// Removing before adding keeps the footer from being attached twice across
				// repeated searches; the adapter is cleared first and getUrl sets a new one.
				list_invitation.removeFooterView(load);
				load.setVisibility(View.GONE);

				list_invitation.setAdapter(null);
				list_invitation.addFooterView(load);

				if (AppoimentList != null)
					AppoimentList.clear();
				getList(pageNo);

			}
		});

		// invite button & its list view
		list_invitation = (ListView) findViewById(R.id.list_Invite);
		Invite = (Button) findViewById(R.id.btn_Invite);
		View = (Button) findViewById(R.id.btn_viewInvite);
		Edt_ContentType = (EditText) findViewById(R.id.txt_InviteContent);
		Edt_Date = (TextView) findViewById(R.id.txt_Date);
		Edt_Time = (TextView) findViewById(R.id.txt_Time);
		Edt_Venue = (EditText) findViewById(R.id.ed_appoiVenue);
		Btn_Submit = (Button) findViewById(R.id.btn_Submit);
		Btn_Submit.setOnClickListener(BtnSubmitPressed);
		Edt_Time.setOnClickListener(TimeTakenPressed);
		Edt_Date.setOnClickListener(DateTakenPressed1);
		load.setOnClickListener(LoadMorePressed);

		try {
			// A missing extras bundle or missing gcmid value throws inside this try. The catch
			// swallows it, and the input panel keeps its layout-defined visibility.
			if (getIntent().getExtras().getString("gcmid").equalsIgnoreCase("112")) {
				layoutInvite.setVisibility(View.GONE);
				viewInvite.setVisibility(View.VISIBLE);
				if (ConnectionCheck.isNetworkAvailable(this)) {
					// Unlike getList, this URL has no date range, so it requests page 1 of the
					// unfiltered list.
					final String url = "http://invitation-service.example/Service.aspx" + "?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor="
							+ "26" + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode="
							+ "4" + "&Class=I&ContentID=9&PageNo=1";
					getUrl(url);
				} else {
					Toast.makeText(this, getResources().getString(R.string.pleaseconnecttointernet), Toast.LENGTH_SHORT).show();

				}// end of main if else
			} else {
				layoutInvite.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Seeds the shared date and time fields with now, so the invitation date and time fields
		// are filled before the user opens a picker.
		Calendar c1 = Calendar.getInstance();
		mYear = c1.get(Calendar.YEAR);
		mMonth = c1.get(Calendar.MONTH);
		mDay = c1.get(Calendar.DAY_OF_MONTH);
		mHour = c1.get(Calendar.HOUR_OF_DAY);
		mMinute = c1.get(Calendar.MINUTE);

		updateDate();

		Invite.setOnClickListener(layoutInvitePressed);
		View.setOnClickListener(ViewInvitePressed);

		updateTime();

		Invite.setBackgroundResource(R.drawable.shapeinvite_button);
		View.setBackgroundResource(R.drawable.shapesendinvite_button);
		Invite.setTextColor(Color.parseColor("#08088A"));
		View.setTextColor(Color.parseColor("#FFFFFF"));

		// language selection spinner
		List list_language = new ArrayList();

		// The spinner reports its first item on initial layout; "English" takes no action, so only
		// choosing "Other" starts OpenPageFor.
		list_language.add("English");
		list_language.add("Other");

		ArrayAdapter langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_language);
		language.setAdapter(langAdapter);
		language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				String name = language.getSelectedItem().toString();
				if (name.equalsIgnoreCase("Other")) {
					Intent openOtherLanguage = new Intent(SendInvitationToAdmin.this, OpenPageFor.class);
					openOtherLanguage.putExtra("RequestType", "5");
					startActivity(openOtherLanguage);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Shows the input panel and detaches the list adapter, then swaps the two buttons' colours so
	 * the active tab stands out.
	 */
	View.OnClickListener layoutInvitePressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// clear adapter values
			list_invitation.setAdapter(null);
			viewInvite.setVisibility(View.GONE);
			layoutInvite.setVisibility(View.VISIBLE);
			NoRecord.setVisibility(View.GONE);
			Invite.setBackgroundResource(R.drawable.shapeinvite_button);
			View.setBackgroundResource(R.drawable.shapesendinvite_button);
			Invite.setTextColor(Color.parseColor("#08088A"));
			View.setTextColor(Color.parseColor("#FFFFFF"));
		}
	};

	/**
	 * Only switches panels and resets pageNo; it starts no fetch, so the list fills when the
	 * search button is pressed.
	 */
	View.OnClickListener ViewInvitePressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			pageNo = 1;
			layoutInvite.setVisibility(View.GONE);
			NoRecord.setVisibility(View.GONE);
			viewInvite.setVisibility(View.VISIBLE);
			Invite.setBackgroundResource(R.drawable.shapesendinvite_button);
			View.setBackgroundResource(R.drawable.shapeinvite_button);
			View.setTextColor(Color.parseColor("#08088A"));
			Invite.setTextColor(Color.parseColor("#FFFFFF"));
		}
	};

	View.OnClickListener BtnSubmitPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String Venue, ContentType, Time;

			Venue = Edt_Venue.getText().toString();
			ContentType = Edt_ContentType.getText().toString();
			// The date field is not checked because onCreate and the picker always fill it.
			Time = Edt_Time.getText().toString();

			// check if network is available or not
			boolean flag = ConnectionCheck.isNetworkAvailable(SendInvitationToAdmin.this);
			if (flag) {
				if (Venue.length() > 0 && ContentType.length() > 0 && Time.length() > 0) {

					try {
						progressDialog1 = new CustomDialogClass(SendInvitationToAdmin.this);
						progressDialog1.show(1);
						// Each field is URL-encoded; Java charset names are case-insensitive, so
						// "Utf-8" and "UTF-8" choose the same encoding.
						final String url = "http://invitation-service.example/Service.aspx" + "?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ "26" + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode="
								+ "1" + "&Class=I&via=" + UserStatus + "&Venue="
								+ URLEncoder.encode(Edt_Venue.getText().toString(), "UTF-8") + "&Date1="
								+ URLEncoder.encode(Edt_Date.getText().toString(), "Utf-8") + "&Time="
								+ URLEncoder.encode(Edt_Time.getText().toString(), "Utf-8") + "&Source=App&ContentType=1&Content="
								+ URLEncoder.encode(Edt_ContentType.getText().toString(), "UTF-8");

						ResponceUrl(url);

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(SendInvitationToAdmin.this, getResources().getString(R.string.sendinvitation_fillallfields), Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				if (Venue.length() > 0 && ContentType.length() > 0 && Time.length() > 0) {

					try {

						// Offline submissions skip the network and go straight to the message
						// dialog with request code 100.
						sendSms(100, Venue, ContentType);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(SendInvitationToAdmin.this, getResources().getString(R.string.sendinvitation_fillallfields), Toast.LENGTH_SHORT)
							.show();
				}
			}

		}

	};

	View.OnClickListener DateTakenPressed1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// flag 0 sends the picked date into Edt_Date, not into either filter field.
			flag = 0;
			updateDate();
			showDialog(DATE_DIALOG_ID);

		}
	};
	View.OnClickListener LoadMorePressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Moves to the next page before requesting it; getList reuses the current filter
			// dates.
			pageNo++;
			getList(pageNo);

		}
	};

	View.OnClickListener TimeTakenPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			showDialog(TIME_DIALOG_ID);

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
		case TIME_DIALOG_ID:
			// The last argument selects a 24-hour picker; its result goes through updateTime for
			// 12-hour display.
			return new TimePickerDialog(this, timeListener, hour, min, true);
		}
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses any progress dialog still shown when the Activity is torn down mid-request.
		hidePDialog();
	}

	/**
	 * Looks for an installed activity whose class name contains either of two browser markers. If
	 * one is found, it opens the URL in that explicitly named browser component; if not, it opens
	 * that browser's app-store listing. Any failure, such as no activity to handle the intent, is
	 * caught and only printed.
	 */
	public void openSpecificUrl(String location) {
		try {
			boolean found = false;
			Intent myInt = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = getPackageManager();
			Uri uri = Uri.parse(location);
			myInt.setDataAndType(uri, "text/html");
			List<ResolveInfo> matches = pm.queryIntentActivities(myInt, 0);

			for (ResolveInfo info : matches) {
				String pname = info.activityInfo.name;
				if (pname.contains("chrome.Main")) {
					found = true;
				} else {
					if (pname.contains("chrome.ChromeMobileApplication")) {
						found = true;
					}
				}
			}
			if (found) {
				Uri uri1 = Uri.parse(location);// Setting Uri path
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
				i.setDataAndType(uri1, "text/html");
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(i);
			} else {
				myInt = new Intent(Intent.ACTION_VIEW);
				myInt.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(myInt);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
