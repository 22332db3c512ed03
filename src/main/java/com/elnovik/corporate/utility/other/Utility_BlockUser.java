/*
 * Screen that lists the users the current user has blocked and lets them unblock several at once.
 * onCreate starts BlockedUserListAsync; its worker calls BlockedUserList to fill BlockedList, and
 * its onPostExecute binds the rows through CustomAdapterBlockedUserListRequest or shows the
 * no-record layout. Each checkbox tap in the adapter updates the counter i and rebuilds
 * receiver_Upid as a comma-separated id list. The unblock button copies i into j and starts
 * UnblockedUserListAsync, which sends receiver_Upid and, on a success status, removes the checked
 * rows from the adapter. The Status field carries the last parsed server status from the worker
 * thread to each onPostExecute.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility_BlockUser extends Activity{
	ListView blockedList;
	String RecUpid;
	String Status;
	LinearLayout linear_Block,NoRecord;
	ImageView img;
	String UserName;
	LatLongAndLscCellId longAndLscCellId ;
	BlockedUserListAsync list;
	UnblockedUserListAsync unblocklist;
	String StatusUser;
	String url;
	List BlockedList;
	/**
	 * i counts the checked rows: checkbox taps raise and lower it, and removeitem lowers it once
	 * per removed row. j keeps the count from when unblock was pressed, so j > i after removal
	 * means at least one row was removed.
	 */
	int i=0,j=0;
	/**
	 * Comma-separated ids of the checked rows, rebuilt by the adapter on every checkbox tap and
	 * sent as RecUPID.
	 */
	String receiver_Upid;
	Button buttonUnblockUser;
	/**
	 * Stays null until the first load that finds records creates it in
	 * BlockedUserListAsync.onPostExecute.
	 */
	CustomAdapterBlockedUserListRequest adapter=null;
	CustomDialogClass progressDialog1;
	View.OnClickListener UnblockRequestListener = new View.OnClickListener() {
		/*
		 * (non-Javadoc)
		 * 
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			try {
				j=i;
				  // With nothing checked only a toast is shown and no request is sent.
				  if ( i == 0 )
				  {
					  Toast.makeText(Utility_BlockUser.this, getResources().getString(R.string.plese_select_anyone_Unblock), Toast.LENGTH_SHORT).show();
				  }
				  else
				  {
					  // The list is detached while the request runs; UnblockedUserListAsync
					  // reattaches the same adapter when it finishes.
					  blockedList.setAdapter(null);
					  unblocklist = new UnblockedUserListAsync(Utility_BlockUser.this);
					  unblocklist.execute("");
				  }
				
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	};
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		/*Remove title bar*/
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		setContentView(R.layout.blockedlist);
		img = (ImageView) findViewById(R.id.imageViewStatus);
		BlockedList = new ArrayList();
		
		// Optional background image read from external storage under the app id folder; when the
		// file is missing the layout's own background stays.
		String path = Environment.getExternalStorageDirectory() + "/"+  GlobalValue.AppId + "/Images/invitationfinal.jpg";
        File ImageFile = new File(path);
        if(ImageFile.exists()){
        	Resources res = getResources();
        	Drawable drawable = new BitmapDrawable(res,path);
        	img.setBackgroundDrawable(drawable);
        }
		blockedList=(ListView) findViewById(R.id.listView_Blocked);  
		buttonUnblockUser =(Button) findViewById(R.id.button_Unblock);
		buttonUnblockUser.setOnClickListener(UnblockRequestListener);
		NoRecord = (LinearLayout) findViewById(R.id.layout_NoRecordFound);
		linear_Block = (LinearLayout) findViewById(R.id.layout_Blocked);
		
		// Both stay hidden until the first load finishes and onPostExecute chooses which layout to
		// show.
		NoRecord.setVisibility(View.GONE);
	    buttonUnblockUser.setVisibility(View.GONE);
	    blockedList.setAdapter(null);
	    list = new BlockedUserListAsync(Utility_BlockUser.this);
		list.execute("");
	}
	
	
	
	
	public void BlockedUserList()
	{
		try {
			// Mode=14 with an empty RecUPID asks for the whole blocked list.
			url = "https://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=35&Mode=14&UPID="
					+ GlobalValue.User_Id + "&RecUPID=&ReqType=0";
			

			
			JSONParsing p1 = new JSONParsing();

			/* Retriving the JSON String from the url */
			String data = p1.getJSONStringFromUrl(url);
			
			/* Creating a JSONObject array and passing the input in JSONArray */
			JSONArray partyarray = new JSONArray(data);

			JSONObject partyobject = new JSONObject();
			// Each element becomes one row. The Status, RecUpid and UserName fields end up holding
			// the last element's values, and onPostExecute checks that Status. If parsing throws
			// partway, the rows already added stay in BlockedList.
			for (int j = 0; j < partyarray.length(); j++) {
				partyobject = partyarray.getJSONObject(j);

			   /* Retriving the readable data from JSONArray */
				Status = partyobject.getString("Status");
				RecUpid = partyobject.getString("RecUPID");
				UserName = partyobject.getString("UserName");
				String profilePic = partyobject.getString("ProfilePic");
				
				GetterSetterForFriendRequest data2 = new GetterSetterForFriendRequest(RecUpid,UserName,Status,"","",profilePic);
				BlockedList.add(data2);
			 
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void UnblockRequestUserList()
	{
		// Cleared first so that a failed request leaves Status null, which UnblockedUserListAsync
		// treats as neither success nor no record.
		Status = null;
		try {
			// Mode=15 sends every checked id in one request, e.g. receiver_Upid "12,34" gives
			// &RecUPID=12,34.
			url = "https://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=35&Mode=15&UPID="
					+ GlobalValue.User_Id + "&RecUPID="+ receiver_Upid +"&ReqType=0";
			

			
			Log.i("url in Edit", "urlin Edit" + url);

			JSONParsing p1 = new JSONParsing();

			/* Retriving the JSON String from the url */
			String data = p1.getJSONStringFromUrl(url);
			
			/* Creating a JSONObject array and passing the input in JSONArray */
			JSONArray partyarray = new JSONArray(data);

			// BlockedList gets a fresh list, but the adapter keeps its reference to the previous
			// one, and that is the list removeitem edits.
			BlockedList =  new ArrayList();
			

			JSONObject partyobject = new JSONObject();
			// Only Status is read; with several objects the last one counts.
			for (int j = 0; j < partyarray.length(); j++) {
				partyobject = partyarray.getJSONObject(j);

			   /* Retriving the readable data from JSONArray */
				Status = partyobject.getString("Status");
				
				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void removeitem()
	{
		// Called from onPostExecute, this already runs on the UI thread, so runOnUiThread executes
		// the body at once and i is updated before the caller compares j with i.
		runOnUiThread(new Runnable() {
			public void run() {
				// Walks from the end so that removing a row does not shift the indexes still to
				// visit: with rows 1 and 3 of four checked, row 3 goes first and row 1 keeps its
				// index. itemChecked is left as it is here, and the caller replaces it afterwards.
				for (int i = adapter.getCount() - 1; i >= 0; i--) {
				    
				    if (adapter.itemChecked[i]) 
				    {
				    	blockedList.clearChoices();
				    	 
				    	try {
				    		// remove(int) returns the removed row, and its id is then dropped from
				    		// the adapter's id list so that later taps rebuild receiver_Upid
				    		// without it.
				    		Object item = adapter.movieItems.remove(i);
				    		adapter.list.remove(((GetterSetterForFriendRequest) item).getUserId());
				    		Utility_BlockUser.this.i--;
						} catch (Exception e) {
							Toast.makeText(Utility_BlockUser.this, "There is not any value exist in the list.\nPlease go back... ", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						
				    	adapter.notifyDataSetChanged();
				    }
				}	
			}
		});
		

	}

	/**
	 * Loads the blocked list; onCreate runs it once when the screen opens.
	 */
	static class BlockedUserListAsync extends AsyncTask<String,Integer,Integer> {
	    final Utility_BlockUser user;

	    BlockedUserListAsync(Utility_BlockUser user){
	        super();
	        this.user = user;
	    }

	    @Override
	    protected Integer doInBackground(String... arg0) 
	    {

	        // Network and parsing run here, off the UI thread; BlockedUserList catches its own
	        // exceptions, so this always returns 1.
	        user.BlockedUserList();
	        return 1;

	    }


	    protected void onPostExecute(Integer integer) 
	    {
	        try
	        {


	            // show(0) pairs with show(1) from onPreExecute. It runs before the Status check,
	            // and a Status still null after a failed request counts as no record.
	            user.progressDialog1.show(0);
	            if (user.Status != null && !user.Status.contains("No Record"))
	            {


	                user.NoRecord.setVisibility(View.GONE);
	                user.linear_Block.setVisibility(View.VISIBLE);
	                // Keeps the scroll where it was: if row 3 was first visible, row 3 stays
	                // at the top.
	                int c = user.blockedList.getFirstVisiblePosition();
	                // A new adapter is built over BlockedList on each load, which also starts
	                // every checkbox unchecked.
	                user.adapter = new CustomAdapterBlockedUserListRequest(user,user, user.BlockedList);
	                user.blockedList.setAdapter(user.adapter);
	                user.blockedList.setSelectionFromTop(c, 0);
	                user.buttonUnblockUser.setVisibility(View.VISIBLE);
	            }
	            else 
	            { 
	                user.NoRecord.setVisibility(View.VISIBLE);
	                user.linear_Block.setVisibility(View.GONE);
	                user.buttonUnblockUser.setVisibility(View.GONE);
	                Toast.makeText(user.getApplicationContext(), user.getResources().getString(R.string.no_record_found), 
	                               Toast.LENGTH_SHORT).show();
	            }



	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    @Override
	    protected void onPreExecute() {
	        user.progressDialog1 = new CustomDialogClass(user);
	        user.progressDialog1.show(1);
	    }
	}

	/**
	 * Sends the unblock request for the checked rows and then updates the shown list in place
	 * instead of reloading it.
	 */
	static class UnblockedUserListAsync extends AsyncTask<String,Integer,Integer> {
	    final Utility_BlockUser user;

	    UnblockedUserListAsync(Utility_BlockUser user){
	        super();
	        this.user = user;
	    }

	    @Override
	    protected Integer doInBackground(String... arg0) 
	    {

	        user.UnblockRequestUserList();
	        return 1;
	    }
	    protected void onPostExecute(Integer integer) 
	    {
	        try
	        {
	            user.progressDialog1.show(0);	
	            // Reattaches the adapter that the unblock listener detached, whatever the outcome.
	            user.blockedList.setAdapter(user.adapter);
	            if (user.Status != null && !user.Status.contains("No Record")) 
	            {
	                user.removeitem();
	                // removeitem has already run, so the new flag array matches the reduced row
	                // count with every box unchecked.
	                user.adapter.itemChecked = new boolean[user.adapter.getCount()];
	                user.buttonUnblockUser.setVisibility(View.VISIBLE);
	                // j was the checked count before removal; e.g. j=2 with two rows removed
	                // leaves i=0, so the success toast shows.
	                if(user.j > user.i)
	                {
	                    Toast.makeText(user.getApplicationContext(), user.getResources().getString(R.string.Unblocked_successfully), 
	                                   Toast.LENGTH_SHORT).show();
	                }
	            }

	            else if (user.Status != null)
	            {
	                user.buttonUnblockUser.setVisibility(View.GONE);
	                Toast.makeText(user.getApplicationContext(), user.getResources().getString(R.string.no_record_found), 
	                               Toast.LENGTH_SHORT).show();
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    @Override
	    protected void onPreExecute() {
	        user.progressDialog1 = new CustomDialogClass(user);
	        user.progressDialog1.show(1);
	    }
	}

	/**
	 * Adapter for the blocked rows: movieItems holds the row objects, itemChecked holds one flag
	 * per row by position, and list holds the ids of checked rows in tap order.
	 */
	public static class CustomAdapterBlockedUserListRequest extends BaseAdapter 
	{
	    final Utility_BlockUser user;
		List list = new ArrayList();
		String group;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		/** The movie items. */
		private List movieItems;

		/** The activity. */
		private Context activity;

		/** The inflater. */
		private LayoutInflater inflater;

		

		/**
		 * Instantiates a new custom adapter for the blocked user list.
		 * 
		 * @param user
		 *            the owning screen
		 * @param activity
		 *            the activity
		 * @param movieItems
		 *            the blocked user items
		 */
		

		public CustomAdapterBlockedUserListRequest(Utility_BlockUser user,Activity activity, List movieItems) {
			this.user = user;
			this.activity = activity;
			this.movieItems = movieItems;
			// The flags are sized to the initial row count; when rows are removed the owner must
			// replace itemChecked, as UnblockedUserListAsync does.
			itemChecked = new boolean[this.movieItems.size()];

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
		public int getItemViewType(int index) {
			// Each position gets its own view type, so a row view is reused only for the same
			// position. Positions from the 500 returned by getViewTypeCount on are not recycled.
			return index < getViewTypeCount() ? index : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public int getViewTypeCount() {
			return 500;
		}
		
		boolean[] itemChecked;


		@Override
		   public View getView(final int position, View convertView, ViewGroup parent) {


		      if (inflater == null)
		         inflater = (LayoutInflater) activity
		               .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		      ViewHolder holder = null;

		      // Only a new row view is inflated and has its views looked up; a reused view gets
		      // its holder back from the tag.
		      if (convertView == null) {

		         inflater = (LayoutInflater) activity
		               .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		         convertView = inflater.inflate(R.layout.custom_statusblocked,
		               null);
		         holder = new ViewHolder(user);
		         holder.ProfilePic = (ImageViewRounded) convertView.findViewById(R.id.imageprofilepic);
		         holder.SenderName = (TextView) convertView
		               .findViewById(R.id.textViewStatusname);
		         holder.SenderId = (TextView) convertView
		               .findViewById(R.id.textViewTxt);
		         holder.SenderStatus = (TextView) convertView
		               .findViewById(R.id.textViewTxtDesc);
		         
		         holder.valueCheck = (CheckBox) convertView.findViewById(R.id.checkBox_UnBlock);
				 convertView.setTag(holder);
		      } else {
		         holder = (ViewHolder) convertView.getTag();
		      }

		      GetterSetterForFriendRequest item = (GetterSetterForFriendRequest) movieItems
		            .get(position);
		      // The checkbox is set from itemChecked on every bind, so a reused view shows this
		      // row's state and not that of the row it showed before.
		      if(itemChecked[position]==true){
	              holder.valueCheck.setChecked(true);
	            }
	            else {
	              holder.valueCheck.setChecked(false);
	            }
		      holder.valueCheck.setOnClickListener(new View.OnClickListener() {

		          @Override
		          public void onClick(View v) {

		             // The row object comes from the checkbox tag set at the end of getView, not
		             // from the list by position.
		             GetterSetterForFriendRequest contact = (GetterSetterForFriendRequest) v.getTag();
		             String group_Id = contact.getUserId();

		             itemChecked[position] = ((CheckBox)v).isChecked();
		             if(((CheckBox)v).isChecked())
		             {
		                list.add(group_Id);
		                user.i++;
		             }
		             else
		             {
		                user.i--;
		                list.remove(group_Id);
		             }
		             // Built from the list's toString: ids 12 and 34 print as "[12, 34]" and
		             // become "12,34" once brackets and spaces are stripped.
		             user.receiver_Upid = list.toString();
		             user.receiver_Upid = user.receiver_Upid.replace("[", "");
		             user.receiver_Upid = user.receiver_Upid.replace("]", "");
		             user.receiver_Upid = user.receiver_Upid.replace(" ", "");
		          }

		       });
		      holder.SenderName.setText(item.getUserName());
		      // An empty ProfilePic string shows the default drawable and clears any URL that a
		      // reused view might still be loading.
		      if(!item.getProfilePic().equalsIgnoreCase("")){
		      
		      holder.ProfilePic
		      .setImageUrl(item.getProfilePic(), imageLoader);
		    
		      }
		      else            
		      {
		    	  holder.ProfilePic.setBackgroundResource(R.drawable.a007);  
		    	  holder.ProfilePic.setImageUrl(null, imageLoader);
		         }
		      
		      holder.SenderId.setText(item.getUserId());
		      holder.SenderStatus.setText(item.getSataus());
		      holder.SenderId.setTag(item);
		      holder.valueCheck.setTag(item);
		      return convertView;
		   }
	 }

	/**
	 * Keeps a row's views so that getView looks them up only once per inflated row.
	 */
	public static class ViewHolder {
	    final Utility_BlockUser user;
	    ImageViewRounded ProfilePic;

	    public ViewHolder(Utility_BlockUser user){
	        this.user = user;
	    }
	    public TextView SenderId, SenderName, SenderStatus;
	    public CheckBox valueCheck;
	}
}
