/*
 * Shows one calendar day's public events, invitations or appointments in a list and lets the admin
 * reply to, message or call the senders. onCreate reads RequestMode and RequestType from the
 * launching intent and shows the filter chips saved in the "FilterHeaderData" preferences. It then
 * builds a service URL from CalendarView.calendarDate and passes it to
 * CalendarPublicInvitation$ListFromServer_Async. call() later fills the ListView from movie when
 * InvitationDatabase holds rows. The selection-bar buttons read the parallel lists
 * addCheckBoxSelection and allSenderUPID, or the database's contact numbers, to open a reply
 * dialog, a group audio/video call or an SMS screen.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.DynamicMenuItenList;
import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InvitationDatabase;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that runs the list screen and also acts as the callback target for row actions. The
 * list adapter and CalendarInvitationRowActions call back into it through the public methods at
 * the end.
 */
@SuppressLint("NewApi") public class CalendarPublicInvitation extends Activity implements DynamicMenuItenList
{
	
	LinearLayout NoRecord;
	
	/**
	 * Background task started in onCreate with the day's service URL; kept here so the activity
	 * holds a reference to the running load.
	 */
	CalendarPublicInvitation$ListFromServer_Async updatetask;
	/**
	 * Entries chosen in the selection panel, in step with allSenderUPID: RESPONSE reads index i
	 * from both lists, so they must be filled together and kept the same length.
	 */
	ArrayList addCheckBoxSelection;
	/**
	 * Rows shown by the list adapter; call() wraps this list in a new adapter each time it runs.
	 */
	List<CalendarPublicInvitationModel> movie;
	int positionglobal;
	JSONParsing jParser;
	ConnectionCheck checkconnection;
	LatLongAndLscCellId longAndLscCellId;
	String appid;

	
	String upid;
	UserDatabase db_upid;
	String upid_value;
	/**
	 * Sender ids of the selected rows, paired by index with addCheckBoxSelection.
	 * groupAudioVideoCall joins every entry of this list into upId.
	 */
	ArrayList<String> allSenderUPID;
	InvitationDatabase db;	
	SharedPreferences sharedpreferences;
	ArrayAdapter adapter3;

	/**
	 * Comma-joined sender ids built by groupAudioVideoCall and read later, when the user picks
	 * Audio in the call dialog.
	 */
	StringBuilder upId;
	TextView from1;
	TextView to1;
	
	String url, url1, status1;
	Button from;
	Button to;
	SimpleDateFormat sdf;
	/**
	 * Compared modulo 20 in call(): a count of 0, 20, 40 and so on marks the list as scrollable
	 * for more pages.
	 */
	int count=0;
	int checkCode=0;
	int checkId;
	String mobileValidate="";
	CalendarPublicInvitation$CustomListAdapter dataAdapter = null;
	boolean isScrollable = false;
    ListView lv;    
    HashMap map;
    ImageView img;    
    String profilepic;
    String venue;
    Calendar cal;
    int day1;
    LinearLayout resCallLayout;
    Button resCall,resMessage;int month1;	int month2;	int year1; 	int year2;
    int day2;    String time;    String date;    String data;    String id;
    /**
     * RequestMode is static, so its value is shared by every instance of this activity and
     * survives after the activity is finished.
     */
    String inviteid;    String RequestType;    public static String RequestMode;    public static boolean audioVideoMessage = false;    String formatedDate1;    String formatedDate;    String txt_Age;
    String txt_allSource;   String txt_areaType;    String txt_areaCode;    String txt_areaCodeName;	    String txt_language;    String txt_toDate;
    String txt_fromDate;   String txt_group;    String txt_groupName;    String txt_communcationNumber;    String txt_userId;  Button btn_userId;
    Button btn_communcationNumber;    Button btn_Age,btn_maxAge;    Button btn_areaType;    Button btn_allSource;    Button btn_genderFilter;
    Button btn_language, btn_group , btn_urlFilter;  	    String txt_urlFilter;    Button btn_areaCode;    String txt_minAge;
    HorizontalScrollView horizontalParentLayout;  
    String txt_maxAge;    String txt_source="";    String txt_genderFilter;    static final int DATE_DIALOG_ID1 = 2;   static final int DATE_DIALOG_ID = 1;
	TextView header;
	String block_Status;    String content;
	public ArrayList appointmentActivity;    public ArrayList invitaionActivity;    public ArrayList publicActivity;
	public ArrayList birthdayActivity;    int normal;    int official;    ArrayList BLocked;    int page;    int visibleChildCount = 0;
	ArrayList Option;    String lat;    String lon;    String totalcount;	LinearLayout linearImge;
	String unique_id;
	
