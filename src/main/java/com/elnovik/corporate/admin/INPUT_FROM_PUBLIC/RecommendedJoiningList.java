/*
 * Lets an administrator pick a from date and a to date, then fetches recommended-joining records
 * for that range from a web service page by page and shows them in a list. The submit listener
 * resets paging and clears the list, then calls urlResult. urlResult runs the request on a single
 * background executor, appends the parsed rows to joinList and then switches to the UI thread to
 * rebuild the adapter. The scroll listener asks for the next page only when the last page added
 * exactly 20 rows and the last loaded row is visible. pageno, joinCount, joinList and isScrollable
 * are shared between the UI thread and the executor thread.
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

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetSetAdminRecommendedJoinList;
import com.elnovik.corporate.admin.ADAPTER.RecommendedJoiningListAdminAdapter;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecommendedJoiningList extends Activity{
	TextView to1,from1,header,from,to,submit;
	String  Name,formatedDate,formatedDate1;
	RecommendedJoiningListAdminAdapter joinAdapter;
	ArrayList joinList;
	ListView list_adminJoined;
	ConnectionCheck check;
	int pageno=1;
	/**
	 * Running total of rows parsed across all pages since the last submit. It is written on the
	 * executor thread and read on the UI thread, which is why it is volatile, and the scroll
	 * listener compares the last visible position against it.
	 */
	volatile int joinCount=0;
	/**
	 * Set only after a page is shown: true when that page added exactly 20 rows, which is the gate
	 * for fetching the next page on scroll.
	 */
	boolean isScrollable=false;
	SimpleDateFormat sdf;
	/**
	 * Which text view the shared date dialog writes into: 1 for the from date, 0 for the to date.
	 */
	int checkId;
	LinearLayout NoRecord;
	private LinearLayout banner_publicpost_layout;
	static final int DATE_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID1 = 2;
	Calendar cal;
	int day1,month1,year1,day2,month2,year2;
	StringBuffer buffer;
	CustomDialogClass progressDialog1;	
	DisplayMetrics metrics;	
	/**
	 * Single thread, so page requests run one at a time in submission order and never append to
	 * joinList concurrently.
	 */
	private final ExecutorService urlExecutor = Executors.newSingleThreadExecutor();

	
