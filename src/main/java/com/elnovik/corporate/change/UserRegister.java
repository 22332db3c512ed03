/*
 * Runs the user registration screen: it builds the form, loads cascading location lists from a
 * remote service and submits the filled-in form as one encoded GET request. Choosing a state
 * starts the vidhansabha task, which fills the district spinner; choosing a district starts the
 * thana task; choosing a thana starts the panchayat task. Each task's background getter writes a
 * name list and a parallel ID list into shared fields, and its onPostExecute then shows those
 * names. On submit, the inputs are validated and UpdateTask runs register(). The returned Status
 * then either sends the user to verification or password recovery, or saves a local record and
 * opens the profile picture screen.
 */
package com.elnovik.corporate.change;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import GlobalValue.GlobalValue;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.corporate.other.EmailValidater;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity fields hold the widgets, the current selections and the server lists. For each level,
 * the name list and ID list are filled at the same index, so a spinner position can be used
 * directly as an index into the matching ID list.
 */
public class UserRegister extends Activity {
	/**
	 * Text inputs are read on submit, and again after a successful registration, when their values
	 * are stored locally.
	 */
	EditText edit_mobile_no, edit_email_id, edit_password,
			edit_first_name, edit_middle_name, edit_last_name,
			edit_confirm_password, edit_person_name;
	Spinner spinner_state, spinner_district, spinner_thana,
			spin_choose_gender, spinner_panchyat, pref1,
			pref2, pref3;
	/**
	 * mYear, mMonth and mDay hold the date shown by the picker; mMonth is zero-based as in
	 * Calendar.MONTH.
	 */
	int mYear;
	int mMonth;
	/**
	 * upid is filled by register() from the response's UPID field and is then saved to preferences
	 * or the local database.
	 */
	String upid;
	int mDay;
	String upid_main;
	Button cancel, edit_DOB, submit;
	CheckBox checkBox1;
	/**
	 * Each flag starts false, so the first onItemSelected call for its spinner only sets it to
	 * true and starts no lookup; later selections do the real work.
	 */
	boolean spinnerStateFlage = false;
	boolean spinnerDistrictFlage = false;
	boolean spinnerThanaFlage = false;
	boolean spinnerPanchayatFlage = false;
	/**
	 * Each list is replaced with a new ArrayList by its background getter; the name lists become
	 * spinner adapters and the ID lists are indexed by spinner position.
	 */
	List stateList, thanaList, thanaListID, panchayatList,
			districtListID, stateListID, districtList, panchayatListID;
	/**
	 * Key passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 1;
	LinearLayout dob_layout;
	TextView t_pref3;
	ConnectionCheck check;
	state statetask;
	UpdateTask updatetask;
	vidhansabha vidhantask;
	panchayat panchayattask;
	thana th;
	UserDatabase db;
	Userdata user;
	Dialog dialog;
	/**
	 * Both are written by register() on the background thread and read in
	 * UpdateTask.onPostExecute; Verified holds the response's ErrorIn value.
	 */
	String registerstatus, Verified;
	TextView info, text_pref2, text_register_here;
	/**
	 * Shared by every task: each task's onPreExecute replaces it, so only the most recently
	 * started task's dialog is referenced.
	 */
	CustomDialogClass progressDialog1;
	/**
	 * Second- and third-language values sent as SLg and TLg; the pref spinner listeners keep them
	 * in sync with the current selections.
	 */
	String pref3text = "", pref2text = "";
	int checkvalue = 0;
	/**
	 * Values captured for the request: state1, constituency1, panchayat1 and thana1 come from the
	 * location spinner listeners, and the rest are read from the form on submit.
	 */
	String districtid = "", mobile_no = "", email_id = "", dob = "",
			gendertext = "", fname = "", mname = "", lname = "", state1 = "",
			constituency1 = "", panchayat1 = "", thana1 = "";
	int xy = 0, xyz = 0, xyzw = 0;

