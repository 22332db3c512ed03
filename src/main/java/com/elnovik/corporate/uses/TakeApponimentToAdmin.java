/*
 * Lets the user request an appointment or browse earlier appointments, on two tabs that share one
 * screen. The request tab builds a GET request from the venue text, date and time slot. A
 * single-thread executor sends it, and the reply's Status decides between a confirmation toast and
 * the sendSms fallback. The list tab fetches pages of rows with Volley, adds them to
 * AppoimentList, rebuilds the adapter each time, and asks for the next page when the user scrolls
 * to the bottom. The shared field flag controls which field a picked date goes to, and
 * progressDialog1 is shared by both network flows.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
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
import com.elnovik.coporate.otherLanguage.OpenPageFor;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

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

public class TakeApponimentToAdmin extends Activity {
	Spinner language;
	ListView ViewAppList;
	/**
	 * result is written on the executor thread in ResponceUrl and read in the runOnUiThread
	 * callback that follows.
	 */
	String result, Id;
	TextView takeappheader, Language, Content, date, time, Edt_Date1, venue,
			fromdate, todate, inviteHeader;
	Button Btn_Submit1, TakeApp, ViewAppoiment, listSrch;
	EditText Edt_Other, Edt_Time1, Edt_Venue1;
	LinearLayout layoutTakeAppoiment, NoRecord, layoutViewAppoiment,
			linear_listappoiment;
	Spinner spin_venue, spin_time;
	ImageView haeder_appoiment;
	/**
	 * AppoimentList keeps rows from every page loaded since the last search, and only the search
	 * button clears it. CommNumber is replaced for each row, so it holds only the last row's
	 * number.
	 */
	List AppoimentList, CommNumber;
	String UserStatus;
	/**
	 * flag is "1" or "2" while a range date field is being picked, and "AsPerAsYourCon" or "Other"
	 * for the venue mode that the submit button checks.
	 */
	String Text, selectedHour1, selectedMinute1, flag;
	int mYear1, mMonth1, mDay1;
	Calendar cal;

	static final int DATE_DIALOG_ID = 1;
	/**
	 * This constant has the same value as DATE_DIALOG_ID, so the one DatePickerDialog case in
	 * onCreateDialog serves the appointment date and both range fields.
	 */
	static final int DATE_DIALOG_ID1 = 1;
	static final int TIME_DIALOG_ID1 = 2;
	int hour, min;
	CustomAdapterForInviteToAdmin adapter = null;
	int current_page = 1;
	/**
	 * pageNo becomes the PageNo query parameter. j counts every row received since the last
	 * search, including a "No Record" row, and drives the load-more check.
	 */
	int pageNo, j;
	Dialog dialog;
	/**
	 * isScrollable is true only while the received row count is a multiple of 20, which is taken
	 * to mean that a full page came back and more may follow.
	 */
	boolean isScrollable = false;
	CustomDialogClass progressDialog1;
	LatLongAndLscCellId longAndLscCellId = null;
	boolean load1;

	// Click Event for ViewAppoimentTake
	View.OnClickListener AppoimentTakePanel = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Detaching the adapter empties the visible list, but AppoimentList keeps its rows
			// until the next search.
			ViewAppList.setAdapter(null);
			layoutTakeAppoiment.setVisibility(View.VISIBLE);
			NoRecord.setVisibility(View.GONE);
			layoutViewAppoiment.setVisibility(View.GONE);
			TakeApp.setBackgroundResource(R.drawable.activetab_over);
			ViewAppoiment.setBackgroundResource(R.drawable.not_activetab_over);
			TakeApp.setTextColor(Color.parseColor("#08088A"));
			ViewAppoiment.setTextColor(Color.parseColor("#FFFFFF"));

		}
	};

	// Click Event for ViewAppoimentList
	View.OnClickListener ViewAppoimentList = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Opening the list tab only resets the page number; nothing is fetched until the
			// search button is pressed.
			pageNo = 1;
			layoutTakeAppoiment.setVisibility(View.GONE);
			NoRecord.setVisibility(View.GONE);
			layoutViewAppoiment.setVisibility(View.VISIBLE);
			TakeApp.setBackgroundResource(R.drawable.not_activetab_over);
			ViewAppoiment.setBackgroundResource(R.drawable.activetab_over);
			TakeApp.setTextColor(Color.parseColor("#ffffff"));
			ViewAppoiment.setTextColor(Color.parseColor("#08088A"));

		}
	};

	// click Event For Submit Button
	View.OnClickListener BtnSubmitPressed1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Text = Edt_Other.getText().toString();
			// In convenience mode Text already holds the spinner label, so no typed text is
			// needed; in Other mode an empty description is rejected with a toast.
			if (flag.equalsIgnoreCase("AsPerAsYourCon")) {
				Url();
			} else if (Text.length() > 0) {
				Url();
			} else {
				Toast.makeText(TakeApponimentToAdmin.this,
						getResources().getString(R.string.desfilled),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	// click event for Datetaken Button
	View.OnClickListener DateTakenPressed1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// flag is recomputed from the venue spinner because the range date fields overwrite it
			// with "1" or "2". Without this, a date picked here would land in a range field.
			flag = spin_venue.getSelectedItem().toString()
					.equalsIgnoreCase("As Per your Convenience") ? "AsPerAsYourCon" : "Other";
			updateDate();
			showDialog(DATE_DIALOG_ID1);
		}
	};

	// Event For DateButton
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear1 = year;
			mMonth1 = monthOfYear;
			mDay1 = dayOfMonth;

			// flag sends the picked date to fromdate ("1"), todate ("2") or, for any other value,
			// the appointment date field.
			if (flag.equalsIgnoreCase("1")) {
				fromdate.setText(new StringBuilder().append(mDay1).append('/')
						.append((mMonth1 + 1)).append('/').append(mYear1));
			} else if (flag.equalsIgnoreCase("2")) {
				todate.setText(new StringBuilder().append(mDay1).append('/')
						.append((mMonth1 + 1)).append('/').append(mYear1));
			} else {
				// monthOfYear is zero-based, so the date fields add 1: day 5 and monthOfYear 2
				// become "5/3/" plus the year, with no zero padding.
				updateDate();
			}

		}
	};

	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// State 0 is the idle state. A page is requested only after scrolling stops with the
			// last row showing: with j at 20, the last visible index must reach 19.
			if (scrollState == 0) {
				if (view.getLastVisiblePosition() >= j - 1 && isScrollable) {

					if (ConnectionCheck
							.isNetworkAvailable(TakeApponimentToAdmin.this)) {
						pageNo++;
						// load1 marks the coming getList response as the result of a
						// scroll-triggered load; getList resets it.
						load1 = true;
						getList1(pageNo);
					} else {
						Toast.makeText(TakeApponimentToAdmin.this,
								getResources().getString(R.string.int_dis),
								Toast.LENGTH_SHORT).show();
					}
				}
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	// title initialising
	private void updateTexts() {
		takeappheader.setText(R.string.takeappoiment);
		Language.setText(R.string.language_);
		Content.setText(R.string.description);
		date.setText(R.string.date);
		time.setText(R.string.time);
		venue.setText(R.string.venue_);
		Btn_Submit1.setText(R.string.submit);
		ViewAppoiment.setText(R.string.viewiappoiment);
		TakeApp.setText(R.string.takeiappoiment);
	}

	/**
	 * Each call runs on a new single-thread executor, and shutdown lets the submitted task finish
	 * before the thread ends. A null body, a parse error, or any Status other than "Success"
	 * (including an empty array, which leaves result null) all lead to hidePDialog and
	 * sendSms(200).
	 */
	private void ResponceUrl(final String url) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {

				try {
					result = null;
					JSONParsing jsonParsing = new JSONParsing();

					String json = jsonParsing.getJSONStringFromUrl(url);
					if (json != null) {

						try {

							JSONArray jsonArray = new JSONArray(json);

							if (jsonArray != null) {
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObject = jsonArray
											.getJSONObject(i);
									// Each element overwrites result, so only the Status of the
									// last element counts.
									result = jsonObject.getString("Status");

								}
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										if ("Success".equalsIgnoreCase(result)) {

											hidePDialog();
											Edt_Other.setText("");
											Toast.makeText(
													TakeApponimentToAdmin.this,
													getResources()
															.getString(
																	R.string.appoimentrequestsend),
													Toast.LENGTH_SHORT).show();

										} else {
											hidePDialog();
											sendSms(200);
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
									sendSms(200);
								}
							});
						}
					} else {
						// Throwing here sends an empty response through the outer catch, so it
						// gets the same fallback as a parse failure.
						throw new JSONException("No response");
					}
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							hidePDialog();
							sendSms(200);
						}
					});
				}
			}
		});
		executor.shutdown();

	}

	/**
	 * Setting the field to null after show(0) makes later calls do nothing, so the success path,
	 * error paths and onDestroy can all call this safely.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	// SendDATA for SMS
	final void sendSms(int responce) {
		// The payload starts with "262", then lists the description, the date as converted by
		// ServerTime.getDate, the time slot, AppId and User_Id, separated by "~". Consecutive
		// tildes leave empty fields. The responce code is 100 when offline and 200 when the server
		// call fails.
		String s1 = "262~~~" + Text + "~"
				+ ServerTime.getDate(Edt_Date1.getText().toString()) + "~"
				+ spin_time.getSelectedItem().toString() + "~~~"
				+ GlobalValue.AppId + "~" + GlobalValue.User_Id + "~";
		new AlertDialogBuilder().showAlertDialog(TakeApponimentToAdmin.this,
				responce, s1);
	}

	final void updateDate() {

		Edt_Date1.setText(new StringBuilder().append(mDay1).append('/')
				.append((mMonth1 + 1)).append('/').append(mYear1));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This releases a progress dialog that is still open if the activity is destroyed while a
		// request is pending.
		hidePDialog();
	}

	//Url For InsertAppoiment 
	public void Url() {
		String Url = null;
		if (ConnectionCheck.isNetworkAvailable(TakeApponimentToAdmin.this)) {
			try {
				progressDialog1 = new CustomDialogClass(
						TakeApponimentToAdmin.this);
				progressDialog1.show(1);
				// Mode=1 submits a new appointment here, while the list requests use Mode=4. Only
				// Text is URL-encoded; the date and time slot are added as they are, and via
				// carries ADMIN or USES from onCreate.
				Url = "http://service.example/Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=26&AppID=" + GlobalValue.AppId
						+ "&UPID=" + GlobalValue.User_Id
						+ "&Mode=1&Class=A&Venue="
						+ URLEncoder.encode(Text, "utf-8")
						+ "&Date1="
						+ Edt_Date1.getText().toString()
						+ "&Time="
						+ spin_time.getSelectedItem().toString()
						+ "&Source=App" + "&ContentType=1&via=" + UserStatus;
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this catch is not
				// expected to run.
				e.printStackTrace();
			}
			ResponceUrl(Url);
		} else {
			sendSms(100);
		}
	}

	public void changeLang(String lang) {
		// Choosing English leaves the locale as it is. Any other name becomes the default locale
		// and the resource configuration, and updateTexts then reloads the labels under the new
		// locale.
		if (!lang.equalsIgnoreCase("English")) {
			Locale myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			updateTexts();
		}
	}

	//getList for AppoimentDetails
	public void getList(String url) {

		// The progress dialog is opened here and closed by hidePDialog in both the success and the
		// error listener.
		progressDialog1 = new CustomDialogClass(TakeApponimentToAdmin.this);
		progressDialog1.show(1);
		JsonArrayRequest movieReq = new JsonArrayRequest(url,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {

						hidePDialog();
						current_page++;
						// Parsing json
						for (int i = 0; i < response.length(); i++) {
							try {
								// j is increased before the row is parsed, so a row whose fields
								// fail to parse still counts toward the multiple-of-20 check.
								j++;
								CommNumber = new ArrayList();
								JSONObject object = response.getJSONObject(i);
								Id = object.getString("Id");

								String ContentType = object.getString("ContentType");
								String DateTime = object.getString("DateTime");
								String url = object.getString("Url");
								String content = object.getString("Content");
								String imgurl = object.getString("profilepic");
								String address = object.getString("vanue");
								String Sender = object.getString("SenderUPID");
								String Trail = object.getString("Trail");
								String time = object.getString("Time");
								String communicationno = object
										.getString("communicationno");

								CommNumber.add(communicationno);
								GetSetForInvitationAndAppoiment lm = new GetSetForInvitationAndAppoiment(
										imgurl, Id, ContentType, time, content,
										url, address, Sender, Trail, "6/10", "");

								// An Id of "No Record" marks an empty result. It shows the empty
								// panel only for the first page, so a later empty page leaves the
								// rows already loaded on screen.
								if (Id.equalsIgnoreCase("No Record")) {
									if (pageNo > 1) {
										NoRecord.setVisibility(View.GONE);
									} else {
										NoRecord.setVisibility(View.VISIBLE);
									}

								} else {
									AppoimentList.add(lm);
									NoRecord.setVisibility(View.GONE);
									linear_listappoiment
											.setVisibility(View.VISIBLE);

								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						try {
							int currentPosition = 0;
							// The first visible position is read before the adapter is replaced,
							// and setSelectionFromTop puts it back, so the rebuilt list with all
							// pages so far does not jump to the top.
							currentPosition = ViewAppList
									.getFirstVisiblePosition();
							if (load1 == true) {
								load1 = false;
								adapter = new CustomAdapterForInviteToAdmin(
										TakeApponimentToAdmin.this,
										AppoimentList);
								ViewAppList.setAdapter(adapter);
								ViewAppList.setSelectionFromTop(
										currentPosition, 0);
							} else {
								adapter = new CustomAdapterForInviteToAdmin(
										TakeApponimentToAdmin.this,
										AppoimentList);
								ViewAppList.setAdapter(adapter);
								ViewAppList.setSelectionFromTop(
										currentPosition, 0);
							}

							// For example, page one with 20 rows gives j = 20 and enables loading
							// more; page two with 7 rows gives j = 27 and stops further scroll
							// loads.
							if (j % 20 == 0) {
								isScrollable = true;
							} else {
								isScrollable = false;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or parse error the error is only logged and the dialog
						// closed; the rows already loaded stay.
						VolleyLog.d("", "Error: " + error.getMessage());
						hidePDialog();
					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(movieReq);
	}

	//getList for formatted Appoiment.
	public void getList1(int page) {
		if (ConnectionCheck.isNetworkAvailable(TakeApponimentToAdmin.this)) {
			// The range dates go out as shown in the fields, dd/MM/yyyy at first and d/M/yyyy
			// after picking. PageNo is read from the pageNo field, which both callers pass as page
			// anyway.
			String url = "http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=26&AppID="
					+ GlobalValue.AppId
					+ "&UPID="
					+ GlobalValue.User_Id
					+ "&Mode=4&Class=A&ContentID=9&todate="
					+ todate.getText().toString() + ""
					+ "&fromdate=" + fromdate.getText().toString()
					+ "&PageNo=" + pageNo;
			
			getList(url);
		} else {
			Toast.makeText(TakeApponimentToAdmin.this,
					getResources().getString(R.string.int_dis),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewand_takeapponiment);
		// current date
		cal = Calendar.getInstance();
		mYear1 = cal.get(Calendar.YEAR);
		mMonth1 = cal.get(Calendar.MONTH);
		mDay1 = cal.get(Calendar.DAY_OF_MONTH);

		takeappheader = (TextView) findViewById(R.id.takeappheader);
		Language = (TextView) findViewById(R.id.Language);
		Content = (TextView) findViewById(R.id.content);
		date = (TextView) findViewById(R.id.date);
		time = (TextView) findViewById(R.id.time);
		venue = (TextView) findViewById(R.id.venue);
		haeder_appoiment = (ImageView) findViewById(R.id.header_takeapport);
		// The location values are read once here and then added to every service URL this screen
		// builds.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);
		linear_listappoiment = (LinearLayout) findViewById(R.id.layoutViewAppoiment);

		// An image under the AppId folder on external storage replaces the header background, but
		// only if that file exists.
		String imgpath = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/" + "Images"
				+ "/previousqueriesfinal.jpg";
		File imgFile = new File(imgpath);
		if (imgFile.exists()) {
			Drawable background = new BitmapDrawable(getResources(), imgpath);
			haeder_appoiment.setBackgroundDrawable(background);
		}

		// A user status of "1" is sent as via=ADMIN on submit; any other value is sent as USES.
		if (GlobalValue.userStatusRecord(TakeApponimentToAdmin.this)
				.equalsIgnoreCase("1"))
			UserStatus = "ADMIN";
		else
			UserStatus = "USES";
		takeappheader.setText(getResources().getString(R.string.takeappoiment));
		AppoimentList = new ArrayList();
		layoutTakeAppoiment = (LinearLayout) findViewById(R.id.layoutTakeAppoiment);
		layoutViewAppoiment = (LinearLayout) findViewById(R.id.layoutViewAppoiment);
		Edt_Date1 = (TextView) findViewById(R.id.Edt_Date);
		Edt_Date1.setOnClickListener(DateTakenPressed1);
		spin_time = (Spinner) findViewById(R.id.spin_time);
		Btn_Submit1 = (Button) findViewById(R.id.btn_submit);
		Edt_Other = (EditText) findViewById(R.id.Edt_Other);
		spin_venue = (Spinner) findViewById(R.id.spin_vanue);
		Btn_Submit1.setOnClickListener(BtnSubmitPressed1);
		TakeApp = (Button) findViewById(R.id.btn_takeiapnt);
		ViewAppoiment = (Button) findViewById(R.id.btn_viewiapnt);

		layoutTakeAppoiment.setVisibility(View.VISIBLE);
		ViewAppList = (ListView) findViewById(R.id.listView);
		listSrch = (Button) findViewById(R.id.listSrch);
		fromdate = (TextView) findViewById(R.id.fromdate);
		todate = (TextView) findViewById(R.id.todate);
		// Both range fields start at today, so the first search covers a single day.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		fromdate.setText(formatter.format(cal.getTime()));
		todate.setText(formatter.format(cal.getTime()));

		fromdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flag = "1";
				showDialog(DATE_DIALOG_ID1);
			}
		});

		todate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flag = "2";
				showDialog(DATE_DIALOG_ID1);
			}
		});

		listSrch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The search resets paging, clearing the row count and the list, so the first page
				// is not added on top of old results.
				pageNo = 1;
				j = 0;
				NoRecord.setVisibility(View.GONE);
				ViewAppList.setAdapter(null);
				if (AppoimentList != null) {
					AppoimentList.clear();

				}
				getList1(pageNo);
			}
		});

		language = (Spinner) findViewById(R.id.lang);
		List lang = new ArrayList();
		lang.add("As Per your Convenience");
		lang.add("Other");
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, lang);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_venue.setAdapter(adapter);
		// Text and Edt_Other start with the first venue item, the same values the selection
		// listener sets for convenience mode.
		Text = spin_venue.getSelectedItem().toString();
		Edt_Other.setText(Text);
		List time = new ArrayList();
		time.add("Morning");
		time.add("Day");
		time.add("Evening");
		time.add("Night");
		ArrayAdapter adt = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, time);
		adt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_time.setAdapter(adt);

		spin_venue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);

				// In convenience mode the edit box is hidden but keeps the label, so submit sends
				// it as the Venue. In Other mode the box is cleared so the user must type a venue.
				Text = spin_venue.getSelectedItem().toString();
				if (Text.equalsIgnoreCase("As Per your Convenience")) {
					flag = "AsPerAsYourCon";
					Edt_Other.setVisibility(View.GONE);

					Edt_Other.setText(Text);
				} else {
					flag = "Other";
					Edt_Other.setText("");
					Edt_Other.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		try {
			// A "gcmid" extra of "113" opens the list tab directly and loads page 1 with no date
			// range. Without extras, getExtras returns null, the exception is caught, and the
			// request tab stays open.
			String gcm = getIntent().getExtras().getString("gcmid");
			if (gcm.equalsIgnoreCase("113")) {
				layoutTakeAppoiment.setVisibility(View.GONE);
				layoutViewAppoiment.setVisibility(View.VISIBLE);
				if (ConnectionCheck
						.isNetworkAvailable(TakeApponimentToAdmin.this)) {
					String url = "http://service.example/Service.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=26&AppID="
							+ GlobalValue.AppId
							+ "&UPID="
							+ GlobalValue.User_Id
							+ "&Mode=4&Class=A&ContentID=9&PageNo=1";
					getList(url);
				} else {
					Toast.makeText(TakeApponimentToAdmin.this,
							getResources().getString(R.string.int_dis),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				layoutTakeAppoiment.setVisibility(View.VISIBLE);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The appointment date field shows today until the user picks another date.
		updateDate();
		TakeApp.setOnClickListener(AppoimentTakePanel);
		ViewAppoiment.setOnClickListener(ViewAppoimentList);

		TakeApp.setBackgroundResource(R.drawable.activetab_over);
		ViewAppoiment.setBackgroundResource(R.drawable.not_activetab_over);
		TakeApp.setTextColor(Color.parseColor("#08088A"));
		ViewAppoiment.setTextColor(Color.parseColor("#FFFFFF"));
		
		// Spinner Drop down elements
		List<String> saluation = new ArrayList<String>();
		saluation.add("English");
		saluation.add("Other");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, saluation);

		// attaching data adapter to spinner
		language.setAdapter(dataAdapter);

		language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);
				String Lang = language.getSelectedItem().toString();
				// Picking "Other" opens OpenPageFor with RequestType "6"; picking English does
				// nothing in this listener.
				if (Lang.equalsIgnoreCase("Other")) {
					Intent inte = new Intent(TakeApponimentToAdmin.this,
							OpenPageFor.class);
					inte.putExtra("RequestType", "6");
					startActivity(inte);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		ViewAppList.setOnScrollListener(listScrollListener);
	}

	@Override
	protected Dialog onCreateDialog(int i) {
		Dialog dialog = null;
		switch (i) {
		// This case matches both date dialog ids, since each has the value 1; any other id returns
		// null.
		case DATE_DIALOG_ID1:
			dialog = new DatePickerDialog(this, dateListener, mYear1, mMonth1,
					mDay1);
			break;
		default:
			break;
		}
		return dialog;

	}
}
