/*
 * An activity that lets the user pick a from/to date range and pages through join records fetched
 * from a web service for that range. Submit resets the paging state and requests page 1. When the
 * list stops scrolling at its last loaded row, the scroll listener requests the next page, but
 * only while isScrollable is set. urlResult downloads each page on its own executor thread,
 * appends parsed records to joinList and counts them in joinCount. It then rebinds the whole list
 * on the UI thread. pageno, joinCount, joinList and isScrollable are shared by those three paths,
 * and the pageFailed runnable rolls pageno back when a page fails.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.ADAPTER.GetSetAdminRecommendedJoinList;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class JoinYouYourOrganization extends Activity
{

	/**
	 * from and from1 both edit the start date, and to and to1 both edit the end date. Only the
	 * text of from1 and to1 is sent in requests.
	 */
	TextView from, to, from1, to1,  submit;

	Calendar cal;
	SimpleDateFormat sdf;
	LinearLayout NoRecord;
	

	CustomAdapterForJoinList joinAdapter;
	ListView list_adminJoined;
	CustomDialogClass progressProgress1;
	ArrayList joinList;
	DisplayMetrics metrics;
	

	
	
	/**
	 * pageno is the Page value sent to the service. joinCount is the number of records received
	 * across all pages since the last submit.
	 */
	int pageno = 1,joinCount = 0;
	boolean isScrollable = false;
	
	  
	static final int DATE_DIALOG_ID = 1;
	/**
	 * checkId tells onDateSet which field to write: 1 writes from1 and 0 writes to1.
	 */
	int year1, month1 = 0, day1, checkId;
	String formatedDate, formatedDate1;
	static final int DATE_DIALOG_ID1 = 2;
	int year2, month2, day2;
	private LinearLayout banner_publicpost_layout	;
	private TextView header;
	String Name;
	
	ConnectionCheck check;
	
	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.admin_activity_joinjoin);
		getIntent().getExtras().getString("Name");
		
		header = (TextView)findViewById(R.id.TopHeaderText2);
		header.setText(getResources().getString(R.string.JoinYouOrganization));
		

		from = (TextView) findViewById(R.id.fromADMINJOIN);
		to = (TextView) findViewById(R.id.ToADMINJOIN);
		from1 = (TextView) findViewById(R.id.FILTER_FROM4);
		to1 = (TextView) findViewById(R.id.FILTER_To4);
		NoRecord = (LinearLayout)findViewById(R.id.PublicPostNoRecord);
		submit = (Button) findViewById(R.id.Submit_Last_Login4);

		banner_publicpost_layout = (LinearLayout) findViewById(R.id.banner_joinlist_layout);
		banner_publicpost_layout.setVisibility(View.GONE);
		Log.d("a","a");
		// get the current date
		sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Both date fields start out showing today's date in dd/MM/yyyy form.
		cal = Calendar.getInstance();
		year1 = cal.get(Calendar.YEAR);
		month1 = cal.get(Calendar.MONTH);
		day1 = cal.get(Calendar.DAY_OF_MONTH);
		formatedDate = sdf.format(new Date(day1, month1, year1));
		from1.setText(sdf.format(cal.getTime()));
		to1.setText(sdf.format(cal.getTime()));

		// All four date views open the same dialog id and differ only in the checkId they set
		// first.
		from.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v)
			{
				checkId = 1;
				showDialog(DATE_DIALOG_ID);
				Log.d("a","b");
			}
		});

		to.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v)
			{
				checkId = 0;
				showDialog(DATE_DIALOG_ID);
				Log.d("a","c");
			}
		});

		from1.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v)
			{
				checkId = 1;
				showDialog(DATE_DIALOG_ID);
				Log.d("a","b");
			}
		});

		to1.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v)
			{
				checkId = 0;
				showDialog(DATE_DIALOG_ID);
				Log.d("a","c");
			}
		});

	

		
		
		submit.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The current location values are read before the connection check. Their protocol
				// data forms the start of the query string.
				LatLongAndLscCellId curentResult=LocationAndTrackerService.getCurrentLocationValues();
				
				if(check.checkConnection())
				{
				try 
				{
					NoRecord.setVisibility(View.GONE);
					// Starting again from page 1 with an empty list and a zero count keeps a new
					// search from being appended to the previous results.
					joinList = new ArrayList();
					pageno = 1;
					joinCount =0;
					progressProgress1 = new CustomDialogClass(JoinYouYourOrganization.this);
					progressProgress1.show(1);
					// The dates are URL-encoded because they contain slashes.
					String url="http://service.example/Service.aspx?"+curentResult.getProtocolUrlData()+"&Requestfor=13&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=4&source=App&frmdate="
					+ URLEncoder.encode(from1.getText().toString(),"UTF-8")+"&todate="+ URLEncoder.encode(to1.getText().toString(),"UTF-8") +"&Page="+pageno;
					
					
					Log.i("url", "url=>" + url);

					// Detaching the adapter clears the old rows while the new page loads.
					list_adminJoined.setAdapter(null);
					urlResult(url);	
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				}
				else
				{
					Toast.makeText(JoinYouYourOrganization.this, getResources().getString(R.string.checkNetConnection), Toast.LENGTH_SHORT).show();
				}
			}
		});

		list_adminJoined = (ListView) findViewById(R.id.admin_ilist);

		list_adminJoined.setOnScrollListener(listScrollListener);


		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// check is created at the end of onCreate. The click and scroll listeners only use it when
		// they fire later, after onCreate has returned.
		check = new ConnectionCheck(this);
	}

	/**
	 * DatePicker months are 0-based, hence the +1. Picking day 7 with month index 2 writes "7/3/"
	 * followed by the year, without the zero padding used for the initial dates.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int month, int day)
		{
			year1 = year;
			month1 = month;
			day1 = day;
			if (checkId == 1)
				from1.setText(new StringBuilder()
						// Month is 0 based so add 1
						.append(day1).append("/").append(month1 + 1).append("/")
						.append(year1));
			 
			else if (checkId == 0)
				to1.setText(new StringBuilder()
						// Month is 0 based so add 1
						.append(day1).append("/").append(month1 + 1).append("/")
						.append(year1));
		}
	};

	/**
	 * Only DATE_DIALOG_ID is handled, and the picker opens at the date held in year1, month1 and
	 * day1.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{

		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, year1, month1,
					day1);
		}
		return null;
	}

	// a failed page closes the dialog, is asked for again on the next scroll and tells the user
	final Runnable pageFailed = new Runnable() {
		@Override
		public void run() {
			progressProgress1.show(0);
			// This guard keeps pageno from falling below 1.
			if (pageno > 1)
				pageno = pageno - 1;
			Toast.makeText(JoinYouYourOrganization.this, getResources().getString(R.string.checkNetConnection), Toast.LENGTH_SHORT).show();
		}
	};

	// Downloads one page of the join list in the background and shows it on the UI thread
	final void urlResult(final String url){
    	 // Each request gets its own single-thread executor. shutdown() lets the submitted task
    	 // finish and then releases the thread.
    	 ExecutorService executor = Executors.newSingleThreadExecutor();
    	  executor.submit(new Runnable() {
    	    @Override
    	    public void run() {

    	    	try {
    	    		
    	    		Log.i("url", "url=>" + url);
    				JSONParsing json = new JSONParsing();

    				String stringJson = null;

    				stringJson = json.getJSONStringFromUrl(url);

    				// A null response means the page failed, so the method returns without
    				// touching the list.
    				if (stringJson != null) {

    					JSONArray jsonArray = new JSONArray(stringJson);
    				
    					if (jsonArray != null) {

    						JSONObject obj = new JSONObject();
    						 
    						
    						for (int i = 0; i < jsonArray.length(); i++) {

    							obj = jsonArray.getJSONObject(i);

    							// A row whose upid is "No Record" or empty ends parsing, and any
    							// rows after it are ignored. A page holding only that marker
    							// therefore adds nothing.
    							if(obj.getString("upid").equalsIgnoreCase("No Record") || obj.getString("upid").equals("") ){
    								break;
    							}
    							else{
    								// The count accumulates across pages, so after pages of 20 and
    								// 5 records it is 25.
    								joinCount += 1;
    								GetSetAdminRecommendedJoinList joins = new GetSetAdminRecommendedJoinList();
    								joins.setRecommendedBy(obj.getString("RecommendBy"));
    								joins.setUserName(obj.getString("RecommendBy"));
    								Log.i("RecommendedBy", obj.getString("RecommendBy"));
    								joins.setProfilePic(obj.getString("profilepic"));
    								Log.i("profilepic", obj.getString("profilepic"));
    								joins.setGroupname(obj.getString("groupname"));
    								joins.setDate(obj.getString("Date"));
    								Log.i("Date", obj.getString("Date"));
    								joins.setUpId(obj.getString("upid"));
    								joins.setJoinOrg(obj.getString("joiedorg"));
    								joins.setGroupname(obj.getString("groupname"));
    								joins.setIvrfilename(obj.getString("Ivrfilename"));
    								joins.setBlockedStatus(obj.getString("BlockStatus"));
    								// Name is overwritten on every row and keeps the last one
    								// parsed.
    								Name = obj.getString("Name");
    								joinList.add(joins);
    							}

    						}

    					}
    					

    				} else {
    					runOnUiThread(pageFailed);
    					return;
    				}
    				
    				try 
    				{

    					// List and progress views can only be changed on the UI thread, not on the
    					// executor thread.
    					runOnUiThread(new Runnable()
    			        {
    						@Override
    						public void run() 
    						{
    							progressProgress1.show(0);

    							// The no-record banner appears only when the very first page
    							// brings nothing. An empty later page just rebinds the existing
    							// rows.
    							if(joinCount == 0 && pageno ==1){
    								
    								NoRecord.setVisibility(View.VISIBLE);
    								list_adminJoined.setVisibility(View.VISIBLE);
    							}
    							else
    							{
    								list_adminJoined.setVisibility(View.VISIBLE);
    								// A new adapter over the whole accumulated joinList is built
    								// for every page.
    								joinAdapter = new CustomAdapterForJoinList(
    										JoinYouYourOrganization.this, joinList,
    										metrics);
    								int index = list_adminJoined.getLastVisiblePosition();
    							   
    								list_adminJoined.setSelectionFromTop(index + 1, 0);
    								
    								// isScrollable is then set from joinCount. After two full
    								// pages, 40 % 20 is 0, so scrolling stays enabled. A third
    								// page of 7 records gives 47, which turns it off.
    								list_adminJoined.setAdapter(joinAdapter);
    								
    								// a full page of 20 means more pages may follow
    								if(joinCount % 20 == 0)
    									isScrollable = true;
    								else
    									isScrollable = false;
    							}
    					}
    					});


    				} 
    				catch (final Exception ed)
    				{
    					progressProgress1.show(0);
    					ed.printStackTrace();
    				}
    			
    			} 
    			catch (Exception e)
    			{
    				// Parse and network errors go through pageFailed. Records parsed before the
    				// error remain in joinList and joinCount.
    				runOnUiThread(pageFailed);
    				e.printStackTrace();
    			}
      	    	}
       	  });
    	  executor.shutdown();
    }
	
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() 
	{
		public void onScrollStateChanged(AbsListView view, int scrollState) 
		{
			// State 0 is the idle state. With 20 rows loaded, the load fires once the last visible
			// index reaches 19 and isScrollable is set.
			if (scrollState == 0) 
			{
				// load the next page once the end of the list is reached
				if (	
						view.getLastVisiblePosition() >= joinCount - 1 && isScrollable) 
				{

					LatLongAndLscCellId curentResult=LocationAndTrackerService.getCurrentLocationValues();
					if(check.checkConnection())
					{
					try 
					{
						// pageno is advanced before the request, and pageFailed steps it back if
						// the page fails.
						pageno = pageno + 1;
						progressProgress1 = new CustomDialogClass(JoinYouYourOrganization.this);
						progressProgress1.show(1);
						

						// This is the same query as submit except for the Page number, so it uses
						// the dates currently shown in from1 and to1.
						String url="http://service.example/Service.aspx?"+curentResult.getProtocolUrlData()+"&Requestfor=13&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=4&source=App&frmdate="
								+ URLEncoder.encode(from1.getText().toString(),"UTF-8")+"&todate="+ URLEncoder.encode(to1.getText().toString(),"UTF-8") +"&Page="+pageno;
								
								
								Log.i("url", "url=>" + url);

								
								urlResult(url);	
								
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					}
					else
					{
						Toast.makeText(JoinYouYourOrganization.this, getResources().getString(R.string.checkNetConnection), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		// Nothing happens while scrolling; pages are loaded only when scrolling stops.
		@Override
		public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) 
		{
			

		}
	};

	
}
