/*
 * Shows the organizations that can be allocated to one user and sends the chosen set, or a block
 * request, to the service. onCreate reads the target user id from the intent and calls ListShow,
 * which builds a Mode=7 request for urlAllocate. urlAllocate parses the JSON array on a worker
 * thread and installs MyCustomAdapter on the UI thread. Row checkboxes write their state into the
 * adapter's own copy of the items, and ListChecked reads that copy to build a comma-separated id
 * list for a Mode=6 or Mode=8 request sent by urlAccept.
 */
package com.elnovik.corporate.admin;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.GetSetterUserAllocate;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* @name UserGroupAllocate
* @category Activity Class
* @purpose The purpose of this class is to allocate group to user.
* This class uses couple of listeners to perform operations.
* 
* */

public class UserGroupAllocate extends Activity{

	/**
	 * UserId is the user being edited, taken from the intent's "UserId" extra; result holds the
	 * last urlAccept reply, first the raw text and then its Status value.
	 */
	String result,UserId;	
	/**
	 * One dialog field is reused: ListShow and ListChecked each overwrite it with a new dialog,
	 * and the worker tasks dismiss whichever one is current.
	 */
	ProgressDialog progressAllocate;
	/**
	 * Its getProtocolUrlData() string starts every request's query, so it must be set before
	 * ListShow runs.
	 */
	LatLongAndLscCellId longAndLscCellId;
	ListView listUser_allocation;
	Button btnCancel,btnSave,btnBlock;
	ArrayList ListItem,idValue;
	/**
	 * Stays null until the first list load succeeds; ListChecked tests it before reading the rows.
	 */
	MyCustomAdapter dataAdapter = null;
	/**
	 * responseText collects the selected ids for one request; TempNumber is assigned the same
	 * buffer object as it grows.
	 */
	StringBuffer responseText,TempNumber,tempvalue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_user_group_allocate_list);
		listUser_allocation=(ListView)findViewById(R.id.listUser_allocation);
		btnCancel=(Button)findViewById(R.id.btnCancel);
		btnBlock=(Button)findViewById(R.id.btnBlock);
		btnSave=(Button)findViewById(R.id.btnSave);
		
		longAndLscCellId= LocationAndTrackerService.getCurrentLocationValues();
		try
		{
			Intent intent=getIntent();
			Bundle bundle=intent.getExtras();
			// If the intent has no extras, getExtras() returns null and the exception is caught,
			// leaving UserId null, which the list URL then carries as the text "null".
			UserId=bundle.getString("UserId");
			Log.i("UserId", "UserId=======================================================>"+UserId);
		}catch (Exception e) {
			e.printStackTrace();
		}	
		ListShow();
		// When blockcode is "1", Save is hidden and the block button reads UnBlock, which in
		// ListChecked takes the Mode=6 path instead of Mode=8.
		if (AllAppCarrierList.blockcode.equals("1")) {
			btnBlock.setText("UnBlock");
			btnSave.setVisibility(View.GONE);
		}else {
			btnBlock.setText("Block");
			btnSave.setVisibility(View.VISIBLE);
	}
		btnBlock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ListChecked("Block");
			
			}
		});
		// Cancel has an empty handler, so pressing it does nothing.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				
				
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				ListChecked("Save");
				
				
			}
		});
	}
	

	// METHOD TO LIST THE ITEMS
	public void ListShow() {
		// Shown on the UI thread here and dismissed by urlAllocate once parsing ends or fails.
		progressAllocate = ProgressDialog.show(UserGroupAllocate.this,
				"Please Wait ", "Loading..");
		progressAllocate.setCancelable(true);
		String urlData = longAndLscCellId.getProtocolUrlData();
		// Mode=7 with UPID set to the edited user asks for the organization list; Requestfor=21 is
		// shared with the save and block requests.
		String url_alloctaion = "http://service-host.example/Service.aspx?"+urlData+"&Requestfor=" + 21
				+ "&AppID=" + GlobalValue.AppId + "&UPID=" + UserId
				+ "&Mode=7";

		urlAllocate(url_alloctaion);
	}
	
	
	private void urlAllocate(final String url_alloctaion) {
		// A new single-thread executor per call; shutdown() right after submit lets the queued
		// task finish and then ends the thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {
				try {
					Log.i("url", "url=>" + url_alloctaion);
					JSONParsing jParsing = new JSONParsing();
					String result1 = jParsing
							.getJSONStringFromUrl(url_alloctaion);
					// Replaced before parsing; if parsing fails, this partly filled list is never
					// shown, since the adapter is only built on success.
					ListItem = new ArrayList();
					 JSONArray jArray = new JSONArray(result1);
					JSONObject jObj = new JSONObject();
					 for (int i = 0; i < jArray.length(); i++) {
						
						 jObj = jArray.getJSONObject(i);
					
						String Name = jObj.getString("OrganizationName");
						Log.i("grpName", Name);
						String id = jObj.getString("ID");
						Log.i("ID OF ORganization","=====================>"+ id);
						idValue = new ArrayList();
						
						GetSetterUserAllocate ValueID = new GetSetterUserAllocate(id);
						idValue.add(ValueID);
						
						// IsChecked stays a string; the adapter later treats any value other than
						// "0" as selected.
						String isChecked = jObj.getString("IsChecked");

						GetSetterUserAllocate get1 = new GetSetterUserAllocate(
								Name,id, isChecked);
						ListItem.add(get1);
					 }
					try {
						// The adapter and ListView may only be touched on the UI thread, so the
						// finished list is posted there.
						runOnUiThread(new Runnable() {

							public void run() {

								progressAllocate.dismiss();
								dataAdapter = new MyCustomAdapter(
										UserGroupAllocate.this,
										UserGroupAllocate.this,
										R.layout.row_user_group_allocate_check,
										ListItem);
								listUser_allocation.setAdapter(dataAdapter);
							}
						});

					} catch (Exception e) {
						progressAllocate.dismiss();
						e.printStackTrace();
					}

				} catch (Exception e) {
					// Any fetch or JSON error, including a missing key in a single element, drops
					// the whole list and shows a toast.
					progressAllocate.dismiss();
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(UserGroupAllocate.this,"There is some network problem.........",Toast.LENGTH_SHORT).show();
						}
					});
					e.printStackTrace();
				}
			}

		});
		executor.shutdown();

	}




	/**
	 * Renders each organization as a name, id and checkbox, and holds the selection state that
	 * ListChecked reads.
	 */
	class MyCustomAdapter extends ArrayAdapter<GetSetterUserAllocate> {
		/**
		 * The adapter's own copy of the rows; checkbox clicks update these objects rather than the
		 * views, so selections survive view recycling.
		 */
		ArrayList<GetSetterUserAllocate> stateList = new ArrayList<GetSetterUserAllocate>();
		final UserGroupAllocate activity;

		public MyCustomAdapter(UserGroupAllocate activity, Context context,
				int textViewResourceId, ArrayList<GetSetterUserAllocate> stateList) {
			super(context, textViewResourceId, stateList);
			this.activity = activity;
			this.stateList.addAll(stateList);
			for (GetSetterUserAllocate s : this.stateList) {
				// Converts the server flag once: "0" starts unchecked, and "1" or any other text
				// starts checked.
				s.setSelected(!s.getChecked().equalsIgnoreCase("0"));
			}

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));

			// Views are inflated only when no recycled row is offered; the holder stored as the
			// tag saves repeated findViewById calls.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.row_user_group_allocate_check, null);

				holder = new ViewHolder();
				holder.Name = (TextView) convertView.findViewById(R.id.txt_comment_by);
				holder.id = (TextView) convertView.findViewById(R.id.txt_id);
				holder.checkvalue = (CheckBox) convertView.findViewById(R.id.checkBox1);
				convertView.setTag(holder);

				// Attached once per inflated view, so it reads the current item from the checkbox
				// tag instead of capturing one row.
				holder.checkvalue.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						
						GetSetterUserAllocate sd = (GetSetterUserAllocate) cb.getTag();
						final String id=sd.getId();
						
						Toast.makeText(
								activity.getApplicationContext(),
								"Clicked on Checkbox: " + id
										+ " is "
										+ cb.isChecked(), Toast.LENGTH_LONG)
								.show();
						sd.setSelected(cb.isChecked());
					}
				});

			} else {
				holder = (ViewHolder) convertView.getTag();
				
			}

			GetSetterUserAllocate user = stateList.get(position);
			holder.Name.setText(user.getName());			
			Log.i(user.getName(), user.getName());
			
			holder.id.setText(user.getId());
			String isChecked =user.getChecked();
			
			holder.Name.setTag(user);
			// Re-tagging on every bind points a recycled checkbox at the item now shown, so its
			// listener updates the right row.
			holder.checkvalue.setTag(user);
			
			// Set from the stored selection on every bind; otherwise a recycled view would keep
			// the previous row's tick.
			if (!user.isSelected()) {
				  holder.checkvalue.setChecked(false);
				 } else {
				  holder.checkvalue.setChecked(true);
				 }
			

			return convertView;

		}
		class ViewHolder {
			TextView Name, id;
			CheckBox checkvalue;
		}

	}
 public void ListChecked(String btnValue)
 {
	 // Save and UnBlock (blockcode "1") need the loaded rows, so they stop while the adapter is
	 // null; a plain Block goes on with an empty list because its request sends no ids.
	 if (dataAdapter == null && (btnValue.equalsIgnoreCase("Save") || AllAppCarrierList.blockcode.equals("1"))) {
		 return;
	 }
	 int count=0;
	 String id;
	 responseText = new StringBuffer();	
	
	 ArrayList<GetSetterUserAllocate> stateList = dataAdapter != null ? dataAdapter.stateList : new ArrayList<GetSetterUserAllocate>();	
	 
	 for (int i = 0; i < stateList.size(); i++) {
		 GetSetterUserAllocate user = stateList.get(i);		 
		 id=user.getId();
		 Log.i(id, "id===========================>"+id);
		
		 if (user.isSelected()) {
			 
			 if (!responseText.equals("") && !responseText.equals(null)) {
						 
						 // The first selected id is appended bare and each later one with a
						 // leading comma, so selected ids 4, 9 and 12 give "4,9,12".
						 if (count == 0) {
							 TempNumber = responseText.append(user.getId());
							 Log.i("TempNumber", "TempNumber" + TempNumber);
							 count++;
						} else {
							 TempNumber = responseText.append("," + user.getId());
				             Log.i("TempNumber", "TempNumber" + TempNumber);
						}

				}
			 
				else {
						TempNumber =  responseText;
						Log.i("tempvalue", "TempNumber" + TempNumber);
						
					}
		 }
		 
	 }
	 // Shows the id list, which is empty when nothing is selected.
	 Toast.makeText(getApplicationContext(),responseText , Toast.LENGTH_LONG).show();
	 Log.i("Value of responce", "responseText" + responseText);
		
	 progressAllocate = ProgressDialog.show(this, "Please wait...","Your request is procced", true);
     progressAllocate.setCancelable(true);
     // Because blockcode "1" is tested here too, UnBlock sends this Mode=6 request with the
     // selected ids and RemovePrev=Yes, exactly as Save does.
     if(btnValue.equalsIgnoreCase("Save")||AllAppCarrierList.blockcode.equals("1"))
     {
    	 Log.i("Log ", "Log save ");
    	 String urlData = longAndLscCellId.getProtocolUrlData();
         // UPID is the signed-in admin from GlobalValue, while UserUpid is the user being edited;
         // orgid carries the comma list built above.
         String SaveUrl="http://service-host.example/Service.aspx?"+urlData+"&Requestfor=" + 21
 				+ "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
 				+ "&Mode=6&orgid="+responseText+"&UserUpid="+UserId+"&RemovePrev=Yes";
         Log.i("Log ", "urlAccept========================================> "+SaveUrl);
         
         urlAccept(SaveUrl);
		
     }else if(btnValue.equalsIgnoreCase("Block"))
     {
    	 Log.i("Log ", "Log Block ");
    	 String urlData = longAndLscCellId.getProtocolUrlData();
    	 // Mode=8 asks to block the edited user and sends no organization ids.
    	 String BlockUrl="http://service-host.example/Service.aspx?"+urlData+"&Requestfor=" + 21
 				+ "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
 				+ "&Mode=8&UserUpid="+UserId;
         Log.i("Log ", "urlAccept===========================================> "+BlockUrl);
         urlAccept(BlockUrl);	
       
     	}
 }
 
 /**
  * Sends a save or block request on a worker thread and reads only the Status field of the first
  * object in the reply array.
  */
 private void urlAccept(final String strUrl) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {
				try {
					JSONParsing jParsing = new JSONParsing();
					result = jParsing.getJSONStringFromUrl(strUrl);
					Log.i("result", "==================" + result);

					JSONArray jArray = new JSONArray(result);
					JSONObject jObj = jArray.getJSONObject(0);
					result = jObj.getString("Status");

					try {
						// Success only closes the dialog; the list is not reloaded, so the
						// checkboxes keep the user's edits.
						if (result.equals("Success")) 
						{
							progressAllocate.dismiss();
						}
						else 
						{
							// Any other status closes the dialog and shows the same network toast
							// as a failed fetch.
							progressAllocate.dismiss();
							// Toasts must be shown from the UI thread
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(UserGroupAllocate.this,"There is some network problem.........",Toast.LENGTH_SHORT).show();
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					// An empty reply array, a missing Status key or a failed fetch all end here.
					progressAllocate.dismiss();
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(UserGroupAllocate.this,"There is some network problem.........",Toast.LENGTH_SHORT).show();
						}
					});
					e.printStackTrace();
				}
			}

		});
		executor.shutdown();
	}
}
