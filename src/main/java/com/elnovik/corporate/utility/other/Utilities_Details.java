/*
 * An Android settings screen lists account, tracking and privacy options, and most rows just start
 * another activity, some with extras telling the shared target screen which mode, request type and
 * header to use. Two controls do network work. The profile-name row fetches the current name on a
 * background thread, shows it in an edit dialog, and sends the edited name back through the same
 * fetch method. The notification switch sends the chosen destination and stores it in shared
 * preferences only when the server answers "Success". The `flag` field decides how the shared
 * fetch method reads and reacts to each response, so it must be set before every call.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.cyrazo.network.CheckNetworkState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Request state lives in instance fields that are written on the UI thread and read again inside
 * background and UI-thread callbacks, so each flow depends on those fields not being replaced
 * before its response arrives.
 */
public class Utilities_Details extends Activity{

	
	Dialog dialog;
	private  Switch switch_notification;

	/**
	 * `flag` is set by GetProfileName or SetProfileName. `Profilename` and `SetProfileName` hold
	 * the last parsed "Name" and "Status" values. `notificationDest` holds "APP" or "EXE" from the
	 * switch change until onPostExecute saves it.
	 */
	String Profilename, SetProfileName, flag, notificationDest;
	RelativeLayout Profile_layout_Name, Profile_layout, EditKeyCode, MyGroup, BlockedUser, ToWhomeITrack, frndRequest, UpdateProfilePicture, TrackRequest, AddEditGroup,whoTrackme ;
	CheckBox PubFigure;
	EditText profilename;
	Button cancel, Ok;
	/**
	 * Assigned in onCreate; its getProtocolUrlData() output is placed at the front of both
	 * profile-name request URLs.
	 */
	LatLongAndLscCellId longAndLscCellId;
	/**
	 * Holds 1 when the public-figure box is ticked and 0 otherwise, and is sent as the Public
	 * query parameter.
	 */
	int value;
	Locale myLocale;
	TextView editProfile, editprofilepicture, editprofilename,
			whoicantrack, edittrackingkeycode, sendtrackingreq, whocantrackme,
			myfriendgroup, authroizetrack, sendpendingreq, blockeduser;
	TextView UPID,txt_notification;
	/**
	 * A new progress dialog is created for each request; show(1) displays it and show(0) hides it
	 * when the request ends.
	 */
	CustomDialogClass progressDialog1;

	/**
	 * Built when the activity instance is created, so the user id is fixed at that moment, and the
	 * destination string is appended at request time, for example "...&Source=APP".
	 */
	final String NOTIFICATION_PREF_URL = "http://api.example/Service.aspx?Requestfor=56&Mode=2&UPID="
			+ GlobalValue.User_Id + "&Source=";
	
	/*notification preferance...*/
	private void getNotificationPref(){
		// The preference file and its key share one name, and the value is written only by the
		// notification task after a successful reply.
		SharedPreferences notificationPrefPref = getSharedPreferences("notification preference", Context.MODE_PRIVATE);
		if(notificationPrefPref != null){
			String notificationPrefValue =  notificationPrefPref.getString("notification preference", null);
			if(notificationPrefValue != null){
				// Any stored value other than APP or EXE, or no value at all, leaves the switch at
				// its layout default.
				if(notificationPrefValue.equalsIgnoreCase("APP"))
					switch_notification.setChecked(true);
				else if(notificationPrefValue.equalsIgnoreCase("EXE"))
					switch_notification.setChecked(false);
				
				
			}
		}
	}

