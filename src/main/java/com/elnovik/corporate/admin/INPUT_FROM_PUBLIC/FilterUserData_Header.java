/*
 * Shows the filter criteria saved under the "FilterHeaderData" preferences as a row of buttons,
 * hiding the button for each criterion whose saved value is empty. Tapping a button hides it,
 * clears that criterion in the activity's fields, and rebuilds a service query string in
 * txt_urlFilter from every remaining criterion plus the location protocol data and the global user
 * and app ids. The fields are shared by all the listeners, so each rebuilt query reflects every
 * removal made so far on this screen. The preferences themselves are only read here, so removals
 * do not carry over to a new instance.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

public class FilterUserData_Header extends Activity {
	/**
	 * Each button shows one active criterion, and tapping it removes that criterion.
	 */
	Button btn_userId, btn_Age, btn_person, btn_genderFilter;
	/**
	 * Current criterion values; an empty string means the criterion is inactive and is sent as an
	 * empty query parameter.
	 */
	String txt_userId, txt_Age, txt_genderFilter;

	Button btn_communcationNumber, btn_areaType, btn_allSource, btn_language,
			btn_areaCode, btn_group, btn_maxAge, btn_urlFilter;
	String txt_communcationNumber, txt_areaType, txt_allSource,
			txt_language, txt_areaCode, txt_group, txt_source;
	/**
	 * txt_personType starts as "" but is always overwritten from preferences in onCreate before
	 * any use.
	 */
	String txt_minAge, txt_maxAge, txt_personType = "", txt_fromDate,
			txt_toDate, txt_areaCodeName, txt_groupName;
	
	/**
	 * Location snapshot whose protocol data is inserted near the start of every rebuilt query.
	 */
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * Holds the most recent query built by a button tap; each tap overwrites it.
	 */
	String txt_urlFilter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_filter);

		// Read once at creation, so every query built later on this screen uses the location from
		// when it opened, not from the moment of the tap.
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		
		// Buttons must be bound before the visibility and text steps below, which dereference
		// every one of them.
		btn_userId = (Button) findViewById(R.id.buttonuserId);
		btn_communcationNumber = (Button) findViewById(R.id.buttoncommucation);
		btn_Age = (Button) findViewById(R.id.buttonage);
		btn_areaType = (Button) findViewById(R.id.buttonareaType);
		btn_allSource = (Button) findViewById(R.id.buttonallsource);
		btn_genderFilter = (Button) findViewById(R.id.buttongender);
		btn_language = (Button) findViewById(R.id.buttonlanguage);
		btn_areaCode = (Button) findViewById(R.id.buttonareaCode);
		btn_group = (Button) findViewById(R.id.buttongroup);
		btn_person = (Button) findViewById(R.id.buttonpersontyps);

		// Every key defaults to "", so a missing key behaves the same as a criterion the user
		// never set.
		SharedPreferences pref1 = getSharedPreferences("FilterHeaderData",
				Activity.MODE_PRIVATE);
		txt_userId = pref1.getString("userId", "");
		txt_communcationNumber = pref1.getString("communcationNumber", "");
		txt_personType = pref1.getString("PersonType", "");
		txt_minAge = pref1.getString("minAge", "");
		txt_maxAge = pref1.getString("maxAge", "");
		// Example: minAge "18" and maxAge "30" give "18 to 30 year"; with both missing the text is
		// " to  year", but the age button is hidden in that case.
		txt_Age = txt_minAge + " to " + txt_maxAge + " year";
		txt_areaType = pref1.getString("areaType", "");
		txt_allSource = pref1.getString("allSource", "");
		txt_genderFilter = pref1.getString("genderFilter", "");
		txt_language = pref1.getString("language", "");
		txt_areaCode = pref1.getString("areaCode", "");
		txt_group = pref1.getString("group", "");
		// The dates have no button here, so they cannot be removed on this screen and go into
		// every query unchanged.
		txt_fromDate = pref1.getString("Fromdate", "");
		txt_toDate = pref1.getString("ToDate", "");
		// Area code and group display these names, while the queries send the codes txt_areaCode
		// and txt_group.
		txt_areaCodeName = pref1.getString("areaCodeName", "");
		txt_groupName = pref1.getString("applyGroupName", "");

		// Comparing to "" with equalsIgnoreCase acts the same as an emptiness check, since case
		// cannot matter for an empty string.
		if (txt_userId.equalsIgnoreCase("")) {
			btn_userId.setVisibility(View.GONE);
		}

		if (txt_communcationNumber.equalsIgnoreCase("")) {
			btn_communcationNumber.setVisibility(View.GONE);
		}

		// Age visibility depends on minAge alone: a saved maxAge with an empty minAge is hidden,
		// and a minAge with an empty maxAge shows, e.g., "18 to  year".
		if (pref1.getString("minAge", "").equalsIgnoreCase("")) {
			btn_Age.setVisibility(View.GONE);
		}
		if (txt_personType.equalsIgnoreCase("")) {
			btn_person.setVisibility(View.GONE);
		}

		if (txt_areaType.equalsIgnoreCase("")) {
			btn_areaType.setVisibility(View.GONE);
		}

		if (txt_allSource.equalsIgnoreCase("")) {
			btn_allSource.setVisibility(View.GONE);
		}
		if (txt_genderFilter.equalsIgnoreCase("")) {
			btn_genderFilter.setVisibility(View.GONE);
		}
		if (txt_language.equalsIgnoreCase("")) {
			btn_language.setVisibility(View.GONE);
		}
		// Visibility follows the code value, even though the button displays the name from
		// areaCodeName.
		if (txt_areaCode.equalsIgnoreCase("")) {
			btn_areaCode.setVisibility(View.GONE);
		}

		if (txt_group.equalsIgnoreCase("")) {
			btn_group.setVisibility(View.GONE);
		}
		if (txt_group.equalsIgnoreCase("")) {
			btn_group.setVisibility(View.GONE);
		}

		// Text is set on hidden buttons too; only visible ones are seen.
		btn_userId.setText(txt_userId);
		btn_person.setText(txt_personType);
		btn_communcationNumber.setText(txt_communcationNumber);
		btn_Age.setText("" + txt_Age);
		btn_areaType.setText(txt_areaType);
		btn_allSource.setText(txt_allSource);
		btn_genderFilter.setText(txt_genderFilter);
		btn_language.setText(txt_language);
		btn_areaCode.setText(txt_areaCodeName);
		btn_group.setText(txt_groupName);

		// Every listener follows the same pattern: hide its own button, blank its own field first
		// so its parameter goes out empty, then rebuild the whole query from all fields. Example:
		// tapping language and then gender yields a query with both language= and gender= empty.
		btn_userId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_userId.setVisibility(View.GONE);
				txt_userId = "";
				// Requestfor=37, mode=3 and PageNumber=1 are fixed; every other value is
				// concatenated as it stands.
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_communcationNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_communcationNumber.setVisibility(View.GONE);
				// Blanking before the rebuild is what makes communicationno empty in the new
				// query.
				txt_communcationNumber = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});

		btn_Age.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_Age.setVisibility(View.GONE);
				// One button stands for the whole range, so both bounds are cleared together and
				// both minage and maxage go out empty.
				txt_minAge = "";
				txt_maxAge = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});

		btn_areaType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaType.setVisibility(View.GONE);
				// Clears only the area type; the area code, shown on its own button, stays in the
				// query.
				txt_areaType = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_allSource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				// Sets the source parameter to empty in the rebuilt query.
				txt_allSource = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_genderFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_genderFilter.setVisibility(View.GONE);
				// Clears the gender parameter sent in the query.
				txt_genderFilter = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_person.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_person.setVisibility(View.GONE);
				// txt_personType is not one of the query parameters, so this rebuild differs from
				// the last one only by removals made by earlier taps.
				txt_personType = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_language.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_language.setVisibility(View.GONE);
				// The language parameter goes out empty after this tap.
				txt_language = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_areaCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaCode.setVisibility(View.GONE);
				// Clears the code sent as areacode; the name used only for display is left as it
				// was.
				txt_areaCode = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});
		btn_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_group.setVisibility(View.GONE);
				// Clears the code sent as grporg; the displayed group name is not part of the
				// query.
				txt_group = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"
						+longAndLscCellId.getProtocolUrlData()+"&Requestfor=37&mode=3&adminupid="
						+ GlobalValue.User_Id + "&appid=" + GlobalValue.AppId
						+ "&frmdate=" + txt_fromDate + "&todate="
						+ txt_toDate + "&PageNumber=1&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber
						+ "&source=" + txt_allSource + "&grporg="
						+ txt_group + "&areatype=" + txt_areaType
						+ "&areacode=" + txt_areaCode + "&minage="
						+ txt_minAge + "&maxage=" + txt_maxAge + "&language="
						+ txt_language + "&gender=" + txt_genderFilter;

				
			}
		});

	}
}
