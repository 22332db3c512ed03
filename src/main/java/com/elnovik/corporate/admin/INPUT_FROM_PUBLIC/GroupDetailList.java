/*
 * Shows one member's details from the launching Intent, loads a checkable list of organizations
 * from the server, and lets the admin save the checked ones, block or unblock the member, or post
 * a remark. onCreate fills the views from the extras and calls ListShow, which hands a URL to
 * urlAllocate; that runs on a one-shot background executor, parses the JSON array into
 * GetSetterUserAllocate items and installs MyCustomAdapter on the UI thread. Save, block/unblock
 * and remark requests go through urlAccept, which reads the Status of the first response object
 * and then, on the UI thread, updates blockedStatus or dismisses the matching dialog.
 * progressDialog1, blockedStatus, dialog and dialog1 are shared between the click handlers and
 * these background callbacks.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.GetSetterUserAllocate;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupDetailList extends Activity {
	/**
	 * blockedStatus and the flag passed to urlAccept are compared against these two strings,
	 * ignoring case.
	 */
	final private String blocked = "Yes";
	final private String unBlocked = "No";
	TextView Name, Detail, DateTime, Joined, Address;
	LinearLayout AllLayout, linear_play;
	Button Other, cancel;
	/**
	 * Filled from the Intent extras in onCreate and shown again in the remark dialog.
	 */
	String profPic = "", iName = "", iAddres = "", idate = "", iGroupName = "",
			iJoinList = "", IVRFile = "";
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	ImageViewRounded Profilepic;
	StringBuffer responseText;
    MyCustomAdapter dataAdapter;
	ListView listUser_allocation;
	Button click_saved;
	String result, JoinedCompare = "";
	/**
	 * ListItem is rebuilt by urlAllocate on its worker thread before being handed to the adapter
	 * on the UI thread.
	 */
	List ListItem, idValue;
	CustomDialogClass  progressDialog1;
	String UserID;
	Dialog dialog, dialog1;
	/**
	 * Starts as the "blockStatus" extra; later rewritten inside urlAccept's UI-thread callback
	 * after a successful block or unblock, and read by the option dialog to pick its label and
	 * request.
	 */
	volatile String blockedStatus;
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * Opens the option dialog with a block/unblock toggle, a cancel button and an OK button that
	 * opens a second dialog for a remark.
	 */
	OnClickListener OtherPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog = new Dialog(GroupDetailList.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.binlist_block_unblock);
			dialog.show();
			Button Ok = (Button) dialog.findViewById(R.id.btnok);
			Button blockUnblock = (Button) dialog.findViewById(R.id.btn1);
			// Only "Yes" yields the unblock label; "No" and any other value, null excepted, both
			// yield the block label.
			if (blockedStatus.equalsIgnoreCase(blocked)) {
				blockUnblock.setText(getResources().getString(
						R.string.alertmsg_isunblock));
			} else if (blockedStatus.equalsIgnoreCase(unBlocked)){
				blockUnblock.setText(getResources().getString(
						R.string.alertmsg_isblock));
			} else {
				blockUnblock.setText(getResources().getString(
						R.string.alertmsg_isblock));
			}
			Button cancel = (Button) dialog.findViewById(R.id.btncancel);
			blockUnblock.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ConnectionCheck.isNetworkAvailable(GroupDetailList.this)) {
						String urlBlock = "";
						progressDialog1 = new CustomDialogClass(GroupDetailList.this);
						progressDialog1.show(1);
						// A blocked member is sent Requestfor 41 with Mode 3, any other status
						// Requestfor 21 with Mode 8; the current status is passed as the flag so
						// urlAccept knows which way to flip it on success.
						if (blockedStatus.equalsIgnoreCase(blocked)) {
							urlBlock = "http://backend.example/Service.aspx?"
									+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=" + 41 + "&AppID="
									+ GlobalValue.AppId + "&UPID="
									+ GlobalValue.User_Id + "&Mode=" + 3
									+ "&UserUpid=" + UserID;
							urlAccept(urlBlock,blockedStatus);
						} else {
							urlBlock = "http://backend.example/Service.aspx?"
									+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=" + 21 + "&AppID="
									+ GlobalValue.AppId + "&UPID="
									+ GlobalValue.User_Id + "&Mode=" + 8
									+ "&UserUpid=" + UserID;
							urlAccept(urlBlock,blockedStatus);
						}
					} else {
						Toast.makeText(GroupDetailList.this,
								getResources().getString(R.string.no_connection),
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			Ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new remark dialog is built on each OK press and kept in dialog1, so
					// urlAccept can dismiss it once the remark is saved.
					dialog1 = new Dialog(GroupDetailList.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.setContentView(R.layout.alert_remark);
					TextView Name = (TextView) dialog1.findViewById(R.id.name);
					TextView Detail = (TextView) dialog1.findViewById(R.id.dest_addres);	
					TextView DateTime = (TextView) dialog1.findViewById(R.id.remark_date_time);
					NetworkImageView Profilepic = (NetworkImageView) dialog1.findViewById(R.id.imageView12);
					if (imageLoader == null) {
						imageLoader = AppController.getInstance().getImageLoader();
					}
					Profilepic.setImageUrl(profPic, imageLoader);
					Button ok = (Button) dialog1.findViewById(R.id.ok);
					Button cancel = (Button) dialog1.findViewById(R.id.remark_cancel);
					final EditText edit_remark = (EditText) dialog1.findViewById(R.id.remark);
					Name.setText(iName);
					Detail.setText(iAddres);	
					DateTime.setText(idate);	
					cancel.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							dialog1.cancel();	
						}
					});
					ok.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							// An empty remark does nothing, and no message is shown.
							if(edit_remark.getEditableText().toString().length() > 0)
							{
								
								if (ConnectionCheck.isNetworkAvailable(GroupDetailList.this)) {
									progressDialog1 = new CustomDialogClass(GroupDetailList.this);
									progressDialog1.show(1);
									String urlSetRemark = null;
								 	try {
								 		// Only the user id and the remark text are URL-encoded
								 		// here, and the location data that the other requests
								 		// carry is not added; the "Edit" flag makes urlAccept
								 		// close the remark dialog on success.
								 		urlSetRemark = "http://backend.example/Service.aspx?Requestfor=21&AppID="+ GlobalValue.AppId+ "&UPID="
								 				+URLEncoder.encode(GlobalValue.User_Id,"Utf-8")+ "&Mode=9&UserUpid="+UserID+ "&Remark="
												+URLEncoder.encode(edit_remark.getEditableText().toString(),"Utf-8");
										urlAccept(urlSetRemark,"Edit");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
										dialog1.cancel();	
									}
								} else {
									Toast.makeText(GroupDetailList.this,getResources().getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
					dialog1.show();
				}
			});
		}
	};
	
	OnClickListener CancelPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {		
				finish();
		}
	};
	
	OnClickListener SavedPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			checkItem("Save");		
		}
	};
	/**
	 * Runs one GET on a background thread and reacts on the UI thread. Callers pass flag "Save"
	 * after saving the list, "Edit" after a remark, or the current blockedStatus after a
	 * block/unblock request.
	 */
	final void urlAccept(final String url, final String flag){
	final ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {	
			@Override
			public void run() {
				// shutdown lets the task already submitted run to the end, so each call's executor
				// stops after its single request.
				executor.shutdown();
				try {
					JSONParsing jParser = new JSONParsing();
					String response = jParser.getJSONStringFromUrl(url);
					JSONArray jsonArray = new JSONArray(response);
			    	// Only the first element is read; an empty array, missing "Status" or
			    	// unparsable text throws and ends in the catch below with the
			    	// server-unavailable toast.
			    	JSONObject jsonObj = jsonArray.getJSONObject(0);
		    		final String status = jsonObj.getString("Status");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								if (status.equals("Success")) {
									progressDialog1.show(0);
									if(flag.equalsIgnoreCase("Save"))
									{
										Toast.makeText(GroupDetailList.this,getResources().getString(R.string.false_account_save),Toast.LENGTH_SHORT).show();
									}else
									if(!flag.equalsIgnoreCase(unBlocked) && !flag.equalsIgnoreCase("null") && flag != null)
									{
										if(flag.equalsIgnoreCase(blocked))
										{
											blockedStatus = unBlocked;
											dialog.dismiss();
										}else
										if(flag.equalsIgnoreCase("Edit"))
										{
											dialog1.dismiss();
										}
									}else
									{
										blockedStatus = blocked;
										dialog.dismiss();
									}
								}else{
									progressDialog1.show(0);				
									  Toast.makeText(GroupDetailList.this,getResources().getString(R.string.unavailable_server),Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog1.show(0);
							Toast.makeText(GroupDetailList.this,getResources().getString(R.string.unavailable_server),Toast.LENGTH_SHORT).show();
						}
					});
					e.printStackTrace();
				}
			}
		});	
	}

	/**
	 * Fetches the organization list and builds one item per array element; each element must carry
	 * OrganizationName, ID and IsChecked, or the parse throws and the list stays unset.
	 */
	private void urlAllocate(final  String url) {
		final ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {			
				@Override
				public void run() {
					executor.shutdown();
					try {
						JSONParsing jParser = new JSONParsing();
						String jsonString = jParser.getJSONStringFromUrl(url);
						ListItem = new ArrayList();
						    JSONArray jsonArray = new JSONArray(jsonString);
				    		JSONObject jsonObj = new JSONObject();
				    		for (int i = 0; i < jsonArray.length(); i++) {
							jsonObj = jsonArray.getJSONObject(i);
							String item_desc = jsonObj.getString("OrganizationName");
							String item_desc2_id = jsonObj.getString("ID");
						GetSetterUserAllocate itemUserGroup = null;
						idValue = new ArrayList();
						GetSetterUserAllocate GetSetterUser = new GetSetterUserAllocate(item_desc2_id);
						idValue.add(GetSetterUser);
					// IsChecked "1" makes the item start checked and selected; any other value
					// starts it unchecked and unselected.
					if(jsonObj.getString("IsChecked").equals("1")){
						itemUserGroup = new GetSetterUserAllocate(item_desc,item_desc2_id ,"true");
						itemUserGroup.setSelected(true);
					}
					else {
						itemUserGroup = new GetSetterUserAllocate(item_desc,item_desc2_id ,"false");
						itemUserGroup.setSelected(false);
					}	
					ListItem.add(itemUserGroup);
				}						
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog1.show(0);
							// The adapter copies ListItem into its own stateList, which checkItem
							// later reads.
							dataAdapter = new MyCustomAdapter(GroupDetailList.this,GroupDetailList.this,R.layout.list_user_allocation_row,ListItem);
							listUser_allocation.setAdapter(dataAdapter);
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
	}
	
	/**
	 * Unlike the save and block requests, UPID here is the member's own ID rather than
	 * GlobalValue.User_Id, with Mode 7.
	 */
	public void ListShow() {
		if (ConnectionCheck.isNetworkAvailable(GroupDetailList.this)) {
				progressDialog1 = new CustomDialogClass(GroupDetailList.this);
				progressDialog1.show(1);
				String Url = "http://backend.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=" + 21 + "&AppID=" + GlobalValue.AppId
						+ "&UPID=" + UserID + "&Mode=" + 7;
				urlAllocate(Url);		
			
		} else {
			Toast.makeText(GroupDetailList.this, getResources().getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns silently when the list has not loaded yet, since there is no adapter to read
	 * selections from.
	 */
	public void checkItem(String flag){
		if (dataAdapter == null) {
			return;
		}
		responseText = new StringBuffer();
	    ArrayList stateList = dataAdapter.stateList;
	    // Example: items with IDs 4 and 9 selected build "4,9,", sent as orgid=4,9; with nothing
	    // selected orgid is empty.
	    for (int i = 0; i < stateList.size(); i++) {
	    	  GetSetterUserAllocate item = (GetSetterUserAllocate) stateList.get(i);
	     if(item.isSelected()==true)
	     responseText.append(item.getId()+",");
	    }
	    String finalString = responseText.toString();
	    // Drop the trailing comma, if any item was selected
	    final String serverString = finalString.length() > 0 ? finalString.substring(0, finalString.length()-1) : finalString;
	    
	    if (ConnectionCheck.isNetworkAvailable(GroupDetailList.this)) {
			progressDialog1 = new CustomDialogClass(GroupDetailList.this);
			progressDialog1.show(1);
			// Only the "Save" flag sends a request; the saved selection is sent with
			// RemovePrev=Yes.
			if(flag.equalsIgnoreCase("Save"))
			{
				String Url = "http://backend.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=" + 21 + "&AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id + "&Mode=" + 6 +"&orgid="+serverString
				+ "&UserUpid=" + UserID + "&RemovePrev=" + "Yes";
				urlAccept(Url,flag);
			
			}
			if(flag.equalsIgnoreCase("Block")){
				
			}
		
		} else {
			Toast.makeText(GroupDetailList.this, getResources().getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
		}

	  } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_list_detail1);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		Name = (TextView) findViewById(R.id.name);
		linear_play = (LinearLayout) findViewById(R.id.linear_play);
		Detail = (TextView) findViewById(R.id.dest_addres);		
		DateTime = (TextView) findViewById(R.id.date_time);
		Joined = (TextView) findViewById(R.id.joinddetail);
		Other = (Button) findViewById(R.id.other_clk);
		cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(CancelPressed);
		Other.setOnClickListener(OtherPressed);
		listUser_allocation = (ListView) findViewById(R.id.listView_area);
		Profilepic = (ImageViewRounded) findViewById(R.id.imageView12);
		AllLayout = (LinearLayout) findViewById(R.id.all_layout);
		click_saved = (Button) findViewById(R.id.click_save);
		click_saved.setOnClickListener(SavedPressed);

		Intent i=getIntent();
		// The launching Intent must carry extras, and GrName must be present because it is split
		// right below.
		UserID = i.getExtras().getString("ID");
		profPic = i.getExtras().getString("Image");
		iName = i.getExtras().getString("Name");
		iAddres = i.getExtras().getString("Detail");
		iGroupName = i.getExtras().getString("GrName");
		IVRFile = i.getExtras().getString("IVR");
		iJoinList = i.getExtras().getString("Joined");
		idate = i.getExtras().getString("Date");
		blockedStatus = i.getExtras().getString("blockStatus");

		Name.setText(iName);
		Detail.setText(iAddres);
		DateTime.setText(idate);
		Joined.setText(iGroupName);
		// Any comma-separated group equal to "All", ignoring case, highlights the layout; for
		// example "Sales,all" matches.
		String groupsnames[] = iGroupName.split(",");
		for (int j = 0; j < groupsnames.length; j++) {
			if (groupsnames[j].equalsIgnoreCase("All")) {
				AllLayout.setBackgroundResource(R.drawable.linerlayoutshape);
			}
		}
		// The play row is shown only when an IVR file name was passed.
		if (IVRFile == null || IVRFile.equals("")) {

			linear_play.setVisibility(View.GONE);
		} else {
			linear_play.setVisibility(View.VISIBLE);
		}
		if (imageLoader == null) {
			imageLoader = AppController.getInstance().getImageLoader();
		}
		Profilepic.setImageUrl(profPic, imageLoader);

		ListShow();

	}

/**
 * Checkbox clicks store the new selection on the shared item objects, so checkItem sees them
 * through stateList.
 */
static class MyCustomAdapter extends ArrayAdapter {
 ArrayList stateList = new ArrayList();
 final GroupDetailList activity ; 

 
 public MyCustomAdapter(GroupDetailList activity, Context context, int textViewResourceId,List stateList) {
	  super(context, textViewResourceId, stateList);
	   this.activity = activity;
	  // addAll copies element references, so these items are the same objects as the activity's
	  // ListItem.
	  this.stateList.addAll(stateList);
 
 }

 static class ViewHolder {
  TextView Name;
  TextView id;
  CheckBox checkvalue;
  final MyCustomAdapter adapter;

    ViewHolder(MyCustomAdapter adapter) {
    	this.adapter = adapter;
    }
 }
 
 @Override
 public long getItemId(int position) {
     return position;
 }

 /**
  * Returning IGNORE_ITEM_VIEW_TYPE makes ListView skip recycling for every row, so convertView is
  * normally null and a fresh row is inflated each time.
  */
 @Override
 public int getItemViewType(int position) {
     return IGNORE_ITEM_VIEW_TYPE;
 }
 @Override
 public int getViewTypeCount() {
     return 500; 
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
 ViewHolder holder = null;
 if (convertView == null) {
  LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  // The row layout is fixed here; the resource id given to the constructor is only passed to the
  // superclass.
  convertView = vi.inflate(R.layout.binlist_ivr_bin_assign_row, null);
  holder = new ViewHolder(this);
  holder.Name = (TextView) convertView.findViewById(R.id.row_name);
  holder.id = (TextView) convertView.findViewById(R.id.id);
  holder.checkvalue = (CheckBox) convertView.findViewById(R.id.checkBox1);
  convertView.setTag(holder);
 }
 else {
  holder = (ViewHolder) convertView.getTag();
 }
 LinearLayout mainLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);
 GetSetterUserAllocate item = (GetSetterUserAllocate) stateList.get(position);
 holder.Name.setText(item.getName());
 holder.id.setText(item.getId());
 String checkvalue = item.getChecked();
 holder.Name.setTag(item);
 // Highlight the rows whose name is in the joined list
 String nameToMatch = item.getName();
 // Unlike the "All" check in onCreate, this match is exact and case-sensitive; with Joined
 // "Alpha,Beta" only a row named exactly "Beta" or "Alpha" is highlighted.
 String iJoinListArray[] = activity.iJoinList.split(",");
  for(int i=0; i < iJoinListArray.length; i++)
  {
   if(iJoinListArray[i].equals(nameToMatch))
   {
	   mainLayout.setBackgroundResource(R.drawable.linerlayoutshape);
   }  
  }
holder.checkvalue.setTag(item);
// The box state comes from the item's checked string: only "false", ignoring case, leaves it
// unchecked.
if(checkvalue.equalsIgnoreCase("false"))
holder.checkvalue.setChecked(false);

else
holder.checkvalue.setChecked(true);
holder.checkvalue.setOnClickListener( new OnClickListener() {
   @Override
   public void onClick(View v) {
     CheckBox cb = (CheckBox) v ;
     GetSetterUserAllocate item = (GetSetterUserAllocate) cb.getTag();
     String value = item.getId();
     // Only the selected flag is changed, and that flag is what checkItem collects when saving.
     item.setSelected(cb.isChecked());
   }
 });

 return convertView;

 }
}

}
