/*
 * Shows a paged list of posts fetched as a JSON array from a web service and lets the user open
 * replies, tracking details, the list of supporters, media viewers and a support action for each
 * post. onCreate requests page 1 when a connection exists, or else feeds the cached page 1 text to
 * parseJson. The scroll listener asks for the next page only when the last page came back full.
 * parseJson appends rows to movieList, the list shared with the adapter, and rebuilds the adapter
 * over it. The adapter binds each row and writes post fields into row views, and its click
 * handlers read those fields back.
 */
package com.elnovik.corporate.publicforum;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.PratinidhiTesting.ListOfLike;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.actiontaken.UserAction;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.ReplyList;
import com.elnovik.corporate.useradapter.ActionTakenList;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging state (pageno, loadedItemCount, scrollbale), which the scroll listener,
 * getUrl's callbacks and parseJson all read and change on the main thread.
 */
public class ListofLocalProblems extends Activity {
	Context context;
	/**
	 * Counts every parsed element across all pages, including a "No Record" placeholder and
	 * elements whose fields failed to parse. It drives both the end-of-list test and the full-page
	 * test.
	 */
	int loadedItemCount = 0;
	int current_page=1;
    /**
     * Holds the "Id" extra when one is given, or the sentinel "fromActionTaken". It picks between
     * the two request URL forms and the row background scheme.
     */
    String value1="fromActionTaken";
    /**
     * Set by parseJson after each page; while false, scrolling to the end requests nothing more.
     */
    boolean scrollbale = false; 
	private CustomDialogClass progressDialog1;
	static final String TAG = MainActivity.class.getSimpleName();
	
	/**
	 * The PageNo sent with each request. onCreate sets it to 1, the scroll listener increments it,
	 * and the error listener rolls it back.
	 */
	int pageno;

