/*
 * Shows a paged list of invitations fetched as JSON from a web service, with two tabs that switch
 * the request mode between an official list and a general one. Each response passes through
 * showJSON, which appends rows to the shared movie list, mirrors them into a local
 * InvitationDatabase and rebuilds the CustomListAdapter. Scrolling to the end loads the next page
 * through UpdateTask and getdata. Tab state lives in the official and normal flags, page and
 * count, which each tab click resets together with the list and database before its first request.
 * Rows let the user toggle acceptance, open the reply trail, see who accepted, or open an
 * invitation's detail screen, and when offline the cached first official page is shown instead.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.ReplyList;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Invitation extends Activity {
	int day1,month1,year1;
    int day2,month2,year2;
    Button from;
    Button to;
    TextView from1;
    TextView to1;
    SharedPreferences sharedpreferences;
    static final int DATE_DIALOG_ID = 1;
    static final int DATE_DIALOG_ID1 = 2;
    String id;
    String content;
    String venue;
    String date;
    String time;
    String appid;
    String lat;
    String lon;
    String profilepic;
    String totalcount;
    String data;
    /**
     * Status of the last accept request, written by acceptinvitationpost on the background thread
     * and read by UpdateTask1.onPostExecute; it keeps its previous value, null at first, if the
     * request or parse fails.
     */
    String status1;
    ListView lv;
    HashMap map;
    Calendar cal;
    /**
     * Content id of the row last acted on; the row click handlers write it and
     * acceptinvitationpost reads it when building its request.
     */
    String unique_id;
    /**
     * User id read from UserDatabase in onCreate, or "Not Present" when none can be read; most
     * requests send it as UPID.
     */
    String upid_value;
    String inviteid;
    int	checkId;
    /**
     * Tab flags: the official tab sets official=1 and normal=0, the general tab the reverse;
     * before any click official is 1 and normal keeps its default 0. URL builders pick Mode=5 for
     * official and Mode=6 for general from them.
     */
    int official;
    int normal;
    private DisplayMetrics metrics;
    /**
     * Number of JSON elements parsed since the last tab reset, across all pages, including any "No
     * Record" placeholder; showJSON uses it to decide whether more pages may follow and whether to
     * show the list or the empty view, and the scroll listener compares the last visible row with
     * it.
     */
    int count=0;
    String url;
    String formatedDate, formatedDate1;
    SimpleDateFormat sdf;
    JSONParsing jParser;
    LinearLayout NoRecord;
    ConnectionCheck checkconnection;
    /**
     * Items backing the adapter; tab switches replace it with a fresh list and showJSON appends to
     * it.
     */
    List movie;
    CustomListAdapter dataAdapter = null;
    UpdateTask updatetask;
    UpdateTask1 updatetask1;
    String upid;
    /**
     * Current progress dialog; each load creates a new one and overwrites this reference, and
     * hidePDialog clears it.
     */
    CustomDialogClass progressDialog1;
    String url1;
    UserDatabase db_upid;
    int current_page=1;
    Button offcialBtn;
    Button generalButton;
    /**
     * Page number of the latest request, starting at 1 for each tab; raised before a next-page
     * load and lowered again by the error listener when that load fails.
     */
    int page;
    boolean load1=false;
    /**
     * True when the last parse left count at a multiple of 20, the only case in which the scroll
     * listener requests another page.
     */
    boolean scrollable=false;
    Locale myLocale;
    InvitationDatabase db;
    TextView headerinvitation;
    LatLongAndLscCellId longAndLscCellId;
    ImageView img;
    
    // Loads the next page when the list comes to rest at its last item
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
	     
	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem,
	            int visibleItemCount, int totalItemCount) {
	    }
	     
	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	        
            // Acting only on the idle state means a fling is checked once, after it stops.
            // Example: with count 20 and scrollable true, reaching row 19 requests page 2; with
            // count 35 scrollable is false and nothing loads.
            if(scrollState == SCROLL_STATE_IDLE){
            	if(lv.getLastVisiblePosition() >= count - 1 && scrollable==true){		            	
    	            if (checkconnection.checkConnection()) {
    	            	// The page number is raised only when online, so an offline attempt leaves
    	            	// it for the next try.
    	            	page=page+1;
            	    	if(official==1){
            	    		url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=5&class=I&PageNo="+page;
            	    	}if(normal==1){
            	    		url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=6&class=I&PageNo="+page;
            	    	}    
            	    	// UpdateTask ends by calling getdata with the url field just built here;
            	    	// it does not read the argument passed to execute.
            	    	updatetask = new UpdateTask();
                     	updatetask.execute(url);	    	            	    
    	         	} else {
    	            	Toast.makeText(Invitation.this, getResources().getString(R.string.Poor_Internet), Toast.LENGTH_SHORT).show();
    	        	}
            	} 
            }
	    }
 	};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_uses);
        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        
        // Allows every operation on the main thread, including network access; the row accept
        // handler calls optionListUrl, which fetches synchronously, from the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
        movie = new ArrayList();
        db= new InvitationDatabase(this);
        db_upid= new UserDatabase(this);
        
        headerinvitation=(TextView)findViewById(R.id.headerinvitation_text);
        
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);  
        checkconnection = new ConnectionCheck(getApplicationContext());
        
        lv = (ListView)findViewById(R.id.listviewforuses);
        // Called before the first load, as each tab switch does, so the rows showJSON adds through
        // addContact start with the table recreated.
        db.recreate();

        offcialBtn=(Button)findViewById(R.id.official);
        generalButton=(Button)findViewById(R.id.general);
        NoRecord = (LinearLayout)findViewById(R.id.NoRecord);
        NoRecord.setVisibility(View.GONE);
        Cursor cursor=db_upid.fetchid();
        // Stays "Not Present" when the cursor is null, empty, or its first column cannot be read;
        // the exception from an empty cursor is swallowed.
        upid_value="Not Present";
        if(cursor !=null){
        try {
         cursor.moveToFirst();         
         upid_value=cursor.getString(0);}catch ( Exception e) {
        }}
        cursor.close();
        img=(ImageView)findViewById(R.id.imageofinvitation);  
        // The header image comes from a file under the app's folder on external storage; when the
        // file is absent the view keeps its layout background.
        String path=Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/invitationfinal.jpg";
        File imgFile = new  File(path);

        if(imgFile.exists()){
        	BitmapDrawable d=new BitmapDrawable(getResources(),path);
        	img.setBackgroundDrawable(d);
        }
        // Starts on the official tab, page 1.
        page=1;
        official=1;
    	url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=5&class=I&PageNo="+page;

    	jParser = new JSONParsing();
    	// Online, the first page is requested through Volley; offline, the cached first official
    	// page is parsed instead and the general tab is disabled, since showJSON caches only
    	// official first pages.
    	if(checkconnection.checkConnection()){
    		getdata(url);
    	}else{
    	      String data = CacheJason.getData(this, "publicInvitation.json");
    	      try {
				showJSON(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	      generalButton.setEnabled(false);
    	      Toast.makeText(getApplicationContext(), getResources().getString(R.string.Poor_Internet), Toast.LENGTH_SHORT).show();
    	}
    	
    	// The selected tab gets the buttonshape background and dark text, the other the grey
    	// background and white text; both click handlers repeat this pairing.
    	offcialBtn.setBackgroundResource(R.drawable.buttonshape);
        generalButton.setBackgroundResource(R.drawable.buttonshapegrey);    
        offcialBtn.setTextColor(Color.parseColor("#08088A"));
        generalButton.setTextColor(Color.parseColor("#FFFFFF"));	
        
    	offcialBtn.setOnClickListener(new View.OnClickListener(){
      	    public void onClick(View v) {
      	    	// Resets count, flags, page, list and local table together so paging and the
      	    	// empty-view check start over for this tab.
      	    	count=0;
      	    	official=1;
      	    	normal=0;
      	    	db.recreate();
      	    	movie=new ArrayList();
		    	page=1;
	    		url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=5&class=I&PageNo="+page;

        		jParser = new JSONParsing();
        		if(checkconnection.checkConnection()){
            		
        			NoRecord.setVisibility(View.GONE);
        			// Clearing the adapter removes the old tab's rows while the request is
        			// pending.
        			lv.setAdapter(null);
               		getdata(url);
        			 
              	} else {
              		// Offline, the cached official page is shown; since movie was just replaced
              		// and count reset, it does not append to the old rows.
              		String data = CacheJason.getData(Invitation.this, "publicInvitation.json");
  	    	      	try {
  						showJSON(data);
  					} catch (Exception e) {
  						e.printStackTrace();
  					}
             	}
      	    	
      	    	offcialBtn.setBackgroundResource(R.drawable.buttonshape);
              	generalButton.setBackgroundResource(R.drawable.buttonshapegrey);    
              	offcialBtn.setTextColor(Color.parseColor("#08088A"));
              	generalButton.setTextColor(Color.parseColor("#FFFFFF"));

      	    }
      	});
    	
    	//Normal button click 
    	generalButton.setOnClickListener(new View.OnClickListener() {
	    	  @Override
	      	    public void onClick(View v) {
	    		    generalButton.setBackgroundResource(R.drawable.buttonshape);
	    		    offcialBtn.setBackgroundResource(R.drawable.buttonshapegrey);
	      	    	generalButton.setTextColor(Color.parseColor("#08088A"));
	      	    	offcialBtn.setTextColor(Color.parseColor("#FFFFFF"));
	      	    	count=0;
	      	    	official=0;
	      	    	normal=1;
	      	    	page=1;
	      	    	movie=new ArrayList();
	      	    	db.recreate();
	      	    	url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=6&class=I&PageNo="+page;

	        		jParser = new JSONParsing();
	        		// Unlike the official tab, this one does nothing further offline after the
	        		// reset, as no general response is cached.
	        		if(checkconnection.checkConnection()){
	        			NoRecord.setVisibility(View.GONE);
	        			lv.setAdapter(null);
	        			getdata(url);
	              	}
	      	    } 
        });
        
        // lang setting for user
        changeLang(GlobalValue.GlobalLang);
        
        lv.setOnScrollListener(listScrollListener);
        
      }
   
    @Override
	protected void onStop() {
		super.onStop();
	}
    
    /**
     * Sends an asynchronous Volley GET for a JSON array and shows a progress dialog until it
     * completes. A response goes through showJSON and then closes the dialog; a failure closes it,
     * shows a toast and, for pages after the first, lowers page so the next scroll asks for the
     * same page again. Example: page 3 fails, page becomes 2, and the next idle scroll raises it
     * to 3 again.
     */
    public void getdata(String url){
	     progressDialog1 = new CustomDialogClass(this);
		 progressDialog1.show(1);
		 // Creating volley request obj
         JsonArrayRequest movieReq = new JsonArrayRequest(url,
                 new Response.Listener<JSONArray>() {
                     @Override
                     public void onResponse(JSONArray response) {
                 		try {
    						showJSON(response.toString());
    						// The dialog is closed only after showJSON returns, so it also covers
    						// the list rebuild.
    						hidePDialog();
    					} catch (Exception e) {
    						e.printStackTrace();
    					}
                     }
                 }, new Response.ErrorListener() {
                     @Override
                     public void onErrorResponse(VolleyError error) {
                         VolleyLog.d("", "Error: " + error.getMessage());
                         if(page>1){
                             page--;
                         }
                         hidePDialog();
                         Toast.makeText(Invitation.this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
                     }
                 });
         // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(movieReq);
	}  

    /**
     * Fetches the Mode=7 request for unique_id synchronously and leaves the Status of the last
     * element of the returned array in status1. UpdateTask1 runs it in doInBackground; any failure
     * is printed and status1 keeps its old value.
     */
    final void acceptinvitationpost() {
             
        try {
        url1 = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=7&class=I&ContentID="+unique_id;
                
            data = new JSONParsing().getJSONStringFromUrl(url1);
            JSONArray Jarray = new JSONArray(data);
            JSONObject Jasonobject = new JSONObject();
            for (int i = 0; i < Jarray.length(); i++) {
                Jasonobject = Jarray.getJSONObject(i);
                status1=Jasonobject.getString("Status");
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Synchronously fetches url1 and returns true when the Status of the last array element
	 * contains "Success". A status containing "Fail" shows a toast and returns false; an empty
	 * array leaves status null, so contains throws, the exception is printed and false is
	 * returned. Example: [{"Status":"Success"}] gives true.
	 */
	protected boolean optionListUrl(String url1) {
        try {
            String data = new JSONParsing().getJSONStringFromUrl(url1);
            JSONArray Jarray = new JSONArray(data);
            JSONObject Jasonobject = new JSONObject();
            String status=null;
            for (int i = 0; i < Jarray.length(); i++) {
                Jasonobject = Jarray.getJSONObject(i);
                status=Jasonobject.getString("Status");                
            }
            try{

            	if (status.contains("Success")) {
            		return true;	
            	} else if(status.contains("Fail")) {
            		Toast.makeText(Invitation.this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            	  
            }catch(Exception e){
            	e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
	 * to false.
	 */
	final boolean appInstalledOrNot(String uri) {
		  PackageManager pm = getPackageManager();
		  boolean app_installed = false;
		  try {
		    pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
		    app_installed = true;
		  }
		  catch (PackageManager.NameNotFoundException e) {
		    app_installed = false;
		  }
		  return app_installed ;
		}
	
	/**
	 * Caches the three row views the click listeners use; the other row views are looked up on
	 * every bind.
	 */
	static class ViewHolder
    {		
			Button like;
			TextView totalcount;
			TextView viewtrail;
    }
	/**
	 * Binds InvitationGetterSetter items to row_gallery_follow rows, reusing convertView when the
	 * list offers one. Its holder and adc are adapter fields, overwritten on each getView call.
	 */
	class CustomListAdapter extends BaseAdapter {
        Activity activity;
        private LayoutInflater inflater;
        private List movieItems;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		String adc;
		private DisplayMetrics metrics_;
		ViewHolder holder=null;
        
        public CustomListAdapter(Activity activity, List movieItems,DisplayMetrics metrics_) {
            this.activity = activity;
            this.movieItems = movieItems;
            this.metrics_ = metrics_;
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
        public View getView(int position, View convertView, ViewGroup parent) {
        	
        	// Loaded on every bind and started on the row at the end, so each shown row animates,
        	// recycled ones included.
        	Animation animation = AnimationUtils.loadAnimation(Invitation.this, R.anim.design);
           if (inflater == null)
                   inflater = (LayoutInflater) activity
                           .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           // New rows are inflated and get a ViewHolder as tag; recycled rows reuse the holder
           // stored there.
           if (convertView == null)
           {
               convertView = inflater.inflate(R.layout.row_gallery_follow, null);                
               holder=new ViewHolder();
    	       holder.totalcount = (TextView) convertView
    	                       .findViewById(R.id.totalcount);
    	       holder.like=(Button) convertView.findViewById(R.id.likeuses); 
    	       holder.viewtrail=(TextView) convertView.findViewById(R.id.viewtrail);
    	       convertView.setTag(holder);
           }
           else{
        	   holder=(ViewHolder) convertView.getTag();
           }
           TextView content=(TextView) convertView
                   .findViewById(R.id.content);
           TextView name = (ExpandableTextView) convertView
                           .findViewById(R.id.name);
           TextView create=(TextView) convertView
                   .findViewById(R.id.createdBy);  
           TextView invitedate=(TextView) convertView
                   .findViewById(R.id.invitedate);
           RoundedImageView profile_image=(RoundedImageView)convertView.findViewById(R.id.profile_image);
           ImageView image=(ImageView)convertView.findViewById(R.id.image);
           
           
           final InvitationGetterSetter setter = (InvitationGetterSetter) movieItems.get(position);          
           adc=setter.getCheck();
           name.setText(setter.getName());          
           holder.totalcount.setText(setter.getTotalcount());
           create.setText(setter.getRequestedBy());
           invitedate.setText(setter.getDatetime()+" \t "+setter.getTime());
           content.setText("Venue : "+setter.getVenue());
           
            // Re-enabled first because a recycled row may have been disabled for a previous item.
            holder.like.setEnabled(true);
            // Rows already accepted ("Yes") or owned by the user ("Owner") show the green icon and
            // a disabled button; any other value shows view_type_icon. Setting resource 0 first
            // clears the old background.
            if (adc.equals("Yes") || adc.equals("Owner")) {
            		holder.like.setEnabled(false);
            		holder.like.setBackgroundResource(0);
            		holder.like.setBackgroundResource(R.drawable.likegreencolor);                       		
			} else {
				holder.like.setBackgroundResource(0);	
            		holder.like.setBackgroundResource(R.drawable.view_type_icon);	
			}
            
            // A trail value of "0" hides the trail link; any other value is the id sent to
            // ReplyList.
            if (setter.getTrail().equalsIgnoreCase("0")) {
            	holder.viewtrail.setVisibility(View.GONE);
			} else {
				holder.viewtrail.setVisibility(View.VISIBLE);
			}            
            
            holder.viewtrail.setOnClickListener(new View.OnClickListener() {   	
				
				@Override
				public void onClick(View v) {
					InvitationGetterSetter tag = (InvitationGetterSetter) ((TextView) v).getTag();
					// The trail value, not the content id, is sent as Id together with Mode 7.
					unique_id=setter.getTrail();
						Intent i = new Intent(activity,ReplyList.class);
						i.putExtra("Id", unique_id);
						i.putExtra("Mode", "7");
						i.putExtra("via", "USES");
						i.putExtra("senderupid", Global_Values.User_Id);
						activity.startActivity(i);                    					
				}
			});
            
            
            // Toggles acceptance through optionListUrl, which runs its network call on the UI
            // thread, and Owner rows are never sent. On success a "Yes" row loses one from its
            // accepted count and becomes "NO", a "NO" or "No" row gains one and becomes "Yes",
            // db.update saves the state and notifyDataSetChanged rebinds the rows. Example: count
            // "4" with check "No" becomes "5" with "Yes".
            holder.like.setOnClickListener(new View.OnClickListener() {
            	@Override
                public void onClick(View v) {
                    progressDialog1 = new CustomDialogClass(activity);
                    // The tag set at bind time is this row's item, the same object as setter.
                    InvitationGetterSetter tag = (InvitationGetterSetter) ((Button) v).getTag();
                    String titles = tag.getName();
                    unique_id=tag.getId();
                    adc = tag.getCheck();
                    url1 = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=7&class=I&ContentID="+unique_id;
                    if (!adc.equals("Owner")) {
	                    if(optionListUrl(url1) == true)
	                    {
	                    	if (adc.equals("Yes")) {	
	                    		// The accepted count is kept as a string, so a non-numeric value
	                    		// makes parseInt throw inside the click.
	                    		int number = Integer.parseInt(setter.getTotalcount());
	                    		number-=1;
	                    		holder.totalcount.setText(""+number);
	                    		holder.like.setBackgroundResource(0);
	                    		holder.like.setBackgroundResource(R.drawable.view_type_icon);
	                    		setter.setTotalcount(String.valueOf(number));
	                    		setter.setCheck("NO");
	                    		db.update(unique_id,"NO");
	                    		notifyDataSetChanged();
	                    	} else if (adc.equals("NO") || adc.equals("No")) {	
	                    		int number = Integer.parseInt(setter.getTotalcount());
	                    		number+=1;
	                    		holder.totalcount.setText(""+number);
	                    		holder.like.setBackgroundResource(0);
	                    		holder.like.setBackgroundResource(R.drawable.likegreencolor);
	                    		setter.setTotalcount(String.valueOf(number));
	                    		setter.setCheck("Yes");
	                    		db.update(unique_id,"Yes");
	                    		notifyDataSetChanged();
	                    	}
	                    }
                    }
                }
            });   	
            
            // Opens the accepted-users list with a Mode=11 request; this one sends
            // GlobalValue.User_Id as UPID, not upid_value.
            holder.totalcount.setOnClickListener(new View.OnClickListener() {       	
				@Override
				public void onClick(View v) {
					InvitationGetterSetter tag = (InvitationGetterSetter) ((TextView) v).getTag();
		            unique_id=tag.getId();
		            String url_ = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=11&class=I&ContentID="+unique_id;
		            Invitation_UserList_GetDataServer obj = new Invitation_UserList_GetDataServer(Invitation.this,url_,activity);
		            obj.init(activity,url_);
				}
			});
            
            profile_image.setOnClickListener(new View.OnClickListener() {        	
				@Override
				public void onClick(View v) {
		            if (ConnectionCheck.isNetworkAvailable(Invitation.this)) {
		            	ThumnailImageZoomDialouge.showDialouge(Invitation.this, setter.getProfilepic());
		            } else {
		            	Toast.makeText(Invitation.this, getResources().getString(R.string.Poor_Internet), Toast.LENGTH_SHORT).show();
		            }	
				}
			});
            
            // Cancelling and clearing first keeps a recycled row from showing, or later receiving,
            // the previous item's picture; an empty URL leaves the image blank.
            Picasso.with(activity).cancelRequest(profile_image);
            profile_image.setImageDrawable(null);
            if (!setter.getProfilepic().toString().equals(""))
            	 Picasso.with(activity)
                 .load(setter.getProfilepic())                 
                 .into(profile_image); 
             
            // These tags let the click listeners get this row's item from the clicked view.
            holder.like.setTag(setter);
            holder.totalcount.setTag(setter);
            holder.like.setTag(setter);
            // Holds the id of the most recently bound row.
            inviteid=setter.getId();
            convertView.startAnimation(animation);
            return convertView;
            
            
           }
    }
	
	/**
	 * Passes 0 to the current dialog, where opening passes 1, then drops the reference so a
	 * repeated call does nothing.
	 */
	final void hidePDialog() {
        if (progressDialog1 != null) {
        	progressDialog1.show(0);
        	progressDialog1 = null;
        }
    }
	
	/**
	 * Parses one page of invitations, appends it and rebuilds the list. Only the first official
	 * page is cached, which is what the offline paths read back. Each element raises count, even a
	 * "No Record" placeholder, which is not added to movie or the database. A null response or a
	 * parse error leaves the items as they were, but the paging flag and adapter are still
	 * updated.
	 */
	final void showJSON(String response) {
        JSONObject Jasonobject = null;
        if(response!=null){
	       try {
	          if(official==1 && page==1){
	          CacheJason.saveData(Invitation.this, response, "publicInvitation.json");
	          }
	          JSONArray Jarray = new JSONArray(response);
	          ++current_page;
	          for (int i = 0; i < Jarray.length(); i++) {
	             Jasonobject = Jarray.getJSONObject(i);
	             count++;
	             id=Jasonobject.getString("ContentID");
	             content=Jasonobject.getString("Content");
	             venue =Jasonobject.getString("Venue");
	             date=Jasonobject.getString("Date");
	             time=Jasonobject.getString("Time");
	             appid=Jasonobject.getString("AppID");
	             lat=Jasonobject.getString("Lat");
	             lon=Jasonobject.getString("Long");
	             profilepic=Jasonobject.getString("ProfilePic");
	             totalcount=Jasonobject.getString("TotalAccepted");
	             String check=Jasonobject.getString("Accepted");
	             String createdby=Jasonobject.getString("Requested_By");
	             String type=Jasonobject.getString("PostedDatetime");
	             String trail=Jasonobject.getString("Trail");
	             // The list item and the database record are built separately; the database one
	             // also carries the app id, coordinates and PostedDatetime.
	             InvitationGetterSetter gpsgetset = new InvitationGetterSetter(id,content,check,profilepic,totalcount,createdby,date,trail,time,venue,"","");
	             if (!id.equalsIgnoreCase("No Record")) {
	             movie.add(gpsgetset);
	             db.addContact(new InvitationGetterSetter(id,appid,lat,lon,content,date,time,venue,createdby,check,profilepic,totalcount,createdby,type));
	             }
	          }
	          } catch (Exception e) {
	             e.printStackTrace();
	          }
	       }
		
			// Pages are taken as 20 items: a total of 40 allows another request, while 35 means
			// the last page was short. A count of 0 also passes as a multiple.
			if(count%20==0){
	    	    scrollable = true;
	    	}else{
	    		scrollable = false;
	    	}			
			
			lv = (ListView)findViewById(R.id.listviewforuses);
	    	lv.setVerticalFadingEdgeEnabled(false);
	    	lv.setHorizontalFadingEdgeEnabled(false);
		    if(count>0){
		    	// The adapter is replaced on every page, so the first visible position is saved
		    	// and restored to keep the scroll place.
		    	int currentPosition = lv.getFirstVisiblePosition();
		    	dataAdapter = new CustomListAdapter(Invitation.this, movie,metrics);
		    	lv.setAdapter(dataAdapter);
		    	lv.setSelectionFromTop(currentPosition, 0);
		    	if(count%20==0){
		    	}
		    	// Opening a row needs the Google Play services package; the chosen id is committed
		    	// as inviteid in the com.data preferences before Invitation_Mid starts and this
		    	// activity finishes.
		    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		            @Override
		            public void onItemClick(AdapterView parent, View view, int position, long id) {
		            		try {
		            			if (appInstalledOrNot("com.google.android.gms")) {
		            		
				                   	InvitationGetterSetter c = (InvitationGetterSetter) lv.getItemAtPosition(position);
				                      
				                   	String inviteid=c.getId();
				                   	
									SharedPreferences.Editor editor1 = 
											(Invitation.this).getSharedPreferences("com.data", Context.MODE_PRIVATE).edit();
									editor1.putString("inviteid", inviteid);
									editor1.commit();
									Intent intent=new Intent(Invitation.this, Invitation_Mid.class);
									startActivity(intent);
									finish();
		            			}	
			            		else{
			            			Toast.makeText(getApplicationContext(), getResources().getString(R.string.Get_Location_From_Googleplay), Toast.LENGTH_SHORT).show();
			            		}
		            		} catch (Exception e) {
		            			e.printStackTrace();
		            		}
		            }
		     	});
		    
		    }else{	
		    	// With nothing parsed, the empty view shows only on the first page.
		    	if(page >1){
		    		NoRecord.setVisibility(View.GONE);
		    	}else{
		    		NoRecord.setVisibility(View.VISIBLE);
		    	}
		    }
		}
		
	      
	    /**
	     * Re-applies the labels already set from the layout so they pick up the changed locale.
	     */
	    private void updateTexts() {
	        offcialBtn.setText(R.string.official);
	        generalButton.setText(R.string.general);
	        headerinvitation.setText(R.string.invitation);
	    }

	
		/**
		 * Rebuilds the adapter from the current movie list as showJSON does, without parsing. Its
		 * empty case differs: the empty view is hidden whenever page is 1 or more and shown only
		 * for a smaller page.
		 */
		public void call(){
			  lv = (ListView)findViewById(R.id.listviewforuses);
		    	lv.setVerticalFadingEdgeEnabled(false);
		    	lv.setHorizontalFadingEdgeEnabled(false);
			    if(count>0){
			    	int currentPosition = lv.getFirstVisiblePosition();
			    	dataAdapter = new CustomListAdapter(Invitation.this, movie,metrics);
			    	lv.setAdapter(dataAdapter);
			    	lv.setSelectionFromTop(currentPosition, 0);
			    	if(count%20==0){
			    	}
			    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			            @Override
			            public void onItemClick(AdapterView parent, View view, int position, long id) {
			            		try {
			            			if (appInstalledOrNot("com.google.android.gms")) {
			            		
					                   	InvitationGetterSetter c = (InvitationGetterSetter) lv.getItemAtPosition(position);
					                      
					                   	String inviteid=c.getId();
					                   	
										SharedPreferences.Editor editor1 = 
												(Invitation.this).getSharedPreferences("com.data", Context.MODE_PRIVATE).edit();
										editor1.putString("inviteid", inviteid);
										editor1.commit();
										Intent intent=new Intent(Invitation.this, Invitation_Mid.class);
										startActivity(intent);
										finish();
			            			}	
				            		else{
				            			Toast.makeText(getApplicationContext(), getResources().getString(R.string.Get_Location_From_Googleplay), Toast.LENGTH_SHORT).show();
				            		}
			            		} catch (Exception e) {
			            			e.printStackTrace();
			            		}
			            }
			     	});
			    
			    }else{	
			    	if(page >=1){
			    		NoRecord.setVisibility(View.GONE);
			    	}else{
			    		NoRecord.setVisibility(View.VISIBLE);
			    	}
			    }
			}
		/**
		 * Any language other than English becomes the default locale and the resources'
		 * configuration, then the labels are refreshed; English leaves the configuration as it is.
		 */
		public void changeLang(String lang) {
	        if(!(lang.equalsIgnoreCase("English"))){
		        myLocale = new Locale(lang);
		        Locale.setDefault(myLocale);
		        android.content.res.Configuration config = new android.content.res.Configuration();
		        config.locale = myLocale;
		        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
		        updateTexts();
	        }
	    }
	// Loads a page of invitations while showing a progress dialog
	 class UpdateTask extends AsyncTask<String, Void, Integer> {   	   
		
		private final Dialog dialog = new Dialog(Invitation.this);
		@Override
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(Invitation.this);
			progressDialog1.show(1);
		}
		
		/**
		 * Does no background work; the page is fetched by getdata from onPostExecute on the main
		 * thread.
		 */
		protected Integer doInBackground(String... args) {
			return 1;
		}

		protected void onPostExecute(Integer i) {
			dialog.dismiss();
			// After closing its own spinner it calls getdata with the url field, which opens a new
			// one for the actual request.
			progressDialog1.show(0);
			getdata(url);
			
		}
	}
	 // Posts the acceptance of an invitation and reloads the first page on success
	 class UpdateTask1 extends AsyncTask<String, Void, Integer> {
		    @Override
		    protected void onPreExecute() {
		    	progressDialog1 = new CustomDialogClass(Invitation.this);
				progressDialog1.show(1);
		    }

		    @Override
		    protected Integer doInBackground(String... args) {
		    	// Runs the blocking accept request off the UI thread; its result reaches
		    	// onPostExecute only through status1.
		    	acceptinvitationpost();
				return 1;
		        
		    }

		    @Override
		    protected void onPostExecute(Integer i) {
		    	progressDialog1.show(0);
		    	  try {
					// A null status1, left by a failed first request, throws here and is caught,
					// so neither toast appears.
					if(status1.equals("Success")){
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Invitationpage_toast_msg), Toast.LENGTH_SHORT).show();
						status1="";
						// On success the current tab reloads from page 1 into a fresh list;
						// status1 is cleared first so a later failed request is not read as
						// success.
						page=1;
						if(official==1){
 	    	    	    	url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=5&class=I&PageNo="+page;

						}
						if(normal==1){
							url = "http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=6&class=I&PageNo="+page;
						}
						
						movie=new ArrayList();
    	    	    	updatetask = new UpdateTask();
    	    	     	updatetask.execute(url);
						
					}
					else{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		}
	 
}
