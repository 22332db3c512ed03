/*
 * Presents a call-option dialog that reaches a contact by phone call, web video call or web audio
 * call, with the options offered depending on two status strings. Either init or init1 must run
 * before the dialog is shown, because it stores the activity and call details in fields, inflates
 * the layout, sets option visibility and wires the buttons. A phone choice fires an ACTION_CALL
 * intent. A web choice builds an _FK parameter that invokeWS posts to the URL-encoder service,
 * then hands the reply to openSpecificUrl, which opens the call page in Chrome. init asks for a
 * permission code through showPermissionDialogue first, while init1 sends fixed codes.
 */
package com.elnovik.coporate.CalendarEvent;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;

import GlobalValue.GlobalValue;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CalenderCallOptionList extends Dialog {
	/**
	 * SenderNo, password and Number are copied in by init or init1 and form the dial string;
	 * optionStatus decides which options are shown.
	 */
	String optionStatus, SenderNo,Number,password,appId;
	/**
	 * Hosts every intent, toast, progress dialog and the permission dialog, so init or init1 must
	 * set it before any of these run.
	 */
	Activity activity;
	RadioButton   throughPhone,webVideo,webAudio;
	Context ctx;
	RadioGroup radio_call;
	Button cancel,call_user;
	String phoneToCall;
	/**
	 * Only passes the context on; the view and listeners come later from init or init1.
	 */
	public CalenderCallOptionList(Context context) {
		super(context);
	}
	/**
	 * The checked permission maps to a code: audioVideo true picks the Z5x series and false the
	 * Z6x series, e.g. radio_always_ask with audioVideo false gives Z63. callType is sent as
	 * HeadId and also names the page that invokeWS opens.
	 */
	final void showPermissionDialogue(final String callerUpId,final String callType, final boolean audioVideo)
	{

		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Select Permission");
		dialog.setContentView(R.layout.select_permission_call);
		RadioGroup radio_call = (RadioGroup) dialog
				.findViewById(R.id.radio_call_permission);

		radio_call
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Stays empty if the checked id matches none of the three buttons, and is
						// then sent as an empty code.
						String code="";
						if (checkedId == R.id.radio_allow_all) {
							if(audioVideo==true)
							{
								code="Z51";//when user check Allow All Option
							}
							else
							{
								code="Z61";//when user check Allow All Option audio
							}

						} else if (checkedId == R.id.radio_permission_first) {
							if(audioVideo==true)
							{
								code="Z52";
							}
							else{
								code="Z62";
							}
						} else if (checkedId == R.id.radio_always_ask) {
							if(audioVideo==true)
							{
								code="Z53";
							}
							else{
								code="Z63";
							}
						}
						// This cancel() belongs to the enclosing call-option dialog, not the local
						// permission dialog, which is dismissed just below.
						cancel();
						try {
							if (dialog != null)
								dialog.dismiss();
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
									2);
							// The whole query string is the value of one _FK pair; only User_Id is
							// URL-encoded, and callerUpId and AppId are inserted unchanged.
							nameValuePairs.add(new BasicNameValuePair("_FK",
									"HeadId=" + callType + "&UPID=" + URLEncoder.encode(GlobalValue.User_Id,"UTF-8") + "&UserUPID="
											+ callerUpId+"&TypeofUser=U1&code="+code+"&IsSecured=Yes"+"&AppID="+GlobalValue.AppId));
							invokeWS(nameValuePairs, callType);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} 
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		dialog.show();

	}
	/**
	 * Uses the acti_call_option layout; web choices go through showPermissionDialogue, so the
	 * server receives the code the user picks.
	 */
	public void init(Activity act,String optionStatus1,String sender,String number,String password,String calleStatus,final String callerUpId){
		optionStatus=optionStatus1;

		SenderNo=sender;
		Number=number;
		this.password=password;
		activity=act;
		setContentView(R.layout.acti_call_option);
		setTitle("Call Panel");
		webVideo=(RadioButton) findViewById(R.id.webVideo);
		webAudio=(RadioButton) findViewById(R.id.webAudio);
		throughPhone=(RadioButton) findViewById(R.id.throughPhone);
		radio_call=(RadioGroup) findViewById(R.id.radio_call);
		cancel=(Button) findViewById(R.id.cancel);
		call_user=(Button) findViewById(R.id.call_user);

		// Only these four case-insensitive pairs are handled. false/fail cancels the dialog,
		// true/Success shows all three options, true/fail hides the phone option, and
		// false/Success hides both web options. Any other pair keeps the layout's own visibility.
		if(optionStatus.equalsIgnoreCase("false") &&  calleStatus.equalsIgnoreCase("fail"))
		{
			cancel();
		}
		else if(optionStatus.equalsIgnoreCase("true") && calleStatus.equalsIgnoreCase("Success"))
		{
			throughPhone.setVisibility(View.VISIBLE);
			webVideo.setVisibility(View.VISIBLE);
			webAudio.setVisibility(View.VISIBLE);
		}
		else if(optionStatus.equalsIgnoreCase("true") && calleStatus.equalsIgnoreCase("fail"))
		{
			throughPhone.setVisibility(View.GONE);
			webVideo.setVisibility(View.VISIBLE);
			webAudio.setVisibility(View.VISIBLE);
		}
		else if(optionStatus.equalsIgnoreCase("false") && calleStatus.equalsIgnoreCase("Success"))
		{
			throughPhone.setVisibility(View.VISIBLE);
			webVideo.setVisibility(View.GONE);
			webAudio.setVisibility(View.GONE);
		}


		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		call_user.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no button checked, pos is -1 and findViewById returns null, so getText
				// throws, the exception is caught, selectedText stays empty and the toast below is
				// shown.
				int pos = radio_call
						.getCheckedRadioButtonId();
				RadioButton btn1 = (RadioButton) findViewById(pos);

				String selectedText="";
				try {
					selectedText = btn1.getText()
							.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The option is matched by the checked button's label against string resources, so
				// layout labels must equal those strings; the three tests are separate ifs.
				if(pos!=-1)
				{
					// Based on selected item a function is called
					// call through phone
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.throughPhone)))
					{
						try
						{
							phoneToCall = "tel:"+SenderNo;
							// Appends AppId, password and Number separated by %2A and ended by %23
							// (percent-encoded * and #); e.g. SenderNo 5550100, AppId 7, password
							// 99, Number 42 gives tel:5550100,7%2A99%2A42%23.
							phoneToCall = phoneToCall+","+ GlobalValue.AppId+"%2A"+password+"%2A"+Number+"%23";
							Uri number = Uri.parse(phoneToCall);

							Intent inten = new Intent(
									Intent.ACTION_CALL,
									number);
							// ACTION_CALL dials at once; without the CALL_PHONE permission
							// startActivity throws, and the catch only logs it.
							activity.startActivity(inten);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}

					//call web video
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.webVideo)))
					{
						try
						{
							showPermissionDialogue(callerUpId, "VideoCall", true);
					
						}catch(Exception e)
						{
							e.printStackTrace();
						}
						
					}
					//call web audio
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.webAudio)))
					{
						showPermissionDialogue(callerUpId, "AudioCall", false);
						
							
					}
				}
				else
				{
					Toast.makeText(activity, "Select Option", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}
	/**
	 * Same set-up as init on the cust_side_call_option layout, but web choices skip the permission
	 * dialog and send code Z51 for video or Z61 for audio, with TypeofUser=U and no AppID.
	 */
	public void init1(Activity act,String optionStatus1,String sender,String number,String password,String callStatus,final String callerUpId){
		optionStatus=optionStatus1;

		SenderNo=sender;
		Number=number;
		this.password=password;
		activity=act;
		setContentView(R.layout.cust_side_call_option);
		try{
			setTitle(activity.getResources().getString(R.string.call_panel));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		webVideo=(RadioButton) findViewById(R.id.webVideo);
		webAudio=(RadioButton) findViewById(R.id.webAudio);
		throughPhone=(RadioButton) findViewById(R.id.throughPhone);
		radio_call=(RadioGroup) findViewById(R.id.radio_call);
		cancel=(Button) findViewById(R.id.cancel);
		call_user=(Button) findViewById(R.id.call_user);

		if(optionStatus.equalsIgnoreCase("false") &&  callStatus.equalsIgnoreCase("fail"))
		{
			cancel();
		}
		else if(optionStatus.equalsIgnoreCase("true") && callStatus.equalsIgnoreCase("Success"))
		{
			throughPhone.setVisibility(View.VISIBLE);
			webVideo.setVisibility(View.VISIBLE);
			webAudio.setVisibility(View.VISIBLE);
		}
		else if(optionStatus.equalsIgnoreCase("true") && callStatus.equalsIgnoreCase("fail"))
		{
			throughPhone.setVisibility(View.GONE);
			webVideo.setVisibility(View.VISIBLE);
			webAudio.setVisibility(View.VISIBLE);
		}
		else if(optionStatus.equalsIgnoreCase("false") && callStatus.equalsIgnoreCase("Success"))
		{
			throughPhone.setVisibility(View.VISIBLE);
			webVideo.setVisibility(View.GONE);
			webAudio.setVisibility(View.GONE);
		}


		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		call_user.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int pos = radio_call
						.getCheckedRadioButtonId();
				RadioButton btn1 = (RadioButton) findViewById(pos);

				String selectedText="";
				try {
					Log.d("Selected ID",String.valueOf(pos));
					selectedText = btn1.getText()
							.toString();
					Log.d("Select Text",selectedText);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if(pos!=-1)
				{
					// Based on selected item a function is called
					// call through phone
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.throughPhone)))
					{
						try
						{
							phoneToCall = "tel:"+SenderNo;
							phoneToCall = phoneToCall+","+ GlobalValue.AppId+"%2A"+password+"%2A"+Number+"%23";
							Uri number = Uri.parse(phoneToCall);

							Intent inten = new Intent(
									Intent.ACTION_CALL,
									number);
							activity.startActivity(inten);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}

					//call web video
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.webVideo)))
					{
						try
						{
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
									2);
							nameValuePairs.add(new BasicNameValuePair("_FK",
									"HeadId=VideoCall&UPID=" + URLEncoder.encode(GlobalValue.User_Id,"UTF-8") + "&UserUPID="
											+ callerUpId+"&TypeofUser=U&code=Z51&IsSecured=Yes"));
							invokeWS(nameValuePairs, "VideoCall");
						}
						catch(UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					//call web audio
					if(selectedText.equalsIgnoreCase(activity.getResources().getString(R.string.webAudio)))
					{
						try
						{
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
									2);
							nameValuePairs.add(new BasicNameValuePair("_FK",
									"HeadId=AudioCall&UPID=" + URLEncoder.encode(GlobalValue.User_Id,"UTF-8") + "&UserUPID="
											+ callerUpId+"&TypeofUser=U&code=Z61&IsSecured=Yes"));
							invokeWS(nameValuePairs, "AudioCall");
						}
						catch(UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					Toast.makeText(activity, "Select Option", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Posts the pairs to the URL-encoder service. On a non-null reply it hides the progress dialog
	 * and opens the page named by url, e.g. url VideoCall and reply abc open
	 * Constant.userMessageAudioVideos followed by VideoCall.aspx?_FK=abc. On a null reply nothing
	 * is opened and the progress dialog is not hidden.
	 */
	public void invokeWS(List nameValuePairs, String url) {
		final ProgressDialog pd = new ProgressDialog(activity);
		pd.show();


		String fklist = PostUrlConnection.makePostRequest(
				"https://services.example/WebServices/UrlEncoder.asmx/SetUrlReq",
				nameValuePairs);
		if (fklist != null) {
			pd.hide();


			openSpecificUrl(Constant.userMessageAudioVideos + url + ".aspx?_FK=" + fklist);
		}

	}



	/**
	 * Looks for Chrome among the activities that handle a text/html VIEW of the URL. If Chrome is
	 * found, the URL is sent explicitly to its Main activity; otherwise the Chrome page on the
	 * Play Store opens. Any exception is only logged.
	 */
	public void openSpecificUrl(String url1) {
		try {

			boolean isChrome = false;
			String url=url1;
			Intent testIntent = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = activity.getPackageManager();
			testIntent.setDataAndType(Uri.parse(url), "text/html");
			List<ResolveInfo> list = pm.queryIntentActivities(testIntent, 0);
			for (ResolveInfo ril : list) {
				String resolvePackageName = ril.activityInfo.name;
				// Matching is by substring of the activity class name, so any handler whose class
				// contains either name counts as Chrome.
				if (resolvePackageName.contains("chrome.Main")|| resolvePackageName.contains("chrome.ChromeMobileApplication")) {
					isChrome = true;
				}
			}
			if (isChrome) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setComponent(new ComponentName("com.android.chrome","com.google.android.apps.chrome.Main"));
				intent.setDataAndType(uri,"text/html");
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				activity.startActivity(intent);
			} else {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				activity.startActivity(i);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
