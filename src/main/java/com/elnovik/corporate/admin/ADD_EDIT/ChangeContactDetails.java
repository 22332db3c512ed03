/*
 * Shows an editable view of contact details in seven blocks: general (gr_ fields), grievance or
 * issue (ot_ fields), a venue block and four meeting blocks. onCreate binds and disables every
 * EditText, reads a user id from the local UserDatabase and, when online, runs
 * ChangeContactDetails$UpdateTask with code 1 so that urlget downloads the values. Ticking a
 * block's checkboxes unlocks its fields and shows that block's save button. Each save handler
 * validates the input, builds url1, sets code to 2 and runs a new task, which calls savechanges.
 * The task and the handlers share state only through the package-level fields below.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.DataStore;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.other.EmailValidater;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeContactDetails extends Activity {

	/**
	 * Raw response body of the latest request; both urlget and savechanges overwrite it.
	 */
	String data = "";
	/**
	 * Starts as a value other than "Success", so onPostExecute treats a save as failed until
	 * savechanges has parsed a Status into it.
	 */
	String status1 = "status";
	/**
	 * Branch selector read by ChangeContactDetails$UpdateTask: 1 loads from url and 2 saves to
	 * url1. Both save methods set it to 2 before executing, and no shown code sets it back to 1.
	 */
	int code = 1;

	/**
	 * First column of the first row returned by UserDatabase.fetchid, or "Not Present" when there
	 * is none; only updateSaveListGeneral sends it as UPID.
	 */
	String upid_value;
	TextView header, General, Grievance, Meeting;

	LatLongAndLscCellId longAndLscCellId;
	/**
	 * Assigned anew in each task's onPreExecute, so it stays null until the first task runs.
	 */
	CustomDialogClass progressDialog1;

	/**
	 * The gr_ and ot_ strings start empty, so URLEncoder.encode in updateSaveListGeneral gets a
	 * value even before any load. The venue and meeting strings stay null until urlget or a save
	 * handler fills them. The unnumbered group holds the venue block, which urlget fills from the
	 * Meeting1 keys, and suffixes 1 to 4 take Meeting2 to Meeting5.
	 */
	String url, status, gr_mobile = "", gr_mobileperson = "", gr_email = "", gr_emailname = "",

			ot_mobile = "", ot_mobileperson = "", ot_email = "", ot_emailname = "",

			address, mobile, emailname, emailid, // meeting 1
			mobile1, emailid1, emailname1, address1, // meeting 2
			mobile2, emailid2, emailname2, address2, // meeting 3
			mobile3, emailid3, emailname3, address3, // meeting 4
			mobile4, emailid4, emailname4, address4, // meeting 5
			mobile5, emailid5, emailname5, address5;
	Button btn_generals, btn_greivance, cancel;
	/**
	 * Four checkboxes per block; within a block, any ticked box keeps that block's save button
	 * visible.
	 */
	CheckBox venuecheck, phonecheck, faxcheck, mailidcheck, addresscheck1,
			mobilcheck1, mailidcheck1, mailnamecheck1, addresscheck2,
			mobilcheck2, mailidcheck2, mailnamecheck2, addresscheck3,
			mobilcheck3, mailidcheck3, mailnamecheck3, addresscheck4,
			mobilcheck4, mailidcheck4, mailnamecheck4, gmobilecheck,
			gmobilepersoncheck, gemailcheck, gemailnamecheck, omobilecheck,
			omobilepersoncheck, oemailcheck, oemailnamecheck;

	/**
	 * Holds the latest task; an AsyncTask instance can run only once, so every load or save
	 * creates a new one.
	 */
	ChangeContactDetails$UpdateTask updatetask;

	ConnectionCheck check;
	DataStore controller;
	UserDatabase db_upid;
	/**
	 * Rebuilt by each save method just before its task starts; savechanges requests whatever this
	 * field holds at that moment.
	 */
	String url1 = "";

	/**
	 * Save buttons for the venue block and meeting blocks 1 to 4; the checkbox listeners show each
	 * one while any box of its block is ticked.
	 */
	Button btn_address, btn_address1, btn_address2, btn_address3, btn_address4;
	/**
	 * onPostExecute fills these fields from the loaded strings, and the save handlers read them
	 * back into the same strings before validating.
	 */
	EditText g_mobile, g_mobileperson, g_email, g_emailname, o_mobile,
			o_mobileperson, o_email, o_emailname, v_venue, v_phone, v_fax,
			venueid1, meetaddress1, meetmobileNo1, meetemailid1, emailName1,
			meetaddress2, meetmobileNo2, meetemailid2, emailName2, meetaddress3,
			meetmobileNo3, meetemailid3, emailName3, meetaddress4,
			meetmobileNo4, meetemailid4, emailName4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.changecontactdetails);

		header = (TextView) findViewById(R.id.actv_title1);
		General = (TextView) findViewById(R.id.contact_general);
		Grievance = (TextView) findViewById(R.id.contact_grievance);
		Meeting = (TextView) findViewById(R.id.contact_meeting);

		// The location values are read once here. Their getProtocolUrlData string goes into url,
		// whose Mode=0 request loads the current details with GlobalValue.User_Id as UPID. It also
		// goes into the general save URL, but not into the venue and meeting save URL.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		// this part passing the parameters online database
		url = "http://corporate-admin.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=5"
				+ "&AppID=" + GlobalValue.AppId + "&UPID="
				+ GlobalValue.User_Id + "&Mode=0";

		check = new ConnectionCheck(this);

		// Open the connection with Local Database
		controller = new DataStore(getApplicationContext());
		db_upid = new UserDatabase(this);

		g_mobile = (EditText) findViewById(R.id.mobile1);
		g_mobileperson = (EditText) findViewById(R.id.mobileno1persion);
		g_email = (EditText) findViewById(R.id.emailid1);
		g_emailname = (EditText) findViewById(R.id.emailnameid1);

		o_mobile = (EditText) findViewById(R.id.mobileno2);
		o_mobileperson = (EditText) findViewById(R.id.mobileno2persion);
		o_email = (EditText) findViewById(R.id.emailNo2);
		o_emailname = (EditText) findViewById(R.id.emailnameNo2);

		v_venue = (EditText) findViewById(R.id.venueid);
		v_phone = (EditText) findViewById(R.id.venueid_mahotsavph);
		v_fax = (EditText) findViewById(R.id.venueid_mahotsavfax);
		venueid1 = (EditText) findViewById(R.id.venueid_mail);

		btn_generals = (Button) findViewById(R.id.btn_m_no1);
		btn_greivance = (Button) findViewById(R.id.btn_m_no2);
		cancel = (Button) findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(CancelPressed);

		btn_address = (Button) findViewById(R.id.btn_save_venuid);
		btn_address.setOnClickListener(btn_addressPressed);

		meetaddress1 = (EditText) findViewById(R.id.meeting_address1);
		meetmobileNo1 = (EditText) findViewById(R.id.meeting_mobileno1);
		meetemailid1 = (EditText) findViewById(R.id.meeting_emailno1);
		emailName1 = (EditText) findViewById(R.id.meeting_emailname1);
		btn_address1 = (Button) findViewById(R.id.btn_save_meeting1id);
		btn_address1.setOnClickListener(btn_address1Pressed);

		meetaddress2 = (EditText) findViewById(R.id.meeting_address2);
		meetmobileNo2 = (EditText) findViewById(R.id.meeting_mobileno2);
		meetemailid2 = (EditText) findViewById(R.id.meeting_emailno2);
		emailName2 = (EditText) findViewById(R.id.meeting_emailname2);
		btn_address2 = (Button) findViewById(R.id.btn_save_meeting2id);
		btn_address2.setOnClickListener(btn_address2Pressed);

		meetaddress3 = (EditText) findViewById(R.id.meeting_address3);
		meetmobileNo3 = (EditText) findViewById(R.id.meeting_mobileno3);
		meetemailid3 = (EditText) findViewById(R.id.meeting_emailno3);
		emailName3 = (EditText) findViewById(R.id.meeting_emailname3);
		btn_address3 = (Button) findViewById(R.id.btn_save_meeting3id);
		btn_address3.setOnClickListener(btn_address3Pressed);

		meetaddress4 = (EditText) findViewById(R.id.meeting_address4);
		meetmobileNo4 = (EditText) findViewById(R.id.meeting_mobileno4);
		meetemailid4 = (EditText) findViewById(R.id.meeting_emailno4);
		emailName4 = (EditText) findViewById(R.id.meeting_emailname4);
		btn_address4 = (Button) findViewById(R.id.btn_save_meeting4id);
		btn_address4.setOnClickListener(btn_address4Pressed);

		// Every field starts read-only, and only the checkbox listeners below enable one, each
		// listener acting on the single field named in its body.
		g_mobile.setEnabled(false);
		g_mobileperson.setEnabled(false);
		g_email.setEnabled(false);
		g_emailname.setEnabled(false);
		o_mobile.setEnabled(false);
		o_mobileperson.setEnabled(false);
		o_email.setEnabled(false);
		o_emailname.setEnabled(false);
		v_venue.setEnabled(false);
		meetaddress1.setEnabled(false);
		meetmobileNo1.setEnabled(false);
		meetemailid1.setEnabled(false);
		emailName1.setEnabled(false);
		meetaddress2.setEnabled(false);
		meetmobileNo2.setEnabled(false);
		meetemailid2.setEnabled(false);
		emailName2.setEnabled(false);
		meetaddress3.setEnabled(false);
		meetmobileNo3.setEnabled(false);
		meetemailid3.setEnabled(false);
		emailName3.setEnabled(false);
		meetaddress4.setEnabled(false);
		meetmobileNo4.setEnabled(false);
		meetemailid4.setEnabled(false);
		emailName4.setEnabled(false);
		venueid1.setEnabled(false);
		v_phone.setEnabled(false);
		v_fax.setEnabled(false);

		// Reads the locally stored id. An empty cursor or a failing getString leaves "Not
		// Present", which updateSaveListGeneral then sends as UPID.
		Cursor c = db_upid.fetchid();
		upid_value = "Not Present";
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					upid_value = c.getString(0);
				}
			} catch (Exception e) {
				upid_value = "Not Present";
			}
		}
		c.close();

		gmobilecheck = (CheckBox) findViewById(R.id.grievance_address);
		gmobilepersoncheck = (CheckBox) findViewById(R.id.grievance_phone);
		gemailcheck = (CheckBox) findViewById(R.id.grievance_faxno);
		gemailnamecheck = (CheckBox) findViewById(R.id.grievance_emailid);
		omobilecheck = (CheckBox) findViewById(R.id.other_address);
		omobilepersoncheck = (CheckBox) findViewById(R.id.other_phone);
		oemailcheck = (CheckBox) findViewById(R.id.other_faxno);
		oemailnamecheck = (CheckBox) findViewById(R.id.other_emailid);
		venuecheck = (CheckBox) findViewById(R.id.venue_address);
		phonecheck = (CheckBox) findViewById(R.id.venue_phone);
		faxcheck = (CheckBox) findViewById(R.id.venue_faxno);
		mailidcheck = (CheckBox) findViewById(R.id.venue_emailid);
		addresscheck1 = (CheckBox) findViewById(R.id.meeting_address_check1);
		mobilcheck1 = (CheckBox) findViewById(R.id.meeting_phone_check1);
		mailidcheck1 = (CheckBox) findViewById(R.id.meeting_emailid_check1);
		mailnamecheck1 = (CheckBox) findViewById(R.id.meeting_faxno_check1);
		addresscheck2 = (CheckBox) findViewById(R.id.meeting_address_check2);
		mobilcheck2 = (CheckBox) findViewById(R.id.meeting_phone_check2);
		mailidcheck2 = (CheckBox) findViewById(R.id.meeting_emailid_check2);
		mailnamecheck2 = (CheckBox) findViewById(R.id.meeting_faxno_check2);
		addresscheck3 = (CheckBox) findViewById(R.id.meeting_address_check3);
		mobilcheck3 = (CheckBox) findViewById(R.id.meeting_phone_check3);
		mailidcheck3 = (CheckBox) findViewById(R.id.meeting_emailid_check3);
		mailnamecheck3 = (CheckBox) findViewById(R.id.meeting_faxno_check3);
		addresscheck4 = (CheckBox) findViewById(R.id.meeting_address_check4);
		mobilcheck4 = (CheckBox) findViewById(R.id.meeting_phone_check4);
		mailidcheck4 = (CheckBox) findViewById(R.id.meeting_emailid_check4);
		mailnamecheck4 = (CheckBox) findViewById(R.id.meeting_faxno_check4);

		// All four checkboxes of a meeting block share one test. If any box of that block is
		// ticked, the listener enables its own field and shows the block's save button; otherwise
		// it disables that field and hides the button. Only the clicked box's field changes. For
		// example, tick addresscheck1 and then mobilcheck1, and both meetaddress1 and
		// meetmobileNo1 become enabled. Untick addresscheck1 and the test is still true because
		// mobilcheck1 is ticked, so meetaddress1 stays enabled.
		addresscheck1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck1.isChecked() || mobilcheck1.isChecked()
						|| mailidcheck1.isChecked()
						|| mailnamecheck1.isChecked()) {
					meetaddress1.setEnabled(true);
					btn_address1.setVisibility(View.VISIBLE);

				} else {
					meetaddress1.setEnabled(false);
					btn_address1.setVisibility(View.GONE);
				}
			}
		});

		addresscheck2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck2.isChecked() || mobilcheck2.isChecked()
						|| mailidcheck2.isChecked()
						|| mailnamecheck2.isChecked()) {
					meetaddress2.setEnabled(true);
					btn_address2.setVisibility(View.VISIBLE);
				} else {
					meetaddress2.setEnabled(false);
					btn_address2.setVisibility(View.GONE);
				}
			}
		});
		addresscheck3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck3.isChecked() || mobilcheck3.isChecked()
						|| mailidcheck3.isChecked()
						|| mailnamecheck3.isChecked()) {
					meetaddress3.setEnabled(true);
					btn_address3.setVisibility(View.VISIBLE);
				} else {
					meetaddress3.setEnabled(false);
					btn_address3.setVisibility(View.GONE);
				}
			}
		});

		addresscheck4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck4.isChecked() || mobilcheck4.isChecked()
						|| mailidcheck4.isChecked()
						|| mailnamecheck4.isChecked()) {
					meetaddress4.setEnabled(true);
					btn_address4.setVisibility(View.VISIBLE);
				} else {
					meetaddress4.setEnabled(false);
					btn_address4.setVisibility(View.GONE);
				}
			}
		});

		// The phone boxes use the same any-ticked test; the address, phone, email-id and
		// email-name listeners of block N all toggle btn_addressN.
		mobilcheck1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck1.isChecked() || mobilcheck1.isChecked()
						|| mailidcheck1.isChecked()
						|| mailnamecheck1.isChecked()) {
					meetmobileNo1.setEnabled(true);
					btn_address1.setVisibility(View.VISIBLE);
				} else {
					meetmobileNo1.setEnabled(false);
					btn_address1.setVisibility(View.GONE);
				}
			}
		});

		mobilcheck2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck2.isChecked() || mobilcheck2.isChecked()
						|| mailidcheck2.isChecked()
						|| mailnamecheck2.isChecked()) {
					meetmobileNo2.setEnabled(true);
					btn_address2.setVisibility(View.VISIBLE);
				} else {
					meetmobileNo2.setEnabled(false);
					btn_address2.setVisibility(View.GONE);
				}
			}
		});

		mobilcheck3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck3.isChecked() || mobilcheck3.isChecked()
						|| mailidcheck3.isChecked()
						|| mailnamecheck3.isChecked()) {
					meetmobileNo3.setEnabled(true);
					btn_address3.setVisibility(View.VISIBLE);
				} else {
					meetmobileNo3.setEnabled(false);
					btn_address3.setVisibility(View.GONE);
				}
			}
		});

		mobilcheck4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck4.isChecked() || mobilcheck4.isChecked()
						|| mailidcheck4.isChecked()
						|| mailnamecheck4.isChecked()) {
					meetmobileNo4.setEnabled(true);
					btn_address4.setVisibility(View.VISIBLE);
				} else {
					meetmobileNo4.setEnabled(false);
					btn_address4.setVisibility(View.GONE);
				}
			}
		});

		mailidcheck1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck1.isChecked() || mobilcheck1.isChecked()
						|| mailidcheck1.isChecked()
						|| mailnamecheck1.isChecked()) {
					meetemailid1.setEnabled(true);
					btn_address1.setVisibility(View.VISIBLE);
				} else {
					meetemailid1.setEnabled(false);
					btn_address1.setVisibility(View.GONE);
				}
			}
		});

		mailidcheck2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck2.isChecked() || mobilcheck2.isChecked()
						|| mailidcheck2.isChecked()
						|| mailnamecheck2.isChecked()) {
					meetemailid2.setEnabled(true);
					btn_address2.setVisibility(View.VISIBLE);
				} else {
					meetemailid2.setEnabled(false);
					btn_address2.setVisibility(View.GONE);
				}
			}
		});
		mailidcheck3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck3.isChecked() || mobilcheck3.isChecked()
						|| mailidcheck3.isChecked()
						|| mailnamecheck3.isChecked()) {
					meetemailid3.setEnabled(true);
					btn_address3.setVisibility(View.VISIBLE);
				} else {
					meetemailid3.setEnabled(false);
					btn_address3.setVisibility(View.GONE);
				}
			}
		});

		mailidcheck4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck4.isChecked() || mobilcheck4.isChecked()
						|| mailidcheck4.isChecked()
						|| mailnamecheck4.isChecked()) {
					meetemailid4.setEnabled(true);
					btn_address4.setVisibility(View.VISIBLE);
				} else {
					meetemailid4.setEnabled(false);
					btn_address4.setVisibility(View.GONE);
				}
			}
		});

		mailnamecheck1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck1.isChecked() || mobilcheck1.isChecked()
						|| mailidcheck1.isChecked()
						|| mailnamecheck1.isChecked()) {
					emailName1.setEnabled(true);
					btn_address1.setVisibility(View.VISIBLE);
				} else {
					emailName1.setEnabled(false);
					btn_address1.setVisibility(View.GONE);
				}
			}
		});

		mailnamecheck2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck2.isChecked() || mobilcheck2.isChecked()
						|| mailidcheck2.isChecked()
						|| mailnamecheck2.isChecked()) {
					emailName2.setEnabled(true);
					btn_address2.setVisibility(View.VISIBLE);
				} else {
					emailName2.setEnabled(false);
					btn_address2.setVisibility(View.GONE);
				}
			}
		});

		mailnamecheck3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck3.isChecked() || mobilcheck3.isChecked()
						|| mailidcheck3.isChecked()
						|| mailnamecheck3.isChecked()) {
					emailName3.setEnabled(true);
					btn_address3.setVisibility(View.VISIBLE);
				} else {
					emailName3.setEnabled(false);
					btn_address3.setVisibility(View.GONE);
				}
			}
		});

		mailnamecheck4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addresscheck4.isChecked() || mobilcheck4.isChecked()
						|| mailidcheck4.isChecked()
						|| mailnamecheck4.isChecked()) {
					emailName4.setEnabled(true);
					btn_address4.setVisibility(View.VISIBLE);
				} else {
					emailName4.setEnabled(false);
					btn_address4.setVisibility(View.GONE);
				}
			}
		});

		// The venue block follows the same rule: venuecheck, phonecheck, faxcheck and mailidcheck
		// control v_venue, v_phone, v_fax and venueid1, and share the single btn_address.
		venuecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (venuecheck.isChecked() || phonecheck.isChecked()
						|| faxcheck.isChecked() || mailidcheck.isChecked()) {
					v_venue.setEnabled(true);
					btn_address.setVisibility(View.VISIBLE);
					btn_address.setVisibility(View.VISIBLE);
				} else {
					v_venue.setEnabled(false);
					btn_address.setVisibility(View.GONE);
				}
			}
		});

		phonecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (venuecheck.isChecked() || phonecheck.isChecked()
						|| faxcheck.isChecked() || mailidcheck.isChecked()) {
					v_phone.setEnabled(true);
					btn_address.setVisibility(View.VISIBLE);
				} else {
					v_phone.setEnabled(false);
					btn_address.setVisibility(View.GONE);
				}
			}
		});

		faxcheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (venuecheck.isChecked() || phonecheck.isChecked()
						|| faxcheck.isChecked() || mailidcheck.isChecked()) {
					v_fax.setEnabled(true);
					btn_address.setVisibility(View.VISIBLE);
				} else {
					v_fax.setEnabled(false);
					btn_address.setVisibility(View.GONE);
				}
			}
		});

		mailidcheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (venuecheck.isChecked() || phonecheck.isChecked()
						|| faxcheck.isChecked() || mailidcheck.isChecked()) {
					venueid1.setEnabled(true);
					btn_address.setVisibility(View.VISIBLE);
				} else {
					venueid1.setEnabled(false);
					btn_address.setVisibility(View.GONE);
				}
			}
		});

		// The general block applies the same rule to its four checkboxes and btn_generals, and
		// each listener enables whichever field is named in its body.
		gmobilecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gmobilecheck.isChecked() || gmobilepersoncheck.isChecked()
						|| gemailcheck.isChecked()
						|| gemailnamecheck.isChecked()) {
					btn_generals.setVisibility(View.VISIBLE);
					g_mobileperson.setEnabled(true);
				} else {
					btn_generals.setVisibility(View.GONE);
					g_mobileperson.setEnabled(false);
				}
			}
		});

		gmobilepersoncheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gmobilecheck.isChecked() || gmobilepersoncheck.isChecked()
						|| gemailcheck.isChecked()
						|| gemailnamecheck.isChecked()) {
					g_mobile.setEnabled(true);
					btn_generals.setVisibility(View.VISIBLE);
				} else {
					g_mobile.setEnabled(false);
					btn_generals.setVisibility(View.GONE);
				}
			}
		});

		gemailcheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gmobilecheck.isChecked() || gmobilepersoncheck.isChecked()
						|| gemailcheck.isChecked()
						|| gemailnamecheck.isChecked()) {
					g_email.setEnabled(true);
					btn_generals.setVisibility(View.VISIBLE);
				} else {
					g_email.setEnabled(false);
					btn_generals.setVisibility(View.GONE);
				}
			}
		});

		gemailnamecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gmobilecheck.isChecked() || gmobilepersoncheck.isChecked()
						|| gemailcheck.isChecked()
						|| gemailnamecheck.isChecked()) {
					g_emailname.setEnabled(true);
					btn_generals.setVisibility(View.VISIBLE);
				} else {
					g_emailname.setEnabled(false);
					btn_generals.setVisibility(View.GONE);
				}
			}
		});

		// The grievance block uses the same rule with btn_greivance, whose handler saves through
		// the same method as the general button.
		omobilecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (omobilecheck.isChecked() || omobilepersoncheck.isChecked()
						|| oemailcheck.isChecked()
						|| oemailnamecheck.isChecked()) {
					o_mobile.setEnabled(true);
					btn_greivance.setVisibility(View.VISIBLE);

				} else {
					o_mobile.setEnabled(false);
					btn_greivance.setVisibility(View.GONE);
				}
			}
		});

		omobilepersoncheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (omobilecheck.isChecked() || omobilepersoncheck.isChecked()
						|| oemailcheck.isChecked()
						|| oemailnamecheck.isChecked()) {
					o_mobileperson.setEnabled(true);
					btn_greivance.setVisibility(View.VISIBLE);
				} else {
					o_mobileperson.setEnabled(false);
					btn_greivance.setVisibility(View.GONE);
				}
			}
		});

		oemailcheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (omobilecheck.isChecked() || omobilepersoncheck.isChecked()
						|| oemailcheck.isChecked()
						|| oemailnamecheck.isChecked()) {
					o_email.setEnabled(true);
					btn_greivance.setVisibility(View.VISIBLE);
				} else {
					o_email.setEnabled(false);
					btn_greivance.setVisibility(View.GONE);
				}
			}
		});

		oemailnamecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (omobilecheck.isChecked() || omobilepersoncheck.isChecked()
						|| oemailcheck.isChecked()
						|| oemailnamecheck.isChecked()) {
					o_emailname.setEnabled(true);
					btn_greivance.setVisibility(View.VISIBLE);
				} else {
					o_emailname.setEnabled(false);
					btn_greivance.setVisibility(View.GONE);
				}
			}
		});

		// Both buttons run the same validation chain, each on its own four fields.
		btn_generals.setOnClickListener(Btn_general_pressed);
		btn_greivance.setOnClickListener(Btn_greivance_pressed);

		// Check internet Connection if Internet available then async task call
		// other wise toast...
		if (check.checkConnection()) {
			updatetask = new ChangeContactDetails$UpdateTask(this);
			updatetask.execute(url);
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}

		// Runs last because updateTexts writes to the header and section labels, which must
		// already be bound.
		changeLang(GlobalValue.GlobalLang);
	}

	// Fetches the current contact details and stores them locally
	final void urlget() {
		// Runs on the background thread from doInBackground. It downloads url, parses the body as
		// a JSON array and copies each object's keys into the shared string fields.
		try {
			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url);
			JSONArray json1 = new JSONArray(data);
			JSONObject jb1 = new JSONObject();

			// Each element overwrites the same fields, so with several elements the last one wins,
			// and an empty array leaves the fields as they were.
			for (int i = 0; i < json1.length(); i++) {
				jb1 = json1.getJSONObject(i);
				status = jb1.getString("Status");
				gr_mobile = jb1.getString("Gravances_Contact_No");
				gr_mobileperson = jb1.getString("Gravances_Contact_Name");

				gr_email = jb1.getString("Gravances_Email_Id");
				gr_emailname = jb1.getString("Gravances_Email_Name");

				ot_mobile = jb1.getString("Issue_Contact_No");
				ot_mobileperson = jb1.getString("Issue_Contact_Name");
				ot_email = jb1.getString("Issue_Email_Id");
				ot_emailname = jb1.getString("Issue_Email_Name");

				mobile = jb1.getString("Meeting1_ContactNo");
				emailid = jb1.getString("Meeting1_ContactEmail");
				emailname = jb1.getString("Meeting1_ContactName");
				address = jb1.getString("Meeting1_Address");// venue name

				mobile1 = jb1.getString("Meeting2_ContactNo");
				emailid1 = jb1.getString("Meeting2_ContactEmail");
				emailname1 = jb1.getString("Meeting2_ContactName");
				address1 = jb1.getString("Meeting2_Address");

				mobile2 = jb1.getString("Meeting3_ContactNo");
				emailid2 = jb1.getString("Meeting3_ContactEmail");
				emailname2 = jb1.getString("Meeting3_ContactName");
				address2 = jb1.getString("Meeting3_Address");

				mobile3 = jb1.getString("Meeting4_ContactNo");
				emailid3 = jb1.getString("Meeting4_ContactEmail");
				emailname3 = jb1.getString("Meeting4_ContactName");
				address3 = jb1.getString("Meeting4_Address");

				mobile4 = jb1.getString("Meeting5_ContactNo");
				emailid4 = jb1.getString("Meeting5_ContactEmail");
				emailname4 = jb1.getString("Meeting5_ContactName");
				address4 = jb1.getString("Meeting5_Address");
			}

			// Writes all 28 values to the local store in the same block order. An empty array
			// still reaches this call with the prior values.
			controller.update_byID(gr_mobile, gr_mobileperson, gr_email,
					gr_emailname, ot_mobile, ot_mobileperson, ot_email,
					ot_emailname, address, mobile, emailid, emailname, address1,
					mobile1, emailid1, emailname1, address2, mobile2, emailid2,
					emailname2, address3, mobile3, emailid3, emailname3,
					address4, mobile4, emailid4, emailname4);

		} catch (Exception e) {
			// A failed download, a parse error or a missing key skips the cache write above;
			// fields assigned before the failing key keep their new values.
			e.printStackTrace();
		}
	}

	/**
	 * Called from doInBackground for code 2. It requests url1, which a save method built, and
	 * reads only the Status key of the reply.
	 */
	final void savechanges() {
		try {
			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url1);
			JSONArray json1 = new JSONArray(data);
			JSONObject jb1 = new JSONObject();
			// Keeps the Status of the last element; an empty array or a thrown exception leaves
			// status1 at its previous value.
			for (int i = 0; i < json1.length(); i++) {
				jb1 = json1.getJSONObject(i);
				status1 = jb1.getString("Status");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Sends the general and grievance contact details to the server.
	 */
	public void updateSaveListGeneral() {
		// Refreshes the venue strings from their views; these four values are not part of the
		// request built below.
		address = v_venue.getEditableText().toString();
		mobile = v_phone.getEditableText().toString();
		emailname = v_fax.getEditableText().toString();
		emailid = venueid1.getEditableText().toString();

		String gr_mobile_encode = null, gr_emailname_encode = "", gr_email_encode = "";
		String gr_mobileperson_encode = "";
		String ot_mobile_encode = null, ot_emailname_encode = "", ot_email_encode = "";
		String ot_mobileperson_encode = "";

		try {
			gr_mobile_encode = URLEncoder.encode(gr_mobile, "UTF-8");
			gr_mobileperson_encode = URLEncoder.encode(gr_mobileperson, "UTF-8");

			gr_email_encode = URLEncoder.encode(gr_email, "UTF-8");
			gr_emailname_encode = URLEncoder.encode(gr_emailname, "UTF-8");

			ot_mobile_encode = URLEncoder.encode(ot_mobile, "UTF-8");
			ot_mobileperson_encode = URLEncoder.encode(ot_mobileperson, "UTF-8");

			ot_email_encode = URLEncoder.encode(ot_email, "UTF-8");
			ot_emailname_encode = URLEncoder.encode(ot_emailname, "UTF-8");

		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}

		// get the value of user id from local database .
		url1 = "http://corporate-admin.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=5"
				+ "&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value
				+ "&Mode=1&GContactNo=" + gr_mobile_encode + "&GContactName="
				+ gr_mobileperson_encode + "&GEmailID=" + gr_email_encode
				+ "&GEmailName=" + gr_emailname_encode + "&IContactNo="
				+ ot_mobile_encode + "&IContactName=" + ot_mobileperson_encode
				+ "&IEmailID=" + ot_email_encode + "&IEmailName="
				+ ot_emailname_encode + "&Password=1";

		if (check.checkConnection()) {
			// Must be set before execute, because doInBackground reads code to choose savechanges
			// over urlget.
			code = 2;
			updatetask = new ChangeContactDetails$UpdateTask(this);
			updatetask.execute(url1);
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * Saves one venue or meeting contact block; id selects which block.
	 */
	public void updateAddressFeild(String address, String mobileNo,
			String emailid, String emailName, String id) {

		// Fills url1 for one block. mobileNo is sent as GContactNo, emailName as GContactName,
		// emailid as GEmailID, address as GEmailName and the block id as Password, all
		// URL-encoded. Ids are "1" for the venue block and "2" to "5" for meeting blocks 1 to 4,
		// the same numbering as the Meeting keys urlget reads.
		String venue_Encode = "", emailId_Encode = "", emailname_Encode = "";
		try {
			venue_Encode = URLEncoder.encode(mobileNo, "UTF-8");
			emailId_Encode = URLEncoder.encode(emailName, "UTF-8");
			emailname_Encode = URLEncoder.encode(emailid, "UTF-8");
			address = URLEncoder.encode(address, "UTF-8");
			id = URLEncoder.encode(id, "UTF-8");

			// Unlike the other two URLs, this one carries no location data, uses
			// GlobalValue.User_Id as UPID and sends mode=2.
			url1 = "http://corporate-admin.example/service.aspx?" + "Requestfor=5" + "&APPID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&mode=2&GContactNo=" + venue_Encode + "&GContactName="
					+ emailId_Encode + "&GEmailID=" + emailname_Encode
					+ "&GEmailName=" + address + "&Password=" + id;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A failed check only shows a toast and leaves code and the running task unchanged.
		if (check.checkConnection()) {
			code = 2;
			updatetask = new ChangeContactDetails$UpdateTask(this);
			updatetask.execute(url1);
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies the four general fields into the gr_ strings first, so those strings change even if
	 * validation then fails. The checks run in this order: network, all four values non-empty, a
	 * valid email per EmailValidater, then the mobile length. The first failing check shows its
	 * toast and stops.
	 */
	View.OnClickListener Btn_general_pressed = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			gr_mobile = g_mobile.getEditableText().toString();
			gr_mobileperson = g_mobileperson.getEditableText().toString();
			gr_email = g_email.getEditableText().toString();
			gr_emailname = g_emailname.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!gr_mobile.isEmpty() && !gr_mobileperson.isEmpty()
						&& !gr_email.isEmpty() && !gr_emailname.isEmpty()) {
					// checking for email id valid or not
					if (EmailValidater.isEmailValid(gr_email)) {
						// Together the two bounds require exactly 10 characters. "9876543210"
						// passes, while "987654321" (9) or "98765432100" (11) shows the
						// mobile_no_validation toast; the characters themselves are not checked.
						if (gr_mobile.length() >= 10
								&& gr_mobile.length() <= 10) {
							updateSaveListGeneral();
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Mirrors the general handler on the ot_ fields and ends in the same updateSaveListGeneral
	 * call, which sends both blocks.
	 */
	View.OnClickListener Btn_greivance_pressed = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			ot_mobile = o_mobile.getEditableText().toString();
			ot_mobileperson = o_mobileperson.getEditableText().toString();
			ot_email = o_email.getEditableText().toString();
			ot_emailname = o_emailname.getEditableText().toString();
			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!ot_mobile.isEmpty() && !ot_mobileperson.isEmpty()
						&& !ot_email.isEmpty() && !ot_emailname.isEmpty()) {
					// checking for email id valid or not
					if (EmailValidater.isEmailValid(ot_email)) {
						// Same exactly-10-characters rule as the general handler.
						if (ot_mobile.length() >= 10
								&& ot_mobile.length() <= 10) {
							updateSaveListGeneral();
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}

		}
	};

	/**
	 * Closes the screen without saving anything.
	 */
	View.OnClickListener CancelPressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	View.OnClickListener btn_addressPressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// As in the other handlers, these assignments happen before validation, so the shared
			// strings hold the typed text even when the save is refused.
			address = v_venue.getEditableText().toString();
			mobile = v_phone.getEditableText().toString();
			emailname = v_fax.getEditableText().toString();
			emailid = venueid1.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!address.isEmpty() && !mobile.isEmpty()
						&& !emailname.isEmpty() && !emailid.isEmpty()) {
					// checking for email id valid or not
					if (EmailValidater.isEmailValid(emailid)) {
						if (mobile.length() >= 10 && mobile.length() <= 10) {
							// The venue block is sent as id "1", matching the Meeting1 keys urlget
							// reads into these same strings.
							updateAddressFeild(address, mobile, emailid,
									emailname, "1");
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_valid_email_address),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							ChangeContactDetails.this,
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();

				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Meeting block 1 is sent as id "2". The handlers below send "3", "4" and "5" for blocks 2, 3
	 * and 4, each after the same four checks on its own fields.
	 */
	View.OnClickListener btn_address1Pressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			address1 = meetaddress1.getEditableText().toString();
			mobile1 = meetmobileNo1.getEditableText().toString();
			emailname1 = emailName1.getEditableText().toString();
			emailid1 = meetemailid1.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!address1.isEmpty() && !mobile1.isEmpty()
						&& !emailname1.isEmpty() && !emailid1.isEmpty()) {
					if (EmailValidater.isEmailValid(emailid1)) {
						if (mobile1.length() >= 10 && mobile1.length() <= 10) {
							updateAddressFeild(address1, mobile1, emailid1,
									emailname1, "2");
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							ChangeContactDetails.this,
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Block 2, id "3", which corresponds to the Meeting3 keys.
	 */
	View.OnClickListener btn_address2Pressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			address2 = meetaddress2.getEditableText().toString();
			mobile2 = meetmobileNo2.getEditableText().toString();
			emailname2 = emailName2.getEditableText().toString();
			emailid2 = meetemailid2.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!address2.isEmpty() && !mobile2.isEmpty()
						&& !emailname2.isEmpty() && !emailid2.isEmpty()) {
					if (EmailValidater.isEmailValid(emailid2)) {
						if (mobile2.length() >= 10 && mobile2.length() <= 10) {
							updateAddressFeild(address2, mobile2, emailid2,
									emailname2, "3");
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							ChangeContactDetails.this,
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Block 3, id "4", which corresponds to the Meeting4 keys.
	 */
	View.OnClickListener btn_address3Pressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			address3 = meetaddress3.getEditableText().toString();
			mobile3 = meetmobileNo3.getEditableText().toString();
			emailname3 = emailName3.getEditableText().toString();
			emailid3 = meetemailid3.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!address3.isEmpty() && !mobile3.isEmpty()
						&& !emailname3.isEmpty() && !emailid3.isEmpty()) {
					if (EmailValidater.isEmailValid(emailid3)) {
						if (mobile3.length() >= 10 && mobile3.length() <= 10) {
							updateAddressFeild(address3, mobile3, emailid3,
									emailname3, "4");
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							ChangeContactDetails.this,
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Block 4, id "5", which corresponds to the Meeting5 keys.
	 */
	View.OnClickListener btn_address4Pressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			address4 = meetaddress4.getEditableText().toString();
			mobile4 = meetmobileNo4.getEditableText().toString();
			emailname4 = emailName4.getEditableText().toString();
			emailid4 = meetemailid4.getEditableText().toString();

			if (ConnectionCheck.isNetworkAvailable(ChangeContactDetails.this)) {
				if (!address4.isEmpty() && !mobile4.isEmpty()
						&& !emailname4.isEmpty() && !emailid4.isEmpty()) {
					if (EmailValidater.isEmailValid(emailid4)) {
						if (mobile4.length() >= 10 && mobile4.length() <= 10) {
							updateAddressFeild(address4, mobile4, emailid4,
									emailname4, "5");
						} else {
							Toast.makeText(
									ChangeContactDetails.this,
									getResources().getString(
											R.string.mobile_no_validation),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ChangeContactDetails.this,
								getResources().getString(
										R.string.please_enter_valid_email_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							ChangeContactDetails.this,
							getResources().getString(
									R.string.please_filled_mandatory),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						ChangeContactDetails.this,
						getResources().getString(
								R.string.no_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Reloads the title and the three section labels from resources so they follow the locale that
	 * changeLang set.
	 */
	private void updateTexts() {
		header.setText(R.string.profile_mail_menu_5_name);
		General.setText(R.string.profile_mail_address_general);
		Grievance.setText(R.string.profile_mail_address_grievance);
		Meeting.setText(R.string.profile_mail_address_other);
		header.setText(R.string.profile_mail_menu_5_name);
	}

	/**
	 * An empty code returns at once, leaving the locale and labels unchanged. Otherwise it makes
	 * the code the JVM default locale, pushes it into the base context's resource configuration
	 * and re-reads only the four labels in updateTexts; other text already on screen is not
	 * reloaded here.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		updateTexts();
	}
}