	/**
	 * stateid, vidhanid, panchayatid and thanaid start as empty strings. The lookup URLs are
	 * assigned by the spinner listeners before each task starts, because the background getters
	 * read these fields rather than task parameters.
	 */
	String s, urlregister, stateid = "", vidhanid = "", panchayatid = "",
			thanaid = "", urlvidhan, urlpanchayat;
	int genderid;
	protected String urlthana;
	/**
	 * Location snapshot taken in onCreate; its getProtocolUrlData string is inserted into every
	 * lookup URL.
	 */
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * super finishes this activity, then UserLogin is started, so Back always leads to the login
	 * screen.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		Intent intent = new Intent(UserRegister.this, UserLogin.class);
		startActivity(intent);
	}

	/**
	 * Builds the form: static spinner contents, listeners for the cascading location spinners, the
	 * date picker hook and the submit validation. It also starts the first state lookup when a
	 * connection is available.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Get current values
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Read before any lookup so the URLs built by the listeners and getstate() can include the
		// protocol data.
		longAndLscCellId = LocationAndTrackerService
				.getCurrentLocationValues();
		setContentView(R.layout.user_register);

		user = new Userdata(UserRegister.this);
		check = new ConnectionCheck(UserRegister.this);
		db = new UserDatabase(UserRegister.this);
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		edit_DOB = (Button) findViewById(R.id.edit_DOB);
		dob_layout = (LinearLayout) findViewById(R.id.dob_layout);
		t_pref3 = (TextView) findViewById(R.id.t_pref3);
		pref1 = (Spinner) findViewById(R.id.pref1);
		pref2 = (Spinner) findViewById(R.id.pref2);
		pref3 = (Spinner) findViewById(R.id.pref3);
		info = (TextView) findViewById(R.id.info);

		// Shows the password rules; the same three rules are enforced by the submit checks further
		// down.
		info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						UserRegister.this);
				builder.setTitle("Password Instruction");
				builder.setMessage(
						"1. Password should be atleast 5 character and max 14 character."
								+ "\n"
								+ "\n"
								+ "2. Last 4 character of the password should be numeric."
								+ "\n"
								+ "\n"
								+ "3. The first and last character of last 4 character should be different.")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
				builder.show();

			}
		});
		text_pref2 = (TextView) findViewById(R.id.text_pref2);

		// First language
		ArrayList<String> list = new ArrayList<String>();

		list.add("Select");
		list.add("Hindi");
		list.add("English");
		list.add("Assamese");
		list.add("Bengali");
		list.add("Dogri");
		list.add("Gujarati");
		list.add("Kannada");
		list.add("Konkani");
		list.add("Malayalam");
		list.add("Marathi");
		list.add("Manipuri");
		list.add("Nagamese");
		list.add("Oriya");
		list.add("Punjabi");
		list.add("Tamil");
		list.add("Telugu");
		list.add("Urdu");

		ArrayAdapter<String> pref_adapter = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item, list);

		// attaching data adapter to spinner
		pref1.setAdapter(pref_adapter);

		// ///////Other Languages
		ArrayList<String> list_other = new ArrayList<String>();

		list_other.add("Select");
		list_other.add("English");
		list_other.add("Hindi");

		ArrayAdapter<String> pref_other = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_other);

		// attaching data adapter to spinner
		pref2.setAdapter(pref_other);

		// Yes/No answer that the pref3 listeners turn into pref3text.
		ArrayList<String> list_check = new ArrayList<String>();

		list_check.add("Select");
		list_check.add("Yes");
		list_check.add("No");

		ArrayAdapter<String> pref_check = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_check);

		// attaching data adapter to spinner
		pref3.setAdapter(pref_check);

		// Recomputes visibility and language values whenever the first language changes. Example:
		// choosing English hides pref2, shows pref3 as "Whether Know Hindi" and sets pref3text to
		// "Hindi". If pref3 already says "No", pref3text becomes "No"; if pref3 is still "Select",
		// it stays "Hindi". Choosing Tamil shows pref2 and copies its current selection into
		// pref2text.
		pref1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				Object paneldata = adapter.getItemAtPosition(arg2);

				// Any real choice shows the third-language question; the "Select" entry hides it
				// again just below.
				if (pref1.getSelectedItem().toString().length() > 1) {

					if (!pref1.getSelectedItem().toString().contains("Select")) {

						t_pref3.setVisibility(View.VISIBLE);
						pref3.setVisibility(View.VISIBLE);

					}

				}

				if (pref1.getSelectedItem().toString().contains("Select")) {

					t_pref3.setVisibility(View.GONE);
					pref3.setVisibility(View.GONE);
				}

				// English and Hindi speakers skip the second-language question, so pref2text is
				// cleared for them.
				if ((pref1.getSelectedItem().toString().equals("English"))
						|| (pref1.getSelectedItem().toString().equals("Hindi"))) {
					pref2.setVisibility(View.GONE);
					text_pref2.setVisibility(View.GONE);
					pref2text = "";
				} else {

					pref2.setVisibility(View.VISIBLE);
					text_pref2.setVisibility(View.VISIBLE);

				}

				if (pref1.getSelectedItem().toString().equals("English")) {
					t_pref3.setText("Whether Know Hindi");
					pref3text = "Hindi";
					pref2text = "";

				} else if (pref1.getSelectedItem().toString().equals("Hindi")) {

					t_pref3.setText("Whether Know English");
					pref2text = "";
					pref3text = "English";
				} else {
					pref2text = pref2.getSelectedItem().toString();

				}

				// Applies the current pref3 answer after the defaults above, so a Yes or No chosen
				// earlier is not lost when pref1 changes.
				if (pref1.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "Hindi";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

				if (pref1.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "English";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Keeps pref2text equal to the second-language choice and relabels the pref3 question.
		// Example: pref1 Tamil, pref2 English and pref3 Yes gives the label "Whether Know Hindi"
		// and pref3text "Hindi".
		pref2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				Object paneldata = adapter.getItemAtPosition(arg2);

				pref2text = pref2.getSelectedItem().toString();

				if ((pref2.getSelectedItem().toString().equals("English"))
						|| (pref1.getSelectedItem().toString().equals("English"))) {
					t_pref3.setText("Whether Know Hindi");

				}

				if ((pref2.getSelectedItem().toString().equals("Hindi"))
						|| (pref1.getSelectedItem().toString().equals("Hindi"))) {

					t_pref3.setText("Whether Know English");

				}

				// Maps the Yes/No answer for a second language of English or Hindi to the other
				// language, or to "No".
				if (pref2.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "Hindi";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

				if (pref2.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "English";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Recomputes pref3text from pref2 first, then from pref1, so the pref1 rules win when both
		// match. Example: with pref1 English and a stale pref2 value of Hindi, Yes first gives
		// "English" and then "Hindi".
		pref3.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				Object paneldata = adapter.getItemAtPosition(arg2);

				if (pref2.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "Hindi";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

				if (pref2.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "English";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

				if (pref1.getSelectedItem().toString().equals("English")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "Hindi";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

				if (pref1.getSelectedItem().toString().equals("Hindi")) {
					if (pref3.getSelectedItem().toString().equals("Yes")) {
						pref3text = "English";
					}
					if (pref3.getSelectedItem().toString().equals("No")) {
						pref3text = "No";
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		edit_first_name = (EditText) findViewById(R.id.edit_firstname);
		edit_middle_name = (EditText) findViewById(R.id.edit_middlename);
		edit_last_name = (EditText) findViewById(R.id.edit_lastname);
		edit_mobile_no = (EditText) findViewById(R.id.edit_mobile);

		edit_email_id = (EditText) findViewById(R.id.edit_email);
		edit_password = (EditText) findViewById(R.id.edit_password);
		edit_confirm_password = (EditText) findViewById(R.id.edit_confirm_password);

		spin_choose_gender = (Spinner) findViewById(R.id.spin_gender);
		spinner_state = (Spinner) findViewById(R.id.spin_reg_state);

		spinner_district = (Spinner) findViewById(R.id.spin_reg_district);
		spinner_panchyat = (Spinner) findViewById(R.id.spin_reg_panchyat);
		spinner_thana = (Spinner) findViewById(R.id.spin_reg_thana);

		// Placeholder adapters hold a single "Select ..." entry, so submit's contains("Select")
		// checks fail until the server lists replace them.
		ArrayList<String> list_state = new ArrayList<String>();

		list_state.add("Select State");

		ArrayAdapter<String> statetListAdapter = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_state);

		// attaching data adapter to spinner
		spinner_state.setAdapter(statetListAdapter);

		ArrayList<String> list_district = new ArrayList<String>();

		list_district.add("Select District");

		ArrayAdapter<String> districtListAdapter = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_district);

		// attaching data adapter to spinner
		spinner_district.setAdapter(districtListAdapter);

		ArrayList<String> list_panchayat = new ArrayList<String>();

		list_panchayat.add("Select Gram-Panchayat");

		ArrayAdapter<String> panchayatListAdapter = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_panchayat);

		// attaching data adapter to spinner
		spinner_panchyat.setAdapter(panchayatListAdapter);

		ArrayList<String> list_vidhansabha = new ArrayList<String>();

		cancel = (Button) findViewById(R.id.cancel);

		submit = (Button) findViewById(R.id.submit);

		// Switches the input type of both password fields. Checked uses the password variation
		// alone; unchecked combines it with TYPE_CLASS_TEXT.
		checkBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// show password
					edit_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edit_confirm_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					// hide password
					edit_password.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edit_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}

			}
		});

		// Cancel only finishes this screen; unlike Back, it does not start UserLogin.
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		// The state list is fetched once at start; without a connection the state spinner keeps
		// its placeholder, and no later step retries the fetch.
		if (check.checkConnection()) {
			// state
			checkvalue = 1;
			statetask = new state();
			statetask.execute();
		} else {
			Toast.makeText(getApplicationContext(), "Internet Not Available",
					Toast.LENGTH_SHORT).show();

		}

		// A real state choice maps its position to stateid and fetches that state's list, which
		// the vidhansabha task loads into the district spinner.
		spinner_state.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				if (spinnerStateFlage) {
					Object str = adapter.getItemAtPosition(arg2);
					System.out.println("spinner is -" + str + "-");
					state1 = spinner_state.getSelectedItem().toString();
					int itemselect = spinner_state.getSelectedItemPosition();
					if (!state1.contains("Select")) {
						// Relies on stateList and stateListID sharing indexes; the adapter was
						// built from stateList, so both have the same length.
						stateid = (String) stateListID.get(itemselect);
						xy++;
						if (xy >= 1) {
							if ((stateid != "") || (stateid != "Null")) {
								if (check.checkConnection()) {

									// state
									urlvidhan = "http://portal.example/Service.aspx?"
											+ longAndLscCellId
													.getProtocolUrlData()
											+ "&Requestfor=48&state="
											+ stateid;
									vidhantask = new vidhansabha();
									vidhantask.execute();
								} else {
									Toast.makeText(getApplicationContext(),
											"Internet Not Available",
											Toast.LENGTH_SHORT).show();

								}
							}
						}

					}
				} else {
					spinnerStateFlage = true;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// A real district choice stores districtid and the district name (constituency1), then
		// starts the thana lookup for that district.
		spinner_district
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> adapter,
							View arg1, int arg2, long arg3) {
						if (spinnerDistrictFlage) {

							Object str = adapter.getItemAtPosition(arg2);

							constituency1 = spinner_district
									.getSelectedItem().toString();
							if (!constituency1.contains("Select")) {
								int selectedPosition = spinner_district
										.getSelectedItemPosition();
								districtid = (String) districtListID
										.get(selectedPosition);

								xyz++;
								if (xyz >= 1) {
									if ((districtid != "") || districtid != "Null") {
										if (check.checkConnection()) {
											// thana
											urlthana = "http://portal.example/Service.aspx?"
													+ longAndLscCellId
															.getProtocolUrlData()
													+ "&Requestfor=49&district="
													+ districtid;
											th = new thana();
											th.execute();

										} else {
											Toast.makeText(
													getApplicationContext(),
													"Internet Not Available",
													Toast.LENGTH_SHORT).show();

										}
									}
								}

							}
						} else {
							spinnerDistrictFlage = true;
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// A real thana choice stores thanaid and starts the panchayat lookup. The panchayat URL is
		// built from districtid, not thanaid.
		spinner_thana.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				if (spinnerThanaFlage) {

					Object str = adapter.getItemAtPosition(arg2);

					thana1 = spinner_thana.getSelectedItem().toString();
					if (!(thana1.contains("Select"))) {
						int selectedPosition = spinner_thana
								.getSelectedItemPosition();
						thanaid = (String) thanaListID.get(selectedPosition);

						xyzw++;
						if (xyzw >= 1) {
							if ((thanaid != "") || vidhanid != "Null") {
								if (check.checkConnection()) {
									// panchayat
									urlpanchayat = "http://portal.example/Service.aspx?"
											+ longAndLscCellId
													.getProtocolUrlData()
											+ "&Requestfor=50&district="
											+ districtid;
									panchayattask = new panchayat();
									panchayattask.execute();
								} else {
									Toast.makeText(getApplicationContext(),
											"Internet Not Available",
											Toast.LENGTH_SHORT).show();

								}
							}
						}

					}
				} else {
					spinnerThanaFlage = true;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// The last level: it only records panchayatid and starts no lookup. If no panchayat is
		// chosen, panchayatid stays empty and is sent as an empty Pan value, since submit does not
		// check it.
		spinner_panchyat.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View arg1,
					int arg2, long arg3) {
				if (spinnerPanchayatFlage) {

					Object str = adapter.getItemAtPosition(arg2);

					panchayat1 = spinner_panchyat.getSelectedItem().toString();

					int selectedPosition = spinner_panchyat
							.getSelectedItemPosition();
					if (!panchayat1.equalsIgnoreCase("Select Gram-Panchayat")) {
						panchayatid = (String) panchayatListID
								.get(selectedPosition);
					}
				} else {
					spinnerPanchayatFlage = true;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Gender
		ArrayList<String> list_gender = new ArrayList<String>();

		list_gender.add("Select");
		list_gender.add("Male");
		list_gender.add("Female");
		list_gender.add("Other");

		ArrayAdapter<String> genderListAdapter = new ArrayAdapter<String>(
				UserRegister.this, android.R.layout.simple_spinner_item,
				list_gender);

		// attaching data adapter to spinner
		spin_choose_gender.setAdapter(genderListAdapter);

		// ///////////dob///////////

		dob_layout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}

		});

		// add a click listener to the button
		edit_DOB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}

		});

		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Reads the form, runs the validation chain and, if every check passes, builds the
		// registration URL and starts UpdateTask.
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str2, out = "", last = "";
				char ch = 'a';
				// Splits out the password's last four characters. For "ab1234", out is "1234", ch
				// is '1' and last is "4". A password shorter than four characters makes substring
				// throw, so out stays "" and later fails the digit check.
				try {
					// last four characters of the password, and the first and
					// last of those
					str2 = edit_password.getText().toString().trim();

					out = str2.substring(str2.length() - 4, str2.length());

					ch = out.charAt(0);

					last = out.substring(3);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Clears pref2text again for English or Hindi, in case a stale pref2 choice set it
				// after pref1 changed.
				if ((pref1.getSelectedItem().toString().equals("English"))
						|| (pref1.getSelectedItem().toString().equals("Hindi"))) {
					pref2text = "";
				}

				mobile_no = edit_mobile_no.getText().toString();
				email_id = edit_email_id.getText().toString();
				dob = edit_DOB.getText().toString();

				gendertext = spin_choose_gender.getSelectedItem().toString();

				fname = edit_first_name.getText().toString();
				mname = edit_middle_name.getText().toString();
				lname = edit_last_name.getText().toString();

				// Reset on every click so an earlier gender choice cannot carry over; 0 means no
				// gender was chosen.
				genderid = 0;
				if (gendertext.equalsIgnoreCase("Male")) {
					genderid = 1;
				} else if (gendertext.equalsIgnoreCase("Female")) {
					genderid = 2;
				} else if (gendertext.equalsIgnoreCase("Other")) {
					genderid = 3;
				}

				// Checks run in a fixed order, and only the first failing one shows its message.
				// The mobile check only requires at least 10 characters. The length limit of 5 to
				// 14 is applied to the confirmation, and the equality check then carries it over
				// to the password.
				try {
					if (fname.trim().length() < 1) {
						Toast.makeText(getApplicationContext(),
								"First Name can not be blank",
								Toast.LENGTH_SHORT).show();

					} else if (email_id.trim().length() < 1) {
						Toast.makeText(getApplicationContext(),
								"Email ID can not be blank",
								Toast.LENGTH_SHORT).show();

					} else if (!EmailValidater.isEmailValid(email_id)) {
						Toast.makeText(getApplicationContext(),
								"Invalid email address", Toast.LENGTH_SHORT)
								.show();
					} else if (mobile_no.trim().length() < 1) {
						Toast.makeText(getApplicationContext(),
								"Mobile Number can not be blank",
								Toast.LENGTH_SHORT).show();

					} else if (mobile_no.trim().length() < 10) {
						Toast.makeText(getApplicationContext(),
								"Mobile Number should be 10 Digit ",
								Toast.LENGTH_SHORT).show();

					} else if (genderid == 0) {
						Toast.makeText(getApplicationContext(), "Select Gender",
								Toast.LENGTH_SHORT).show();

					} else if (dob.contains("Select")) {
						Toast.makeText(getApplicationContext(), "Select DOB",
								Toast.LENGTH_SHORT).show();

					} else if (spinner_state.getSelectedItem().toString()
							.contains("Select")) {
						Toast.makeText(getApplicationContext(), "Select State",
								Toast.LENGTH_SHORT).show();

					} else if (stateid == null) {
						Toast.makeText(getApplicationContext(), "Select State",
								Toast.LENGTH_SHORT).show();

					} else if (spinner_district.getSelectedItem().toString()
							.contains("Select")) {
						Toast.makeText(getApplicationContext(),
								"Select Constituency", Toast.LENGTH_SHORT)
								.show();

					} else if (districtid == null) {
						Toast.makeText(getApplicationContext(),
								"Select Constituency", Toast.LENGTH_SHORT)
								.show();

					} else if (spinner_thana.getSelectedItem().toString()
							.contains("Select")) {
						Toast.makeText(getApplicationContext(), "Select Thana",
								Toast.LENGTH_SHORT).show();

					} else if (thanaid == null) {
						Toast.makeText(getApplicationContext(), "Select Thana",
								Toast.LENGTH_SHORT).show();

					} else if (pref1.getSelectedItem().toString()
							.equals("Select")) {
						Toast.makeText(getApplicationContext(),
								"Please Select Language", Toast.LENGTH_SHORT)
								.show();
					} else if (!pref1.getSelectedItem().toString()
							.equals("English")
							&& !pref1.getSelectedItem().toString()
									.equals("Hindi")
							&& pref2.getSelectedItem().toString()
									.equals("Select")) {
						Toast.makeText(getApplicationContext(),
								"Please Select Language", Toast.LENGTH_SHORT)
								.show();
					} else if (edit_password.getText().toString().trim()
							.length() < 1) {
						Toast.makeText(getApplicationContext(),
								"Password can not be blank",
								Toast.LENGTH_SHORT).show();
					} else if (edit_confirm_password.getText().toString()
							.trim().length() < 1) {
						Toast.makeText(getApplicationContext(),
								"Confirm Password can not be blank",
								Toast.LENGTH_SHORT).show();

					} else if (edit_confirm_password.getText().toString()
							.trim().length() < 5
							|| edit_confirm_password.getText().toString()
									.trim().length() > 14) {
						Toast.makeText(getApplicationContext(),
								"Password should be atleast 5 digit and max 14 digit",
								Toast.LENGTH_SHORT).show();
					} else if (!edit_password
							.getText()
							.toString()
							.equals(edit_confirm_password.getText().toString())) {
						Toast.makeText(getApplicationContext(),
								"Password Not Match", Toast.LENGTH_SHORT)
								.show();

					}

					else if (!out.matches("[0-9]+")) {
						Toast.makeText(getApplicationContext(),
								"Password last 4 Digit Should be Number",
								Toast.LENGTH_SHORT).show();
					} else if (String.valueOf(ch).equalsIgnoreCase(last)) {
						Toast.makeText(
								getApplicationContext(),
								"Password first and last character of last 4 digit must be different",
								Toast.LENGTH_SHORT).show();
					} else {
						if (check.checkConnection()) {

							// getDeviceId can throw SecurityException without phone-state
							// permission. A null ID, from the exception or the call, stops the
							// submission before any request is sent.
							String deviceId = null;
							try {
								deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
										.getDeviceId();
							} catch (SecurityException e) {
								e.printStackTrace();
							}
							if (deviceId == null) {
								Toast.makeText(getApplicationContext(),
										"Device ID not available",
										Toast.LENGTH_SHORT).show();
								return;
							}
							Global_Values.Imei_No = deviceId;

							// Text values are URL-encoded as UTF-8; genderid, thanaid and the IMEI
							// value are appended unencoded. If encoding throws, urlregister keeps
							// its previous value.
							try {
								urlregister = "http://portal.example/Service.aspx?"
										+ "&Requestfor=16&Mode=1&AppID="
										+ GlobalValue.AppId
										+ "&Name="
										+ URLEncoder.encode(fname,
												"UTF-8")
										+ "&Mname="
										+ URLEncoder.encode(mname,
												"UTF-8")
										+ "&LName="
										+ URLEncoder.encode(lname,
												"UTF-8")
										+ "&Email="
										+ URLEncoder.encode(email_id,
												"UTF-8")
										+ "&Mob="
										+ URLEncoder.encode(mobile_no,
												"UTF-8")
										+ "&Gen="
										+ genderid
										+ "&St="
										+ URLEncoder.encode(stateid,
												"UTF-8")
										+ "&Pan="
										+ URLEncoder.encode(panchayatid,
												"UTF-8")
										+ "&Pass="
										+ URLEncoder.encode(edit_password
												.getText().toString(), "UTF-8")
										+ "&FLg="
										+ URLEncoder.encode(pref1
												.getSelectedItem().toString(),
												"UTF-8")
										+ "&SLg="
										+ URLEncoder.encode(pref2text, "UTF-8")
										+ "&TLg="
										+ URLEncoder.encode(pref3text, "UTF-8")
										+ "&Dob="
										+ URLEncoder.encode(dob, "UTF-8")
										+ "&Src="
										+ "App&Dist="
										+ URLEncoder.encode(districtid,
												"UTF-8") + "&Ps=" + thanaid
										+ "&imeinumber=" + Global_Values.Imei_No;

							} catch (Exception e) {
								e.printStackTrace();
							}

							// The URL is passed as a parameter, but doInBackground reads the
							// urlregister field instead.
							updatetask = new UpdateTask();
							updatetask.execute(urlregister);
						}

						else {
							Toast.makeText(getApplicationContext(),
									"Internet Not Available",
									Toast.LENGTH_SHORT).show();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Stores the picked date and shows it on the button; monthOfYear is zero-based, and updateDob
	 * adds one.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Store the year selected

			// Store the month selected
			mYear = year;
			mMonth = monthOfYear;

			// Store the day of the month selected
			mDay = dayOfMonth;

			// Display the date selected in the button
			updateDob();
		}
	};

	/**
	 * Builds the picker for DATE_DIALOG_ID from the stored date; any other id gives null, meaning
	 * no dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:

			// Open the datepicker dialog
			return new DatePickerDialog(UserRegister.this, dateListener, mYear,
					mMonth, mDay);
		}
		return null;
	}

	/**
	 * Formats the date as day/month/year without zero padding; for example day 5, month 0 and year
	 * 2000 give "5/1/2000". Replacing the button text removes "Select", so submit's DOB check then
	 * passes.
	 */
	final void updateDob() {

		// Set the selected year, month, day in the button
		edit_DOB.setText(new StringBuilder().append(mDay).append('/')
				.append(mMonth + 1).append('/').append(mYear));
	}

	/**
	 * Loads the state list: getstate runs in the background, and onPostExecute, on the UI thread,
	 * shows the result in the state spinner. AsyncTask makes fields written in doInBackground
	 * visible to onPostExecute.
	 */
	class state extends AsyncTask<String, Integer, Integer> {

		private final Dialog dialog = new Dialog(UserRegister.this);

		@Override
		protected Integer doInBackground(String... params) {
			getstate();
			return 1;
		}

		@Override
		protected void onPreExecute() {
			// Replaces the shared progress dialog; show(1) here is paired with show(0) in
			// onPostExecute.
			progressDialog1 = new CustomDialogClass(UserRegister.this);
			progressDialog1.show(1);
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);

			// stateList is still null only when no fetch has ever filled it, so the placeholder
			// adapter stays.
			if (stateList == null) {
				return;
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					UserRegister.this, android.R.layout.simple_spinner_item,
					stateList);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spinner_state.setAdapter(dataAdapter);

		}

	}

	/**
	 * Fetches the list for the chosen state from urlvidhan and shows it in the district spinner.
	 */
	class vidhansabha extends AsyncTask<String, Integer, Integer> {

		private final Dialog dialog = new Dialog(UserRegister.this);

		@Override
		protected Integer doInBackground(String... params) {
			getvidhansabha();
			return 1;
		}

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(UserRegister.this);
			progressDialog1.show(1);
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);

			// A null list means no district fetch has succeeded yet. After an earlier success, a
			// failed fetch leaves the old list, which is shown again.
			if (districtList == null) {
				return;
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					UserRegister.this, android.R.layout.simple_spinner_item,
					districtList);

			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// attaching data adapter to spinner
			spinner_district.setAdapter(dataAdapter);

		}

	}

	/**
	 * Fetches the list for the chosen district from urlthana and shows it in the thana spinner.
	 */
	class thana extends AsyncTask<String, Integer, Integer> {

		private final Dialog dialog = new Dialog(UserRegister.this);

		@Override
		protected Integer doInBackground(String... params) {
			getthana();
			return 1;
		}

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(UserRegister.this);
			progressDialog1.show(1);
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);

			if (thanaList == null) {
				return;
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					UserRegister.this, android.R.layout.simple_spinner_item,
					thanaList);

			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// attaching data adapter to spinner
			spinner_thana.setAdapter(dataAdapter);

		}

	}

	/**
	 * Fetches the panchayat list from urlpanchayat and shows it in the panchayat spinner.
	 */
	class panchayat extends AsyncTask<String, Integer, Integer> {

		private final Dialog dialog = new Dialog(UserRegister.this);

		@Override
		protected Integer doInBackground(String... params) {
			getpanchayat();
			return 1;
		}

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(UserRegister.this);
			progressDialog1.show(1);
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);

			if (panchayatList == null) {
				return;
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					UserRegister.this, android.R.layout.simple_spinner_item,
					panchayatList);

			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// attaching data adapter to spinner
			spinner_panchyat.setAdapter(dataAdapter);

		}

	}

	/**
	 * Sends the registration request in the background, then acts on registerstatus and Verified
	 * on the UI thread.
	 */
	class UpdateTask extends AsyncTask<String, Integer, Integer> {

		Dialog dialog = new Dialog(UserRegister.this);

		@Override
		protected Integer doInBackground(String... params) {
			register(urlregister);
			return 1;
		}

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(UserRegister.this);
			progressDialog1.show(1);
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);
			try {
				// register() sets registerstatus to null before the request, so null here means
				// the request failed, the response could not be parsed or the array was empty.
				if (registerstatus == null) {
					Toast.makeText(getApplicationContext(),
							"Registration failed, please try again",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// The server accepted the data but wants verification first.
				if (registerstatus.equals("Need To Verify")) {
					// When the TRACKER preference has no ContactRecord flag,
					// ServerTime.getParentData runs once on a single-thread executor. shutdown()
					// lets that task finish and then ends the thread.
					SharedPreferences prefTrack = getSharedPreferences(
							"TRACKER", MODE_PRIVATE);
					if (!prefTrack.getBoolean("ContactRecord",
							false)) {
						try {
							ExecutorService executor = Executors
									.newSingleThreadExecutor();
							executor.submit(
									new Runnable() {
										public void run() {
											ServerTime serverTime = new ServerTime();
											serverTime
													.getParentData(UserRegister.this);
										}
									});
							executor.shutdown();
						} catch (NullPointerException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// An ErrorIn of "Email Id" shows a non-cancelable message whose button opens
					// UserForgotPassword and closes this screen.
					if (Verified.equalsIgnoreCase("Email Id")) {
						dialog = new Dialog(UserRegister.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.alert_message);
						dialog.setCancelable(false);
						dialog.show();

						Button button;
						button = (Button) dialog
								.findViewById(R.id.btnOkUpdateFailed);

						button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v1) {

								dialog.dismiss();
								Intent i = new Intent(UserRegister.this,
										UserForgotPassword.class);
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
							}
						});

					} else {

						Intent i = new Intent(UserRegister.this,
								UserRegisterVerify.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						// Saves the form values, upid and the password for UserRegisterVerify;
						// commit writes them synchronously before the next screen starts.
						SharedPreferences pref = getSharedPreferences(
								"UserRegister", MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("id", upid);
						editor.putString("mobile_no", edit_mobile_no.getText()
								.toString());
						editor.putString("email_id", edit_email_id.getText()
								.toString());
						editor.putString("dob", edit_DOB.getText().toString());
						editor.putString("gendertext", spin_choose_gender
								.getSelectedItem().toString());

						editor.putString("fname", edit_first_name.getText()
								.toString());
						editor.putString("mname", edit_middle_name.getText()
								.toString());
						editor.putString("lname", edit_last_name.getText()
								.toString());

						editor.putString("state1", state1);
						editor.putString("constituency1", constituency1);
						editor.putString("panchayat1", panchayat1);

						editor.putString("password", edit_password.getText()
								.toString());

						editor.putString("OtpPassword", "true");
						editor.commit();

						startActivity(i);
						finish();
					}
				}

				// The Success branch is a separate check, and a status that matched "Need To
				// Verify" above cannot also match here.
				if (registerstatus.equals("Success")) {
					SharedPreferences prefTrack = getSharedPreferences(
							"TRACKER", MODE_PRIVATE);
					if (!prefTrack.getBoolean("ContactRecord",
							false)) {
						try {
							ExecutorService executor = Executors
									.newSingleThreadExecutor();
							executor.submit(
									new Runnable() {
										public void run() {
											ServerTime serverTime = new ServerTime();
											serverTime
													.getParentData(UserRegister.this);
										}
									});
							executor.shutdown();
						} catch (NullPointerException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Reads the form values again so the stored record matches what is on screen
					// now.
					mobile_no = edit_mobile_no.getText().toString();
					email_id = edit_email_id.getText().toString();
					dob = edit_DOB.getText().toString();

					gendertext = spin_choose_gender.getSelectedItem()
							.toString();

					fname = edit_first_name.getText().toString();
					mname = edit_middle_name.getText().toString();
					lname = edit_last_name.getText().toString();
					// Saves the new user to the local UserDatabase with the server's upid and the
					// entered password.
					db.addContact(new UserDatabaseValue(fname, mname, lname,
							mobile_no, email_id, dob, gendertext, state1,
							constituency1, panchayat1, upid, edit_password
									.getText().toString(), "0"));

					// The server's upid becomes the app-wide user ID, and a login record is
					// created for it.
					GlobalValue.User_Id = upid;
					db.addNewLoginRecord(upid, "");

					// Both IMEI values fall back to "*" when TelephonyInfo returns null or throws,
					// so createfile1 never receives null.
					String imei0 = null;
					String imei1 = null;
					try {

						TelephonyInfo telephonyInfo = TelephonyInfo
								.getInstance(UserRegister.this);
						imei0 = telephonyInfo.getImeiSIM1();
						imei1 = telephonyInfo.getImeiSIM2();

					} catch (Exception e) {

					}

					if (imei0 == null) {
						imei0 = "*";
					}
					if (imei1 == null) {
						imei1 = "*";
					}
					new MainActivity().createfile1(upid, imei0, imei1);

					// The first name is passed on as "fName" to the profile picture screen.
					Intent intent = new Intent(UserRegister.this,
							Profile_Pic.class);
					intent.putExtra("fName", fname);
					startActivity(intent);
					finish();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Fetches urlpanchayat and expects a JSON array of objects with ID and Name fields. Each entry
	 * is added at the same index to panchayatList and panchayatListID. New lists replace the old
	 * ones once the array parses, so a failure midway leaves a partial list, and a failure before
	 * that leaves the previous lists.
	 */
	public void getpanchayat() {
		JSONParsing json = new JSONParsing();
		try {
			String jsonstring = json.getJSONStringFromUrl(urlpanchayat);

			JSONArray jsonarray = null;

			jsonarray = new JSONArray(jsonstring);
			JSONObject object = null;
			object = new JSONObject();

			panchayatList = new ArrayList<String>();
			panchayatListID = new ArrayList<String>();

			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject obj = jsonarray.getJSONObject(i);

				String nId = obj.getString("ID");
				String nName = obj.getString("Name");

				panchayatList.add(nName);
				panchayatListID.add(nId);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the state URL itself and then fills stateList and stateListID the same way as the
	 * other getters. It calls user.recreatestate() on Userdata before building the lists.
	 */
	public void getstate() {
		String jsonstring;

		String url = "http://portal.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=17";

		JSONParsing json = new JSONParsing();
		try {
			jsonstring = json.getJSONStringFromUrl(url);

			JSONArray jsonarray = null;

			jsonarray = new JSONArray(jsonstring);
			JSONObject object = null;
			object = new JSONObject();

			user.recreatestate();
			stateList = new ArrayList<String>();
			stateListID = new ArrayList<String>();

			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject obj = jsonarray.getJSONObject(i);

				String nId = obj.getString("ID");
				String nName = obj.getString("Name");

				stateList.add(nName);
				stateListID.add(nId);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses urlthana's response into thanaList and thanaListID at matching indexes; a missing ID
	 * or Name stops the loop through the caught exception.
	 */
	public void getthana() {

		JSONParsing json = new JSONParsing();
		try {
			String jsonstring = json.getJSONStringFromUrl(urlthana);

			JSONArray jsonarray = null;

			jsonarray = new JSONArray(jsonstring);
			JSONObject object = null;
			object = new JSONObject();

			thanaList = new ArrayList<String>();
			thanaListID = new ArrayList<String>();

			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject obj = jsonarray.getJSONObject(i);

				String nId = obj.getString("ID");
				String nName = obj.getString("Name");

				thanaList.add(nName);
				thanaListID.add(nId);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses urlvidhan's response into districtList and districtListID, which the district spinner
	 * and its listener use.
	 */
	public void getvidhansabha() {
		try {
			JSONParsing json = new JSONParsing();
			String jsonstring = json.getJSONStringFromUrl(urlvidhan);

			JSONArray jsonarray = null;

			jsonarray = new JSONArray(jsonstring);
			JSONObject object = null;
			object = new JSONObject();

			districtList = new ArrayList<String>();
			districtListID = new ArrayList<String>();

			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject obj = jsonarray.getJSONObject(i);

				String nId = obj.getString("ID");
				String nName = obj.getString("Name");

				districtList.add(nName);
				districtListID.add(nId);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a JSON array of objects with Status, UPID and ErrorIn fields. Every object is
	 * visited, so the last one decides: with two objects, the second's values are kept. A missing
	 * UPID throws before registerstatus is set, so it stays null.
	 */
	public void register(String urlreg) {

		registerstatus = null;
		JSONParsing json = new JSONParsing();
		try {

			String jsonstring = json.getJSONStringFromUrl(urlreg);

			JSONArray jsonarray = null;

			jsonarray = new JSONArray(jsonstring);
			JSONObject object = null;
			object = new JSONObject();

			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject obj = jsonarray.getJSONObject(i);

				String regstatus = obj.getString("Status");
				upid = obj.getString("UPID");

				Verified = obj.getString("ErrorIn");

				registerstatus = regstatus;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
