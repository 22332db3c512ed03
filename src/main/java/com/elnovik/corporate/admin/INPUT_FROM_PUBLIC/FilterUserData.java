/*
 * Builds a set of admin filters (date range, source, gender, age, area, group, language, person
 * type, user number) for one of seven listing screens, chosen by the integer "code" extra. The
 * state and parliament spinners are filled from UserDatabase; when no state rows are stored, they
 * are first downloaded on a worker thread, saved, and then loaded on the UI thread. Toggling an
 * area, group, language or person-type option opens FilterUserData_GroupList_Dialog with a service
 * URL built from longAndLscCellId, GlobalValue.AppId and the selected parliament id. On Submit the
 * input is validated, and picks stored under the "FilterData" preferences are read and then
 * cleared. The raw values are copied into "FilterHeaderData" with a query URL, and the matching
 * listing activity is started.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the OnCheckedChangeListener of every checkbox and radio button,
 * so a single onCheckedChanged handles all toggles and tells them apart by reference.
 */
public class FilterUserData extends Activity implements CompoundButton.OnCheckedChangeListener {
	SharedPreferences ValueReterive;

	private TextView txt_header;
	Button Submit;
	LinearLayout linerCustomAge, FromDate, Todate;
	CheckBox AllAge, ApplyAge, AllSource, Mobile, Computer,
			phone, AllUser, AllGroup, ApplyGroup, AllArea, ApplyArea,
			allGender, allMale, allFemale, allNeutral, personTyper,
			specificPersonType;
	CheckBox AllLanguage, ApplyLanguage;
	RadioButton SearchUserName, vidhansabha, panchayat, PoliceStation, blockWise,
			subdivision, chck_Distict;
	/**
	 * UserNo and Communication are read as raw text at submit and sent as upid and
	 * communicationno; checking AllSource empties both.
	 */
	EditText UserNo, Communication, FromAge, ToAge;
	/**
	 * apply is the third argument to FilterUserData_GroupList_Dialog.init for the area and
	 * language lists; the group and person-type lists pass their own strings instead.
	 */
	String apply = "Applyarea", source = "", userId = "",
			communcationNumber = "", minAge = "", maxAge = "";
	String fromAge, toAge;
	TextView fromuserdate, touserdate;
	TextView img_choose_date, img_header, ViewMore, ViewHidden;
	Activity activity;
	ConnectionCheck check;
	/**
	 * mYear, mMonth and mDay hold Calendar fields, with mMonth 0-based as Calendar uses it; they
	 * seed the date picker and are overwritten by each picked date.
	 */
	int mYear;
	int mMonth;
	int mDay;
	LinearLayout HideLayout, linearAllArea;
	Spinner State, Parliament;
	/**
	 * StateId/StateName and PraliamentId/PraliamentName are parallel lists: index i of the id
	 * list, index i of the name list and spinner position i describe the same row.
	 */
	ArrayList StateId, StateName, PraliamentId, PraliamentName;
	UserDatabase db;
	CustomDialogClass progressDialog1;
	/**
	 * flag is shared state. The date-field click handlers set it to 1 or 2 to choose which
	 * TextView onDateSet writes; setStateID and ResponceUrl also assign it.
	 */
	int flag;
	/**
	 * Parilamentvalue is the id at the parliament spinner's selected position and is appended as
	 * PaID to the area-list URLs; value is the id of the selected state.
	 */
	String Parilamentvalue, value;
	String RequestType;
	/**
	 * code comes from the "code" intent extra, defaulting to 0. Values 1 to 7 pick the header text
	 * and the screen started on Submit; any other value leaves the header as laid out and starts
	 * nothing.
	 */
	int code;
	List allFilterDataList;
	Context ctx;

	/**
	 * This is the only id onCreateDialog handles; any other id yields no dialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * list collects the source tags "App", "Web" and "Ivr" in the order they were checked;
	 * genderList does the same for "Male", "Female" and "Neutral". Both are joined into comma
	 * lists at submit.
	 */
	List list = new ArrayList();
	List genderList = new ArrayList();

	String allSource;
	String genderFilter;

	/**
	 * SpinnerCheck stays false until the state spinner reports its first selection, so that first
	 * callback can be skipped.
	 */
	boolean SpinnerCheck;

	/**
	 * urlFilter is the query URL built on Submit and stored under "urlFilter" in FilterHeaderData
	 * for the started screen.
	 */
	String urlFilter = "";
	String data = "";
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * Maps code 1 to 7 onto a header string resource; for any other code no case matches and
	 * txt_header keeps its layout text.
	 */
	private void setHeader(int code) {
		switch (code) {
		case 1:
			// Local_Problem
			txt_header.setText(getResources().getString(
					R.string.Grivance_Complaint_Add_Post));
			break;
		case 2:
			// Public_Post_PublicPoint
			txt_header.setText(getResources().getString(R.string.Public_Post));
			break;
		case 3:
			// Invition
			txt_header.setText(getResources().getString(R.string.Invition));
			break;
		case 4:
			// Personal _Problem
			txt_header.setText(getResources().getString(
					R.string.Personal_Problem));
			break;
		case 5:
			// Message
			txt_header.setText(getResources().getString(R.string.Add_Message));
			break;
		case 6:
			// Appoinment

			txt_header.setText(getResources().getString(
					R.string.Appointment_Schedule));

			break;
		case 7:
			txt_header.setText(getResources().getString(R.string.Event));
			// Event
			break;
		}
	}

