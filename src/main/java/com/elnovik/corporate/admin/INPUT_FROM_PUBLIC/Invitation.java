/*
 * Shows a paged list of invitations fetched from a remote service, with a row of removable filter
 * buttons and two buttons that switch the listing. onCreate loads saved filter values from the
 * "FilterHeaderData" preferences, shows a button for each non-empty one, and requests page 1 with
 * the saved filter URL; each request is handed to a new Invitation$ListFromServer_Async object.
 * The fields page, official and normal are shared by every handler and decide which URL shape the
 * scroll listener builds next: Mode 5, Mode 6 or the filtered mode 7 form. call() rebuilds the
 * ListView from movie and the InvitationDatabase rows, and tapping a row stores its id in
 * preferences and opens Invitation_Mid.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Invitation extends Activity {

	Button to, from, submit, offcialBtn, generalButton, btn_maxAge, btn_userId, btn_language, btn_person, btn_Age, btn_areaType, btn_allSource, btn_urlFilter, btn_communcationNumber, btn_genderFilter, btn_areaCode,
			btn_group;
	String status, status1, lat, lon, mobileValidate = "", id, data, time, txt_fromDate, txt_toDate, date, ModeType = "7";
	/**
	 * Filter values, loaded in onCreate; each is spliced as is into the mode 7 filter URL, and
	 * clearing a filter sets its value to "" so its parameter is still sent, just with no value.
	 */
	String txt_allSource, txt_minAge, txt_maxAge, txt_Age, txt_userId, txt_urlFilter, txt_communcationNumber, txt_personType, txt_genderFilter, txt_areaType, txt_areaCode, txt_language, txt_group, txt_source,
			txt_areaCodeName, txt_groupName, txt_personNameId="";
	
	 boolean bool;
	TextView from1, to1;
	private TextView header;
	int day1, year1, month1, day2, year2, month2, checkCode = 0;
	String url1, Id1, url, inviteid, totalcount, RequestType;
	ListView lv;
	JSONParsing jParser;
	List movie;
	InvitationDatabase db;
	Dialog dialod;
	/**
	 * Set by call() and checked by the scroll listener; while false, reaching the bottom of the
	 * list fetches nothing more.
	 */
	boolean isScrollable = false;
	LinearLayout NoRecord;
	/**
	 * page is the 1-based page number sent to the server. The shown handlers only set
	 * official/normal to the pairs 1/0, 0/0 or 0/1, so exactly one of the scroll listener's three
	 * URL branches runs for each of them.
	 */
	int page, flag, count = 0, official, normal, positionglobal, visibleChildCount;
	UserDatabase db_upid;
	Invitation$ListFromServer_Async updatetask;
	ArrayList Option, BLocked;
	ConnectionCheck checkconnection;
	Invitation$CustomListAdapter dataAdapter = null;
	String venue, content, block_Status, profilepic;
	String upid, upid_value, appid, unique_id;
	HashMap map;
	private DisplayMetrics metrics;
	ArrayAdapter adapter3;
	Calendar cal;
	SimpleDateFormat sdf;
	CustomDialogClass progressDialog1;
	SharedPreferences sharedpreferences;
	LatLongAndLscCellId longAndLscCellId;
	HorizontalScrollView horizontalParentLayout;

	/**
	 * Returns true when PackageManager has info for the given package name; getPackageInfo throws
	 * NameNotFoundException for an absent package, which turns the result to false.
	 */
	final boolean appInstalledOrNot(String uri) {
		boolean bool = true;
		PackageManager pm = this.getPackageManager();
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			bool = false;
		}
		return bool;
	}

	/**
	 * Paging is driven only by scroll state changes, so rows are requested after the list comes to
	 * rest and not during a fling; onScroll is left empty.
	 */
	OnScrollListener listScrollListener = new OnScrollListener() {


		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// load the next page once the list rests at its last item
			if (((scrollState == OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() >= count - 1) && (isScrollable == true))) {
				// Without a connection page is not advanced, so the next idle scroll at the bottom
				// asks for the same page again.
				if (checkconnection.checkConnection()) {
					// page is raised before the URL is built, so after the first load the first
					// scroll request asks for page 2.
					page++;
					// Official listing: Requestfor 6 with Mode 5 and the user's UPID from
					// UserDatabase.
					if (official == 1) {
						url = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + 6 + "&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value + "&Mode=" + 5 + "&class=" + "I"
								+ "&PageNo=" + page;
					}
					// General listing: same request as the official one but with Mode 6.
					if (official == 0 && normal == 0) {
						url = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + 6 + "&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value + "&Mode=" + 6 + "&class=" + "I"
								+ "&PageNo=" + page;
					}
					// Filtered listing: the whole filter URL is rebuilt with the new page and kept
					// in txt_urlFilter, so reloadFilter later finds a PageNumber parameter to
					// reset.
					if (normal == 1) {
						txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
								+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
								+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

								"&source=" + txt_allSource + "&grporg=" + txt_group +

								"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

								"&maxage=" + txt_maxAge + "&language=" + txt_language +

								"&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;
						url = txt_urlFilter;
					}
					updatetask = new Invitation$ListFromServer_Async(Invitation.this);
					updatetask.execute(url);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.NoInternet), Toast.LENGTH_SHORT).show();

				}
			}
		}
	};

	/**
	 * Only a count that is a multiple of 20 keeps paging on: 40 rows keeps it on, 37 rows turns it
	 * off as a short last page. A count of 0 also passes, since 0 % 20 is 0.
	 */
	public void call() {
		if (count % 20 == 0) {
			isScrollable = true;
		} else {
			isScrollable = false;
		}

		// An empty result and a first value equal to "No Record" both lead to the empty-state
		// branch below.
		ArrayList Id = db.getAll1();

		String status = Id.isEmpty() ? "No Record" : (String) Id.get(0);
		lv = (ListView) findViewById(R.id.listView1);
		lv.setVerticalFadingEdgeEnabled(false);
		lv.setHorizontalFadingEdgeEnabled(false);
		
		// The old adapter is detached first, so the empty-state branch leaves no stale rows
		// behind.
		lv.setAdapter(null);
		if (!status.equals("No Record")) {
			if (Id.size() != 0) {

				NoRecord.setVisibility(View.GONE);
				lv.setVisibility(View.VISIBLE);
				// The position is read before the new adapter is set and reapplied with
				// setSelectionFromTop, so the list is placed at that row rather than at the top.
				int position = lv.getLastVisiblePosition();

				// The adapter is built over movie, the list that the fetch task fills and that the
				// mode handlers replace with a new empty list.
				dataAdapter = new Invitation$CustomListAdapter(Invitation.this, Invitation.this, movie, metrics);
				lv.setAdapter(dataAdapter);
				lv.setSelectionFromTop(position, 0);

				lv.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView adapter, View arg1, int position, long arg3) {
						try {

							// Opening an invitation requires com.google.android.gms to be
							// installed; otherwise only a toast is shown and nothing is stored.
							if (appInstalledOrNot("com.google.android.gms")) {
								// Rows are InvitationGetterSetter items, so the id comes straight
								// from the adapter's item at the tapped position.
								InvitationGetterSetter invitationGetterSetter = (InvitationGetterSetter) lv.getItemAtPosition(position);

								String id = invitationGetterSetter.getId();
								
								SharedPreferences sharedpreferences = getSharedPreferences("com.data", Context.MODE_PRIVATE);
								Editor editor = sharedpreferences.edit();

								// The invitation id goes through the "com.data" preferences under
								// "inviteid", while RequestType goes as an intent extra.
								editor.putString("inviteid", id);
								editor.commit();
								// finish() comes before startActivity so this list is not kept on
								// the back stack; the start still works because the activity
								// object stays usable until it is destroyed.
								finish();
								Intent i = new Intent(Invitation.this, Invitation_Mid.class);
								i.putExtra("RequestType", RequestType);
								startActivity(i);
							} else {

								Toast.makeText(getApplicationContext(), getResources().getString(R.string.googleplay), Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				});

			}
		} else {
			NoRecord.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
			Toast.makeText(getBaseContext(), getResources().getString(R.string.noinvitation), Toast.LENGTH_SHORT).show();
		}

	}

	

	
	
	/**
	 * Counts the filter bar's children with VISIBLE state into visibleChildCount; INVISIBLE
	 * children are not counted. It adds to the current value without resetting it, and onCreate
	 * calls it once, after hiding the empty filters.
	 */
	public void checkCountLayoutOfVisibleChild(){	
		LinearLayout ll = (LinearLayout)findViewById(R.id.filterLayoutId);
		
		int count =ll.getChildCount();	
		int shownCount = count;
		for(int i=0;i<count;i++)
		{
			View child = ll.getChildAt(i);		    
		    if (child.getVisibility() == View.GONE) 
		    {
		        shownCount--;
		    }
		    else if (child.getVisibility() == View.VISIBLE)
		    {
		        visibleChildCount++;
		    }
		}
	}
		

	 
	/**
	 * Downloads and decodes an image on the calling thread. It returns null on an IOException and
	 * also when BitmapFactory cannot decode the stream.
	 */
	protected Bitmap getBitmapFromURL(String imageUrl) {
	    Bitmap bitmap = null;
	    try {
	        URL url = new URL(imageUrl);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        bitmap= BitmapFactory.decodeStream(input);	         
	        input.close();
	        connection.disconnect();
	    } 
	    catch (IOException e) {
	    	e.printStackTrace();
	    }
		return bitmap; 
	}

	public void getdata(){
		
		
		
	}

	/**
	 * Restarts the filtered listing: resets the paging and mode flags, replaces movie with a new
	 * empty list, recreates the database, then fetches again. The caller must set txt_urlFilter
	 * first, as each filter button handler does.
	 */
	void reloadFilter() {
		page = 1;
		official = 0; normal = 1;
		movie = new ArrayList();
		db.recreate();
		// Forces page 1 whatever page was baked in: "...&PageNumber=3&upid=..." becomes
		// "...&PageNumber=1&upid=...". Because the pattern is [0-9]*, an empty "&PageNumber=&"
		// also becomes "&PageNumber=1&". The result is stored in both url and txt_urlFilter.
		url = txt_urlFilter = txt_urlFilter.replaceAll("&PageNumber=[0-9]*", "&PageNumber=1");
		// When offline, no request is made and no toast is shown, so the list stays emptied.
		if (checkconnection.checkConnection()) {
			updatetask = new Invitation$ListFromServer_Async(Invitation.this);
			updatetask.execute(url);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.invitationlistshow);
		 // The location values are read once here and reused by every URL built later through
		 // getProtocolUrlData.
		 longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		// A missing extra makes getStringExtra return null, and toString then throws. The
		// exception is caught: if "RequestType" is missing it stays null and ModeType keeps "7";
		// if only "Mode" is missing, RequestType is set and ModeType stays "7".
		try {	
			Intent extras = getIntent();
			RequestType=extras.getStringExtra("RequestType").toString();
			ModeType=extras.getStringExtra("Mode").toString();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		movie = new ArrayList();
		db = new InvitationDatabase(this);
		db_upid = new UserDatabase(this);

		header = (TextView) findViewById(R.id.textView1);
		header.setText(getResources().getString(R.string.invitation));

		NoRecord = (LinearLayout) findViewById(R.id.norecord);

		checkconnection = new ConnectionCheck(getApplicationContext());

		lv = (ListView) findViewById(R.id.listView1);
		
		lv.setOnScrollListener(listScrollListener);

		metrics = new DisplayMetrics();
		Invitation.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The database is recreated on every start, so rows from an earlier visit are not shown
		// before the first fetch returns.
		db.recreate();

		// Lifts all StrictMode thread checks for the main thread, so network or disk work done
		// there is not reported by StrictMode.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		 horizontalParentLayout=(HorizontalScrollView)this.findViewById(R.id.horizontalParentLayout);
			
		 btn_userId = (Button) findViewById(R.id.btn_userId);
		 btn_communcationNumber = (Button) findViewById(R.id.communcationNumber);
		 btn_Age = (Button) findViewById(R.id.btn_age);
		 btn_areaType = (Button) findViewById(R.id.btn_Type);
		 btn_allSource = (Button) findViewById(R.id.btn_allsource);
		 btn_genderFilter = (Button) findViewById(R.id.genderFilter);
		 btn_language = (Button) findViewById(R.id.choose_language);
		 btn_areaCode = (Button) findViewById(R.id.areaCode);
		 btn_group = (Button) findViewById(R.id.btn_group);
		 btn_person=(Button) findViewById(R.id.btn_person); 
		
		
		// Every key defaults to "", so a filter that was never saved counts as empty and its
		// button is hidden below.
		SharedPreferences sp = getSharedPreferences("FilterHeaderData", Context.MODE_PRIVATE);
		txt_personType = sp.getString("applypersonType", "");
		txt_userId = sp.getString("userId", "");
		txt_communcationNumber = sp.getString("communcationNumber", "");
		txt_minAge = sp.getString("minAge", "");
		txt_maxAge = sp.getString("maxAge", "");
		// With minAge "18" and maxAge "30" this gives "18 to 30 year". The text is built even when
		// both are empty, but the Age button is then hidden.
		txt_Age = txt_minAge + " to " + txt_maxAge + " year";
		txt_areaType = sp.getString("areaType", "");
		txt_allSource = sp.getString("allSource", "");
		txt_genderFilter = sp.getString("genderFilter", "");
		txt_language = sp.getString("language", "");
		txt_areaCode = sp.getString("areaCode", "");
		txt_group = sp.getString("group", "");
		txt_fromDate = sp.getString("Fromdate", "");
		txt_toDate = sp.getString("ToDate", "");
		txt_areaCodeName = sp.getString("areaCodeName", "");
		txt_groupName = sp.getString("applyGroupName", "");
		// The first request uses this saved URL as is, not one rebuilt from the values above.
		txt_urlFilter = sp.getString("urlFilter", "");
		txt_personNameId = sp.getString("PersonType", "");
		
		if (txt_userId.equalsIgnoreCase("")) {
			btn_userId.setVisibility(View.GONE);
		}
		if (txt_communcationNumber.equalsIgnoreCase("")) {
			btn_communcationNumber.setVisibility(View.GONE);
		}
		// Only minAge decides this: a saved maxAge with an empty minAge still hides the Age
		// button.
		if (sp.getString("minAge", "").equalsIgnoreCase("")) {
			btn_Age.setVisibility(View.GONE);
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
		if (txt_areaCode.equalsIgnoreCase("")) {
			btn_areaCode.setVisibility(View.GONE);
		}
		if (txt_group.equalsIgnoreCase("")) {
			btn_group.setVisibility(View.GONE);
		}
		if (txt_personType.equalsIgnoreCase("")) {
			btn_person.setVisibility(View.GONE);
		}

		
		btn_userId.setText(txt_userId);
		btn_communcationNumber.setText(txt_communcationNumber);
		btn_Age.setText(txt_Age);
		btn_areaType.setText(txt_areaType);
		btn_allSource.setText(txt_allSource);
		btn_genderFilter.setText(txt_genderFilter);
		btn_language.setText(txt_language);
		// The area code and group buttons show the saved display names, while txt_areaCode and
		// txt_group are the values that go into the URL.
		btn_areaCode.setText(txt_areaCodeName);
		btn_group.setText(txt_groupName);
		btn_person.setText(txt_personType);
		checkCountLayoutOfVisibleChild();

		// Each filter button follows the same steps: hide itself, blank its value, rebuild
		// txt_urlFilter from all current values, then call reloadFilter.
		btn_person.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_person.setVisibility(View.GONE);
				txt_personNameId = "";
				// page may be above 1 here after scrolling; reloadFilter rewrites the PageNumber
				// parameter to 1 before fetching.
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge +

						"&language=" + txt_language + 

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_userId.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_userId.setVisibility(View.GONE);
				txt_userId = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_communcationNumber.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_communcationNumber.setVisibility(View.GONE);
				txt_communcationNumber = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});
		

		// The Age filter is a range, so clearing it blanks both minage and maxage in the URL.
		btn_Age.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_Age.setVisibility(View.GONE);
				txt_minAge = "";
				txt_maxAge = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_areaType.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_areaType.setVisibility(View.GONE);
				txt_areaType = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_allSource.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter + "&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_genderFilter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_genderFilter.setVisibility(View.GONE);
				txt_genderFilter = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter+"&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		// A view keeps one click listener, so this registration is the one in effect for
		// btn_allSource.
		btn_allSource.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter + "&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_language.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_language.setVisibility(View.GONE);
				txt_language = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge + 

						"&language=" + txt_language +

						"&gender=" + txt_genderFilter + "&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_areaCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_areaCode.setVisibility(View.GONE);
				txt_areaCode = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge +

						"&language=" + txt_language + 

						"&gender=" + txt_genderFilter + "&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		btn_group.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_group.setVisibility(View.GONE);
				txt_group = "";
				txt_urlFilter = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + RequestType
						+ "&mode=" + "7" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&" + "todate=" + txt_toDate + "&PageNumber="
						+ page + "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber +

						"&source=" + txt_allSource + "&grporg=" + txt_group +

						"&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge +

						"&maxage=" + txt_maxAge +

						"&language=" + txt_language + 

						"&gender=" + txt_genderFilter + "&Perscate="+txt_personNameId;
				reloadFilter();

			}
		});

		  offcialBtn=(Button) findViewById(R.id.officialBtn); 	 	  
		  generalButton=(Button) findViewById(R.id.generalbtn);
		  // upid_value starts as "Not Present". If the cursor is null it stays that way. If the
		  // cursor is empty, moveToFirst fails and getString throws before the assignment, so it
		  // also stays "Not Present". In both non-null cases the cursor is closed after the try.
		  Cursor c1 = db_upid.fetchid();
			upid_value = "Not Present";
			if (c1 != null) {
				try {
					c1.moveToFirst();
					upid_value = c1.getString(0);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				c1.close();
			}
		  // Startup state is the filtered listing at page 1, so scroll paging first follows the
		  // mode 7 branch.
		  page = 1;
		  official = 0;normal = 1;
			
		  url=txt_urlFilter;
		  jParser = new JSONParsing();
		  if (checkconnection.checkConnection()) {
	
				updatetask = new Invitation$ListFromServer_Async(Invitation.this);
				updatetask.execute(url);
		  } else {
			
				Toast.makeText(
						getApplicationContext(),getResources().getString(R.string.NoInternet), 
						Toast.LENGTH_SHORT).show();
			}
		  
		  offcialBtn.setBackgroundResource(R.drawable.selected_button);		
		  generalButton.setBackgroundResource(R.drawable.button_selctor);
		  offcialBtn.setTextColor(Color.parseColor("#08088A")); generalButton.setTextColor(Color.parseColor("#FFFFFF"));
		
		  offcialBtn.setOnClickListener(new OnClickListener() {
	
				@Override
				public void onClick(View v) {
					// official=1 and normal=0 send later scroll pages through the Mode 5 branch.
					// The list and database are cleared before the fetch, so old rows are not
					// mixed with the new listing.
					official = 1;
					normal=0;
					db.recreate();
					movie = new ArrayList();
					page = 1;
					
					// page was just set to 1, so this always asks for the first page of the
					// official listing.
					url = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + 6 + "&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value + "&Mode=" + 5 + "&class=" + "I" + "&PageNo=" +page;
					jParser = new JSONParsing();
					// Unlike onCreate, this handler shows no toast when offline, so the list
					// simply stays empty.
					if (checkconnection.checkConnection()) {
						updatetask = new Invitation$ListFromServer_Async(Invitation.this);
						updatetask.execute(url);
					}
								
					offcialBtn.setBackgroundResource(R.drawable.selected_button);		
					generalButton.setBackgroundResource(R.drawable.button_selctor);
					offcialBtn.setTextColor(Color.parseColor("#08088A")); generalButton.setTextColor(Color.parseColor("#FFFFFF"));
				} 
			});
		  
		  generalButton.setOnClickListener(new OnClickListener() {
			 
				@Override
				public void onClick(View v) {					
					  generalButton.setBackgroundResource(R.drawable.selected_button);		
					  offcialBtn.setBackgroundResource(R.drawable.button_selctor);
					  generalButton.setTextColor(Color.parseColor("#08088A")); offcialBtn.setTextColor(Color.parseColor("#FFFFFF"));
					// Both flags at 0 select the Mode 6 branch for later scroll pages; the reset
					// order matches the official handler.
					official = 0; normal = 0;
					page=1;
					movie = new ArrayList();
					db.recreate();
					
					url = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=" + 6 + "&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value + "&Mode=" + 6 + "&class=" + "I" + "&PageNo=" +page;
					jParser = new JSONParsing();
					if (checkconnection.checkConnection()) {
						updatetask = new Invitation$ListFromServer_Async(Invitation.this);
						updatetask.execute(url);
					}
					
				} 
			});
	}

	
}
