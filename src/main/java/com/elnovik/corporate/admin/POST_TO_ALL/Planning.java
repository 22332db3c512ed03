/*
 * Shows a paged list of planning entries fetched as JSON arrays from a remote service and lets the
 * user act on each row. onCreate builds the page-1 query and calls getUrl, which parses the
 * response into movieList. The scroll listener calls getUrl again with the next page number while
 * isScrollable is set. CustomListAdapter renders movieList and wires row buttons that send further
 * service requests and then change the row's GetSetPlanning state. pageno, itemCount, urlQuery and
 * progressDialog1 are shared by the activity, its adapter and their callbacks, so every request
 * path reads and overwrites the same fields.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.GetSetPlanning;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Planning extends Activity {
	private TextView header;
	LinearLayout NoRecord;
	/**
	 * Raw list of GetSetPlanning rows; the adapter is given this same reference, so items appended
	 * here by getUrl appear after notifyDataSetChanged, and clearing it empties the adapter.
	 */
	List movieList = new ArrayList();
	ListView planningList;
	public Context ctx;
	DisplayMetrics metrics;
	
	/**
	 * Progress dialog slot reused by every request path; each one replaces it with a new instance,
	 * so only the most recently created dialog is reachable through hidePDialog.
	 */
	CustomDialogClass progressDialog1;
	CustomListAdapter adapter = null;
	/**
	 * One-based page number placed in the PageNo query parameter; it goes up by one per
	 * scroll-triggered load and goes back to 1 when the list is reloaded after the view-users
	 * action.
	 */
	int pageno = 1;

	ConnectionCheck checkConn;
	
	/**
	 * Adapter for the recent-updates dialog list; it is rebuilt each time GetListOfPlan finishes
	 * parsing.
	 */
	CustomAdapterForPlanningView Planning = null;
	private LinearLayout layout_no_record;
	int check;
	String urlQuery;
	/**
	 * Location snapshot taken once in onCreate; its protocol data is prefixed to the list, hide,
	 * unhide and like queries but not to the update or view-users queries.
	 */
	LatLongAndLscCellId longAndLscCellId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must run before any query is built, because every list request concatenates
		// longAndLscCellId.getProtocolUrlData().
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		setContentView(R.layout.activity_planning);
		checkConn = new ConnectionCheck(this);
		// permitAll removes StrictMode's thread checks, which lets the adapter's optionListUrl and
		// GetListOfPlan open HTTP connections directly on the UI thread.
		StrictMode.ThreadPolicy r = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(r);
		header = (TextView) findViewById(R.id.txt_header);
		header.setText(getResources().getString(R.string.plan));

		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);

		planningList = (ListView) findViewById(R.id.list_planning);

		layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);
		
		// Screen metrics are read once here and handed to the adapter when it is first created.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Without a network only a toast is shown; the list stays empty, and because isScrollable
		// is still false, scrolling will not start a load either.
		if (ConnectionCheck.isNetworkAvailable(this)) {

			urlQuery = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID=" + GlobalValue.AppId
					+ "&UPID=" + GlobalValue.User_Id + "&Mode=1&PageNo="+pageno+"&Source=App&Language=English";
			// Starts the page-1 load; results arrive asynchronously through Volley, so the list is
			// filled after onCreate returns.
			getUrl(urlQuery);

		} else {
			Toast.makeText(Planning.this,
					getResources().getString(R.string.check_network),
					Toast.LENGTH_SHORT).show();
		}
		// Attached even when the first load was skipped; the listener itself checks isScrollable
		// and the network before requesting.
		planningList.setOnScrollListener(listScrollListener);
	}
	/**
	 * Number of valid items in the most recent response only, not the running total; volatile
	 * because it is reset and read from several callbacks.
	 */
	volatile int itemCount =0;
	/**
	 * True only after a response that held a positive multiple of 20 items; guards the scroll
	 * listener against requesting pages past the end.
	 */
	boolean isScrollable=false;

	// Loads the next page once the list has been scrolled to its last item.
	OnScrollListener listScrollListener = new OnScrollListener() { 

		@Override
		public void onScrollStateChanged(AbsListView view, int i) {
			// Fires only when scrolling has stopped and the last visible row is the final item,
			// e.g. 20 items with last visible index 19 gives 19 >= 19 and loads the next page.
			if((i == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition()>= movieList.size()-1)){	
				if(isScrollable){
					if (ConnectionCheck.isNetworkAvailable(Planning.this)) {
						// Incremented before the request, so a failed or empty later page still
						// leaves pageno advanced.
						pageno=pageno+1;

						urlQuery = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID=" + GlobalValue.AppId
								+ "&UPID=" + GlobalValue.User_Id + "&Mode=1&PageNo="+pageno+"&Source=App&Language=English";
						getUrl(urlQuery);

					} else {
						Toast.makeText(Planning.this,
								getResources().getString(R.string.check_network),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int i, int i2, int i3) {
		}
	};

	 /**
	  * Downloads and decodes an image on the calling thread; returns null when an IOException
	  * occurs or when BitmapFactory cannot decode the stream.
	  */
	 protected Bitmap getBitmapFromURL(String src) {
	        Bitmap myBitmap=null;
			try {
	            Log.e("src",src);
				 URL url = new URL(src);
	            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	            connection.setDoInput(true);
	            connection.connect();
	            InputStream input = connection.getInputStream();
	             myBitmap = BitmapFactory.decodeStream(input);
	            Log.e("Bitmap","returned");
	        } catch (IOException e) {
	            e.printStackTrace();
	            Log.e("Exception",e.getMessage());
	        }
	        return myBitmap;
	    }

	/**
	 * Sends one page request through Volley's queue and appends the parsed rows to movieList;
	 * callers must set pageno and urlQuery first, and must clear movieList themselves if they want
	 * a fresh list.
	 */
	public void getUrl(String url) {
		// A new progress dialog is stored in the shared field so hidePDialog in either response
		// callback can close it.
		progressDialog1 = new CustomDialogClass(this);
		Log.d("URL", url);

		progressDialog1.show(1);

		Log.d("URL", url);
		JsonArrayRequest movieReq = new JsonArrayRequest(url,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						hidePDialog();

						Log.d("Response", response.toString());
						
						// Reset per response so the paging decision below reflects just this page.
						itemCount = 0;
						
						for (int i = 0; i < response.length(); i++) {
							try {

								JSONObject obj = response.getJSONObject(i);								
								
								// A "No Record" or blank PlanningId ends parsing at that object,
								// so any objects after it in the same response are ignored.
								if(obj.getString("PlanningId").trim().equalsIgnoreCase("No Record") || obj.getString("PlanningId").trim().equals(""))
								{
									break;
								}
								// Counted before the remaining fields are read; if a later
								// getString throws, the item is counted but not added to
								// movieList.
								itemCount = itemCount+1;


								String url_PlateformPic = obj.getString("PlanningPic");

								String description = obj.getString("PlanningDesc");

								String beneficiaries = obj.getString("Beneficiaries");

								String interest = obj.getString("NoOfIntrest");

								String isIntrested = obj.getString("Intrested");

								String planningName = obj.getString("PlanningName");
								String planningId = obj.getString("PlanningId");

								String isUpdate = obj.getString("IsUpdates");

								String isHidden = obj.getString("IsHidden");

								// Argument order differs from field order in the JSON (name comes
								// after the interested flag), so it must match the GetSetPlanning
								// constructor rather than the response.
								GetSetPlanning m = new GetSetPlanning(
										url_PlateformPic, description,
										beneficiaries, interest,
										planningName, isIntrested, planningId,
										isUpdate,isHidden);

								movieList.add(m);

							} catch (JSONException e) {
								// A malformed object is skipped and parsing continues with the
								// next one.
								e.printStackTrace();
							}

						}
						
						runOnUiThread (new Runnable()
						{
						    public void run()
						    {
								// The list is hidden only when the very first page is empty; an
								// empty later page leaves it visible and, with itemCount 0, turns
								// paging off.
								if(itemCount == 0 && pageno == 1)
								{
									planningList.setVisibility(View.GONE);
								} else {
									
									planningList.setVisibility(View.VISIBLE);
									// The adapter is created only when the ListView has none, so
									// later pages reuse it; after the view-users reset sets the
									// adapter to null, a new one is built over the same movieList.
									if(planningList.getAdapter() == null)
										adapter = new CustomListAdapter(Planning.this, movieList, metrics);

									final int lastVisiblePosition = planningList.getLastVisiblePosition();
									// Moves the selection to the row just after the last visible
									// one, so the first newly appended item is placed at the top
									// of the list.
									planningList.setSelectionFromTop(lastVisiblePosition+1, 0);
							    					
									if(planningList.getAdapter() == null)
										planningList.setAdapter(adapter);
									
									// A full page of 20 items means further pages may follow.
									if(itemCount>0 && itemCount%20==0)
									{
										isScrollable=true;

									}else
									{
										isScrollable=false;
									}
									// Needed because items were added straight into movieList,
									// which the adapter shares.
									adapter.notifyDataSetChanged();
								}
						        
						    }
						});
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or parse error only the log and dialog are handled;
						// movieList and paging flags stay as they were.
						VolleyLog.d("", "Error: " + error.getMessage());
						hidePDialog();
					}
				});
		AppController.getInstance().addToRequestQueue(movieReq);
	}

	/**
	 * Nulling the field after hiding makes repeated calls, such as the one from onDestroy, do
	 * nothing.
	 */
	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
			progressDialog1 = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}

	/**
	 * Renders each GetSetPlanning row and owns the row actions (like, hide, unhide, edit, post
	 * update, view updates, view users, interest list); most actions rebuild or mutate the shared
	 * movieList entry and then call notifyDataSetChanged.
	 */
	class CustomListAdapter extends BaseAdapter {
		Activity activity;
		Activity ctx;
		private LayoutInflater inflater;
		private List movieItems;
		private DisplayMetrics metrics_;
		/**
		 * Holder of the row most recently bound by getView; click handlers read this field when
		 * they run, not the holder captured for their own row.
		 */
		ViewHolder holder = null;
		/**
		 * Hold the button from the latest click; each handler overwrites them and then reads the
		 * GetSetPlanning that getView stored as that button's tag.
		 */
		Button hide1, likeButton;
		ConnectionCheck check;
		String Status;
		TextView tv;
		Dialog updateDialog;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		/**
		 * Planning item read from the clicked view's tag by the most recent click handler.
		 */
		GetSetPlanning country;
		private GetSetPlanning plan;

		public CustomListAdapter(Activity activity,
				List movieItems, DisplayMetrics metrics) {
			this.activity = activity;
			this.movieItems = movieItems;
			ctx = activity;
			this.metrics_=metrics;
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
		
		EditText UpdateValue;
		
		/**
		 * Opens a dialog with an empty list, then fills it from the service via GetListOfPlan with
		 * the given planning id; show() is called before setContentView, so the dialog's views are
		 * only looked up afterwards.
		 */
		public void ViewUpdatePlanning(String Id)
		{
			final Dialog updateDialog =new Dialog(Planning.this);

			updateDialog.setTitle(getResources().getString(R.string.recentupd));
			updateDialog.show();

			updateDialog.setContentView(R.layout.view_recentupdateplanning);

			listUpdate= (ListView) updateDialog.findViewById(R.id.lst_recentUpd);

			progressDialog1 = new CustomDialogClass(Planning.this);
			progressDialog1.show(1);

			String urlQuery = "http://server.example/Service.aspx?Requestfor=14&AppID=" + GlobalValue.AppId
					+ "&UPID=" + GlobalValue.User_Id + "&Mode=7&Source=App&PlanningId="+Id;

			GetListOfPlan(urlQuery);

		}
		
		ListView listUpdate;
		List value;
		/**
		 * Fetches and parses the updates list on the calling thread, then posts the adapter
		 * assignment to the UI thread; any exception, including a non-array response, ends in a
		 * failure toast and leaves the dialog list empty.
		 */
		private void GetListOfPlan(final String url){
			
			try{
				// The dialog opened by ViewUpdatePlanning is hidden here, before the blocking
				// request begins.
				progressDialog1.show(0);
				Log.i("url", "url=>"+url);
				JSONParsing jParser = new JSONParsing();											

				// A fresh list per call, so reopening the dialog does not add rows to an earlier
				// result.
				value = new ArrayList();


				String result = jParser.getJSONStringFromUrl(url);	
				JSONArray couponArray = null;
				JSONObject Couponbj = null;
				couponArray = new JSONArray(result);
				Couponbj = new JSONObject();

				for (int i = 0; i < couponArray.length(); i++)
				{
					Couponbj = couponArray.getJSONObject(i);

					String TableID=Couponbj.getString("RowNo");
					Log.i(TableID, "================================="+"mmjkmb"+TableID);
					String planningId=Couponbj.getString("PlanningId");
					Log.i(planningId, "================================="+"mmjkmb"+planningId);
					String Status=Couponbj.getString("Description");
					Log.i(Status, "================================="+"mmjkmb"+Status);
					String datetime=Couponbj.getString("Datetime");
					Log.i(datetime, "================================="+"mmjkmb"+datetime);

					// Uses the three-argument GetSetPlanning constructor, holding only the id,
					// description text and time for the dialog rows.
					GetSetPlanning p = new GetSetPlanning(planningId, Status, datetime);

					value.add(p);

				}
				try {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Planning = new CustomAdapterForPlanningView(Planning.this,value);
							listUpdate.setAdapter(Planning);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}catch(Exception e)
			{
				e.printStackTrace();
				Toast.makeText(Planning.this, getResources().getString(R.string.fail_try_later), Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Runs one request on a single-thread executor and reports by toast; the Status of the
		 * last array element decides which toast is shown.
		 */
		protected void HideUnHideResponceUrl(final String url)
		{
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {

				@Override
				public void run() {
					try {
						JSONParsing jParser = new JSONParsing();				
															
							Log.i("url ", "url => "+url);
							
						String abc = jParser.getJSONStringFromUrl(url);					
					
						JSONArray mainArray = new JSONArray(abc);

						JSONObject c = new JSONObject();
						String result = null;
							for (int j = 0; j < mainArray.length(); j++) 
							{
							c = mainArray.getJSONObject(j);		
							result = c.getString("Status");
							Log.d("Result",result);
				
							}
							
								try
								{
										// result is null when the array is empty, which throws
										// here; the surrounding catch then only prints the stack
										// trace and no toast appears.
										if(result.contains("Success") )							        		 
										{																		
											activity.runOnUiThread(new Runnable(){
												@Override
												public void run() {
							
													Toast.makeText(Planning.this, getResources().getString(R.string.Success), Toast.LENGTH_SHORT).show();
													
												}
											});											
										}else
										{
											
											activity.runOnUiThread(new Runnable(){
												@Override
												public void run() {
													Toast.makeText(Planning.this, getResources().getString(R.string.fail_try_later), Toast.LENGTH_SHORT).show();
												}
											});
										}																							
								}
								catch(Exception e)
								{
									e.printStackTrace();							
								}						
						} catch (Exception e) {
						e.printStackTrace();
						}
					}
			});
			// shutdown lets the already submitted task finish and then stops the executor's
			// thread.
			executor.shutdown();
		}

		/**
		 * Binds one row: reuses or inflates the row view, reads the item at position, attaches
		 * every click listener anew and sets visibility from the item's flags, so the view
		 * reflects the model on each call.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Stored in a field but the bound data and listeners use the local planning read
			// below.
			plan = (GetSetPlanning) movieItems.get(position);
			check =new ConnectionCheck(activity);	
			// Loaded on every call but only started on newly inflated rows, so recycled rows are
			// not animated again.
			final Animation anim = AnimationUtils.loadAnimation(Planning.this, R.anim.list_item_send_movement);

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Row views are inflated once and cached in a ViewHolder via the tag; recycled views
			// skip the findViewById lookups for the holder fields.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_planning, null);

				holder = new ViewHolder();
				holder.hide = (Button) convertView.findViewById(R.id.btn_hide);

				holder.unhide = (Button) convertView
						.findViewById(R.id.btn_unhide);

				holder.like = (Button) convertView.findViewById(R.id.btn_like);

				holder.Interest = (TextView) convertView
						.findViewById(R.id.txt_Interest);

				holder.userhide = (ImageView) convertView
						.findViewById(R.id.img_hideuser);	
				holder.Viewupdate = (TextView) convertView
						.findViewById(R.id.txt_viewUpdate);	

				convertView.startAnimation(anim);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();

			// These views are not cached in the holder, so they are looked up on every bind.
			final NetworkImageView pic = (NetworkImageView) convertView.findViewById(R.id.img_userpic);

			TextView descr = (ExpandableTextView) convertView
					.findViewById(R.id.txt_description);

			TextView beneficiaries = (TextView) convertView
					.findViewById(R.id.txt_beneficiaries);
			final TextView planningName = (TextView) convertView
					.findViewById(R.id.txt_planningName);
			final TextView planningId = (TextView) convertView.findViewById(R.id.txt_planningId);

			final Button btnEditPlan = (Button) convertView
					.findViewById(R.id.btn_editPlanning);
			
			final Button btnupdatePlan = (Button) convertView
					.findViewById(R.id.btn_updatePlanning);
			
			final Button btnViewuser=(Button) convertView.findViewById(R.id.btn_viewusers);
			
			// Captured as final so each listener below acts on the item for this position.
			final GetSetPlanning planning = (GetSetPlanning) movieItems
					.get(position);
			
			// Requests the view-users action for the id shown in this row's id TextView, and on
			// "Success" reloads the whole list from page 1.
			btnViewuser.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					String planningIdd=planningId.getText().toString();
					final String viewuserurl="http://server.example/Service.aspx?Requestfor=14&AppID=" + GlobalValue.AppId
							+ "&UPID=" + GlobalValue.User_Id +
					"&Mode=9&PlanningId="+planningIdd;
					new AsyncTask<Void, Void, String>()
					{
						@Override
						protected String doInBackground(Void... params) {
							JSONParsing jParser = new JSONParsing();
							// Stays empty when the response is null or not a JSON array, which
							// onPostExecute treats as a failure.
							String status="";
							String jsonStr = jParser.getJSONStringFromUrl(viewuserurl);
							if (jsonStr != null) {
								JSONArray jsonObj;
								try {
									jsonObj = new JSONArray(jsonStr);
									if (jsonObj != null) {
										status = jsonObj.getJSONObject(0).getString("Status");
										
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							return status;
						}
						
						protected void onPostExecute(String result)
						{							
							// Runs before the status check, so the dialog created in onPreExecute
							// is hidden on both outcomes.
							progressDialog1.show(0);
							
							if(!result.equals(""))
							{
								if(result.equalsIgnoreCase("Success"))
								{
									// Full reset: paging state goes back to page 1, the adapter is
									// detached and movieList cleared so getUrl rebuilds the list
									// instead of appending to the old rows.
									itemCount =0;
									pageno = 1;
									urlQuery = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID=" + GlobalValue.AppId
											+ "&UPID=" + GlobalValue.User_Id + "&Mode=1&PageNo="+pageno+"&Source=App&Language=English";
									planningList.setAdapter(null);
									movieList.clear();
									getUrl(urlQuery);
				                    						
								}else
								{
									Toast.makeText(Planning.this, getResources().getString(R.string.fail_update), Toast.LENGTH_SHORT).show();									
								}
							}else
							{
								Toast.makeText(Planning.this, getResources().getString(R.string.fail_update), Toast.LENGTH_SHORT).show();	
							}
						}
						
						protected void onPreExecute()
						{
							progressDialog1 = new CustomDialogClass(Planning.this);

							progressDialog1.show(1);
						}

						
						
					}.execute();
					
				}
			});

			pic.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the enlarged image for this item's picture URL.
					ThumnailImageZoomDialouge.showDialouge(Planning.this, planning.getProfilePic());
				}
			});
			holder.Interest.setOnClickListener( new OnClickListener() {

				@Override
				public void onClick(View v) {													

					tv = (TextView) v;
					// The tag is the GetSetPlanning set on the Interest view at the end of
					// getView.
					country = (GetSetPlanning) tv
							.getTag();

					final String pos = country
							.getPlanningId();

					final String urlinterestlist = "http://server.example/Service.aspx?Requestfor=14&AppID="
						+ GlobalValue.AppId
						+ "&UPID="
						+ GlobalValue.User_Id
						+ "&Mode=8&PlanningId="
						+ pos;

					// Passes the list URL for this planning id to UserList_GetDataServer, which
					// handles the request and display.
					new UserList_GetDataServer(Planning.this, urlinterestlist, activity).init(activity,urlinterestlist);
				}
			});
			holder.Viewupdate.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					String pos=planning.getPlanningId();
					
					// Opens the recent-updates dialog for this row's item.
					ViewUpdatePlanning(pos);

					
				}
			});
			// Opens a dialog to post an update for the tagged item; the save button sends it only
			// when the trimmed text is non-empty, otherwise the click does nothing.
			btnupdatePlan.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					hide1 = (Button) v;
					country = (GetSetPlanning) hide1
							.getTag();

					final String pos = country
							.getPlanningId();
					
									
					updateDialog =new Dialog(Planning.this);

					updateDialog.setTitle(getResources().getString(R.string.update_plan));
					updateDialog.show();

					updateDialog.setContentView(R.layout.add_plan_dailog_update);

					UpdateValue=(EditText)updateDialog.findViewById(R.id.edt_update);

					final Button cancel = (Button) updateDialog
							.findViewById(R.id.btn_cancel);

					final Button save = (Button) updateDialog
							.findViewById(R.id.btn_save_sign_up);

					save.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							final String planningUpdate=UpdateValue.getEditableText().toString();
							
							if(!planningUpdate.trim().equals(""))
								{									
								try{									
									final String urlUpdateplaninng = "http://server.example/Service.aspx?Requestfor=14&AppID="
											+ GlobalValue.AppId
											+ "&UPID="
											+ GlobalValue.User_Id
											+ "&Mode=6&PlanningDesc="
											+ URLEncoder.encode(planningUpdate,"UTF-8")+"&Language=English&Source=App&PlanningId="
											+ pos;
									new AsyncTask<Void, Void, String>()
									{
										@Override
										protected String doInBackground(Void... params) {
											String status="";
											JSONParsing jParser = new JSONParsing();
											String jsonStr = jParser.getJSONStringFromUrl(urlUpdateplaninng);
											if (jsonStr != null) {
												JSONArray jsonObj;
												try {
													jsonObj = new JSONArray(jsonStr);
													if (jsonObj != null) {
														status = jsonObj.getJSONObject(0).getString("Status");
														
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
											return status;
										}
										
										protected void onPostExecute(String result)
										{
											super.onPostExecute(result);
											
											// An empty status means the request or parsing failed,
											// and is reported with the same toast as a non-success
											// answer.
											if(!result.equals(""))
											{
												if(result.equalsIgnoreCase("Success"))
												{
													// Marking the item as updated makes getView show the
													// view-update link for it on the next bind.
													planning.setIsUpdate("1");
						                            adapter.notifyDataSetChanged();
						                            holder.Viewupdate.setVisibility(View.VISIBLE);
						                            updateDialog.dismiss();
													
													
												}else
												{
													Toast.makeText(Planning.this, getResources().getString(R.string.fail_update), Toast.LENGTH_SHORT).show();									
												}
											}else
											{
												Toast.makeText(Planning.this, getResources().getString(R.string.fail_update), Toast.LENGTH_SHORT).show();	
											}
											// Called last, after both outcomes, to hide the dialog
											// created in onPreExecute.
											progressDialog1.show(0);
										}
										
										protected void onPreExecute()
										{
											super.onPreExecute();
											progressDialog1 = new CustomDialogClass(Planning.this);

											progressDialog1.show(1);
										}

										
										
									}.execute();
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
							
								}
						}
					});

					cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							updateDialog.dismiss();

						}
					});
				
					
				}
			});
		
			// Opens EditPlanning with the tagged item's fields in a Bundle under "parameters",
			// then finishes this activity; the list is therefore fetched again only when this
			// activity is created again.
			btnEditPlan.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					hide1 = (Button) v;
					country = (GetSetPlanning) hide1
							.getTag();

					final String pos = country
							.getPlanningId();
					final String planningname = country
							.getPlanningName();
					final String description = country
							.getDescription();
					final String benfiri = country
							.getBenfiri();
					final String NoOfIntrest=country.getInterest();
					Intent i = new Intent(getApplicationContext(),
							EditPlanning.class);

					Bundle b = new Bundle();
					// The id comes from the row's own item, while name, description, beneficiaries
					// and interest come from the tagged item; both are set from the same
					// GetSetPlanning in getView.
					b.putString("planningId", planning.getPlanningId());
					b.putString("planname", planningname);
					b.putString("description", description);
					b.putString("benefeciary", benfiri);
					b.putString("interest",NoOfIntrest);
					i.putExtra("parameters", b);
					Log.d("POS",pos+","+planningname+","+description);						
					startActivity(i);
					finish();	
					
				}

			});
		
			// Sends the request through optionListUrl on the UI thread; only when it returns true
			// is the item marked hidden and the row switched to the unhide state.
			holder.hide.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					hide1 = (Button) v;
					country = (GetSetPlanning) hide1
							.getTag();

				if(check.checkConnection()) {					

					try{
						{

							final String pos = country
									.getPlanningId();

							Log.i("pos", "=============================================================="+pos);

							final String urlhideplaninng = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID="
									+ GlobalValue.AppId
									+ "&UPID="
									+ GlobalValue.User_Id
									+ "&Mode=5&PlanningId="+pos;						
							
							// Blocks the UI thread until the service answers.
							if(optionListUrl(urlhideplaninng))
							{
								planning.setIsHidden("1");
								Log.d("M.getISHIDDEN  after :",planning.getIsHidden().toString());
								
								holder.hide.setVisibility(View.GONE);
								holder.unhide.setVisibility(View.VISIBLE);			
								holder.userhide.setBackgroundResource(R.drawable.visblwohit);
								holder.userhide.setVisibility(View.VISIBLE);
								CustomListAdapter.this.notifyDataSetChanged();
								
							}
							
						}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					
				} else {
					Toast.makeText(ctx,
							getResources().getString(R.string.check_network),
							Toast.LENGTH_SHORT).show();
				}
				}
			});			

			// Uses the same query as the hide button; the only difference is the local state set
			// afterwards, with IsHidden back to "0" and the hidden marker removed.
			holder.unhide.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					hide1 = (Button) v;
					country = (GetSetPlanning) hide1
							.getTag();
				
				if(check.checkConnection()) {					
					// Shown and dismissed on the same thread that runs the blocking request, so
					// the finally block always closes it, even when an exception is thrown.
					ProgressDialog myProgressdialog = new ProgressDialog(v.getContext());
					
					myProgressdialog.setTitle(getResources().getString(R.string.process_loading));			
					myProgressdialog.show();				
					try{
						

							final String pos = country
									.getPlanningId();

							Log.i("pos", "=============================================================="+pos);

							final String urlhideplaninng = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID="
									+ GlobalValue.AppId
									+ "&UPID="
									+ GlobalValue.User_Id
									+ "&Mode=5&PlanningId="+pos;						
														
							Log.d("M.getISHIDDEN  before:",planning.getIsHidden().toString());
							if(optionListUrl(urlhideplaninng))
							{
								planning.setIsHidden("0");						
								Log.d("M.getISHIDDEN  after:",planning.getIsHidden().toString());
								
								holder.hide.setVisibility(View.VISIBLE);
								holder.unhide.setVisibility(View.GONE);			
								holder.userhide.setVisibility(View.GONE);
								CustomListAdapter.this.notifyDataSetChanged();
								
							}

							
							
						
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					finally{	
						
						myProgressdialog.dismiss();
					}					
					
				} else {
					Toast.makeText(ctx,
							getResources().getString(R.string.check_network),
							Toast.LENGTH_SHORT).show();
				}
				}
			});
			// "Yes" and "Owner" both get the liked background; any other value gets the unliked
			// background and an enabled button.
			String abc = planning.getCheckValue();

			if (abc.equals("Yes") || abc.equals("Owner")) {
				holder.like.setBackgroundResource(0);
				holder.like.setBackgroundResource(R.drawable.like);
			} else {

				holder.like.setBackgroundResource(0);
				holder.like.setBackgroundResource(R.drawable.unlike_img);
				holder.like.setEnabled(true);
			}
			// Only "0" (ignoring case) hides the link; INVISIBLE keeps its space in the row, and
			// any other value shows it.
			if(planning.getIsUpdate().equalsIgnoreCase("0") )
			{
				holder.Viewupdate.setVisibility(View.INVISIBLE);
			}else
			{
				holder.Viewupdate.setVisibility(View.VISIBLE);
			}
			// Only "0" counts as not hidden; any other value shows the unhide button and the
			// hidden marker.
			if (planning.getIsHidden().equalsIgnoreCase("0")) {
				holder.hide.setVisibility(View.VISIBLE);
				holder.unhide.setVisibility(View.GONE);
				holder.userhide.setVisibility(View.GONE);

			} else {
				holder.hide.setVisibility(View.GONE);
				holder.unhide.setVisibility(View.VISIBLE);
				holder.userhide.setBackgroundResource(R.drawable.visblwohit);
				holder.userhide.setVisibility(View.VISIBLE);
			}
			// Sends the like request and, on success, adds one to the interest count locally
			// rather than re-reading it, e.g. "4" becomes "5", and marks the item as liked.
			holder.like.setOnClickListener( new OnClickListener() {

				@Override
				public void onClick(View v) {

					likeButton = (Button) v;
					country = (GetSetPlanning) likeButton
							.getTag();
				
				if(check.checkConnection()) {
					
					try {						
						{
							final String pos = country
									.getPlanningId();
													
							Log.i("pos", "=============================================================="+pos);

							final String urllikeplaninng = "http://server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=14&AppID="
									+ GlobalValue.AppId
									+ "&UPID="
									+ GlobalValue.User_Id
									+ "&Mode=3&PlanningId="+pos;						
								
							// Parsed before the request, so a non-numeric count throws, is caught
							// below, and no request is sent.
							int Interestnt = Integer.parseInt(planning.getInterest());								
							Log.d("Interst",planning.getInterest());
							if(optionListUrl(urllikeplaninng))
							{
								Interestnt=Interestnt+1;
								holder.Interest.setText(String.valueOf(Interestnt));
								holder.like.setBackgroundResource(0);
								holder.like.setBackgroundResource(R.drawable.like);
								planning.setInterest(String.valueOf(Interestnt));
								planning.setCheckValue("Yes");
								CustomListAdapter.this.notifyDataSetChanged();
								
							}
							
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(ctx,
							getResources().getString(R.string.check_network),
							Toast.LENGTH_SHORT).show();
				}
				}
			});
						

			pic.setImageUrl(planning.getProfilePic(), imageLoader);

			descr.setText(planning.getDescription());

			beneficiaries.setText("\t : " + planning.getBenfiri());

			holder.Interest.setText(planning.getInterest());

			planningName.setText(planning.getPlanningName());
			planningId.setText(planning.getPlanningId());

			String c = planning.getCheckValue();

			// Tags are set after the listeners but before any click can happen; each listener
			// reads its GetSetPlanning from these tags.
			holder.like.setTag(planning);

			btnEditPlan.setTag(planning);
			
			btnupdatePlan.setTag(planning);
			
			holder.hide.setTag(planning);

			holder.Interest.setTag(planning);

			holder.unhide.setTag(planning);
			
			
			if (position % 2 == 1) {

				convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			
			return convertView;
		}
		
		// Sends the request on the calling thread and returns true when the service answers "Success".
		protected boolean optionListUrl(final String url) {

			Log.d("IN OPTIONLIST ", "IN OPTIONLIST");		
			try
			{
				progressDialog1 = new CustomDialogClass(Planning.this);
			
				progressDialog1.show(1);
				
				Log.i("url", "url=>"+url);

				JSONParsing jParser = new JSONParsing();
				String abc = jParser.getJSONStringFromUrl(url);

				JSONArray mainArray = new JSONArray(abc);
				JSONObject c = new JSONObject();
				String returnvalue = null;

					for (int j = 0; j < mainArray.length(); j++) {

						c = mainArray.getJSONObject(j);

						returnvalue = c.getString("Status");
						Log.d("status", returnvalue);
					
					} 
					
				
		// The dialog is hidden here for every parsed response, before the Success and Fail
		// branches are checked.
		try{	
			
			progressDialog1.show(0);
		
		if (returnvalue.contains("Success"))
		{			
			
			progressDialog1.show(0);
						
		}	
		
		else if (returnvalue.contains("Fail"))
			{
		 
			progressDialog1.show(0);
			Toast.makeText(activity, getResources().getString(R.string.fail_try_later), Toast.LENGTH_SHORT).show();
			
			return false;		
		
			}	
			else{
				// A status containing neither "Success" nor "Fail" returns false without a toast.
				return false;
			}
		}catch(Exception e)
		{
			progressDialog1.show(0);
			e.printStackTrace();
			return false;
		}
			}catch(Exception e)
			{
				progressDialog1.show(0);
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}

	/**
	 * Caches a row's repeatedly used views; it is stored as the row view's tag so recycled rows
	 * skip the lookups.
	 */
	static class ViewHolder {
		Button like;
		Button hide;
		Button unhide;
		TextView Interest, totalcount, Viewupdate;
		ImageView userhide;
	}
}
