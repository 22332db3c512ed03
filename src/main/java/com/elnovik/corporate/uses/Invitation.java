/*
 * An Android list screen with three tabs: posting a new invitation, listing the user's current
 * invitations, and browsing expired ones between two dates. onCreate inflates the layout, runs
 * init, initPostNew, initExisting and initHistory in that order, then routes the views' clicks to
 * onClick, which switches which of the three layouts is visible and starts requests. A post builds
 * a query URL in the url field and hands it to UpdateTask, which calls invitationpost off the main
 * thread; with no connection the fields go to sendSms instead. Current invitations are downloaded
 * page by page into InvitationDatabase and shown from there by call(), while expired ones
 * accumulate in tmpEpiredinvitations. Both lists share pageNumber and btn_load_more, and
 * interestedIn decides which loader the footer button calls.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.GetterSetter;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Alternate;
import com.elnovik.corporate.admin.InvitationDatabase;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.dialog.AlertDialogBuilder;
import com.elnovik.corporate.change.UserDatabase;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Invitation extends ListActivity implements View.OnClickListener {

	EditText edt_content, edt_venue;
	private TextView txt_content_tag, txt_initial_tag, txt_final_tag, txt_venue_tag;
	TextView txt_lattitude, txt_longitude;
	ConnectionCheck checkconnection;
	private Button btn_submit, btn_search, btn_cancel, innerPostInvitation,
			innerViewOldInvitation, innerExisitingInviation;
	private String data;
	CheckBox chk_box;
	int mYear, mMonth, mDay, mHour, mMinute;
	private UserDatabase db;
	private UserDatabase db_upid;
	private TextView txt_date_final, txt_date_initial;
	TextView edt_date_initial, edt_date_final;
	LatLongAndLscCellId longAndLscCellId;
	private String url;
	private AlertDialog dialog;
	private CustomDialogClass progressDialog1;
	CustomDialogClass dialogClass;
	private ImageView img;
	TextView header;
	private String upid;
	private UpdateTask updatetask;
	String lat;
	String lon;
	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID = 2;
	Context context;
	private ScrollView scroll;
	TextView txt_initial;
	TextView txt_final;
	private TextView txt_language_tag;
	Spinner spn_language;
	private DatePickerDialog fromDatePickerDialog;
	private DatePickerDialog toDatePickerDialog;
	SimpleDateFormat dateFormatter;
	ListView list_history;
	private RelativeLayout layout_existing, layout_history, layout_post_new;
	LinearLayout layout_no_record;
	private ListView lv;
	InvitationDatabase invitationDatabase;
	SharedPreferences sharedpreferences;
	/**
	 * isExistingButtonPressed makes onStart reload the current-invitation list when the screen
	 * becomes visible again; isFirstTimeLoaded is set true in onCreate and cleared by a checkbox
	 * click, after which onStart restores the checkbox and coordinate text from preferences.
	 */
	private volatile boolean isExistingButtonPressed, isFirstTimeLoaded;
	/**
	 * Holds every expired invitation loaded since the last search; it is created only when the
	 * search button is pressed, and each page is appended to it.
	 */
	private volatile ArrayList tmpEpiredinvitations;
	/**
	 * Tags stored in interestedIn so the load-more button knows which list to extend.
	 */
	private final String existing="existing",expired="expired";
	/**
	 * Last "Status" value parsed by invitationpost; it starts as "blank" and UpdateTask sets it to
	 * "" after a successful post.
	 */
	String status1="blank";
	/**
	 * One-based page index sent as PageNo; tab changes and searches reset it to 1 and the
	 * load-more button increments it.
	 */
	int pageNumber=1;
	Button btn_load_more;
	public static double lats = 0;
	public static double longs = 0;
	/**
	 * Static and null until one of the two list tabs has been pressed, since only those cases set
	 * it.
	 */
	static String interestedIn;
	/**
	 * Sent as the "via" parameter of a post; onCreate sets it to "ADMIN" or "USES".
	 */
	String UserStatus;
	/**
	 * Returns true when the package manager can resolve the given package name;
	 * NameNotFoundException is the only path to false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Hides the dialog opened by showProgressDialog by passing 0, and drops the reference so a
	 * second call does nothing.
	 */
	synchronized final void dismissProgressDialog() {

		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	/**
	 * Fetches a JSON array from the URL and, for each object, reads nine string fields, adds a
	 * three-field GetterSetter to the returned list and stores a full Contact row in
	 * invitationDatabase, so initExisting must have run first. A missing key makes getString throw
	 * JSONException and skips the remaining objects, but rows already stored stay in the database.
	 */
	final ArrayList downloadInvitations(String url) throws JSONException {

		ArrayList results = new ArrayList();
		JSONParsing parser = new JSONParsing();

		// 1. get JSON string from url
		String jsonStr = parser.getJSONStringFromUrl(url);

		// A null body leaves the result empty rather than null, so the caller does not show its
		// no-record layout in that case.
		if (jsonStr != null) {
			// 2. get JSON array
			JSONArray jsonArray = new JSONArray(jsonStr);

			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mainObject = jsonArray.getJSONObject(i);

					// Retrieve the values
					String content_id = mainObject.getString("ContentID");
					String content = mainObject.getString("Content");
					String venue = mainObject.getString("Venue");
					String date = mainObject.getString("Date");
					String time = mainObject.getString("Time");
					String appId = mainObject.getString("AppID");
					String lat = mainObject.getString("Lat");
					String longi = mainObject.getString("Long");
					String acceptedByMemers = mainObject.getString("Accepted");

					// Callers use only the size of this list; the rows on screen are read back
					// from invitationDatabase by call().
					results.add(new GetterSetter(content_id, content,
							acceptedByMemers));

					invitationDatabase.addContact(new Contact(content_id,appId, lat,
							longi, content, date, time, venue, "5",
							acceptedByMemers));
				}
			}
		}

		return results;
	}

	/**
	 * Must run before initExisting, which builds the database from the context assigned here.
	 */
	@SuppressLint("ResourceAsColor")
	private void init() {
		context = this;
		db_upid = new UserDatabase(this);
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		checkconnection = new ConnectionCheck(this);
		sharedpreferences = getSharedPreferences("com.elnovik.corporate.uses",
				Context.MODE_PRIVATE);
		Calendar c = Calendar.getInstance();
		layout_existing = (RelativeLayout) findViewById(R.id.layout_existing);
		layout_history = (RelativeLayout) findViewById(R.id.layout_history);
		innerPostInvitation = (Button) findViewById(R.id.innerPostInvitation);
		innerExisitingInviation = (Button) findViewById(R.id.innerExisitingInviation);
		innerViewOldInvitation = (Button) findViewById(R.id.innerViewOldInvitation);
		// set text for the buttons
		innerPostInvitation.setText(getResources().getString(
				R.string.str_post_new));
		innerExisitingInviation.setText(getResources().getString(
				R.string.str_existing_invitation));
		innerViewOldInvitation.setText(getResources().getString(
				R.string.str_invi_history));

		layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);

		// The date picker opened through onCreateDialog starts at these values; mHour and mMinute
		// are not set here and stay 0.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Created in code rather than taken from the layout so the same button can be attached as
		// a footer to either lv or list_history.
		btn_load_more = new Button(context);
		btn_load_more.setBackgroundResource(R.drawable.tab_round);
		btn_load_more.setText(getResources().getString(
				R.string.str_load_more_result));
		btn_load_more.setTextColor(getResources().getColor(R.color.white));
		// ListActivity supplies this list from the inflated layout; the current-invitation tab
		// fills it.
		lv = getListView();
	}

	private void initExisting() {
		invitationDatabase = new InvitationDatabase(context);
	}

	/**
	 * Both date fields start with today's date, so a search can run without opening a picker.
	 */
	private void initHistory() {
		list_history = (ListView) findViewById(R.id.list_history);
		txt_date_initial = (TextView) findViewById(R.id.txt_date_initial);
		txt_date_final = (TextView) findViewById(R.id.txt_date_final);
		edt_date_initial = (TextView) findViewById(R.id.edt_date_initial);
		edt_date_final = (TextView) findViewById(R.id.edt_date_final);
		edt_date_initial.setText(setCurrentDate());
		edt_date_final.setText(setCurrentDate());
		btn_search = (Button) findViewById(R.id.btn_search);

		// Zero-pads day and month, unlike updateDate, which writes them unpadded, so the history
		// fields and txt_initial can show the same day differently.
		dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

		setDateTimeField();
	}

	private void initPostNew() {

		layout_post_new = (RelativeLayout) findViewById(R.id.layout_post_new);
		txt_language_tag = (TextView) findViewById(R.id.txt_language_tag);
		spn_language = (Spinner) findViewById(R.id.spn_language);
		txt_content_tag = (TextView) findViewById(R.id.txt_content_tag);
		txt_initial_tag = (TextView) findViewById(R.id.txt_initial_tag);
		txt_final_tag = (TextView) findViewById(R.id.txt_final_tag);
		txt_venue_tag = (TextView) findViewById(R.id.txt_venue_tag);
		chk_box = (CheckBox) findViewById(R.id.chk_box);

		edt_content = (EditText) findViewById(R.id.edt_content);
		edt_venue = (EditText) findViewById(R.id.edt_venue);
		txt_lattitude = (TextView) findViewById(R.id.txt_lattitude);
		txt_longitude = (TextView) findViewById(R.id.txt_longitude);

		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		txt_final = (TextView) findViewById(R.id.txt_final);
		txt_initial = (TextView) findViewById(R.id.txt_initial);
	}

	/**
	 * Fetches the url field set by postNewInvitation and returns the "Status" of the last object
	 * in the array. It returns null when the fetch throws, the body is null or the array fails to
	 * parse. For an empty array "[]" the loop never runs and status1's previous value is returned,
	 * which is "blank" before the first success and "" afterwards; UpdateTask treats both as
	 * neither success nor failure.
	 */
	final String invitationpost() {
		String status = null;

		JSONParsing parser = new JSONParsing();

		try {
			data = parser.getJSONStringFromUrl(url);
			if (data != null) {
				JSONArray jsonArray;
				try {
					jsonArray = new JSONArray(data);

					if (jsonArray != null) {

						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject mainObject = jsonArray.getJSONObject(i);
							// Retrieve the values
							status1 = mainObject.getString("Status");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					return status;
				}
				// Reached only after a parse without exceptions, so status takes whatever status1
				// holds at this point.
				status=status1;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * Whitespace-only text counts as empty, since the text is trimmed before its length is
	 * checked.
	 */
	private boolean isEmpty(EditText etText) {
		if (etText.getText().toString().trim().length() > 0) {

			return false;

		} else {
			return true;
		}
	}
	
	/**
	 * Refreshes User_Id, then requires non-blank content and venue, a date and a time, in that
	 * order, showing a toast for the first check that fails. The request uses Mode=2 with an empty
	 * ContentID, and coordinates come from preferences, defaulting to "0" when no location has
	 * been saved. Online it runs UpdateTask; offline it passes the same fields to sendSms with
	 * mode 100.
	 */
	private void postNewInvitation() {

		GlobalValue.User_Id = GlobalValue.getID(this);

		if (!isEmpty(edt_content) && !isEmpty(edt_venue)) {
			if (txt_initial.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.str_select_date));
			} else if (txt_final.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.str_select_time));
			} else {

				String content = edt_content.getText().toString();
				String venue = edt_venue.getText().toString();
				String date = txt_initial.getText().toString();
				String time = txt_final.getText().toString();

				try {

					SharedPreferences sharedpreferences = getSharedPreferences(
							"com.elnovik.corporate.uses", Context.MODE_PRIVATE);

					url = "http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6"
							+ "&AppID=" + GlobalValue.AppId + "&UPID="
							+ GlobalValue.User_Id + "&Mode=2&class=I"
							+ "&ContentID=" + "&Lat="
							+ sharedpreferences.getString("latitude", "0")
							+ "&Long="
							+ sharedpreferences.getString("longitude", "0")
							+ "&Content="
							+ URLEncoder.encode(content, "UTF-8") + "&Venue="
							+ URLEncoder.encode(venue, "UTF-8") + "&Date1="
							+ URLEncoder.encode(date, "UTF-8") + "&Time="
							+ URLEncoder.encode(time, "UTF-8") + "&via="
							+ UserStatus;

					// URLEncoder turns spaces into "+", so only spaces in the unencoded parts,
					// such as the protocol data or UserStatus, are changed to %20 here.
					url = url.replaceAll(" ", "%20");

				} catch (Exception e) {
					e.printStackTrace();
				}
				// UpdateTask.doInBackground ignores the string it is given and reads the url field
				// instead, so that field must be set before execute.
				if (checkconnection.checkConnection()) {
					updatetask = new UpdateTask(Invitation.this);
					updatetask.execute(url);
				} else {
					try {
						sendSms(100, venue, date, time, content);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else {
			showToast(getResources().getString(R.string.str_enter_content_venue));
		}
	}

	// the invitation fields are joined with '~' for the SMS fallback
	final void sendSms(int mode, String strvenue, String strdate,
			String strtime, String strcontent) {
		// The coordinates come from the same preference file that postNewInvitation reads, so the
		// SMS and the web request carry the same values.
		SharedPreferences sharedpreferences = getSharedPreferences(
				"com.elnovik.corporate.uses", Context.MODE_PRIVATE);
		
		// The message is "6", two empty fields, then venue, converted date, time, latitude,
		// longitude, AppId, User_Id and content; a venue "Hall" becomes
		// "6~~~Hall~<date>~<time>~...".
		String sms_content = "6" + "~~~" + strvenue + "~" + ServerTime.getDate(strdate)
							 + "~" + strtime 
				 			+ "~" + sharedpreferences.getString("latitude", "0")
							+ "~" + sharedpreferences.getString("longitude", "0") 
				 			+ "~" + GlobalValue.AppId + "~" + GlobalValue.User_Id 
							+ "~" + strcontent;
		new AlertDialogBuilder().showAlertDialog(this, mode, sms_content);
		// The form is cleared after the message is handed to the dialog; UpdateTask reads these
		// fields before calling here, so the text is not lost.
		edt_content.setText("");
		edt_venue.setText("");
	}

	/**
	 * Uses the default locale and dd/MM/yyyy; it fills both history date fields and is the ToDate
	 * of the current-invitation request.
	 */
	private String setCurrentDate() {

		String date_today = new SimpleDateFormat("dd/MM/yyyy")
				.format(new Date());
		return date_today;
	}

	private String setCurrentTime() {

		final Calendar c = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String strTime = sdf.format(c.getTime());

		strTime = sdf.format(c.getTime()).trim();
		return strTime;
	}

	/**
	 * Both pickers open at today's date, and each callback writes its chosen day through
	 * dateFormatter into the matching history field. Calendar.set takes the picker's zero-based
	 * month unchanged.
	 */
	private void setDateTimeField() {
		Calendar newCalendar = Calendar.getInstance();
		fromDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						edt_date_initial.setText(dateFormatter.format(newDate
								.getTime()));
					}

				}, newCalendar.get(Calendar.YEAR), newCalendar
						.get(Calendar.MONTH), newCalendar
						.get(Calendar.DAY_OF_MONTH));

		toDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						edt_date_final.setText(dateFormatter.format(newDate
								.getTime()));
					}
				}, newCalendar.get(Calendar.YEAR), newCalendar
						.get(Calendar.MONTH), newCalendar
						.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Offers edit or delete for the tapped row. Edit passes the bundle built in call() under
	 * "editingParameters". Delete reads the id that call() saved as "unique" in the "com.invite"
	 * preferences and runs InvitationRemover in the background. On "Success" it empties
	 * invitationDatabase and reloads page 1.
	 */
	final void showAlertDialog(final Bundle bundle) {

		String[] mList = { getResources().getString(R.string.str_edit),
				getResources().getString(R.string.str_delete) };

		final ArrayAdapter<String> adb = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, mList);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_select_one));
		builder.setAdapter(adb, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				String sel_option = adb.getItem(which);
				if (sel_option
						.equals(getResources().getString(R.string.str_edit))) {
					Intent i = new Intent(context,
							User_EditDeleteInvitation_Edit.class);
					i.putExtra("editingParameters", bundle);
					startActivity(i);
				}
				if (sel_option.equals(getResources().getString(
						R.string.str_delete))) {
					getSharedPreferences("com.invite", Context.MODE_PRIVATE);
					
					if (checkconnection.checkConnection()){

						// A null here means no row has been tapped since the preference file was
						// last written.
						final String uniqueId = getSharedPreferences(
								"com.invite", Context.MODE_PRIVATE).getString(
								"unique", null);

						new AsyncTask<Void, Void, String>() {

							@Override
							protected String doInBackground(Void... params) {
								String status = "";
								try {
									status = new InvitationRemover(uniqueId,longAndLscCellId)
											.delete();
								} catch (JSONException e) {
									e.printStackTrace();
								}
								return status;
							}

							@Override
							protected void onPostExecute(String status) {
								try {

									// An empty status, which is also what a JSONException leaves,
									// shows the retry toast; a non-empty status other than
									// "Success" shows nothing.
									if (!status.equals("")) {

										if (status
												.equalsIgnoreCase("Success")) {
											showToast(getResources()
													.getString(
															R.string.str_invitation_deleted));
											invitationDatabase.recreate();
											viewExistingInvitation(1);
										}

									} else {

										showToast(getResources().getString(
												R.string.str_try_again));
									}

									// After a successful delete, viewExistingInvitation has
									// already opened its own progress dialog by this point,
									// because execute runs onPreExecute before returning, so this
									// call closes that dialog.
									dismissProgressDialog();

								} catch (Exception e) {
									e.printStackTrace();
								}
								// Hide progress dialog
								dialogClass.show(0);
							}

							@Override
							protected void onPreExecute() {
								// show progress dialog
								dialogClass = new CustomDialogClass(context);
								dialogClass.show(1);
							}

						}.execute();

					} else {
						showToast(getResources().getString(
								R.string.str_cheack_connection));
					}

				}
			}
		});
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Replaces progressDialog1, so if two loads overlap, only the later dialog can be closed
	 * through dismissProgressDialog.
	 */
	synchronized final void showProgressDialog() {
		progressDialog1 = new CustomDialogClass(context);
		progressDialog1.show(1);
	}

	final void showToast(String message) {
		// Displays a toast
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	// update the date in the TextView
	final void updateDate() {
		// Calendar months start at 0, hence the +1; no padding is added, so day 5 of month index 2
		// gives "5/3/" followed by the year.
		txt_initial.setText(new StringBuilder().append(mDay).append('/')
				.append(mMonth + 1).append('/').append(mYear));
	}

	// set the time in the TextView
	final void updateTime() {

		// Converts the picker's 0-23 hour to 12-hour text without changing mHour: 13 gives
		// "1:.. PM", 0 gives "12:.. AM", 12 gives "12:.. PM", 9 gives "9:.. AM".
		String amPm = "";
		int tempHour = mHour;
		if (mHour > 12) {
			amPm = "PM";
			tempHour = mHour - 12;
		} else if (mHour == 0) {
			amPm = "AM";
			tempHour = mHour + 12;

		} else if (mHour == 12) {
			amPm = "PM";
		} else {
			amPm = "AM";
		}

		String strMinutes;
		// Pads single-digit minutes, so 7 becomes "07" and 13:07 shows as "1:07 PM".
		if (mMinute < 10) {
			strMinutes = "0" + mMinute;
		} else {
			strMinutes = String.valueOf(mMinute);
		}

		String pickedTime = tempHour + ":" + strMinutes + " " + amPm;
		txt_final.setText(pickedTime);
	}

	/**
	 * Requests page pageIndex of the current invitations (Mode 9), from a fixed start date up to
	 * today. downloadInvitations stores each page in invitationDatabase, and call() redraws the
	 * list from every row stored since the last recreate, so pages add up. A null result only
	 * happens when downloadInvitations threw, and that case shows the no-record layout.
	 */
	final void viewExistingInvitation(int pageIndex) {
		
		if (checkconnection.checkConnection()) {
			final String url;
			try {

				url = "http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6" + "&AppID="
						+ GlobalValue.AppId + "&UPID="
						+ GlobalValue.User_Id + "&Mode=" + "9"
						+ "&class=I" + "&FrmDate="
						+ URLEncoder.encode("1/1/2012", "UTF-8") + "&ToDate="
						+ URLEncoder.encode(setCurrentDate(), "UTF-8")+"&PageNo="+pageIndex;
				new AsyncTask<Void, Void, ArrayList>() {
					ArrayList invitations;

					@Override
					protected ArrayList doInBackground(Void... params) {

						try {
							invitations = downloadInvitations(url);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return invitations;
					}

					@Override
					protected void onPostExecute(ArrayList result) {

						if (result != null) {
							call();
							// Pages hold at most 20 rows. call() adds the footer when the stored
							// total reaches 20, and this removes it when the latest page is short:
							// page 1 with 20 rows keeps it, then page 2 with 5 rows gives a total
							// of 25, which re-adds it, and the short page removes it again.
							if (result.size() < 20) {
								lv.removeFooterView(btn_load_more);
								btn_load_more.setVisibility(View.GONE);
							}
						} else {
							layout_no_record.setVisibility(View.VISIBLE);
						}
						dismissProgressDialog();
					}

					@Override
					protected void onPreExecute() {
						showProgressDialog();
					}

				}.execute();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				showToast(getResources().getString(R.string.str_go_back));
			}
		} else {
			showToast(getResources().getString(R.string.str_cheack_connection));
		}
		
		
		
	}

	/**
	 * Requests page pageIndex of expired invitations (Mode 10) for the user's date range through
	 * ExpiredInvitationsDownloader. Each page is appended to tmpEpiredinvitations, and a new
	 * adapter over the whole accumulated list replaces the old one.
	 */
	final void viewExpiredInvitation(int pageIndex,String dateInitial,String dateFinal) {
		if (checkconnection.checkConnection()) {
			final String url;
			try {

				url = "http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6" + "&AppID="
						+ GlobalValue.AppId + "&UPID="
						+ GlobalValue.User_Id + "&Mode=" + "10"
						+ "&class=I" + "&FrmDate="
						+ URLEncoder.encode(dateInitial, "UTF-8") + "&ToDate="
						+ URLEncoder.encode(dateFinal, "UTF-8") + "&PageNo=" + pageIndex;
				new AsyncTask<Void, Void, ArrayList>() {
					ArrayList downloadedInvitations;

					@Override
					protected ArrayList doInBackground(Void... params) {

						try {
							Log.e("inside", "do in back ground");
							downloadedInvitations = new ExpiredInvitationsDownloader(
									url).download();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return downloadedInvitations;
					}

					@Override
					protected void onPostExecute(
							ArrayList downloadedInvitations) {

						Log.e("expired invitations", ""+downloadedInvitations);
						if (downloadedInvitations != null) {
							list_history.setVisibility(View.VISIBLE);
							Log.e("inside", "result is not null");
							tmpEpiredinvitations.addAll(downloadedInvitations);
							ExpiredInvitationsAdapter expiredInvitationsAdapter = new ExpiredInvitationsAdapter(
									context, R.layout.expired_invitations_item,
									tmpEpiredinvitations);
							// The adapter is replaced with all pages loaded so far, and the row that
							// was first visible before stays at the top.
							int tmpVisibleItem=list_history.getFirstVisiblePosition();
							list_history.setAdapter(expiredInvitationsAdapter);
							list_history.setSelectionFromTop(tmpVisibleItem, 0);
							// A full page of 20 keeps the load-more button visible; any shorter
							// page removes the footer because no further page is expected.
							if(downloadedInvitations.size() >= 20)
							{
								btn_load_more.setVisibility(View.VISIBLE);
							}
							else
							{
								list_history.removeFooterView(btn_load_more);
								btn_load_more.setVisibility(View.GONE);
							}
						} else if (pageNumber == 1) {
							Log.e("no","record");
							list_history.setVisibility(View.GONE);
							layout_no_record.setVisibility(View.VISIBLE);
						}
						dismissProgressDialog();
					}

					@Override
					protected void onPreExecute() {
						Log.e("inside","pre execute");
						showProgressDialog();
					}

				}.execute();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				showToast(getResources().getString(R.string.str_go_back));
			}
		} else {
			showToast(getResources().getString(R.string.str_cheack_connection));
		}
	}

	/**
	 * Reads every stored row as a HashMap and binds content_id and content to the two row views
	 * through Alternate. A click skips rows showing "No Record", saves the id and content in
	 * "com.invite" for the delete path in showAlertDialog, copies seven fields of the tapped row
	 * into a Bundle and opens the edit/delete menu.
	 */
	public void call() {
		final ArrayList list = invitationDatabase.getAll();

		if (list != null) {

			Alternate mla = new Alternate(context, list,
					R.layout.inv_single_item_new, new String[] { "content_id",
							"content" }, new int[] { R.id.tv_content_id,
							R.id.txt_content_tag });

			setListAdapter(mla);
			if(list.size() >= 20)
			{
				lv.removeFooterView(btn_load_more);
				// The footer is removed before it is added so that repeated calls, one per loaded
				// page, never attach it twice.
				lv.addFooterView(btn_load_more);
				btn_load_more.setVisibility(View.VISIBLE);
			}
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// get the click ContentID
					String content_id = "";
					String str = "";
					TextView tmpTvID = (TextView) view
							.findViewById(R.id.tv_content_id);
					content_id = tmpTvID.getText().toString();
					TextView tmpTvContent = (TextView) view
							.findViewById(R.id.txt_content_tag);
					str = tmpTvContent.getText().toString();
					if (!str.trim().equalsIgnoreCase("No Record")
							&& !content_id.trim().equalsIgnoreCase("No Record")) {
						SharedPreferences sharedPreferences = getSharedPreferences(
								"com.invite", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("unique", content_id);
						editor.putString("content", str);
						editor.commit();

						Bundle bundle = new Bundle();
						// The footer is added after the rows, so a row's position is also its
						// index in list.
						HashMap hashMap = (HashMap) list.get(position);
						for (int i = 0; i < hashMap.size(); i++) {
							bundle.putString("id",
									(String) hashMap.get("content_id"));
							bundle.putString("content",
									(String) hashMap.get("content"));
							bundle.putString("venue",
									(String) hashMap.get("venue"));
							bundle.putString("lat",
									(String) hashMap.get("lat"));
							bundle.putString("long",
									(String) hashMap.get("long"));
							bundle.putString("date",
									(String) hashMap.get("date"));
							bundle.putString("time",
									(String) hashMap.get("time"));
						}
						showAlertDialog(bundle);

					}
				}
			});

		}
	}

	/**
	 * Any value other than "English" becomes the default Locale and updates the resources
	 * configuration; "English" leaves the current locale unchanged.
	 */
	public void changeLang(String lang) {

		if (!lang.equalsIgnoreCase("English")) {
			Locale myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the whole "locationdata" preference file after the normal back handling.
		getSharedPreferences("locationdata", Context.MODE_PRIVATE).edit()
				.clear().commit();

	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
			case R.id.btn_search:
				// A new search starts over: page 1, an empty accumulation list and an empty
				// database.
				pageNumber = 1;
				tmpEpiredinvitations = new ArrayList();
				list_history.setVisibility(View.VISIBLE);
				layout_no_record.setVisibility(View.GONE);
				invitationDatabase.recreate();
				String dateInitial = edt_date_initial.getText().toString();
				String dateFinal = edt_date_final.getText().toString();
				// Both dates are required; the footer is removed, the old adapter dropped and the
				// footer re-attached before the first page is requested.
				if (!(dateInitial.equals("")) && !(dateFinal.equals(""))) {

					list_history.removeFooterView(btn_load_more);
					btn_load_more.setVisibility(View.GONE);
					list_history.setAdapter(null);
					list_history.addFooterView(btn_load_more);
					viewExpiredInvitation(pageNumber,dateInitial,dateFinal);
				} else {
					showToast(getResources().getString(R.string.str_select_from_to_date));
				}
				break;
			case R.id.edt_date_initial:
				fromDatePickerDialog.show();
				break;
			case R.id.edt_date_final:
				toDatePickerDialog.show();
				break;
			case R.id.innerPostInvitation:
				isExistingButtonPressed=false;
				pageNumber=1;
				lv.setAdapter(null);
				layout_no_record.setVisibility(View.GONE);
				innerPostInvitation.setBackgroundResource(R.drawable.tab_round_pressed);
				innerPostInvitation.setTextColor(Color.parseColor("#08088A"));
				innerExisitingInviation.setBackgroundResource(R.drawable.tab_round);
				innerExisitingInviation.setTextColor(Color.parseColor("#ffffff"));
				innerViewOldInvitation.setBackgroundResource(R.drawable.tab_round);
				innerViewOldInvitation.setTextColor(Color.parseColor("#ffffff"));
				
				layout_post_new.setVisibility(View.VISIBLE);
				layout_existing.setVisibility(View.GONE);
				layout_history.setVisibility(View.GONE);

				break;
			case R.id.innerExisitingInviation:
				// Emptying the database here means call() shows only pages fetched after this tab
				// was chosen.
				isExistingButtonPressed=true;
				interestedIn=existing;
				btn_load_more.setVisibility(View.GONE);
				pageNumber=1;
				invitationDatabase.recreate();
				lv.setAdapter(null);
				layout_no_record.setVisibility(View.GONE);
				innerPostInvitation.setBackgroundResource(R.drawable.tab_round);
				innerPostInvitation.setTextColor(Color.parseColor("#ffffff"));
				innerExisitingInviation.setBackgroundResource(R.drawable.tab_round_pressed);
				innerExisitingInviation.setTextColor(Color.parseColor("#08088A"));
				innerViewOldInvitation.setBackgroundResource(R.drawable.tab_round);
				innerViewOldInvitation.setTextColor(Color.parseColor("#ffffff"));
				
				layout_post_new.setVisibility(View.GONE);
				layout_existing.setVisibility(View.VISIBLE);
				layout_history.setVisibility(View.GONE);
				viewExistingInvitation(pageNumber);
				break;

			case R.id.innerViewOldInvitation:
				// Unlike the current-invitation tab, nothing is requested here until the search
				// button is pressed.
				isExistingButtonPressed=false;
				interestedIn=expired;
				btn_load_more.setVisibility(View.GONE);
				pageNumber=1;
				list_history.setAdapter(null);
				lv.setAdapter(null);
				layout_no_record.setVisibility(View.GONE);
				
				innerPostInvitation.setBackgroundResource(R.drawable.tab_round);
				innerPostInvitation.setTextColor(Color.parseColor("#ffffff"));
				innerExisitingInviation.setBackgroundResource(R.drawable.tab_round);
				innerExisitingInviation.setTextColor(Color.parseColor("#ffffff"));
				innerViewOldInvitation.setBackgroundResource(R.drawable.tab_round_pressed);
				innerViewOldInvitation.setTextColor(Color.parseColor("#08088A"));
				
				layout_post_new.setVisibility(View.GONE);
				layout_existing.setVisibility(View.GONE);
				layout_history.setVisibility(View.VISIBLE);
				
				break;

			case R.id.chk_box:
				
				// Clearing this flag makes onStart copy the saved "check" state and coordinates
				// back into the form when the user returns from the map screen.
				isFirstTimeLoaded = false;

				// The map screen opens only when the Google Play services package is installed and
				// the box has just been checked.
				if (appInstalledOrNot("com.google.android.gms")) {
					
					if (chk_box.isChecked()) {
						startActivity(new Intent(context,User_PostInvitation_Map.class));
						
					}
				} else {
					
					if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
					{
						showToast(getResources().getString(R.string.str_app_not_installed));
					}
					else
					{
						showToast(getResources().getString(R.string.str_app_not_installed));
					}
				}
				break;
			case R.id.btn_submit:
				innerPostInvitation.setTextColor(Color.parseColor("#08088A"));
				layout_no_record.setVisibility(View.GONE);
				// Repeats the date and time checks that postNewInvitation also makes, so a missing
				// field shows its toast before any request is built.
				if (!txt_initial.getText().toString().trim().equals("")) {
					if (!txt_final.getText().toString().trim().equals(""))
						postNewInvitation();
					else {
						showToast(getResources().getString(R.string.str_select_time));
					}

				} else {
					showToast(getResources().getString(R.string.str_select_date));
				}
				break;
			case R.id.btn_cancel:
				finish();
				Intent intent = new Intent(context, Uses.class);
				startActivity(intent);
				break;
			case R.id.txt_initial_tag:
				// showDialog keeps the dialog built the first time for each id, so later openings
				// reuse it instead of calling onCreateDialog again.
				showDialog(DATE_DIALOG_ID);
				break;
			case R.id.txt_final_tag:
				showDialog(TIME_DIALOG_ID);
				break;
			case R.id.txt_initial:

				showDialog(DATE_DIALOG_ID);

				break;
			case R.id.txt_final:
				showDialog(TIME_DIALOG_ID);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView is called.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_invitaion);
		isFirstTimeLoaded=true;
		img = (ImageView) findViewById(R.id.img);
		// The header image is loaded from external storage only when the file exists there;
		// otherwise the layout's own background stays.
		String iconPath = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images/invitationfinal.jpg";
		File imgFile = new File(iconPath);
		if (imgFile.exists()) {
			BitmapDrawable icon = new BitmapDrawable(getResources(), iconPath);
			img.setBackgroundDrawable(icon);
		}
		header = (TextView) findViewById(R.id.headerTopText);
		header.setText(R.string.str_invitations);

		// A stored status of "1" marks an admin and any other value a regular user; the result is
		// sent with each post.
		if(GlobalValue.userStatusRecord(this).equalsIgnoreCase("1"))
		{
			UserStatus = "ADMIN";
		}
		else
		{
			UserStatus = "USES";
			
		}
		init();
		initPostNew();
		initExisting();
		initHistory();
		layout_no_record.setVisibility(View.GONE);
		innerPostInvitation.setBackgroundResource(R.drawable.tab_round_pressed);
		innerPostInvitation.setTextColor(Color.parseColor("#08088A"));
		innerExisitingInviation.setBackgroundResource(R.drawable.tab_round);
		innerExisitingInviation.setTextColor(Color.parseColor("#ffffff"));
		innerViewOldInvitation.setBackgroundResource(R.drawable.tab_round);
		innerViewOldInvitation.setTextColor(Color.parseColor("#ffffff"));
		
		layout_post_new.setVisibility(View.VISIBLE);
		layout_existing.setVisibility(View.GONE);
		layout_history.setVisibility(View.GONE);
		
		// These copies are not used to build the request URL; postNewInvitation reads the
		// preferences directly.
		lat = sharedpreferences.getString("latitude", "0");
		lon = sharedpreferences.getString("longitude", "0");
		
		// mHour and mMinute are still 0 here, so updateTime shows "12:00 AM" until a time is
		// picked, while the date shows today.
		updateDate();
		updateTime();

		ArrayList<String> addItems = new ArrayList<String>();
		addItems.add("English");
		addItems.add("Other");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, addItems);
		spn_language.setAdapter(adapter);

		spn_language
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						parent.getItemAtPosition(position);
						// Only "Other" opens OpenPageFor, with RequestType "7"; the first
						// "English" selection made when the adapter is set does nothing.
						if (spn_language.getSelectedItem().toString()
								.equalsIgnoreCase("Other")) {

							Intent openPageFor = new Intent(context,
									OpenPageFor.class);
							openPageFor.putExtra("RequestType", "7");
							startActivity(openPageFor);

						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		txt_initial.setOnClickListener(this);
		txt_final.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		edt_date_initial.setOnClickListener(this);
		edt_date_final.setOnClickListener(this);
		innerPostInvitation.setOnClickListener(this);
		innerExisitingInviation.setOnClickListener(this);
		innerViewOldInvitation.setOnClickListener(this);
		chk_box.setOnClickListener(this);
		txt_initial_tag.setOnClickListener(this);
		txt_final_tag.setOnClickListener(this);
		btn_load_more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Moves to the next page and extends whichever list interestedIn names; the
				// expired list reuses the dates currently in the two history fields.
				pageNumber = pageNumber+1;
				if(interestedIn.equalsIgnoreCase(existing))
					viewExistingInvitation(pageNumber);
				else
				{
					String dateInitial = edt_date_initial.getEditableText().toString().trim();
					Log.e("dateInitial", "dateInitial"+dateInitial);
					String dateFinal = edt_date_final.getText().toString().trim();
					Log.e("dateFinal", "dateFinal"+dateFinal);
					try
					{
						if (!(dateInitial.equals("")) && !(dateFinal.equals(""))) {

							viewExpiredInvitation(pageNumber,dateInitial,dateFinal);
						} else {
							showToast(getResources().getString(R.string.str_select_from_to_date));
						}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog mDialog = null;
		switch (id) {
		
		case DATE_DIALOG_ID:
			// Opens at the stored date, which is today until the user picks another one.
			mDialog = new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
			break;
			
		case TIME_DIALOG_ID:
			
			// The final false asks for a 12-hour picker, matching the AM/PM text built by
			// updateTime.
			return new TimePickerDialog(this, timeListener, mHour, mMinute,false);
			
		}
		return mDialog;
	}

	// Creating a Date listener
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Stores the picked date so updateDate can write it into txt_initial.
			mYear = year;
			mMonth = month;
			mDay = day;
			updateDate();
		}
	};

	// Creating a Time listener
	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hour, int minute) {
			// The picker reports hours from 0 to 23, and updateTime converts them to the 12-hour
			// form.
			mHour = hour;
			mMinute = minute;
			updateTime();
		}
	};
	
	/**
	 * Runs whenever the screen becomes visible, including after the edit and map screens close. If
	 * the current-invitation tab was last selected, it empties the database and reloads page 1.
	 * After a checkbox click, it ticks the box only when "check" is "true", treats the default "1"
	 * as unchecked, and shows the stored coordinates in either case.
	 */
	@Override
	protected void onStart() {
		
		Log.e("fist time loaded", ""+isFirstTimeLoaded);
		super.onStart();
		
		if(isExistingButtonPressed)
		{
			invitationDatabase.recreate();
			viewExistingInvitation(1);
		}
		if(!isFirstTimeLoaded)
		{
			SharedPreferences sharedpreferences = getSharedPreferences("com.elnovik.corporate.uses", Context.MODE_PRIVATE);
			if((sharedpreferences.getString("check", "1")).trim().equalsIgnoreCase("true")){
				chk_box.setChecked(true);
				txt_lattitude.setText(getResources().getString(R.string.str_lattitude)+" :"+sharedpreferences.getString("latitude", "0"));
				txt_longitude.setText(getResources().getString(R.string.str_longitude) +":"+sharedpreferences.getString("longitude", "0"));
			}
			else{
				chk_box.setChecked(false);
				txt_lattitude.setText(getResources().getString(R.string.str_lattitude)+" :"+sharedpreferences.getString("latitude", "0"));
				txt_longitude.setText(getResources().getString(R.string.str_longitude) +":"+sharedpreferences.getString("longitude", "0"));
			}
		}
	}
}
