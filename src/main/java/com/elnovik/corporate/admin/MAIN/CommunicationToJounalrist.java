/*
 * Lets an admin pick a from-date and a to-date, fetch the matching public communications from the
 * service page by page, and list them with a load-more footer. Submit clears the shared movieList,
 * resets pageno to 1 and calls start(). The footer button increments pageno and calls start()
 * again. start() builds the query and hands it to getUrl, which downloads and parses on a worker
 * thread, then appends the rows on the UI thread and rebuilds the adapter over the whole list. The
 * adapter reads and writes several fields here directly, including list, load, movieList,
 * progressDialog1, metrics and the button fields.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ViewInputGetSetAdmin;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationToJounalrist extends Activity {

	LinearLayout Banner;
	Locale myLocale;

	TextView header;
	TextView fromuserdate,touserdate;
	Button submit,load;

	/**
	 * Captured once in onCreate. Its getProtocolUrlData() starts every request query built here
	 * and in the adapter.
	 */
	LatLongAndLscCellId longAndLscCellId;
	/**
	 * Gates Submit, load-more and start(). When there is no connection, no request is made and a
	 * toast is shown instead.
	 */
	ConnectionCheck check;
	String txt_urlFilter;
	LinearLayout layout_no_record;
    /**
     * flag records which date field opened the picker: 1 for the from-date, 2 for the to-date.
     * recordCount is the number of rows in the last parsed page. It is written on the worker
     * thread in getUrl and read on the UI thread to decide whether the footer is shown.
     */
    int flag,recordCount;
    DisplayMetrics metrics;

    /**
     * mYear, mMonth and mDay hold the picker's date with a zero-based month, as Calendar and
     * DatePicker use. pageno starts at 1, Submit resets it to 1 and load-more increments it.
     */
    int mYear,mMonth,mDay,pageno=1;
  
    /**
     * Accumulates rows across pages. The adapter is handed this same list instance, and the
     * adapter also clears it before reloading.
     */
    List movieList;
    ListView list;
    
    /**
     * Replaced by a new instance after every page is appended.
     */
    CustomForAllTheLocalProblemList adapter;
    /**
     * A new instance is created in each start() call and also by the adapter's row handlers.
     * getUrl calls show(0) on whichever instance is held here at that moment.
     */
    CustomDialogClass progressDialog1;

    /**
     * Written by the adapter's call-button handler from the service response.
     */
    String mobileValidate="";

    /**
     * Set by the adapter's fillBlockUserSpinnerValue and cleared by its ResponceUrl.
     */
    ArrayAdapter adapter1;
    /**
     * Overwritten for each parsed row, so after a page it holds the last row's ID.
     */
    String PostID;
    /**
     * The adapter's getView assigns these, so they point at the buttons of the row bound most
     * recently.
     */
    Button btn_option;
    Button btn_usercall;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communicationtojournalist);
		// Read only here. Later requests reuse this reference and do not call
		// getCurrentLocationValues again.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		// Permits every operation on the main thread. The adapter's row handlers depend on this,
		// because they call the service synchronously from click and selection listeners.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		movieList = new ArrayList();
		Banner = (LinearLayout)findViewById(R.id.Banner);
		Banner.setVisibility(View.GONE);

		header = (TextView)findViewById(R.id.txt2);
		header.setText(getResources().getString(R.string.Communication));
		
		fromuserdate = (TextView)findViewById(R.id.fromuserdate);
		touserdate =(TextView)findViewById(R.id.touserdate);
		
		submit = (Button)findViewById(R.id.input_admin_submit);
		submit.setOnClickListener(SubmitPressed);
		
		layout_no_record = (LinearLayout)findViewById(R.id.layout_no_record);
		layout_no_record.setVisibility(View.GONE);
		
		// Must run after both date TextViews are looked up, because it writes today's date into
		// them and attaches their click listeners.
		Setdate();

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // The load-more footer is built in code, not taken from the layout. Submit attaches it as
        // a list footer, and getUrl shows it or removes it.
        load = new Button(this);
        load.setBackgroundResource(R.drawable.loadingbar1);
        load.setTextColor(Color.parseColor("#ffffff"));
        
        check = new ConnectionCheck(this);

        list = (ListView)findViewById(R.id.complain_list);
        // No request is made at creation. The list stays empty until Submit is pressed.
        load.setOnClickListener(LoadMorePressed);
    }
	
	/**
	 * Writes the picked date into the field that flag names. monthOfYear is zero-based, so 1 is
	 * added: a third-month pick arrives as 2 and is shown as d/3/yyyy. Any other flag value
	 * updates only the m* fields.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
	            
	            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
	                mYear = year;
	                mMonth = monthOfYear;
	                mDay = dayOfMonth;
	            
	                if(flag==1)
	                {
	                	fromuserdate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/').append(mYear));
	                }
	                else if(flag==2)
	                {
	                	touserdate.setText(new StringBuilder().append(mDay).append('/').append(mMonth + 1).append('/').append(mYear));
	                }
	    }
	};

	/**
	 * Sets both fields and the m* fields to today, with the fields formatted dd/MM/yyyy. It then
	 * wires each field to set flag and open the shared date dialog. onDateSet writes the same
	 * order but without zero-padding, so both forms can reach the query.
	 */
	public void Setdate()
	{
		final Calendar c = Calendar.getInstance();
		    mYear = c.get(Calendar.YEAR);
		    mMonth = c.get(Calendar.MONTH);
		    mDay = c.get(Calendar.DAY_OF_MONTH);

		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                  fromuserdate.setText(sdf.format(c.getTime()));
                  touserdate.setText(sdf.format(c.getTime()));

    	fromuserdate.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			flag=1;
			showDialog(DATE_DIALOG_ID);
		}
	});
    	
    	touserdate.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			flag=2;
    			showDialog(DATE_DIALOG_ID);
    		}
    	});
	}
		   
	   /**
	    * The ID passed to showDialog. The platform creates a managed dialog on the first
	    * showDialog call and reuses it afterwards. Later openings therefore start from the date
	    * the dialog last held, not from the current m* fields.
	    */
	   static final int DATE_DIALOG_ID = 0;
		@Override
		protected Dialog onCreateDialog(int id) {
		    switch (id) {
		    case DATE_DIALOG_ID:
		        return new DatePickerDialog(this, dateListener, mYear, mMonth,mDay);
		    }
		    return null;
		}
		
		
		/**
		 * Advances to the next page and requests it. The new rows are appended to movieList rather
		 * than replacing it. When offline, pageno is left unchanged.
		 */
		View.OnClickListener LoadMorePressed = new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {

		        if (check.checkConnection()) {

		            try {
		                pageno++;
		                start();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		        } else {
		            Toast.makeText(CommunicationToJounalrist.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
		        }
		    }
		};
		
		/**
		 * Fetches and parses one page off the UI thread on a new single-thread executor, then
		 * posts the UI update. Every field is read with getString, so a row missing any expected
		 * key throws JSONException. That exception discards the whole page, and the only follow-up
		 * is progressDialog1.show(0).
		 */
		public void getUrl(final String urll) {

			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {

		        @Override
		        public void run() {

		            try {

		                JSONParsing parser = new JSONParsing();
		                String abc = parser.getJSONStringFromUrl(urll);

		                JSONArray array = new JSONArray(abc);
		                JSONObject jo = new JSONObject();
		                
		                String UPID = "";
		                String Message = "";
		                String Trail = "";
		                String Source = "";
		                String Type = "";
		                String FileType = "";
		                String url = "";
		                String Date = "";
		                String CommunicationNumber = "";
		                String profile = "";
		                String ResponseId = "";
		                String Name = "";
		                String IsShortlisted="";
		                String IsHidden="";
		                String IsBlocked="";
		                String follow = "";
		                String DistrictID = "";
		                String PanchayatId = "";
		                String AssemblyId = "";
		                String StateId = "";
		                String age = "";
		                String SubjectId = "";
		                String AppId = "";
		                String Language = "";
		                String ResponseType = "";
		                String Topicid = "";
		                
		                // Reset before counting, so the UI step sees only this page's size.
		                recordCount=0;
		                // Built locally and published to movieList only on the UI thread, so the
		                // adapter never sees a half-parsed page.
		                final List rows = new ArrayList();

		                for (int i = 0; i < array.length(); i++) {

		                    jo = array.getJSONObject(i);
		                        
		                    // An ID of "No Record" or a blank ID ends parsing, and any rows after
		                    // it are ignored. If the first row is this marker, recordCount stays
		                    // 0.
		                    if(jo.getString("ID").trim().equalsIgnoreCase("No Record") || jo.getString("ID").trim().equals(""))
		                    {
		                    	break;
		                    }
		                    
		                    recordCount++;

		                    UPID = jo.getString("SenderUPID");
		                    PostID = jo.getString("ID");
		                    Type = jo.getString("ContentType");
		                    Message = jo.getString("Content");
		                    follow = jo.getString("followCount");
		                    Date = jo.getString("DateTime");
		                    url = jo.getString("ContentUrl");
		                    profile = jo.getString("profilepic");
		                    ResponseId = jo.getString("ResponseID");
		                    Source = jo.getString("Source");
		                    IsShortlisted = jo.getString("IsShortlisted");
		                    IsHidden = jo.getString("IsHidden");
		                    IsBlocked = jo.getString("IsBlocked");
		                    CommunicationNumber = jo.getString("CommunicationNo");
		                    PanchayatId = jo.getString("PanchayatId");
		                    AssemblyId = jo.getString("AssemblyId");
		                    DistrictID = jo.getString("DistrictId");
		                    StateId = jo.getString("StateId");
		                    age = jo.getString("Age");
		                    SubjectId = jo.getString("SubjectId");
		                    AppId = jo.getString("AppId");
		                    Name = jo.getString("Name");
		                    FileType = jo.getString("FileType");
		                    Language = jo.getString("Language");
		                    ResponseType = jo.getString("ResponseType");
		                    Topicid = jo.getString("TopicId");
		                    Trail = jo.getString("Trail");
		                    
		                    // Entries for the row's option spinner: a placeholder first, then
		                    // Block or Unblock depending on IsBlocked, then three fixed actions.
		                    // The adapter's selection listener matches these exact labels.
		                    ArrayList arraylist2 = new ArrayList();
		                    arraylist2.add("Option");
							
							if(IsBlocked.equalsIgnoreCase("Yes"))
							{
								arraylist2.add("Unblock User");
							}
							else
							{
								arraylist2.add("Block User");
							}

		                    arraylist2.add("Profile Detail");
		                    arraylist2.add("Forward");
		                    arraylist2.add("Post at Social Site");

		                    ViewInputGetSetAdmin viewinput = new ViewInputGetSetAdmin(PostID,AppId,UPID,profile,
		                    		Name,FileType,Type,Message,url,follow,Language,Date,ResponseType,ResponseId,
		                            Source,IsShortlisted,IsHidden,IsBlocked,Topicid,SubjectId,Trail,arraylist2);

		                    rows.add(viewinput);

		                }

		                runOnUiThread(new Runnable() {

		                    @Override
		                    public void run() {

		                        progressDialog1.show(0);
		                        // The page is appended before the empty check, so movieList
		                        // already contains it when the adapter is rebuilt.
		                        movieList.addAll(rows);

		                      // The empty-state view appears only when the first page has no rows.
		                      // An empty later page goes to the else branch and just drops the
		                      // footer.
		                      if (recordCount == 0 && pageno == 1) {
		                            layout_no_record.setVisibility(View.VISIBLE);
		                        } else {

	                                    // The last visible position is read before setAdapter
	                                    // resets the scroll, then restored through
	                                    // setSelectionFromTop(index + 1, 0). For example, if row
	                                    // 19 was the last visible row, row 20 is placed at the
	                                    // top.
	                                    int index = list.getLastVisiblePosition();
	                                    
		                            // Rebuilt over the full movieList after each page. Its
		                            // itemChecked array is sized from the list at construction, so
		                            // it matches the list only because it is rebuilt after every
		                            // append.
		                            adapter = new CustomForAllTheLocalProblemList(CommunicationToJounalrist.this, CommunicationToJounalrist.this, movieList);
		                            list.setAdapter(adapter);
		                            
		                            list.setSelectionFromTop(index + 1, 0);

		                            // A page of 20 or more rows is taken to mean more may follow,
		                            // so the footer stays. For example, 20 rows keeps the footer,
		                            // while 7 rows removes it until Submit adds it back.
		                            if (recordCount >= 20) {
		                               load.setVisibility(View.VISIBLE);
		                            } else {
		                                  list.removeFooterView(load);
		                                load.setVisibility(View.GONE);
		                            }
		                        }
		                    }
		                });

		            } catch (Exception e) {
		                e.printStackTrace();
		                runOnUiThread(new Runnable() {

		                    @Override
		                    public void run() {
		                        progressDialog1.show(0);
		                    }
		                });
		            }
		        }
		    });
			// Lets the one submitted task finish and then releases its thread.
			executor.shutdown();
		}
		
		
		
		/**
		 * Lists the activities that can view the URL as text/html. If any of their class names
		 * contains one of the checked markers, it launches that browser's main activity
		 * explicitly; otherwise it opens a store page. The local flag and list hide the fields of
		 * the same name. Any failure, such as no activity handling the intent, is only printed.
		 */
		public void openSpecificUrl(String url) {
			
			boolean flag = false;
			Log.i("URL ","URL0000=================>"+url);
			try{
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				PackageManager pm = getPackageManager();
				
				// list the activities that can open the URL
				intent.setDataAndType(Uri.parse(url), "text/html");
				List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
				
				for (ResolveInfo rinfo : list) {
	
				String className = rinfo.activityInfo.name;
				
				if (className.contains("chrome.Main") || className.contains("chrome.ChromeMobileApplication")) // Chrome's activity class is either chrome.Main or ChromeMobileApplication
				{
					Log.i("Chrome Exit","True=================>");
					flag = true;
				}
				else
				{
					Log.i("Chrome Exit","False++++++++++++++++++++");
				}
				
				}
				if (flag)
				{
					Log.i("chromeExistOrNot","True=================>");
					Uri uri = Uri.parse(url);
					Intent chrome = new Intent(Intent.ACTION_VIEW);
					chrome.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
					chrome.setDataAndType(uri, "text/html");
					chrome.addCategory(Intent.CATEGORY_BROWSABLE);
					
					startActivity(chrome);
				}
				else
				{
					Intent intent2= new Intent(Intent.ACTION_VIEW);
					intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
					startActivity(intent2);
				}
				
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
		}
		
		
		/**
		 * Builds the list query from the two date fields and pageno, then passes it to getUrl. It
		 * opens a new progress dialog with show(1) each time. The dates are URL-encoded, so each
		 * '/' is sent as %2F. When offline, nothing is requested.
		 */
		public void start() {

		    if (check.checkConnection()) {

		        progressDialog1 = new CustomDialogClass(CommunicationToJounalrist.this);
		        progressDialog1.show(1);

		        try {

		            txt_urlFilter = "http://api.example/Service.aspx?"
		                    + longAndLscCellId.getProtocolUrlData()
		                    + "&Requestfor=37&mode=11&adminupid=" + GlobalValue.User_Id
		                    + "&appid=" + GlobalValue.AppId
		                    + "&frmdate="+URLEncoder.encode(fromuserdate.getText().toString(), "UTF-8")+"&todate=" + URLEncoder.encode(touserdate.getText().toString(), "UTF-8") + "&PageNumber=" + pageno + "&upid=&communicationno=&source="
		                    + "&grporg=&areatype=&areacode=&minage=&maxage=&language=&gender=&Perscate=";
		            
		            getUrl(txt_urlFilter);

		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    } else {
		        Toast.makeText(CommunicationToJounalrist.this, getResources().getString(R.string.Connection), Toast.LENGTH_SHORT).show();
		    }
		}
		
		/**
		 * Starts a fresh search: hides the empty-state view, clears the rows, resets pageno to 1
		 * and detaches the old adapter. The footer is removed before it is added again, so only
		 * one copy is attached. removeFooterView just returns false if the footer is not there.
		 */
		View.OnClickListener SubmitPressed = new View.OnClickListener() 
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) 
			{ 
				if(check.checkConnection())
				{
					layout_no_record.setVisibility(View.GONE);
					movieList.clear();
					pageno = 1;
					list.removeFooterView(load);
					load.setVisibility(View.GONE);
					list.setAdapter(null);
					list.addFooterView(load);
					
					start();
				}
				else
				{
					Toast.makeText(CommunicationToJounalrist.this, getResources().getString(R.string.Connection), 
							Toast.LENGTH_SHORT).show();
				}
			}
		};
}
