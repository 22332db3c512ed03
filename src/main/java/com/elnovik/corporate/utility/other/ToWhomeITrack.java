/*
 * Shows a paged list of users returned by a service request and lets the user act on each row.
 * onCreate reads the intent extras, sets the header and an optional banner, and asks for page 1.
 * GetListSentRequest builds the URL, and GetSetProfileName fetches and parses it on a worker
 * thread, then on the UI thread appends the rows to TrackList and rebuilds
 * CustomAdapterFrndRequest over that list. A footer button asks for the next page. Each row's two
 * buttons send a second request for that user and, on a "Success" status, drop the row from the
 * shared list.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToWhomeITrack extends Activity {
	/**
	 * Grows across pages because each reply is appended to it; the adapter holds this same list,
	 * so a row removed in the adapter is gone from here too.
	 */
	List TrackList;
	ListView towhometrackList;
	TextView header;
	Button Remove, Cancel;
	String Tracker_Upid, Result;
	/**
	 * Static, so every instance shares it; it is set from the BlockUser extra and sent as the Mode
	 * of the Delete button's request.
	 */
	static String BlockUser;
	LatLongAndLscCellId longAndLscCellId;
	CustomAdapterFrndRequest adapter;
	CustomDialogClass progressDialog1;
	/**
	 * RequestCode is the mode used for list pages; flagTrack is copied into every row and becomes
	 * the Mode of that row's Block request; ReceiverUpId ends each parse holding the last row's
	 * RecUPID.
	 */
	String ReceiverUpId, RequestCode,flagTrack;
	ImageView banner;
	LinearLayout NoRecord;
	String headerbanner;
	SparseBooleanArray booleanArray;
	Button loadMore;
	/**
	 * Current page number; it starts at 1 and only moves forward.
	 */
	int pageNo;
	/**
	 * Footer click: asks for the next page with the same mode, e.g. pageNo 1 becomes 2, and that
	 * reply is appended below the rows already shown.
	 */
	View.OnClickListener LoadButtonPressed = new View.OnClickListener() {
		public void onClick(View view) {
			pageNo = pageNo + 1;
			GetListSentRequest(RequestCode, pageNo);
		}
	};

	
	/**
	 * Starts loading one page: it opens the progress dialog with show(1), builds the list URL with
	 * an empty RecUPID and the page number, and hands the URL on for the fetch.
	 */
	public void GetListSentRequest(final String mode, int pageNumber) {
		progressDialog1 = new CustomDialogClass(ToWhomeITrack.this);
		progressDialog1.show(1);
		String Profile_name = "";
		String URL = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()+ "&Requestfor=35&Mode=" + mode
				+ "&UPID=" + GlobalValue.User_Id + "&RecUPID=&ReqType=1&PageNumber="+pageNumber;
		String url = Profile_name + URL;
		GetSetProfileName(url);
	}

	/**
	 * Runs the fetch and parse on a new single-thread executor and returns at once; every view
	 * change is posted back through runOnUiThread.
	 */
	public void GetSetProfileName(final String url) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try {
					JSONArray InterestsJsonval;
					String jsonString = new JSONParsing().getJSONStringFromUrl(url);
					// The reply must be a JSON array; a parse failure lands in the outer catch,
					// which calls show(0) and adds no rows.
					InterestsJsonval = new JSONArray(jsonString);
					final List rows = new ArrayList();
					JSONObject profile1 = null;
					for (int i = 0; i < InterestsJsonval.length(); i++) {
						profile1 = InterestsJsonval.getJSONObject(i);
						// The shared field is overwritten on each row, so after the loop it holds
						// the last row's RecUPID, which the UI step checks against the "No Record"
						// marker.
						ReceiverUpId = profile1.getString("RecUPID");
						String SenderName= profile1.getString("UserName");
						String Status= profile1.getString("Status");
						String profilePic=profile1.getString("ProfilePic");
						// Date is always empty here, and the flag is the Mode extra, the same for
						// every row.
						GetterSetterForFriendRequest GSA = new GetterSetterForFriendRequest(ReceiverUpId,SenderName,Status,flagTrack,"",profilePic);
						rows.add(GSA);
					}
					try {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);
								try {
									// A reply whose last row has RecUPID "No Record" means there
									// is no more data: on page 2 or later only the footer is
									// removed and earlier rows stay; on page 1 the empty-state
									// layout is shown and the list is cleared.
									if(ReceiverUpId.equalsIgnoreCase("No Record")){
										if (pageNo > 1)
											towhometrackList.removeFooterView(loadMore);
										else {
											NoRecord.setVisibility(LinearLayout.VISIBLE);
											towhometrackList.setAdapter(null);
										}
									}
									else{
										TrackList.addAll(rows);
										NoRecord.setVisibility(LinearLayout.GONE);
										// The adapter is replaced by one over the whole TrackList,
										// so the first visible position is saved and restored to
										// keep the scroll place after appending.
										int currentPosition = towhometrackList.getFirstVisiblePosition();
										adapter = new CustomAdapterFrndRequest(ToWhomeITrack.this,TrackList);
										towhometrackList.setAdapter(adapter);
										towhometrackList.setSelectionFromTop(currentPosition, 0);
										// Footer rule by page size: 20 or more rows adds the load
										// button if it is absent, and fewer than 20 removes it;
										// e.g. a page of 20 rows keeps it and a later page of 7
										// removes it.
										if (rows.size() > 19 && towhometrackList.getFooterViewsCount() == 0)
											towhometrackList.addFooterView(loadMore);
										else if (rows.size() < 20)
											towhometrackList.removeFooterView(loadMore);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} catch (Exception e) {
						progressDialog1.show(0);
						e.printStackTrace();
					}
				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
		// shutdown lets the one submitted task run to the end and then ends the thread; each call
		// creates its own executor.
		executor.shutdown();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// For API levels above 9, permits all work on the main thread, including the network calls
		// that the row buttons make directly inside onClick.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Supplies the protocol query part put into every request URL, so it is fetched before any
		// request is built.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		setContentView(R.layout.track_list);
		final Intent intent = getIntent();
		// Footer button built in code; it is only attached to the list after a page of 20 or more
		// rows arrives.
		loadMore = new Button(this);
		loadMore.setText(getResources().getString(R.string.more));
		loadMore.setBackgroundResource(R.drawable.btn_green);
		loadMore.setTextColor(Color.WHITE);
		loadMore.setOnClickListener(LoadButtonPressed);
		
		
		TrackList = new ArrayList();
		// The extras are read with no defaults, so the caller must supply RequestType for the
		// checks below.
		RequestCode = intent.getExtras().getString("RequestType");
		BlockUser = intent.getExtras().getString("BlockUser");
		headerbanner=intent.getExtras().getString("header");
		flagTrack=intent.getExtras().getString("Mode");
		
		header = (TextView) findViewById(R.id.header);
		banner=(ImageView) findViewById(R.id.banner);
		NoRecord=(LinearLayout) findViewById(R.id.NoRecord);
		// Codes 10 and 11 set the header text and, if the image file exists in the app's folder on
		// external storage, a banner background; any other code leaves both as the layout defines
		// them.
		if(RequestCode.equalsIgnoreCase("10"))
		{
			header.setText(headerbanner);
			String loadpath = Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId+"/Images/livechatfinal.jpg";
			File f1 = new File(loadpath);
			if(f1.exists()){
				BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),loadpath);
				banner.setBackgroundDrawable(bitmapDrawable);
			}
		}
		else if(RequestCode.equalsIgnoreCase("11"))
		{
			header.setText(headerbanner);
			String loadpath = Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId+"/Images/localprblemsfinal.jpg";
			File f1 = new File(loadpath);
			if(f1.exists()){
				BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),loadpath);
				banner.setBackgroundDrawable(bitmapDrawable);
			}
		}
			
		towhometrackList = (ListView) findViewById(R.id.track_listView);
		
		
		// Hidden until a page 1 reply reports that there is no record.
		NoRecord.setVisibility(LinearLayout.GONE);
		pageNo = 1;
		GetListSentRequest(RequestCode,pageNo);
		
	}

	/**
	 * Binds each entry to a row with name, status, a hidden id and flag, a picture and two action
	 * buttons; it keeps the list reference it is given, so changes show up in the activity's list.
	 */
	public class CustomAdapterFrndRequest extends BaseAdapter {

		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		private Context activity;
		List movieItems;
		private LayoutInflater inflater;
		Button Block,Delete;

		
		public CustomAdapterFrndRequest(Activity activity ,List movieItems) {
			super();
			this.activity = activity;
			this.movieItems = movieItems;
		}

		public int getCount() {

			return movieItems.size();
		}

		public Object getItem(int position) {

			return movieItems.get(position);
		}

		public long getItemId(int position) {

			return position;
		}

		// Every row has its own view type, so a recycled view only comes back for the same position
		public int getItemViewType(int position) {

			// With 500 types, positions 0 to 499 each get their own type, while position 500 and
			// later return IGNORE_ITEM_VIEW_TYPE and are not recycled.
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		public int getViewTypeCount() {

			return 500;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (inflater == null) {
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			ViewHolder viewHolder = null;
			final TextView SenderId;
			final TextView flagValue;
			// A new view gets a holder for the name, status and picture views; a recycled one
			// reuses the holder stored in its tag.
			if (vi == null) {
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.track_list_item, null);
				viewHolder = new ViewHolder();
				if (imageLoader == null)
					imageLoader = AppController.getInstance().getImageLoader();
				viewHolder.ProfilePic = (NetworkImageView) vi.findViewById(R.id.Unamestar);
				viewHolder.SenderName = (TextView) vi.findViewById(R.id.SenderName);
				viewHolder.SenderStatus = (TextView) vi.findViewById(R.id.SenderStatus);
				vi.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) vi.getTag();
			}

			// The id and flag views are looked up on every bind and captured by the click handlers
			// below, which read the values back from their text.
			SenderId = (TextView) vi.findViewById(R.id.SenderId);
			flagValue=(TextView) vi.findViewById(R.id.flagValue);
			Block = (Button) vi.findViewById(R.id.BlockUser_m);
			Delete = (Button) vi.findViewById(R.id.delete_m);

			// Block sends the row's flag as Mode and the row's id, URL-encoded as UTF-8, as
			// RecUPID; the fetch runs on the main thread inside onClick.
			Block.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String SenderUPIDVall = SenderId.getText().toString();
					String flagVall = flagValue.getText().toString();
					String Tracker_Upid = "";
					progressDialog1 = new CustomDialogClass(ToWhomeITrack.this);
					progressDialog1.show(1);
					try {
						String URL = "http://service.example/Service.aspx?" +longAndLscCellId.getProtocolUrlData()+ "&Requestfor=35&Mode="+flagVall+""
								+ "&UPID=" + GlobalValue.User_Id + "&RecUPID=" + URLEncoder.encode(SenderUPIDVall, "UTF-8")
								+ "&ReqType=1";
						String url = Tracker_Upid + URL;
						progressDialog1.show(0);
						String jsonString = new JSONParsing().getJSONStringFromUrl(url);
						JSONArray InterestsJsonval = new JSONArray(jsonString);
						JSONObject profile = null;
						for (int i = 0; i < InterestsJsonval.length(); i++) {
							profile = InterestsJsonval.getJSONObject(i);
							Result = profile.getString("Status");
						}
						// Result holds the Status of the last object in the reply; only "Success"
						// removes the row, and any other status leaves the list as it is.
						if (Result.equalsIgnoreCase("Success")) {
							runOnUiThread(new Runnable() {
								public void run() {
									progressDialog1.show(0);
									// Removes the entry at the position captured when the row was
									// bound, from the list shared with the activity, then redraws
									// through the activity's adapter field.
									movieItems.remove(position);
									adapter.notifyDataSetChanged();
									Toast.makeText(getApplicationContext(),getResources().getString(R.string.YourRequestProceeded),Toast.LENGTH_SHORT).show();
								}
							});
						}
					} catch (Exception ex) {
						// A failed Block request shows a try-again toast and leaves the row in
						// place.
						ex.printStackTrace();
						Toast.makeText(getApplicationContext(),getResources().getString(R.string.pleasetryagain),Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Delete differs from Block only in sending the BlockUser extra as Mode, and in a
			// catch that prints the error without a toast.
			Delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String SenderUPIDVall = SenderId.getText().toString();
					String Tracker_Upid = "";
					progressDialog1 = new CustomDialogClass(ToWhomeITrack.this);
					progressDialog1.show(1);
					try {
						String URL = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()+"&Requestfor=35&Mode="+BlockUser+"" 
								+ "&UPID=" + GlobalValue.User_Id + "&RecUPID=" + URLEncoder.encode(SenderUPIDVall, "UTF-8") + "&ReqType=1";
						String url = Tracker_Upid + URL;
						progressDialog1.show(0);
						String jsonString = new JSONParsing().getJSONStringFromUrl(url);
						JSONArray InterestsJsonval = new JSONArray(jsonString);
						JSONObject profile = null;
						for (int i = 0; i < InterestsJsonval.length(); i++) {
							profile = InterestsJsonval.getJSONObject(i);
							Result = profile.getString("Status");
						}
						if (Result.equalsIgnoreCase("Success")) {
							runOnUiThread(new Runnable() {
								public void run() {
									progressDialog1.show(0);
									movieItems.remove(position);
									adapter.notifyDataSetChanged();
									Toast.makeText(getApplicationContext(),getResources().getString(R.string.YourRequestProceeded),Toast.LENGTH_SHORT).show();
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// The row is filled from the entry at this position; the tags on the id view and both
			// buttons carry the same entry.
			GetterSetterForFriendRequest Gs = (GetterSetterForFriendRequest) movieItems.get(position);
			viewHolder.SenderName.setText(Gs.getUserName());
			SenderId.setText(Gs.getUserId());
			viewHolder.SenderStatus.setText(Gs.getSataus());
			flagValue.setText(Gs.getFlagValue());
			SenderId.setTag(Gs);
			// A non-empty picture URL is loaded through the Volley image loader with no
			// background; an empty one shows the logo background and passes a null URL, so no
			// image is loaded over it.
			if(!Gs.getProfilePic().equalsIgnoreCase(""))
			{
				viewHolder.ProfilePic.setBackgroundResource(0);
				viewHolder.ProfilePic.setImageUrl(Gs.getProfilePic(), imageLoader);
			}
			else
			{
				viewHolder.ProfilePic.setBackgroundResource(R.drawable.pratisad_logo);
				viewHolder.ProfilePic.setImageUrl(null, imageLoader);
			}
			Block.setTag(Gs);
			Delete.setTag(Gs);
			return vi;
		}

		/**
		 * Caches the name, status and picture views found when a row is first inflated.
		 */
		public class ViewHolder {
			public TextView SenderName;
			NetworkImageView ProfilePic;
			public TextView SenderStatus;
			public TextView SenderId;
		}

	}
	
}