	View.OnClickListener MyGroupListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this, AddEditGroupUser.class);
			startActivity(i);
		}
	};

	View.OnClickListener BlockedUserListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this, Utility_BlockUser.class);
			startActivity(i);
		}
	};

	View.OnClickListener EditKeyCodeListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this, TrackKeyCode.class);
			startActivity(i);
		}
	};
	View.OnClickListener WhoTrackMeListiner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			/* Passing Some value through Intent to ToWhomeITrack  class for dynamically displaying values in other panels */
			
			Intent intent = new Intent(Utilities_Details.this,ToWhomeITrack.class);
			// Who-can-track-me opens ToWhomeITrack with Mode 12 and RequestType 10, while the
			// who-I-can-track row opens the same screen with 13 and 11. Both pass BlockUser 7 and
			// a header string.
			intent.putExtra("Mode", "12");
			intent.putExtra("RequestType", "10");
			intent.putExtra("BlockUser", "7");
			intent.putExtra("header", getResources().getString(R.string.whocantrackME));
			startActivity(intent);
		}
	};

	View.OnClickListener UpLoadProfilePicture = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this, Utlity_Upload_Image.class);
			startActivity(i);
		}
	};

	View.OnClickListener ToWhomeITrackListenerPressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			/* Passing Some value through Intent to ToWhomeITrack  class for dynamically displaying values in other panels*/
			
			Intent intent = new Intent(Utilities_Details.this,ToWhomeITrack.class);
			intent.putExtra("Mode", "13");
			intent.putExtra("RequestType", "11");
			intent.putExtra("BlockUser", "7");
			intent.putExtra("header", getResources().getString(R.string.whocaniTrack));
			startActivity(intent);
		}
	};

	View.OnClickListener FriendRquestListenerPressed = new View.OnClickListener() {
		/* calling intent for  send pending request panel- 
		 *   passing value by Intent to Utilities_RequestAuthorization class for dynamically displaying values 
		 *   in other panels*/
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Utilities_Details.this,Utilities_RequestAuthorization.class);
			// The same target activity serves two panels, told apart by Flag and RequestType:
			// "FriendRequest"/"0" here and "TrackPanel"/"1" for tracking requests.
			intent.putExtra("Flag", "FriendRequest");
			intent.putExtra("RequestType", "0");
			startActivity(intent);

		}
	};

	View.OnClickListener ProfileDetailsChangedListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this,Utilities_Edit_Account_Details.class);
			startActivity(i);
		}
	};

	View.OnClickListener ProfileNameChangedListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				// Errors raised while starting the request are only logged; network and parse
				// errors are handled inside GetSetProfileName.
				GetProfileName();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	View.OnClickListener AddEditGroupListinerPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(Utilities_Details.this, Authroize_to_track.class);
			startActivity(i);

		}
	};

	View.OnClickListener TrackRquestListenerPressed = new View.OnClickListener() {
		/*calling intent for   send tracking request panel  
		 *   passing value by Intent to Utilities_RequestAuthorization class for dynamically displaying values 
		 *   in send tracking request panel here
		 */
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Utilities_Details.this,Utilities_RequestAuthorization.class);
			intent.putExtra("Flag", "TrackPanel");
			intent.putExtra("RequestType", "1");
			startActivity(intent);
		}
	};

	public void GetProfileName() {
		progressDialog1 = new CustomDialogClass(Utilities_Details.this);
		progressDialog1.show(1);
		// Set before the request starts so the background parser stores the "Name" field and the
		// UI step opens the edit dialog.
		flag = "GetProfileName";
		// Mode=7 reads the profile name, while SetProfileName uses Mode=8 with Name and Public to
		// write it.
		GetSetProfileName("http://api.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=16&Mode=7&APPID="
				+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id);
	}

	public void GetSetProfileName(final String url) {
		// A fresh single-thread executor is used for each call. shutdown() right after submit lets
		// the submitted task finish but refuses further tasks, so the thread ends after this one
		// request.
		ExecutorService service = Executors.newSingleThreadExecutor();
		service.submit(new Runnable() {

			@Override
			public void run() {
				try {
					JSONParsing parser = new JSONParsing();
					String json = parser.getJSONStringFromUrl(url);
					JSONArray jsonArray = new JSONArray(json);
					JSONObject jsonObject = new JSONObject();
					// When the array holds several objects, the last one's value wins. An empty
					// array leaves the field as it was, and if it is still null, the UI step
					// throws and shows the generic error toast.
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						if (flag.equals("GetProfileName"))
							Profilename = jsonObject.getString("Name");
						else if (flag.equals("SetProfileName"))
							SetProfileName = jsonObject.getString("Status");
					}
					try {
						// Toasts and dialogs must be shown on the main thread, so the parsed
						// result is handed over here.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// The progress dialog is hidden before branching, so every
								// outcome, including the caught error, closes it.
								progressDialog1.show(0);
								try {
									if (flag.equals("GetProfileName")) {
										// "No Record" in any letter case is treated as the
										// server's answer for missing data.
										if (Profilename.equalsIgnoreCase("No Record"))
											Toast.makeText(Utilities_Details.this, "Sorry There is no Record", Toast.LENGTH_SHORT).show();
										else
											OpenDialogForProfileName(Profilename);
									} else if (flag.equals("SetProfileName")) // Set
																				// ProfileName
									{
										if (SetProfileName
												.equalsIgnoreCase("No Record"))
											Toast.makeText(Utilities_Details.this, "Sorry There is no Record", Toast.LENGTH_SHORT).show();
										else {
											// Clears and closes the dialog built by
											// OpenDialogForProfileName. That dialog exists because
											// SetProfileName is only called from its OK button.
											profilename.setText("");
											dialog.dismiss();
											Toast.makeText(Utilities_Details.this, "Profile Name SuccessFully Changed..", Toast.LENGTH_SHORT).show();
										}

									}
								} catch (Exception e) {
									Toast.makeText(Utilities_Details.this, "Some Error Occur", Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}
							}
						});

					} catch (Exception e) {
						progressDialog1.show(0);
						e.printStackTrace();
					}
				} catch (Exception e) {
					// Network failures and malformed JSON land here; the progress dialog is hidden
					// and no message is shown to the user.
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
		service.shutdown();
	}

	public void OpenDialogForProfileName(String profilename1) {
		// A new dialog is built on each open, and the `dialog` and `profilename` fields are
		// overwritten so the later set-name response acts on this one.
		dialog = new Dialog(Utilities_Details.this);
		dialog.setTitle(R.string.profileName);
		dialog.setContentView(R.layout.profilename);
		profilename = (EditText) dialog.findViewById(R.id.profilename);
		PubFigure = (CheckBox) dialog.findViewById(R.id.Public_figure);
		cancel = (Button) dialog.findViewById(R.id.cancel);
		Ok = (Button) dialog.findViewById(R.id.okbutton);
		profilename.setText(profilename1);
		Ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// OK does not dismiss the dialog. It closes only after a successful set response,
				// so a failed save leaves the text available to retry.
				String profName = profilename.getText().toString();
				if (PubFigure.isChecked())
					value = 1;
				else
					value = 0;
				SetProfileName(profName, value);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void SetProfileName(String profilename1, int value) {
		progressDialog1 = new CustomDialogClass(Utilities_Details.this);
		progressDialog1.show(1);
		flag = "SetProfileName";
		try {
			GetSetProfileName("http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=16&Mode=8&APPID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&Name=" + URLEncoder.encode(profilename1, "UTF-8")
					+ "&Public=" + value);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.utility_details1);
		
		editProfile = (TextView) findViewById(R.id.textview_viewEditDetails);
		editprofilepicture = (TextView) findViewById(R.id.textview_profilePic);
		editprofilename = (TextView) findViewById(R.id.textview_profileName);
		whoicantrack = (TextView) findViewById(R.id.textview_whoiCanTrack);
		edittrackingkeycode = (TextView) findViewById(R.id.textview_editKeyCode);
		sendtrackingreq = (TextView) findViewById(R.id.textview_sendTrackingReqs);
		whocantrackme = (TextView) findViewById(R.id.textview_whoCanTrackme);
		myfriendgroup = (TextView) findViewById(R.id.textview_myFriendGrp);
		authroizetrack = (TextView) findViewById(R.id.textview_authorizeToTrack);
		sendpendingreq = (TextView) findViewById(R.id.textview_sendPendingReqs);
		blockeduser = (TextView) findViewById(R.id.textview_blockedUser);
		txt_notification=(TextView)findViewById(R.id.txt_notification);
		
		// The font is loaded from assets once and shared by every label below, including UPID.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
		editProfile.setTypeface(font);
		editprofilepicture.setTypeface(font);
		editprofilename.setTypeface(font);
		whoicantrack.setTypeface(font);
		edittrackingkeycode.setTypeface(font);
		sendtrackingreq.setTypeface(font);
		whocantrackme.setTypeface(font);
		myfriendgroup.setTypeface(font);
		authroizetrack.setTypeface(font);
		sendpendingreq.setTypeface(font);
		blockeduser.setTypeface(font);
		txt_notification.setTypeface(font);

		// Must be assigned before the profile-name row can be clicked, because both request URLs
		// call getProtocolUrlData() on it.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		Profile_layout_Name = (RelativeLayout) findViewById(R.id.editeProfileName);
		Profile_layout_Name.setOnClickListener(ProfileNameChangedListiner);
		Profile_layout = (RelativeLayout) findViewById(R.id.editprofile);
		EditKeyCode = (RelativeLayout) findViewById(R.id.EditKeyCode);

		Profile_layout.setOnClickListener(ProfileDetailsChangedListiner);
		AddEditGroup = (RelativeLayout) findViewById(R.id.AddEditGrp);
		AddEditGroup.setOnClickListener(AddEditGroupListinerPressed);
		frndRequest = (RelativeLayout) findViewById(R.id.frndRequest);
		frndRequest.setOnClickListener(FriendRquestListenerPressed);
		MyGroup = (RelativeLayout) findViewById(R.id.MyGroup);
		TrackRequest = (RelativeLayout) findViewById(R.id.SendTrackRequest);
		switch_notification = (Switch) findViewById(R.id.switch_notification);

        // The stored preference is restored before the listener is attached, so setting the switch
        // here does not trigger a network request.
        getNotificationPref();
        switch_notification.setOnCheckedChangeListener(notificationSwitchChangedListener);
		TrackRequest.setOnClickListener(TrackRquestListenerPressed);
		UpdateProfilePicture = (RelativeLayout) findViewById(R.id.UpdateProfilePicture);
		UpdateProfilePicture.setOnClickListener(UpLoadProfilePicture);
		ToWhomeITrack = (RelativeLayout) findViewById(R.id.ToWhomeITrack);
		ToWhomeITrack.setOnClickListener(ToWhomeITrackListenerPressed);
		whoTrackme = (RelativeLayout) findViewById(R.id.WhoTrackMe);
		whoTrackme.setOnClickListener(WhoTrackMeListiner);
		MyGroup.setOnClickListener(MyGroupListener);
		BlockedUser = (RelativeLayout) findViewById(R.id.BlockedUser);
		BlockedUser.setOnClickListener(BlockedUserListiner);
		EditKeyCode.setOnClickListener(EditKeyCodeListiner);
		UPID = (TextView) findViewById(R.id.UPID);
		UPID.setTypeface(font);
		// The UPID label is filled only for "hi" or "en", and both branches use the same label
		// string followed by the user id.
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
			UPID.setText(getResources().getString(R.string.UPID) + GlobalValue.User_Id);
		else if (GlobalValue.GlobalLang.equalsIgnoreCase("en"))
			UPID.setText(getResources().getString(R.string.UPID) + GlobalValue.User_Id);
		// Runs last because updateTexts writes into the views bound above.
		changeLang(GlobalValue.GlobalLang);
	}
	CompoundButton.OnCheckedChangeListener notificationSwitchChangedListener= new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			Log.e("button checked", buttonView.isChecked() + "" );
			// `buttonView.isChecked()` equals the `isChecked` argument here. Checked maps to "APP"
			// and unchecked to "EXE".
			if(buttonView.isChecked())
				notificationDest = "APP";
			else
				notificationDest = "EXE";
			
			// When offline, only a toast is shown. The switch stays toggled but nothing is saved,
			// so the next launch restores the stored value.
			if(CheckNetworkState.isNetworkAvailable(Utilities_Details.this))
			new AsyncTask<Void, Void, String>(){
	
				@Override
				protected String doInBackground(Void... params) {
					JSONParsing	jsonParsing = new JSONParsing();
					String jsonString = jsonParsing.getJSONStringFromUrl(NOTIFICATION_PREF_URL + notificationDest);
					
					if(jsonString != null){
						try {
							JSONArray jsonArray = new JSONArray(jsonString);
							if(jsonArray != null){
								// Only the first element's Status is read. An empty array throws,
								// is caught, and leads to a null result.
								JSONObject jsonObject = jsonArray.getJSONObject(0);
								String status = jsonObject.getString("Status");
								return status;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					return null;
				}
				
				
				protected void onPostExecute(String result) {
					// A null or empty result, from any failure, skips saving but still hides the
					// progress dialog.
					if(result != null && !result.equals("")){
						if(result.equalsIgnoreCase("Success")){
							SharedPreferences notificationPrefPref = getSharedPreferences("notification preference", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = notificationPrefPref.edit();
							editor.putString("notification preference", notificationDest);
							editor.commit();
								
						}
					}
					progressDialog1.show(0);
					
					
				}
				// Runs on the UI thread before doInBackground, creating the dialog that
				// onPostExecute later hides.
				protected void onPreExecute() {
					progressDialog1 = new CustomDialogClass(Utilities_Details.this);
					progressDialog1.show(1);
				};
				
			}.execute();
			else
				Toast.makeText(Utilities_Details.this, Utilities_Details.this.getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
			}
	};

	public void changeLang(String lang) {
		// An empty language code skips both the locale change and the label refresh, leaving the
		// layout texts as loaded.
		if (lang.equalsIgnoreCase(""))
			return;

		myLocale = new Locale(lang);

		// Locale.setDefault changes the default locale for the whole process, not only this
		// screen.
		Locale.setDefault(myLocale);

		Configuration config = new Configuration();

		config.locale = myLocale;

		// Updating the base context's resources makes later getString and setText(resId) calls
		// resolve in the new language, which updateTexts then relies on.
		getBaseContext().getResources()
				.updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());
		
		updateTexts();

	}
	/**
	 * Labels already on screen keep their old text after a configuration update, so each one is
	 * set again from its resource id.
	 */
	private void updateTexts(){
		editProfile.setText(R.string.viewEditDetails);
		editprofilepicture.setText(R.string.profilePicture);
		editprofilename.setText(R.string.profileName);
		whoicantrack.setText(R.string.whocaniTrack);
		edittrackingkeycode.setText(R.string.editKeyCode);
		sendtrackingreq.setText(R.string.sendTrackingReqs);
		whocantrackme.setText(R.string.whocantrackME);
		myfriendgroup.setText(R.string.myFrRrpGrp);
		authroizetrack.setText(R.string.authorizeToTrack);
		sendpendingreq.setText(R.string.sendPendingReqs);
		blockeduser.setText(R.string.blocekdUser);
		
	}
}