	CustomDialogClass progressDialog1;
	
	
	/**
	 * Builds the two strings the reply dialog needs and shows it. builder1 joins the selections
	 * with "-". builder joins one "prefix~senderId" pair per selection with ",". The prefix is the
	 * literal "10" when RequestMode is empty, otherwise the selection itself. Example: selections
	 * [a, b], senders [7, 9], empty mode give "a-b" and "10~7,10~9". allSenderUPID must be at
	 * least as long as addCheckBoxSelection, or get(i) throws.
	 */
	final void RESPONSE()
	{
		
		StringBuilder builder = new StringBuilder();
		StringBuilder builder1 = new StringBuilder();
		 for (int i = 0; i < addCheckBoxSelection.size(); i++)
		 {
			if(RequestMode.equals(""))
			{
				if (i == 0)
				{
					builder1.append(addCheckBoxSelection.get(i));
					builder.append("10"+"~"+ allSenderUPID.get(i));
				} else {
					builder1 = builder1.append("-"+addCheckBoxSelection.get(i));
					builder = builder.append(","+"10"+"~"+ allSenderUPID.get(i));
				}
			}
			else
			{
				if (i == 0)
				{
					builder1.append(addCheckBoxSelection.get(i));
					builder.append(addCheckBoxSelection.get(i)+"~"+ allSenderUPID.get(i));
				} else {
					builder1 = builder1.append("-"+addCheckBoxSelection.get(i));
					builder = builder.append(","+addCheckBoxSelection.get(i)+"~"+ allSenderUPID.get(i));
				}
			}
		 }
		 // Set before the dialog opens so that code reading this static flag sees the reply as an
		 // audio/video message.
		 CalendarPublicInvitation.audioVideoMessage =  true;
			CalRespondUser row= new CalRespondUser(CalendarPublicInvitation.this);
			row.init(CalendarPublicInvitation.this, builder1.toString(), builder.toString(),CalendarPublicInvitation.this,RequestType);
			row.show();  
			
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException when no package has this name, so reaching the
	 * next line means it is installed.
	 */
	final boolean appInstalledOrNot(String uri) 
	{
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try 
		{
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) 
		{
			app_installed = false;
		}
		return app_installed;
	}
	
	/**
	 * Joins every sender id into upId, separated by commas, then shows a three-button dialog.
	 * Audio and Video open an external call client when RequestMode is empty; otherwise they open
	 * a web call page in the browser through openSpecificUrl. Both mode branches build the same
	 * string, for example ids [4, 8] give "4,8".
	 */
	final void groupAudioVideoCall()
	{
		if(RequestMode.equals(""))
		{
			 upId = new StringBuilder();
			 
		        for (int i = 0; i < allSenderUPID.size(); i++) 
		        {
		            if (i == 0) 
		            {		               
		               upId.append(allSenderUPID.get(i));
		            } 
		             else 
		            {
		                upId = upId.append("," + allSenderUPID.get(i));
		            }
		        }		
		}
		else
		{		
			 upId = new StringBuilder();
			 
		        for (int i = 0; i < allSenderUPID.size(); i++) 
		        {
		            if (i == 0) 
		            {		               
		               upId.append(allSenderUPID.get(i));
		            } 
		             else
		            {
		                upId = upId.append("," + allSenderUPID.get(i));
		            }
		        }
		}
		
		AlertDialog.Builder alertDialogBuilderProspective1 = new AlertDialog.Builder(CalendarPublicInvitation.this);
		alertDialogBuilderProspective1.setTitle(getResources().getString(R.string.audio_video_call_msg));
		
		alertDialogBuilderProspective1.setPositiveButton("Audio",   
		        new DialogInterface.OnClickListener() 
		        {  
		            @Override  
		            public void onClick(DialogInterface dialog,int which) 
		            {
		            	
		            	if(RequestMode.equals(""))
		            	{
		            		Intent intent = null,chooser = null;
			            	try 
			            	{
			            		// The id list is appended to a fixed URI prefix; the Video button
			            		// uses the same form with a different path segment.
			            		String AudioVideoCall = "vclient:user@sip.example/1/1/"+upId.toString();

			            		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AudioVideoCall));

			            		String title = "Select audio/video client";

			            		chooser = Intent.createChooser(intent, title);

			            		// Verify the intent will resolve to at least one activity
			            		if (intent.resolveActivity(getPackageManager()) != null) 
		            		{
		            		    startActivity(chooser);
		            		}
		            		else throw new ActivityNotFoundException();
		            		// A non-cancelable spinner is attached to a new _Constant instance
		            		// kept in static fields, so other code can reach it and close it once
		            		// the call starts.
		            		_Constant.VideoCall = true;
		            		 _Constant.VideoCallNotification = new _Constant(CalendarPublicInvitation.this);

		         	        // Create progress dialog
		         	       _Constant.VideoCallNotification.progress = new ProgressDialog(CalendarPublicInvitation.this);
		         	       _Constant.VideoCallNotification.progress.setTitle(getResources().getString(R.string.video_calling)
		         	          );
		         	      _Constant.VideoCallNotification.progress.setMessage(getResources().getString(R.string.please_wait));

		         	      _Constant.VideoCallNotification.progress.setIndeterminate(true);
		         	      _Constant.VideoCallNotification.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		         	     _Constant.VideoCallNotification.progress.setCancelable(false);
		         	     _Constant.VideoCallNotification.progress.show();
		         	       
			 			}
			 			catch(ActivityNotFoundException e)
			 			{
			 				
			 				Intent myIntent = new Intent(Intent.ACTION_VIEW);
			 				 myIntent.setData(Uri.parse("market://details?id=com.pano.video"));
			 				startActivity(myIntent);	
			 				
			 			}
		            	}
		            	else
		            	{			            	
		            	
		            		// Web audio call: the page gets the current user's profile id and the
		            		// comma-joined sender ids as query parameters.
		            		String urle = Constant.userMessageAudioVideos + "audio.aspx" + "?_FK="
		             			   + RegistrationActivity.user_profile_ID + "&_OD=" + upId.toString()
		                           + "&_CT=" + "Audio Call" + "&_From=CALL";
		             	   openSpecificUrl(urle);
		            	}
		                   
		            }  
		        });  
		
