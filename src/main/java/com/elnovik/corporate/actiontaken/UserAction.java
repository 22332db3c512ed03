/*
 * Shows a paged list of action-taken posts in two tabs, Individual (Flag I, request Mode=8) and
 * Local problem (Flag L, Mode=10), filled through CustomAdapterForActionTakenUserPane2. onCreate
 * reads the Type and Id extras and sends the first request, the tab listeners reset paging and go
 * through UrlAction, and the scroll listener asks for the next page. ResponceUrl sends each
 * request through Volley and hands the JSON to parseJson. parseJson appends items to listValue,
 * caches page 1 for offline use and rebuilds the adapter. pageno, loadedCount, isScrollable and
 * listValue are the paging state these steps share.
 */
package com.elnovik.corporate.actiontaken;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.elnovik.corporate.admin.ADAPTER.GetSetActionTaken;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the action taken list
 */
public class UserAction extends Activity {

	

	/**
	 * Static, so shared by every instance; holds the most recent URL built in onCreate or the
	 * scroll listener.
	 */
	public static String Url = "";

	

	ImageView img;

	private CustomDialogClass progressDialog1;
    
	
	TextView actionHeader;
	/**
	 * Location data whose getProtocolUrlData output starts the query string of every request, here
	 * and in the adapter.
	 */
	LatLongAndLscCellId longAndLscCellId;
	Button indpebtn,locprobbtn;
	CustomAdapterForActionTakenUserPane2 adapter1;
	String PostID;

	
	ListView list ;
	/**
	 * The page to request; each tab resets it to 1, the scroll listener raises it, and a failed
	 * request lowers it again.
	 */
	int pageno;
	/**
	 * Set by the adapter's like request to the last Status string it received.
	 */
	String Result ;


	/**
	 * Shared with the adapter, which casts its elements to GetSetActionTaken; replaced by a new
	 * list for page 1 and set to null by the tab listeners before their request.
	 */
	List listValue = new ArrayList();
	
	
	
	/**
	 * 12 selects the Individual request and 13 the Local problem request in UrlAction; static, so
	 * shared by all instances.
	 */
	public static int flaga=0;
	String Flag="q";
	
	
	
	/**
	 * value1 and Type come from the Id and Type extras; Type L together with isFromLocalProblem
	 * makes the adapter tint the first row.
	 */
	String value1="",Type="";
	public static String Value;
	
	/** number of records parsed so far */
	int  loadedCount = 0,current_page=1;
	
	/** true when the screen was opened for a local problem */
	boolean isFromLocalProblem ;
	/**
	 * True only when loadedCount is a multiple of 20, which lets the scroll listener request
	 * another page.
	 */
	boolean isScrollable = false;
	
	/** for language changing */
	Locale myLocale;
	
	/** layout shown when there are no records */
	LinearLayout NoRecord;
	
	
	/** display metrics passed to the list adapter */
	DisplayMetrics metrics;
	ConnectionCheck check;
	RequestQueue requestQueue;
	/**
	 * On click lister of independent button on UserPane
	 */
	OnClickListener IndependendPressed = new OnClickListener()
	{
		// Resets the paging state before UrlAction; pageno=1 makes ResponceUrl create a fresh
		// listValue, so the other tab's items are dropped.
		public void onClick(View v) 
		{
			isFromLocalProblem = false;
			NoRecord.setVisibility(View.GONE);
			indpebtn.setBackgroundResource(R.drawable.buttoncase);
			locprobbtn.setBackgroundResource(R.drawable.buttoncase2);
			indpebtn.setTextColor(Color.parseColor("#08088A"));
			locprobbtn.setTextColor(Color.parseColor("#FFFFFF"));
			locprobbtn.setClickable(true);
			pageno=1;
			
			list.setAdapter(null);
		   
		    flaga=12;
			Flag = "I";
			
			loadedCount=0;
			listValue = null;
			UrlAction();
		}
	};
	
