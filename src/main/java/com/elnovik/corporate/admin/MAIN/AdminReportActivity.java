/*
 * Shows an admin report screen where the user picks General or Activity mode, a date range, and
 * either a typed user id or an organisation group loaded from the server; Search then fetches
 * matching report rows as a JSON array and lists them. ViewQueryDate builds the request URL from
 * that state, and getUrl sends it through the shared Volley queue, turns each row into a
 * GetSetterForWorker and rebinds CustomListAdapter. The fields activity, flag, pageNo and OrgID
 * carry choices between the click handlers and these calls. Search resets pageNo to 1 and Load
 * More increments it, so later pages append to the same list.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.workerpanel.GetSetterForWorker;
import com.cyrazo.network.CheckNetworkState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminReportActivity extends Activity{
	RadioButton radio_particular,radio_group;
	Button General,Activity,LoadMore,Search;
	ListView listView;
	/**
	 * Rows behind the list. getUrl clears it only when pageNo is 1 or less and appends otherwise,
	 * and each new CustomListAdapter is built over this same list object.
	 */
	List movieList;
	/**
	 * When true, the next successful response restores the first visible position after rebinding
	 * the adapter, then resets this to false.
	 */
	boolean load;
	CustomListAdapter adapter = null;
	/**
	 * Page number sent as PageNumber: Search sets it to 1 and LoadMorePressed adds 1 before each
	 * further request.
	 */
	int pageNo;
	String ReportType,Name,OrgName;
	LinearLayout layout_no_record;
	Button Ok,Cancel;
	TextView group_select,groupselect,fromdate,todate;
	Dialog dialog;
	ListView list;
	ArrayList GroupName,Groupid;
	String OrgID;
	EditText EditUserId;
	/**
	 * groupValue becomes 2 once a row in the group dialog is tapped. dateFlag is 1 or 2 and picks
	 * which date field the shared picker writes to.
	 */
	int groupValue=0,mYear,mMonth,mDay,dateFlag;
	/**
	 * Report mode, 1 for General and 2 for Activity. It decides the Type and Mode query values and
	 * which JSON key fills ReportType.
	 */
	int activity=1;
	static final String TAG = MainActivity.class.getSimpleName();
	static final int DATE_DIALOG_ID = 0;
	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;
	String Value1;
	/**
	 * Search target, 1 for the typed user id (UserType U) and 2 for the selected group OrgID
	 * (UserType G), set by the two radio listeners.
	 */
	int flag = 1;
	/**
	 * Pairs with the show(1) call made before each request: calls show(0) and drops the reference,
	 * so a second call does nothing.
	 */
	final void hidePDialog() {
	    if (progressDialog1 != null) {
	    	
	    	progressDialog1.show(0);
	        progressDialog1 = null;
	    }
	}
	/**
	 * Blocking network call, run from doInBackground in radio_group's listener. It fills the
	 * fields Groupid and GroupName in matching order and returns them in a Bundle under groupId
	 * and groupName. It returns null when no JSON text comes back. A JSONException, such as an
	 * element without OrganizationName or ID, leaves the method, and the caller turns it into a
	 * null result.
	 */
	public Bundle GroupUserDetail() throws UnsupportedEncodingException, JSONException
	{
		   String url = "http://reports.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=21&AppID="+GlobalValue.AppId+"&UPID="+URLEncoder.encode(GlobalValue.User_Id,"UTF-8")+"&Mode=14&UPID="+URLEncoder.encode(GlobalValue.User_Id,"UTF-8")+"&PageNumber=1";
		   GroupName = new ArrayList<String>();
		   Groupid = new ArrayList<String>();
		   JSONParsing jParser = new JSONParsing();
		   String json = jParser.getJSONStringFromUrl(url);
		   if(json!=null){
		      JSONArray formArray = new JSONArray(json);	
		    if (formArray != null) {
				new JSONObject();
				for (int i = 0; i < formArray.length(); i++) 
				{
				JSONObject finalObject = formArray.getJSONObject(i);
				String Name = finalObject.getString("OrganizationName");
				String groupid = finalObject.getString("ID");
				GroupName.add(Name);
				Groupid.add(groupid);
					
				}
				Bundle b = new Bundle();
				b.putStringArrayList("groupId",Groupid);
				b.putStringArrayList("groupName",GroupName);
				return b;
				
			}
			} 
		   else 
				{
				
				return null;
				}
		
		return null;		
		
	}
	/**
	 * Opens a single-choice list of group names. Tapping a row only records the choice; the OK
	 * button is what copies the name into groupselect.
	 */
	public void OpenDialog(ArrayList grouid,ArrayList groupname){
		dialog = new Dialog(AdminReportActivity.this);
		dialog.setContentView(R.layout.list_dialog);
		dialog.setTitle(getResources().getString(R.string.Report3));
		dialog.show();
		list = (ListView)dialog.findViewById(R.id.list_group);
		
		ArrayAdapter adapter = new ArrayAdapter(AdminReportActivity.this,android.R.layout.simple_list_item_single_choice,groupname);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		groupValue = 2;
			OrgName = list.getItemAtPosition(position).toString();
		    // The ID comes from the field Groupid, not the grouid argument. Both were filled in
		    // the same loop as the names, so position 2 in the list maps to the third ID.
		    OrgID = (String) Groupid .get(position); 
		        }	
				});
		Cancel = (Button)dialog.findViewById(R.id.cancel);
		Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			dialog.dismiss();	
			}
		});
		Ok = (Button)dialog.findViewById(R.id.ok);
		Ok.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
			dialog.dismiss();
			// The name is copied only after a row has been tapped; OK with no tap just closes the
			// dialog.
			if(groupValue==2){
			    groupselect.setText(OrgName);
		          }
						}
			});	
		
	}
	
	/**
	 * Starts both date fields at today and wires each to the shared date picker. dateFlag records
	 * which field opened it.
	 */
	public void Setdate(){
		 final Calendar c = Calendar.getInstance();
		    mYear = c.get(Calendar.YEAR);
		    mMonth = c.get(Calendar.MONTH);
		    mDay = c.get(Calendar.DAY_OF_MONTH);
		    // Initial text is zero padded, so the fifth of the first month shows as 05/01 followed
		    // by the four-digit year.
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		    fromdate.setText(sdf.format(c.getTime()));
		    todate.setText(sdf.format(c.getTime()));
		    fromdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dateFlag = 1;
					showDialog(DATE_DIALOG_ID);
				}
			});
		    todate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dateFlag = 2;
					showDialog(DATE_DIALOG_ID);
				}
			});
  }
	/**
	 * Writes the picked date into the field chosen by dateFlag. It also stores it in mYear, mMonth
	 * and mDay.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener(){
	    public void onDateSet(DatePicker view, int year, int month,int day) {
	      mYear = year;
	      mMonth = month;
	      mDay = day;
	    if(dateFlag==1){
	      // DatePicker months start at 0, so month index 0 on day 5 is written as 5/1/ plus the
	      // year, without zero padding.
	      fromdate.setText(new StringBuilder().append(mDay).append("/").append(mMonth+1).append("/").append(mYear));
	    }else if(dateFlag==2){
	          todate.setText(new StringBuilder().append(mDay).append("/").append(mMonth+1).append("/").append(mYear));
	    }

	    }
	  }; 
	  /**
	   * Builds the report query. In General mode (activity 1) it sends Type=1 and Mode=3;
	   * otherwise it sends Type=2 and Mode=4. With no network it only shows a toast and sends
	   * nothing.
	   */
	  public void ViewQueryDate(String usertype,String useridOrGroupId,int pageNumber)
		{
		
		
			if(ConnectionCheck.isNetworkAvailable(AdminReportActivity.this))
			{
				Value1="1";
				if(activity==1){
				  Value1 = "1";
				}else{
				  Value1 = "2";
				}
				String mode = (activity==1)?"3":"4";
				// the id is typed by the user, so it is encoded before going into the query
				String id = useridOrGroupId;
				try {
					if(id!=null){
						// URL encoding turns a typed id such as "a b" into "a+b". A null id stays
						// null and is appended as the text null.
						id = URLEncoder.encode(id,"UTF-8");
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The date fields are sent as their displayed text. The location data from
				// getProtocolUrlData leads every query.
				String url="http://reports.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=68&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode="+mode+"&Type="+Value1+"&fromdate="+fromdate.getText().toString()+"&todate="+todate.getText().toString()+"&UserType="+usertype+"&PageNumber="+pageNumber+"&Id="+id;
				getUrl(url);
			
			}
			else
			{
				Toast.makeText(AdminReportActivity.this,getResources().getString(R.string.NetworkNotAvailable), Toast.LENGTH_SHORT).show();

			}

			}
	  /**
	   * Shows the progress dialog, then queues a Volley request whose callbacks run on the main
	   * thread. Both success and error call hidePDialog.
	   */
	  public void getUrl(String url){
		  progressDialog1  = new CustomDialogClass(AdminReportActivity.this);
		  progressDialog1.show(1);
		  // Page 1 replaces earlier results, while later pages keep them so new rows append below.
		  if(pageNo<=1){
		  movieList.clear();
		  }
		  JsonArrayRequest movieReq = new JsonArrayRequest(url,
		    		     new Response.Listener<JSONArray>() {
		    		        @Override
		    		        public void onResponse(JSONArray response) {
		    		            Log.d(TAG, response.toString());
		    		            hidePDialog();
		    		    		String dateTime,activity,message,url,contentType,profilePic;
		    		    		
		    		    		// Each element is parsed on its own; a JSONException skips just
		    		    		// that element and the loop carries on.
		    		    		for (int i = 0; i < response.length(); i++) {
		    		    				try {
		    		    				JSONObject finalObject = response.getJSONObject(i);
		    		    				dateTime = finalObject.getString("Datetime");
		    		    				activity = finalObject.getString("ActivityType");
		    		    				message = finalObject.getString("ContentText");
		    		    				url = finalObject.getString("AttachementUrl");
		    		    				contentType = finalObject.getString("AttType");
		    		    				Name = finalObject.getString("Name");
		    		    				profilePic = finalObject.getString("ProfilePic");
		    		    				
		    		    				// In General mode the row's label comes from ReportType;
		    		    				// in Activity mode it repeats the ActivityType value.
		    		    				if(AdminReportActivity.this.activity==1){
		    		    					ReportType = finalObject.getString("ReportType");
		    		    				}else if(AdminReportActivity.this.activity==2){
		    		    					ReportType = finalObject.getString("ActivityType");
		    		    				}
		    		    				
		    		    				GetSetterForWorker workerData = new GetSetterForWorker(profilePic,dateTime,activity,Name,ReportType,message,contentType,url);                                                                                         
		    		    				movieList.add(workerData);
		    		    				
				    		    			} catch (JSONException e) {
				    		    					e.printStackTrace();}
				    		    			} 
		    		    		try
		    		    		{
		    		    		// Name holds the name of the last element parsed. A row named No
		    		    		// Record is taken as an empty result: Load More is hidden and the
		    		    		// no-record layout shown.
		    		    		if(Name.equalsIgnoreCase("No Record")){
		    		    			LoadMore.setVisibility(View.GONE);
		    		    			layout_no_record.setVisibility(View.VISIBLE);
		    		    			
		    		    		}else{
		    		    			
		    		    			// A new adapter is set on every response, over the whole
		    		    			// accumulated list.
		    		    			if(load==true){
		    		    				load = false;
		    		    				int currentPosition = listView.getFirstVisiblePosition();
		    		    	            adapter = new CustomListAdapter(AdminReportActivity.this,movieList);
		    		    	            listView.setAdapter(adapter);
		    		    	            listView.setSelectionFromTop(currentPosition, 0);
		    		    			}else{
		    		    				adapter = new CustomListAdapter(AdminReportActivity.this,movieList);
		    		    	            listView.setAdapter(adapter);
		    		    			}
									// A full page is taken to mean more may follow. With 20 rows
									// Load More stays visible; with 7 the footer is removed, so no
									// further page can be asked for until a new search re-adds it.
									if(response.length()>=20){
			    	    		    	 LoadMore.setVisibility(View.VISIBLE);
			    	    		      }else{
			    	    		    	  listView.removeFooterView(LoadMore);
			    	    		    	  LoadMore.setVisibility(View.GONE);
			    	    		       }
									adapter.notifyDataSetChanged();
			    		    	
		    		    		}
		    		    		}catch(Exception e){e.printStackTrace();}
		    		    				
		    		    			
		    		    			
		    		        }
		    		    }, new Response.ErrorListener() {
		    		    
		    		        // On failure only the progress dialog is dismissed; rows already
		    		        // listed stay.
		    		        public void onErrorResponse(VolleyError error) {
		    		            VolleyLog.d(TAG, "Error: " + error.getMessage());
		    		            hidePDialog();

		    		        }
		    		    });
		    		     AppController.getInstance().addToRequestQueue(movieReq);		
		  
		
	  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_report_query);
		// These location values are read once here and used by getProtocolUrlData in every request
		// URL.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		General = (Button)findViewById(R.id.general);
		Activity = (Button)findViewById(R.id.activity);
		listView = (ListView)findViewById(R.id.list);
		radio_particular = (RadioButton)findViewById(R.id.radio_particular);
		Search = (Button)findViewById(R.id.btn_search);
		radio_group = (RadioButton)findViewById(R.id.radio_group);
		fromdate = (TextView)findViewById(R.id.fromdate);
		todate = (TextView)findViewById(R.id.todate);
		movieList = new ArrayList();
		// Load More is built in code rather than in the layout because it is attached as a list
		// footer.
		LoadMore = new Button(this);
		LoadMore.setText(getResources().getString(R.string.loadmore));
		LoadMore.setBackgroundResource(R.drawable.button_background_grey);
		LoadMore.setTextColor(Color.parseColor("#ffffff"));
		LoadMore.setOnClickListener(LoadMorePressed);
		groupselect = (TextView)findViewById(R.id.groupselect);
		EditUserId = (EditText)findViewById(R.id.edit_username);
		General.setBackgroundResource(R.drawable.button_background_grey);
		Activity.setBackgroundResource(R.drawable.button_background_trackerlog);
		General.setTextColor(Color.parseColor("#08088A"));
		Activity.setTextColor(Color.parseColor("#FFFFFF"));
		layout_no_record = (LinearLayout)findViewById(R.id.layout_no_record);
	 
		
		// Switches to General mode and empties the results, so the next Search starts fresh.
		General.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			General.setBackgroundResource(R.drawable.button_background_grey);
			Activity.setBackgroundResource(R.drawable.button_background_trackerlog);
			General.setTextColor(Color.parseColor("#08088A"));
			Activity.setTextColor(Color.parseColor("#FFFFFF"));
			activity =1;
			movieList.clear();
			layout_no_record.setVisibility(View.GONE);
			listView.removeFooterView(LoadMore);
			// The footer is removed before it is added, so repeated taps never stack two footers.
			listView.addFooterView(LoadMore);
			LoadMore.setVisibility(View.GONE);
			// With a null adapter the list shows nothing until the next response sets a new one.
			listView.setAdapter(null);

			}
		});	
		
		// Same reset as the General tab, but it selects Activity mode (activity 2).
		Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			Activity.setBackgroundResource(R.drawable.button_background_grey);
			General.setBackgroundResource(R.drawable.button_background_trackerlog);
			Activity.setTextColor(Color.parseColor("#08088A"));
			General.setTextColor(Color.parseColor("#FFFFFF"));
			activity = 2;
			movieList.clear();
			layout_no_record.setVisibility(View.GONE);
			listView.removeFooterView(LoadMore);
			listView.addFooterView(LoadMore);
			LoadMore.setVisibility(View.GONE);
			listView.setAdapter(null);
			}
		});
		
		// Starts a new search from page 1, using the typed id when flag is 1 or the chosen OrgID
		// when flag is 2.
		Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			movieList.clear();
			layout_no_record.setVisibility(View.GONE);
			listView.removeFooterView(LoadMore);
			listView.addFooterView(LoadMore);
			LoadMore.setVisibility(View.GONE);
			listView.setAdapter(null);
			// Must be 1 before the request, so getUrl clears the rows instead of appending.
			pageNo = 1;
		   if(flag==1){
		    String userid = EditUserId.getText().toString();
		    ViewQueryDate("U", userid, pageNo);
		   

		    }else if(flag==2){
		        ViewQueryDate("G", OrgID, pageNo);			
		    }
			}
		});
		
	// The two radio buttons are kept exclusive by hand: checking one unchecks the other.
	radio_particular.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(radio_particular.isChecked()){
		    flag = 1;	
		    EditUserId.setVisibility(View.VISIBLE);
			groupselect.setText("");
			radio_group.setChecked(false);
			}
		
		}
	});
	
	radio_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Choosing group mode clears the typed id and fetches the group list in the background.
		// This must run off the main thread because GroupUserDetail blocks on the network.
		if(radio_group.isChecked()){
		radio_particular.setChecked(false);
	         flag = 2;
	          EditUserId.setVisibility(View.GONE);
	          EditUserId.setText("");
	        
	         progressDialog1 = new CustomDialogClass(AdminReportActivity.this);
	         new AsyncTask<Void,Void,Bundle>(){

			@Override
			protected Bundle doInBackground(Void... params) {
				try {
					return GroupUserDetail();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return null;
			}
	    	 @Override
	    	protected void onPostExecute(Bundle result) {
	    		super.onPostExecute(result);
	    		if(result!=null){
	    			ArrayList groupId=new ArrayList();
					ArrayList GroupName=new ArrayList();
					groupId = (ArrayList) result.get("groupId");
					GroupName = (ArrayList) result.get("groupName");
					// The dialog opens only when both lists are present and non-empty; otherwise
					// the progress dialog just closes.
					if(groupId!=null && GroupName!=null && groupId.size()!=0 && GroupName.size()!=0){
						OpenDialog(groupId, GroupName);
					}
	    		}
	    		
	    		progressDialog1.show(0);

	    	}
	    	 @Override
	    	protected void onPreExecute() {
	    		super.onPreExecute();
	    		progressDialog1.show(1);
	    	}
	    	 
	    	 
	    	 }.execute();
	        
	           }
			}
		});

                       // Runs last so both date fields exist before their text and listeners are
                       // set.
                       Setdate();
	            }
 
  
	  
	   
	  /**
	   * Managed dialog for showDialog. The Activity creates it once from mYear, mMonth and mDay,
	   * then reuses it, so the From and To fields share one picker instance.
	   */
	  @Override
	  protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DATE_DIALOG_ID:
	      return new DatePickerDialog(this,dateListener,mYear, mMonth, mDay);
	    }
	    return null;
	  }

	/**
	 * Asks for the next page with the same target as the last Search. Because pageNo is now above
	 * 1, getUrl appends the new rows.
	 */
	View.OnClickListener LoadMorePressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		pageNo  = pageNo+1;
		   if(flag==1){
		      String userid = EditUserId.getText().toString();
		      ViewQueryDate("U",userid,pageNo);
		  }else if(flag==2){
		      ViewQueryDate("G",OrgID,pageNo);
		}
		}
	};  
	/**
	 * Dismisses any progress dialog still shown when the screen closes.
	 */
	@Override
    public void onDestroy(){
    	super.onDestroy();
    	hidePDialog();
    }	

	public static class ViewHolder {
		TextView noOfCount;
		ImageView btn_video;
		}
	  
		/**
		 * Binds GetSetterForWorker rows to the reporting_list layout, with an image or icon per
		 * attachment and click actions that open the media.
		 */
		class CustomListAdapter extends BaseAdapter {
			Activity activity;
			private LayoutInflater inflater;
			private List movieItems;
			
			ImageLoader imageLoader = AppController.getInstance().getImageLoader();

			
			public CustomListAdapter(Activity activity,List movieItems) {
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
			
			/**
			 * Each of the first 500 positions gets its own view type, so a row view is only reused
			 * at the same position. Position 3 has type 3; position 600 gets IGNORE_ITEM_VIEW_TYPE
			 * and is not recycled.
			 */
			@Override
			public int getViewTypeCount() {
				return 500;
			}
			
			@Override
			public int getItemViewType(int position) {
				return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
			}
		
		@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
			// The child views are looked up with findViewById on every call; the holder is only
			// stored as the tag.
			ViewHolder holder = null;
			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (convertView == null) {
					holder=new ViewHolder();
					convertView=inflater.inflate(R.layout.reporting_list, null);
					convertView.setTag(holder);
					}else{
					holder = (ViewHolder)convertView.getTag();
					}
				if (imageLoader == null)
					imageLoader = AppController.getInstance().getImageLoader();
                   final NetworkImageView profileImage = (NetworkImageView) convertView
			.findViewById(R.id.thumbnail);
                   final NetworkImageView thumbnail = (NetworkImageView) convertView
							.findViewById(R.id.thumbnail1);
				final ImageView btn_video = (ImageView) convertView
							.findViewById(R.id.btn_video);
				TextView reporttype = (TextView) convertView
							.findViewById(R.id.reporttype);
				TextView date = (TextView) convertView
							.findViewById(R.id.date);
				TextView name = (TextView) convertView
							.findViewById(R.id.name);
				
				final TextView message = (TextView) convertView.findViewById(R.id.message);
				TextView imageview = (TextView) convertView.findViewById(R.id.imageview);
                final TextView http = (TextView) convertView
						.findViewById(R.id.http);
                final TextView contenttype = (TextView) convertView.findViewById(R.id.contenttype); 


			// getting the report data for the row
			final GetSetterForWorker worker = (GetSetterForWorker) movieItems.get(position);

			// profile image
			if(!worker.getProfilePic().equals("")){
				// The profile image is loaded only when the URL is non-empty.
				profileImage
				.setBackgroundResource(0);
				profileImage.setImageUrl(worker.getProfilePic(), imageLoader);
			}
			
			profileImage.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View arg0) {
				
					ThumnailImageZoomDialouge.showDialouge(activity,worker.getProfilePic() );
				
				}
			});
			
			
			
			// With an attachment, video gets a thumbnail built in the background and other types
			// load the URL directly into the image view.
			if(!worker.getAttachementUrl().equals(""))
			{
				String imageUrl=worker.getAttachementUrl();
				if(worker.getContentType().trim().equalsIgnoreCase("Video"))
				{
					// Thumbnail extraction reads the remote video, so it runs off the main thread.
					// If no frame is produced, the play icon is shown instead.
					new AsyncTask<Void,Void,Bitmap>(){
                          String OnlineUrl = imageUrl;
						@Override
						protected Bitmap doInBackground(Void... params) {
							 Bitmap ba = new ThumbnailExtractor(OnlineUrl)
							 .createVideoThumbnail();
							return ba;
						}
						
						protected void onPostExecute(Bitmap result) {
							if(result!=null)
							btn_video.setImageBitmap(result);
							else
								btn_video.setBackgroundResource(R.drawable.btnplay);
							btn_video.setVisibility(View.VISIBLE);
							thumbnail.setVisibility(View.GONE);
						}
						
					}.execute();
				}
				else
				{
				thumbnail.setImageUrl(imageUrl, imageLoader);
				thumbnail.setVisibility(View.VISIBLE);
				btn_video.setVisibility(View.GONE);
				}
			}
			else
			{
				// Without an attachment URL, a type icon stands in: play for Video, mic for Audio,
				// camera for Image. Other types change nothing here.
				if (worker.getContentType().trim()
						.equalsIgnoreCase("Video")) {
					btn_video.setBackgroundResource(R.drawable.btnplay);
					btn_video.setVisibility(View.VISIBLE);
					thumbnail.setVisibility(View.GONE);
				} 
				else if (worker.getContentType().trim()
						.equalsIgnoreCase("Audio")) {
					btn_video.setBackgroundResource(R.drawable.ic_mic_light);
					btn_video.setVisibility(View.VISIBLE);
					thumbnail.setVisibility(View.GONE);
					
				}
				else if (worker.getContentType().trim()
						.equalsIgnoreCase("Image")) {
					btn_video.setBackgroundResource(R.drawable.ic_push_camera);
					btn_video.setVisibility(View.VISIBLE);
					thumbnail.setVisibility(View.GONE);
					
				}
				
			}
			
		
			reporttype.setText(worker.getReportType());
			message.setText(worker.getMessage());
			date.setText(worker.getDateTime());
			name.setText(worker.getName());
			http.setText(worker.getAttachementUrl());
			contenttype.setText(worker.getContentType());
			// A second pass by content type shows the imageview label for Audio, Video, Image and
			// Other, and sets a background icon for Audio and Other.
			String contentType = worker.getContentType();
			if(contentType.equalsIgnoreCase("Audio")){
				imageview.setVisibility(View.VISIBLE);
				thumbnail.setBackgroundResource(R.drawable.ic_mic_light);
			}else if(contentType.equalsIgnoreCase("Video")){
				imageview.setVisibility(View.VISIBLE);
			}else if(contentType.equalsIgnoreCase("Image")){
				imageview.setVisibility(View.VISIBLE);
			}else if(contentType.equalsIgnoreCase("Other")){
				thumbnail.setBackgroundResource(R.drawable.ic_document_white);
				imageview.setVisibility(View.VISIBLE);
			}
			
			// The URL and type are read back from the row's http and contenttype text views, which
			// were filled above from the same worker.
			thumbnail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				 String url = http.getText().toString();
				 String Content = contenttype.getText().toString();
				
				if(Content.equalsIgnoreCase("Audio")){
				   new CustomDialog().showAlertDialog(activity, url,"Audio");
				}else if(Content.equalsIgnoreCase("Video")){
				   new CustomDialog().showAlertDialog(activity, url,"Video");	
				}else if(Content.equalsIgnoreCase("Image")){
				   ThumnailImageZoomDialouge.showDialouge(activity,worker.getAttachementUrl() );
				}else if (worker.getContentType().equalsIgnoreCase("Other"))	{
					// Only the Other type checks the network before opening its dialog; a missing
					// network shows a toast.
					if (CheckNetworkState.isNetworkAvailable(activity)) 
				  {
					new CustomDialog().showAlertDialog(activity,worker.getAttachementUrl(),worker.getContentType());

				   }
				else
				{
				Toast.makeText(activity,	getString(R.string.NetworkNotAvailable),Toast.LENGTH_SHORT).show();
										}	
		     }
			}
			});
			
			
			// The preview icon always opens the attachment URL in the image zoom dialog, whatever
			// the content type.
			btn_video.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					ThumnailImageZoomDialouge.showDialouge(activity,worker.getAttachementUrl() );
				
				}
			});
			
			return convertView;
		} 
		
	  
  }
}
