/*
 * Shows the signed-in user's account record, fetched from a web service, and lets the user change
 * it in five sections: name with gender and date of birth, area (state, constituency, police
 * station, gram-panchayat), preferred languages, password, and email or mobile number. Each
 * section's checkbox enables its inputs and shows its submit button. All network work runs in
 * static AsyncTask subclasses that hold this activity: doInBackground calls one of the fetch
 * methods, which write activity fields, and onPostExecute copies those fields into the views. On
 * start, Getdetails loads the account and then starts the state task; after that, state-spinner
 * changes cascade list fetches down through constituency, police station and panchayat. The name,
 * area, language and password submits put their request in urlupdate and run UpdateTask, while
 * email and mobile use urlemailmobile with emailmobileupdate, which can hand over to a
 * verification screen.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.Userdata;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities_Edit_Account_Details extends Activity{

	/**
	 * Both fields are bound to the same view, R.id.edit_DOB; dob_edit gets the click listener that
	 * opens the date picker, and edit_DOB is the one whose text is read and written.
	 */
	TextView edit_DOB, dob_edit;
	LinearLayout dob_layout;
	EditText edit_first_name, edit_middle_name, edit_last_name, edit_mobile_no, edit_email_id,
			edit_password, edit_confirm_password;
	Spinner spin_choose_gender, pref1, pref2, pref3, spinner_state, spinner_district,
			spinner_panchyat, spinner_police;
	Userdata user;
	UserDatabase db;
	/**
	 * Holds three groups of values: the selected texts of the area spinners, the server reply
	 * fields, and the request URLs. The spinner listeners and submit buttons set the URLs and the
	 * fetch methods read them on the background thread. urlupdate is shared by the name, area,
	 * language and password submits, so each click overwrites the previous request.
	 */
	String state1, constituency1, panchayat1, thana1, registerstatus, status, ErrorIn,urlupdate,
			urlpanchayat, urlthana, urlvidhan;
	/**
	 * Filled by getaccountdetails and later overwritten by the edit handlers. comparearea1 to
	 * comparearea4 keep the saved state, constituency, panchayat and police-station names for
	 * display, while the four *id fields carry the IDs that the area submit sends. The language
	 * texts and the IDs start as empty strings, so the language setup and the area checks can
	 * compare them even when the account load failed.
	 */
	String fname, mname, lname, dob, mobile_no, email_id, gendertext, pref1text = "", pref2text = "",
			pref3text = "", comparearea1, comparearea2, comparearea3, comparearea4, stateid = "",
			districtid = "", thanaid = "", panchayatid = "", vidhanid = "";
	/**
	 * Built by the email or mobile submit and read by updateemailmobile; unlike urlupdate, it
	 * includes the location protocol fragment.
	 */
	String urlemailmobile;
	Cursor s;
	/**
	 * Each task's onPreExecute stores a new CustomDialogClass here and calls show(1); its
	 * onPostExecute calls show(0) on whatever dialog the field holds at that moment.
	 */
	CustomDialogClass progressDialog1;
	/**
	 * Each of these fields holds the last started task of its kind; the account-loading Getdetails
	 * task is only a local in onCreate.
	 */
	emailmobileupdate task;
	state statetask;
	thana th;
	vidhansabha vidhantask;
	panchayat panchayattask;
	UpdateTask updatetask;
	Button cancel, mobilesubmit, emailsubmit;
	/**
	 * Parallel raw lists: each name list feeds a spinner, and the ID list with the same prefix
	 * holds the server ID at the same index. A spinner position looked up in an ID list only gives
	 * the right ID when that spinner's adapter was built from the matching name list. Each fetch
	 * method replaces both lists of its pair together.
	 */
	List stateList, stateListID, districtList, districtListID, thanaList, thanaListID,
			panchayatList, panchayatListID;
	
	/**
	 * genderid is 1, 2 or 3 for Male, Female or Other and is sent by the name submit. checkcode is
	 * 1 for an email change and 2 for a mobile change; emailmobileupdate uses it to choose its
	 * message and passes it on to the verification screen.
	 */
	int genderid, checkcode;
	/**
	 * Set by Getdetails before it starts the state task, and again by that task, so a later
	 * Getdetails run does not start a second state task.
	 */
	boolean stateloaded = false;
	// Skip the first selection callback of each area spinner
	boolean spinnerStateFlage = false, spinnerDistrictFlage = false, spinnerThanaFlage = false,
			spinnerPanchayatFlage = false;
	/**
	 * Counts state-spinner selections after its first callback. The constituency, police-station
	 * and panchayat listeners act only once it exceeds 1, and the state listener also needs it
	 * above 1 before fetching constituencies.
	 */
	int stateCount = 0;
	CheckBox checkBox1, updatecheckName, updatecheckArea, updatecheckLang, updatecheckpassword;
	CheckBox updatecheckbox;
	Button btn_name,btn_Area,btn_lang,btn_password;
	TextView info,t_pref3;
	ArrayList arr_pref3, arr_pref2, arr_pref1, gender;
	String policeId="";
	ArrayAdapter adapter, pref1_adapter, pref2_adapter, pref3_adapter;
	TextView imageView1;
	/**
	 * pagecheck is raised by the state task once the full state list is installed, and the state
	 * listener fetches nothing until it is at least 1. xy, xyz and xyzw count the selections
	 * handled by the state, constituency and police-station listeners.
	 */
	int pagestart=0,pagecheck=0,xy=0,xyz=0,xyzw;
    /**
     * Supplies getProtocolUrlData(), the query fragment placed after "Service.aspx?" in the
     * account, list and email/mobile requests. It is assigned once in onCreate and not refreshed
     * afterwards.
     */
    LatLongAndLscCellId longAndLscCellId;
	
	/**
	 * Label hidden together with pref2 when the first language is English or Hindi.
	 */
	TextView text_pref2;

	/**
	 * Writes day/month/year without zero padding, adding 1 to the zero-based month from
	 * DatePicker. For 5 March 2001, mMonth is 2 and the text becomes "5/3/2001"; this text is what
	 * the name submit sends as Dob.
	 */
	final void updateDob() {
		edit_DOB.setText(new StringBuilder().append(mDay).append('/')
				.append((mMonth + 1)).append('/').append(mYear));
	}
	/**
	 * Passed to showDialog by both date-of-birth click listeners and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 1;

	/**
	 * Stores the picked date in mYear, mMonth and mDay, so the picker reopens on it, then
	 * refreshes the shown date of birth.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDob();
		}
	};
	ConnectionCheck check;
	/**
	 * Runs on Getdetails' background thread: it requests the account record (Requestfor=16,
	 * Mode=6) for GlobalValue.User_Id and copies each value into activity fields for
	 * Getdetails.onPostExecute to show. Each element of the reply array overwrites the same
	 * fields, so with several elements the last one wins. An empty array or any failure leaves the
	 * fields as they were, since exceptions are only printed.
	 */
	public void getaccountdetails() throws UnsupportedEncodingException {
		String data = null;
		JSONObject js = null;

		String aseturl = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=16&Mode=6&APPID="
				+ GlobalValue.AppId + "&UPID="
				+ URLEncoder.encode(GlobalValue.User_Id, "UTf-8");
		try {
			 data = new JSONParsing().getJSONStringFromUrl(aseturl);
			JSONArray jArray = new JSONArray(data);
			user.recreatestate();
			js = null;
			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				fname = js.getString("First_Name");
				mname = js.getString("Middle_Name");
				lname = js.getString("Last_Name");
				email_id = js.getString("Primary_EmailID");
				gendertext = js.getString("Sex");
				pref1text = js.getString("first_prefered_lang");
				pref2text = js.getString("second_prefered_lang");
				pref3text = js.getString("third_prefered_lang");
				mobile_no = js.getString("Primary_Contact_No");
				dob = js.getString("Dob");
				comparearea1 = js.getString("State");
				comparearea2 = js.getString("District");
				comparearea3 = js.getString("PanchayatID");
				comparearea4 = js.getString("Thana");
				// These IDs let the area submit resend the saved area unchanged while the area
				// spinners still show the saved names placed by the state task.
				stateid = js.getString("StateIds");
				districtid= js.getString("DistrictIds");
				thanaid=js.getString("ThanaIds");
				panchayatid=js.getString("PanchayatIDs");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Background fetch for the panchayat task from urlpanchayat, which the police-station listener
	 * sets. The new name and ID lists are created only after the reply parses as a JSON array, so
	 * a failed fetch or parse keeps the previous lists, while a failure inside the loop leaves
	 * them partly filled.
	 */
	public void getpanchayat() {
		JSONObject js = null;
		String data;
		try {
			data = new JSONParsing().getJSONStringFromUrl(urlpanchayat);
			JSONArray jArray = new JSONArray(data);
			js = null;
			panchayatList = new ArrayList();
			panchayatListID = new ArrayList();
			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				// The local stateid shadows the field of the same name, so this loop never changes
				// the selected state ID; the same holds in getstate, getthana and getvidhansabha.
				String stateid = js.getString("ID");
				String statename = js.getString("Name");
				panchayatList.add(statename);
				panchayatListID.add(stateid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Background fetch of every state (Requestfor=17) for the state task. It fills stateList and
	 * stateListID in reply order and follows the same failure rules as getpanchayat.
	 */
	public void getstate() {
		JSONObject js = null;
		String data = null;
		
		String aseturl = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=17";
		try {
			data = new JSONParsing().getJSONStringFromUrl(aseturl);
			JSONArray jArray = new JSONArray(data);
			user.recreatestate();
			js = null;
			stateList = new ArrayList();
			stateListID = new ArrayList();

			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				String stateid = js.getString("ID");
				String statename = js.getString("Name");
				stateList.add(statename);
				stateListID.add(stateid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Background fetch for the thana task from urlthana, which the constituency listener sets. The
	 * resulting police-station lists feed spinner_police and are indexed by the police-station
	 * listener.
	 */
	public void getthana() {
		JSONObject js = null;
		String data;
		try {
			data = new JSONParsing().getJSONStringFromUrl(urlthana);
			JSONArray jArray = new JSONArray(data);
			js = null;
			thanaList = new ArrayList();
			thanaListID = new ArrayList();
			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				String stateid = js.getString("ID");
				String statename = js.getString("Name");
				thanaList.add(statename);
				thanaListID.add(stateid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Background fetch for the vidhansabha task from urlvidhan, which the state listener sets. It
	 * fills districtList and districtListID, which back the constituency spinner spinner_district.
	 */
	public void getvidhansabha() {
		JSONObject js = null;
		String data;
		try {
			data = new JSONParsing().getJSONStringFromUrl(urlvidhan);
			JSONArray jArray = new JSONArray(data);
			js = null;
			districtList = new ArrayList();
			districtListID = new ArrayList();

			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				String stateid = js.getString("ID");
				String statename = js.getString("Name");
				districtList.add(statename);
				districtListID.add(stateid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The date shown in the picker. onCreate sets it to today and the picker's listener overwrites
	 * it; the loaded Dob string only fills the text and is never parsed into these fields.
	 */
	int mYear, mMonth, mDay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_account_details);
		// Fetched before any request is built, since the email, mobile, list and account URLs all
		// start with its protocol fragment.
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		user = new Userdata(this);
		check=new ConnectionCheck(this);
		db = new UserDatabase(this);
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		imageView1 = (TextView) findViewById(R.id.imageView1);
		if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
			imageView1.setBackgroundResource(R.drawable.edit_account_header);
		else
			imageView1.setBackgroundResource(R.drawable.edit_account_header);
		updatecheckName = (CheckBox) findViewById(R.id.checkBoxName);
		updatecheckArea = (CheckBox) findViewById(R.id.checkBoxArea);
		updatecheckLang = (CheckBox) findViewById(R.id.checkBoxLang);
		updatecheckpassword = (CheckBox) findViewById(R.id.checkBoxpassword);
		
		btn_name = (Button)(findViewById(R.id.update_name));
		btn_Area = (Button)(findViewById(R.id.update_area));
		btn_lang = (Button)(findViewById(R.id.update_lang));
		btn_password = (Button)(findViewById(R.id.update_password));
		emailsubmit = (Button)(findViewById(R.id.submit_email));
		mobilesubmit= (Button)(findViewById(R.id.submit_mobile));
		
		// The four section submit listeners are instance fields initialised when the activity is
		// constructed, so they already exist when onCreate runs.
		btn_name.setOnClickListener(ButtonNamePressed);
		btn_Area.setOnClickListener(ButtonAreaPressed);
		btn_lang.setOnClickListener(ButtonLangPressed);
		btn_password.setOnClickListener(ButtonPasswordPressed);
		
		updatecheckbox = (CheckBox) findViewById(R.id.checkBox2);
		
		dob_edit = (TextView) findViewById(R.id.edit_DOB);
		dob_layout = (LinearLayout) findViewById(R.id.dob_layout);
		t_pref3 = (TextView) findViewById(R.id.textView4_prefered_language3);
		pref1 = (Spinner) findViewById(R.id.preferedlang1);
		pref2 = (Spinner) findViewById(R.id.preferedlang2);
		pref3 = (Spinner) findViewById(R.id.preferedlang3);
		info = (TextView) findViewById(R.id.imageView2);
		// A blank or all-space address shows a toast. With a connection, the handler sets
		// checkcode to 1 and sends Mode=10 with the encoded address; without one, the click does
		// nothing.
		emailsubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				email_id = edit_email_id.getText().toString();
				if (email_id.trim().length() < 1) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.EmailIDcannotbeblanked),
							Toast.LENGTH_SHORT).show();
				} else if (check.checkConnection() == true) {
					checkcode = 1;
					try {
						urlemailmobile = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=16&Mode=10&AppID="
								+ GlobalValue.AppId + "&UPID="
								+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8") + "&Email="
								+ URLEncoder.encode(email_id, "UTF-8");

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					task = new emailmobileupdate(Utilities_Edit_Account_Details.this);
					task.execute("");
				}
			}
		});
		// Only the trimmed length is checked: "12345" gets the validation toast, while any text of
		// 10 or more characters, digits or not, is sent with Mode=11 and checkcode 2.
		mobilesubmit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v)  {
						mobile_no = edit_mobile_no.getText().toString();
						if (mobile_no.trim().length() < 1) {
							Toast.makeText(getApplicationContext(),
									getResources().getString(R.string.MobileNumbercannot_be_blank),
									Toast.LENGTH_SHORT).show();
						} else if (mobile_no.trim().length() < 10) {
							Toast.makeText(getApplicationContext(),
									getResources().getString(R.string.checkValidation_on_mobile),
									Toast.LENGTH_SHORT).show();
						} else if (check.checkConnection() == true) {
							checkcode = 2;
							try {
								urlemailmobile = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
										+ "&Requestfor=16&Mode=11&AppID="
										+ GlobalValue.AppId + "&UPID="
										+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8") + "&Mob="
										+ URLEncoder.encode(mobile_no, "UTF-8");

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							task = new emailmobileupdate(Utilities_Edit_Account_Details.this);
							task.execute("");
						}
					}
				});

		// Shows the password rules from R.string.instruction1 in a dialog that cannot be cancelled
		// and is closed only by its Ok button.
		info.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Utilities_Edit_Account_Details.this);
				builder.setTitle("Password Instruction");
				builder.setMessage(
						getResources().getString(R.string.instruction1))
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();

									}

								});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		text_pref2 = (TextView) findViewById(R.id.textView2_prefered_language2);
		edit_first_name = (EditText) findViewById(R.id.edit_firstname);
		edit_middle_name = (EditText) findViewById(R.id.edit_middlename);
		edit_last_name = (EditText) findViewById(R.id.edit_lastname);
		edit_mobile_no = (EditText) findViewById(R.id.edit_mobilenumber);
		edit_email_id = (EditText) findViewById(R.id.edit_emailid);
		edit_DOB = (TextView) findViewById(R.id.edit_DOB);
		edit_password = (EditText) findViewById(R.id.edit_password);
		edit_confirm_password = (EditText) findViewById(R.id.edit_confirm_password);
		spin_choose_gender = (Spinner) findViewById(R.id.edit_choose_gender);
		spinner_state = (Spinner) findViewById(R.id.spinner_state);
		spinner_district = (Spinner) findViewById(R.id.spinner_district);
		spinner_panchyat = (Spinner) findViewById(R.id.spinner_panchyat);
		spinner_police=(Spinner)findViewById(R.id.spinner_police_station);
		
		// The starting enabled state follows each checkbox's state from the layout. The same five
		// blocks appear again in the click listeners below, so a new field in a section must be
		// added in both places.
		if(updatecheckName.isChecked()){
			edit_first_name.setEnabled(true);
			edit_middle_name.setEnabled(true);
			edit_last_name.setEnabled(true);
			edit_DOB.setEnabled(true);
			spin_choose_gender.setEnabled(true);
			btn_name.setVisibility(Button.VISIBLE);
		}else{
			edit_first_name.setEnabled(false);
			edit_middle_name.setEnabled(false);
			edit_last_name.setEnabled(false);
			edit_DOB.setEnabled(false);
			spin_choose_gender.setEnabled(false);
			btn_name.setVisibility(Button.GONE);
		}
		
		if(updatecheckLang.isChecked()){
			pref1.setEnabled(true);
			pref2.setEnabled(true);
			pref3.setEnabled(true);
			btn_lang.setVisibility(Button.VISIBLE);
		}else{
			pref1.setEnabled(false);
			pref2.setEnabled(false);
			pref3.setEnabled(false);
			btn_lang.setVisibility(Button.GONE);
		}
		if(updatecheckArea.isChecked()){
			spinner_state.setEnabled(true);
			spinner_district.setEnabled(true);
			spinner_panchyat.setEnabled(true);
			spinner_police.setEnabled(true);
			btn_Area.setVisibility(Button.VISIBLE);
		}else{
			spinner_state.setEnabled(false);
			spinner_district.setEnabled(false);
			spinner_panchyat.setEnabled(false);
			spinner_police.setEnabled(false);
			btn_Area.setVisibility(Button.GONE);
		}
		
		if(updatecheckpassword.isChecked()){
			edit_password.setEnabled(true);
			edit_confirm_password.setEnabled(true);
			btn_password.setVisibility(Button.VISIBLE);
		}else{
			edit_password.setEnabled(false);
			edit_confirm_password.setEnabled(false);
			btn_password.setVisibility(Button.GONE);
		}
		if(updatecheckbox.isChecked()){
			edit_mobile_no.setEnabled(true);
			edit_email_id.setEnabled(true);
			emailsubmit.setVisibility(Button.VISIBLE);
			mobilesubmit.setVisibility(Button.VISIBLE);
		}else{
			edit_mobile_no.setEnabled(false);
			edit_email_id.setEnabled(false);
			emailsubmit.setVisibility(Button.GONE);
			mobilesubmit.setVisibility(Button.GONE);
		}
		
		// Each click listener re-applies its section's state after the toggle; a checkbox flips
		// its checked state before calling the listener, so isChecked already gives the new value.
		updatecheckName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				
				if(updatecheckName.isChecked()){
					edit_first_name.setEnabled(true);
					edit_middle_name.setEnabled(true);
					edit_last_name.setEnabled(true);
					edit_DOB.setEnabled(true);
					spin_choose_gender.setEnabled(true);
					btn_name.setVisibility(Button.VISIBLE);
				}else{
					edit_first_name.setEnabled(false);
					edit_middle_name.setEnabled(false);
					edit_last_name.setEnabled(false);
					edit_DOB.setEnabled(false);
					spin_choose_gender.setEnabled(false);
					btn_name.setVisibility(Button.GONE);
				}
			}
		});
        
		updatecheckArea.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View args0) {
		    
							if(updatecheckArea.isChecked()){
								spinner_state.setEnabled(true);
								spinner_district.setEnabled(true);
								spinner_panchyat.setEnabled(true);
								spinner_police.setEnabled(true);
								btn_Area.setVisibility(Button.VISIBLE);
							}else{
								spinner_state.setEnabled(false);
								spinner_district.setEnabled(false);
								spinner_panchyat.setEnabled(false);
								spinner_police.setEnabled(false);
								btn_Area.setVisibility(Button.GONE);
							}
						  
							
						}
					});
		
		updatecheckpassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				
				if(updatecheckpassword.isChecked()){
					edit_password.setEnabled(true);
					edit_confirm_password.setEnabled(true);
					btn_password.setVisibility(Button.VISIBLE);
				}else{
					edit_password.setEnabled(false);
					edit_confirm_password.setEnabled(false);
					btn_password.setVisibility(Button.GONE);
				}
			}
		});
		updatecheckLang.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				
				if(updatecheckLang.isChecked()){
					pref1.setEnabled(true);
					pref2.setEnabled(true);
					pref3.setEnabled(true);
					btn_lang.setVisibility(Button.VISIBLE);
				}else{
					pref1.setEnabled(false);
					pref2.setEnabled(false);
					pref3.setEnabled(false);
					btn_lang.setVisibility(Button.GONE);
				}
			}
		});
		updatecheckbox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				
				if(updatecheckbox.isChecked()){
					edit_mobile_no.setEnabled(true);
					edit_email_id.setEnabled(true);
					emailsubmit.setVisibility(Button.VISIBLE);
					mobilesubmit.setVisibility(Button.VISIBLE);
				}else{
					edit_mobile_no.setEnabled(false);
					edit_email_id.setEnabled(false);
					emailsubmit.setVisibility(Button.GONE);
					mobilesubmit.setVisibility(Button.GONE);
				}
			}
		});
		
		// Each area spinner starts with one prompt entry. The area listeners and the area submit
		// recognise prompts by the word "Select", so any new prompt text must keep that word.
		ArrayList list = new ArrayList();
		list.add("Select State");
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, list);
		spinner_state.setAdapter(adapter);

		ArrayList list1 = new ArrayList();
		list1.add("Select Constituency");
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, list1);
		spinner_district.setAdapter(adapter);

		
		ArrayList list2 = new ArrayList();
		list2.add("Select Police Station");
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, list2);
		spinner_police.setAdapter(adapter);
		
		ArrayList list3 = new ArrayList();
		list3.add("Select Gram-Panchayat");
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, list3);
		spinner_panchyat.setAdapter(adapter);

		cancel = (Button) findViewById(R.id.btn_cancel);
		
		// Switches the input type of both password fields each time checkBox1 changes.
		checkBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if(isChecked){
					
					edit_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edit_confirm_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
					
				}else 
				{
					edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edit_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				
			}
		});
		
		// Closes the screen without sending anything.
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View args0) {
				finish();
			}
		});

		// Starts the load chain. Without a connection, only a toast appears, every field keeps its
		// empty layout state and nothing retries.
		if (check.checkConnection() == true) {
			Getdetails task = new Getdetails(this);
			task.execute("");

		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.connect_to_internet),
					Toast.LENGTH_SHORT).show();
		}

		// The very first callback only sets spinnerStateFlage; later callbacks raise stateCount. A
		// constituency fetch (Requestfor=48) starts only when the state task has finished
		// (pagecheck at least 1), stateCount is above 1 and the chosen entry is not a prompt. The
		// position indexes stateListID, which lines up only because the state task built this
		// spinner's adapter from stateList.
		spinner_state
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
					@SuppressWarnings("unchecked")
					public void onItemSelected(AdapterView adapterView,
							View view, int i, long l) {
						// Example: the callback for the placeholder adapter sets the flag, the
						// next one makes stateCount 1 and is ignored, and the one after that
						// (stateCount 2) is the first that may fetch constituencies.
						if(spinnerStateFlage){
							++stateCount;
							if(pagecheck>=1 && stateCount>1 ){
							Object cityName = adapterView
									.getItemAtPosition(i);
							System.out.println("spinner is -" + cityName + "-");

							state1 = spinner_state.getSelectedItem().toString();
							
							int i1 = spinner_state.getSelectedItemPosition();
							if(!state1.contains("Select")){
							stateid = (String) stateListID.get(i1);
							xy++;		
							if(xy >=1 && (stateid != "" || stateid != "Null" )){
							
							if (check.checkConnection() == true) {
								urlvidhan = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
										+ "&Requestfor=48"
										+ "&state=" + stateid;
								vidhantask = new vidhansabha(Utilities_Edit_Account_Details.this);
								vidhantask.execute();
							} else {
								Toast.makeText(getApplicationContext(),
										getResources().getString(
												R.string.connect_to_internet),
										Toast.LENGTH_SHORT).show();
							}
						}
					   }
					 }
				   }else
					spinnerStateFlage = true;	
							
				}

					public void onNothingSelected(AdapterView adapterView) {
					}
				});

		spinner_district
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView adapterView,
							View view, int i, long l) {
                       // No constituency list can have been fetched until stateCount exceeds 1, so
                       // before that the spinner holds only a prompt or the saved name from the
                       // state task. This gate keeps those entries from being looked up in
                       // districtListID.
                       if(spinnerDistrictFlage && stateCount>1){
							adapterView.getItemAtPosition(i);

							constituency1 = spinner_district.getSelectedItem()
									.toString();
							if(!constituency1.contains("Select")){
							// Clearing thanaid makes the area submit refuse until a police station
							// is chosen again, since a new constituency reloads the police-station
							// list.
							thanaid="";	
							int i1 = spinner_district.getSelectedItemPosition();
							districtid = (String) districtListID.get(i1);
							try {

								constituency1 = spinner_district
										.getSelectedItem().toString();
								++xyz;
							} catch (Exception e) {
								e.printStackTrace();
							}
							if(xyz>=1 && (districtid != "" | districtid != "Null")){
							if (check.checkConnection() == true) {
								try {
									// Requests the police stations of the chosen constituency
									// (Requestfor=49), with the district ID URL-encoded.
									urlthana = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
											+ "&Requestfor=49"
											+ "&district="
											+ URLEncoder.encode(districtid,
													"UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								th = new thana(Utilities_Edit_Account_Details.this);
								th.execute();
							} else {
								Toast.makeText(getApplicationContext(),
										getResources().getString(
												R.string.connect_to_internet),
										Toast.LENGTH_SHORT).show();
							}
							}
						  }
						}else
							spinnerDistrictFlage = true;
					}

					public void onNothingSelected(AdapterView adapterView) {
					}
				});

		spinner_police
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView adapterView,
					View view, int i, long l) {
				
				// Like the constituency listener, this one is gated on its own first-callback flag
				// and on stateCount. It clears panchayatid so a panchayat must be picked again,
				// and looks the position up in thanaListID.
				if(spinnerThanaFlage && stateCount>1){
				
					panchayatid="";
					adapterView.getItemAtPosition(i);
					thana1 = spinner_police
							.getSelectedItem().toString();
					if(!thana1.contains("Select")){
					int i1 = spinner_police
							.getSelectedItemPosition();
					thanaid = (String) thanaListID
							.get(i1);
					Log.d("thana1",thana1);
					++xyzw;
					if(xyzw >= 1 && (thanaid != "" || vidhanid != "Null")){
					if (check.checkConnection() == true) {
						// The panchayat list request (Requestfor=50) is keyed by the current
						// districtid.
						urlpanchayat = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=50"
								+ "&district=" + districtid;
						panchayattask = new panchayat(Utilities_Edit_Account_Details.this);
						panchayattask.execute();
					} else {
						Toast.makeText(getApplicationContext(),
								"Internet Not Available",
								Toast.LENGTH_SHORT).show();
					}
					}
				}
				}else
				spinnerThanaFlage =true;
			}

			public void onNothingSelected(AdapterView adapterView) {
			}
		});
		spinner_panchyat
			.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				 
				public void onItemSelected(AdapterView adapterView,
						View view, int i, long l) {
						// Last level of the cascade: it only records the chosen panchayat's ID and
						// starts no request. The placeholder is matched by its exact text,
						// ignoring case.
						if(spinnerPanchayatFlage && stateCount>1){
							
					adapterView.getItemAtPosition(i);
					panchayat1 = spinner_panchyat.getSelectedItem().toString();
					int i1 = spinner_panchyat
							.getSelectedItemPosition();
					 if(!panchayat1.equalsIgnoreCase("Select Gram-Panchayat")){
					 panchayatid = (String) panchayatListID.get(i1);}
				}else
				spinnerPanchayatFlage = true;
				}
				public void onNothingSelected(AdapterView adapterView) {
				}
			});

		// Entries are in the order Select, Male, Female, Other; Getdetails rebuilds the gender
		// adapter from this list and selects the saved value by its text.
		gender = new ArrayList();
		gender.add("Select");
		gender.add("Male");
		gender.add("Female");
		gender.add("Other");
		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				gender);
		spin_choose_gender.setAdapter(adapter);

		// Both the row and its text open the same date dialog.
		dob_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		dob_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		// The picker starts on today's date.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Builds the picker at the current mYear, mMonth and mDay; any other id gives null. The
	 * activity keeps the dialog returned here and reuses it on later showDialog calls with the
	 * same id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
		}
		return null;
	}

	/**
	 * Background body of UpdateTask. registerstatus is cleared first, so a failed request or an
	 * unparseable reply counts as not successful; each array element overwrites it, so the last
	 * Status wins.
	 */
	public void register() {
		String data;
		registerstatus = "";
		try {
			data = new JSONParsing().getJSONStringFromUrl(urlupdate);
			JSONArray jArray = new JSONArray(data);
			JSONObject js = null;
			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				registerstatus = js.getString("Status");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called from Getdetails.onPostExecute once the account fields are set. It builds the three
	 * language spinners, selects the saved values by their text, and attaches listeners that keep
	 * pref2text and pref3text in step with the spinners for the language submit.
	 */
	public void settingpreferencelanguage() {

		// pref1 offers the full language list; pref2 offers only English or Hindi; pref3 is a
		// Yes/No answer whose label asks whether the user knows the other of those two languages.
		arr_pref1 = new ArrayList();
		arr_pref1.add("Select");
		arr_pref1.add("Hindi");
		arr_pref1.add("English");
		arr_pref1.add("Assamese");
		arr_pref1.add("Bengali");
		arr_pref1.add("Dogri");
		arr_pref1.add("Gujarati");
		arr_pref1.add("Kannada");
		arr_pref1.add("Konkani");
		arr_pref1.add("Malayalam");
		arr_pref1.add("Marathi");
		arr_pref1.add("Manipuri");
		arr_pref1.add("Nagamese");
		arr_pref1.add("Oriya");
		arr_pref1.add("Punjabi");
		arr_pref1.add("Tamil");
		arr_pref1.add("Telugu");
		arr_pref1.add("Urdu");
		pref1_adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, arr_pref1);
		pref1.setAdapter(pref1_adapter);
		

		String pref1_text = pref1text;

		if (!pref1_text.equals(null)) {
			int spinnerpostion1 = pref1_adapter.getPosition(pref1_text);
			pref1.setSelection(spinnerpostion1);
		}

		arr_pref2 = new ArrayList();
		arr_pref2.add("Select");
		arr_pref2.add("English");
		arr_pref2.add("Hindi");
		pref2_adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, arr_pref2);
		pref2.setAdapter(pref2_adapter);
		

		String pref2_text = pref2text;

		if (!pref2_text.equals(null)) {
			int spinnerpostion2 = pref2_adapter.getPosition(pref2_text);
			pref2.setSelection(spinnerpostion2);
		}

		arr_pref3 = new ArrayList();
		arr_pref3.add("Select");
		arr_pref3.add("Yes");
		arr_pref3.add("No");
		pref3_adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, arr_pref3);
		pref3.setAdapter(pref3_adapter);

		// The saved third preference holds a language name, not Yes or No, so it is mapped back.
		// With English among the first two, a pref3text containing "Hindi" selects "Yes" and
		// anything else selects "No"; for example, pref1text "English" with pref3text "Hindi"
		// selects "Yes".
		if (pref2text.equals("English") || pref1text.equals("English")) {
			t_pref3.setText(getResources().getString(
					R.string.whetherKnowingHindi));

			String pref3_text = (pref3text
					.contains("Hindi") ? "Yes" : "No");
			if (!pref3_text.equals(null)) {
				int spinnerpostion3 = pref3_adapter.getPosition(pref3_text);
				pref3.setSelection(spinnerpostion3);
			}
		}

		// Mirror of the block above for Hindi. When both blocks match (one preference English, the
		// other Hindi), this one runs second, so its label and selection are the ones that remain.
		if (pref2text.equals("Hindi") || pref1text.equals("Hindi")) {
			t_pref3.setText(getResources().getString(
					R.string.whetherKnowingEnglish));
			String pref3_text = (pref3text
					.contains("English") ? "Yes" : "No");
			if (!pref3_text.equals(null)) {
				int spinnerpostion3 = pref3_adapter.getPosition(pref3_text);
				pref3.setSelection(spinnerpostion3);
			}
		}

		// If the first choice is English or Hindi, the second preference is hidden and cleared,
		// and pref3text defaults to the other language; otherwise pref2text follows the pref2
		// spinner. The pref3 answer then overrides the default: "Yes" keeps the other language and
		// "No" stores "No". For example, pref1 Hindi with pref3 No leaves pref2text "" and
		// pref3text "No".
		pref1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				adapterView.getItemAtPosition(i);

				if (pref1.getSelectedItem().toString().equals("English") || pref1.getSelectedItem().toString().equals("Hindi")) {
					pref2.setVisibility(View.GONE);
					text_pref2.setVisibility(View.GONE);
					pref2text = "";
				} else {
					pref2.setVisibility(View.VISIBLE);
					text_pref2.setVisibility(View.VISIBLE);
				}

				if (pref1.getSelectedItem().toString().equals("English")) {
					t_pref3.setText(getResources().getString(
							R.string.whetherKnowingHindi));
					pref2text = "";
					pref3text = "Hindi";
				} else if (pref1.getSelectedItem().toString().equals("Hindi")) {
					t_pref3.setText(getResources().getString(
							R.string.whetherKnowingEnglish));
					pref2text = "";
					pref3text = "English";
				} else {
					pref2text = pref2.getSelectedItem().toString();
				}

				if (pref1.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "Hindi";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
				if (pref1.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "English";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
			}

			public void onNothingSelected(AdapterView arg0) {
			}
		});

		// Records pref2text and updates the pref3 label and pref3text the same way; with English
		// in pref2, a "Yes" answer stores "Hindi".
		pref2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View arg1,
					int position, long arg3) {
				adapterView.getItemAtPosition(position);
				pref2text = pref2.getSelectedItem().toString();
				if (pref2.getSelectedItem().toString().equals("English")
						|| pref1.getSelectedItem().toString().equals("English"))
					t_pref3.setText(getResources().getString(
							R.string.whetherKnowingHindi));

				if (pref2.getSelectedItem().toString().equals("Hindi")
						|| pref1.getSelectedItem().toString().equals("Hindi"))
					t_pref3.setText(getResources().getString(
							R.string.whetherKnowingEnglish));
				if (pref2.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "Hindi";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
				if (pref2.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "English";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
			}

			public void onNothingSelected(AdapterView arg0) {

			}
		});

		// Recomputes pref3text from both earlier choices. pref1 is checked last, so it decides
		// when pref1 and pref2 both name English or Hindi. When neither names them, or pref3 shows
		// "Select", pref3text is left unchanged.
		pref3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View arg1,
					int position, long arg3) {
				adapterView.getItemAtPosition(position);

				if (pref2.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "Hindi";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
				if (pref2.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "English";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
				if (pref1.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "Hindi";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
				if (pref1.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes"))
						pref3text = "English";
					if (pref3.getSelectedItem().toString().equals("No"))
						pref3text = "No";
				}
			}

			public void onNothingSelected(AdapterView arg0) {

			}
		});

	}
	
	/**
	 * Background body of emailmobileupdate. status and ErrorIn are cleared first, so a failed
	 * request falls through to the plain "Fail" toast; the Status and ErrorIn of the last array
	 * element are kept.
	 */
	public void updateemailmobile() {
		JSONObject js = null;
		String data;
		try {
			status = "";
			ErrorIn = "";
			data = new JSONParsing().getJSONStringFromUrl(urlemailmobile);
			JSONArray jArray = new JSONArray(data);
			js = null;

			for (int i = 0; i < jArray.length(); i++) {
				js = jArray.getJSONObject(i);
				status = js.getString("Status");
				ErrorIn = js.getString("ErrorIn");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

		/**
		 * Sends urlupdate for whichever section set it last and reports the result. On a Status of
		 * "Success" in any letter case, it empties both password fields whichever section was
		 * sent; any other status gives no message.
		 */
		static class UpdateTask extends AsyncTask<String, Void, Integer> {
			
			final Utilities_Edit_Account_Details activity;
		
			UpdateTask(Utilities_Edit_Account_Details acti) {
				super();
				this.activity = acti;
			}
			/**
			 * The fixed return value is not used; the result travels back in
			 * activity.registerstatus.
			 */
			@Override
			protected Integer doInBackground(String... arg0) {
				activity.register();
				return 1;
			}

			@Override
			protected void onPostExecute(Integer result) {
				activity.progressDialog1.show(0);
				if (activity.registerstatus.equalsIgnoreCase("Success")){
					
				 activity.edit_password.setText("");
				 activity.edit_confirm_password.setText("");
				 
					Toast.makeText(
							activity.getApplicationContext(),
							activity.getResources().getString(
									R.string.DataSuccessfullyUpdated),
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			protected void onPreExecute() {
				activity.progressDialog1 = new CustomDialogClass(activity);
				activity.progressDialog1.show(1);
			}
		}
    

	/**
	 * Sends urlemailmobile in the background and acts on the returned status in onPostExecute.
	 */
	static class emailmobileupdate extends
			AsyncTask<String, Void, Integer> {
		
		final Utilities_Edit_Account_Details activity;
		private final Dialog dialog;


		emailmobileupdate(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
			dialog = new Dialog(activity);
		}

		@Override
		protected Integer doInBackground(String... arg0) {
			activity.updateemailmobile();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			activity.progressDialog1.show(0);
			// The checks run in this order. "Need To Verify" opens
			// Utilities_Edit_Account_Details_Verify with checkcode as an extra and closes this
			// screen. "Success" only confirms the change. A "Fail" whose ErrorIn contains "Already
			// Exists Email." reports the duplicate email. Everything else, including an empty
			// status, shows "Fail".
			if (activity.status.contains("Need To Verify")) {
				if (activity.checkcode == 1)
					Toast.makeText(activity.getApplicationContext(),
							activity.getResources().getString(R.string.DataSavedCheckYourRegisterdEmail),
							Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.Data_Saved),Toast.LENGTH_SHORT).show();
				Intent in = new Intent(activity,Utilities_Edit_Account_Details_Verify.class);
				in.putExtra("checkcode", activity.checkcode);
				activity.startActivity(in);
				activity.finish();
			}
			else if (activity.status.contains("Success"))
			    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Data_Saved),Toast.LENGTH_SHORT).show();
			else if(activity.status.contains("Fail") && activity.ErrorIn.contains("Already Exists Email."))
				Toast.makeText(activity.getApplicationContext(),activity.getResources().getString(R.string.CheckExistanceOf_email),Toast.LENGTH_SHORT).show();
			else{
				Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
			}
			
		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
	}

	// state
	static class state extends AsyncTask<String, Void, Integer> {

		final Utilities_Edit_Account_Details activity;

		state(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
		}

		/**
		 * Loads every state into stateList and stateListID through getstate.
		 */
		@Override
		protected Integer doInBackground(String... arg0) {
			activity.getstate();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try{
			// Installs the full state list and selects the saved state by its name, then gives
			// each lower spinner a one-entry adapter holding the saved constituency, panchayat or
			// police-station name.
			activity.progressDialog1.show(0);
			activity.stateloaded = true;
			List list = activity.stateList;
			activity.adapter = new ArrayAdapter(
					activity, android.R.layout.simple_spinner_item,
					list);
			activity.adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.spinner_state.setAdapter(activity.adapter);
			String cmp_state = activity.comparearea1;
			if (!cmp_state.equals(null)) {
				
				int spinnerpostion = activity.adapter
						.getPosition(cmp_state);
				activity.spinner_state.setSelection(spinnerpostion);
				
			}

			// Until the user re-selects a state and the cascade fetches real lists, the lower
			// spinners show only these saved names, with no ID lists behind them.
			ArrayList list1 = new ArrayList();
			list1.add(activity.comparearea2);
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item, list1);
			activity.spinner_district.setAdapter(activity.adapter);

			ArrayList list2 = new ArrayList();
			list2.add(activity.comparearea3);
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item, list2);
			activity.spinner_panchyat.setAdapter(activity.adapter);

			ArrayList list3 = new ArrayList();
			list3.add(activity.comparearea4);
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item, list3);
			activity.spinner_police.setAdapter(activity.adapter);
			// pagecheck rises only if the whole block above has run; any exception before this
			// line is printed and leaves the state listener inactive.
			++activity.pagecheck;
			}
			catch (Exception e) {
				if(e!=null){
					e.printStackTrace();
				}
			}

		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
	}

	/**
	 * The first task started by onCreate: it fetches the account in the background, fills the
	 * views and the language spinners, then starts the state task.
	 */
	static class Getdetails extends AsyncTask<String, Void, Integer> {
		private final Dialog dialog;
		final Utilities_Edit_Account_Details activity;

		Getdetails(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
			dialog = new Dialog(activity);
		}

		@Override
		protected Integer doInBackground(String... arg0) {
			try {
				activity.getaccountdetails();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			activity.progressDialog1.show(0);
			try{
			activity.edit_first_name.setText(activity.fname);
			activity.edit_middle_name.setText(activity.mname);
			activity.edit_last_name.setText(activity.lname);
			activity.edit_mobile_no.setText(activity.mobile_no);
			activity.edit_email_id.setText(activity.email_id);
			activity.edit_DOB.setText(activity.dob);
			activity.edit_mobile_no.setText(activity.mobile_no);
			String gender_text = activity.gendertext;
			
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item, activity.gender);
			activity.spin_choose_gender.setAdapter(activity.adapter);
			
			// Selects the saved gender by its text within the Select, Male, Female, Other list.
			if (gender_text != null) {
				
				int gender_postion = activity.adapter.getPosition(gender_text);
				activity.spin_choose_gender.setSelection(gender_postion);
				
			}
			activity.settingpreferencelanguage();
			
			// stateloaded is set before execute, so a repeated run of this method cannot start a
			// second state task.
			if (activity.check.checkConnection() == true && !activity.stateloaded) {
					activity.statetask = new state(activity);
					activity.stateloaded = true;
					activity.statetask.execute("");
		   }
			else {
					Toast.makeText(activity.getApplicationContext(),
							activity.getResources().getString(R.string.connect_to_internet),Toast.LENGTH_SHORT)
							.show();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
	}

	/**
	 * Installs thanaList into the police-station spinner after getthana; a new non-empty adapter
	 * resets that spinner's selection to its first entry.
	 */
	static class thana extends AsyncTask<String, Void, Integer> {
		
		final Utilities_Edit_Account_Details activity;
		private final Dialog dialog;

		thana(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
			dialog = new Dialog(activity);
		}

		@Override
		protected Integer doInBackground(String... arg0) {
			activity.getthana();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			activity.progressDialog1.show(0);
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item, activity.thanaList);
			activity.adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.spinner_police.setAdapter(activity.adapter);
			
		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
	}

	// Vidhansabha
	static class vidhansabha extends AsyncTask<String, Void, Integer> {

		/**
		 * Installs the constituency list from getvidhansabha into spinner_district in
		 * onPostExecute.
		 */
		final Utilities_Edit_Account_Details activity;
		private final Dialog dialog;

		vidhansabha(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
			dialog = new Dialog(activity);

		}

		@Override
		protected Integer doInBackground(String... arg0) {
			activity.getvidhansabha();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			activity.progressDialog1.show(0);
			
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item,
					activity.districtList);
			activity.adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.spinner_district.setAdapter(activity.adapter);
		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
		
	}

	// Panchayat
	static class panchayat extends AsyncTask<String, Void, Integer> {
		
		/**
		 * Installs panchayatList from getpanchayat into spinner_panchyat in onPostExecute.
		 */
		final Utilities_Edit_Account_Details activity;
		private final Dialog dialog;

		panchayat(Utilities_Edit_Account_Details acti) {
			super();
			this.activity = acti;
			dialog = new Dialog(activity);
		}

		@Override
		protected Integer doInBackground(String... arg0) {
			activity.getpanchayat();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			activity.progressDialog1.show(0);
			activity.adapter = new ArrayAdapter(
					activity,
					android.R.layout.simple_spinner_item,
					activity.panchayatList);
			activity.adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.spinner_panchyat.setAdapter(activity.adapter);
		}

		@Override
		protected void onPreExecute() {
			activity.progressDialog1 = new CustomDialogClass(activity);
			activity.progressDialog1.show(1);
		}
	}

	View.OnClickListener ButtonNamePressed = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
				// Only the first name must be non-blank. The request sends Mode=14 with the
				// URL-encoded names, genderid and the date text exactly as shown, for example
				// "5/3/2001".
				dob = edit_DOB.getText().toString();
				gendertext = spin_choose_gender.getSelectedItem()
						.toString();
				fname = edit_first_name.getText().toString();
				mname = edit_middle_name.getText().toString();
				lname = edit_last_name.getText().toString();
				// "Select" matches none of these branches, so genderid keeps its previous value,
				// which is 0 before any choice.
				if (gendertext.equalsIgnoreCase("Male")) {
					genderid = 1;
				} else if (gendertext.equalsIgnoreCase("Female")) {
					genderid = 2;
				} else if (gendertext.equalsIgnoreCase("Other")) {
					genderid = 3;
				}
			try {
				
					if(fname.trim().length()<1)
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.validationforname),
								Toast.LENGTH_SHORT).show();
					else{
						urlupdate =  "http://portal.example/service.aspx?Requestfor=16&Mode=14&APPID="
								+ GlobalValue.AppId
								+ "&UPID="
								+ URLEncoder.encode(GlobalValue.User_Id,
										"utf-8")
								+ "&Name="
								+ URLEncoder.encode(fname, "utf-8") + "&Mname="
								+ URLEncoder.encode(mname, "utf-8") + "&LName="
								+ URLEncoder.encode(lname, "utf-8") + "&Gen="
								+ genderid + "&Dob=" + dob + "";
						Log.i("Url Update", "UrlName"+urlupdate);
						updatetask = new UpdateTask(Utilities_Edit_Account_Details.this);
						updatetask.execute();
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	};
	
	View.OnClickListener ButtonAreaPressed = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			try{
			// Checks state, constituency, police station and panchayat in that order and shows the
			// toast for the first one missing; both the stored ID and the spinner text must pass.
			// Only then does it send Mode=15 with the four encoded IDs.
			if(stateid.equals("") || spinner_state.getSelectedItem().toString().contains("Select State"))
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_state), Toast.LENGTH_LONG).show();
			else{
				if(districtid == null || spinner_district.getSelectedItem().toString().contains("Select District") || districtid.equals(""))
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_district), Toast.LENGTH_LONG).show();
				else{
					if(thanaid == null || spinner_police.getSelectedItem().toString().contains("Select Police Station") || thanaid.equals(""))
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_police_station), Toast.LENGTH_LONG).show();
					else{
						if(panchayatid == null || spinner_panchyat.getSelectedItem().toString().contains("Select") || panchayatid.equals(""))
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_panchayat), Toast.LENGTH_LONG).show();
						else{
							urlupdate  ="http://portal.example/service.aspx?Requestfor=16&Mode=15&APPID="
									+	GlobalValue.AppId
									+	"&UPID="
									+	GlobalValue.User_Id
									+	"&St="
									+	URLEncoder.encode(stateid, "UTF-8")
									+	"&Pan="
									+	URLEncoder.encode(panchayatid, "UTF-8")
									+	"&Dist="
									+	URLEncoder.encode(districtid, "UTF-8")
									+	"&Ps="
									+	URLEncoder.encode(thanaid, "UTF-8");
							updatetask = new UpdateTask(Utilities_Edit_Account_Details.this);
							updatetask.execute();
						}
					}
				}
			 }
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
			}
		}
	}; 
	
	View.OnClickListener ButtonLangPressed = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			try{
				// Sends the first choice straight from pref1, and the second and third from
				// pref2text and pref3text as the listeners left them. No value is validated, so a
				// "Select" prompt can be sent. For example, pref1 Hindi with pref3 Yes gives
				// FLg=Hindi&SLg=&TLg=English.
				urlupdate  = "http://portal.example/service.aspx?Requestfor=16&Mode=16&APPID="
						+	GlobalValue.AppId 
						+	"&UPID=" 
						+   GlobalValue.User_Id 
						+	"&FLg="
						+ 	URLEncoder.encode(pref1.getSelectedItem().toString(), "UTF-8")
						+  	"&SLg="
						+ 	URLEncoder.encode(pref2text, "UTF-8")
						+	"&TLg="
						+ 	URLEncoder.encode(pref3text, "UTF-8");
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
			}
			updatetask = new UpdateTask(Utilities_Edit_Account_Details.this);
			updatetask.execute();
		}
	};
	
	View.OnClickListener ButtonPasswordPressed = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			Log.d("Password", "Password");
			try{
				String pass_text = edit_password.getText().toString().trim();
				String con_pass = edit_confirm_password.getText().toString().trim();
				// Last four characters must be digits whose first and last differ (a shorter password is
				// stopped by the length checks below before these are read)
				String test = pass_text.length() < 4 ? "" : pass_text.substring(pass_text.length()-4,pass_text.length());
				char a1 = test.isEmpty() ? ' ' : test.charAt(0);
				String st = test.isEmpty() ? "" : test.substring(3);
				
				// The checks stop at the first failure: both fields blank; confirmation's trimmed
				// length outside 5 to 14; the two fields not identical when compared untrimmed;
				// last four characters not all digits; first and last of those four equal. For
				// example, "abc1231" fails the last check ('1' against "1"), while "abc1234"
				// passes and is sent with Mode=17.
				if(pass_text.length() < 1 && con_pass.length() < 1)
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.Password_can_not_be_blanked),
							Toast.LENGTH_SHORT).show();
				else  if (edit_confirm_password.getText().toString().trim().length() < 5 || edit_confirm_password.getText().toString().trim().length() > 14) {
	    			
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.Validation_on_pswd), Toast.LENGTH_SHORT).show();
				}else if (!edit_password.getText().toString().equals(edit_confirm_password.getText().toString()))
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.PasswordNotMatch),
								Toast.LENGTH_SHORT).show();
				else if (test.matches("[0-9]+") == false) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.CheckLast_4_DigitNumber),
							Toast.LENGTH_SHORT).show();
				} else if (String.valueOf(a1)
						.equalsIgnoreCase(st)) {
					Toast.makeText(
							getApplicationContext(),
							getResources()
									.getString(R.string.CheckLast_1andlast_DigitNumber),
							Toast.LENGTH_SHORT).show();

				} else{
					 urlupdate ="http://portal.example/service.aspx?Requestfor=16&Mode=17&APPID="
							+	GlobalValue.AppId
							+	"&UPID="
							+	GlobalValue.User_Id
							+	"&Pass="
							+URLEncoder.encode(edit_password.getText().toString());
					    updatetask = new UpdateTask(Utilities_Edit_Account_Details.this);
					    updatetask.execute();
				}
			   }catch(Exception ex){
				   ex.printStackTrace();
			   }
		}
	};
}
