/*
 * Lists posts from a paged JSON web service, narrowed by filter values saved in the
 * "FilterHeaderData" preferences. onCreate shows one removable button for each saved filter that
 * is not empty. Tapping a button clears that filter, rebuilds the request URL in txt_urlFilter and
 * calls start(), which resets to page 1 and hands the URL to getUrl. getUrl downloads and parses
 * on a worker thread, appends rows to movieList, then updates the list on the UI thread and arms
 * isScrollable when a page brought 20 or more rows. The scroll listener uses that flag to fetch
 * the next page into the same list.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListofLocalProblems extends Activity {

	private static final String TAG = MainActivity.class.getSimpleName();
	ListView list;
	Button btn_userId, btn_Age, btn_communcationNumber, btn_areaType,btn_allSource,
	btn_genderFilter,btn_language,btn_areaCode,btn_group,btn_person,
	btn_maxAge,btn_option,btn_urlFilter,btn_usercall;
	private TextView header;
	/**
	 * Holds ViewInputGetSetAdmin rows for every page loaded since the last start(); start() clears
	 * it, each getUrl run appends to it, and the adapter is rebuilt over the whole list.
	 */
	List movieList;
	LinearLayout NoRecord;
	ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
	CustomDialogClass progressDialog1;
	ArrayAdapter adapter1;
	DisplayMetrics metrics;

	int spinnerBlockUnblockCheck;

	boolean bool;

	String Id;

	ConnectionCheck check;
	String status;

	/**
	 * 1-based page number written into the PageNumber query parameter; start() resets it to 1 and
	 * the scroll listener increments it.
	 */
	int pageno = 1;

	LinearLayout filterdata;

	/**
	 * Number of filter buttons still shown: filled by checkCountLayoutOfVisibleChild and lowered
	 * by hideLayout on each removal.
	 */
	int visibleChildCount=0;
	HorizontalScrollView horizontalParentLayout;
	LatLongAndLscCellId longAndLscCellId;

	String  PostID;

	/**
	 * Count of rows in the last response, including skipped ones; reset by each getUrl run and
	 * compared with 20 to decide whether another page may exist.
	 */
	int j = 0;

	/**
	 * Current filter values; the click handlers insert them as they are into the rebuilt URL, so
	 * an empty value sends its parameter with no value.
	 */
	String txt_userId,txt_communcationNumber,txt_Age,txt_areaType,txt_allSource,
	txt_genderFilter,txt_language,txt_areaCode,txt_group,txt_urlFilter;

	String txt_minAge,txt_maxAge,txt_personType,txt_areaCodeName,txt_groupName;
	String txt_personNameId="";

	String mobileValidate = "";
	String value1 = "fromActionTaken";
	/**
	 * ID of the last parsed row; it stays "" for an empty array, and the UI step treats null, ""
	 * or a value containing "No Record" as no results.
	 */
	String checkValue = "";
	ArrayList checkedValue;
	String mode="3";


	// counts the filter buttons that are currently shown
	public void checkCountLayoutOfVisibleChild(){

		// Only VISIBLE children raise the count; GONE ones, hidden in onCreate for empty filters,
		// and INVISIBLE ones do not. The count adds to the field's current value, which is 0 only
		// on the first call.
		LinearLayout layout=(LinearLayout) findViewById(R.id.horizontalChlidLayout);
		int count=layout.getChildCount();
		View v;
		int shown=count;
		for(int n=0;n<count;n++){
			v=layout.getChildAt(n);
			if(v.getVisibility()==View.GONE){
				shown--;
			}else if(v.getVisibility()==View.VISIBLE){
				visibleChildCount++;
			}

		}
	}

	/**
	 * Called after a filter button hides itself; when the count reaches 0 the whole strip goes.
	 * Example: with 2 buttons shown, the second tap takes the count from 1 to 0 and hides the
	 * strip.
	 */
	public void hideLayout(){
		visibleChildCount--;
		if(visibleChildCount==0){
			horizontalParentLayout.setVisibility(View.GONE);
		}
	}

	String RequestType, txt_fromDate,txt_toDate;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main1);

		// Location values are read once here; every rebuilt URL takes its protocol data from this
		// snapshot.
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();

		// The launching intent must carry a "RequestType" string; toString() on a missing extra
		// throws and ends onCreate.
		RequestType = getIntent().getStringExtra("RequestType").toString();

		horizontalParentLayout=(HorizontalScrollView) findViewById(R.id.horizontalparentLayout);
		btn_userId = (Button) findViewById(R.id.button1);
		btn_communcationNumber = (Button) findViewById(R.id.button2);
		btn_Age = (Button) findViewById(R.id.button3);
		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);
		btn_areaType = (Button) findViewById(R.id.button4);
		btn_allSource = (Button) findViewById(R.id.button6);
		btn_genderFilter = (Button) findViewById(R.id.button7);
		btn_language = (Button) findViewById(R.id.language);
		btn_areaCode = (Button) findViewById(R.id.button8);
		btn_group = (Button) findViewById(R.id.button9);
		btn_person=(Button) findViewById(R.id.button5);

		header = (TextView) findViewById(R.id.List1);
		header.setText(getResources().getString(R.string.issues));


		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		movieList = new ArrayList<String>();
		// Every filter is read from the same preference file; "" is the default, which means the
		// filter is not set.
		SharedPreferences genderOfBlockedUnBlocked = this.getSharedPreferences("FilterHeaderData", Context.MODE_PRIVATE);
		txt_userId=genderOfBlockedUnBlocked.getString("userId", "");
		txt_communcationNumber=genderOfBlockedUnBlocked.getString("communcationNumber", "");
		txt_minAge=genderOfBlockedUnBlocked.getString("minAge", "");
		txt_maxAge=genderOfBlockedUnBlocked.getString("maxAge", "");
		// Example: minAge "18" and maxAge "30" give the button text "18 to 30 year".
		txt_Age= txt_minAge+" to "+txt_maxAge+" year" ;
		txt_areaType=genderOfBlockedUnBlocked.getString("areaType", "");
		txt_allSource=genderOfBlockedUnBlocked.getString("allSource", "");
		txt_genderFilter=genderOfBlockedUnBlocked.getString("genderFilter", "");
		txt_language=genderOfBlockedUnBlocked.getString("language", "");
		txt_areaCode=genderOfBlockedUnBlocked.getString("areaCode", "");
		txt_group=genderOfBlockedUnBlocked.getString("group", "");

		txt_personType=genderOfBlockedUnBlocked.getString("applypersonType", "");

		txt_personNameId=genderOfBlockedUnBlocked.getString("PersonType", "");

		txt_fromDate=genderOfBlockedUnBlocked.getString("Fromdate", "");
		txt_toDate=genderOfBlockedUnBlocked.getString("ToDate", "");

		txt_areaCodeName=genderOfBlockedUnBlocked.getString("areaCodeName", "");
		txt_groupName=genderOfBlockedUnBlocked.getString("applyGroupName", "");





		// Full request URL stored with the filters; it is used as is for the first load, and
		// start() only rewrites its PageNumber value.
		txt_urlFilter=genderOfBlockedUnBlocked.getString("urlFilter", "");



		// An empty value hides its button, so only filters that are set can be tapped off.
		if(txt_userId.equalsIgnoreCase("")){
			btn_userId.setVisibility(View.GONE);
		}

		if(txt_communcationNumber.equalsIgnoreCase("")){
			btn_communcationNumber.setVisibility(View.GONE);
		}
		if(genderOfBlockedUnBlocked.getString("minAge", "").equalsIgnoreCase("")){
			btn_Age.setVisibility(View.GONE);
		}

		if(txt_areaType.equalsIgnoreCase("")){
			btn_areaType.setVisibility(View.GONE);
		}
		if(txt_allSource.equalsIgnoreCase("")){
			btn_allSource.setVisibility(View.GONE);
		}
		if(txt_genderFilter.equalsIgnoreCase("")){
			btn_genderFilter.setVisibility(View.GONE);
		}

		if(txt_language.equalsIgnoreCase("")){
			btn_language.setVisibility(View.GONE);
		}

		if(txt_areaCode.equalsIgnoreCase("")){
			btn_areaCode.setVisibility(View.GONE);
		}

		if(txt_group.equalsIgnoreCase("")){
			btn_group.setVisibility(View.GONE);
		}
		if(txt_personType.equalsIgnoreCase("")){
			btn_person.setVisibility(View.GONE);
		}

		// btn_areaCode and btn_group show the saved display names, while the URL carries the code
		// values txt_areaCode and txt_group.
		btn_userId.setText(txt_userId);
		btn_person.setText(txt_personType);
		btn_communcationNumber.setText(txt_communcationNumber);
		btn_Age.setText(txt_Age);
		btn_areaType.setText(txt_areaType);
		btn_allSource.setText(txt_allSource);
		btn_genderFilter.setText(txt_genderFilter);
		btn_language.setText(txt_language);
		btn_areaCode.setText(txt_areaCodeName);
		btn_group.setText(txt_groupName);

		// Must run after the GONE settings above so only buttons for set filters are counted.
		checkCountLayoutOfVisibleChild();


		// Each button handler hides its button, blanks its filter value, rebuilds the whole URL
		// from the current fields, detaches the adapter, reloads from page 1 and updates the strip
		// count. Because the URL is rebuilt, mode, dates and the other parameters come from these
		// fields, not from the stored urlFilter.
		btn_person.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btn_person.setVisibility(View.GONE);
				// Blanks the value sent as Perscate; the button itself showed txt_personType.
				txt_personNameId="";
				// The pageno inserted here does not matter: start() rewrites PageNumber to 1
				// before fetching.
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				// Detaching the adapter empties the view at once; start() then clears movieList
				// before the new fetch.
				list.setAdapter(null);
				start();

				hideLayout();
			}
		});


		btn_userId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_userId.setVisibility(View.GONE);
				txt_userId="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();

				hideLayout();
			}
		});

		btn_communcationNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_communcationNumber.setVisibility(View.GONE);
				txt_communcationNumber="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_Age.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_Age.setVisibility(View.GONE);
				// Both bounds are blanked, so minage and maxage are both sent empty.
				txt_minAge="";
				txt_maxAge="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_areaType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaType.setVisibility(View.GONE);
				txt_areaType="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_allSource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);

				txt_allSource="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_genderFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_genderFilter.setVisibility(View.GONE);

				txt_genderFilter="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_allSource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();

				hideLayout();
			}

		});


		btn_language.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_language.setVisibility(View.GONE);
				txt_language="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_areaCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaCode.setVisibility(View.GONE);
				txt_areaCode="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});

		btn_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_group.setVisibility(View.GONE);
				txt_group="";
				txt_urlFilter="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode=3&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();
			}

		});


		// permitAll() turns off StrictMode's thread-policy checks for this thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		try {


			// Falls back to "fromActionTaken" when the intent has no extras and the lookup throws.
			value1 = getIntent().getExtras().getString("Id");
		} catch (Exception e) {
			value1 = "fromActionTaken";
		}

		check = new ConnectionCheck(ListofLocalProblems.this);

		// list and check must be set before start(); the click handlers also use them, which works
		// because clicks only arrive after onCreate returns.
		list = (ListView) findViewById(R.id.list);

		list.setOnScrollListener(listScrollListener);

		// First load uses the stored urlFilter with its page set to 1.
		start();
	}

	/**
	 * Each call runs one request on a new single-thread executor; shutdown() after submit lets
	 * that task finish and then ends the thread. The task fills movieList, j and checkValue, which
	 * the runnable posted to the UI thread then reads.
	 */
	public void getUrl(final String url) {

		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {
				// Reset per run so a previous page's ID or row count cannot count as this page's
				// result.
				j = 0;
				checkValue = "";
				JSONObject jObj = null;
				// The response must parse as a JSON array; anything else makes the JSONArray
				// constructor throw and goes to the outer catch.
				String parsing = new JSONParsing()
				.getJSONStringFromUrl(url);
				try {
					JSONArray Jarray = new JSONArray(parsing);

					String Content, TypeClassfied, ContentUrl, FollowStatus,

					DateTime, UPID, Name, FileType, ContentType, Language, ResponseType, ResponseId,
					source,isShortListed,IsHidden,IsBlocked,

					VName,AppId,SubjectId,Topicid,Trail,
					Checked;

					jObj = new JSONObject();

					for (int l = 0; l < Jarray.length(); l++) {
						j=j+1;

						jObj = Jarray.getJSONObject(l);

						UPID = jObj.getString("SenderUPID");
						PostID = jObj.getString("ID");
						ContentType = jObj.getString("ContentType");
						Content = jObj.getString("Content");
						FollowStatus = jObj.getString("followCount");
						DateTime = jObj.getString("DateTime");
						ContentUrl = jObj.getString("ContentUrl");
						VName = jObj.getString("profilepic");
						ResponseId = jObj.getString("ResponseID");
						source=jObj.getString("Source");
						isShortListed=jObj.getString("IsShortlisted");
						IsHidden=jObj.getString("IsHidden");
						IsBlocked=jObj.getString("IsBlocked");
						// Values read but not kept still make getString throw JSONException when a
						// key is missing, which abandons the rest of the page and lands in the
						// outer catch.
						jObj.getString("CommunicationNo");
						jObj.getString("PanchayatId");
						jObj.getString("AssemblyId");
						jObj.getString("DistrictId");
						jObj.getString("StateId");
						jObj.getString("Age");
						SubjectId=jObj.getString("SubjectId");
						AppId=jObj.getString("AppId");
						Name=jObj.getString("Name");
						FileType=jObj.getString("FileType");
						Language=jObj.getString("Language");
						ResponseType=jObj.getString("ResponseType");
						Topicid=jObj.getString("TopicId");
						Trail=jObj.getString("Trail");
						checkValue=jObj.getString("ID");
						TypeClassfied=jObj.getString("Extra1");
						Checked=jObj.getString("Checked");

						// entries of the per-post action spinner
						ArrayList blockStopSpinner = new ArrayList<String>();

						// Both branches build the same five entries: selection, Unblock when
						// IsBlocked equals "Yes" ignoring case or else Block, profile detail,
						// report abuse and forward. Only the "hi" branch catches failures, which
						// can leave its list partly built.
						if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){

							try{

								blockStopSpinner.add(getResources().getString(R.string.selection));
								if(IsBlocked.equalsIgnoreCase("Yes")){
									blockStopSpinner.add(getResources().getString(R.string.unblock));
								}else{
									blockStopSpinner.add(getResources().getString(R.string.block));
								}
								blockStopSpinner.add(getResources().getString(R.string.profile_detail));
								blockStopSpinner.add(getResources().getString(R.string.reportabuse));
								blockStopSpinner.add(getResources().getString(R.string.forwordmessage));

							}catch(Exception e){
								e.printStackTrace();
							}

						}else{
							blockStopSpinner.add(getResources().getString(R.string.selection));
							if(IsBlocked.equalsIgnoreCase("Yes")){
								blockStopSpinner.add(getResources().getString(R.string.unblock));
							}else{
								blockStopSpinner.add(getResources().getString(R.string.block));
							}
							blockStopSpinner.add(getResources().getString(R.string.profile_detail));
							blockStopSpinner.add(getResources().getString(R.string.reportabuse));
							blockStopSpinner.add(getResources().getString(R.string.forwordmessage));
						}



						// Rows with an empty ID or one containing "No Record" are not added but
						// still count in j.
						if(checkValue!=null){
							if(checkValue.equalsIgnoreCase("")){

							}else{
								if(checkValue.contains("No Record")){


								}else{
									ViewInputGetSetAdmin sr1 = new ViewInputGetSetAdmin(PostID, AppId, UPID, VName, Name, FileType, ContentType, Content, ContentUrl, FollowStatus, Language, DateTime, ResponseType, ResponseId, source, isShortListed, IsHidden, IsBlocked, Topicid, SubjectId, Trail, blockStopSpinner, TypeClassfied,Checked);

									movieList.add(sr1);

								}
							}
						}

					}


					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// Called with 0 once the page is processed, on success and on no
							// results; start() called it with 1 before the fetch.
							progressDialog1.show(0);
							try {
								if (checkValue != null && !checkValue.equalsIgnoreCase("")
										&& !checkValue.contains("No Record")) {
									list.setVisibility(View.VISIBLE);
									NoRecord.setVisibility(View.GONE);
									list.getFirstVisiblePosition();
									list.setVerticalFadingEdgeEnabled(false);
									// A new adapter over the whole movieList is set each time, so
									// earlier pages show together with the new rows.
									adapter = new ListofLocalProblems$CustomForAllTheLocalProblemList(ListofLocalProblems.this, ListofLocalProblems.this, movieList, metrics);
									list.setAdapter(adapter);
									// A page of 20 or more rows arms paging; e.g. 20 rows let a
									// scroll to the bottom fetch page 2, while 7 rows stop further
									// loads.
									if (j >= 20) {
										isScrollable = true;
									} else {
										isScrollable = false;
									}
								} else if (checkValue == null || checkValue.equalsIgnoreCase("")
										|| checkValue.contains("No Record")) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {

											// An empty page after page 1 keeps the rows already
											// shown; isScrollable stays false from the scroll
											// listener, so paging stops there.
											if (pageno > 1) {
												NoRecord.setVisibility(View.GONE);
											} else {
												NoRecord.setVisibility(View.VISIBLE);
											}

											Toast.makeText(getBaseContext(), getResources().getString(R.string.succesloading), Toast.LENGTH_SHORT).show();
										}
									});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressDialog1.show(0);
							if (pageno <= 1) {
								NoRecord.setVisibility(View.VISIBLE);
							}
						}
					});
				}
			}
		});
		executor.shutdown();

	}

	/**
	 * Opens url1 in Chrome when an installed activity matching Chrome's class names can view it as
	 * text/html; otherwise opens Chrome's store page. Any failure is printed and swallowed.
	 */
	public void openSpecificUrl(String url1){

		boolean isFirefoxInstalled = false;

		try{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			PackageManager packageManager = getPackageManager();
			intent.setDataAndType(Uri.parse(url1)

					,"text/html");

			// Lists every activity that can view this URL as text/html; only their class names are
			// checked.
			List<ResolveInfo> list = packageManager.queryIntentActivities(
					intent, 0);
			for (ResolveInfo resolveInfo : list) {
				String p = resolveInfo.activityInfo.name;

				if (p.contains("chrome.Main") || p.contains("chrome.ChromeMobileApplication")) {
					isFirefoxInstalled=true;
				}
			}

			if (isFirefoxInstalled) {
				Uri uri = Uri.parse(url1);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setComponent(new ComponentName
						("com.android.chrome",
								"com.google.android.apps.chrome.Main"));
				i.setDataAndType(uri, "text/html");

				i.addCategory(Intent.CATEGORY_BROWSABLE);
				// FLAG_ACTIVITY_NEW_TASK is required because the start goes through the
				// application context, not this activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplicationContext().startActivity(i);

			}else {
				// Chrome not found: open its Play Store page
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(i);
			}
		}catch(Exception e){
			e.printStackTrace();
		}


	}

	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// Example: first item 12 with 8 visible gives 20; with 20 rows in total the last row
			// is on screen and the next page loads.
			final int lastItem = firstVisibleItem + visibleItemCount;

			if (lastItem == totalItemCount && isScrollable) {

				// isScrollable is cleared before the fetch so repeated onScroll calls while the
				// request runs do not ask for the same page again; getUrl re-arms it only when the
				// new page holds 20 or more rows.
				if (check.checkConnection()) {
					//lastitem == list's total count, and the last page was full
					isScrollable = false;
					++pageno;

					// Example: "&PageNumber=1" becomes "&PageNumber=2"; movieList is not cleared,
					// so the new rows are appended.
					getUrl(txt_urlFilter.replaceAll("&PageNumber=[0-9]*", "&PageNumber=" + pageno));

				} else {
					Toast.makeText(ListofLocalProblems.this, getResources().getString(R.string.checkinternet),
							Toast.LENGTH_SHORT).show();
				}

			}

		}
	};

	/**
	 * True only while the last loaded page held 20 or more rows and no next-page request is
	 * pending.
	 */
	boolean isScrollable = false;

	/**
	 * When connected, resets to page 1, empties movieList, creates a new progress dialog and
	 * fetches. Offline it only shows a toast; after a filter tap the adapter is already detached,
	 * so the list stays blank.
	 */
	public void start() {


		if (check.checkConnection())
		{

			pageno = 1;
			movieList.clear();
			progressDialog1 = new CustomDialogClass(ListofLocalProblems.this);
			progressDialog1.show(1);
			try {
				// "[0-9]*" also matches an empty page value; a URL without "&PageNumber=" is sent
				// unchanged.
				getUrl(txt_urlFilter.replaceAll("&PageNumber=[0-9]*", "&PageNumber=" + pageno));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(ListofLocalProblems.this, getResources().getString(R.string.checkinternet), Toast.LENGTH_SHORT)
			.show();
		}

	}

}