		alertDialogBuilderProspective1.setNegativeButton("Cancel",   
		        new DialogInterface.OnClickListener() 
			        {  
			            @Override  
			            public void onClick(DialogInterface dialog,int which) 
			            {  
			            	dialog.cancel(); 
			            }  
		        });
		
		alertDialogBuilderProspective1.setNeutralButton("Video",   
		        new DialogInterface.OnClickListener() 
		        {  
		            @Override  
		            public void onClick(DialogInterface dialog,int which) 
		            {  
		            	if(RequestMode.equals(""))
		            	{
		            		Intent intent = null,chooser = null;
			            	try 
			            	{
			            		// Unlike the Audio branch, the progress dialog here is shown
			            		// before the resolve check. If no client resolves, the spinner
			            		// stays up while the store page opens.
			            		String AudioVideoCall = "vclient:user@sip.example/0/1/"+upId.toString();

			            		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AudioVideoCall));

			            		String title = "Select audio/video client";

			            		chooser = Intent.createChooser(intent, title);

			            		_Constant.VideoCall = true;
			            		_Constant.VideoCallNotification = new _Constant(CalendarPublicInvitation.this);

			            		// Create progress dialog
			            		_Constant.VideoCallNotification.progress = new ProgressDialog(CalendarPublicInvitation.this);
			            		_Constant.VideoCallNotification.progress.setTitle(getResources().getString(R.string.video_calling)
			            				);
			            		_Constant.VideoCallNotification.progress.setMessage(getResources().getString(R.string.please_wait));

			            		_Constant.VideoCallNotification.progress.setIndeterminate(true);
			            		_Constant.VideoCallNotification.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			            		_Constant.VideoCallNotification.progress.setCancelable(false);
			            		_Constant.VideoCallNotification.progress.show();
			            		
			            		// Verify the intent will resolve to at least one activity
			            		if (intent.resolveActivity(getPackageManager()) != null) 
			            		{
			            		    startActivity(chooser);
			            		}
			            		else throw new ActivityNotFoundException();
			 			}
			 			catch(ActivityNotFoundException e)
			 			{
			 				
			            	Intent myIntent = new Intent(Intent.ACTION_VIEW);
			            	 myIntent.setData(Uri.parse("market://details?id=com.pano.video"));
							startActivity(myIntent);	
			 				
			 			}
		            	}
		            	else
		            	{
		            		// Web video call: passes unique_id rather than upId, and adds the app
		            		// id that the audio URL does not carry.
		            		String urle = Constant.userMessageAudioVideos + "video.aspx" + "?_FK="
			            			   + RegistrationActivity.user_profile_ID + "&_OD=" + unique_id
			                           + "&_CT=" + "Video Call" + "&_From=CALL"
				                 	+"&appid="+ GlobalValue.AppId;
			            	   openSpecificUrl(urle);
		            	}
		            	}  
		        });
		
		
		AlertDialog alert2 = alertDialogBuilderProspective1.create();  
		alert2.show();
	}

	/**
	 * Sets the header text for the four RequestMode/RequestType pairs it knows. Any other pair
	 * leaves the text from the layout unchanged.
	 */
	private void setHeaderImage() {

		if (RequestMode.equals("")&& RequestType.equals("10")) {							// PUBLIC Event OF OTHERS

			header.setText(getResources().getString(R.string.public_invitation_header));

		} else if (RequestMode.equals("12")&& RequestType.equals("6")) {					// Appointments REQUEST BY YOU

			header.setText(getResources().getString(R.string.appointment_header_you));

		} else if (RequestMode.equals("13")&& RequestType.equals("5")) {					// Invitation REQUEST BY YOU

			header.setText(getResources().getString(R.string.invitation_header_you));

		}else if (RequestMode.equals("10")&& RequestType.equals("7")) {					// Invitation REQUEST BY OTHERS

			header.setText(getResources().getString(R.string.invitation_header_others));

		}
	}
	
	