	/**
	 * On click Lister on Local Problem button on UserPane
	 */
	OnClickListener LocalProblem = new OnClickListener() 
	{
		// The same reset as the Individual tab with Flag L and flaga 13; isFromLocalProblem is
		// cleared, so neither this request nor later pages carry a PostID.
		public void onClick(View v) 
		{
			isFromLocalProblem =false;
			NoRecord.setVisibility(View.GONE);
			locprobbtn.setBackgroundResource(R.drawable.buttoncase);
			indpebtn.setBackgroundResource(R.drawable.buttoncase2);
			locprobbtn.setTextColor(Color.parseColor("#08088A"));
			indpebtn.setTextColor(Color.parseColor("#FFFFFF"));
			 pageno=1;
			 Flag = "L";
			 loadedCount=0;
			 list.setAdapter(null);
			 flaga=13;
			 listValue = null;
			
				UrlAction();
		}
	};


	final void hidePDialog() 
	{
		// Clears the reference after show(0), so a second call, such as from onDestroy after a
		// response, does nothing.
		if (progressDialog1 != null) 
		{
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	/**
	 * Appends one page of entries to listValue. Every array element raises loadedCount, a No
	 * Record placeholder included, and each one sets the PostID field, which ends up holding the
	 * last element's ID.
	 */
	final void parseJson(final String json ) throws JSONException
	{
			if(json != null)
			{

				// Only the first page is cached; onCreate reads this file back when there is no
				// network.
				if(pageno == 1)
					CacheJason.saveData(UserAction.this, json, "actionTakenSelf.json");
				JSONArray obj = new JSONArray(json);
				if(obj != null)
				{
					current_page++;
					for (int i = 0; i < obj.length(); i++) 
					{
						JSONObject entry;
						try 
						{
							loadedCount++;
							entry = obj.getJSONObject(i);
							String Profilepic =entry.getString("Profilepic");
							PostID =entry.getString("PostID"); 
							String Action=entry.getString("Action");
							String ContentType=entry.getString("ContentType"); 
							String ContentUrl=entry.getString("ContentUrl");
							String Datetime=entry.getString("Datetime"); 
							String Name=entry.getString("Name");
							String Following=entry.getString("Following"); 
							String FollowCount=entry.getString("FollowCount");
							String FileType=entry.getString("FileType"); 
							String ActionId=entry.getString("ActionId");

							/**
							 * Getting the objects from the JSON and setting
							 * them in their respective java classes
							 */
							GetSetActionTaken entity = new GetSetActionTaken(
									PostID, Action,ContentType,
									ContentUrl,Profilepic,
									Datetime,FileType,FollowCount,Name,Following,ActionId);


								// A PostID of No Record marks an empty result: it is not added,
								// and NoRecord is shown only on page 1, so an empty later page
								// leaves the list as it was.
								if(!PostID.equalsIgnoreCase("No Record"))         // Checking weather the record is there
								{
									/** if record is there showing the no record lyt as invisible */
									listValue.add(entity);
									NoRecord.setVisibility(View.GONE);

								}
								else
								{
									if(pageno > 1)
										NoRecord.setVisibility(View.GONE);
									else						// If no record is there showing the No record
										NoRecord.setVisibility(View.VISIBLE);
								}
							} catch (JSONException e) 
							{
								e.printStackTrace();
							}
						}
						try 
						{
							// A new adapter over the same list is set for each page; the first
							// visible position is saved first and restored afterwards, so the list
							// does not jump to the top when more items arrive.
							if( listValue != null && listValue.size() > 0)
							{
								int currentPosition = list.getFirstVisiblePosition();
								adapter1  = new CustomAdapterForActionTakenUserPane2(UserAction.this,UserAction.this,listValue, metrics);
								list.setAdapter(adapter1);
								list.setSelectionFromTop(currentPosition, 0);
								
								// For example 40 loaded gives true and 37 gives false, so a page
								// with fewer than 20 entries stops further loading.
								if( loadedCount%20 ==0)
									isScrollable = true;
								else isScrollable = false;
							}
							else if(pageno == 1)
								NoRecord.setVisibility(View.VISIBLE); 	
						} catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				}	
			}
	/**
	 * Method is to update language of the screen components
	 */
	private void updateTexts() {

		indpebtn.setText(R.string.lbl_individual);
		locprobbtn.setText(R.string.lbl_localproblem);
		actionHeader.setText(R.string.lbl_actiontaken);
	}

	
	/**Volley method to send a Get request to the url and get the response as a JSON array
	 * params url is the link to which the request will be sent
	 *
	 */
	public void ResponceUrl(String url)
	{
		// The dialog stays open until the Volley response or error callback calls hidePDialog.
		progressDialog1 = new CustomDialogClass(UserAction.this);
		progressDialog1.show(1);
		// Page 1 starts a new list; later pages append to the existing one, so listValue must be
		// non-null when pageno is above 1.
		if(pageno == 1)
			listValue= new ArrayList();
		
		JsonArrayRequest jsonReq = new JsonArrayRequest(
				url, 
				new Response.Listener<JSONArray>() 
				{
					@Override
					public void onResponse(JSONArray response) 
					{
						hidePDialog();
						try 
						{
							parseJson(response.toString());
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}, 
				new Response.ErrorListener() 
				{
							@Override
							public void onErrorResponse(VolleyError error)
							{
								// A failed later page lowers pageno again, so the next scroll
								// retries the same page; page 1 stays 1.
								hidePDialog();
								if(pageno > 1)
									pageno--;
							}
				});
		// Created once on first use and reused for all requests; onDestroy stops it.
		if(requestQueue == null)
			requestQueue = Volley.newRequestQueue(UserAction.this);
		requestQueue.add(jsonReq);
	}

	protected void UrlAction() 
	{
		// flaga, not Flag, picks the request, and any value other than 12 or 13 sends nothing;
		// neither request carries a PostID.
		if(check.checkConnection()){
			if(flaga==12)
			{
				try {
					ResponceUrl("http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=8"+"&fromdate=&todate=&PageNo="+pageno);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if(flaga==13)
			{
				ResponceUrl("http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=10"+"&fromdate=&todate=&PageNo="+pageno);
			}
		}
		else{
			Toast.makeText(UserAction.this,getResources().getString(R.string.lbl_no_connection),Toast.LENGTH_SHORT).show();
		}
	
	}
	
	/**
	 * Method to Apply changes in the language on change language menu
	 * @param lang
	 */
	public void changeLang(String lang) 
	{
		// An empty code keeps the current locale and labels.
		if (lang.equalsIgnoreCase("")) 
			return;
			
			myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			android.content.res.Configuration config = new android.content.res.Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			// Called to change all the labels.
			updateTexts();
		
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wfuae);
     

		/**
		 * Permits all operations, including network access, on the main thread
		 */
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		// This policy is also what lets the adapter's like tap fetch JSON synchronously from a
		// click handler.
		StrictMode.setThreadPolicy(policy);
		
		pageno=1;
	
		metrics = new DisplayMetrics();
		   getWindowManager().getDefaultDisplay().getMetrics(metrics);
		   // Read before any URL is built, since every request URL below starts with its protocol
		   // data.
		   longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		   actionHeader = (TextView) findViewById(R.id.actionHeader);
		check = new ConnectionCheck(UserAction.this);        //create the object of class ConnectionCheck
		indpebtn = (Button) findViewById(R.id.indpebtn);
		locprobbtn = (Button) findViewById(R.id.localprobbtn);
		list =(ListView)findViewById(R.id.list);
		indpebtn.setOnClickListener(IndependendPressed);
		locprobbtn.setOnClickListener(LocalProblem);
		indpebtn.setBackgroundResource(R.drawable.buttoncase);
		locprobbtn.setBackgroundResource(R.drawable.buttoncase2);
		NoRecord = (LinearLayout)findViewById(R.id.NoRecord);
		NoRecord.setVisibility(View.GONE);
		
		
		
		/**
		 * Getting the values which are sent with the intent
		 */
		try  
		{
			Intent iin= getIntent();
			Bundle b = iin.getExtras();
			
			// Both extras must be present: a missing bundle or key throws here, and the catch at
			// the end then skips everything after it, including the scroll listener.
			Type = b.getString("Type");
			 value1 = b.getString("Id");
			 
						 
							if(ConnectionCheck.isNetworkAvailable(UserAction.this))
							{
		if(value1.equalsIgnoreCase("independent") && Type.equalsIgnoreCase("I"))
		{
			indpebtn.setTextColor(Color.parseColor("#08088A"));
			indpebtn.setBackgroundResource(R.drawable.buttoncase);
			locprobbtn.setTextColor(Color.parseColor("#ffffff"));
			locprobbtn.setBackgroundResource(R.drawable.buttoncase2);
			Flag = "I";
			Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=8&fromdate=&todate=&PageNo="+pageno;
			ResponceUrl(Url);
		}
		else if(Type.equalsIgnoreCase("L") && !value1.equalsIgnoreCase("") )
		{
			isFromLocalProblem = true;
			indpebtn.setTextColor(Color.parseColor("#ffffff"));
			indpebtn.setBackgroundResource(R.drawable.buttoncase2);
			locprobbtn.setTextColor(Color.parseColor("#08088A"));
			locprobbtn.setBackgroundResource(R.drawable.buttoncase);
			Flag = "L";
				if(!value1.equalsIgnoreCase(""))
				{
					Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=10&fromdate=&todate=&PageNo="+pageno+"&PostID="+URLEncoder.encode(value1, "UTF-8");
					ResponceUrl(Url);
				}
				else
				{
					Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=10&fromdate=&todate=&PageNo="+pageno;
					ResponceUrl(Url);
				}
		}
		else if(Type.equalsIgnoreCase("I") && value1.equalsIgnoreCase("localind"))
		{
				indpebtn.setTextColor(Color.parseColor("#08088A"));
				locprobbtn.setTextColor(Color.parseColor("#FFFFFF"));
			    Flag = "I";
			    Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=8&fromdate=&todate=&PageNo="+pageno;
				ResponceUrl(Url);
			}
		
							}
								else
								{
									// Offline, the page-1 JSON cached by parseJson is shown
									// instead and the local-problem tab is disabled, with a toast
									// about the missing connection.
									String json = CacheJason.getData(UserAction.this, "actionTakenSelf.json");
									try 
									{
										parseJson(json);
									} catch (Exception e) 
									{
										e.printStackTrace();
									}
									
									locprobbtn.setEnabled(false);
									Toast.makeText(UserAction.this, getResources().getString(R.string.lbl_no_connection),Toast.LENGTH_SHORT).show();
								}
		
		Value = "UserValue";
		
						img=(ImageView) findViewById(R.id.img);
					
						/** Fetching the path of the image**/
						String path = Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/actiontakenfinal.jpg";
						
						/** Checking whether the image exists or not on that path**/
						File imgFile = new  File(path);
						
						// The background image is used only if the file exists under the external
						// storage folder named by the app ID.
						if(imgFile.exists())
						{
							BitmapDrawable ob = new BitmapDrawable(getResources(), path);
							img.setBackgroundDrawable(ob );
							
						}
						// Applied after the first request is sent; it resets the tab and header
						// labels from resources in the chosen language.
						changeLang(GlobalValue.GlobalLang);
						list.setOnScrollListener(listScrollListener);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**Lister to activate the scrollable list
	 * when we reach to end of the list it it going to fetch more
	 * data from the server and show in the list */
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() 
	{
		 
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) 
        {
        	// 0 is SCROLL_STATE_IDLE: a page is requested only when scrolling stops with the last
        	// visible row at or past the last loaded item and the last page was full. For example,
        	// with 20 loaded, stopping at row 19 sends PageNo=2.
        	if(scrollState == 0)
				if((list.getLastVisiblePosition()) >= loadedCount-1 && isScrollable == true ) 
				{
				 if (check.checkConnection())
				 {
				 pageno++;
				 
					try 
					{
						
						if(Flag.equalsIgnoreCase("I"))
						{
							Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=8&fromdate=&todate=&PageNo="+pageno;
						}
						if(Flag.equalsIgnoreCase("L"))
						{
							// The PostID is added only when the screen was launched for one local
							// problem; after a tab tap isFromLocalProblem is false and the PostID
							// is left out.
							Url = "http://backend.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=10&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=10&fromdate=&todate=&PageNo="+pageno+(isFromLocalProblem ? "&PostID="+URLEncoder.encode(value1, "UTF-8") : "");
						}
						ResponceUrl(Url);
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
				 }
					 else
					 {
						 Toast.makeText(UserAction.this, getResources().getString(R.string.lbl_no_connection), Toast.LENGTH_SHORT).show();
					 }
				}
        
        }
 
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
 
        }
	};
	
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		// Closes any open dialog and stops the queue, so queued requests are no longer dispatched.
		hidePDialog();
		if(requestQueue != null)
			requestQueue.stop();
	}
}
