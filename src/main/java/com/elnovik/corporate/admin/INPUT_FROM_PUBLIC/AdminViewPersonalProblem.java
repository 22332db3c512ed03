/*
 * Shows a paged list of records fetched from a server, filtered by values saved in the
 * "FilterHeaderData" preferences, with one tappable button per active filter. onCreate reads the
 * saved filters, hides buttons for empty ones, counts the visible ones and calls start(). start()
 * resets paging and passes the saved URL, with its PageNumber set to 1, to getUrl. getUrl runs the
 * request on a single background thread, then on the UI thread rebuilds the adapter from movieList
 * and uses checkValue and j to decide whether scrolling may load the next page. Tapping a filter
 * button clears that filter, rebuilds txt_urlFilter, reloads from page 1, and hides the filter row
 * once no buttons are left.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdminViewPersonalProblem extends Activity {
	private static final String TAG = MainActivity.class.getSimpleName();
	ListView list;
	/**
	 * Raw list given to every adapter built in getUrl; start() clears it so a new filter or first
	 * page never keeps rows from the previous query.
	 */
	List movieList;
	ConnectionCheck check;
	/**
	 * Replaced by a new instance on each start() that passes the connection check; getUrl's UI
	 * step calls show(0) on whichever instance is current, so start must have created one before
	 * any getUrl result arrives.
	 */
	CustomDialogClass progressDialog1;
	
	Button btn_userId,btn_communcationNumber,btn_Age,btn_areaType,btn_allSource,btn_genderFilter,btn_language,btn_areaCode,btn_group,btn_option,btn_person,btn_maxAge,btn_urlFilter,btn_usercall;
    String RequestType,txt_userId,txt_communcationNumber,txt_areaType,txt_allSource,txt_genderFilter,txt_language,txt_areaCode,txt_group,txt_minAge,txt_maxAge,
    PostID,txt_fromDate,txt_toDate,txt_urlFilter,txt_Age,txt_personType,txt_groupName,txt_areaCodeName;
    int spinnerBlockUnblockCheck;   
    DisplayMetrics metrics;
	/**
	 * One-based page index written into the PageNumber query parameter by withPage; start() resets
	 * it to 1 and onScroll raises it, and getUrl's empty-result branch uses it to tell an empty
	 * first page from a later page with no more rows.
	 */
	int pageno=1;
	private TextView header;
	 AdminViewPersonalProblem$CustomForAllTheLocalProblemList adapter;
	LatLongAndLscCellId longAndLscCellId;
	LinearLayout NoRecord;
	/**
	 * Starts at 0 and is only raised by checkCountLayoutOfVisibleChild and lowered by hideLayout;
	 * when it falls to 0 the whole filter row is hidden.
	 */
	int visibleChildCount=0;
	HorizontalScrollView horizontalParentLayout;
	/**
	 * Compared modulo 20 after each load to decide whether another page may exist; start() resets
	 * it to 0.
	 */
	LinearLayout filterdata;int j=0;
	/**
	 * Replaced by the "Id" extra in onCreate, and falls back to "fromActionTaken" when the intent
	 * has no extras.
	 */
	String value1="fromActionTaken";
	String mobileValidate="",txt_personNameId="";
	ArrayList  checkedValue;
	/**
	 * Read by getUrl after each request; null, empty or any value containing "No Record" is
	 * treated as "no rows", and anything else as data to show.
	 */
	String checkValue="";
	/**
	 * Sent as the mode parameter in every URL that a filter button rebuilds.
	 */
	String txt_source,mode="4";
	/**
	 * A single worker thread, so requests run one at a time in submission order, and a page
	 * requested by scrolling waits for any earlier request to finish; onDestroy shuts it down.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Walks the children of visibleChildCounter: each GONE child lowers the local childCount1,
	 * which is only logged, and each VISIBLE child adds one to visibleChildCount, while INVISIBLE
	 * children count toward neither. With 5 children of which 2 are GONE, childCount1 ends at 3
	 * and visibleChildCount rises by 3. The field is added to and never reset here, so it assumes
	 * a start at 0 and a single call.
	 */
	public void checkCountLayoutOfVisibleChild()
	{	
		LinearLayout linearLayout=(LinearLayout)findViewById(R.id.visibleChildCounter);
		int childCount = linearLayout.getChildCount();
		Log.d("Child Count", String.valueOf(childCount));
		int childCount1 = childCount;
		for (int i = 0; i < childCount; i++) {
			View childAt = linearLayout.getChildAt(i);
			Log.d("VISIBILITY", String.valueOf(childAt.getVisibility()));

			if (childAt.getVisibility() == View.GONE)
				childCount1--;
			else if (childAt.getVisibility() == View.VISIBLE)
				visibleChildCount++;

		}
		Log.d("Child Count", String.valueOf(childCount1));
		Log.d("visibleChildCount", String.valueOf(visibleChildCount));
	}