/**
 * Rebuilds the list from scratch. The adapter is cleared first, and a new CustomListAdapter over
 * movie is attached when the invitation table has rows. An empty table gives "No Record" as the
 * first token, which shows the no-record layout and hides the list.
 */
public void call()
{	
    		ArrayList alltokens = db.getAll1();	String firsttoken = alltokens.isEmpty() ? "No Record" : (String) alltokens.get(0);
    		 lv = (ListView) findViewById(R.id.Event_ListView);	  
    		 lv.setVerticalFadingEdgeEnabled(false);    		 
    		 lv.setHorizontalFadingEdgeEnabled(false);
    		 lv.setAdapter(null);
    		
    		 if (!firsttoken.equals("No Record")) {
    		
    				if (alltokens.size() != 0)
    				{
    					NoRecord.setVisibility(View.GONE);
						lv.setVisibility(View.VISIBLE);
						
						
						// Read after the adapter was cleared above; it is then used to put the
						// list back at that position after the new adapter is set.
						int i = lv.getFirstVisiblePosition();
		                dataAdapter = new CalendarPublicInvitation$CustomListAdapter(this, CalendarPublicInvitation.this,movie);
		        		lv.setAdapter(dataAdapter);
		        		lv.setSelectionFromTop(i, 0);
		        		
		        		if (count % 20 == 0) {
							isScrollable = true;
						} else {
							isScrollable = false;
						}

						lv.setOnItemClickListener(new OnItemClickListener() 
						{
		           			@Override
		          			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		          			{
		               			// Opens the detail screen for the tapped row and passes that row's
		               			// model id as "inviteid".
		               			Intent intent= new Intent(getApplicationContext(), CalendarPublicInvitation_Public_Invitation.class);
		               			intent.putExtra("inviteid", ((CalendarPublicInvitationModel) parent.getItemAtPosition(position)).getId());
		               			 
		               			startActivity(intent);
		           			      
		          			}
		       			});
						
					
					}
    		 }
    			else 
    			{
    				NoRecord.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
    			}
 }
	
	/**
	 * Returns to the previous screen and ends this activity.
	 */
	@Override
	public void onBackPressed() 
	{
		  super.onBackPressed();
		 
		  finish();
		
	
	}
	
	public void getdata()
	{
		
	}
	
	/**
	 * Attached to the list at the end of onCreate; both callbacks are empty, so scrolling triggers
	 * no loading here.
	 */
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() 
	{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) 
		{

		}

		@Override
		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) 
		{

		}
	};
	
	
	/**
	 * Posts the parameters to the URL encoder service and, when it answers, opens
	 * ProtocolName.aspx with the returned value as _FK. The request runs on the calling thread;
	 * onCreate's permit-all thread policy keeps StrictMode from rejecting network access on the
	 * main thread. A null result leaves the dialog as set by show(1) and opens nothing.
	 */
	public void invokeWS(List nameValuePairs , String ProtocolName)
	{
		progressDialog1= new CustomDialogClass(CalendarPublicInvitation.this);
		progressDialog1.show(1);
	    
	    String result = PostUrlConnection.makePostRequest("http://encoder.example/WebServices/UrlEncoder.asmx/SetUrlReq",nameValuePairs);
	    	if (result != null)
	    	{
	    		progressDialog1.show(0);
	    		openSpecificUrl(Constant.userMessageAudioVideos + ProtocolName+ ".aspx?_FK=" + result);
	    	}
	    
	}
	
	/**
	 * Walks the children of the filter bar. Each VISIBLE child adds one to the field
	 * visibleChildCount. GONE children lower a local counter that is not kept, and INVISIBLE
	 * children change neither count.
	 */
	public void checkCountLayoutOfVisibleChild() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear);
		int childCount = linearLayout.getChildCount();
		int visibleCountChild1=childCount;
		for (int i = 0; i < childCount; i++) {
			View child = linearLayout.getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				visibleCountChild1--;
			} 
			else if (child.getVisibility() == View.VISIBLE) {
				visibleChildCount++;
			}
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.calendar_public_invitation);		
		
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		try
        {			
			GlobalValue.User_Id=GlobalValue.getID(CalendarPublicInvitation.this);
        	Intent intent = getIntent();
    		// If either extra is missing, toString() on null throws and the catch prints it. The
    		// static RequestMode then keeps whatever value it already held.
    		RequestMode = intent.getStringExtra("RequestMode").toString();    		
    		RequestType = intent.getStringExtra("RequestType").toString();    		
    		
        }
        catch (Exception e)
        {
			e.printStackTrace();
		}
		movie = new ArrayList();
		db= new InvitationDatabase(this);		
		db_upid=new UserDatabase(this);	
		NoRecord = (LinearLayout) findViewById(R.id.noRecord);
		checkconnection = new ConnectionCheck(getApplicationContext());		
		lv=(ListView)findViewById(R.id.Event_ListView);		
		// Must run after setContentView, because the helper works on this activity's inflated
		// views.
		CalendarInvitationRowActions.addSelectedRowPanel(this);
		
		db.recreate();
		
		// Lets network and disk calls run on the main thread, which invokeWS and the database work
		// in the click handlers depend on.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		horizontalParentLayout= (HorizontalScrollView)findViewById(R.id.horizontalParent);
		btn_userId=(Button)findViewById(R.id.btn_userId);		
		btn_communcationNumber=(Button)findViewById(R.id.btn_communcationNumber);
		btn_Age=(Button)findViewById(R.id.btn_Age);
		btn_areaType=(Button)findViewById(R.id.btn_areaType);
		btn_allSource=(Button)findViewById(R.id.btn_allSource);
		btn_genderFilter=(Button)findViewById(R.id.btn_genderFilter);		
		btn_language=(Button)findViewById(R.id.btn_language);
		btn_areaCode=(Button)findViewById(R.id.btn_areaCode);
		btn_group=(Button)findViewById(R.id.btn_group);
		resCall=(Button)findViewById(R.id.resCall);
		resMessage=(Button)findViewById(R.id.resMessage);
		resCallLayout=(LinearLayout)findViewById(R.id.resCallLayout);
		// Header text depends on RequestMode and RequestType, so it is set only after both extras
		// were read.
		resCallLayout.setOnClickListener(new CalendarPublicInvitation$2(this)); // the selection bar: group call of the selected senders
		header = (TextView)findViewById(R.id.headerTextCount);
		setHeaderImage();
		
		// Created empty here; RESPONSE and groupAudioVideoCall read them later, so they must not
		// stay null.
		addCheckBoxSelection = new ArrayList<String>();
		allSenderUPID = new ArrayList<String>();
		resMessage.setOnClickListener( new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{				
				RESPONSE();
			}
		});
		resCall.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Starts with every stored number, then is replaced by the number list for the
				// current request type. When RequestMode is set and the type is not 5, 6 or 7, the
				// full list is used.
				ArrayList alltokens = null;
	    			 alltokens = db_upid.getAllNumber();	    		
	       		
	       		 // Fixed id-to-name table used to label known senders in the picker; the lookup is
	       		 // by exact string match on the stored id.
	       		 HashMap<String, String> checknameupid = new HashMap<String, String>();
	       		 
	       		checknameupid.put("324","Contact A");
	       		 
	       		checknameupid.put("21992","Contact B");
	       		
	       		checknameupid.put("1","Contact C");
	       	
	       		checknameupid.put("1738065538","Contact D");
	       	 
	       		checknameupid.put("103517617","Contact E");
	       	 
	       		checknameupid.put("1585664283","Contact F");
	       	
	       		checknameupid.put("241","Contact G");
	       		
	       		checknameupid.put("1257541144","Contact H");
	       		
	       		checknameupid.put("1043378115","Contact I");
	       			
	       		 
	       		 ArrayList cont_name;
	       		 
	        	if(!RequestMode.equals(""))
	        	{	
	        		if(RequestType.equals("5"))
	        		{
	        			alltokens = db.gettoken_ContactNumberInvitationYou();
	        		}
	        		else if(RequestType.equals("6"))
	        		{
	        			alltokens = db.gettoken_ContactNumberAppointmentYou();
	        		}
	        		else if(RequestType.equals("7"))
	        		{
	        			alltokens = db.gettoken_ContactNumberInvitationOthers();
	        		}
	        		
	        		
	        		cont_name = new ArrayList();
	        		for(int i=0; i<alltokens.size(); i++)
	        		{
	        			String param = (String)alltokens.get(i);
	        			
	        		 
	        			cont_name.add(checknameupid.containsKey(param) ? checknameupid.get(param) : param); // a sender not named here shows as its number
	        		}        	 
	        		
	        	}
	        	else
	        	{
	        		alltokens = db.gettoken_ContactNumberPublic();
	        		cont_name = new ArrayList();
	        		for(int i=0; i<alltokens.size(); i++)
	        		{
	        			String param = (String)alltokens.get(i);    			
	        			
	        			cont_name.add(checknameupid.containsKey(param) ? checknameupid.get(param) : param); // a sender not named here shows as its number
	        		}      	
	        		
	        	}
            
    		// items and items_number are parallel arrays in the same order, so position i in the
    		// dialog maps to number i.
    		final String[] items = (String[]) cont_name.toArray(new String[cont_name.size()]);
    		
    		final String[] items_number = (String[]) alltokens.toArray(new String[alltokens.size()]);
    		
    		AlertDialog.Builder builder = new AlertDialog.Builder(CalendarPublicInvitation.this);
    		builder.setTitle("Select one or more people to contact");


    		// Every entry starts checked. The listener below re-checks any entry the user taps, so
    		// the selection cannot be reduced.
    		boolean[] selected = new boolean[items.length];
    		Arrays.fill(selected, true);

    		builder.setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
    		        @Override
    		        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    		            // Every entry stays checked
    		            ((AlertDialog) dialog).getListView().setItemChecked(which,true);
    		        }
    		}).setPositiveButton("MESSAGE", new DialogInterface.OnClickListener() {
    		            @Override
    		            public void onClick(DialogInterface dialog, int which) {
    		                // Joins the numbers of checked positions with commas, reading
    		                // items_number at the loop index i. If the result is empty, a toast is
    		                // shown and the SMS screen is not opened.
    		                SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
    		                StringBuilder send_call = new StringBuilder();

    		                for(int i=0;i<checked.size();i++)
    		        		{
	    		        		if(checked.valueAt(i))
	    		        		{
	    		        			if (i == 0)
	    			           		{
	    		        				send_call.append(items_number[i]);
	    			           		}
	    		             		else
	    			          		{
	    			          			send_call.append(","+items_number[i]);
	    			           		}
	    		        		}	
    		             		
    		        		}
    		                if(send_call.toString().equals(""))
    		                {
    		                	Toast.makeText(getApplicationContext(), "Please select atleast one user", Toast.LENGTH_SHORT).show();
    		                	return;
    		                }
    		                    		Intent in = new Intent(CalendarPublicInvitation.this,SmsActivity.class);
    		            		in.putExtra("numBer", send_call.toString());
    		            		startActivity(in);
    		               
    		            }
    		        });
    		builder.setNegativeButton("CANCEL", null);
    		AlertDialog dialog = builder.create();
    		dialog.show();
				
	}
		});	
		
		// Loads the saved filter values. An empty string means that filter is off, and its chip
		// button is hidden below.
		SharedPreferences sharedpreferences = getSharedPreferences("FilterHeaderData", Context.MODE_PRIVATE);
		 
		txt_userId = sharedpreferences.getString("userId", "");
		txt_communcationNumber =sharedpreferences.getString("communcationNumber", "");
		txt_minAge =sharedpreferences.getString("minAge", "");
		txt_maxAge =sharedpreferences.getString("maxAge", "");
		// Label text for the age chip; for example min "18" and max "30" give "18 to 30 year".
		txt_Age=txt_minAge+" to "+txt_maxAge+" year";
		txt_areaType =sharedpreferences.getString("areaType", "");
		txt_allSource =sharedpreferences.getString("allSource", "");
		txt_genderFilter =sharedpreferences.getString("genderFilter", "");
		txt_language =sharedpreferences.getString("language", "");
		txt_areaCode =sharedpreferences.getString("areaCode", "");
		txt_group =sharedpreferences.getString("group", "");
		txt_fromDate = sharedpreferences.getString("Fromdate", "");
		txt_toDate = sharedpreferences.getString("ToDate", "");
	    txt_areaCodeName = sharedpreferences.getString("areaCodeName", "");
		txt_groupName = sharedpreferences.getString("applyGroupName", "");
	    txt_urlFilter = sharedpreferences.getString("urlFilter", "");
		
	  
	    if(txt_userId.equalsIgnoreCase("")){btn_userId.setVisibility(View.GONE);}
	    if(txt_communcationNumber.equalsIgnoreCase("")){btn_communcationNumber.setVisibility(View.GONE);}
	    // The age chip is hidden only when the minimum age is empty; a saved maximum alone does
	    // not keep it shown.
	    if(sharedpreferences.getString("minAge", "").equalsIgnoreCase("")){btn_Age.setVisibility(View.GONE);}
	    if(txt_areaType.equalsIgnoreCase("")){btn_areaType.setVisibility(View.GONE);}
	    if(txt_allSource.equalsIgnoreCase("")){btn_allSource.setVisibility(View.GONE);}
	    if(txt_genderFilter.equalsIgnoreCase("")){btn_genderFilter.setVisibility(View.GONE);}
	    if(txt_language.equalsIgnoreCase("")){btn_language.setVisibility(View.GONE);}
	    if(txt_areaCode.equalsIgnoreCase("")){btn_areaCode.setVisibility(View.GONE);}
	    if(txt_group.equalsIgnoreCase("")){btn_group.setVisibility(View.GONE);}
	    
	    btn_userId.setText(txt_userId);
	    btn_communcationNumber.setText(txt_communcationNumber);
	    btn_Age.setText(txt_Age);
	    btn_areaType.setText(txt_areaType);
	    btn_allSource.setText(txt_allSource);
	    btn_genderFilter.setText(txt_genderFilter);
	    btn_language.setText(txt_language);	    
	    // The area-code and group chips show the saved display names, but whether they are visible
	    // depends on the codes.
	    btn_areaCode.setText(txt_areaCodeName);
	    btn_group.setText(txt_groupName);
	    
	    checkCountLayoutOfVisibleChild();
	    
	    // Each chip works the same way. A tap hides it, clears its filter value and rebuilds
	    // txt_urlFilter with every current filter, so the cleared one is sent as an empty
	    // parameter.
	    btn_userId.setOnClickListener(new View.OnClickListener() 
	    {			
			@Override
			public void onClick(View v) 
			{
				btn_userId.setVisibility(View.GONE);
				txt_userId="";
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_communcationNumber.setOnClickListener(new View.OnClickListener() 
	    {			
			@Override
			public void onClick(View v) 
			{
				btn_communcationNumber.setVisibility(View.GONE);
				txt_communcationNumber="";
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_Age.setOnClickListener(new View.OnClickListener() 
	    {			
			@Override
			public void onClick(View v) 
			{
				btn_Age.setVisibility(View.GONE);
				txt_minAge ="";
				txt_maxAge="";
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_areaType.setOnClickListener(new View.OnClickListener() 
	    {			
			@Override
			public void onClick(View v) 
			{
				btn_areaType.setVisibility(View.GONE);
				txt_areaType="";
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_allSource.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource="";			
				
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_genderFilter.setOnClickListener(new View.OnClickListener() 
	    {			
			@Override
			public void onClick(View v) 
			{
				btn_genderFilter.setVisibility(View.GONE);
				txt_genderFilter="";
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    // Registers a second handler on the source chip; since a view keeps one click listener,
	    // this one replaces the earlier one.
	    btn_allSource.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				txt_allSource="";			
				
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_language.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) 
			{
				btn_language.setVisibility(View.GONE);
				txt_language="";
				
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    
	    btn_areaCode.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) 
			{
				btn_areaCode.setVisibility(View.GONE);
				txt_areaCode="";
				
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	    
	    btn_group.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				btn_group.setVisibility(View.GONE);
				txt_group="";
				
				txt_urlFilter ="http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+RequestMode+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+page+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"&language="+txt_language+"&gender="+txt_genderFilter;
			}
		});
	
	    
	    // Reads the first column of the first row as the user's id. If the cursor is null or the
	    // read fails, the value stays "Not Present".
	    Cursor mCursor = db_upid.fetchid();
    	          
          upid_value = "Not Present";
          
          if(mCursor != null)
        	{
        		try
        		{
        			mCursor.moveToFirst();
        			upid_value=mCursor.getString(0);
        		}
        		catch(Exception ex)
        		{
        			ex.printStackTrace();
        		}
        	}
          mCursor.close(); 
          
          
          //FOR DATE
          
          page=1;
          official=0;
          normal=1;
          
          try
          {
  			// The stored date is split on "-" as year, month, day. Fewer than three parts throw
  			// ArrayIndexOutOfBoundsException, which is caught, and url keeps its previous value.
  			String cal_dateArray[] =  CalendarView.calendarDate.split("-");

  			String cal_day = cal_dateArray[2];
  			String cal_month = cal_dateArray[1];
  			String cal_year = cal_dateArray[0];
  			
  			// With an empty RequestMode, the public-events request is keyed by day, month and year
  			// only. Otherwise the request carries the mode, the admin id and empty filter fields.
  			if(RequestMode.equals(""))
  			{
  				 url="http://portal.example/Service.aspx?Requestfor=60&Day="+cal_day+"&Month="+cal_month+"&appid="+GlobalValue.AppId+"&Year="+cal_year;				
  			}
  			else
  			{
  				url="http://portal.example/Service.aspx?Requestfor=37&mode="+RequestMode+"&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate=&todate=&PageNumber=1&upid=&communicationno=&source=&grporg=&areatype=&areacode=&minage=&maxage=&language=&gender=&DD="+cal_day+"&MM="+cal_month+"&YY="+cal_year;
  			}
  		}
          
          catch(ArrayIndexOutOfBoundsException ae)
          {
            	 ae.printStackTrace();
          }
          catch(Exception e)
          {
        	  e.printStackTrace(); 
          }
      
		
	 jParser=new JSONParsing();
		
	 
	 // Starts the download only when a connection is available; otherwise it shows the network
	 // toast and leaves the list as set up above.
	 if (checkconnection.checkConnection())
  		 	{
  		 		updatetask=new CalendarPublicInvitation$ListFromServer_Async(CalendarPublicInvitation.this);
  		 		updatetask.execute(url);
  		 	}
	 else
		 
 		 	{
 		 		Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_message), Toast.LENGTH_SHORT).show();
 		 	}
		
		
 		 lv.setOnScrollListener(listScrollListener);
	

	}
	
	
	
	
	/**
	 * Opens a web page in one specific browser. It lists the activities that handle text/html
	 * views; if any has a name containing either of the two fragments, it starts that browser's
	 * component explicitly. When none matches, it opens that browser's store listing instead of
	 * the page. Any exception is printed and nothing further happens.
	 */
	public void openSpecificUrl(String url)
		{
			
			try
	        {
		   			
	        	Intent in = new Intent(Intent.ACTION_VIEW);
	        	PackageManager pm = getPackageManager();
	        	in.setDataAndType(Uri.parse(url), "text/html");
	        	boolean isFound = false;
	        	List<ResolveInfo> packageList = pm.queryIntentActivities(in, 0);
	        	for (ResolveInfo info : packageList)
	        	{
	        		String who = info.activityInfo.name;
	        		if (who.contains("chrome.Main") || who.contains("chrome.ChromeMobileApplication"))
	        		{
		        		
	        			isFound = true;
	        			break;
	        		}
	        	}
	        	if (isFound)
	        	{
	        		Uri webpage = Uri.parse(url);
	        		Intent intent = new Intent(Intent.ACTION_VIEW);
	        		intent.setComponent(new ComponentName("com.android.chrome", 
	                        "com.google.android.apps.chrome.Main"));
	        		intent.setDataAndType(webpage, "text/html");
	        		intent.addCategory(Intent.CATEGORY_BROWSABLE); 
	        		startActivity(intent);
	        	}
	        	else
	        	{
				 	Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
					startActivity(intent);
	        	}
	        }
	        catch (Exception e)
	        {
				e.printStackTrace();
			}
		}

	// Row the admin last acted on, for the list adapter; the work is in CalendarInvitationRowActions.
	CalendarPublicInvitationModel data_uoj;
	/**
	 * Set and read by CalendarInvitationRowActions together with the fields on the next lines.
	 */
	int viewUoj;
	TextView Content_textView, sendername_textView, mTitle;
	String Icon_url, RequestID = "";
	/**
	 * Each row callback below forwards this activity and its arguments to
	 * CalendarInvitationRowActions. The option-0 handler has an empty body, so that action does
	 * nothing on this screen.
	 */
	public void onResponding_On_UOJ(String trail, String id, CalendarPublicInvitationModel m) { CalendarInvitationRowActions.respond(this, trail, id, m); }
	public void onViewTrail_On_UOJ(String trail, String id, CalendarPublicInvitationModel m) { CalendarInvitationRowActions.viewTrail(this, trail, id, m); }
	public void call(String validUserUrl, CalendarPublicInvitationModel m) { CalendarInvitationRowActions.callOptions(this, m); }
	public void onOption0_optionRequest(String url, CalendarPublicInvitationModel m, String contentName, String userStatus, String id) { }
	public void optionRequestSendingstatus(String url, String selected) { CalendarInvitationRowActions.sendOption(this, url, selected); }
}
