/*
 * Shows a home screen with two top-level sections that expand on tap into rows, each row opening
 * another activity. A worker section is also there, and it is shown only when the server says so.
 * On creation it binds views, sets the font and language, fades the sections in after a delay,
 * sends a server time value in the background and asks the service for the user's duty status.
 * ResponceUrl handles every service reply: it parses the JSON array into Result and
 * KarkarytaPanel, then updates views on the UI thread according to the shared flag and
 * flagCheckStatus fields, which the click listeners set just before each request.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.workerpanel.InOffWorkHistory;
import com.elnovik.workerpanel.WorkerActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Uses extends Activity {
	/**
	 * fontChange dereferences every label below and updateTexts some of them, so both must run
	 * after these are bound in onCreate.
	 */
	TextView PublicFourm, leader, message, workerSessionText, personalproblem,
			localproblem, invitation, appoiment, publicpost,
			generalinvitation, GeneralRequestText,workerPleaseTalk,
			workerPleaseTalkHistory, workerOffWorkText,workerWorkText,workerOffWorkTextHistory1,name3;
	RelativeLayout workerActivity, workerTalk, workerOffWorkTextHistory,
			workerTalkHistory, workerDuty, workerOffDuty;
	RelativeLayout innerleader, innerPublicFourm, innerMessage,
			innerRaiseQuery, innerPost, innerLocalProblm, innerInvite,
			innerForInvitation, innerForAppoiment, innerworkerSession;
	/**
	 * Each is true while its section is collapsed: the next tap expands the section and sets the
	 * flag false, and the tap after that collapses it again.
	 */
	boolean statusLeader = true, statusPublicFourm = true, statusWorker = true;
	/**
	 * Confirmation dialog from WorkerStatus or WorkTalkListiner, kept in a field so ResponceUrl
	 * can dismiss it after a successful reply.
	 */
	Dialog dialog;
	/**
	 * Duty state shared by the listeners and ResponceUrl: 1 and 2 come from the status reply
	 * ("InDuty" and "OffDuty") or are set by the duty buttons, and 3 is set by the talk request; 0
	 * means no status is known yet, which innerWorkerListiner treats like 2.
	 */
	int flag = 0;
	/**
	 * Status and IsKaryakarta of the last element in the most recent reply, written by ResponceUrl
	 * and read in the runnable it posts to the UI thread.
	 */
	String Result, KarkarytaPanel;
	/**
	 * Raw list holding the two top-level section layouts that the delayed runnable fades in.
	 */
	ArrayList layoutObjectsLists;
	/**
	 * flagCheckStatus picks ResponceUrl's branch: 1 for the initial status query set in onCreate,
	 * 2 once a duty button is pressed; nothing sets it back to 1.
	 */
	int count,flagCheckStatus;
	Button Inwork, offwork;
	ImageView workerOffWork;
	/**
	 * Recreated before each request; in this class show(1) comes before a request and show(0)
	 * after the reply.
	 */
	CustomDialogClass progressDialog1;
	Locale myLocale;
	Animation animFadeIn;

	/**
	@fontChange()
	@param:-No parameter required.
	 */
	private void fontChange(){
		// Loads the Vani font from assets once and applies the same Typeface to every label.
		Typeface tfmy = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
		PublicFourm.setTypeface(tfmy);
		leader.setTypeface(tfmy);
		workerSessionText.setTypeface(tfmy);
		message.setTypeface(tfmy);
		personalproblem.setTypeface(tfmy);
		localproblem.setTypeface(tfmy);
		invitation.setTypeface(tfmy);
		appoiment.setTypeface(tfmy);
		publicpost.setTypeface(tfmy);
		generalinvitation.setTypeface(tfmy);
		GeneralRequestText.setTypeface(tfmy);
		workerPleaseTalk.setTypeface(tfmy);
		workerPleaseTalkHistory.setTypeface(tfmy);
		workerOffWorkText.setTypeface(tfmy);
		workerWorkText.setTypeface(tfmy);
		workerOffWorkTextHistory1.setTypeface(tfmy);
		name3.setTypeface(tfmy);
	}

	/**
	@updateTexts()
	@param:-No parameter required.
	 */
	private void updateTexts() {
		// Re-reads these labels from resources so they follow the locale changeLang has just set;
		// other labels keep the text the layout gave them.
		message.setText(R.string.message);
		personalproblem.setText(R.string.personalproblem);
		publicpost.setText(R.string.publicpost);
		localproblem.setText(R.string.localproblem);
		invitation.setText(R.string.program);
		appoiment.setText(R.string.appoiment);
		generalinvitation.setText(R.string.companyinvitation);
		GeneralRequestText.setText(R.string.recommendations);
	}

	/**
	@onCreate()
	@param:_Bundle savedInstanceState.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uses);
		animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);		
		// Records the user status through GlobalValue before any view is bound.
		GlobalValue.userStatusRecord(this);
		/* Network Operation on Action */
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		// permitAll lets network calls run on the main thread; WorkerStatus's OK handler and
		// WorkTalkListiner call ResponceUrl, which fetches the URL, directly from a click.
		StrictMode.setThreadPolicy(policy);
		PublicFourm = (TextView) findViewById(R.id.textView2);
		leader = (TextView) findViewById(R.id.leader);
		message = (TextView) findViewById(R.id.textView3);
		workerSessionText = (TextView) findViewById(R.id.WorkerSession);
		personalproblem = (TextView) findViewById(R.id.textView4);
		localproblem = (TextView) findViewById(R.id.textView5);
		invitation = (TextView) findViewById(R.id.textView7);
		appoiment = (TextView) findViewById(R.id.textView6);
		publicpost = (TextView) findViewById(R.id.textView8);
		generalinvitation = (TextView) findViewById(R.id.generalinvitation);
		GeneralRequestText = (TextView) findViewById(R.id.Requestfor);
		workerPleaseTalk = (TextView) findViewById(R.id.workerPleaseTalk);
		workerPleaseTalkHistory = (TextView) findViewById(R.id.workerPleaseTalkHistory);
		workerOffWorkText = (TextView) findViewById(R.id.offworktext);
		workerWorkText = (TextView) findViewById(R.id.workertext);
		workerOffWorkTextHistory1 = (TextView) findViewById(R.id.workerPleaseOnOffHistory);
		name3 = (TextView) findViewById(R.id.name3);
		// Must follow the label bindings above, since fontChange dereferences each of them.
		fontChange();
		workerActivity = (RelativeLayout) findViewById(R.id.workerActivity);
		workerTalk = (RelativeLayout) findViewById(R.id.workerTalkReq);
		workerTalkHistory = (RelativeLayout) findViewById(R.id.workerTalkHistory);
		workerOffWorkTextHistory = (RelativeLayout) findViewById(R.id.workerOnOffHistory);
		// The listener fields are initialised when the instance is constructed, before onCreate
		// runs, so they are already non-null here.
		workerOffWorkTextHistory.setOnClickListener(OnOffWorkerPressed);
		workerTalkHistory.setOnClickListener(workTalkPressed);
		workerDuty = (RelativeLayout) findViewById(R.id.workerInworkstatusOffWork);
		workerOffDuty = (RelativeLayout) findViewById(R.id.workerInStatusInwork);
		workerOffWork = (ImageView) findViewById(R.id.workerOffWork);
		offwork = (Button) findViewById(R.id.buttonOffWork);
		Inwork = (Button) findViewById(R.id.buttonInOff);
		Inwork.setOnClickListener(InWorkListiner);
		workerActivity.setOnClickListener(WorkActivityPressed);
		offwork.setOnClickListener(OffListinerPressed);
		workerTalk.setOnClickListener(WorkTalkListiner);
		workerOffDuty.setVisibility(View.GONE);
		innerleader = (RelativeLayout) findViewById(R.id.leaders);
		innerPublicFourm = (RelativeLayout) findViewById(R.id.publicfourm);
		innerMessage = (RelativeLayout) findViewById(R.id.message);
		innerRaiseQuery = (RelativeLayout) findViewById(R.id.raisequery);
		innerPost = (RelativeLayout) findViewById(R.id.publicpost);
		innerLocalProblm = (RelativeLayout) findViewById(R.id.localproblems);
		innerInvite = (RelativeLayout) findViewById(R.id.invite);
		innerForInvitation = (RelativeLayout) findViewById(R.id.programinvitation);
		innerForAppoiment = (RelativeLayout) findViewById(R.id.appoiment);
		innerworkerSession = (RelativeLayout) findViewById(R.id.WorkerSessions);
		// Every submenu row and worker row starts hidden; the worker session header is later shown
		// or hidden by ResponceUrl from the IsKaryakarta value.
		innerMessage.setVisibility(View.GONE);
		innerRaiseQuery.setVisibility(View.GONE);
		innerForInvitation.setVisibility(View.GONE);
		innerForAppoiment.setVisibility(View.GONE);
		innerPost.setVisibility(View.GONE);
		innerLocalProblm.setVisibility(View.GONE);
		innerInvite.setVisibility(View.GONE);
		workerActivity.setVisibility(View.GONE);
		workerTalk.setVisibility(View.GONE);
		workerOffDuty.setVisibility(View.GONE);
		workerDuty.setVisibility(View.GONE);
		workerOffWorkTextHistory.setVisibility(View.GONE);
		workerTalkHistory.setVisibility(View.GONE);
		innerworkerSession.setOnClickListener(innerWorkerListiner);
		//Animation on button---------------------------------------------------------------------
		layoutObjectsLists = new ArrayList();
		layoutObjectsLists.add(innerleader);
		layoutObjectsLists.add(innerPublicFourm);
		count = layoutObjectsLists.size();
		// After 500 ms, fades in the two top-level sections, last added first, then calls show(0)
		// on the progress dialog created by KnowingOffWorkInWork further down in onCreate.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				
				for(int i=layoutObjectsLists.size()-1; i>=0; i--) {
					View v = (View)layoutObjectsLists.get(i);
					v.startAnimation(animFadeIn);
					v.setVisibility(View.VISIBLE);	
				}
				if (progressDialog1 !=null) { //Close progress Bar 
					progressDialog1.show(0);
				}
			}}, 500);//----------------------------------------------------------------------------------------------------     
		innerleader.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Expands the leader submenu: shows its four rows, hides the public forum and
				// worker rows, and gives only the leader label the highlight color #B40404 while
				// the others get #0404B4. statusPublicFourm and statusWorker are not changed, so
				// those sections' next tap still follows their own flags.
				if (statusLeader) {
					statusLeader = false;
					PublicFourm.setTextColor(Color.parseColor("#0404B4"));
					leader.setTextColor(Color.parseColor("#B40404"));
					innerMessage.setVisibility(View.VISIBLE);
					innerRaiseQuery.setVisibility(View.VISIBLE);
					innerForInvitation.setVisibility(View.VISIBLE);
					innerForAppoiment.setVisibility(View.VISIBLE);
					innerPost.setVisibility(View.GONE);
					innerLocalProblm.setVisibility(View.GONE);
					innerInvite.setVisibility(View.GONE);
					workerActivity.setVisibility(View.GONE);
					workerTalk.setVisibility(View.GONE);
					workerOffDuty.setVisibility(View.GONE);
					workerDuty.setVisibility(View.GONE);
					workerTalkHistory.setVisibility(View.GONE);
					workerOffWorkTextHistory.setVisibility(View.GONE);
					workerSessionText.setTextColor(Color.parseColor("#0404B4"));
				} else {
					// Collapsing only hides the leader's four rows and resets its color; the other
					// sections stay as they are.
					statusLeader = true;
					leader.setTextColor(Color.parseColor("#0404B4"));
					innerMessage.setVisibility(View.GONE);
					innerRaiseQuery.setVisibility(View.GONE);
					innerForInvitation.setVisibility(View.GONE);
					innerForAppoiment.setVisibility(View.GONE);
				}
			}
		});
		innerPublicFourm.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Expands the public forum submenu the same way: its three rows are shown, the
				// leader and worker rows are hidden, and the leader and worker status flags are
				// left unchanged.
				if (statusPublicFourm) {
					statusPublicFourm = false;
					innerMessage.setVisibility(View.GONE);
					innerRaiseQuery.setVisibility(View.GONE);
					innerForInvitation.setVisibility(View.GONE);
					innerForAppoiment.setVisibility(View.GONE);
					innerPost.setVisibility(View.VISIBLE);
					innerLocalProblm.setVisibility(View.VISIBLE);
					innerInvite.setVisibility(View.VISIBLE);
					PublicFourm.setTextColor(Color.parseColor("#B40404"));
					leader.setTextColor(Color.parseColor("#0404B4"));
					workerActivity.setVisibility(View.GONE);
					workerTalk.setVisibility(View.GONE);
					workerOffDuty.setVisibility(View.GONE);
					workerOffWorkTextHistory.setVisibility(View.GONE);
					workerTalkHistory.setVisibility(View.GONE);
					workerSessionText.setTextColor(Color.parseColor("#0404B4"));
				} else {
					statusPublicFourm = true;
					PublicFourm.setTextColor(Color.parseColor("#0404B4"));
					innerPost.setVisibility(View.GONE);
					innerLocalProblm.setVisibility(View.GONE);
					innerInvite.setVisibility(View.GONE);
				}
			}
		});
		innerForInvitation.setOnClickListener(new OnClickListener() {
			@Override	
			public void onClick(View arg0) {
				Intent i = new Intent(Uses.this, SendInvitationToAdmin.class);
				startActivity(i);
			}
		});
		innerForAppoiment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Uses.this, TakeApponimentToAdmin.class);
				startActivity(i);
			}
		});
		innerMessage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Uses.this, Message.class);
				startActivity(i);
			}

		});
		innerRaiseQuery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Any exception from starting PersonalProblem is caught and shown to the user as a
				// short toast instead of ending the activity.
				try {
					Intent i = new Intent(Uses.this, PersonalProblem.class);
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(Uses.this,
							"Please login Iamsafe to used this ......", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		innerPost.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Exceptions from starting PublicPost are caught and ignored, so a failed start
				// leaves the screen unchanged.
				try {
					Intent i = new Intent(Uses.this, PublicPost.class);
					startActivity(i);
				} catch (Exception e) {

				}
			}
		});
		innerLocalProblm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Uses.this, LocalProblem.class);
				startActivity(i);
			}
		});
		innerInvite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Uses.this, Invitation.class);
				startActivity(i);
			}
		});
		GeneralRequestText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Uses.this, RecommendationByYou.class));
			}
		});
		// Runs after all labels are bound, because changeLang ends by calling updateTexts.
		changeLang(GlobalValue.GlobalLang);
		// Must be 1 before the first status query, so ResponceUrl reads IsKaryakarta and maps the
		// status to flag.
		flagCheckStatus =1;
		KnowingOffWorkInWork();
		
        try {
           // ServerTime.sendValue runs once on its own thread; shutdown lets that task finish but
           // accepts no new ones.
           ExecutorService executor = Executors.newSingleThreadExecutor();
           executor.submit(new Runnable() {
				@Override
				public void run() {
					ServerTime.sendValue(Uses.this);						
				}					
           });		               
           executor.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}	
        
	}

	/**
	@KnowingOffWorkInWork()
	@param:-No parameter required.
	 */
	public void KnowingOffWorkInWork() {
		// Opens the progress dialog on the UI thread, then runs the Mode=15 status query on a
		// single background thread; ResponceUrl posts the view update back with runOnUiThread. A
		// JSONException is only printed.
		progressDialog1 = new CustomDialogClass(Uses.this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					String url = "http://service.example/service.aspx?Requestfor=66"
							+ "&Mode=15"
							+ "&AppID="
							+ GlobalValue.AppId
							+ "&UPID=" + GlobalValue.User_Id;
					ResponceUrl(url);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		executor.shutdown();
	}

	/**
	@ResponceUrl()
	@param:-String url.
	@throws JSONException
	 */
	public void ResponceUrl(String url) throws JSONException {
		// Fetches the reply text through JSONParsing and parses it as a JSON array; a reply that
		// is not an array throws a JSONException to the caller.
		String jsonStr = new JSONParsing().getJSONStringFromUrl(url);
		JSONArray uAry = new JSONArray(jsonStr);
		JSONObject object = new JSONObject();
		// Each element overwrites Result, so only the last element's Status is kept; with an empty
		// array, Result and KarkarytaPanel keep their previous values. getString throws a
		// JSONException if a key is absent.
		for (int i = 0; i < uAry.length(); i++) {
			object = uAry.getJSONObject(i);
			Result = object.getString("Status");
			// IsKaryakarta is read only for the initial query and not for a talk request (flag 3);
			// the other branches read Status alone.
			if (flagCheckStatus == 1 && flag != 3) {
				KarkarytaPanel = object.getString("IsKaryakarta");
				Result = object.getString("Status");
			} else if (flag == 3) {
				Result = object.getString("Status");
			} else {

				Result = object.getString("Status");
			}
		}
		// View changes are posted to the UI thread because this method may run on the background
		// executor from KnowingOffWorkInWork.
		runOnUiThread(new Runnable() {

			@SuppressLint("NewApi")
			@Override
			public void run() {
				progressDialog1.show(0);
				// Initial query: shows the worker session header only when IsKaryakarta is "Yes"
				// in any letter case, and maps "InDuty" to flag 1 and "OffDuty" to flag 2; any
				// other status leaves flag unchanged. A talk request made before any duty button
				// also lands here, since it does not change flagCheckStatus.
				if (flagCheckStatus == 1) {
					if ("Yes".equalsIgnoreCase(KarkarytaPanel)) {
						innerworkerSession.setVisibility(View.VISIBLE);
					} else {
						innerworkerSession.setVisibility(View.GONE);

					}
					if ("InDuty".equalsIgnoreCase(Result)) {
						flag = 1;
					} else if ("OffDuty".equalsIgnoreCase(Result)) {
						flag = 2;
					}
				} else {
					// After a duty change, flag still holds the value the button set. Example: the
					// off-duty button sets flag 1; a "Success" reply then shows workerOffDuty,
					// hides workerDuty and sets flag 2, so a later expand through
					// innerWorkerListiner also shows workerOffDuty. With flag 3 the dialog is only
					// dismissed.
					if ("Success".equalsIgnoreCase(Result)) {
						if (flag == 1) {
							dialog.dismiss();
							workerOffDuty.setVisibility(View.VISIBLE);
							workerDuty.setVisibility(View.GONE);
							flag = 2;
						} else if(flag==2){
							dialog.dismiss();
							workerOffDuty.setVisibility(View.GONE);
							workerDuty.setVisibility(View.VISIBLE);
							flag = 1;
						}
						else{
							dialog.dismiss();
						}
					} else {
						// A reply other than Success is read as a status: "OffDuty" shows
						// workerOffDuty, and anything else shows workerDuty; flag is left
						// unchanged.
						if ("OffDuty".equalsIgnoreCase(Result)) {
							progressDialog1.show(0);
							workerOffDuty.setVisibility(View.VISIBLE);
							workerDuty.setVisibility(View.GONE);
						} else {
							progressDialog1.show(0);
							workerOffDuty.setVisibility(View.GONE);
							workerDuty.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});

	}

	/**
	@WorkerStatus()
	@param:-String mode.
	 */
	public void WorkerStatus(final String mode) {
		// Builds a new confirmation dialog on each call and stores it in the dialog field; the
		// btnSubmit button only closes it. Callers set flag and flagCheckStatus first, because OK
		// sends the request with the given mode at once on the current thread, and ResponceUrl
		// reads both fields.
		dialog = new Dialog(Uses.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.workerdialog);
		dialog.show();
		TextView content = (TextView) dialog.findViewById(R.id.textDialog);
		Button dialogButton = (Button) dialog.findViewById(R.id.btnSubmit);
		final Button Okay = (Button) dialog.findViewById(R.id.btnOk);
		dialogButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		Okay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				progressDialog1 = new CustomDialogClass(Uses.this);
				progressDialog1.show(1);
				String url = "http://service.example/service.aspx?Requestfor=66"
						+ "&Mode=" + mode
						+ "&AppID=" + GlobalValue.AppId + "&UPID="
						+ GlobalValue.User_Id;
				try {
					ResponceUrl(url);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		content.setText(getResources().getString(R.string.checkchanges));
	}
	
	/**
	@onClick()
	@param:-Onclick Listener OffListinerPressed.
	 */
	View.OnClickListener OffListinerPressed = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// flag 1 with Mode 6 makes a successful reply switch the view to workerOffDuty and set
			// flag to 2; flagCheckStatus 2 routes the reply through the duty-change branch of
			// ResponceUrl.
			flag = 1;
			flagCheckStatus = 2;
			WorkerStatus("6");
		}

	};
	
	/**
	@onClick()
	@param:-Onclick Listener InWorkListiner.
	 */
	View.OnClickListener InWorkListiner = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// Mirror of the off-duty button: flag 2 with Mode 5, so a successful reply shows
			// workerDuty and sets flag to 1.
			flag = 2;
			flagCheckStatus = 2;
			WorkerStatus("5");
		}
	};
	
	/**
	@onClick()
	@param:-Onclick Listener innerWorkerListiner.
	 */
	View.OnClickListener innerWorkerListiner = new OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			// Expanding picks the duty row from flag: 1 shows workerDuty, and any other value,
			// including 0 when no status is known, shows workerOffDuty. All leader and public
			// forum rows are hidden, and only this label takes the highlight color.
			if (statusWorker) {
				statusWorker = false;
				if (flag == 1) {
					workerOffDuty.setVisibility(View.GONE);
					workerDuty.setVisibility(View.VISIBLE);

				} else {
					workerOffDuty.setVisibility(View.VISIBLE);
					workerDuty.setVisibility(View.GONE);
				}
				workerActivity.setVisibility(View.VISIBLE);
				workerTalk.setVisibility(View.VISIBLE);
				innerMessage.setVisibility(View.GONE);
				innerRaiseQuery.setVisibility(View.GONE);
				innerForInvitation.setVisibility(View.GONE);
				innerForAppoiment.setVisibility(View.GONE);
				innerPost.setVisibility(View.GONE);
				innerLocalProblm.setVisibility(View.GONE);
				innerInvite.setVisibility(View.GONE);
				workerOffWorkTextHistory.setVisibility(View.VISIBLE);
				workerTalkHistory.setVisibility(View.VISIBLE);
				PublicFourm.setTextColor(Color.parseColor("#0404B4"));
				leader.setTextColor(Color.parseColor("#0404B4"));
				workerSessionText.setTextColor(Color.parseColor("#B40404"));
			} else {
				// Collapsing hides all six worker rows; the leader and public forum flags are not
				// changed.
				statusWorker = true;
				workerSessionText.setTextColor(Color.parseColor("#0404B4"));
				workerOffDuty.setVisibility(View.GONE);
				workerDuty.setVisibility(View.GONE);
				workerActivity.setVisibility(View.GONE);
				workerTalk.setVisibility(View.GONE);
				workerOffWorkTextHistory.setVisibility(View.GONE);
				workerTalkHistory.setVisibility(View.GONE);
			}

		}
	};
	
	/**
	@onClick()
	@param:-Onclick Listener WorkActivityPressed.
	 */
	View.OnClickListener WorkActivityPressed = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(Uses.this, WorkerActivity.class);	
			// FLAG_ACTIVITY_CLEAR_TOP reuses a WorkerActivity already in the task and closes the
			// activities above it, rather than stacking a new copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	};

	/**
	@changeLang()
	@param:-String Lang
	 */
	public void changeLang(String Lang) {
		// An empty Lang keeps the current locale and labels. Lang must not be null, since
		// equalsIgnoreCase is called on it.
		if (Lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(Lang);
		// Sets both the JVM default locale and the base context's resource configuration, so later
		// getString calls resolve in the chosen language.
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	/**
	@onClick()
	@param:-Onclick Listener workTalkPressed.
	 */
	View.OnClickListener workTalkPressed = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(Uses.this,
					InOffWorkHistory.class);
			// InOffWorkHistory receives a banner title and a Mode string; this listener sends Mode
			// 9, and OnOffWorkerPressed sends Mode 8.
			i.putExtra("BannerName",
					getResources().getString(R.string.workertalk));
			i.putExtra("Mode", "9");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	};

	/**
	@onClick()
	@param:-Onclick Listener OnOffWorkerPressed.
	 */
	View.OnClickListener OnOffWorkerPressed = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Intent i = new Intent(Uses.this,
					InOffWorkHistory.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("BannerName", getResources().getString(
					R.string.workerpleaseotandotf));
			i.putExtra("Mode", "8");
			startActivity(i);
		}
	};

	/**
	@onClick()
	@param:-Onclick Listener WorkTalkListiner.
	 */
	View.OnClickListener WorkTalkListiner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same confirmation dialog as WorkerStatus, but OK sends Mode=4 with flag 3 and leaves
			// flagCheckStatus as it is. OK also dismisses the dialog itself after ResponceUrl
			// returns, since ResponceUrl only posts its view update to run later.
			dialog = new Dialog(Uses.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.workerdialog);
			dialog.show();
			TextView content = (TextView) dialog.findViewById(R.id.textDialog);
			final Button dialogButton = (Button) dialog
					.findViewById(R.id.btnSubmit);
			final Button Okay = (Button) dialog
					.findViewById(R.id.btnOk);
			dialogButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			Okay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					flag= 3;
					progressDialog1 = new CustomDialogClass(Uses.this);
					progressDialog1.show(1);
					String url = "http://service.example/service.aspx?Requestfor=66"
							+ "&Mode=4"
							+ "&AppID="
							+ GlobalValue.AppId
							+ "&UPID=" + GlobalValue.User_Id;
					try {
						ResponceUrl(url);
						dialog.dismiss();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
			content.setText(getResources().getString(R.string.checkchanges));
		}
	};
	
	/**
	@onPause()
	@param:-No parameter required.
	 */
	@Override
    public void onPause() {
		// Only forwards to the superclass; no request is cancelled and no state is saved here.
		super.onPause();
    }
	
	/**
	@onResume()
	@param:-No parameter required.
	 */
	@Override
	public void onResume() {	
		super.onResume();	
	}
}
