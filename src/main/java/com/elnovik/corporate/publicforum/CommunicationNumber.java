/*
 * Fetches pages of communication records from the forum service and binds them to one ListView
 * whose number field opens a dialog. onCreate requests page 1 or, when offline, parses the cached
 * response. Every network fetch goes through GetCommunicationData, whose task caches page 1 and
 * then calls parseJson to append rows to commList and setData to rebind the list. pageNo,
 * itemCount and scrollable are shared across these calls: parseJson counts rows into itemCount,
 * setData derives scrollable from it, and the scroll listener reads both to request pageNo + 1
 * once the last row is visible.
 */
package com.elnovik.corporate.publicforum;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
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

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.impfunction.CommunicationDialoge;
import com.elnovik.corporate.utility.GetSetterCommunication;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a paged list of communication numbers from the forum service. Without a network it shows
 * the last first-page response cached in fCommunicationNumber.json instead.
 */
public class CommunicationNumber extends Activity {
	GetSetterCommunication Userlist;
	/**
	 * Rows shown by the adapter. parseJson appends to it across pages and sets it to null when
	 * page 1 reports no record, which setData treats as the empty state.
	 */
	List commList;
	ListView communicationList;
	CustomListAdapter adapter;
	CustomDialogClass ProgressDialog1;
	ImageView img;
	Button Search;
	/**
	 * Mode value from the launching intent, passed unchanged into every request URL.
	 */
	String Mode;
	TextView header;
	private LinearLayout layout_no_record;
	/**
	 * pageNo is the last page requested; as a field it starts at 0 until a fetch sets it.
	 * itemCount is the running number of rows parsed over all pages.
	 */
	int pageNo, itemCount = 0;
	/**
	 * True when the last parse left itemCount a multiple of 20, taken as a sign that more pages
	 * may follow; the scroll listener only loads more while it holds.
	 */
	boolean scrollable = false;
	/**
	 * PostId of the entry parseJson read last.
	 */
	String PostId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.public_communication_number);
		img = (ImageView) findViewById(R.id.Img_UserProf);
		header = (TextView) findViewById(R.id.header_txt);
		header.setText(getResources().getString(R.string.Fcommnumber));
		
		// Optional header image from external storage; when the file is absent the view keeps its
		// layout background.
		String HeaderImage = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images/" + "public_postfinal.jpg";
		
		File file = new File(HeaderImage);
		
		if (file.exists()) {
			Log.d("FILE ", "FILE ");
			
			BitmapDrawable ob = new BitmapDrawable(getResources(), HeaderImage);
			img.setBackgroundDrawable(ob);
		}
		Intent intent = getIntent();
		// The starting intent must carry extras with a Mode string, which every request URL below
		// embeds.
		Mode = intent.getExtras().getString("Mode");
		communicationList = (ListView) findViewById(R.id.listView_CommunicationNo);
		Search = (Button) findViewById(R.id.btnSearch);
		layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);
		
		// Starts empty; later pages are appended to this same list rather than replacing it.
		commList = new ArrayList<GetSetterCommunication>();
		
		try {
			if (ConnectionCheck.isNetworkAvailable(CommunicationNumber.this)) {
				// Page numbering starts at 1, and the task caches only the page 1 response.
				pageNo = 1;
				String CommunicationNumberUrl = "http://forum-service.example/Service.aspx?Requestfor=61&Mode="
						+ Mode
						+ "&AppID="
						+ GlobalValue.AppId
						+ "&sender="
						+ GlobalValue.User_Id
						+ "&PageNo="
						+ pageNo + "&postid=&comno=";
				GetCommunicationData(CommunicationNumberUrl);
			} else {
				Toast.makeText(CommunicationNumber.this,
						getResources().getString(R.string.internet_notAvailable),
						Toast.LENGTH_SHORT).show();
				// The offline path leaves pageNo at 0, so a later scroll-triggered fetch requests
				// page 1, whose response then refreshes the cache.
				String mCommunicationNumber = CacheJason.getData(
						CommunicationNumber.this, "fCommunicationNumber.json");
				try {
					parseJson(mCommunicationNumber); // For getting data from
														// Json
					setData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Attached after the first load is started, so scrolling to the end fetches further pages.
		communicationList.setOnScrollListener(listScrollListener);
	}
	
	/* LoadMorePressed onClicklistner */
	View.OnClickListener LoadMorePressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			try {
				if (ConnectionCheck.isNetworkAvailable(CommunicationNumber.this)) {
					// pageNo is advanced before the fetch; onPostExecute steps it back if the
					// response is null, so a failed page is requested again next time.
					pageNo = pageNo + 1;
					String CommunicationNumberUrl = "http://forum-service.example/Service.aspx?Requestfor=61&Mode="
							+ Mode
							+ "&AppID="
							+ GlobalValue.AppId
							+ "&sender="
							+ GlobalValue.User_Id
							+ "&PageNo="
							+ pageNo + "&postid=&comno=";
					Log.i("URl", "Url" + CommunicationNumberUrl);
					GetCommunicationData(CommunicationNumberUrl);
				} else {
					Toast.makeText(
							CommunicationNumber.this,
							getResources().getString(
									R.string.internet_notAvailable),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Loads the next page when scrolling stops with the last loaded row in view. Example: after a
	 * first page of 20 rows, itemCount is 20 and scrollable is true, so stopping with position 19
	 * visible requests page 2.
	 */
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_IDLE) {
				// Both conditions must hold. A short page, say 13 rows with itemCount 13, leaves
				// scrollable false and stops further loading.
				if (communicationList.getLastVisiblePosition() >= itemCount - 1
						&& scrollable == true) {
					if (ConnectionCheck.isNetworkAvailable(CommunicationNumber.this)) {
						pageNo = pageNo + 1;
						String CommunicationNumberUrl = "http://forum-service.example/Service.aspx"
								+ "?Requestfor=61"
								+ "&Mode="
								+ Mode
								+ "&AppID="
								+ GlobalValue.AppId
								+ "&sender="
								+ GlobalValue.User_Id
								+ "&PageNo="
								+ pageNo
								+ "&postid=&comno=";
						Log.e("URl", "Url" + CommunicationNumberUrl);
						GetCommunicationData(CommunicationNumberUrl);
					} else {
						Toast.makeText(
								CommunicationNumber.this,
								getResources().getString(
										R.string.internet_notAvailable),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		
		// Left empty; loading is decided only in onScrollStateChanged when scrolling settles.
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCollfficer, int totalItemCount) {
		}
	};
	
	/* Set Data */
	final void setData() {
		// Null means page 1 answered "No Record", so the empty-state layout replaces the list.
		if (commList == null) {
			layout_no_record.setVisibility(View.VISIBLE);
			communicationList.setVisibility(View.GONE);
		} else {
			
			// Each full page adds 20 rows, so a multiple of 20 suggests more may follow: 40 rows
			// give true, 47 give false.
			if (itemCount % 20 == 0) {
				scrollable = true;
			} else {
				scrollable = false;
			}
			// A new adapter resets the list position, so the first visible row is read before
			// rebinding and restored after, keeping the user in place when a page is appended.
			int currentFirstVisPos = communicationList.getFirstVisiblePosition();
			adapter = new CustomListAdapter(CommunicationNumber.this, commList);
			communicationList.setAdapter(adapter);
			// set the location to where it was
			communicationList.setSelectionFromTop(currentFirstVisPos, 0);
			layout_no_record.setVisibility(View.GONE);
			communicationList.setVisibility(View.VISIBLE);
		}
	}
	
	/* Parse Data */
	final void parseJson(String jsonString) throws JSONException {
		// Expects a JSON array of objects; any other string throws JSONException to the caller,
		// which logs it.
		JSONArray user = new JSONArray(jsonString);
		int i;
		if (user != null) {
			for (i = 0; i < user.length(); i++) {
				JSONObject userObj = user.getJSONObject(i);
				
				// Each entry must hold PostId and every key read below. getString throws on a
				// missing key, which ends the parse after earlier entries were already appended.
				PostId = userObj.getString("PostId");
				// A "No Record" entry at index 0 on page 1 empties the screen by nulling commList.
				// On a later page that entry adds nothing, so itemCount and the list keep their
				// values for it.
				if (PostId.equalsIgnoreCase("No Record") && i == 0
						&& pageNo == 1) {
					commList = null;
				} else if (PostId.equalsIgnoreCase("No Record") && i == 0) {
				} else {
					
					// Counted before the remaining keys are read, so an entry that throws on a
					// later key still raises itemCount.
					itemCount++;
					String CommunicationNo = userObj.getString("CommunicationNo");
					String Type = userObj.getString("OnPost");
					Log.i("PostType", "PostType" + Type);
					String PostedDate = userObj.getString("Datetimes");
					Log.i("PostDateTime", "PostDateTime" + PostedDate);
					// Read only so that a missing key throws; the values are not kept.
					userObj.getString("IsForword");
					userObj.getString("ForwordedId");
					String Title = userObj.getString("Title");
					String Responded = userObj.getString("Responded");
					Log.i("Responded", "Responded" + Responded);
					String ForwordedDatetime = userObj.getString("ForwordedDateTime");
					String Weslogy = userObj.getString("Comment");
					
					Userlist = new GetSetterCommunication(
							CommunicationNo, PostedDate, Responded,
							ForwordedDatetime, Type, Weslogy, Title);
					commList.add(Userlist);
				}
			}
		}
	}
	
	
	/*
	 * ================Calling CommunicationNumberData Asyncn Thread
	 * Class==============
	 */
	public void GetCommunicationData(final String CommunicationNumberDataURL) {
		// Shows the progress dialog, fetches off the UI thread, then hides the dialog, parses
		// and rebinds the list.
		class CommunicationNumberData extends AsyncTask<Void, Void, Void> {
			/**
			 * Raw response body. It stays null when the request fails or throws, and onPostExecute
			 * branches on it.
			 */
			String consInfo;
			
			@Override
			protected void onPreExecute() {
				ProgressDialog1 = new CustomDialogClass(CommunicationNumber.this);
				ProgressDialog1.show(1);
			}
			
			@Override
			protected Void doInBackground(Void... o) {
				try {
					JSONParsing jParser = new JSONParsing();
					// Runs off the UI thread, so only the string is stored here; parsing and view
					// updates wait for onPostExecute on the UI thread.
					consInfo = jParser
							.getJSONStringFromUrl(CommunicationNumberDataURL);	//Url
					if (consInfo != null) {
						// The raw first-page response is cached before parsing, so even a response
						// that fails to parse replaces the cache.
						if (pageNo == 1) {
							CacheJason.saveData(CommunicationNumber.this, consInfo,"fCommunicationNumber.json");	// Chase Json data.
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				ProgressDialog1.show(0);
				if (consInfo != null) {
					try {
						parseJson(consInfo);	//For getting data from Json String
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (pageNo > 1) {
					// A failed later page steps pageNo back so the next scroll asks for it again;
					// for example, a failure on page 3 leaves pageNo at 2.
					pageNo--;
				}
				// Runs even after a failure, rebinding whatever commList already holds.
				setData();
			}
		}
		
		new CommunicationNumberData().execute();
	}
	
	/*=================Array Adapter Setting================ */
	public class CustomListAdapter extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater;
		/**
		 * The list passed in is kept by reference, so the adapter reads the activity's commList
		 * directly.
		 */
		private List movieItems;
		
		public CustomListAdapter(Activity activity, List movieItems) {
			this.activity = activity;
			this.movieItems = movieItems;
		}
		
		public int getCount() {
			return movieItems.size();
		}
		
		public Object getItem(int location) {
			return movieItems.get(location);
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * All rows share one view type; getView rebinds every field of a recycled row.
		 */
		@Override
		public int getItemViewType(int position) {
			return 0;
		}
		
		/**
		 * ListView requires every view type to be below this count.
		 */
		@Override
		public int getViewTypeCount() {
			return 1;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// The inflater is fetched once and reused for every row.
			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only a missing row is inflated; recycled rows are looked up again and fully rebound
			// below.
			if (convertView == null)
				convertView = inflater.inflate(
						R.layout.public_communication_numberlistitem, null);
			final TextView CommunicationNumber = (TextView) convertView
					.findViewById(R.id.text_CommunicationNumber);
			final TextView MainTitle = (TextView) convertView
					.findViewById(R.id.text_mainTitle);
			MainTitle.setText(getString(R.string.Fcommnumber));
			TextView PostedDate = (TextView) convertView
					.findViewById(R.id.text_dateTime);
			TextView Responded = (TextView) convertView
					.findViewById(R.id.text_Responded);
			TextView ForwordedDateTime = (TextView) convertView
					.findViewById(R.id.text_forword);
			TextView Type = (TextView) convertView
					.findViewById(R.id.text_PublicFormType);
			TextView Title = (ExpandableTextView) convertView
					.findViewById(R.id.etxt_WeslogyType);
			
			// The listener reads the number from the view at click time, so a recycled row reports
			// the number bound to it last, not the one present when the listener was set.
			CommunicationNumber
					.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								String CommunicationNo = CommunicationNumber
										.getText().toString();
								// Passes one pair, "_FK" with the user id and Type=1, together
								// with the tapped number and the fixed code "101", to the dialog.
								List nameValuePairs1 = new ArrayList(2);
								
								nameValuePairs1
										.add(new BasicNameValuePair(
												"_FK",
												"UserId="
														+ GlobalValue.User_Id
														+ "&Type=" + 1));
								
								new CommunicationDialoge(
										CommunicationNumber.this).init(
										nameValuePairs1, CommunicationNo,
										"101");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			
			// Items must be GetSetterCommunication instances; the cast throws otherwise.
			GetSetterCommunication item = (GetSetterCommunication) movieItems
					.get(position);
			
			CommunicationNumber.setText(item.getCommunicationNo());
			Log.i("CommunicationNumber",
					"" + item.getCommunicationNo());
			PostedDate.setText(item.getPostedDate());
			Log.i("getPostedDate", "" + item.getPostedDate());
			Responded.setText(item.getResponded());
			Log.i("getResponded", "" + item.getResponded());
			ForwordedDateTime.setText(item.getForwordedDateTime());
			Log.i("getForwordedDateTime", "" + item.getForwordedDateTime());
			Title.setText(item.getTitle());
			Type.setText(item.getType());
			return convertView;
		}
		
	}
	
}