/**
 * Submits one request to the executor: the background task runs AdminViewPersonalProblem$12 with
 * the URL, then posts the UI step that shows the rows or the no-record state. Callers must already
 * have set pageno, because paging in the UI step reads it when the result is handled, not when the
 * request was made.
 */
public void getUrl(final String url){
		
		executor.submit(new Runnable() {
			
			@Override
			public void run() {
				
				Log.d("Before URL", url+":::");
				// Called directly with run(), not started on a new thread, so it finishes on the
				// executor thread before the UI step below is posted.
				new AdminViewPersonalProblem$12(AdminViewPersonalProblem.this, url).run();

				// Views may only be touched on the main thread, so all list, panel and toast
				// updates are posted there.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {

						
						progressDialog1.show(0);
						
						try{
							
							
						// Any non-empty checkValue that does not contain "No Record" counts as
						// success, and the list is rebuilt from the whole of movieList.
						if(checkValue!=null && !checkValue.equalsIgnoreCase("") && !checkValue.contains("No Record"))
						{
							list.setVisibility(View.VISIBLE);
							NoRecord.setVisibility(View.GONE);
							// The first visible row is read before the adapter is replaced and
							// restored after, so a newly loaded page does not jump the list back
							// to the top. For example, a user at row 17 when page 2 arrives stays
							// at row 17.
							int currentPosition = list.getFirstVisiblePosition(); 
						    list.setVerticalFadingEdgeEnabled(false);
							adapter = new AdminViewPersonalProblem$CustomForAllTheLocalProblemList(AdminViewPersonalProblem.this, AdminViewPersonalProblem.this, movieList,metrics);
							list.setAdapter(adapter);
						    list.setSelectionFromTop(currentPosition, 0); 
							Log.d("In IF", "In IF");
							
							// a full page of 20 rows means more may follow
							if(j%20==0)
							{
								// With j at 40, 40 % 20 is 0 and scrolling may load the next page;
								// with j at 37 the remainder is 7 and paging stops. j at 0 also
								// gives a remainder of 0, so an empty count keeps paging on.
								isScrollable = true;
							}else{
								isScrollable = false;
							}
						}
						else if (checkValue == null || checkValue.equalsIgnoreCase("") || checkValue.contains("No Record")) {

							Log.d("In else  IF", "In else  IF");
							// This code already runs on the main thread, and
							// Activity.runOnUiThread runs the action at once in that case instead
							// of queuing it.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Past page 1 rows are already on screen, so an empty result
									// only means the list has ended; the no-record panel appears
									// only when the first page is empty, while the toast shows in
									// both cases.
									if (pageno > 1) {
										NoRecord.setVisibility(View.GONE);
										
									} else {
										NoRecord.setVisibility(View.VISIBLE);
										
									}
									Toast.makeText(
											getBaseContext(),
											getResources().getString(
													R.string.checkvalue),
											Toast.LENGTH_SHORT).show();
								
								}								
							});
						}
						}
						catch(Exception ex){
							// Any failure while rebuilding the list is only printed, so the dialog
							// and list stay as they were.
							ex.printStackTrace();
						}
						
					}
				});				
			}
		});		
	}
	
	
	/**
	 * Called once per filter button that is removed; with 3 visible buttons, three taps take the
	 * count to 2, 1 and 0, and the third tap hides the whole horizontal row.
	 */
	public void hideLayout() {
		visibleChildCount--;
		Log.d("visibleChildCount", String.valueOf(visibleChildCount));
		if (visibleChildCount == 0)
			horizontalParentLayout.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the executor from accepting new work; a request that is already queued or running
		// still finishes, and any later getUrl call would be rejected.
		executor.shutdown();
		super.onDestroy();
	}

	/**
	 * Replaces only the first "PageNumber=" followed by digits with the current pageno, so
	 * "…&PageNumber=1&upid=…" with pageno 3 becomes "…&PageNumber=3&upid=…". A URL without such a
	 * pair, or with no digits after the equals sign, comes back unchanged.
	 */
	private String withPage(String url) {
		return url.replaceFirst("PageNumber=\\d+", "PageNumber=" + pageno);
	}

	@Override
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_admin_view_problem);
		longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
		// The "RequestType" extra is required; if it is missing, toString() on null throws and the
		// activity fails to start.
		RequestType=getIntent().getStringExtra("RequestType").toString();

		horizontalParentLayout = (HorizontalScrollView) findViewById(R.id.HorizontalParent);

		btn_userId = (Button) findViewById(R.id.cmdUsername);
		btn_communcationNumber = (Button) findViewById(R.id.cmdMobileNumber);
		btn_Age = (Button) findViewById(R.id.cmdages);
		btn_areaType = (Button) findViewById(R.id.cmdAreaType);
		btn_allSource = (Button) findViewById(R.id.cmdSource);
		btn_genderFilter = (Button) findViewById(R.id.cmdGender);
		btn_language = (Button) findViewById(R.id.cmdLanguage);
		btn_areaCode = (Button) findViewById(R.id.cmdAreaCode);
		btn_group = (Button) findViewById(R.id.cmdOrganization);
		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);
		btn_person=(Button)findViewById(R.id.cmdPersonType);
		
		header=(TextView)findViewById(R.id.HeaderView);
		header.setText(getResources().getString(R.string.admin));
		// Must exist before start(), which clears it, and before any adapter is built from it.
		movieList= new ArrayList();
		SharedPreferences filterData = getSharedPreferences("FilterHeaderData", Activity.MODE_PRIVATE);

		txt_userId = filterData.getString("userId", "");
		txt_communcationNumber = filterData.getString("communcationNumber", "");
		txt_personType=filterData.getString("applypersonType", "");
		Log.e("PersonType", "PersonType===============>>>>"+txt_personType);
		txt_minAge=filterData.getString("minAge", "");
		txt_maxAge=filterData.getString("maxAge", "");
		// Builds the button label from both bounds, for example "18 to 30" gives "18 to 30 year".
		txt_Age=txt_minAge+" to "+txt_maxAge+" year";
		txt_areaType = filterData.getString("areaType", "");
		txt_allSource = filterData.getString("allSource", "");
		txt_genderFilter = filterData.getString("genderFilter", "");
		txt_language = filterData.getString("language", "");
		txt_areaCode = filterData.getString("areaCode", "");					
		txt_group = filterData.getString("group", "");
		txt_fromDate=filterData.getString("Fromdate", "");
		txt_toDate=filterData.getString("ToDate", "");		
		txt_areaCodeName=filterData.getString("areaCodeName", "");		
		txt_groupName=filterData.getString("applyGroupName", "");	
		Log.d("Actual URL",filterData.getString("urlFilter", ""));
		// The "PersonType" key holds the value sent as Perscate, while the button shows the
		// separate "applypersonType" text.
		txt_personNameId=filterData.getString("PersonType","");
		// The first load uses this saved URL as it is, apart from its PageNumber; a filter button
		// replaces it with a URL rebuilt from the current field values.
		txt_urlFilter = filterData.getString("urlFilter", "");
		// Hiding buttons for empty filters must happen before checkCountLayoutOfVisibleChild, so
		// that only shown buttons are counted.
		if (txt_userId.equalsIgnoreCase("")) {
			btn_userId.setVisibility(View.GONE);
		}
		if (txt_communcationNumber.equalsIgnoreCase("")) {
			btn_communcationNumber.setVisibility(View.GONE);
		}
		// Only the minimum age decides visibility, so a saved maximum with an empty minimum still
		// hides the age button.
		if (filterData.getString("minAge", "").equalsIgnoreCase("")) {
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
		if(txt_personType.equalsIgnoreCase("")){
			btn_person.setVisibility(View.GONE);
		}
		
		// Labels are set even on hidden buttons; the area-code and group buttons show the saved
		// names, while the URL carries the code values.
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

		// Run once, after all visibility changes, so visibleChildCount matches the buttons on
		// screen.
		checkCountLayoutOfVisibleChild();


		// Every filter button listener follows the same order: hide the button, clear its value,
		// rebuild txt_urlFilter from all current values, empty the list, reload from page 1, and
		// count the button as gone.
		btn_person.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_person.setVisibility(View.GONE);
				txt_personNameId="";
				
				try{
					// Only the two dates are URL-encoded, and the other values are joined as they
					// are. The pageno written here is replaced with 1 by withPage inside start().
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}
				// Detaching the adapter empties the list at once, so old rows are not shown while
				// the new request runs.
				list.setAdapter(null);				
				start();		
				hideLayout();
			}
		});
		
		btn_userId.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_userId.setVisibility(View.GONE);
				txt_userId="";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}
				list.setAdapter(null);				
				start();		
				hideLayout();
			}
		});

		btn_communcationNumber.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_communcationNumber.setVisibility(View.GONE);
				txt_communcationNumber="";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}				
				list.setAdapter(null);				
				start();
				
				hideLayout();
			}
		});

		btn_Age.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_Age.setVisibility(View.GONE);
				// Both bounds are cleared, so the rebuilt URL sends empty minage and maxage.
				txt_minAge = "";
				txt_maxAge = "";
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}
				list.setAdapter(null);				
				start();		
				
				hideLayout();
			}
		});

		btn_areaType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_areaType.setVisibility(View.GONE);
				txt_areaType = "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch(Exception ex){
					ex.printStackTrace();
				}				
				list.setAdapter(null);				
				start();
				
				hideLayout();
			}
		});

		btn_allSource.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource = "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}				
				list.setAdapter(null);
				start();
				
				hideLayout();
			}
		});

		btn_genderFilter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_genderFilter.setVisibility(View.GONE);
				txt_genderFilter = "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch (Exception ew) {
					ew.printStackTrace();
				}					
				list.setAdapter(null);
				start();
				
				hideLayout();
			}
		});

		btn_allSource.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource = "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch(Exception ew){
					ew.printStackTrace();
				}				
				list.setAdapter(null);
				start();
				
				hideLayout();
			}
		});

		btn_language.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_language.setVisibility(View.GONE);
				txt_language = "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
				}catch ( Exception e) {
					e.printStackTrace();
				}				
				list.setAdapter(null);
				start();
				
				hideLayout();
			}
		});

		btn_areaCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_areaCode.setVisibility(View.GONE);
				// Only the code value sent to the server is cleared; the name label goes away only
				// because the button is hidden.
				txt_areaCode= "";
				
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
					}catch (Exception ew) {
						ew.printStackTrace();
				}				
				list.setAdapter(null);
				start();
				
				hideLayout();
			}
		});

		btn_group.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_group.setVisibility(View.GONE);
				txt_group = "";
				try{
					txt_urlFilter="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestType+"&mode="+mode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+ URLEncoder.encode(txt_fromDate, "UTF-8")+"&todate="+URLEncoder.encode(txt_toDate, "UTF-8")+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
					Log.d("URL Filter",txt_urlFilter);	
					}catch (Exception ew) {
						ew.printStackTrace();
				}	
				list.setAdapter(null);
				start();
				hideLayout();
			}
		});

		// Lets the main thread do disk and network work without StrictMode penalties for the rest
		// of this thread's life.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		try{
			// getExtras() returns null when the intent has no extras; the resulting exception is
			// caught and the default is kept.
			value1=getIntent().getExtras().getString("Id");
		}catch(Exception e){
			value1="fromActionTaken";
		}
		check = new ConnectionCheck(AdminViewPersonalProblem.this);
		list = (ListView) findViewById(R.id.listView1);
		// The scroll listener is attached before the first load, but it does nothing until
		// isScrollable is set by a full first page.
		list.setOnScrollListener(listScrollListener);
		// Hidden until a first page comes back empty.
		NoRecord.setVisibility(View.GONE);
		start();
		metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	// Opens the URL in Chrome when it is installed, otherwise the Play Store page of Chrome
	public void openSpecificUrl(String url)
	{
		// Stays "notok" unless a matching browser activity is found, and is then replaced by the
		// fixed package name.
		String chrome ="notok";
		boolean chromeExit = false;

		Log.i("URL ", "URL0000=================>" + url);

		try 
		{
			PackageManager packageManager = getPackageManager();
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			// Asking for activities that can view text/html lists the installed browsers.
			browserIntent.setDataAndType(Uri.parse(url), "text/html");
			List<ResolveInfo> appsList = packageManager.queryIntentActivities(browserIntent, 0);

			for (ResolveInfo resolveInfo : appsList) 
			{
				String packageName = resolveInfo.activityInfo.packageName;
				String name=resolveInfo.activityInfo.name;
				Log.d("AllAppCarrierList", "packageName " + packageName+"   Name "+name);

				// Matches by activity class name; any match sets the flag, and later non-matching
				// entries do not clear it.
				if (name.contains("chrome.Main")||name.contains("chrome.ChromeMobileApplication"))
				{ chromeExit= true;  Log.i("Chrome Exit", "True=================>" ); 
				chrome = "com.android.chrome";
				
					}else{
					Log.i("Chrome Exit", "False++++++++++++++++++++" );}

			}

			if(chromeExit==true)
			{
				Log.i("chromeExistOrNot", "True=================>" );

				Log.i("URL ", "URL1111=================>" + url);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The component class is fixed, whichever matching activity name was found in the
				// list.
				intent.setComponent(new ComponentName(chrome, "com.google.android.apps.chrome.Main"));
				intent.setDataAndType(uri, "text/html");
				intent.addCategory(Intent.CATEGORY_BROWSABLE);

				startActivity(intent);
			}else
			{
				Log.i("Chrome Exit", "Not Exit================AAAAAAAAAAAAAA111111=>" );
				Intent i = new Intent(Intent.ACTION_VIEW);
				// With no matching browser installed, the store page for that browser package
				// opens instead.
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(i);
			}
		} catch (Exception ex) {

			// A failure to resolve or start either intent is only printed, and nothing opens.
			ex.printStackTrace();
		}
	}

	/**
	 * Loads page 1 of txt_urlFilter when a connection is available: creates and shows a new
	 * progress dialog, resets pageno, j and movieList, then passes the URL with PageNumber set to
	 * 1 to getUrl. When offline it only shows a toast, and list, paging and dialog state stay
	 * unchanged.
	 */
	public void start() {
		if (check.checkConnection()) {
			progressDialog1 = new CustomDialogClass(AdminViewPersonalProblem.this);
			progressDialog1.show(1);

			try{
				// All three resets must happen before the request, so the paging check and the
				// no-record branch in getUrl see a fresh first page.
				pageno=1;
				j=0;
				movieList.clear();
				String newUrl=withPage(txt_urlFilter);
				Log.i("URL","Else==========================>"+newUrl);

				getUrl(newUrl);
					
			}catch (Exception e) {
				e.printStackTrace();}				
			
		} else {
			Toast.makeText(this, getResources().getString(R.string.internet),
					Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * Opens paging only after a load ends with a full page, and is set to false before each
	 * next-page request, so repeated onScroll calls during one load do not queue the same page
	 * twice.
	 */
	boolean isScrollable = false;
	OnScrollListener listScrollListener = new OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			try {

				// load the next page when the end of the list is near
				if (((firstVisibleItem + visibleItemCount) > totalItemCount - 3)
						&& isScrollable) {
					// The trigger fires when fewer than three rows remain below the visible
					// window. For example, with 20 rows, first visible 3 and 15 visible, 3 + 15 =
					// 18 > 17, so the next page is requested.
					pageno++;
					String newUrl=withPage(txt_urlFilter);
					Log.v("URL:", newUrl+":::");
					if(check.checkConnection()){
						// Cleared before submitting, so paging stays closed until getUrl's UI step
						// opens it again.
						isScrollable = false;
						getUrl(newUrl);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

	};
	
	
}
