/*
 * Lets an admin view and change which pages a given sub-admin may use. On creation it fetches the
 * sub-admin's page list from the web service on a worker thread, stores it in the local
 * UserDatabase, and then ticks each of the five top-level check boxes whose row is marked "1".
 * Ticking or clearing a box writes that page and every page listed under it to the database.
 * Tapping a section opens a dialog of its child pages, and local "CHECKED" broadcasts keep the
 * parent boxes in step. The update button sends the database's checked record back to the service
 * and closes the screen on success.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;
import GlobalValue.VariableDeclaration;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elnovik.coporate.authorise.adapter.PublicAdapter;
import com.elnovik.coporate.authorisemodel.InnerPanel;
import com.elnovik.coporate.authorisemodel.PublicPanel;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubadminAuthorization extends Activity {

	// Elements Declaration
	UserDatabase database;
	LinearLayout FIRST,SECOND,THIRD,FOURTH;
	
	LinearLayout innerGroupsInteraction;
	LinearLayout innerPressMedia;
	LinearLayout innerOtherAdminFeature;
	LinearLayout innerWorkerKarykata;
	LinearLayout innerAdminPublic;
	
	LinearLayout innerinnerGroupInteraction;
	LinearLayout innerPressMediaLayout;
	LinearLayout innerWorkerKarykataLayout;
	LinearLayout innerOtherAdminFeatureLayout;
	LinearLayout innerAdminPublicLayout;
	
	Button updatePermission;
	String subAdmiID = "";
	/**
	 * Progress dialog shared by onCreate and the update button. The worker-thread methods dismiss
	 * it through runOnUiThread, so it must be created and shown before their task is submitted.
	 */
	ProgressDialog dialog;
	/**
	 * Written on the worker thread in changePermission and read later inside the posted UI
	 * runnable. It stays null until a response row has been read.
	 */
	String changePermissionResult;
	
	CheckBox publicChecked,pressMediaChecked,karyaKarataWorkerChecked,adminFeatureChecked,adminGroupsInteractionChecked;
	
	// Variables Declaration
	int first = 0, second = 0,third = 0, fourth = 0;
	/**
	 * Skip flags, one per top-level box. When a flag is false, the matching listener ignores the
	 * next change and resets the flag to true, so a programmatic setChecked neither writes to the
	 * database nor cascades to children.
	 */
	boolean firstBoolean = true; 
	boolean secondBoolean = true;
	boolean thirsBoolean = true;
	boolean fourthBoolean = true;
	boolean fifthBoolean = true;
	
	// For adding pulic inner element.
	PublicPanel publicPanel;
	/**
	 * Raw list of PublicPanel items, rebuilt from the database each time a section dialog opens.
	 */
	ArrayList arrPublicPanels;
	PublicAdapter publicAdapter;
	InnerPanel innerPanel;
	ArrayList arrKaryaKartaPanels;
	
	// For updating permission.
	OnClickListener updatePermissionListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A new progress dialog replaces the field, so the worker's result handler dismisses
			// this one.
			dialog = new ProgressDialog(SubadminAuthorization.this);
			dialog.setTitle(getResources().getString(R.string.progressDialog).toString());
			dialog.show();
			
			// run thread for sending the checked permissions to the back end.
			ExecutorService service = Executors.newSingleThreadExecutor();	
			service.submit(new Runnable() {
				@Override
				public void run() {					
					// Runs off the UI thread because changePermission makes a blocking network
					// call. The string from getCheckedRecord is sent unchanged as the UserUpid
					// parameter.
					String value = database.getCheckedRecord();
					changePermission(value);
				}
			});
			// shutdown lets the submitted task run to completion and then lets the single worker
			// thread end instead of staying idle.
			service.shutdown();
		}
	};
	
	// For updating updating checbox and database.
	OnCheckedChangeListener publicCheckedListener = new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			try {
				// With the flag true this is a user change, so page "76" and every page under it
				// get the new state. For example, unticking writes "0" to "76" and then to each
				// child row found by updateCheckedStatus.
				if(firstBoolean) {
					if(arg1) {
						database.updateSubAdminCheckedStatus("76","1");
						updateCheckedStatus("76", "1");
					}
					else {
						database.updateSubAdminCheckedStatus("76","0");
						updateCheckedStatus("76", "0");
					}
				}
				else {
					// A programmatic change was flagged by showMainPanel or checkedReceiver;
					// consume the flag and leave the database alone.
					firstBoolean = true;
				}
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
		
	// For updating updating checbox and database.
		OnCheckedChangeListener pressMediaCheckedListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				try {
					// Same pattern as the first listener, for page "77" and its children.
					if(secondBoolean) {
						if(arg1) {
							database.updateSubAdminCheckedStatus("77","1");
							updateCheckedStatus("77", "1");
						}
						else {
							database.updateSubAdminCheckedStatus("77","0");
							updateCheckedStatus("77", "0");
						}
					}
					else {
						secondBoolean = true;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
	// For updating updating checbox and database.
		OnCheckedChangeListener karyaKarataWorkerCheckedListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				try {
					// Same pattern, for page "78" and its children.
					if(thirsBoolean) {
						if(arg1) {
							database.updateSubAdminCheckedStatus("78","1");
							updateCheckedStatus("78", "1");
						}
						else {
							database.updateSubAdminCheckedStatus("78","0");
							updateCheckedStatus("78", "0");
						}
					}
					else {
						thirsBoolean = true;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
	// For updating updating checbox and database.
		OnCheckedChangeListener adminFeatureCheckedListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				try {
					// Same pattern, for page "79" and its children.
					if(fourthBoolean) {
						if(arg1) {
							database.updateSubAdminCheckedStatus("79","1");
							updateCheckedStatus("79", "1");
						}
						else {
							database.updateSubAdminCheckedStatus("79","0");
							updateCheckedStatus("79", "0");
						}			
					}
					else {
						fourthBoolean = true;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
	// For updating updating checbox and database.
		OnCheckedChangeListener adminGroupsInteractionCheckedListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				try {
					// Same pattern, for page "95" and its children.
					if(fifthBoolean) {
						if(arg1) {
							database.updateSubAdminCheckedStatus("95","1");
							updateCheckedStatus("95", "1");
						}
						else {
							database.updateSubAdminCheckedStatus("95","0");
							updateCheckedStatus("95", "0");
						}
					}
					else {
						fifthBoolean = true;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

	// For adding public inner panel elements.
	OnClickListener InnerAdminPublicLayout = new OnClickListener() {
		@Override
		public void onClick(View v) {
			publicPanelControls();
		}
	};
		
	// For adding group interaction inner panel elements.
	OnClickListener InnerGroupOrganization = new OnClickListener() {				
		@Override
		public void onClick(View v) {
			GroupsOrgIntract();
		}
	};

	/**
	 * Each section row opens its child-page dialog. The page ID it passes matches the one its
	 * check box writes.
	 */
	OnClickListener InnerPressMediaLayout = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pressMediaControls();
		}
	};

	OnClickListener InnerWorkerKarykata = new OnClickListener() {
		@Override
		public void onClick(View v) {
			karyakartaControls();				
		}
	};

	OnClickListener InnerOtherAdminFeatureLayout = new OnClickListener() {	
		@Override
		public void onClick(View v) {
			otherAdminControls();	
		}
	};
	
	// Show inner admin Group Interaction list element
	final void GroupsOrgIntract() {		
		// Page ID "95" pairs with adminGroupsInteractionChecked in showMainPanel and in the
		// listeners.
		showPublicInnerElement("95");
	}
	
	/**
	 * Blocking, so it must run off the UI thread. It sends the app ID, the sub-admin's UPID and
	 * the checked record as a GET query, each URL-encoded, then reads the Status field of the
	 * reply.
	 */
	final void changePermission(String updatedValues) {
		try {
			String stringUrl = "http://service.example/Service.aspx?Requestfor=23&Mode=6&AppID=" + encodeParam(String.valueOf(GlobalValue.AppId)) + 
					"&UPID=" + encodeParam(subAdmiID) + "&UserUpid=" + encodeParam(updatedValues); 
			
			// Creating the getJasonObject class to parse json string.
			JSONParsing getObjectJason = new JSONParsing();
			
	         // passing out url to get the get data of back end.
			String returnedString = getObjectJason.getJSONStringFromUrl(stringUrl);
			
			// jsonArray and elements.	
			JSONArray jsonArray = new JSONArray(returnedString);
			
			// Read the status of the update.
	    	for(int i = 0 ;i < jsonArray.length(); i++ ) {
	    	        // Each row overwrites the result, so with several rows only the last Status
	    	        // counts. An empty array leaves the previous value, which starts as null and
	    	        // is reported as a network problem.
	    	        final JSONObject innerJasonObject = new JSONObject(jsonArray.getJSONObject(i).toString());
    			changePermissionResult = innerJasonObject.getString("Status");	    	            
	    	}    	
	    	runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					dialog.dismiss();
			    	// Only the exact string "Success" counts. On success the activity finishes;
			    	// otherwise it stays open.
			    	if("Success".equals(changePermissionResult)) {
						showMessage("Permission changes updated successfully !!!");
						finish();
					}
					else {
						showMessage("There is some network problem.");
					}				
				}
			});
		} 
		catch (Exception e) {
			// Any failure, including malformed JSON or a missing Status key, lands here and is
			// reported through the UI thread.
			e.printStackTrace();
			showNetworkProblem();
		}
	}
	
	// Closes the wait dialog and reports a failed request.
	final void showNetworkProblem() {
		// Posted to the UI thread because its callers run on the worker thread. The dialog field
		// must already be set.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				showMessage("There is some network problem.");
			}
		});
	}
	
	// Get all the data from back end.
	final void getDataFromDatabse() {
		// Blocking; it is called from the worker thread started in onCreate.
		try {			
			// The local table is cleared before the fetch, so a failed request leaves it empty
			// rather than holding an older copy.
			database.deleteSubAdminTable();
			
			String stringUrl = "http://service.example/Service.aspx?Requestfor=23&Mode=11&AppID=" + encodeParam(String.valueOf(GlobalValue.AppId)) + 
					"&UPID=" + encodeParam(subAdmiID) + "&Language=" + encodeParam(String.valueOf(GlobalValue.GlobalLang)); 
			
			// Creating the getJasonObject class to parse json string.
			JSONParsing getObjectJason = new JSONParsing();
			
	         // passing out url to get the get data of back end.
			String returnedString = getObjectJason.getJSONStringFromUrl(stringUrl);
			
			// jsonArray and elements.	
			JSONArray jsonArray = new JSONArray(returnedString);
			
			// Create the object of variable declaration.
			VariableDeclaration varObject = new VariableDeclaration();
			
	    	for(int i = 0 ;i < jsonArray.length(); i++ ) {
	    	        final JSONObject innerJasonObject = new JSONObject(jsonArray.getJSONObject(i).toString());	    	       
	    			// One VariableDeclaration is reused for every row; its fields only carry
	    			// values into the insert on the same iteration. Each of the six keys must be
	    			// present, or getString throws, the loop stops and the rows inserted so far
	    			// are kept.
	    			varObject.PAGEID = innerJasonObject.getString("ID");
	    			varObject.Name =innerJasonObject.getString("Name");	    				    				    			 
	    			varObject.Image = innerJasonObject.getString("Image");
	    			varObject.Checked = innerJasonObject.getString("Checked");
	    			varObject.HasChild =innerJasonObject.getString("HasChild");
	    			varObject.LinkUrl =innerJasonObject.getString("LinkUrl");
	    			
	    			database.insertSubAdminPageDetails(varObject.PAGEID, varObject.Name, 
	    					varObject.Checked, varObject.HasChild, varObject.Image, varObject.LinkUrl);	    			    	                   
	    	}		
	    	
	    	runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					dialog.dismiss();
					// showMainPanel touches check boxes, so it runs here on the UI thread after
					// all rows are stored.
					showMainPanel();
				}
			});
		} 
		catch (Exception e) {
			e.printStackTrace();
			showNetworkProblem();
		}
	}
	
	// Show inner admin Karya Karta list element
	final void karyakartaControls() {	
		showPublicInnerElement("78");
	}
	
	// Show inner admin other admin feature list element
	final void otherAdminControls() {		
		showPublicInnerElement("79");
	}
	
	// Show inner admin press Media list element
	final void pressMediaControls() {		
		showPublicInnerElement("77");
	}
	
	// Show inner admin Public list element
	final void publicPanelControls() {		
		showPublicInnerElement("76");
	}
	
	/**
	 * Reads the pages listed under ID "17" and ticks the box for each of "76", "77", "78", "79"
	 * and "95" whose Checked column is "1". Cursor column 0 holds the page ID and column 2 the
	 * Checked value, the same order that showPublicInnerElement reads.
	 */
	final void showMainPanel() {
		ArrayList arrPageId = database.getSubAdminFirstPanelLayerID("17");
		
		for(int i=0; i<arrPageId.size(); i++) {
			Cursor intRowCursor = database.getSubAdminPageNameFirstLayer((String) arrPageId.get(i));	
			if(intRowCursor.getCount() != 0) {
		    	if(intRowCursor.moveToFirst()) {
					do {
						String pageId = intRowCursor.getString(0);
						String checked = intRowCursor.getString(2);	
						if(pageId.equalsIgnoreCase("76") && checked.equals("1")) {
							// The flag is cleared before setChecked, so the listener skips the
							// cascade and then restores the flag. Rows holding "0" leave the box
							// in its layout default.
							firstBoolean = false;
							publicChecked.setChecked(true);
						}
						else if(pageId.equalsIgnoreCase("77") && checked.equals("1")) {
							secondBoolean = false;
							pressMediaChecked.setChecked(true);
						}
						else if(pageId.equalsIgnoreCase("78") && checked.equals("1")) {
							thirsBoolean = false;
							karyaKarataWorkerChecked.setChecked(true);
						}
						else if(pageId.equalsIgnoreCase("79") && checked.equals("1")) {
							fourthBoolean = false;
							adminFeatureChecked.setChecked(true);						
						}
						else if(pageId.equalsIgnoreCase("95") && checked.equals("1")) {
							fifthBoolean = false;
							adminGroupsInteractionChecked.setChecked(true);
						}
					} while (intRowCursor.moveToNext());
		    	}
		    }
			// Closed per page, so no cursor is held past its own iteration.
			intRowCursor.close();
		}
	}

	final void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * A null value becomes the literal text "null" instead of throwing. Other values are
	 * percent-encoded as UTF-8; for example, a space becomes "+".
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return value == null ? "null" : URLEncoder.encode(value, "UTF-8");
	}
	
	private void showPublicInnerElement(String ID) {
		// A fresh list on each call, so reopening a section never shows entries from an earlier
		// dialog.
		arrPublicPanels = new ArrayList();
		
		ArrayList arrPageId = database.getSubAdminFirstPanelLayerID(ID);
		
		for(int i=0; i<arrPageId.size(); i++) {
			Cursor intRowCursor = database.getSubAdminPageNameFirstLayer((String) arrPageId.get(i));	
			if(intRowCursor.getCount() != 0) {
		    	if(intRowCursor.moveToFirst()) {
					do {
						// Columns are read by position: ID, name, checked, has-child, image and
						// link URL. PublicPanel takes them in a different order.
						String PAGEID = intRowCursor.getString(0);
						String Name = intRowCursor.getString(1);
						String Checked = intRowCursor.getString(2);
						String HasChild = intRowCursor.getString(3);
						String Image = intRowCursor.getString(4);
						String LinkUrl = intRowCursor.getString(5);
						
						publicPanel = new PublicPanel(PAGEID, LinkUrl, Name, Checked, Image, HasChild);
	    				arrPublicPanels.add(publicPanel);	
					} while (intRowCursor.moveToNext());
		    	}
		    }
			intRowCursor.close();
		} 
		
		// Use the page name as the dialog title.
		try {
			// The page's own row supplies column 1, its name, as the dialog title. With several
			// rows the last one wins; with no rows or on error the title stays the raw ID.
			Cursor intRowCursor = database.getSubAdminPageNameFirstLayer(ID);	
			if(intRowCursor.getCount() != 0) {
		    	if(intRowCursor.moveToFirst()) {
					do {
						ID = intRowCursor.getString(1);						
					} while (intRowCursor.moveToNext());
		    	}				   	
			}
			intRowCursor.close();
		} 
		catch (Exception e1) {
			e1.printStackTrace();
		}
				
		// Create new dialog panel to show the inner elements for public panel
		Dialog dialog = new Dialog(this);
		dialog.setTitle(ID);		
		dialog.setContentView(R.layout.admin_private_list);
		ListView list = (ListView) dialog.findViewById(R.id.thirdListView);

		publicAdapter = new PublicAdapter(arrPublicPanels, this);
		list.setAdapter(publicAdapter);			
		dialog.show();
	}
	
	/**
	 * Sets every row found under page position to newValue; the calling listener writes the parent
	 * row itself. For example, position "77" with two listed child IDs, each returning one row,
	 * yields two updates.
	 */
	final void updateCheckedStatus(String position, String newValue) {
		database.getSubAdminPageID(position);
		
		ArrayList arrPageId = database.getSubAdminFirstPanelLayerID(position);
		
		for(int i=0; i<arrPageId.size(); i++) {
			Cursor intRowCursor = database.getSubAdminPageNameFirstLayer((String) arrPageId.get(i));	
			if(intRowCursor.getCount() != 0) {
		    	if(intRowCursor.moveToFirst()) {
					do {
						String PAGEID = intRowCursor.getString(0);
						database.updateSubAdminCheckedStatus(PAGEID,newValue);
					} while (intRowCursor.moveToNext());
		    	}
		    }
			intRowCursor.close();
		} 		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.sub_admin_fist_page);
		
		database = new UserDatabase(this);
		updatePermission = (Button) findViewById(R.id.updatePermission);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The starting Intent must carry a "subAdminID" extra; every service request sends it as
		// UPID.
		subAdmiID = bundle.getString("subAdminID");
		
		// Initialize innerAdmin Public elements
		innerAdminPublic = (LinearLayout) findViewById(R.id.innerPublic);
		innerPressMedia = (LinearLayout) findViewById(R.id.innerPressMedia);
		innerWorkerKarykata = (LinearLayout) findViewById(R.id.innerKarykataWorker);
		innerOtherAdminFeature = (LinearLayout) findViewById(R.id.innerOtherAdminFeature);
		innerGroupsInteraction = (LinearLayout) findViewById(R.id.innerGroupInteraction);

		innerAdminPublicLayout = (LinearLayout) findViewById(R.id.innerPublicLayout);
		innerPressMediaLayout = (LinearLayout) findViewById(R.id.InnerPressMediaLayout);
		innerWorkerKarykata = (LinearLayout) findViewById(R.id.InnerWorkerKarykata);
		innerOtherAdminFeatureLayout = (LinearLayout) findViewById(R.id.InnerOtherAdminFeatureLayout);
		innerinnerGroupInteraction = (LinearLayout) findViewById(R.id.InnerGroupInteraction);
		
        // Adding CheckBox element
		publicChecked = (CheckBox) findViewById(R.id.publicChecked);
		pressMediaChecked = (CheckBox) findViewById(R.id.pressMediaChecked);
		karyaKarataWorkerChecked = (CheckBox) findViewById(R.id.karyaKarataWorkerChecked);
		adminFeatureChecked = (CheckBox) findViewById(R.id.adminFeatureChecked);
		adminGroupsInteractionChecked = (CheckBox) findViewById(R.id.adminGroupsInteractionChecked);
		
		// Adding checkedChangeListenerFuntion
		publicChecked.setOnCheckedChangeListener(publicCheckedListener);
		pressMediaChecked.setOnCheckedChangeListener(pressMediaCheckedListener);
		karyaKarataWorkerChecked.setOnCheckedChangeListener(karyaKarataWorkerCheckedListener);
		adminFeatureChecked.setOnCheckedChangeListener(adminFeatureCheckedListener);	
		adminGroupsInteractionChecked.setOnCheckedChangeListener(adminGroupsInteractionCheckedListener);

		// adding event listener to the item.
		innerAdminPublicLayout.setOnClickListener(InnerAdminPublicLayout);
		innerPressMediaLayout.setOnClickListener(InnerPressMediaLayout);
		innerWorkerKarykata.setOnClickListener(InnerWorkerKarykata);
		innerOtherAdminFeatureLayout.setOnClickListener(InnerOtherAdminFeatureLayout);
		innerinnerGroupInteraction.setOnClickListener(InnerGroupOrganization);
		updatePermission.setOnClickListener(updatePermissionListener);
				
		// to show the progress dialog to user.
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.progressDialog).toString());
		dialog.show();

		// run thread for getting sub admin members informaion...
		ExecutorService service = Executors.newSingleThreadExecutor();		
		try {
			service.submit(new Runnable() {
				
				@Override
				public void run() {					
					// Runs on the worker thread before the fetch and stores the ID in the shared
					// static GlobalValue.User_Id.
					GlobalValue.User_Id = GlobalValue.getID(SubadminAuthorization.this);
					getDataFromDatabse();
				}
		   });
			service.shutdown();
		}
		catch(Exception e) {
			e.printStackTrace();
		}		
		
		// Registered last; it stays active until onDestroy unregisters it.
		LocalBroadcastManager.getInstance(this).registerReceiver(	
			      checkedReceiver, new IntentFilter("CHECKED"));
	}
	
	/**
	 * Expects a "message" extra holding a page ID and a "checkUnckecked" extra holding "0" or
	 * another value. "0" clears the matching box, which, with its flag true, runs the listener's
	 * full path and writes "0" to the page and its children.
	 */
	private BroadcastReceiver checkedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String pageID = intent.getStringExtra("message");
			String operation = intent.getStringExtra("checkUnckecked");
			if(operation.equals("0")) {
				if(pageID.equals("76"))
					publicChecked.setChecked(false);
				else if(pageID.equals("77"))
					pressMediaChecked.setChecked(false);
				else if(pageID.equals("95"))
					adminGroupsInteractionChecked.setChecked(false);
				else if(pageID.equals("78"))
					karyaKarataWorkerChecked.setChecked(false);				
				else if(pageID.equals("79"))
					adminFeatureChecked.setChecked(false);	
			}
			else {
				// Any other value ticks the box. The flag takes the box's current state: if the
				// box is already ticked the flag stays true and setChecked(true) fires nothing; if
				// not, the flag becomes false, so the listener writes nothing, resets the flag and
				// leaves the child rows as they are.
				if(pageID.equals("76")) {
					firstBoolean = publicChecked.isChecked();
					publicChecked.setChecked(true);						
				}
				else if(pageID.equals("77")) {
					secondBoolean = pressMediaChecked.isChecked();
					pressMediaChecked.setChecked(true);
				}
				else if(pageID.equals("95")) {
					fifthBoolean = adminGroupsInteractionChecked.isChecked();
					adminGroupsInteractionChecked.setChecked(true);
				}
				else if(pageID.equals("78")) {
					thirsBoolean = karyaKarataWorkerChecked.isChecked();
					karyaKarataWorkerChecked.setChecked(true);						
				}
				else if(pageID.equals("79")) {
					fourthBoolean = adminFeatureChecked.isChecked();
					adminFeatureChecked.setChecked(true);	
				}
			}
		}
	};	
	
	@Override
	protected void onDestroy() {		
		// LocalBroadcastManager keeps one instance per process, so the application context reaches
		// the same instance used for registration in onCreate.
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(checkedReceiver);
		
		super.onDestroy();
	}
}