	/**
	 * Every branch is a separate if, so each one whose widget matches runs for the same event.
	 * Calling setChecked on another registered widget re-enters this method before the current
	 * call finishes, and only a real state change fires the listener. Example: checking AllSource
	 * while Mobile is checked sets Mobile to false, which re-enters and removes "App" from list.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Checking "all sources" clears the three specific sources, which removes their tags from
		// list through re-entry, and empties the user-number and communication fields.
		if (buttonView == AllSource) {
			if (isChecked) {
				Mobile.setChecked(false);
				Computer.setChecked(false);
				phone.setChecked(false);
				UserNo.setText("");
				Communication.setText("");
			}
		}

		// Unchecking SearchUserName re-enters this method and hides and clears UserNo; the
		// view-more link is then offered again.
		if (buttonView == AllUser) {
			if (isChecked) {
				SearchUserName.setChecked(false);
				ViewMore.setVisibility(View.VISIBLE);
				ViewHidden.setVisibility(View.GONE);
			}
		}

		// Each source box adds its tag when checked and removes it when unchecked, and checking
		// any one unchecks AllSource. The listener fires only on a change, so a tag is added at
		// most once per check.
		if (buttonView == Mobile) {
			if (isChecked) {
				source = "App";
				list.add("App");
				AllSource.setChecked(false);
			} else {
				list.remove("App");
			}
		}
		if (buttonView == Computer) {
			if (isChecked) {

				source = "Web";
				list.add("Web");
				AllSource.setChecked(false);
			} else {
				list.remove("Web");
			}
		}
		if (buttonView == phone) {

			if (isChecked) {
				source = "Ivr";
				list.add("Ivr");
				AllSource.setChecked(false);
			} else {
				list.remove("Ivr");
			}

		}
		// Checking "all genders" unchecks the three specific boxes, which empties genderList
		// through re-entry; checking a specific gender unchecks allGender.
		if (buttonView == allGender) {
			if (isChecked) {
				allMale.setChecked(false);
				allFemale.setChecked(false);
				allNeutral.setChecked(false);
			}
		}
		if (buttonView == allMale) {
			if (isChecked) {
				genderList.add("Male");
				allGender.setChecked(false);
			} else {
				genderList.remove("Male");
			}
		}
		if (buttonView == allFemale) {
			if (isChecked) {
				genderList.add("Female");
				allGender.setChecked(false);
			} else {
				genderList.remove("Female");
			}
		}
		if (buttonView == allNeutral) {
			if (isChecked) {
				genderList.add("Neutral");
				allGender.setChecked(false);
			} else {
				genderList.remove("Neutral");
			}
		}
		// Four pairs are kept apart the same way: AllGroup/ApplyGroup,
		// personTyper/specificPersonType, AllArea/ApplyArea and AllAge/ApplyAge. Checking one side
		// unchecks the other, but unchecking one side does not check the other, so both can be
		// off.
		if (buttonView == AllGroup) {
			if (isChecked) {
				ApplyGroup.setChecked(false);
			}
		}
		if (buttonView == personTyper) {
			if (isChecked) {
				specificPersonType.setChecked(false);
			}
		}

		// Choosing all areas hides the area panel. Unchecking ApplyArea then re-enters and also
		// hides the spinners.
		if (buttonView == AllArea) {
			if (isChecked) {
				ApplyArea.setChecked(false);
				linearAllArea.setVisibility(View.GONE);

			}
		}
		if (buttonView == AllAge) {
			if (isChecked) {
				ApplyAge.setChecked(false);
			}
		}
		if (buttonView == ApplyGroup) {
			if (isChecked) {
				AllGroup.setChecked(false);

			}
		}
		if (buttonView == specificPersonType) {
			if (isChecked) {
				personTyper.setChecked(false);

			}
		}
		// Applying an area filter shows the panel with the state and parliament spinners that
		// supply Parilamentvalue; unchecking hides all three.
		if (buttonView == ApplyArea) {
			if (isChecked) {
				AllArea.setChecked(false);
				linearAllArea.setVisibility(View.VISIBLE);
				State.setVisibility(View.VISIBLE);
				Parliament.setVisibility(View.VISIBLE);
			} else {
				linearAllArea.setVisibility(View.GONE);
				State.setVisibility(View.GONE);
				Parliament.setVisibility(View.GONE);

			}
		}
		// Sends Mode=1 with the current PaID. Here areaType is set only when a connection is
		// available, and the other area radios are cleared only if the URL was built without an
		// encoding exception.
		if (buttonView == vidhansabha) {
			if (isChecked) {
				if (check.checkConnection()) {
					areaType = "assembly";
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "Vidhansabha");
					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()  + "&Requestfor=38&Mode=1&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8") + "&PageNo=1&PaID=" + Parilamentvalue;
						panchayat.setChecked(false);
						PoliceStation.setChecked(false);
						blockWise.setChecked(false);
						subdivision.setChecked(false);
						chck_Distict.setChecked(false);
						vidhansabha.setChecked(true);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The arguments are the request URL (still empty if encoding failed), apply,
					// and "AreaCode".
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "AreaCode");

				}

			}
		}
		// The panchayat list uses Mode=2 and clears the other five area radios before building the
		// URL; those unchecks re-enter with isChecked false and match no action.
		if (buttonView == panchayat) {
			if (isChecked) {
				if (check.checkConnection()) {

					areaType = "panchayat";
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "panchayat");

					String url = "";
					panchayat.setChecked(true);
					PoliceStation.setChecked(false);
					blockWise.setChecked(false);
					subdivision.setChecked(false);
					chck_Distict.setChecked(false);
					vidhansabha.setChecked(false);
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=2&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "AreaCode");

				}

			}
		}
		// The police list uses Mode=5. areaType and the radio state change even when offline; only
		// the dialog depends on the connection.
		if (buttonView == PoliceStation) {
			if (isChecked) {

				areaType = "police";
				panchayat.setChecked(false);
				PoliceStation.setChecked(true);
				blockWise.setChecked(false);
				subdivision.setChecked(false);
				chck_Distict.setChecked(false);
				vidhansabha.setChecked(false);
				if (check.checkConnection()) {

					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "Police");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=5&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "AreaCode");

				}

			}
		}
		// The block list uses Mode=4. Unlike the vidhansabha, panchayat, police and subdivision
		// branches, it also unchecks AllArea and shows the area panel.
		if (buttonView == blockWise) {
			if (isChecked) {
				areaType = "block";

				panchayat.setChecked(false);
				PoliceStation.setChecked(false);
				blockWise.setChecked(true);
				subdivision.setChecked(false);
				chck_Distict.setChecked(false);
				vidhansabha.setChecked(false);
				if (check.checkConnection()) {
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "Block");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=4&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "AreaCode");

				}
				AllArea.setChecked(false);
				linearAllArea.setVisibility(View.VISIBLE);
			}
		}
		// The subdivision list uses Mode=6 with the same PaID as the other area lists.
		if (buttonView == subdivision) {
			if (isChecked) {

				areaType = "subdivision";

				panchayat.setChecked(false);
				PoliceStation.setChecked(false);
				blockWise.setChecked(false);
				subdivision.setChecked(true);
				chck_Distict.setChecked(false);
				vidhansabha.setChecked(false);
				if (isChecked) {
					panchayat.setChecked(false);
					PoliceStation.setChecked(false);
					blockWise.setChecked(false);
					subdivision.setChecked(true);
					chck_Distict.setChecked(false);
					vidhansabha.setChecked(false);

					if (check.checkConnection()) {
						FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
								FilterUserData.this, activity, "Subdivision");

						String url = "";
						try {
							url = "http://service.example/Service.aspx?"
									+ longAndLscCellId.getProtocolUrlData()
									+ "&Requestfor=38&Mode=6&AppID="
									+ URLEncoder.encode(GlobalValue.AppId,
											"UTF-8") + "&PageNo=1&PaID="
									+ Parilamentvalue;
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						FilterUserData_GroupList_Dialog.init(
								FilterUserData.this, url, apply, "AreaCode");

					}
				}
			}
		}

		// The district list uses Mode=3 and, like block, also unchecks AllArea and shows the area
		// panel.
		if (buttonView == chck_Distict) {
			if (isChecked) {

				areaType = "district";

				panchayat.setChecked(false);
				PoliceStation.setChecked(false);
				blockWise.setChecked(false);
				subdivision.setChecked(false);
				chck_Distict.setChecked(true);
				vidhansabha.setChecked(false);
				if (check.checkConnection()) {

					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "district");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=3&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "AreaCode");
				}
				AllArea.setChecked(false);
				linearAllArea.setVisibility(View.VISIBLE);

			}
		}
		// Shows the age row when checked. Unchecking hides it and empties both fields, so Submit
		// then sends empty minage and maxage values.
		if (buttonView == ApplyAge) {
			if (isChecked) {
				AllAge.setChecked(false);
				linerCustomAge.setVisibility(View.VISIBLE);

				FromAge.getText().toString();
				ToAge.getText().toString();
			} else {
				linerCustomAge.setVisibility(View.GONE);
				FromAge.setText("");
				ToAge.setText("");

			}
		}
		if (buttonView == AllLanguage) {
			if (isChecked) {

			}
		}
		// The language list uses Requestfor=39 with no Mode or PaID. The box is already checked
		// here, so setChecked(true) fires no further callback.
		if (buttonView == ApplyLanguage) {
			if (isChecked) {
				ApplyLanguage.setChecked(true);
				if (check.checkConnection()) {
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "language");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=39&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, apply, "Language");
				}

			}
		}

		// This is the second ApplyGroup branch; for one event it runs after the earlier one. It
		// fetches the group list with Mode=8 and passes "Group" and "ApplyGroup" to init.
		if (buttonView == ApplyGroup) {
			if (isChecked) {
				AllGroup.setChecked(false);
				if (check.checkConnection()) {
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "Group");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=8&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1";
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, "Group", "ApplyGroup");
				}
			} else {
				// Unchecking ApplyGroup or specificPersonType resyncs the age row's visibility
				// with the ApplyAge box.
				linerCustomAge.setVisibility(ApplyAge.isChecked() ? View.VISIBLE : View.GONE);
			}
		}
		// The person-type list uses Mode=7 and passes "PersonType" and "personType" to init.
		if (buttonView == specificPersonType) {
			if (isChecked) {

				specificPersonType.setChecked(true);
				if (check.checkConnection()) {
					FilterUserData_GroupList_Dialog FilterUserData_GroupList_Dialog = new FilterUserData_GroupList_Dialog(
							FilterUserData.this, activity, "PersonType");

					String url = "";
					try {
						url = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=7&AppID="
								+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1";
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					FilterUserData_GroupList_Dialog.init(FilterUserData.this,
							url, "PersonType", "personType");
				}
			} else {
				linerCustomAge.setVisibility(ApplyAge.isChecked() ? View.VISIBLE : View.GONE);
			}
		}

		// Searching by user number shows only UserNo and hides the view-more links, the
		// communication field and the extra filters. Unchecking empties UserNo, so upid is sent
		// empty.
		if (buttonView == SearchUserName) {
			if (isChecked) {
				UserNo.setVisibility(View.VISIBLE);
				ViewMore.setVisibility(View.GONE);
				ViewHidden.setVisibility(View.GONE);
				Communication.setVisibility(View.GONE);
				AllUser.setChecked(false);
				HideLayout.setVisibility(View.GONE);
				UserNo.getText().toString();
			} else {
				UserNo.setVisibility(View.GONE);
				UserNo.setText("");
			}

		}

	}

	String areaType = "", areaCode = "";

	/**
	 * value is updated on every call, including the skipped first one, so it always matches the
	 * spinner. Later selections rebuild the parliament list for the chosen state, but only when
	 * StateId has rows.
	 */
	AdapterView.OnItemSelectedListener StateValueSelect = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			value = (String) StateId.get(parent.getSelectedItemPosition());
			// the first selection comes from filling the spinner and is skipped
			if (SpinnerCheck) {
				if (StateId.size() != 0) {
					setParliamentryID(value);
				}
			} else {
				SpinnerCheck = true;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * Runs when setParliamentryID sets the initial selection and on each user pick, storing that
	 * row's id as the PaID for later area lists.
	 */
	AdapterView.OnItemSelectedListener PaliamentSelect = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Parilamentvalue = (String) PraliamentId.get(arg0
					.getSelectedItemPosition());

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	/**
	 * Rebuilds both parliament lists from db.GetParliament, reading cursor column 0 as the id and
	 * column 1 as the name, then selects the row whose id equals GlobalValue.PaliamentId, or row 0
	 * when none matches. A null cursor leaves an empty adapter.
	 */
	final void setParliamentryID(String StateValueID) {
		int match = 0;

		PraliamentId = new ArrayList();
		PraliamentName = new ArrayList();
		// Creates the database helper if none exists yet, so this can run before onCreate assigns
		// db.
		if (db == null) {
			db = new UserDatabase(this);
		}
		Cursor c = db.GetParliament(StateValueID);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					PraliamentId.add(c.getString(0));
					PraliamentName.add(c.getString(1));
					// Ids are parsed as ints for the comparison, so a non-numeric id throws
					// NumberFormatException. Example: ids "5", "7", "9" with PaliamentId 7 give
					// match 1.
					if (GlobalValue.PaliamentId == Integer.parseInt(c
							.getString(0))) {
						match = c.getPosition(); // this will give u row number
					}

				} while (c.moveToNext());
			}
			c.close();

		}
		ArrayAdapter<String> ConstituencyType = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, PraliamentName);
		Parliament.setAdapter(ConstituencyType);
		// Setting the selection triggers PaliamentSelect, which fills Parilamentvalue.
		Parliament.setSelection(match);

	}

	/**
	 * Appends the rows from db.Distinct to StateId and StateName, preselects the row whose id
	 * equals GlobalValue.StateId (else row 0), and then loads that state's parliaments directly
	 * rather than through the listener.
	 */
	final void setStateID() {
		int match = 0;
		Cursor c1 = db.Distinct();
		if (c1 != null) {
			if (c1.moveToFirst()) {
				do {
					StateId.add(c1.getString(0));
					StateName.add(c1.getString(1));

					if (GlobalValue.StateId == Integer.parseInt(c1.getString(0))) {
						match = c1.getPosition(); // this will give u row number
					}
				} while (c1.moveToNext());
			}
			c1.close();
			// flag becomes 2 only when a cursor was returned.
			flag = 2;
		}
		ArrayAdapter<String> ConstituencyType = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, StateName);
		State.setAdapter(ConstituencyType);
		State.setSelection(match);

		// The cursor must have produced at least one state. With an empty adapter the selected
		// position is invalid and StateId.get fails.
		value = (String) StateId.get(State.getSelectedItemPosition());
		setParliamentryID(value);
	}

	/**
	 * Binds the views, sets the header and dates, and registers listeners. It then loads states
	 * from the database or downloads them first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_main);
		// Location values are taken once here, and every service URL built later on this screen
		// uses this object.
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues(); 
		activity = FilterUserData.this;
		ctx = this.ctx;
		Intent intent = getIntent();
		// The intent must carry a "RequestType" string; without it getStringExtra returns null and
		// toString throws.
		RequestType = intent.getStringExtra("RequestType").toString();
		code = intent.getIntExtra("code", 0);
		check = new ConnectionCheck(FilterUserData.this);
		list = new ArrayList();
		genderList = new ArrayList();
		StateId = new ArrayList();
		StateName = new ArrayList();
		allFilterDataList = new ArrayList();
		HideLayout = (LinearLayout) findViewById(R.id.hide);
		Todate = (LinearLayout) findViewById(R.id.lintodate);
		ToAge = (EditText) findViewById(R.id.edt_to_age);
		AllUser = (CheckBox) findViewById(R.id.chck_AllUser);
		personTyper = (CheckBox) findViewById(R.id.chck_personType);
		specificPersonType = (CheckBox) findViewById(R.id.chck_spacificPersonType);
		ViewMore = (TextView) findViewById(R.id.txt_ViewMoreFilter);
		ViewHidden = (TextView) findViewById(R.id.txt_hiddenAllDate);
		img_choose_date = (TextView) findViewById(R.id.imgv_choose_date);
		img_header = (TextView) findViewById(R.id.imgv_header);
		AllSource = (CheckBox) findViewById(R.id.chck_all);
		Mobile = (CheckBox) findViewById(R.id.chck_mob);
		Computer = (CheckBox) findViewById(R.id.chck_computer);
		phone = (CheckBox) findViewById(R.id.chck_phone);
		AllGroup = (CheckBox) findViewById(R.id.chck_allGroup);
		AllArea = (CheckBox) findViewById(R.id.chck_allArea);
		AllAge = (CheckBox) findViewById(R.id.allAge);
		allGender = (CheckBox) findViewById(R.id.allGender);
		allMale = (CheckBox) findViewById(R.id.chck_male);
		allFemale = (CheckBox) findViewById(R.id.chck_Female);
		allNeutral = (CheckBox) findViewById(R.id.chck_Neutral);

		ApplyAge = (CheckBox) findViewById(R.id.applyAge);
		ApplyGroup = (CheckBox) findViewById(R.id.chck_applyGroup);
		ApplyArea = (CheckBox) findViewById(R.id.chck_AppArea);
		AllLanguage = (CheckBox) findViewById(R.id.chck_allLangauge);
		ApplyLanguage = (CheckBox) findViewById(R.id.chck_AppLangauge);
		Submit = (Button) findViewById(R.id.btn_submit);
		linerCustomAge = (LinearLayout) findViewById(R.id.linearAge);
		SearchUserName = (RadioButton) findViewById(R.id.chck_serachName);
		FromDate = (LinearLayout) findViewById(R.id.linfrom_date);

		fromuserdate = (TextView) findViewById(R.id.fromdate);
		touserdate = (TextView) findViewById(R.id.todate);

		FromAge = (EditText) findViewById(R.id.edt_from_age);
		UserNo = (EditText) findViewById(R.id.edt_userNo);
		Communication = (EditText) findViewById(R.id.edt_Communication);
		linearAllArea = (LinearLayout) findViewById(R.id.lineAllAreaFilter);
		vidhansabha = (RadioButton) findViewById(R.id.chck_Vidhansabha);
		panchayat = (RadioButton) findViewById(R.id.chck_Panchayat);
		PoliceStation = (RadioButton) findViewById(R.id.chck_PoliceStation);
		blockWise = (RadioButton) findViewById(R.id.chck_Block);
		subdivision = (RadioButton) findViewById(R.id.chck_Sub_division);
		chck_Distict = (RadioButton) findViewById(R.id.chck_Distict);
		State = (Spinner) findViewById(R.id.spn_Filter_State);
		Parliament = (Spinner) findViewById(R.id.spn_Filter_parliament);
		txt_header = (TextView) findViewById(R.id.txt_header);
		// setHeader and Setdate need txt_header and the date views, so they run only after the
		// findViewById calls.
		setHeader(code);
		Setdate();
		UserNo.setVisibility(View.GONE);
		// AllArea is checked before its listener is attached, so this initial state triggers no
		// callback.
		AllArea.setChecked(true);

		AllSource.setOnCheckedChangeListener(this);
		Mobile.setOnCheckedChangeListener(this);
		State.setOnItemSelectedListener(StateValueSelect);
		Parliament.setOnItemSelectedListener(PaliamentSelect);
		Computer.setOnCheckedChangeListener(this);
		phone.setOnCheckedChangeListener(this);
		AllGroup.setOnCheckedChangeListener(this);
		personTyper.setOnCheckedChangeListener(this);
		allGender.setOnCheckedChangeListener(this);
		allMale.setOnCheckedChangeListener(this);
		allFemale.setOnCheckedChangeListener(this);
		allNeutral.setOnCheckedChangeListener(this);
		ViewMore.setOnClickListener(ViewMoreOption);
		ViewHidden.setOnClickListener(HiddenPressed);
		AllArea.setOnCheckedChangeListener(this);
		AllAge.setOnCheckedChangeListener(this);
		ApplyGroup.setOnCheckedChangeListener(this);
		ApplyArea.setOnCheckedChangeListener(this);
		ApplyAge.setOnCheckedChangeListener(this);
		AllLanguage.setOnCheckedChangeListener(this);
		ApplyLanguage.setOnCheckedChangeListener(this);
		SearchUserName.setOnCheckedChangeListener(this);
		specificPersonType.setOnCheckedChangeListener(this);
		// AllUser is also checked before registration, so SearchUserName is not touched by this
		// default.
		AllUser.setChecked(true);
		AllUser.setOnCheckedChangeListener(this);
		vidhansabha.setOnCheckedChangeListener(this);
		panchayat.setOnCheckedChangeListener(this);
		PoliceStation.setOnCheckedChangeListener(this);
		blockWise.setOnCheckedChangeListener(this);
		subdivision.setOnCheckedChangeListener(this);
		chck_Distict.setOnCheckedChangeListener(this);
		Submit.setOnClickListener(SendingFilterData);

		// If the state table has rows, the spinners are filled at once; otherwise the table is
		// emptied and the list is fetched, and the spinners are filled when the download finishes.
		db = new UserDatabase(FilterUserData.this);
		boolean isstate = db.checkStateExistence();
		// use the stored state list, otherwise download it first
		if (isstate) {
			setStateID();
		} else {
			db.deleteStateTable();
			GetStatePaliamentList();
		}

	}

	/**
	 * View more shows the hidden filter block and swaps which of the two links is visible;
	 * HiddenPressed reverses both.
	 */
	View.OnClickListener ViewMoreOption = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			ViewMore.setVisibility(View.GONE);
			ViewHidden.setVisibility(View.VISIBLE);
			HideLayout.setVisibility(View.VISIBLE);
		}
	};
	View.OnClickListener HiddenPressed = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			ViewMore.setVisibility(View.VISIBLE);
			ViewHidden.setVisibility(View.GONE);
			HideLayout.setVisibility(View.GONE);
		}
	};

	/**
	 * Both date fields start as today in dd/MM/yyyy, and the picker is seeded with today. Tapping
	 * either field records in flag which one the picker should fill.
	 */
	public void Setdate() {
		final Calendar c = Calendar.getInstance();
		final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		fromuserdate.setText(dateFormat.format(c.getTime()));
		touserdate.setText(dateFormat.format(c.getTime()));
		FromDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 1;
				showDialog(DATE_DIALOG_ID);
			}
		});
		Todate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 2;
				showDialog(DATE_DIALOG_ID);
			}
		});

	}

	/**
	 * Activity.showDialog creates a dialog for an id only once and reuses it, so both date fields
	 * share one picker that reopens at its last chosen date.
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
	 * Writes day/month/year without zero padding and adds 1 because monthOfYear is 0-based
	 * (monthOfYear 2 is written as month 3). The dd/MM/yyyy parse in verifyDetails accepts these
	 * unpadded numbers.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// flag tells which of the two date fields was tapped
			if (flag == 1) {
				fromuserdate.setText(new StringBuilder().append(mDay)
						.append('/').append(mMonth + 1).append('/')
						.append(mYear));
			} else if (flag == 2) {
				touserdate.setText(new StringBuilder().append(mDay).append('/')
						.append(mMonth + 1).append('/').append(mYear));
			}
		}
	};

	/**
	 * Submit handler. It checks the network, validates the input, gathers widget values and stored
	 * picks, and resets both preference files. It then stores the raw header values, builds the
	 * URL for the current code and starts the matching screen.
	 */
	View.OnClickListener SendingFilterData = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// This network check uses the static method of the MAIN package's ConnectionCheck, not
			// the check field that the option handlers use.
			if (com.elnovik.corporate.admin.MAIN.ConnectionCheck.isNetworkAvailable(FilterUserData.this)) {

				// && stops at the first failure, so a bad age shows only its own toast and the
				// date check does not run.
				if (verifyCheckAge() && verifyDetails()) {
					String fromdate, todate;

					fromdate = fromuserdate.getText().toString();
					todate = touserdate.getText().toString();
					UserNo.getText().toString();
					userId = UserNo.getText().toString();
					communcationNumber = Communication.getText().toString();

					minAge = FromAge.getText().toString();
					maxAge = ToAge.getText().toString();
					// Picks are read from the "FilterData" preferences before that file is cleared
					// below; missing keys come back as empty strings.
					SharedPreferences mySharedPrefreance = getSharedPreferences(
							"FilterData", Context.MODE_PRIVATE);

					String applayGroup = mySharedPrefreance.getString(
							"ApplyGroup", "");

					String vidhansabhaCount = mySharedPrefreance.getString(
							"VidhanSabha", "");
					areaCode = mySharedPrefreance.getString("AreaCode", "");

					String areaCodeName = mySharedPrefreance.getString(
							"AreaCodeName", "");
					String applyGroupName = mySharedPrefreance.getString(
							"ApplyGroupName", "");
					String applypersonType = mySharedPrefreance.getString(
							"applyPersonType", "");
					String language = mySharedPrefreance.getString("Language",
							"");

					String PersonType = mySharedPrefreance.getString(
							"PersonType", "");

					// The source and gender lists are joined by stripping brackets and spaces; for
					// example, list ["App", "Web"] prints as "[App, Web]" and becomes "App,Web".
					// An empty list becomes "".
					allSource = list.toString();
					allSource = allSource.replace("[", "");
					allSource = allSource.replace("]", "");
					allSource = allSource.replace(",", ",");
					allSource = allSource.replace(" ", "");

					genderFilter = genderList.toString();
					genderFilter = genderFilter.replace("[", "");
					genderFilter = genderFilter.replace("]", "");
					genderFilter = genderFilter.replace(",", ",");
					genderFilter = genderFilter.replace(" ", "");

					// allFilterDataList gathers each non-empty filter value. The age text is added
					// every time, even when both fields are empty.
					if (userId != null && !userId.equalsIgnoreCase("")) {
						allFilterDataList.add(userId);
					}
					if (communcationNumber != null
							&& !communcationNumber.equalsIgnoreCase("")) {
						allFilterDataList.add(communcationNumber);
					}

					String ageCategory = minAge + " to " + maxAge + " "
							+ "year";
					allFilterDataList.add(ageCategory);
					if (areaType != null && !areaType.equalsIgnoreCase("")) {
						allFilterDataList.add(areaType);

					}
					if (allSource != null && !allSource.equalsIgnoreCase("")) {
						allFilterDataList.add(allSource);
					}

					if (genderFilter != null
							&& !genderFilter.equalsIgnoreCase("")) {
						allFilterDataList.add(genderFilter);
					}
					if (language != null && !language.equalsIgnoreCase("")) {
						allFilterDataList.add(language);
					}
					if (areaCode != null && !areaCode.equalsIgnoreCase("")) {
						allFilterDataList.add(areaCode);
					}

					if (applayGroup != null && !applayGroup.equalsIgnoreCase("")) {
						allFilterDataList.add(applayGroup);

					}

					// Both preference files are emptied only after all reads above, so the next
					// visit starts with no stored picks and the header holds only the values
					// written below.
					SharedPreferences mySharedPrefreance1 = getSharedPreferences(
							"FilterData", Context.MODE_PRIVATE);

					SharedPreferences.Editor Editor = mySharedPrefreance1.edit();
					Editor.clear();
					Editor.commit();

					mySharedPrefreance1.edit().clear().commit();

					SharedPreferences FilterDataHeader = getSharedPreferences(
							"FilterHeaderData", Context.MODE_PRIVATE);

					SharedPreferences.Editor clearMe = FilterDataHeader.edit();
					clearMe.clear();
					clearMe.commit();

					FilterDataHeader.edit().clear().commit();

					// Header values are stored before userId, communcationNumber, minAge and
					// maxAge are URL-encoded, so the header keeps what the user typed.
					SharedPreferences.Editor values = FilterDataHeader.edit();
					values.putString("Fromdate", fromdate);
					values.putString("ToDate", todate);
					values.putString("userId", userId);
					values.putString("communcationNumber", communcationNumber);
					values.putString("minAge", minAge);
					values.putString("maxAge", maxAge);
					values.putString("areaType", areaType);
					values.putString("allSource", allSource);
					values.putString("genderFilter", genderFilter);
					values.putString("language", language);
					values.putString("areaCode", areaCode);
					values.putString("group", applayGroup);
					values.putString("areaCodeName", areaCodeName);
					values.putString("applyGroupName", applyGroupName);
					values.putString("applypersonType", applypersonType);
					values.putString("PersonType", PersonType);
					// Only these four values are encoded; the dates, sources, group, area,
					// language, gender and person type go into the URL as they are. Example: "a b"
					// becomes "a+b".
					userId = encodeParam(userId);
					communcationNumber = encodeParam(communcationNumber);
					minAge = encodeParam(minAge);
					maxAge = encodeParam(maxAge);

					// Each code uses a fixed mode: 1 to 3, 2 to 2, 3 to 7, 4 to 4, 5 to 1, 6 to 6
					// and 7 to 5. All other parameters are the same in every URL.
					if (code == 1) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=3&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						// The header values and URL are committed before the screen starts, so it
						// can read them from FilterHeaderData.
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								ListofLocalProblems.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(filter);
					}
					if (code == 2) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=2&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								AdminViewPublicPost.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(filter);

					}
					if (code == 3) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=7&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								Invitation.class);
						filter.putExtra("RequestType", RequestType);
						// The invitation screen, and both branches that open AdminViewAppoiment,
						// also receive the mode as a "Mode" string extra.
						filter.putExtra("Mode", "7");
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(filter);

					}
					if (code == 4) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=4&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								AdminViewPersonalProblem.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(filter);
					}
					if (code == 5) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=1&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								MessageAdmin.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(filter);

					}
					if (code == 6) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=6&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								AdminViewAppoiment.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						filter.putExtra("Mode", "6");
						startActivity(filter);

					}
					if (code == 7) {
						urlFilter = "http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData() + "&Requestfor="
								+ RequestType + "&mode=5&adminupid="
								+ GlobalValue.User_Id + "&appid="
								+ GlobalValue.AppId + "&frmdate=" + fromdate
								+ "&todate=" + todate + "&PageNumber=1&upid="
								+ userId + "&communicationno="
								+ communcationNumber + "&source=" + allSource
								+ "&grporg=" + applayGroup + "&areatype="
								+ areaType + "&areacode=" + areaCode
								+ "&minage=" + minAge + "&maxage=" + maxAge
								+ "&language=" + language + "&gender="
								+ genderFilter + "&Perscate=" + PersonType;
						values.putString("urlFilter", urlFilter);
						values.commit();
						Intent filter = new Intent(FilterUserData.this,
								AdminViewAppoiment.class);
						filter.putExtra("RequestType", RequestType);
						filter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						filter.putExtra("Mode", "5");
						startActivity(filter);
					}

				}
			} else {
				// When offline, nothing is validated or stored and only this toast appears.
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.Connect),
						Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * Resets the parliament lists, re-attaches both spinner listeners and starts the state
	 * download.
	 */
	public void GetStateListWork() {
		PraliamentId = new ArrayList();
		PraliamentName = new ArrayList();
		State.setOnItemSelectedListener(StateValueSelect);
		Parliament.setOnItemSelectedListener(PaliamentSelect);

		GetStatePaliamentList();
	}

	/**
	 * Shows the progress dialog and downloads the combined state and parliament list (Mode=10,
	 * with an empty PaID) on a worker thread.
	 */
	public void GetStatePaliamentList() {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(0);
		String url = "";
		url = "http://service.example/Service.aspx?Requestfor=38&Mode=10&AppID="
				+ GlobalValue.AppId + "&PageNo=1&PaID=";

		final String urlall = url;
		// A single-thread executor runs the request off the UI thread. shutdown lets the submitted
		// task finish and then ends the thread.
		ExecutorService es = Executors.newSingleThreadExecutor();
		es.submit(new Runnable() {
			@Override
			public void run() {
				try {
					ResponceUrl(urlall);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		es.shutdown();
	}

	/**
	 * Runs on the worker thread. It fetches a JSON array whose elements each have StateID,
	 * StateName, PName and PID, and stores one row per element through db.addState. A
	 * JSONException stops it before the UI update and is printed by the caller.
	 */
	public void ResponceUrl(String url) throws JSONException {

		String jsonStringFromUrl = new JSONParsing()
				.getJSONStringFromUrl(url);
		JSONArray jsonObjArray = new JSONArray(jsonStringFromUrl);
		JSONObject jsonObj = new JSONObject();
		StateName = new ArrayList();
		PraliamentName = new ArrayList();
		for (int i = 0; i < jsonObjArray.length(); i++) {
			jsonObj = jsonObjArray.getJSONObject(i);
			String StateID = jsonObj.getString("StateID");
			// Inside the loop the local StateName string shadows the list field of the same name.
			String StateName = jsonObj.getString("StateName");
			String PName = jsonObj.getString("PName");
			String PID = jsonObj.getString("PID");
			db.addState(new State(StateName, StateID, PID, PName));
		}
		// setStateID touches the spinners, so it is posted to the UI thread after all rows are
		// stored.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog1.show(0);
				flag = 1;
				setStateID();
			}
		});

	}

	/**
	 * The admin id is refreshed every time the activity becomes visible; Submit sends it as
	 * adminupid.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		GlobalValue.User_Id = GlobalValue.getID(this);

	}

	/**
	 * When ApplyAge is checked, the from age must be above 0, the to age at most 120, and from at
	 * most to; the first failed rule shows its toast and returns false. Example: 30 and 20 pass
	 * the first two checks and fail the third. With ApplyAge unchecked, it returns true.
	 */
	public boolean verifyCheckAge() {
		boolean verifychack = false;
		try {

			if (ApplyAge.isChecked()) {

				fromAge = FromAge.getEditableText().toString();
				toAge = ToAge.getEditableText().toString();

				if (Integer.parseInt(fromAge) <= 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.age_zero),
							Toast.LENGTH_SHORT).show();
				} else if (Integer.parseInt(toAge) > 120) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.age_max),
							Toast.LENGTH_SHORT).show();

				} else if (Integer.parseInt(fromAge) > Integer
						.parseInt(toAge)) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.age_compare),
							Toast.LENGTH_SHORT).show();
				} else {
					verifychack = true;
				}
			} else {
				verifychack = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Empty or non-numeric age text makes parseInt throw, and the zero-age message is
			// shown for that case too.
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.age_zero),
					Toast.LENGTH_SHORT).show();
		}
		return verifychack;

	}

	/**
	 * UTF-8 is always supported on the platform, so the fallback that returns the text unencoded
	 * is not reached in practice.
	 */
	private static String encodeParam(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * With SearchUserName checked, a non-empty user number is required first. Both branches then
	 * require the to date not to be before the from date; equal dates pass.
	 */
	public boolean verifyDetails() {
		boolean verifychack = false;
		try {
			if (SearchUserName.isChecked()) {
				if (UserNo.getEditableText().toString().equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.user_no),
							Toast.LENGTH_SHORT).show();
				} else {

					final SimpleDateFormat sdf = new SimpleDateFormat(
							"dd/MM/yyyy");

					Date firstDate = sdf.parse(fromuserdate.getText()
							.toString());
					Date secondDate = sdf.parse(touserdate.getText().toString());
					// Date.before is strict, so a one-day range, where both dates are the same, is
					// accepted.
					if (secondDate.before(firstDate)) {
						System.out
								.println(getResources().getString(R.string.age));
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.date_compare),
								Toast.LENGTH_SHORT).show();
					} else {

						verifychack = true;
					}
				}
			} else {
				final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

				Date firstDate = sdf.parse(fromuserdate.getText().toString());
				Date secondDate = sdf.parse(touserdate.getText().toString());
				if (secondDate.before(firstDate)) {
					System.out.println(getResources().getString(R.string.age));
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.date_compare),
							Toast.LENGTH_SHORT).show();
				} else {

					verifychack = true;
				}

			}

		} catch (Exception e) {
			// A date that fails to parse leaves the result false with no toast, so Submit silently
			// does nothing.
			e.printStackTrace();
		}
		return verifychack;
	}
}