@SuppressLint("SimpleDateFormat")
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.public_post_date_selection);
	Bundle b= getIntent().getExtras();
	b.getString("Name");
	header=(TextView)findViewById(R.id.txtMiddleview);
	header.setText(getResources().getString(R.string.RecommendedList));
	from=(TextView)findViewById(R.id.txtfromDateTO);
	to=(TextView)findViewById(R.id.txttodateTO);
	from1=(TextView)findViewById(R.id.txtfromdate);	
	to1=(TextView)findViewById(R.id.txttodate);
	NoRecord=(LinearLayout)findViewById(R.id.nodata_layout);
	banner_publicpost_layout=(LinearLayout)findViewById(R.id.banner_publicpost_layout);
	banner_publicpost_layout.setVisibility(LinearLayout.GONE);
	metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	submit=(Button)findViewById(R.id.button_refresh);
	Log.d("a", "a");
	// Both date fields start as today in dd/MM/yyyy, the same day-first order that the date picker
	// listener later writes, though without zero padding.
	sdf=new SimpleDateFormat("dd/MM/yyyy");
	cal=Calendar.getInstance();
	year1=cal.get(Calendar.YEAR);
	month1=cal.get(Calendar.MONTH);
	day1=cal.get(Calendar.DAY_OF_MONTH);
	Date date1=new Date(day1,month1,year1);
	formatedDate=sdf.format(date1);
	from1.setText(sdf.format(cal.getTime()));
	to1.setText(sdf.format(cal.getTime()));
	
	   // from/from1 set checkId to 1 and to/to1 set it to 0 before opening the same dialog id, so
	   // the one listener knows which field to fill.
	   from.setOnClickListener(new View.OnClickListener(){
		   @Override
		public void onClick(View v)
		    {
		    	checkId=1;
		    	showDialog(DATE_DIALOG_ID);
		    	Log.d("a", "b");
		    }});
	    to.setOnClickListener(new View.OnClickListener(){
		   @Override
		public void onClick(View v)
		    {
		    	checkId=0;
		    	showDialog(DATE_DIALOG_ID);
		    	Log.d("a", "c");
		    }});
	   
	    from1.setOnClickListener(new View.OnClickListener(){
		   @Override
		public void onClick(View v)
		    {
		    	checkId=1;
		    	showDialog(DATE_DIALOG_ID);
		    	Log.d("a", "b");
		    }});
	    to1.setOnClickListener(new View.OnClickListener(){
		   @Override
		public void onClick(View v)
		    {
		    	checkId=0;
		    	showDialog(DATE_DIALOG_ID);
		    	Log.d("a", "c");
		    }});
	   
	   submit.setOnClickListener(new View.OnClickListener() { //send button listener
		     @Override
		     public void onClick(View arg0) {	    	 
		    	 LatLongAndLscCellId t=LocationAndTrackerService.getCurrentLocationValues();
					String url;		    					    	
		    	    if (check.checkConnection()){  // check internet connection	
		    	    	try {
		    	    		// A new search restarts at page 1 with a zero count; pageStart in
		    	    		// urlResult relies on joinCount being zero here for the first page.
		    	    		pageno=1;
		    	    		joinCount=0;
			    	    	progressDialog1=new CustomDialogClass(RecommendedJoiningList.this);
							progressDialog1.show(1);
							// The dates are URL-encoded because they contain slashes.
							url="http://api.example/Service.aspx?"+t.getProtocolUrlData()+"&Requestfor=13&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=3&source=App&frmdate="+URLEncoder.encode(from1.getText().toString(),"UTF-8")+"&todate="+URLEncoder.encode(to1.getText().toString(),"UTF-8")+"&Page="+pageno;
							
    	    		    /***************************new json array************************************/
							joinList= new ArrayList();
							// A fresh list and a null adapter drop the rows of the previous
							// search; joinList must be replaced before urlResult starts appending
							// into it.
							NoRecord.setVisibility(LinearLayout.GONE);
							list_adminJoined.setVisibility(ListView.VISIBLE);
							list_adminJoined.setAdapter(null);
	    	    		    /**************************************************************************/ 
							Log.i("url", "url=>"+url);
		    		 		urlResult(url);
						} catch (Exception e) {
							e.printStackTrace();
						}//end inner if
		    	}else{Toast.makeText(RecommendedJoiningList.this,getResources().getString(R.string.Check_Your_Internet_Connection),Toast.LENGTH_SHORT).show();}
		     }
		    });
	// These assignments come after the listeners are set; the listeners only read list_adminJoined
	// and check when the user acts, by which time both are assigned.
	list_adminJoined= (ListView)findViewById(R.id.listJoin);
    list_adminJoined.setOnScrollListener(listScrollListener);
    check=new ConnectionCheck(this);
}
@Override
protected void onStart() {
	super.onStart();
	// The user id is refreshed on every start, so requests built later use the current value.
	GlobalValue.User_Id=GlobalValue.getID(this);
}
@Override
protected void onDestroy() {
	// Stops the executor from accepting new page requests once the activity is gone; shutdown does
	// not interrupt a request that is already running.
	urlExecutor.shutdown();
	super.onDestroy();
}
@Override
protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    // Only DATE_DIALOG_ID builds a dialog, seeded from year1/month1/day1; any other id returns
    // null.
    switch (id) {
    case DATE_DIALOG_ID:
        dialog = new DatePickerDialog(this, mDateSetListener, year1, month1, day1);
        break;
    }
    return dialog;
}	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	            public void onDateSet(DatePicker view, int year, int monthOfYear,
	                    int dayOfMonth) {
	            	// The chosen date is stored back into year1/month1/day1 for both fields alike.
	            	year1=year;
	            	month1 = monthOfYear;
	            	day1 = dayOfMonth;
	            	// monthOfYear is zero-based, so 1 is added: day 5 with monthOfYear 2 gives
	            	// text beginning 5/3/.
	            	if(checkId==1)
	            		from1.setText(day1+"/"+(month1+1)+"/"+year1);	            		
	            	else if(checkId==0)
	            		to1.setText(day1+"/"+(month1+1)+"/"+year1);	            		
	            }
	        	
		 };
	// a failed page closes the dialog, is asked for again on the next scroll and tells the user
	final Runnable pageFailed = new Runnable() {
		@Override
		public void run() {
			progressDialog1.show(0);
			// The guard keeps pageno from dropping below 1 when the first page fails.
			if (pageno > 1)
				pageno--;
			Toast.makeText(RecommendedJoiningList.this,getResources().getString(R.string.Check_Your_Internet_Connection),Toast.LENGTH_SHORT).show();
		}
	};
	/***************************************Thread for url connection********************************************************/		
		final void urlResult(final String url){
		    // Fetches one page of JSON on urlExecutor. Each array element becomes a
		    // GetSetAdminRecommendedJoinList that is appended to joinList and counted in
		    // joinCount.
		    urlExecutor.submit(new Runnable() {
				@Override
				public void run() {
					try{
					 Log.i("url", "url=>"+url);
					 JSONParsing jp=new JSONParsing();
					 String data=jp.getJSONStringFromUrl(url);
					 if(data!=null){
						 JSONArray jr=new JSONArray(data);
						 if(jr!=null){
							// Captures the count before this page so the UI step can tell how many
							// rows this page added: pageStart 20 with joinCount 40 means a full
							// page of 20.
							final int pageStart = joinCount;
							JSONObject j=new JSONObject();
							for(int i=0;i<jr.length();i++)
							{j=jr.getJSONObject(i);
							// The server marks an empty result with a first element whose upid is
							// No Record or blank. Breaking here leaves joinCount unchanged, so on
							// page 1 the no-data layout is shown.
							if(i==0){
								if(j.getString("upid").trim().equalsIgnoreCase("No Record") || j.getString("upid").trim().equals("")){
									 break;
								}
							}
							joinCount++;							
								GetSetAdminRecommendedJoinList joinad=	new GetSetAdminRecommendedJoinList();
								joinad.setRecommendedBy(j.getString("RecommendBy"));
								joinad.setUserName(j.getString("RecommendBy"));
								joinad.setProfilePic(j.getString("profilepic"));
								joinad.setGroupname(j.getString("groupname"));
								joinad.setDate(j.getString("Date"));
								joinad.setUpId(j.getString("upid"));
								joinad.setJoinOrg(j.getString("joiedorg"));
								joinad.setGroupname(j.getString("groupname"));
								joinad.setIvrfilename(j.getString("Ivrfilename"));
								joinad.setRecAddress(j.getString("Address"));
								joinad.setRecMobile(j.getString("MobileNo"));
								joinad.setRecName(j.getString("Name"));
								joinad.setRemark(j.getString("remark"));
								joinad.setBlockedStatus(j.getString("BlockStatus"));
								// Name is overwritten on each row, so it ends up holding the Name
								// of the last row parsed.
								Name=j.getString("Name");
							joinList.add(joinad);
							}//end for loop
				/*****************************************UI Thread is presented here**********************************/ 
					          try{					        	  
						          		runOnUiThread(new Runnable() {
										@Override
										public void run() {
											progressDialog1.show(0);
											// Zero rows on the first page shows the empty layout.
											// A later page that adds nothing falls to the else
											// branch, where the difference is 0 and isScrollable
											// becomes false.
											if((joinCount==0) && (pageno==1)){ 
												list_adminJoined.setVisibility(ListView.GONE);
												NoRecord.setVisibility(LinearLayout.VISIBLE);	
											}else{												
												// The adapter is rebuilt over the whole joinList on
												// every page. setSelectionFromTop then moves the
												// list to one past the row that was last visible
												// before the reload.
												int y = list_adminJoined.getLastVisiblePosition();
												joinAdapter= new RecommendedJoiningListAdminAdapter(RecommendedJoiningList.this,joinList,metrics);
												list_adminJoined.setAdapter(joinAdapter);
												list_adminJoined.setSelectionFromTop(y + 1, 0);
												if((joinCount-pageStart)==20)//for 20 list items..list page view update gets enable for further update.otherwise onScroll gets disable
						        	        	isScrollable=true;
						        	        else isScrollable=false;
											}
										}
									});
					/***************************************End UI*****************************************************/ 
					          }catch(Exception e){progressDialog1.show(0);
										e.printStackTrace();
									}
						}//end jsonArray if=null
					}else{
						// A null body from the parser is handled the same way as a failed request.
						runOnUiThread(pageFailed);
					}//end data null					 
				}catch(Exception e){	runOnUiThread(pageFailed);
				e.printStackTrace();	}
				}

			});
	}//end thread
	/*********************************list page view implementation ********************************************************/ 
	AbsListView.OnScrollListener listScrollListener= new AbsListView.OnScrollListener() {		
			// State 0 is the idle state, so a page is considered only once scrolling has stopped.
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			  	if(scrollState==0){//when scroller stops
			  		// Loads more only when the last loaded row is on screen and the previous page
			  		// was full.
			  		if(view.getLastVisiblePosition()>=joinCount-1 && isScrollable)
			  		{
			  		LatLongAndLscCellId t=LocationAndTrackerService.getCurrentLocationValues();	
			        if(check.checkConnection()){//for network check
		   	        // pageno is advanced before the request is sent; pageFailed steps it back if
		   	        // the request fails.
		   	        try{ pageno++;//page number updation
			  		progressDialog1=new CustomDialogClass(RecommendedJoiningList.this);
			  		progressDialog1.show(1);
			  		String url="http://api.example/Service.aspx?"+t.getProtocolUrlData()+"&Requestfor=13&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=3&source=App&frmdate="+from1.getText().toString()+"&todate="+to1.getText().toString()+"&Page="+pageno;
			  		urlResult(url);/******************* called thread for url connection***************************************/
		   	        }catch(Exception e){e.printStackTrace();}
			        }else{Toast.makeText(RecommendedJoiningList.this,getResources().getString(R.string.Check_Your_Internet_Connection),Toast.LENGTH_SHORT).show();}
			  		}
			    }
			}
			// Paging is driven only by the idle state, so the per-frame scroll callback does
			// nothing.
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		};
}
