/*
 * Presents a search screen where each control picks one search type and up to two parameters.
 * openPage then builds a request URL from them, adds the caller's "idvalue" extra, and hands it to
 * AppUserDetail. The State and parliament spinners are filled from the local UserDatabase. When
 * that database has no state rows, onCreate clears the table and fetches the list from the service
 * on a background thread, stores each row, then refills the spinners on the UI thread. The chosen
 * parliament id, kept in Parilamentvalue, is added to the area-level requests that the radio
 * buttons send to FilterUserData_GroupList_Dialog. Person categories load through PersonAsyncTask,
 * and the flag field is shared between date picking and state loading.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData_GroupList_Dialog;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.State;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAll extends Activity implements OnCheckedChangeListener {

	// Context
	UserDatabase db;
	/**
	 * Same object as activity; it serves as the Context for the filter adapters, including inside
	 * PersonAsyncTask.
	 */
	Context context = this;
	Activity activity;
	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;

	// URL
	String urlFilter = "";

	// String
	String data = "";
	/**
	 * Set by onCheckedChanged to the area level just chosen and passed to the dialog; blockWise
	 * sets it even when that button is being unchecked.
	 */
	String areaType = "";
	String areaCode = "";
	/**
	 * Passed unchanged to every FilterUserData_GroupList_Dialog.init call made from
	 * onCheckedChanged.
	 */
	String apply = "Applyarea";
	/**
	 * Id of the selected state, set by setStateID and StateValueSelect; setParliamentryID loads
	 * parliaments for this id.
	 */
	String value;
	/**
	 * Id of the selected parliament, written only by PaliamentSelect and appended as PaID to each
	 * area request; it is null until that listener first runs.
	 */
	String Parilamentvalue;

	// Boolean
	boolean booPersonCategory = false;
	/**
	 * Each of these four flags starts false, so the first onItemSelected call after its spinner
	 * gets an adapter only flips the flag instead of launching a search; later picks do search.
	 */
	boolean booAlphabetical = false;
	boolean booGender = false;
	boolean booLanguage = false;
	/**
	 * False until the first State selection callback; that first call is skipped because
	 * setStateID has already loaded parliaments for the preselected state.
	 */
	boolean SpinnerCheck;

	// LinearLayout
	LinearLayout Todate;
	LinearLayout FromDate;

	// TextView
	TextView fromuserdate;
	TextView touserdate;

	// EditText
	EditText fromAge;
	EditText toAge;
	EditText btn_nameRemarkSearch;
	Button btn_RemarkSearch;

	// Button
	Button btn_seeAll;
	Button btn_notRemark;
	Button btn_notPersonCategory;
	Button btn_joiningSearch;
	Button btn_ageSearch;

	// Spinner
	Spinner spinPersonCategory;
	Spinner spinAlphabeticalOrder;
	Spinner spinGenderCategory;
	Spinner spinPreferedLanguage;
	Spinner State;
	Spinner Parliament;

	// ArrayList
	ArrayList arrAlphabteList;
	ArrayList arrGenderList;
	ArrayList arrLanguageList;
	/**
	 * StateId and StateName are parallel: index i in each matches position i of the State spinner,
	 * so StateValueSelect's position lookup depends on them staying aligned.
	 */
	ArrayList StateName;
	ArrayList StateId;
	/**
	 * Parallel like the state lists; setParliamentryID replaces both on every call.
	 */
	ArrayList PraliamentName;
	ArrayList PraliamentId;

	// ArrayList
	ArrayList personName;
	/**
	 * Filled only in PersonAsyncTask.onPostExecute, in step with personName.
	 */
	ArrayList personID;

	// RadioButton
	RadioButton vidhansabha;
	RadioButton panchayat;
	RadioButton PoliceStation;
	RadioButton blockWise;
	RadioButton subdivision;
	RadioButton chck_Distict;

	int mYear, mMonth, mDay;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Shared value: 1 or 2 tells onDateSet whether the from or to date was tapped. setStateID and
	 * ResponceUrl also write it, but the date row listeners overwrite it before each dialog opens.
	 */
	int flag;

	/**
	 * Reads the id at the selected position, then reloads the parliament spinner for it, except on
	 * the skipped first callback.
	 */
	AdapterView.OnItemSelectedListener StateValueSelect = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			value = (String) StateId.get(parent.getSelectedItemPosition());
			Log.d("value: ", "value .." + value);
			if (SpinnerCheck == true) {
				if (StateId.size() != 0) {
					setParliamentryID(value);
				}
			} else {
				SpinnerCheck = true;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	/**
	 * Runs after setParliamentryID attaches its adapter and selection, and again on each user
	 * pick, so Parilamentvalue follows the parliament shown.
	 */
	AdapterView.OnItemSelectedListener PaliamentSelect = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			Parilamentvalue = (String) PraliamentId.get(parent.getSelectedItemPosition());

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	// Get All Data
	OnClickListener seeAllListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Type 1 with two empty parameters asks for every record.
			openPage("1", "", "");
		}
	};

	// Age serach listener
	OnClickListener ageSearchListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Checks run in order: both fields must be filled, then the parsed From must not
			// exceed To. Equal ages pass, so 30 to 30 searches, while 40 to 25 is rejected.
			if (fromAge.getText().toString().equals("")) {
				showMessage("Please Enter From Age.");
			} else if (toAge.getText().toString().equals("")) {
				showMessage("Please Enter To Age.");
			} else if (Integer.parseInt(fromAge.getText().toString()) > Integer.parseInt(toAge.getText().toString())) {
				showMessage("From age should be less than To age.");
			} else {
				// Type 8 sends the ages as the typed text, not as the parsed numbers.
				openPage("8", fromAge.getText().toString(), toAge.getText().toString());
			}
		}
	};

	// Get value in remark listener
	OnClickListener btn_RemarkSearchListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only an empty box is rejected; text made of spaces passes and is sent encoded as
			// type 11.
			if (btn_nameRemarkSearch.getText().toString().equals("")) {
				showMessage("Please enter value.");
			} else
				openPage("11", btn_nameRemarkSearch.getText().toString(), "");
		}
	};

	// Get value in Date listener
	OnClickListener btn_joiningSearchListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Type 2 sends the dates exactly as shown: dd/MM/yyyy from Setdate, or unpadded
			// d/M/yyyy after a pick in onDateSet. No order check is made between the two dates.
			openPage("2", fromuserdate.getText().toString(), touserdate.getText().toString());
		}
	};

	// get data where remark not added
	OnClickListener btn_notRemarkListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Type 6, with no parameters.
			openPage("6", "", "");
		}
	};

	// get data where person category not
	OnClickListener btn_notPersonCategoryListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Type 5, with no parameters.
			openPage("5", "", "");
		}
	};

	OnItemSelectedListener spinPersonCategoryListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Skips the first callback that follows setAdapter in PersonAsyncTask; later ones send
			// the category id, not its name, as type 4.
			if (booPersonCategory) {
				if (parent.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showMessage("Select Alphabet.");
				} else {
					// The spinner position indexes personID directly; both lists begin with the
					// Select placeholder, so they line up.
					openPage("4", (String) personID.get(parent.getSelectedItemPosition()), "");
				}
			} else {
				booPersonCategory = true;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	OnItemSelectedListener spinAlphabeticalOrderListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			if (booAlphabetical) {
				if (parent.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showMessage("Select Alphabet.");
				} else {
					// Type 3 sends the letter itself; position 3, for example, is "C", since 0 is
					// "Select".
					openPage("3", parent.getSelectedItem().toString(), "");
				}
			} else {
				booAlphabetical = true;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	OnItemSelectedListener spinGenderCategoryListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			if (booGender) {
				if (parent.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showMessage("Select Gender.");
				} else {
					// Type 7 sends "Male", "Female" or "Other" as text.
					openPage("7", parent.getSelectedItem().toString(), "");
				}

			} else {
				booGender = true;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	OnItemSelectedListener spinPreferedLanguageListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			if (booLanguage) {
				if (parent.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showMessage("Select First Preferred Language.");
				} else {
					// Type 9 sends the language name as text.
					openPage("9", parent.getSelectedItem().toString(), "");
				}

			} else {
				booLanguage = true;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * open next page
	 * 
	 * @param Type
	 *            : search type key
	 * @param param1
	 *            : first search parameter
	 * @param param2
	 *            : second search parameter
	 */
	final void openPage(String Type, String param1, String param2) {
		String URL = "";
		Intent intent = getIntent();
		// Both "idvalue" and "Name" are read from the extras that started this activity; getExtras
		// returns null when the starting Intent carried none.
		String idvalue = intent.getExtras().getString("idvalue");

		// Every search asks for page 1. param1 and param2 are URL-encoded, and an empty parameter
		// encodes to an empty value, giving "&param1=&param2=" for the no-argument searches.
		URL = "http://portal.example/service.aspx?Requestfor=70&Mode=1&AppID=" + GlobalValue.AppId + "&orgid="
				+ idvalue + "&Type=" + Type + "&param1=" + encodeQueryValue(param1) + "&param2="
				+ encodeQueryValue(param2) + "&PageNumber=" + 1;
		// AppUserDetail receives the full URL plus idvalue and Name passed through, with
		// BlockedValue fixed to "False".
		Intent i = new Intent(this, AppUserDetail.class);
		i.putExtra("URL", URL);
		i.putExtra("idvalue", idvalue);
		i.putExtra("BlockedValue", "False");
		i.putExtra("Name", intent.getExtras().getString("Name"));
		startActivity(i);
	}

	/**
	 * Encodes as UTF-8, which every Java runtime supports, so the empty-string fallback should not
	 * be reached. A space becomes "+" and "&" becomes "%26", so "ab & cd" is sent as "ab+%26+cd".
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Rebuilds both parliament lists from the rows for the given state id, with column 0 as the id
	 * and column 1 as the name. It preselects the row whose numeric id equals
	 * GlobalValue.PaliamentId; with no match or no rows, position 0 is used, and if several rows
	 * match the last one wins.
	 */
	final void setParliamentryID(String id) {
		int setPosition = 0;
		PraliamentId = new ArrayList();
		PraliamentName = new ArrayList();
		// Opens the database if needed, because this can also run from StateValueSelect; onCreate
		// normally sets db first.
		if (db == null) {
			db = new UserDatabase(this);
		}
		Cursor dbCusor = db.GetParliament(id);
		if (dbCusor != null) {
			if (dbCusor.moveToFirst()) {
				do {

					PraliamentId.add(dbCusor.getString(0));
					PraliamentName.add(dbCusor.getString(1));
					Log.d("PraliamentId", "First   " + dbCusor.getString(0));
					Log.d("PraliamentName", "Second  " + dbCusor.getString(1));
					// Integer.parseInt needs column 0 to be numeric text. getPosition is the row
					// index, which equals the list index because exactly one entry is added per
					// row.
					if ((GlobalValue.PaliamentId == Integer.parseInt(dbCusor.getString(0)))) {
						setPosition = dbCusor.getPosition();
					}
				} while (dbCusor.moveToNext());
			}
			dbCusor.close();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(SearchAll.this,
				android.R.layout.simple_spinner_item, PraliamentName);

		// Setting the adapter and selection leads Android to call PaliamentSelect, which updates
		// Parilamentvalue.
		Parliament.setAdapter(adapter);
		Parliament.setSelection(setPosition);
	}

	/**
	 * Appends state rows to StateId and StateName, which onCreate creates and this method never
	 * clears. It then preselects the row matching GlobalValue.StateId and loads that state's
	 * parliaments directly.
	 */
	final void setStateID() {
		int setPosition = 0;
		Cursor dbCusor = db.Distinct();
		if (dbCusor != null) {
			if (dbCusor.moveToFirst()) {
				do {
					StateId.add(dbCusor.getString(0));
					StateName.add(dbCusor.getString(1));
					Log.d("STATE ID", "First   " + dbCusor.getString(0));
					Log.d("STATE NAME", "Second  " + dbCusor.getString(1));
					if ((GlobalValue.StateId == Integer.parseInt(dbCusor.getString(0)))) {
						setPosition = dbCusor.getPosition();
					}
				} while (dbCusor.moveToNext());
			}
			// flag becomes 2 only when the cursor is non-null.
			flag = 2;
			dbCusor.close();

		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(SearchAll.this,
				android.R.layout.simple_spinner_item, StateName);

		State.setAdapter(adapter);
		State.setSelection(setPosition);
		// Reads the selection just set instead of waiting for StateValueSelect, whose first call
		// SpinnerCheck skips. At least one state row is needed, because get on an empty list
		// throws.
		value = (String) StateId.get(State.getSelectedItemPosition());
		setParliamentryID(value);
	}

	final void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Requests the full state and parliament list, with PaID empty and page 1, on its own
	 * single-thread executor. shutdown lets the submitted task finish but accepts no new ones, and
	 * a JSONException from ResponceUrl becomes a toast on the UI thread.
	 */
	public void GetStatePaliamentList() {
		String url = "";
		url = "http://portal.example/Service.aspx?Requestfor=38&Mode=10&AppID=" + GlobalValue.AppId + "&PageNo=" + 1
				+ "&PaID=";

		final String s = url;

		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try {
					ResponceUrl(s);
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							showMessage("Unable to load state list.");
						}
					});
				}

			}
		});
		executor.shutdown();
	}

	/**
	 * Runs on the worker thread. It fetches and parses the JSON array and stores one State per
	 * element, using its StateID, StateName, PID and PName keys; a missing key throws
	 * JSONException before later elements are stored. Only after the loop does it switch to the UI
	 * thread to fill the spinners from the database.
	 */
	public void ResponceUrl(String path) throws JSONException {

		JSONArray jArray = null;
		String responceURL = path;

		String json = new JSONParsing().getJSONStringFromUrl(responceURL);

		jArray = new JSONArray(json);
		JSONObject json_data = null;

		// StateName gets a fresh list here but StateId keeps the list onCreate made; setStateID
		// then appends to both.
		StateName = new ArrayList();
		PraliamentName = new ArrayList();

		for (int i = 0; i < jArray.length(); i++) {

			json_data = jArray.getJSONObject(i);
			String StateID = json_data.getString("StateID");
			String Name = json_data.getString("StateName");
			String PName = json_data.getString("PName");
			String PID = json_data.getString("PID");

			Log.d("Insert: ", "Inserting ..");
			db.addState(new State(Name, StateID, PID, PName));
		}

		runOnUiThread(new Runnable() {
			public void run() {
				// This value is replaced when setStateID sets flag to 2 after reading a non-null
				// cursor.
				flag = 1;
				setStateID();

			}
		});
	}

	/**
	 * Shows today as dd/MM/yyyy in both date fields and seeds mYear, mMonth and mDay for the
	 * picker. Each date row sets flag before opening the shared dialog, so onDateSet knows which
	 * field to fill.
	 */
	public void Setdate() {

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		SimpleDateFormat frmt = new SimpleDateFormat("dd/MM/yyyy");
		fromuserdate.setText(frmt.format(c.getTime()));
		touserdate.setText(frmt.format(c.getTime()));

		FromDate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				flag = 1;
				showDialog(DATE_DIALOG_ID);

			}
		});

		Todate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				flag = 2;
				showDialog(DATE_DIALOG_ID);
			}
		});
	}

	/**
	 * Only a check event opens a dialog; the unchecked callback does nothing, apart from blockWise
	 * setting areaType first. The area levels use Modes assembly 1, panchayat 2, district 3, block
	 * 4, police 5 and subdivision 6. Each URL starts with the location data from longAndLscCellId
	 * and ends with the selected parliament as PaID. Without a network, a toast is shown and no
	 * dialog is created.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (buttonView == panchayat) {
			if (isChecked) {
				if (ConnectionCheck.isNetworkAvailable(this)) {
					areaType = "panchayat";
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"panchayat");
					String URL = "";
					// If encoding throws, here or in the other branches, URL stays empty and init
					// is still called with it.
					try {

						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=2&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("panchayat", "panchayat" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}
			}
		} else if (buttonView == vidhansabha) {
			if (isChecked) {
				if (ConnectionCheck.isNetworkAvailable(this)) {
					areaType = "assembly";
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"Vidhansabha");
					String URL = "";
					try {

						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=1&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("Vidhansabha", "Vidhansabha" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}

			}
		}

		else if (buttonView == PoliceStation) {
			if (isChecked) {
				// For police, subdivision and district, areaType is set before the network check,
				// so it changes even when no dialog opens.
				areaType = "police";
				if (ConnectionCheck.isNetworkAvailable(this)) {
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"Police");
					String URL = "";
					try {
						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=5&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("Url", "UrlVidhan" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}
			}
		}

		else if (buttonView == blockWise) {
			areaType = "block";
			if (isChecked) {
				if (ConnectionCheck.isNetworkAvailable(this)) {
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"Block");
					String URL = "";
					try {
						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=4&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("panchayat", "panchayat" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}
			}
		}

		else if (buttonView == subdivision) {
			if (isChecked) {
				areaType = "subdivision";
				if (ConnectionCheck.isNetworkAvailable(this)) {
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"Subdivision");
					String URL = "";
					try {
						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=6&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("panchayat", "Subdivision" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}
			}
		}

		// On Click District
		else if (buttonView == chck_Distict) {
			if (isChecked) {
				areaType = "district";
				if (ConnectionCheck.isNetworkAvailable(this)) {
					FilterUserData_GroupList_Dialog levelDetail = new FilterUserData_GroupList_Dialog(this, activity,
							"district");
					String URL = "";
					try {
						URL = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=3&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
						Log.i("District", "District" + URL);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					levelDetail.init(this, URL, apply, "AreaCode", true, areaType);
				} else {
					showMessage("Network is not available.");
				}
			}
		}
	}

	/**
	 * Order matters here. StateId, StateName and db must exist before setStateID runs, and
	 * listeners are attached before the adapters so that their first callbacks reach the skip
	 * flags.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_all);
		activity = this;
		// Location values are read once here and reused in every area request URL.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		btn_seeAll = (Button) findViewById(R.id.btn_seeAll);
		btn_seeAll.setOnClickListener(seeAllListener);

		fromuserdate = (TextView) findViewById(R.id.txtfromdate);
		touserdate = (TextView) findViewById(R.id.txttodate);

		FromDate = (LinearLayout) findViewById(R.id.linearFromDate);
		Todate = (LinearLayout) findViewById(R.id.linearToDate);

		btn_notRemark = (Button) findViewById(R.id.btn_notRemark);
		btn_notRemark.setOnClickListener(btn_notRemarkListener);

		btn_notPersonCategory = (Button) findViewById(R.id.btn_notPersonCategory);
		btn_notPersonCategory.setOnClickListener(btn_notPersonCategoryListener);

		spinPersonCategory = (Spinner) findViewById(R.id.spinSearchCategory);
		spinPersonCategory.setOnItemSelectedListener(spinPersonCategoryListener);

		spinAlphabeticalOrder = (Spinner) findViewById(R.id.spinAlphabeticalOrder);
		// Holds 27 entries; because "Select" sits at 0, position n holds the nth letter.
		arrAlphabteList = new ArrayList<String>();
		arrAlphabteList.add("Select");
		// Letters A to Z
		for (int i = 65; i < 91; i++) {
			char c = (char) i;
			String s = Character.toString(c);
			arrAlphabteList.add(s);
		}
		ArrayAdapter<String> adapterAlphabeticalOrder = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, arrAlphabteList);
		spinAlphabeticalOrder.setAdapter(adapterAlphabeticalOrder);
		spinAlphabeticalOrder.setOnItemSelectedListener(spinAlphabeticalOrderListener);

		spinGenderCategory = (Spinner) findViewById(R.id.spinGender);
		arrGenderList = new ArrayList<String>();
		arrGenderList.add("Select");
		arrGenderList.add("Male");
		arrGenderList.add("Female");
		arrGenderList.add("Other");
		ArrayAdapter<String> adapterGenderList = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, arrGenderList);
		spinGenderCategory.setAdapter(adapterGenderList);
		spinGenderCategory.setOnItemSelectedListener(spinGenderCategoryListener);

		Spinner spinLanguage = (Spinner) findViewById(R.id.spinFirstPreferedLanguage);
		ArrayList<String> languageList = new ArrayList<String>();
		// "Select" at index 0 is the entry the listener refuses to search with.
		languageList.add("Select");
		languageList.add("Hindi");
		languageList.add("English");
		languageList.add("Assamese");
		languageList.add("Bengali");
		languageList.add("Dogri");
		languageList.add("Gujarati");
		languageList.add("Kannada");
		languageList.add("Konkani");
		languageList.add("Malayalam");
		languageList.add("Marathi");
		languageList.add("Manipuri");
		languageList.add("Nagamese");
		languageList.add("Oriya");
		languageList.add("Punjabi");
		languageList.add("Tamil");
		languageList.add("Telugu");
		languageList.add("Urdu");
		ArrayAdapter<String> adapterLanguageList = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, languageList);
		spinLanguage.setAdapter(adapterLanguageList);
		spinLanguage.setOnItemSelectedListener(spinPreferedLanguageListener);

		btn_nameRemarkSearch = (EditText) findViewById(R.id.edt_nameRemarkSearch);
		btn_RemarkSearch = (Button) findViewById(R.id.btn_RemarkSearch);
		btn_RemarkSearch.setOnClickListener(btn_RemarkSearchListener);

		btn_joiningSearch = (Button) findViewById(R.id.btn_joiningSearch);
		btn_joiningSearch.setOnClickListener(btn_joiningSearchListener);

		fromAge = (EditText) findViewById(R.id.edt_from_age);
		toAge = (EditText) findViewById(R.id.edt_to_age);
		btn_ageSearch = (Button) findViewById(R.id.btn_ageSearch);
		btn_ageSearch.setOnClickListener(ageSearchListener);

		// State and parliament

		State = (Spinner) findViewById(R.id.spnState);
		Parliament = (Spinner) findViewById(R.id.spnParliament);
		State.setOnItemSelectedListener(StateValueSelect);
		Parliament.setOnItemSelectedListener(PaliamentSelect);

		vidhansabha = (RadioButton) findViewById(R.id.radioVidhansabha);
		panchayat = (RadioButton) findViewById(R.id.radioPanchayat);
		PoliceStation = (RadioButton) findViewById(R.id.radiopolicestation);
		blockWise = (RadioButton) findViewById(R.id.radioBlock);
		subdivision = (RadioButton) findViewById(R.id.radioSubDivision);
		chck_Distict = (RadioButton) findViewById(R.id.chckDistrict);

		vidhansabha.setOnCheckedChangeListener(this);
		panchayat.setOnCheckedChangeListener(this);
		PoliceStation.setOnCheckedChangeListener(this);
		blockWise.setOnCheckedChangeListener(this);
		subdivision.setOnCheckedChangeListener(this);
		chck_Distict.setOnCheckedChangeListener(this);

		// PERSON CATEGORIES
		new PersonAsyncTask()
				.execute("http://portal.example/Service.aspx?&Requestfor=65&Mode=1&AppID=" + GlobalValue.AppId);

		// Created before setStateID or the background load, both of which append to them.
		StateId = new ArrayList();
		StateName = new ArrayList();
		db = new UserDatabase(this);
		// With stored states, the spinners fill at once. Otherwise a background task clears the
		// state table and starts the network load, which runs on a second executor of its own.
		if (db.checkStateExistence() == true) {
			setStateID();
		} else {
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {
				public void run() {

					db.deleteStateTable();
					GetStatePaliamentList();
				}
			});
			executor.shutdown();
		}

		// Relies on fromuserdate, touserdate, FromDate and Todate, which are found above.
		Setdate();

	}

	/**
	 * The Activity keeps the dialog returned for DATE_DIALOG_ID and reuses it on later showDialog
	 * calls, so mYear, mMonth and mDay seed it only the first time. Any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:

			DatePickerDialog dialog = new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
			return dialog;
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		// monthOfYear counts from 0, hence the +1. Parts are not zero-padded, so day 5 of month
		// index 2 shows as "5/3/" plus the year, unlike the padded text from Setdate. flag 1 fills
		// the from field, 2 fills the to field, and any other value changes neither.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			if (flag == 1) {
				fromuserdate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/')
						.append(mYear));
			} else if (flag == 2) {
				touserdate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/')
						.append(mYear));
			}

		}
	};

	/**
	 * Fetches person categories off the UI thread and fills spinPersonCategory. onPreExecute
	 * creates progressDialog1 before onPostExecute uses it, an order that AsyncTask guarantees.
	 */
	class PersonAsyncTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// Stays null if the fetch throws; onPostExecute still runs and receives that null.
			String data = null;
			try {
				JSONParsing jp = new JSONParsing();
				Log.i("URL", arg0[0]);
				data = jp.getJSONStringFromUrl(arg0[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog1.show(0);
			try {
				personName = new ArrayList<String>();
				personID = new ArrayList<String>();
				personName.add("Select");
				// The placeholder id at index 0 keeps personID aligned with the "Select" entry in
				// personName.
				personID.add("000000000");

				JSONArray jArray = new JSONArray(result);

				for (int i = 0; i < jArray.length(); i++) {
					// Each element is copied through its string form before Id and Name are read.
					// A missing key throws, the catch shows the error toast, and setAdapter is not
					// reached.
					JSONObject d_iss1 = new JSONObject(jArray.getJSONObject(i).toString());
					personID.add(d_iss1.getString("Id"));
					personName.add(d_iss1.getString("Name"));
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
						personName);
				// Attaching the adapter triggers the first selection callback, which
				// booPersonCategory skips.
				spinPersonCategory.setAdapter(adapter);
			} catch (Exception e1) {
				e1.printStackTrace();
				showMessage("Unable to load person categories.");
			}

		}

		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(SearchAll.this);
			progressDialog1.show(1);
		}
	}

}
