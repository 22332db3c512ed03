/*
 * Shows a paged list of communication records fetched from the web service, filtered by values
 * passed in the launching intent. onCreate builds the page 1 request from chooseType and runs
 * GetCommunicationData on a single background thread. GetCommunicationData parses the JSON array,
 * appends the entries to the shared commList and counts them in recordCount. It then switches to
 * the UI thread to rebind the list or show the empty view. When scrolling stops on the last row,
 * the scroll listener advances pageNo, rebuilds the request and loads the next page into the same
 * list.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.CommunicationDialoge;
import com.elnovik.corporate.utility.GetSetterCommunication;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunicationRecord extends Activity{

	/**
	 * Filter values come from the intent. URL is reassigned before each fetch and holds the
	 * request for the page being loaded.
	 */
	String URL, chooseType, oldNew, groupChoice, fromuserdate, touserdate, enterID;
	Button Search;
	/**
	 * recordCount counts every JSON entry parsed across all pages, including placeholder entries
	 * that never reach commList. pageNo is the page last requested and starts at 1.
	 */
	volatile int recordCount=0;
	volatile int pageNo=1;
	GetSetterCommunication Userlist ;
	/**
	 * Holds the items from all pages loaded so far; each fetch appends to it and the adapter is
	 * rebuilt over the whole list.
	 */
	List commList ;
	CustomListAdapter adapter ;
	ListView communicationList;
	LinearLayout NoRecord;
	TextView header;
	CustomDialogClass progressDialog1;
	/**
	 * PostId holds the value from the last entry parsed, and the UI step uses it to choose between
	 * the list and the no-record view.
	 */
	String Mode,PostId;
	ImageView img;
	/**
	 * Stays false until a page with records has been bound, so scrolling before then never
	 * requests another page.
	 */
	boolean isScrollable=false;
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			// A scroll state of 0 is the idle state, so the next page is requested only once
			// scrolling has stopped, not on every scroll event.
			if (scrollState == 0)
            
         {

                // Fires when the last visible row reaches recordCount-1; for example, with 20
                // records loaded, showing row 19 triggers the load.
                if ( communicationList.getLastVisiblePosition()>=recordCount-1 && isScrollable) {
                        
                        try {
							if(ConnectionCheck.isNetworkAvailable(CommunicationRecord.this)){
								// pageNo is advanced before the request is sent; the failure
								// branch in GetCommunicationData steps it back by one.
								pageNo++;
							   
							      progressDialog1=new CustomDialogClass(CommunicationRecord.this);
							      progressDialog1.show(1);
							      try {
										// Uses the same three URL shapes as onCreate but with the
										// advanced pageNo. Any other chooseType leaves URL holding
										// the previous request unchanged.
										if (chooseType.equals("1")) {
											URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno=&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType="+URLEncoder.encode(groupChoice, "UTF-8");
										}
										else if (chooseType.equals("3")) {
											URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno="+URLEncoder.encode(enterID, "UTF-8")+"&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType=0";
										}
										else if (chooseType.equals("2")) {
											URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=" + URLEncoder.encode(enterID, "UTF-8") + "&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno=&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType=0";
										}					
							      }catch(Exception e){
							    	  e.printStackTrace();
							      }
							      // Appends the new page to commList and then rebinds the list on
							      // the UI thread.
							      GetCommunicationData(URL);

								
						     }else {
						    	 Toast.makeText(CommunicationRecord.this, getResources().getString(R.string.InternetError),Toast.LENGTH_SHORT).show();	
						   }
                        }catch (Exception e) {
                        	e.printStackTrace();
						}
                }                
            }
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.commrecord);
		img = (ImageView)findViewById(R.id.backButton);
		
		header = (TextView)findViewById(R.id.header);
		header.setText(getResources().getString(R.string.Communication));		
		// Optional background image for the back button, read from the app's folder on external
		// storage; nothing is set if the file is absent.
		String imgDir = (Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/public_postfinal.jpg");
		
		boolean existfile = new File(imgDir).exists();		
		if (existfile) {
			Log.d("FILE ", "FILE ");
			BitmapDrawable  drawable = new BitmapDrawable(getResources(),imgDir);	
			img.setBackgroundDrawable(drawable);
		}
		
		Intent intent = getIntent();
		// All six extras are read here. A URL is built further down only when chooseType is "1",
		// "2" or "3".
		chooseType = intent.getExtras().getString("chooseType");
		oldNew = intent.getExtras().getString("oldNew");
		groupChoice = intent.getExtras().getString("groupChoice");
		fromuserdate = intent.getExtras().getString("fromuserdate");
		touserdate = intent.getExtras().getString("touserdate");
		enterID = intent.getExtras().getString("enterID");
		
		communicationList = (ListView)findViewById(R.id.PanicReport);		
		communicationList.setOnScrollListener(listScrollListener);
		commList = new ArrayList();
		NoRecord =(LinearLayout)findViewById(R.id.NoRecord);
		NoRecord.setVisibility(View.GONE);

		try {
			// chooseType "1" sends groupChoice as LogicType. "3" sends enterID as Comno, and "2"
			// sends it as sender; both of these fix LogicType at 0. Every string value is
			// URL-encoded as UTF-8.
			if (chooseType.equals("1")) {
				URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno=&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType="+URLEncoder.encode(groupChoice, "UTF-8");
			}else if (chooseType.equals("3")) {
				URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno="+ URLEncoder.encode(enterID, "UTF-8") +"&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType=0";
			}else if (chooseType.equals("2")) {
				URL = "http://service.example/Service.aspx?Requestfor=72&Mode=1&AppID=" + GlobalValue.AppId + "&sender=" + URLEncoder.encode(enterID, "UTF-8") + "&fromdate=" + URLEncoder.encode(fromuserdate, "UTF-8") + "&todate=" + URLEncoder.encode(touserdate, "UTF-8") + "&PostType=" + chooseType +"&Postid=&Comno=&PageNo=" + pageNo + "&ChooseType=" + URLEncoder.encode(oldNew, "UTF-8") + "&LogicType=0";
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (ConnectionCheck.isNetworkAvailable(CommunicationRecord.this)) {
				// Resets paging so that this first load requests page 1 and the count starts at
				// zero.
				pageNo=1;
				recordCount=0;
				
				progressDialog1=new CustomDialogClass(this);
				progressDialog1.show(1);
				
				// Clears the list and hides the no-record view before the load, so stale results
				// are not shown while it runs.
				communicationList.setAdapter(null);
				NoRecord.setVisibility(View.GONE);
				// The first fetch runs off the main thread. shutdown() lets the submitted task
				// finish and then frees the thread.
				ExecutorService executorService = Executors.newSingleThreadExecutor();
				executorService.submit(new Runnable()
				{
					@Override
					public void run() 
					{
						GetCommunicationData(URL);						
					}});
				executorService.shutdown();
				  
				
			} else {
				Toast.makeText(CommunicationRecord.this, getResources().getString(R.string.InternetError),Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}		
	
    /**
     * Downloads one page, turns each JSON entry into a GetSetterCommunication and adds it to
     * commList, then updates the views through runOnUiThread. Any download or parse exception
     * lands in the catch, which closes the progress step, shows a toast and steps pageNo back.
     */
    public void GetCommunicationData(String URL)
    {
    	try {
			JSONParsing jParser = new JSONParsing();
			String json = jParser.getJSONStringFromUrl(URL);
			JSONArray UserRecord = new JSONArray(json);
			JSONObject obj;

			for (int i = 0; i < UserRecord.length(); i++) 
			{	
				// Counted before the placeholder check, so an entry marked No Record still raises
				// recordCount by one.
				recordCount++;
				String CommunicationNo,PostedDate,Responded,ForwordedDateTime,Title,IsForword,ForwordedId, ID,Comment;
				obj = UserRecord.getJSONObject(i);
				CommunicationNo=obj.getString("CommunicationNo");
				PostedDate=obj.getString("OnPost");
				PostId=obj.getString("PostId");
				ID= obj.getString("Datetimes");
				IsForword=obj.getString("IsForword");
				ForwordedId=obj.getString("ForwordedId");
				Title=obj.getString("Title");
				Responded=obj.getString("Responded");
				ForwordedDateTime= obj.getString("ForwordedDateTime");
				Comment=obj.getString("Comment");

				Userlist = new GetSetterCommunication(CommunicationNo, ID, Responded, ForwordedDateTime, PostedDate, Comment, Title);
				Userlist.setIsForword(IsForword);				
				// The service marks an empty result with a PostId of No Record or NoRecord,
				// matched ignoring case; such entries are not listed.
				if (!PostId.equalsIgnoreCase("No Record") && !PostId.equalsIgnoreCase("NoRecord")) commList.add(Userlist);
		    }

			CommunicationRecord.this.runOnUiThread(new Runnable() {				
				@Override
				public void run() {
					
					progressDialog1.show(0);

					// Tested against the PostId of the last entry parsed; an empty array leaves
					// PostId as it was after the previous page.
					if ( !PostId.equalsIgnoreCase("No Record") && !(PostId.equalsIgnoreCase("NoRecord"))){	

						// Setting a new adapter moves the list back to the top, so the first
						// visible row is saved here to be restored below.
						int position = communicationList.getFirstVisiblePosition();
						
						adapter = new CustomListAdapter(CommunicationRecord.this,commList);
						communicationList.setAdapter(adapter);
						
						// When recordCount is a multiple of 20, for example 40 after two full
						// pages, the saved position is restored. Both branches allow further
						// paging.
						if(recordCount%20 == 0){
							communicationList.setSelectionFromTop(position,0);
							isScrollable=true;
						}else{
							isScrollable=true;
						}
					}
					else {
						// An empty first page shows the no-record view. An empty later page keeps
						// the rows already loaded and hides that view.
						if(pageNo == 1){
							NoRecord.setVisibility(View.VISIBLE);
						}else {
							NoRecord.setVisibility(View.GONE);
						}
					}						
				}});
			
			
		} catch (Exception e) {
			e.printStackTrace();
			CommunicationRecord.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog1.show(0);
					if (pageNo > 1)
						pageNo--;	// the next scroll asks for the failed page again
					Toast.makeText(CommunicationRecord.this, getResources().getString(R.string.InternetError),Toast.LENGTH_SHORT).show();
				}});
		}
    }
	/**
	 * Binds GetSetterCommunication items to custommessagelist rows. It keeps a reference to the
	 * list it is given, so the activity's commList is the data it reads.
	 */
	public class CustomListAdapter extends BaseAdapter
	{
		Activity activity ;
		private List movieItems; 
		private LayoutInflater inflater;
		
		public CustomListAdapter(Activity activity, List movieItems) 
		{
			this.activity = activity;
			this.movieItems = movieItems;
		}
		@Override
		public int getCount() {
			return movieItems.size();
		}
		@Override
		public Object getItem(int location) {
			return movieItems.get(location);
		}
		@Override
		public long getItemId(int position) {
			return position;
		} 
		@Override
		public int getViewTypeCount() {
			// Together with getItemViewType this gives each position below 500 its own view type,
			// so those rows never reuse another position's view. From 500 on,
			// IGNORE_ITEM_VIEW_TYPE keeps the rows from being recycled.
			return 500;
		}
		@Override
		public int getItemViewType(int position) {
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}	
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 if (inflater == null)
	                inflater = (LayoutInflater) activity
	                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            // A new row is inflated only when no recycled view is passed in.
	            if (convertView == null)
	                convertView = inflater.inflate(R.layout.custommessagelist, null);

	            final TextView communicationNoView = (TextView) convertView.findViewById(R.id.uniqueIdCommRecord);	 
	            TextView postedDateView = (TextView) convertView.findViewById(R.id.postedDate);
	            TextView respondedView = (TextView) convertView.findViewById(R.id.respondedCountView);	    		            
	            TextView forwardedDateTimeView = (TextView) convertView.findViewById(R.id.postedTime);	  		            
	            TextView typeView= (TextView) convertView.findViewById(R.id.typeView);
	            TextView titleView= (TextView) convertView.findViewById(R.id.titleView);	  

	            TextView forwardStatusView = (TextView)convertView.findViewById(R.id.messageStatus);	
	            GetSetterCommunication Communicationlist = (GetSetterCommunication) movieItems.get(position);        
	            communicationNoView.setText(Communicationlist.getCommunicationNo());
	            postedDateView.setText(Communicationlist.getPostedDate());
	            respondedView.setText(Communicationlist.getResponded());	            
	            forwardedDateTimeView.setText(Communicationlist.getForwordedDateTime());
	            titleView.setText(Communicationlist.getTitle());
	            typeView.setText(Communicationlist.getType());	  
	           
	            final String isForword = Communicationlist.getIsForword();
	            
	            // An IsForword of 1 labels the row as forwarded and 0 as a communication, after
	            // trimming. Any other value leaves whatever text the view already had.
	            if(isForword.trim().equalsIgnoreCase("1")){
	            	forwardStatusView.setText(getString(R.string.ForwardMsg));
	            }else if(isForword.trim().equalsIgnoreCase("0")){
	            	forwardStatusView.setText(getString(R.string.Communication));	
	            }
	            
	            // Tapping the communication number opens a CommunicationDialoge only for forwarded
	            // rows. It passes the number shown and an _FK pair with the current user id and
	            // Type=2. Other rows get a toast instead.
	            communicationNoView.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						
						if(isForword.trim().equalsIgnoreCase("1")){
							final String email = communicationNoView.getText().toString();	 
							
							List nameValuePairs = new ArrayList(2);
							nameValuePairs.add(new BasicNameValuePair("_FK", "UserId=" + GlobalValue.User_Id + "&Type=2"));
							new CommunicationDialoge(CommunicationRecord.this).init(nameValuePairs, email, "102");
						}else{
							Toast.makeText(activity , getString(R.string.Negative), Toast.LENGTH_SHORT).show();
						}	            		
					}
				});
			return convertView;
		}	
	}
}