	private DisplayMetrics metrics;
	ConnectionCheck check;
	String Foll;
	/**
	 * Raw list of ActionTakenList items; each new adapter receives this same list, so rows
	 * appended here appear after the adapter is rebuilt.
	 */
	List movieList;
	String Result;
	CustomForAllTheLocalProblemList adapter;
	ListView list;
	LinearLayout NoRecord;
	ImageView img;
	Locale myLocale;
	TextView headerLocalProblem;
	/**
	 * Supplies the getProtocolUrlData prefix placed at the start of every request query built in
	 * this class.
	 */
	LatLongAndLscCellId longAndLscCellId;
	// Loads the next page when the list has been scrolled to its end
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void onScrollStateChanged(AbsListView arg0,
				int scrollState) {
			// State 0 is AbsListView.SCROLL_STATE_IDLE, so the check runs only once scrolling
			// stops.
			if(scrollState == 0){
				// True when the last loaded row is on screen; for example, with 20 rows loaded and
				// the last visible position at 19, 19 >= 19 triggers a load.
				if (list.getLastVisiblePosition() >= loadedItemCount-1) {
		        	
					if(scrollbale == true){
					// Incremented before the request is sent; the error listener in getUrl
					// decrements it so the next scroll retries the same page.
					pageno++;

					 if (check.checkConnection() == true) {
					                try {
					                	String urlString;
					                	// The two URL forms differ only in the trailing PostID,
					                	// which is added when the activity was opened with an "Id"
					                	// extra.
					                	if(value1.equalsIgnoreCase("fromActionTaken")==true){
					                	urlString="http://service.example/Service.aspx?"
												+ longAndLscCellId.getProtocolUrlData()
												+ "&Requestfor=10&AppID="
												+ GlobalValue.AppId + "&UPID="
												+ GlobalValue.User_Id + "&Mode=0&Type=0&Behave=neg&PageNo="+pageno+"";
					                	}
					                	else{
					                		urlString="http://service.example/Service.aspx?"
													+ longAndLscCellId.getProtocolUrlData()
													+ "&Requestfor=10&AppID="
													+ GlobalValue.AppId + "&UPID="
													+ GlobalValue.User_Id + "&Mode=0&Type=0&Behave=neg&PageNo="+pageno+"&PostID="+value1+"";	
					                	}
					                	 // Asynchronous; the rows arrive later through parseJson
					                	 // in the response listener.
					                	 getUrl(urlString);
									} catch (Exception e) {
										e.printStackTrace();
									}
					 }
					 else
					 {
							Toast.makeText(ListofLocalProblems.this, getResources().getString(R.string.check_yr_internet_connection_),
									Toast.LENGTH_SHORT).show();
					 }

			    }

				
				}
			}

		}
	};
	/**
	 * Closes the dialog opened by getUrl through show(0) and clears the reference, so a second
	 * call (response, then onDestroy) does nothing.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	/**
	 * A null json, as from a missing cache, is ignored. Page 1 text is written to
	 * "localProblem.json", which onCreate reads back when offline; this also happens when the
	 * offline path itself calls this with pageno 1.
	 */
	final void parseJson(final String json) throws JSONException {
		if(json !=null ){
			if (pageno == 1)
				CacheJason.saveData(ListofLocalProblems.this,json, "localProblem.json");
			 JSONArray elements = null;
		   	elements = new JSONArray(json);
		   	  if (elements != null) {
		    for (int i = 0; i < elements.length(); i++) {
		     try {
		    	 // Counted before the fields are read, so an element whose fields fail to parse
		    	 // still advances the count.
		    	 loadedItemCount++;
		      JSONObject obj = elements.getJSONObject(i);
		      String SenderUPID=obj.getString("SenderUPID");
		      String PostID=obj.getString("PostID");
		      String ContentType=obj.getString("ContentType");
		      String Content=obj.getString("Content");
		      String followCount=obj.getString("followCount");
		      String PostDateTime=obj.getString("PostDateTime");
		      String Following=obj.getString("Following");
		      String ContentUrl=obj.getString("ContentUrl");
		      String Profilepic=obj.getString("Profilepic");
		      String ActionTaken=obj.getString("ActionTaken");
		      // Every key read here must be present. A missing key makes getString throw, and the
		      // catch below skips the element, but loadedItemCount has already been incremented.
		      obj.getString("DeletePermision");
		      String FileType=obj.getString("FileType");
		      String Trail=obj.getString("Trail");
		      
		    		// adding the problem to the list
		    		ActionTakenList a = new ActionTakenList(PostID,SenderUPID,Profilepic,ActionTaken,ContentUrl,Content,followCount,Following,ContentType,PostDateTime,FileType,Trail);
		    		


		    		// A sender of "No Record" marks an empty result. It is never added to the
		    		// list; it shows the empty panel only on page 1 and hides it on later pages.
		    		if (SenderUPID.contains("No Record")) {
		    			if (pageno > 1) {
		    			NoRecord.setVisibility(View.GONE);
		    			} else {
		    				NoRecord.setVisibility(View.VISIBLE);

		    			}
		    		} else {
		    			
		    			movieList.add(a);
		   		    	 list.setVisibility(View.VISIBLE);


		    		}

		    	} catch (JSONException e) {
		    		e.printStackTrace();
		    	}


		    }
		    
		    

		    // a full page of 20 items means more pages may follow
		    if ((loadedItemCount % 20) == 0) {
		    	  scrollbale = true;

		      }
		      else
		    	 scrollbale = false;
		  		
			try{
				// The first visible position is saved so that installing a fresh adapter over the
				// whole list does not jump back to the top; setSelectionFromTop restores it.
				int index= list.getFirstVisiblePosition();
				adapter = new CustomForAllTheLocalProblemList(ListofLocalProblems.this, movieList,metrics);
				list.setAdapter(adapter);
				list.setSelectionFromTop(index, 0);
		    }
		    catch(Exception e){
		    	e.printStackTrace();
		    }	
			adapter.notifyDataSetChanged();
		      
		    
		  	   }
		}
	}

	/**
	 * Re-reads the header string after the locale change so it shows in the new language.
	 */
	private void updateTexts() {
		headerLocalProblem.setText(R.string.Local_Problems);
	}
	/**
	 * "English" keeps the current configuration. Any other value is used as the language code for
	 * a new default Locale, the base context resources are updated, and then only the header text
	 * is refreshed.
	 */
	public void changeLang(String lang) {
		if (!lang.equalsIgnoreCase("English")) {
			myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			android.content.res.Configuration config = new android.content.res.Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			updateTexts();
		}
	}

	/**
	 * Opens a progress dialog and queues a Volley JsonArrayRequest through AppController. Volley
	 * delivers both callbacks on the main thread, so they can touch the views and paging fields
	 * directly.
	 */
	public void getUrl(String url) {
		
	       // Replaces any earlier dialog reference, so only the most recent dialog is closed by
	       // hidePDialog.
	       progressDialog1 = new CustomDialogClass(this);
	       progressDialog1.show(1);
		JsonArrayRequest req = new JsonArrayRequest(url,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						hidePDialog();
							
						 try {
							 	
							// The array is turned back into text so that network pages and cached
							// text take the same parsing path, and page 1 can be cached as a
							// string.
							parseJson(response.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d(TAG, "Error: " + error.getMessage());
						// Rolls back the increment made by the scroll listener; page 1 is never
						// reduced below 1.
						if (pageno > 1)
							pageno--;
						hidePDialog();
					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req);

	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, otherwise the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.homelocalproblemlayout); 
		// Permits network access on the main thread, which the support handler in the adapter
		// needs because it calls JSONParsing synchronously inside onClick.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		try {
		 // Without an extras bundle, getExtras() returns null and the resulting exception falls
		 // back to the "fromActionTaken" sentinel.
		 value1 = getIntent().getExtras().getString("Id");
		}catch(Exception ex){
			value1="fromActionTaken";
		}

		headerLocalProblem =(TextView)findViewById(R.id.head_child);
		   movieList = new ArrayList();
		   check=new ConnectionCheck(this); 
		   list = (ListView)findViewById(R.id.listacti);
		   NoRecord=(LinearLayout)findViewById(R.id.noRecordsFound);
		   NoRecord.setVisibility(View.GONE);
		   img=(ImageView)findViewById(R.id.refresh);
		   metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
     	   
           pageno=1;
           // Uses an image under the external storage folder named after AppId as the refresh view
           // background, only if that file exists.
           String filepath = Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/localprblemsfinal.jpg";
           File imgFile = new File(filepath);
           if(imgFile.exists())
           {
           BitmapDrawable ob = new BitmapDrawable(getResources(),filepath);
           img.setBackgroundDrawable(ob);
           }
           // Online means request page 1; offline means show the last cached page 1, with no
           // further paging because no request is ever made.
           if(check.checkConnection()==true)
           {
		try {
			String getUrl="";
		   	if(value1.equalsIgnoreCase("fromActionTaken")==true){
			getUrl="http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=10&AppID="
					+ GlobalValue.AppId + "&UPID="
					+ GlobalValue.User_Id + "&Mode=0&Type=0&Behave=neg&PageNo="+pageno+"";
		   	}else{
		   		getUrl="http://service.example/Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=10&AppID="
						+ GlobalValue.AppId + "&UPID="
						+ GlobalValue.User_Id + "&Mode=0&Type=0&Behave=neg&PageNo="+pageno+"&PostID="+value1+"";	
		   	}
		   	getUrl(getUrl);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
          }
		    else
		    { 
		    	String json = CacheJason.getData(this, "localProblem.json");
		    	try {
					parseJson(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }

		// Runs after the first request or cache load is started; it re-labels only the header.
		changeLang(GlobalValue.GlobalLang);

		// Attached last, after list, check and value1 are ready, because the listener uses all
		// three.
		list.setOnScrollListener(listScrollListener);
		
}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes a dialog still open when the activity goes away before the response arrives.
		hidePDialog();
	}

	/**
	 * Binds each ActionTakenList item to a row and wires the per-row actions; it reads the outer
	 * activity's value1, longAndLscCellId and Foll fields.
	 */
	public class CustomForAllTheLocalProblemList  extends BaseAdapter{

		Activity activity;
		private LayoutInflater inflater;
		int flag;
		private List movieItems;
		int Count;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		public CustomForAllTheLocalProblemList (Activity activity,
				List movieItems, DisplayMetrics metrics) {
			super();
			this.activity = activity;
			this.movieItems = movieItems;
		}
		@Override
		public int getCount() {
			
			return movieItems.size();
			
		}

		@Override
		public Object getItem(int position) {
			return movieItems.get(position);
		}

		@Override
		public int getItemViewType(int position) {
	        // Paired with getViewTypeCount of 500, each of the first 500 positions gets its own
	        // view type, so a row view is reused only for the same position. Position 3 gives type
	        // 3; position 600 gives IGNORE_ITEM_VIEW_TYPE, which ListView does not recycle.
	        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	    }
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getViewTypeCount() {
	     return 500;
		}
		/**
		 * One field shared by the whole adapter and overwritten on every bind. The click handlers
		 * find the follow flag through the row's own textView1 instead of this field.
		 */
		TextView Following;
		CustomDialogClass mProgressDialog;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Loaded on each bind and started at the end, so every bound row fades in.
			Animation myFadeInAnimation = AnimationUtils.loadAnimation(ListofLocalProblems.this,
					R.animator.myanimation);

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;
			 // The holder caches only GiveSupport and noOfcount; all other child views are looked
			 // up again on each bind.
			 if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listofgrpmsgfromactiontakenreplie, null);
			convertView.setTag(holder);
			 }
			 else
					holder = (ViewHolder) convertView.getTag();
			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			
			TextView postername = (TextView) convertView.findViewById(R.id.head_title_child);
			TextView fileType = (TextView) convertView.findViewById(R.id.head_title);
			TextView posterdate = (TextView) convertView.findViewById(R.id.head_discription);
			RoundedImageView img = (RoundedImageView) convertView.findViewById(R.id.ImageToshow);
			TextView actiondesp = (TextView) convertView.findViewById(R.id.actiontakeninternal);
			actiondesp.setVisibility(View.GONE);
			ExpandableTextView publiccomment = (ExpandableTextView) convertView.findViewById(R.id.publiccomment);
			TextView pictureTitle = (TextView) convertView.findViewById(R.id.content_child);
			TextView location_desc = (TextView) convertView.findViewById(R.id.location_desc);
			ImageView media = (ImageView) convertView.findViewById(R.id.head_arraow);
			ImageView VideoPlayImage = (ImageView) convertView.findViewById(R.id.videoPlayImage);
			TextView replyView = (TextView) convertView.findViewById(R.id.ReplyView);
			TextView followingno=(TextView)convertView.findViewById(R.id.followingno);
			Following=(TextView)convertView.findViewById(R.id.textView1);
			TextView UserTrackList = (TextView) convertView.findViewById(R.id.UserTrackList);
			TextView noOfLike=(TextView)convertView.findViewById(R.id.noOflike);
			holder.GiveSupport = (ImageView) convertView.findViewById(R.id.GiveSupport);
			holder.noOfcount = (TextView) convertView.findViewById(R.id.NoOfCount);
			TextView likeButton = (TextView) convertView.findViewById(R.id.LikeButton);
			ImageView LikeImage = (ImageView) convertView.findViewById(R.id.LikeImage);
			


			// Final so that the click handlers and the support callback below can capture this
			// row's item.
			final ActionTakenList m = (ActionTakenList) movieItems.get(position);
			// An empty profile picture URL leaves the image view as it was.
			if(!m.getProfilepic().toString().equals(""))
			{
				
				Picasso.with(activity)
		        .load(m.getProfilepic())
		        .into(img);
				
			}
		
			if(m.getContentUrl().equals("")!=true)
			{

				final String contentUrl = m.getContentUrl();
				
				// video files of type "Video" get a generated thumbnail, everything else is loaded as an image
				if ((contentUrl.contains(".mp4") || contentUrl.contains(".webm") || contentUrl.contains(".mkv") || contentUrl.contains(".flv")
						|| contentUrl.contains(".vob") || contentUrl.contains(".ogg") || contentUrl.contains(".drc") || contentUrl.contains(".mng")
						|| contentUrl.contains(".avi") || contentUrl.contains(".mov") || contentUrl.contains(".qt") || contentUrl.contains(".wmv")
						|| contentUrl.contains(".yuv") || contentUrl.contains(".rm") || contentUrl.contains(".rmvb") || contentUrl.contains(".asf")
						|| contentUrl.contains(".mpeg") || contentUrl.contains(".m4v") || contentUrl.contains(".svi") || contentUrl.contains(".3gp")
						|| contentUrl.contains(".3g2") || contentUrl.contains(".mxf") || contentUrl.contains(".nsv") || contentUrl.contains(".roq")
						|| contentUrl.contains(".mp2") || contentUrl.contains(".mpg"))
						&& (m.getContentType().trim()).equalsIgnoreCase("Video")) {

								final ImageView videoPlayImage = VideoPlayImage;
								// Extracting the thumbnail from the remote URL runs in
								// doInBackground off the UI thread. onPostExecute shows the
								// bitmap, or the placeholder when extraction returns null, and
								// makes the view visible in either case.
								new AsyncTask<Void, Void, Bitmap>() {

				                    Bitmap bitmap = null;

				                    @Override
				                    protected Bitmap doInBackground(Void... arg0) {
				                    	

				                        ThumbnailExtractor mediaMetadataRetriever = new ThumbnailExtractor(contentUrl);
				                        bitmap = mediaMetadataRetriever.createVideoThumbnail();
				                        return bitmap;

				                    }

				                    @Override
				                    protected void onPostExecute(Bitmap result) {
				                       
				                        if (result != null) {
				                        	videoPlayImage.setImageBitmap(result);

				                        	videoPlayImage.setVisibility(View.VISIBLE);
				                        }
				                        else
				                        {
				                        	videoPlayImage.setBackgroundResource(R.drawable.placeholder);

				                        	videoPlayImage.setVisibility(View.VISIBLE);
				                        }
				                    }

				                }.execute();
							
				} else {
					
					Picasso.with(activity)
			        .load(contentUrl)
			        .into(media);
				
					media.setVisibility(View.VISIBLE);
					
				}	
			
			}
			// These texts double as the row's data store. LikeButton holds PostID, noOflike holds
			// ActionTaken, followingno holds Trail, content_child holds ContentUrl, location_desc
			// holds ContentType, and textView1 holds the follow flag. The click handlers read them
			// back through the row view.
			postername.setText(m.getSenderUPID());
			postername.setTag(m);
			publiccomment.setText(m.getContent());
			noOfLike.setText(m.getActionTaken());
			posterdate.setText(m.getPostDateTime());
			pictureTitle.setText(m.getContentUrl());
			location_desc.setText(m.getContentType());
			likeButton.setText(m.getPostID());
			fileType.setText(m.getFileType());
			followingno.setText(m.getTrail());
			

			holder.noOfcount.setText(m.getFollowCount());
		    Following.setText(m.getFollow());
		    String GetTypeOfContentType=m.getContentType();
		    // Video rows show LikeImage; "Other" rows hide it and show the generic file icon in
		    // media.
		    if(GetTypeOfContentType.equalsIgnoreCase("Video")){
				 	LikeImage.setVisibility(View.VISIBLE);
				 	 
			 } else
					if(GetTypeOfContentType.equalsIgnoreCase("Other")){
						LikeImage.setVisibility(View.GONE);
						 media.setVisibility(View.VISIBLE);
					     media.setBackgroundResource(R.drawable.ic_file);
					}
		    media.setTag(m);
			
		    // A Trail of "0" hides the reply link.
		    if(m.getTrail().equalsIgnoreCase("0")){
				replyView.setVisibility(View.GONE);
				 }else{
					 replyView.setVisibility(View.VISIBLE);
				 }
			replyView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					RelativeLayout par=(RelativeLayout) v.getParent();
					par.findViewById(R.id.noOflike);
					// Sends the Trail text as the "Id" extra to ReplyList, along with Mode "3" and
					// the current user id.
					String Poster=followingno.getText().toString();
					Intent alarmIntent1 = new Intent(activity,ReplyList.class);
					alarmIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     		alarmIntent1.putExtra("Id",Poster);
		     		alarmIntent1.putExtra("Mode", "3");
		     		alarmIntent1.putExtra("via","USES");
		     		alarmIntent1.putExtra("senderupid", Global_Values.User_Id);
		     		
		     		
		     		
		     		activity.startActivity(alarmIntent1);
		     	
					
				}
			});
				 
			 UserTrackList.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String Poster=null;
						Intent alarmIntent1;
						// Reads the ActionTaken value from the sibling noOflike view. This needs
						// the clicked view's parent to be a RelativeLayout that contains noOflike.
						TextView keyword=(TextView)((RelativeLayout)v.getParent()).findViewById(R.id.noOflike);
						Poster=keyword.getText().toString();
						alarmIntent1 = new Intent(activity,UserAction.class);
			     		alarmIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			     		alarmIntent1.putExtra("Id",Poster);
						 alarmIntent1.putExtra("Type", "L");
			     		activity.startActivity(alarmIntent1);
		         	
						
					}
				});
			 
			 // Tapping the count opens the ListOfLike dialog with a Mode=15 URL built from the
			 // PostID held in the sibling LikeButton.
			 holder.noOfcount.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						 RelativeLayout par = (RelativeLayout) v.getParent();
						 TextView noOfLikecount = (TextView) par.findViewById(R.id.LikeButton);
						 String PostId=noOfLikecount.getText().toString();
						
						
						
						String getWholeURL="http://service.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=10&AppID="
								+ GlobalValue.AppId + "&UPID="
								+ GlobalValue.User_Id + "&Mode=15&PostID="+PostId+"";
						 ListOfLike alert = new ListOfLike(ListofLocalProblems.this,getWholeURL,activity);
							alert.init(activity,getWholeURL);

							alert.setTitle("People who Support.");
							alert.show();
					}
				});
			 
			 holder.GiveSupport.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						 String PostId = "";
						 RelativeLayout par = (RelativeLayout) v.getParent();
						 TextView textname = (TextView) par.findViewById(R.id.LikeButton);
						 TextView s = (TextView) par.findViewById(R.id.textView1);
						 TextView noOfLike=(TextView)par.findViewById(R.id.NoOfCount);
						 String ss=noOfLike.getText().toString();
						 // The displayed count must be an integer string for parseInt to succeed.
						 Count=Integer.parseInt(ss);
						 String string = textname.getText().toString();
						 PostId=string;
						 Foll = s.getText().toString(); 
						 
						 final ConnectionCheck check1 = new ConnectionCheck(activity);
								final boolean val1 = check1.checkConnection();
								if (val1 == true) {
									// A follow flag of "Yes" only shows the already-supported
									// toast and sends no request.
									if (Foll.equalsIgnoreCase("Yes")) {
										Toast.makeText(
												activity,
												getResources().getString(
														R.string.you_have_already_supported_),
														Toast.LENGTH_SHORT).show();
									} else {
										mProgressDialog =new CustomDialogClass(activity);
								        mProgressDialog.show(1);
										String JsonURL = "http://service.example/Service.aspx?"
												+ longAndLscCellId.getProtocolUrlData()
												+ "&Requestfor=10&AppID="
												+ GlobalValue.AppId+ "&UPID="
												+ GlobalValue.User_Id
												+ "&Mode=4&PostID="+PostId;
										try {
											
											mProgressDialog.show(0);
											JSONParsing jso = new JSONParsing();
											// Blocking request on the main thread, allowed by the
											// StrictMode policy set in onCreate.
											String json = jso.getJSONStringFromUrl(JsonURL);
											JSONArray jsonarray;
											jsonarray = new JSONArray(json);
											JSONObject jsonob = new JSONObject();
											// Result keeps the Status of the last element; for
											// [{"Status":"Success"}] it becomes "Success".
											for (int i = 0; i < jsonarray.length(); i++) {
												jsonob = jsonarray.getJSONObject(i);
												Result = jsonob.getString("Status");
											}
											// The new count comes from the item's stored
											// followCount, not from the displayed text: "4"
											// becomes "5". The item is updated as well, so a later
											// rebind keeps the supported icon and the new count.
											if (Result.equalsIgnoreCase("Success")) {
												
												ListofLocalProblems.this
														.runOnUiThread(new Runnable() {
															@Override
					
															public void run() {
																mProgressDialog.show(0);

																int countplus = Integer.parseInt(m.getFollowCount());
																countplus = countplus + 1;
																holder.noOfcount.setText(String.valueOf(countplus));
																holder.GiveSupport.setBackgroundResource(0);
																
																holder.GiveSupport.setBackgroundResource(R.drawable.ic_supported);
																
																m.setFollowCount(String.valueOf(countplus));
																m.setFollow("Yes");
																notifyDataSetChanged();
															}
														});
												
											} else if (Result.equalsIgnoreCase("Already Liked")) {
												
												mProgressDialog.show(0);
												ListofLocalProblems.this
														.runOnUiThread(new Runnable() {
															@Override
					
															public void run() {
																holder.GiveSupport.setEnabled(true);
																holder.GiveSupport.setClickable(true);
																Toast.makeText(
																		activity,
																		getResources().getString(
																				R.string.you_have_already_supported_),
																				Toast.LENGTH_SHORT).show();
																
															}
														});
												
											} else {
												

												mProgressDialog.show(0);

											}

										} catch (Exception e) {
											
											e.printStackTrace();

										}
									}
								} else {
									
									Toast.makeText(
											activity,
											getResources().getString(
													R.string.no_internet_connection),
													Toast.LENGTH_SHORT).show();
								}
							

						}
					});
			 
			 
			 // Tapping the profile image opens the zoom dialog for the profile picture, but only
			 // while a network is available.
			 img.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						boolean result = ConnectionCheck.isNetworkAvailable(ListofLocalProblems.this);
					    
					    if(result==true)
						{
					    	ThumnailImageZoomDialouge.showDialouge(ListofLocalProblems.this, m.getProfilepic());
						}
						else
						{
							Toast.makeText(ListofLocalProblems.this, getResources().getString(R.string.check_yr_internet_connection_),Toast.LENGTH_SHORT).show();
						}
					}

				});
			 media.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					
					     
					     // The URL and type come from this row's content_child and location_desc
					     // texts set during binding. Types other than the four handled below do
					     // nothing.
					     String imageUrl=pictureTitle.getText().toString();
					     String contentType=location_desc.getText().toString();
					     
					     if(contentType.equalsIgnoreCase("Audio")==true){
					    		 
					    		 CustomDialog cdd=new CustomDialog();
									cdd.showAlertDialog(activity, imageUrl,"Audio");
					     }
					    else if(contentType.equalsIgnoreCase("Video")==true){
						    	 CustomDialog cdd=new CustomDialog();
									cdd.showAlertDialog(activity, imageUrl,"Video");
						     }
					    else if(contentType.equalsIgnoreCase("Other")==true){
					    	
					   	 CustomDialog cdd=new CustomDialog();
								cdd.showAlertDialog(activity, imageUrl,"Other");
					   }
					     else if(contentType.equalsIgnoreCase("Image")==true){
							 
					    		 boolean result = ConnectionCheck.isNetworkAvailable(ListofLocalProblems.this);
							     
							     if(result==true)
								 {
						    	    
									 ThumnailImageZoomDialouge.showDialouge(ListofLocalProblems.this, imageUrl);
								}
								else
								{
									Toast.makeText(ListofLocalProblems.this, getResources().getString(R.string.check_yr_internet_connection_),Toast.LENGTH_SHORT).show();
								}
						    	 
						     }
					     

					}

				});
			 // The thumbnail always opens the video dialog with the URL held in content_child.
			 VideoPlayImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					
					     
					     location_desc.getText().toString();
					     String imageUrl=pictureTitle.getText().toString();	
					    		 CustomDialog cdd=new CustomDialog();
									cdd.showAlertDialog(activity, imageUrl,"Video");
						    	 
						     
						
					}

					
						});
			 
			 // Without a PostID every row is white. With one, the first row is tinted #CCFFFF and
			 // the rest are white.
			 if(value1.equalsIgnoreCase("fromActionTaken")==true)
			 {
				 if(position==0){
					  convertView.setBackgroundColor(Color.WHITE);   
				   }
				  else
					  convertView.setBackgroundColor(Color.WHITE);
			 }else
			 {
				 if(position==0){
					  convertView.setBackgroundColor(Color.parseColor("#CCFFFF"));   
				   }
				  else
					  convertView.setBackgroundColor(Color.WHITE);
			 }
				
		   // An ActionTaken value of "0" hides the tracking link.
		   if(m.getActionTaken().equalsIgnoreCase("0")){
				UserTrackList.setVisibility(View.GONE);
				 }else{
					 UserTrackList.setVisibility(View.VISIBLE);
				 }
		    
		   // Audio shows the audio icon in media; Text hides both media and the file type label.
		   if(GetTypeOfContentType.equalsIgnoreCase("Audio")){
				media.setBackgroundResource(R.drawable.ic_audio_file);
				media.setVisibility(View.VISIBLE);
				flag=1;
			}
			else if(GetTypeOfContentType.equalsIgnoreCase("Text")){
				media.setVisibility(View.GONE);
				 fileType.setVisibility(View.GONE);
				 flag=3;
			}
		   
		   // Only the exact flag "No" shows the unsupported icon; any other value shows the
		   // supported one.
		   if(m.getFollow().equals("No")){
			   
			   
			   holder.GiveSupport.setImageResource(R.drawable.ic_support);
			   
				 }else{
					
					 holder.GiveSupport.setImageResource(R.drawable.ic_supported);
				 }
		   
		   convertView.startAnimation(myFadeInAnimation);  
			
			return convertView;
		}
		
	}
	/**
	 * Static so that it holds no outer reference; an instance is attached to each row view through
	 * setTag and read back through getTag on reuse.
	 */
	public static class ViewHolder {
		ImageView GiveSupport;
		TextView noOfcount;
	}
 }
