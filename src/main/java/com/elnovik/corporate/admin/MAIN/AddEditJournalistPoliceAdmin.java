/*
 * Lets an admin browse and add contacts of three person kinds, coded 1, 2 and 3 in the shared Type
 * field and sent to the server as PersonType. Tapping a radio button sets Type and calls
 * getJournalistListFromServer, which sends a MODE=1 request on a single-thread executor, turns
 * each JSON object into a PressConference_SetterGetter and passes the list to showListValue on the
 * UI thread. The visible add button opens addAllDetails, whose send button runs
 * validateAddEditData and then hitUrlForAddJournalistName with a MODE=2 request carrying the typed
 * fields. Both requests start from the location string captured in onCreate, so onCreate must run
 * before any of them, and both report results through displayMessage toasts.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEditJournalistPoliceAdmin extends Activity {

	/**
	 * Holds the add dialog most recently opened; dismissProgressbarAndDialoge closes whichever
	 * dialog this field points at when it runs.
	 */
	Dialog dialog;
	private PressConference_CustomAdapter customAdapter;
	/**
	 * Rows last delivered for the current Type; assigned only on the UI thread, after a fetch
	 * whose Type still matches the field.
	 */
	List listsetterGetters;
	/**
	 * Location values read once in onCreate; their protocol string begins the query of every
	 * request URL.
	 */
	LatLongAndLscCellId longAndLscCellId;
	private Button btn_addJournalist,btn_addPolish,btn_addAdministration;
	/**
	 * Person kind: 1 journalist, 2 police, 3 administration. Written by the radio and add-button
	 * listeners, and read by the dialog title, the add URL and the stale-response check. It starts
	 * at 1, so the first load shows journalists.
	 */
	int Type = 1; 
	private ListView listView1;
	RadioButton journalist,police,administration;
	/**
	 * Replaced by a new instance at each request; show(1) is called once the task is submitted,
	 * and show(0) when the work ends.
	 */
	CustomDialogClass progressDialog1;
	
	// Add Edit Journalist List Button click listener
	OnClickListener btn_addJournalistListener = new OnClickListener() {
		public void onClick(View v) {
			// Set before addAllDetails so the dialog title and the PersonType in the URL match
			// this button.
			Type = 1;
			addAllDetails();
		}
	};

	// Add Edit Police List Button click listener
	OnClickListener btn_addPolishListener = new OnClickListener() {
		public void onClick(View v) {
			Type = 2;
			addAllDetails();
		}
	};

	// Add Edit Administration List Button click listener
	OnClickListener btn_addAdministrationListener = new OnClickListener() {
		public void onClick(View v) {
			Type = 3;
			addAllDetails();
		}
	};

	// Method to add details about journalist,Police and Administration
	final void addAllDetails(){
		// A new full-screen dialog is built on each tap and replaces the dialog field, so only the
		// newest one can be dismissed later.
		dialog = new Dialog(AddEditJournalistPoliceAdmin.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.add_edit_journalist_frame);
		dialog.setTitle("Add Edit Journalist List");
		final EditText nameBox = (EditText)dialog.findViewById(R.id.nameBox);
		final EditText remarkBox = (EditText)dialog.findViewById(R.id.remarkBox);
		final EditText numberBox = (EditText)dialog.findViewById(R.id.numberBox);
		final EditText emailBox = (EditText)dialog.findViewById(R.id.emailBox); 
		TextView title = (TextView)dialog.findViewById(R.id.title);
		Button sendBtn = (Button)dialog.findViewById(R.id.sendBtn);
		Button cancelBtn = (Button)dialog.findViewById(R.id.cancelBtn);

		// A Type outside 1 to 3 leaves the title as it is in the layout.
		if(Type == 1){
			title.setText("Add Journalist");
		}else if(Type == 2){
			title.setText("Add Police");
		}else if(Type == 3){
			title.setText("Add Administration");
		}
		cancelBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		sendBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Fields are trimmed before the checks, so input made only of spaces counts as
				// empty. Email is not checked and may be blank.
				if(validateAddEditData(nameBox.getText().toString().trim(),remarkBox.getText().toString().trim(),numberBox.getText().toString().trim())){
					try{
						// Each typed value is URL-encoded as UTF-8, so spaces and ampersands
						// cannot split the query; for example "A & B" is sent as A+%26+B. An
						// encoding failure falls into the catch, and nothing is sent.
						String url = "http://app-server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=36&AppID="+GlobalValue.AppId+"&MODE=2&PersonType="+Type+"&Name="+URLEncoder.encode(nameBox.getText().toString().trim(), "UTF-8")+"&Remark="+URLEncoder.encode(remarkBox.getText().toString().trim(), "UTF-8")+"&PhoneNo="+URLEncoder.encode(numberBox.getText().toString().trim(), "UTF-8")+"&EmailId="+URLEncoder.encode(emailBox.getText().toString().trim(),"UTF-8");
						hitUrlForAddJournalistName(url);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		dialog.show();
	}
	
	// Method to hit url to server for add/edit Journalist Name
	final void hitUrlForAddJournalistName(final String url){
		progressDialog1 = new CustomDialogClass(AddEditJournalistPoliceAdmin.this);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try{
					JSONParsing parsing = new JSONParsing();
					String response = parsing.getJSONStringFromUrl(url);
					// Only the first array element is read; the reply is expected as an array
					// holding one status object.
					JSONArray jsonarray = new JSONArray(response);
					if(jsonarray!=null){
						final JSONObject jsonobject = new JSONObject(jsonarray.getString(0));
						runOnUiThread(new Runnable() {
							public void run() {
								try {
									// Status is compared ignoring case, in this order; any other
									// value gets the generic no-data message. Each branch closes
									// the dialog after the toast.
									if(jsonobject.getString("Status").equalsIgnoreCase("Success")){
										displayMessage(getResources().getString(R.string.SubmittedSuccessfully));
									}else if(jsonobject.getString("Status").equalsIgnoreCase("Message Sent")){
										displayMessage(getResources().getString(R.string.MessageSent));
									}else if(jsonobject.getString("Status").equalsIgnoreCase(getResources().getString(R.string.AlreadyRegister))){
										displayMessage(getResources().getString(R.string.AlreadyMobileNumberRegistered));
									}else{
										displayMessage(getResources().getString(R.string.NoDataFound));
									}
									dismissProgressbarAndDialoge();
								} catch (JSONException e) {
									e.printStackTrace();
									displayMessage(getResources().getString(R.string.NoDataFound));
									dismissProgressbarAndDialoge();
								}
							}
						});
					}else{
						displayMessage(getResources().getString(R.string.NoDataFound));
						dismissProgressbarAndDialoge();
					}
				}catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							displayMessage(getResources().getString(R.string.NoDataFound));
							dismissProgressbarAndDialoge();
						}
					});
				}
			}
		});
		// shutdown lets the single queued task finish and then ends the thread; each request gets
		// a fresh executor.
		executor.shutdown();
		progressDialog1.show(1);
	}

	// Validate Data
	final boolean validateAddEditData(String name,String remark,String number){
		// Checks stop at the first failure and show that failure's own message, so only one
		// problem is reported per tap.
		boolean isValidate = false;
		if(name.equals("")){
			displayMessage(getResources().getString(R.string.EnterName));
		}else if(remark.equals("")){
			displayMessage(getResources().getString(R.string.EnterRemarks));
		}else if(number.equals("")){
			displayMessage(getResources().getString(R.string.EnterTelephoneNumber));
		}else if(number.length()>=9 && number.length()<=12){
			isValidate = true;
		}else{
			displayMessage(getResources().getString(R.string.EnterValidNumber));
		}
		return isValidate;
	}

	// Dismiss ProgressView And Dialog Box
	final void dismissProgressbarAndDialoge(){
		progressDialog1.show(0);
		if(dialog!=null){
			dialog.dismiss();
		}
	}
	
	// Method to Display Message
	final void displayMessage(String massage){
		// Uses the application context, so the toast stays on screen after the dialog is
		// dismissed.
		Toast.makeText(getApplicationContext(), massage, Toast.LENGTH_LONG).show();
	}
	
	// Method to get journalist list from Server
	final void getJournalistListFromServer(final int Type){

		// The parameter Type hides the field and is fixed at call time, so the reply can later be
		// compared with the field's current value.
		final String url = "http://app-server.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=36&AppID="+GlobalValue.AppId+"&MODE=1&PersonType="+Type;
		progressDialog1 = new CustomDialogClass(AddEditJournalistPoliceAdmin.this);
		
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable() {
				public void run() {
					try{
						JSONParsing parsing = new JSONParsing();
						// Built on the worker thread and handed to the UI thread only once it is
						// full.
						final List list = new ArrayList();
						String response = parsing.getJSONStringFromUrl(url);
						JSONArray jsonarray = new JSONArray(response);
						// To get journalist list from server
						if(jsonarray!=null){
							// Every element must have Name, Remark, PhoneNo and EmailId; one
							// missing key throws and discards the whole list.
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jsonobject = new JSONObject(jsonarray.getString(i));
								String name = jsonobject.getString("Name");
								String RemarkName = jsonobject.getString("Remark");
								String telephoneNumber = jsonobject.getString("PhoneNo");
								String emailId = jsonobject.getString("EmailId");
								PressConference_SetterGetter setterGetter = new PressConference_SetterGetter(name,RemarkName,telephoneNumber,emailId);
								list.add(setterGetter);
							}
							progressDialog1.show(0);
							runOnUiThread(new Runnable() {
								public void run() {
									// Drops stale replies: tap Police (2) and then Administration
									// (3); if the Police reply arrives last, 2 != 3 and the
									// Administration list stays on screen.
									if(Type == AddEditJournalistPoliceAdmin.this.Type){
										listsetterGetters = list;
										showListValue(Type);
									}
								}
							});
						}
						
					}catch (Exception e) {
						e.printStackTrace();
						progressDialog1.show(0);
						// The message is read on the worker thread and kept final so the UI-thread
						// runnable can show it.
						final String message = getResources().getString(R.string.JsonDataNotGenerated);
						// Toasts must be shown from the UI thread
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			});
			executor.shutdown();
			progressDialog1.show(1);

	}
	
	// To show list of Journalist,Police & Administration of particular Type
	final void showListValue(final int personType){
		// Checks the matching radio and leaves only that kind's add button visible, so the add
		// dialog opens with the Type of the list on screen.
		if(personType == 1){
			journalist.setChecked(true);
			btn_addJournalist.setVisibility(TextView.VISIBLE);
			btn_addPolish.setVisibility(TextView.GONE);
			btn_addAdministration.setVisibility(TextView.GONE);
		}else if(personType == 2){
			police.setChecked(true);
			btn_addJournalist.setVisibility(TextView.GONE);
			btn_addPolish.setVisibility(TextView.VISIBLE);
			btn_addAdministration.setVisibility(TextView.GONE);			
		}else if(personType == 3){
			administration.setChecked(true);
			btn_addJournalist.setVisibility(TextView.GONE);
			btn_addPolish.setVisibility(TextView.GONE);
			btn_addAdministration.setVisibility(TextView.VISIBLE);
		}
		// Detaches the old adapter before a new one wraps the replaced list. The adapter gets the
		// field Type, which the caller's check has already made equal to personType.
		listView1.setAdapter(null);
		customAdapter = new PressConference_CustomAdapter(AddEditJournalistPoliceAdmin.this, listsetterGetters, Type);
		listView1.setAdapter(customAdapter);
	}
	
	private void updateTexts() {		
	    // Sets the labels again after a locale change, because views that are already built keep
	    // their old text.
	    journalist.setText(R.string.Journalist);
	    police.setText(R.string.Police);
	    administration.setText(R.string.Administration);
	  }
	
	public void changeLang(String lang){
	    // An empty language code leaves the current locale unchanged.
	    if (lang.equalsIgnoreCase(""))
	        return;
	    Locale myLocale = new Locale(lang);
	    // Sets both the JVM default and the base context configuration, so later getResources
	    // lookups, including toast texts, use the chosen language.
	    Locale.setDefault(myLocale);
	    android.content.res.Configuration config = new android.content.res.Configuration();
	    config.locale = myLocale;
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	    updateTexts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_edit_journalist_police_admin);

		// Must be read before any listener can fire, since every request URL uses it.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		listView1 = (ListView)findViewById(R.id.listView1);
		journalist = (RadioButton)findViewById(R.id.journalist);
		police = (RadioButton)findViewById(R.id.police);
		administration = (RadioButton)findViewById(R.id.administration);
		btn_addJournalist = (Button)findViewById(R.id.btn_addJournalist);
		btn_addPolish = (Button)findViewById(R.id.btn_addPolish);
		btn_addAdministration = (Button)findViewById(R.id.btn_addAdministration);
		btn_addJournalist.setOnClickListener(btn_addJournalistListener);
		btn_addPolish.setOnClickListener(btn_addPolishListener);
		btn_addAdministration.setOnClickListener(btn_addAdministrationListener);
		// Each radio sets Type, starts a fetch and unchecks the other two itself, so exactly one
		// shows as checked.
		journalist.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Type = 1;
				getJournalistListFromServer(Type);
				journalist.setChecked(true);
				police.setChecked(false);
				administration.setChecked(false);
			}
		});
		police.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Type = 2;
				getJournalistListFromServer(Type);
				journalist.setChecked(false);
				police.setChecked(true);
				administration.setChecked(false);
			}
		});
		administration.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Type = 3;
				getJournalistListFromServer(Type);
				journalist.setChecked(false);
				police.setChecked(false);
				administration.setChecked(true);
			}
		});
		// Runs after the radios are found, because updateTexts writes their labels.
		changeLang(GlobalValue.GlobalLang);
		try{
			// The first load uses the default Type of 1.
			getJournalistListFromServer(Type);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
