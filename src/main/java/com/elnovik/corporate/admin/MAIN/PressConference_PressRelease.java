/*
 * Runs one Android screen for preparing press material: a journalist list fetched as JSON from a
 * remote service, a text/audio/video message, and a scheduled conference date and time. Three tab
 * buttons switch which panels are visible. allJournalistSelectedID, the comma-joined "Name@Number"
 * entries chosen in the selection dialog, decides whether the chooser, compose or submit panel is
 * shown. Network requests build query URLs, run on a cached thread pool and return to the UI
 * through runOnUiThread. Message requests go from getAudioVideoStatusId to audioVideoDialoge to
 * invokeWS to openSpecificUrl, which hands the final page to Chrome.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate must run first because it looks up every view and the location object that the
 * listeners and URL builders use. onDestroy stops the thread pool.
 */
public class PressConference_PressRelease extends Activity
{

	private TextView header;
	/**
	 * journalist, police and administration are assigned from the add/edit dialog each time
	 * addEditJournalist runs. The four radio_btn fields choose the message type and share
	 * radioButtonClickListener.
	 */
	RadioButton journalist, police, administration, radio_btn_briefText,
			radio_btn_attachRelease, radio_btn_audioRecord,
			radio_btn_videoRecord;
	/**
	 * Panels whose visibility the selection methods and listeners switch. Several listeners look
	 * the same views up again with findViewById, and those calls return these same objects.
	 */
	LinearLayout layout_chooseJournalistList, layout_messageComposeLayout,
			layout_pressConferenceLayout, layout_pressConferenceLayout1,
			layout_conferenceReleaseSubmit;
	private Button btn_pressconference, btn_pressrelease, btn_journalist,
			btn_getJournalistList, btn_getJournalistList1,
			btn_getJournalistListCancel, btn_getJournalistListCancel1,
			btn_AnounceNotifyPressRelease, btn_back, btn_Submit, btn_Cancel;
	EditText btn_editcomposeMessage;
	/**
	 * Built once in onCreate and ending in "AppID=", so getJournalistListForUse appends the app id
	 * and the remaining query parameters.
	 */
	String GETJOURNALISTLISTURL;
	Dialog dialog;
	List listsetterGetters;
	/**
	 * Replaced each time the add/edit dialog's list is rebound.
	 */
	PressConference_CustomAdapter customAdapter;
	LatLongAndLscCellId longAndLscCellId;
	CheckBox selectDeselectAll;
	/**
	 * Only dateTimeArray is created here. When it is empty, btn_pressreleaseListenerSelection
	 * shows the schedule text instead of the list.
	 */
	ArrayList<String> dateTimeArray = new ArrayList<String>(), dateTimeArray_ID, dateTimeArray_Number,
			dateTimeArray_UPID;
	Button btn_Date, btn_Time;
	private TextView text_pressConferenceSchedule;
	private ListView list_pressRelease;
	/**
	 * 1 sends the user back to the conference submit panel after the selection dialog's Submit.
	 * Any other value sends them back to the compose panel. Set by the two cancel listeners and
	 * btn_getJournalistListListener1.
	 */
	int journaListListForBothConferenceRelease = 0;
	/**
	 * Set true only by the attach-release radio branch, and cleared by the brief-text branch and
	 * by Submit.
	 */
	boolean pressReleaseList = false;
	/**
	 * composeMessage holds the last "Status" value from the status request. An empty
	 * allJournalistSelectedID means nothing is selected, and several panel choices test for that.
	 */
	String composeMessage, allJournalistSelectedID = "";
	Spinner btn_languageSpinner;

	WebView web;
	LinearLayout composeMessageLayout, pressConferenceLayout;
	private LinearLayout layout_webView;
	/**
	 * Request code that onActivityResult matches so it only handles results from the WebView file
	 * chooser.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Rebuilt together on each journalist fetch, in the same order: numbers alone, and
	 * "Name@Number" labels for the selection dialog.
	 */
	ArrayList journalistNumber, journalistNameRemark;
	/**
	 * Shared by every request. Each request replaces it with a new CustomDialogClass, so a later
	 * show(0) acts on whichever dialog was assigned last.
	 */
	CustomDialogClass progressDialog1;
	/**
	 * Callback from the WebView file input that is waiting for a result. The openFileChooser
	 * overloads set it, and onActivityResult uses it and clears it.
	 */
	ValueCallback mUploadMessage;
	/**
	 * Cached pool: each submitted fetch gets an idle thread or a new one. onDestroy shuts it down.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.presaccessreadall);

		// Fetched before any URL is built because getProtocolUrlData() is part of every service
		// URL made later from this same object.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		GETJOURNALISTLISTURL = "http://press-service.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData()
				+ "&PersonType=1&Requestfor=36&MODE=1&AppID=";

		header = (TextView) findViewById(R.id.tv_accessibility);

		radio_btn_briefText = (RadioButton) findViewById(R.id.radio_btn_brief_txt);
		radio_btn_attachRelease = (RadioButton) findViewById(R.id.radio_btn_attach_release);
		radio_btn_audioRecord = (RadioButton) findViewById(R.id.radio_btn_audio_record);
		radio_btn_videoRecord = (RadioButton) findViewById(R.id.radio_btn_video_record);
		btn_editcomposeMessage = (EditText) findViewById(R.id.editcomposeMessage);

		// All four radios share one listener, which reads which radio is now checked rather than
		// which view was clicked.
		radio_btn_briefText.setOnClickListener(radioButtonClickListener);
		radio_btn_attachRelease.setOnClickListener(radioButtonClickListener);
		radio_btn_audioRecord.setOnClickListener(radioButtonClickListener);
		radio_btn_videoRecord.setOnClickListener(radioButtonClickListener);

		text_pressConferenceSchedule = (TextView) findViewById(R.id.tv_pressConferenceScheduledReleases);

		btn_Date = (Button) findViewById(R.id.btn_Date);
		btn_Time = (Button) findViewById(R.id.btn_Time);
		btn_Cancel = (Button) findViewById(R.id.btn_Cancel);
		btn_Submit = (Button) findViewById(R.id.btn_Submit);
		list_pressRelease = (ListView) findViewById(R.id.listview_pressRelease);

		btn_Date.setOnClickListener(btn_DateListener);
		btn_Time.setOnClickListener(btn_TimeListener);
		btn_Cancel.setOnClickListener(btn_CancelListener);
		btn_Submit.setOnClickListener(btn_SubmitListener);

		layout_chooseJournalistList = (LinearLayout) findViewById(R.id.layout_chooseJournalistList);
		layout_messageComposeLayout = (LinearLayout) findViewById(R.id.layout_messageComposeLayout);
		layout_pressConferenceLayout = (LinearLayout) findViewById(R.id.layout_pressConferenceLayout);
		layout_pressConferenceLayout1 = (LinearLayout) findViewById(R.id.layout_pressConferenceLayout1);
		layout_conferenceReleaseSubmit = (LinearLayout) findViewById(R.id.layout_conferenceReleaseSubmit);

		composeMessageLayout = (LinearLayout) findViewById(R.id.composeMessageLayout);
		pressConferenceLayout = (LinearLayout) findViewById(R.id.layout_pressConferenceLayout);

		btn_pressconference = (Button) findViewById(R.id.btn_pressRelease);
		btn_pressrelease = (Button) findViewById(R.id.btn_pressConference);
		btn_journalist = (Button) findViewById(R.id.btn_journalist);
		btn_AnounceNotifyPressRelease = (Button) findViewById(R.id.btn_AnounceNotifyPressRelease);
		btn_back = (Button) findViewById(R.id.btn_back);

		btn_back.setOnClickListener(btn_backListener);

		btn_getJournalistList = (Button) findViewById(R.id.btn_getJournalistList);
		btn_getJournalistList1 = (Button) findViewById(R.id.btn_getJournalistList1);

		btn_getJournalistList.setOnClickListener(btn_getJournalistListListener);
		btn_getJournalistList1
				.setOnClickListener(btn_getJournalistListListener1);

		btn_getJournalistListCancel = (Button) findViewById(R.id.btn_getJournalistListCancel);
		btn_getJournalistListCancel
				.setOnClickListener(btn_getJournalistListCancelListListener);

		btn_getJournalistListCancel1 = (Button) findViewById(R.id.btn_getJournalistListCancel1);
		btn_getJournalistListCancel1
				.setOnClickListener(btn_getJournalistListCancelListListener1);

		// The conference and history buttons use separate handler objects built with this
		// activity.
		btn_pressconference.setOnClickListener(new PressConference_PressRelease$10(this));
		findViewById(R.id.btn_history).setOnClickListener(new PressConference_PressRelease$11(this));
		// btn_pressrelease shows the compose/chooser state, the same state that is set a few lines
		// below when the screen opens.
		btn_pressrelease.setOnClickListener(btn_pressconferenceListener);
		btn_journalist.setOnClickListener(btn_journalistListener);
		btn_AnounceNotifyPressRelease
				.setOnClickListener(btn_AnounceNotifyPressReleaseListener);

		// Opens the screen in the compose/chooser state. If a selection already exists, that
		// method goes straight to the compose panel.
		btn_pressconferenceListenerSelection();
		// Date and time fields start at the current moment, so both picker buttons have a label
		// before any pick and the dialogs open on today.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDate();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		updateTime();
		// Change language after fetching language Id;
		changeLang(GlobalValue.GlobalLang);
	}

	/**
	 * showDialog with an id makes the Activity call onCreateDialog the first time. The managed
	 * dialog is kept and reused on later calls.
	 */
	OnClickListener btn_DateListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			showDialog(DATE_DIALOG_ID);
		}
	};

	/**
	 * Calendar months are 0-based, hence mMonth + 1. For example, day 5 with month index 2 gives
	 * "5/3/" followed by the year. Day and month are not zero-padded.
	 */
	final void updateDate()
	{
		btn_Date.setText(new StringBuilder().append(mDay).append('/')
				.append(mMonth + 1).append('/').append(mYear));
	}

	/**
	 * Key that onCreateDialog matches to build the date picker. It must differ from TIME_DIALOG_ID
	 * (2).
	 */
	static final int DATE_DIALOG_ID = 1;

	/**
	 * Stores the picked values and redraws the button label. Submit reads that label text, not
	 * these fields, so the label is what gets sent.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth)
		{
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDate();
		}
	};

	OnClickListener btn_TimeListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			showDialog(TIME_DIALOG_ID);
		}
	};
	static final int TIME_DIALOG_ID = 2;
	int mYear, mMonth, mDay, mHour, mMinute;

	/**
	 * Stores the 24-hour value from the picker and redraws the 12-hour label that Submit sends.
	 */
	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener()
	{

		public void onTimeSet(TimePicker view, int hourOfDay, int minute)
		{
			mHour = hourOfDay;
			mMinute = minute;
			updateTime();
		}
	};

	/**
	 * Unknown ids return null. The last TimePickerDialog argument, false, requests the 12-hour
	 * picker layout.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case DATE_DIALOG_ID :
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
			case TIME_DIALOG_ID :
			return new TimePickerDialog(this, timeListener, mHour, mMinute,
					false);
		}
		return null;
	}

	final void updateTime()
	{
		// 12-hour display value; mHour itself keeps the 24-hour value
		int hour = mHour;
		String AM_PM;
		// The hour 0 to 23 becomes 1 to 12 with a suffix: 0 gives 12 AM, 12 gives 12 PM, 13 gives
		// 1 PM and 9 gives 9 AM.
		if (hour > 12)
		{
			hour = hour - 12;
			AM_PM = "PM";
		} else if (hour == 0)
		{
			hour = hour + 12;
			AM_PM = "AM";
		} else if (hour == 12)
		{
			AM_PM = "PM";
		} else
		{
			AM_PM = "AM";
		}
		String min;
		// Only minutes are padded, so hour 9 and minute 5 give "9:05 AM". The hour stays unpadded.
		if (mMinute < 10)
		{
			min = "0" + String.valueOf(mMinute);
		} else
		{
			min = String.valueOf(mMinute);
		}

		// This label is sent as ConferenceTime by the Submit listener.
		String Time = hour + ":" + min + " " + AM_PM;
		String.format("%02d:%02d", mHour, mMinute);
		btn_Time.setText(Time);
	}

	OnClickListener radioButtonClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{

			if (radio_btn_briefText.isChecked())
			{
				pressReleaseList = false;
				// Text mode sends the typed text as MsgText of a status request (type "T"). With
				// Hindi selected, it also opens a translation page that carries the same text in
				// its URL, so both happen at once.
				getAudioVideoStatusId("T",
						btn_editcomposeMessage.getText().toString());
				// GlobalValue.GlobalLang must not be null here, since equals is called on it.
				if (GlobalValue.GlobalLang.equals("hi"))
				{
					String url = Constant.pratinidhi
							+ "SendTranslatedText.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=23&AppID="
							+ GlobalValue.AppId
							+ "&UPID="
							+ GlobalValue.User_Id
							+ "&Mode=11&FromLanguage=Hindi&ToLanguage=English&Source=App"
							+ "&SourceText="
							+ Uri.encode(btn_editcomposeMessage.getText().toString()
									.trim());
					openSpecificUrl(url);
				}

			}
			else if (radio_btn_attachRelease.isChecked())
			{
				// Attach mode fetches person type 1 and then shows the multi-choice selection
				// dialog.
				pressReleaseList = true;
				// Used for both Press Conference and Press Release;
				getJournalistListFromServer("1");
			}
			else if (radio_btn_audioRecord.isChecked())
			{
				// For audio and video, the page name, not user text, is sent as MsgText. The type
				// letter later chooses the .3gp or .mp4 branch.
				getAudioVideoStatusId("A", "RecordAudio.aspx");

			}
			else if (radio_btn_videoRecord.isChecked())
			{
				getAudioVideoStatusId("V", "RecordVideo.aspx");
			}
		}
	};

	/**
	 * Hides the chooser and shows the compose panel without touching the selection or the return
	 * flag.
	 */
	OnClickListener btn_sendPressReleaseListListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			Log.d("Cancel Pressed", "Cancel Pressed");
			LinearLayout layout_chooseJournalistList = (LinearLayout) findViewById(R.id.layout_chooseJournalistList);
			layout_chooseJournalistList.setVisibility(View.GONE);
			layout_messageComposeLayout.setVisibility(View.VISIBLE);
		}
	};

	// Journalist list cancel button click listener
	OnClickListener btn_getJournalistListCancelListListener = new OnClickListener()
	{

		public void onClick(View v)
		{
			// Resetting to 0 makes the next selection dialog return to the compose panel.
			journaListListForBothConferenceRelease = 0;
			Log.d("Cancel Pressed", "Cancel Pressed");
			LinearLayout layout_messageComposeLayout = (LinearLayout) findViewById(R.id.layout_messageComposeLayout);
			LinearLayout layout_chooseJournalistList = (LinearLayout) findViewById(R.id.layout_chooseJournalistList);
			layout_chooseJournalistList.setVisibility(View.GONE);
			layout_messageComposeLayout.setVisibility(View.VISIBLE);
		}
	};

	// Journalist list cancel button click listener from press conference
	OnClickListener btn_getJournalistListCancelListListener1 = new OnClickListener()
	{

		public void onClick(View v)
		{
			// Setting 1 makes the next selection dialog Submit return to the conference submit
			// panel. Panel 1 is hidden and the chooser and submit panels are shown.
			journaListListForBothConferenceRelease = 1;
			layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
			layout_chooseJournalistList.setVisibility(View.VISIBLE);

			layout_pressConferenceLayout1.setVisibility(View.GONE);
			layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Highlights btn_pressconference and shows the conference panel. pressConferenceLayout and
	 * layout_pressConferenceLayout are the same view, because both were found by the same id.
	 */
	final void btn_pressreleaseListenerSelection()
	{
		btn_pressconference.setBackgroundResource(R.drawable.glossy_button);
		btn_pressrelease.setBackgroundResource(R.drawable.buttonview);
		btn_journalist.setBackgroundResource(R.drawable.buttonview);
		btn_pressconference.setTextColor(Color.parseColor("#08088A"));
		btn_pressrelease.setTextColor(Color.parseColor("#FFFFFF"));
		btn_journalist.setTextColor(Color.parseColor("#FFFFFF"));

		layout_chooseJournalistList.setVisibility(View.GONE);
		layout_messageComposeLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout.setVisibility(View.VISIBLE);

		layout_pressConferenceLayout1.setVisibility(View.GONE);

		composeMessageLayout.setVisibility(View.GONE);
		pressConferenceLayout.setVisibility(View.VISIBLE);

		layout_conferenceReleaseSubmit.setVisibility(View.GONE);

		// text_pressConferenceSchedule
		if (dateTimeArray.size() == 0)
		{
			text_pressConferenceSchedule.setVisibility(View.VISIBLE);
		} else
		{
			text_pressConferenceSchedule.setVisibility(View.GONE);
			ArrayAdapter adapter = new ArrayAdapter(
					PressConference_PressRelease.this,
					android.R.layout.simple_list_item_1, dateTimeArray);
			list_pressRelease.setAdapter(adapter);
		}
		list_pressRelease.setOnItemClickListener(new PressConference_PressRelease$20(this));

	}

	/**
	 * Opens a fullscreen add/edit dialog over listsetterGetters. editVal "1", "2" or "3" picks
	 * which radio starts checked, and each radio rebinds the list with the matching adapter
	 * argument. Exceptions while building it are only printed.
	 */
	final void addEditJournalist(String editVal)
	{
		try
		{
			dialog = new Dialog(PressConference_PressRelease.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);

			dialog.setContentView(R.layout.addnewjournalist);
			dialog.setTitle("Add Edit Journalist List");

			final EditText editName = (EditText) dialog
					.findViewById(R.id.editName);
			final EditText editRemark = (EditText) dialog
					.findViewById(R.id.editRemark);
			final EditText editNumber = (EditText) dialog
					.findViewById(R.id.editNumber);
			final EditText editExtra = (EditText) dialog
					.findViewById(R.id.editExtra);

			journalist = (RadioButton) dialog.findViewById(R.id.journalist);
			police = (RadioButton) dialog.findViewById(R.id.police);
			administration = (RadioButton) dialog
					.findViewById(R.id.administration);

			if (editVal == "1")
			{
				journalist.setChecked(true);
			} else if (editVal == "2")
			{
				police.setChecked(true);
			} else if (editVal == "3")
			{
				administration.setChecked(true);
			}

			journalist.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					customAdapter = new PressConference_CustomAdapter(
							PressConference_PressRelease.this,
							listsetterGetters, 1);
					((ListView) dialog.findViewById(R.id.editlistView)).setAdapter(customAdapter);
				}
			});
			police.setOnClickListener(new OnClickListener()
			{

				public void onClick(View v)
				{
					customAdapter = new PressConference_CustomAdapter(
							PressConference_PressRelease.this,
							listsetterGetters, 2);
					((ListView) dialog.findViewById(R.id.editlistView)).setAdapter(customAdapter);

				}
			});
			administration.setOnClickListener(new OnClickListener()
			{

				public void onClick(View v)
				{
					customAdapter = new PressConference_CustomAdapter(
							PressConference_PressRelease.this,
							listsetterGetters, 3);
					((ListView) dialog.findViewById(R.id.editlistView)).setAdapter(customAdapter);

				}
			});

			Button btn_addJournalist = (Button) dialog
					.findViewById(R.id.btn_addJournalist);
			ListView myListview = (ListView) dialog
					.findViewById(R.id.editlistView);
			// The adapter is cleared before a new one is bound, so the list is rebuilt from the
			// current listsetterGetters.
			myListview.setAdapter(null);
			customAdapter = new PressConference_CustomAdapter(
					PressConference_PressRelease.this, listsetterGetters, 1);
			myListview.setAdapter(customAdapter);

			btn_addJournalist.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					String name = editName.getText().toString();
					String remark = editRemark.getText().toString();
					String number = editNumber.getText().toString();
					String empty = "";
					// On failure, validateAddEditData has already shown the reason and the fields
					// keep their text.
					if (validateAddEditData(name, remark, number))
					{
						SetterGetter setterGetter = new SetterGetter();
						setterGetter.setName(name);
						setterGetter.setRemark(remark);
						setterGetter.setNumber(number);
						// Appends to the shared list and clears the form. The list is then rebound
						// with argument 1 whatever radio is checked.
						listsetterGetters.add(setterGetter);
						editName.setText(empty);
						editRemark.setText(empty);
						editNumber.setText(empty);
						editExtra.setText(empty);
						ListView myListview = (ListView) dialog
								.findViewById(R.id.editlistView);
						myListview.setAdapter(null);
						customAdapter = new PressConference_CustomAdapter(
								PressConference_PressRelease.this,
								listsetterGetters, 1);
						myListview.setAdapter(customAdapter);
						Toast.makeText(getApplicationContext(), "Added",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			dialog.show();

		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	// Button gloss change after clicked is defined here;
	private void btn_journalistListenerSelection()
	{
		btn_pressconference.setBackgroundResource(R.drawable.buttonview);
		btn_pressrelease.setBackgroundResource(R.drawable.buttonview);
		btn_journalist.setBackgroundResource(R.drawable.glossy_button);
		btn_pressconference.setTextColor(Color.parseColor("#FFFFFF"));
		btn_pressrelease.setTextColor(Color.parseColor("#FFFFFF"));
		btn_journalist.setTextColor(Color.parseColor("#08088A"));

		layout_messageComposeLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout1.setVisibility(View.GONE);
		layout_conferenceReleaseSubmit.setVisibility(View.GONE);
	}

	/**
	 * Highlights btn_pressrelease and shows the chooser inside the compose area. When a selection
	 * already exists, the chooser is replaced by the compose panel.
	 */
	final void btn_pressconferenceListenerSelection()
	{
		btn_pressconference.setBackgroundResource(R.drawable.buttonview);
		btn_pressrelease.setBackgroundResource(R.drawable.glossy_button);
		btn_journalist.setBackgroundResource(R.drawable.buttonview);
		btn_pressconference.setTextColor(Color.parseColor("#FFFFFF"));
		btn_pressrelease.setTextColor(Color.parseColor("#08088A"));
		btn_journalist.setTextColor(Color.parseColor("#FFFFFF"));

		layout_chooseJournalistList.setVisibility(View.VISIBLE);
		layout_messageComposeLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout1.setVisibility(View.GONE);
		composeMessageLayout.setVisibility(View.VISIBLE);
		pressConferenceLayout.setVisibility(View.GONE);
		layout_conferenceReleaseSubmit.setVisibility(View.GONE);
		if (!allJournalistSelectedID.equals(""))
		{
			layout_chooseJournalistList.setVisibility(View.GONE);
			layout_messageComposeLayout.setVisibility(View.VISIBLE);
		}
	}

	OnClickListener btn_pressconferenceListener = new OnClickListener()
	{

		public void onClick(View v)
		{
			btn_pressconferenceListenerSelection();
		}
	};

	OnClickListener btn_pressreleaseListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			btn_pressreleaseListenerSelection();
		}
	};

	OnClickListener btn_journalistListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			btn_journalistListenerSelection();
		}
	};

	OnClickListener btn_AnounceNotifyPressReleaseListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			btn_AnounceNotifyPressReleaseListener();
		}
	};

	/**
	 * Highlights btn_pressconference. With no selection it shows panel 1 with its fetch button.
	 * Otherwise it shows the submit panel, which uses the stored selection.
	 */
	final void btn_AnounceNotifyPressReleaseListener()
	{
		btn_pressconference.setBackgroundResource(R.drawable.glossy_button);
		btn_pressrelease.setBackgroundResource(R.drawable.buttonview);
		btn_journalist.setBackgroundResource(R.drawable.buttonview);
		btn_pressconference.setTextColor(Color.parseColor("#08088A"));
		btn_pressrelease.setTextColor(Color.parseColor("#FFFFFF"));
		btn_journalist.setTextColor(Color.parseColor("#FFFFFF"));

		layout_messageComposeLayout.setVisibility(View.GONE);
		layout_pressConferenceLayout.setVisibility(View.GONE);

		if (allJournalistSelectedID.equals(""))
		{
			layout_pressConferenceLayout1.setVisibility(View.VISIBLE);
			layout_conferenceReleaseSubmit.setVisibility(View.GONE);
		} else
		{
			layout_pressConferenceLayout1.setVisibility(View.GONE);
			layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
		}
	}

	OnClickListener btn_CancelListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// The selection must be cleared first so the call below falls into the empty branch
			// and shows panel 1 again.
			allJournalistSelectedID = "";
			btn_AnounceNotifyPressReleaseListener();
		}
	};

	OnClickListener btn_SubmitListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// Submits the conference with PressType=2 and an empty message. PhoneNoList carries
			// the comma-joined "Name@Number" entries. The date and time labels are URL-encoded, so
			// "9:05 AM" is sent as "9%3A05%20AM".
			String url = "http://press-service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=101&AppID=" + GlobalValue.AppId
					+ "&UPID=" + GlobalValue.User_Id
					+ "&MODE=1&PressType=2&PhoneNoList=" + Uri.encode(allJournalistSelectedID)
					+ "&MsgText=&Lang=&MsgType=1&MsgUrl="
					+ "&ConferenceDate=" + Uri.encode(btn_Date.getText().toString())
					+ "&ConferenceTime=" + Uri.encode(btn_Time.getText().toString());
			pressReleaseList = false;
			hitUrlForSendPressRelease(url);
		}
	};

	///////////////////// Validate Data ////////////////////
	final boolean validateAddEditData(String name, String remark, String number)
	{
		if (name.equals(""))
		{
			displayMessage("Please Fill the name.");
			return false;
		}
		else if (remark.equals(""))
		{
			displayMessage("Please Fill the remark.");
			return false;
		}
		else if (number.equals(""))
		{
			displayMessage("Please Fill the number.");
			return false;
		}
		else if (number.length() < 9 || number.length() > 12)
		{
			displayMessage("Number should be atleast 10 digits.");
			return false;
		}
		return true;
	}

	/**
	 * Long toast on the application context. Callers on background threads reach it through
	 * runOnUiThread.
	 */
	final void displayMessage(String toastString)
	{
		Toast.makeText(getApplicationContext(), toastString,
				Toast.LENGTH_LONG).show();
	}

	OnClickListener btn_backListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			finish();
		}
	};

	public void WebView(String loadUrl)
	{
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl(loadUrl);
		web.setWebViewClient(new myWebClient());
		web.setWebChromeClient(new WebChromeClient()
		{

			// File chooser callbacks invoked by the WebView for file inputs
			public void openFileChooser(ValueCallback uploadMsg,
					String acceptType)
			{
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				PressConference_PressRelease.this.startActivityForResult(Intent
						.createChooser(i, "File Chooser"),
						FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback uploadMsg)
			{
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				PressConference_PressRelease.this.startActivityForResult(Intent
						.createChooser(i, "File Chooser"),
						FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback uploadMsg,
					String acceptType, String capture)
			{
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				PressConference_PressRelease.this.startActivityForResult(Intent
						.createChooser(i, "File Chooser"),
						FILECHOOSER_RESULTCODE);
			}

		});

	}

	/**
	 * Keeps navigation inside the view: every link is loaded into the same WebView and true is
	 * returned, so no outside app is asked.
	 */
	public class myWebClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);

			return true;

		}

		@Override
		public void onPageFinished(WebView view, String url)
		{

		}
	}

	/**
	 * Runs on an executor thread. It blocks on the status fetch, keeps the last array element's
	 * "Status" in composeMessage, and then switches to the UI thread to post a request for the
	 * chosen type. A JSONException shows a retry message instead.
	 */
	public void audioVideoDialoge(String url, final String messageType)
	{
		try
		{
			String messageID_Status = new JSONParsing()
					.getJSONStringFromUrl(url);

			JSONArray jArray = new JSONArray(messageID_Status);
			// This placeholder is replaced by each array element in the loop, and composeMessage
			// ends with the last element's Status.
			JSONObject jObject = new JSONObject();
			Log.i("Status ID ", "Status ID " + composeMessage);
			if (jArray != null)
			{
				for (int i = 0; i < jArray.length(); i++)
				{
					jObject = jArray.getJSONObject(i);
					composeMessage = jObject.getString("Status");
					Log.i("Status ID ", "Status ID " + composeMessage);
				}
				runOnUiThread(new Runnable()
				{

					public void run()
					{
						progressDialog1.show(0);
						Log.d("Video", "Video=============>");

						if (messageType.equalsIgnoreCase("T"))
						{
							List list = new ArrayList();
							// Keys and values are parallel comma lists. With AppId "7" and
							// language "hi" the value is "7,hi,hi,App,ComposeMessage," including
							// the trailing comma.
							list.add(new BasicNameValuePair(
									"AppId,FromLanguage,ToLanguage,Source,UrlName",
									GlobalValue.AppId + ","
											+ GlobalValue.GlobalLang + ","
											+ GlobalValue.GlobalLang
											+ ",App,ComposeMessage" + ","));
							list.add(new BasicNameValuePair(
									"UserTextID,ProcessingID", composeMessage
											+ ","));
							list.add(new BasicNameValuePair("UPID",
									"" + GlobalValue.User_Id));
							invokeWS(list, "SendTranslatedText", "Link");
						} else if (messageType.equalsIgnoreCase("A"))
						{
							// The media URL joins the base, language, status and "/1/.3gp", so
							// language "en" and status "42" give the base followed by
							// "en/42/1/.3gp".
							String audiourl = Constant.user
									+ GlobalValue.GlobalLang + "/"
									+ composeMessage + "/1/.3gp";
							List list = new ArrayList();
							list.add(new BasicNameValuePair(
									"AppId,FromLanguage,ToLanguage,Source,AudioUrl,ExtensionType",
									GlobalValue.AppId + ","
											+ GlobalValue.GlobalLang + ","
											+ GlobalValue.GlobalLang
											+ ",App," + audiourl + ","
											+ "3gp"));
							list.add(new BasicNameValuePair("UserRespID",
									composeMessage));
							list.add(new BasicNameValuePair("UPID",
									"" + GlobalValue.User_Id));
							invokeWS(list, "RecordAudio");
						} else if (messageType.equalsIgnoreCase("V"))
						{
							String videoUrl = Constant.user
									+ GlobalValue.GlobalLang + "/"
									+ composeMessage + "/1/.mp4";
							List list = new ArrayList();
							list.add(new BasicNameValuePair(
									"AppId,FromLanguage,ToLanguage,Source,VideoUrl,ExtensionType",
									GlobalValue.AppId + ","
											+ GlobalValue.GlobalLang + ","
											+ GlobalValue.GlobalLang
											+ ",App," + videoUrl + ","
											+ "mp4"));
							list.add(new BasicNameValuePair("UserRespID",
									composeMessage));
							list.add(new BasicNameValuePair("UPID",
									"" + GlobalValue.User_Id));
							invokeWS(list, "RecordVideo");
						}
					}
				});

			}
		} catch (JSONException e)
		{
			e.printStackTrace();
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					progressDialog1.show(0);
					displayMessage("Unable to get the status. Please try again.");
				}
			});
		}
	}

	/**
	 * Builds the Requestfor=24 status URL. MsgType is "T", "A" or "V", and MsgText is form-encoded
	 * in UTF-8, so a space becomes "+". The actual fetch then runs on the pool.
	 * UnsupportedEncodingException cannot occur, because every Java platform must support UTF-8.
	 */
	private void getAudioVideoStatusId(final String Type, String typeTextValue)
	{

		try
		{
			final String AppId_UPID_MsgType_MsgTxt_Source = "http://press-service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=24&AppID="
					+ GlobalValue.AppId
					+ "&UPID="
					+ GlobalValue.User_Id
					+ "&Mode=11&Language=English&MsgType="
					+ Type
					+ "&MsgText="
					+ URLEncoder.encode(typeTextValue, "UTF-8")
					+ "&Source=App" + "&AttachFile=";
			Log.i(typeTextValue, "url " + AppId_UPID_MsgType_MsgTxt_Source);

			// A new dialog replaces the field, so the show(0) in audioVideoDialoge acts on this
			// one unless another request replaces it first.
			progressDialog1 = new CustomDialogClass(this);
			progressDialog1.show(1);

			executor.submit(new Runnable()
			{
				public void run()
				{
					audioVideoDialoge(AppId_UPID_MsgType_MsgTxt_Source, Type);
				}
			});

		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

	}

	/**
	 * An empty code leaves the locale unchanged, and lang must not be null. The JVM default and
	 * this context's resource configuration are both switched before the labels are reloaded.
	 */
	public void changeLang(String lang)
	{
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}

	/**
	 * Only these five labels are read again under the new locale. Other views keep text loaded
	 * earlier.
	 */
	private void updateTexts()
	{
		header.setText(R.string.IDS_PRESSCONFERENCE);
		btn_pressconference.setText(R.string.IDS_PRESS_CONFERENCE);
		btn_pressrelease.setText(R.string.IDS_PRESS_RELEASE);
		btn_journalist.setText(R.string.IDS_JOURNALIST);
		btn_getJournalistList.setText(R.string.IDS_GETJOURNALISTLIST);
	}

	/**
	 * Posts the list to the URL-encoder service and uses the returned string as the _FK key.
	 * RecordAudio and RecordVideo open the media page in Chrome. Any other name opens the
	 * translation page through BrowserPageOpen. A null result opens nothing.
	 */
	public void invokeWS(List list, String urlName)
	{

		// This local dialog hides the shared field, so show(0) below acts only on the dialog made
		// here.
		CustomDialogClass progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		String result = PostUrlConnection
				.makePostRequest(
						"http://url-encoder.example/WebServices/UrlEncoder.asmx/SetUrlReq",
						list);
		if (result != null)
		{
			progressDialog1.show(0);
			try
			{
				String url;
				if (urlName.equalsIgnoreCase("RecordAudio")
						|| urlName.equalsIgnoreCase("RecordVideo"))
				{
					url = Constant.userMessageAudioVideos + urlName + ".aspx"
							+ "?_FK=" + result;
					openSpecificUrl(url);
				}
				else
				{
					url = Constant.pratinidhi
							+ "SendTranslatedText.aspx" + "?_FK=" + result;
					new BrowserPageOpen(PressConference_PressRelease.this)
							.openSpecificUrl(url);
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like the two-argument form, but always opens userMessageAudioVideos + name + ".aspx?_FK=" +
	 * key. For example, "SendTranslatedText" becomes "SendTranslatedText.aspx?_FK=" followed by
	 * the key.
	 */
	public void invokeWS(List list, String urlSentName, String devide)
	{
		String url;
		CustomDialogClass progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		String result = PostUrlConnection
				.makePostRequest(
						"http://url-encoder.example/WebServices/UrlEncoder.asmx/SetUrlReq",
						list);
		if (result != null)
		{
			progressDialog1.show(0);
			url = Constant.userMessageAudioVideos + urlSentName + ".aspx"
					+ "?_FK=" + result;
			openSpecificUrl(url);
		}
	}

	/**
	 * Asks PackageManager which activities can view this URL as text/html. If one is Chrome, the
	 * URL is sent to Chrome's Main activity explicitly. Otherwise the Play Store page for Chrome
	 * is opened. Failures such as a missing activity are only printed.
	 */
	public void openSpecificUrl(String msgLinkUrl)
	{
		Log.i("URL ", "URL0000=================>" + msgLinkUrl);
		boolean chromeExist = false;
		try
		{
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			final PackageManager pm = getPackageManager();
			intent.setDataAndType(Uri.parse(msgLinkUrl), "text/html");
			final List<ResolveInfo> matches = pm
					.queryIntentActivities(intent, 0);
			for (final ResolveInfo info : matches)
			{
				final String packageName = info.activityInfo.name;
				Log.d("AllAppCarrierList", "packageName "
						+ info.activityInfo.packageName + "   Name "
						+ packageName);
				// The check uses the activity class name (info.activityInfo.name), not the package
				// name logged above.
				if (packageName.contains("chrome.Main")
						|| packageName.contains("chrome.ChromeMobileApplication"))
				{
					chromeExist = true;
					Log.i("Chrome Exit", "True=================>");
				}
				else
				{
					Log.i("Chrome Exit", "False++++++++++++++++++++");
				}
			}
			if (chromeExist == true)
			{
				Log.i("chromeExistOrNot", "True=================>");
				Log.i("URL ", "URL1111=================>" + msgLinkUrl);
				Uri uri = Uri.parse(msgLinkUrl);
				Intent intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setComponent(new ComponentName("com.android.chrome",
						"com.google.android.apps.chrome.Main"));
				intent1.setDataAndType(uri, "text/html");
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(intent1);
			} else
			{
				Log.i("Chrome Exit", "Not Exit================AAAAAAAAAAAAAA111111=>");
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				Uri data = Uri
						.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en");
				intent2.setData(data);
				startActivity(intent2);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	///////////////////////////////////////////////////////

	final void getJournalistListFromServer(String value)
	{
		final String url = "http://press-service.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=36&AppID=" + GlobalValue.AppId
				+ "&MODE=1&PersonType=" + value;

		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		executor.submit(new Runnable()
		{
			public void run()
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						progressDialog1.show(0);
						hitUrlForAddJournalistName(url);
					}
				});
			}
		});

		// This method is still running on the UI thread, so this show(1) comes before the posted
		// runnable's show(0) on the same dialog.
		progressDialog1.show(1);
	}

	/**
	 * Background fetch that expects a JSON array of objects with "Name" and "Number". Name "A"
	 * with Number "123" becomes the label "A@123". Any exception, including a missing key, shows a
	 * failure toast instead of the dialog.
	 */
	final void hitUrlForAddJournalistName(final String url)
	{
		Log.i("URL", "url is " + url);
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		executor.submit(new Runnable()
		{
			public void run()
			{
				try
				{
					JSONArray jArray = new JSONArray(new JSONParsing()
							.getJSONStringFromUrl(url));
					// New lists are created before parsing, so a failure partway leaves the fields
					// holding only the entries read so far.
					journalistNumber = new ArrayList();
					journalistNameRemark = new ArrayList();

					for (int i = 0; i < jArray.length(); i++)
					{
						JSONObject jObject = jArray.getJSONObject(i);
						journalistNumber.add(jObject.getString("Number"));
						journalistNameRemark.add(jObject.getString("Name")
								+ "@" + jObject.getString("Number"));
					}
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							progressDialog1.show(0);
							showJournalistListDialoge(journalistNameRemark);
						}
					});
				} catch (Exception e)
				{
					e.printStackTrace();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							progressDialog1.show(0);
							displayMessage("Unable to get the journalist list.");
						}
					});
				}
			}
		});
	}

	/**
	 * The send is run by a handler object given this activity and the URL. show(1) is called on
	 * the same new dialog before and after submitting.
	 */
	final void hitUrlForSendPressRelease(final String url)
	{
		Log.d("URL", url);
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		executor.submit(new PressConference_PressRelease$25(this, url));

		progressDialog1.show(1);
	}

	/**
	 * Shows a fullscreen multi-choice list of "Name@Number" labels. Submit rebuilds
	 * allJournalistSelectedID from the checked rows, closes the chooser, and reveals the submit or
	 * compose panel according to journaListListForBothConferenceRelease. The select-all box checks
	 * or clears every row.
	 */
	final void showJournalistListDialoge(
			final ArrayList journaListNamesForChoices)
	{
		Log.i("showJournalistListD", "===" + journaListNamesForChoices);

		dialog = new Dialog(PressConference_PressRelease.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.layout_journalist_list);
		dialog.setTitle("Add Edit Journalist List");

		final ListView journaListListNameNumber = (ListView) dialog
				.findViewById(R.id.editlistView);

		ArrayAdapter adapter = new ArrayAdapter(
				PressConference_PressRelease.this,
				android.R.layout.simple_list_item_multiple_choice,
				journaListNamesForChoices);

		journaListListNameNumber.setAdapter(adapter);
		journaListListNameNumber.setFocusable(false);
		journaListListNameNumber.setFocusableInTouchMode(false);
		journaListListNameNumber.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		Button btn_journalist = (Button) dialog.findViewById(R.id.btn_Submit);
		btn_journalist.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				SparseBooleanArray checkedItemPositions = journaListListNameNumber
						.getCheckedItemPositions();
				Log.i("checkedList", "" + checkedItemPositions);
				int itemCount = journaListListNameNumber.getCount();
				allJournalistSelectedID = "";
				// Rows are scanned from last to first, so the joined string is in reverse list
				// order. Checking rows 0 and 2 of "A@1","B@2","C@3" gives "C@3,A@1".
				for (int i = itemCount - 1; i >= 0; i--)
				{
					if (checkedItemPositions.get(i))
					{
						// Item position in adapter
						int position = (int) journaListListNameNumber
								.getItemIdAtPosition(i);
						// Add the item if it is checked
						if (allJournalistSelectedID.equals(""))
						{
							allJournalistSelectedID = journaListNamesForChoices
									.get(position).toString();
						}
						else
						{
							allJournalistSelectedID = allJournalistSelectedID
									+ ","
									+ journaListNamesForChoices.get(position)
											.toString();
						}
					}
				}
				LinearLayout layout_chooseJournalistList = (LinearLayout) findViewById(R.id.layout_chooseJournalistList);
				layout_chooseJournalistList.setVisibility(View.GONE);
				if (journaListListForBothConferenceRelease == 1)
				{
					LinearLayout layout_conferenceReleaseSubmit = (LinearLayout) findViewById(R.id.layout_conferenceReleaseSubmit);
					layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
				}
				else
				{
					LinearLayout layout_messageComposeLayout = (LinearLayout) findViewById(R.id.layout_messageComposeLayout);
					layout_messageComposeLayout.setVisibility(View.VISIBLE);
				}
				dialog.dismiss();
			}
		});

		selectDeselectAll = (CheckBox) dialog
				.findViewById(R.id.selectDeselectAll);

		selectDeselectAll.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				if (selectDeselectAll.isChecked())
				{
					allJournalistSelectedID = "";
					// Select-all builds the string in forward order. Submit still rebuilds it from
					// the checked rows, in reverse.
					for (int i = 0; i < journaListNamesForChoices.size(); i++)
					{
						journaListListNameNumber.setItemChecked(i, true);
						if (allJournalistSelectedID.equals(""))
						{
							allJournalistSelectedID = journaListNamesForChoices
									.get(i).toString();
						}
						else
						{
							allJournalistSelectedID = allJournalistSelectedID
									+ ","
									+ journaListNamesForChoices.get(i)
											.toString();
						}
					}
					return;
				} else
				{
					// Unchecking clears every row and the selection.
					journaListListNameNumber.clearChoices();
					allJournalistSelectedID = "";
				}
			}
		});
		dialog.show();
	}

	OnClickListener btn_getJournalistListListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// The URL is only written to the log. The fetch below uses GETJOURNALISTLISTURL
			// through getJournalistListForUse.
			String getNumberForList = Constant.nodeUrl
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=117&AppID=" + GlobalValue.UMobile_No;

			Log.i("getNumberForList", "=====>" + getNumberForList);

			composeMessageLayout.setVisibility(View.GONE);
			layout_chooseJournalistList.setVisibility(View.VISIBLE);
			getJournalistListForUse("1");
		}
	};

	OnClickListener btn_getJournalistListListener1 = new OnClickListener()
	{
		public void onClick(View v)
		{

			layout_conferenceReleaseSubmit.setVisibility(View.VISIBLE);
			layout_chooseJournalistList.setVisibility(View.VISIBLE);

			// Flag 1 makes the dialog's Submit return to the conference submit panel. Both
			// conference panels are hidden while the chooser is shown.
			journaListListForBothConferenceRelease = 1;
			LinearLayout layout_chooseJournalistList = (LinearLayout) findViewById(R.id.layout_chooseJournalistList);
			layout_chooseJournalistList.setVisibility(View.VISIBLE);
			LinearLayout layout_pressConferenceLayout = (LinearLayout) findViewById(R.id.layout_pressConferenceLayout);
			layout_pressConferenceLayout.setVisibility(View.GONE);
			LinearLayout layout_pressConferenceLayout1 = (LinearLayout) findViewById(R.id.layout_pressConferenceLayout1);
			layout_pressConferenceLayout1.setVisibility(View.GONE);
			getJournalistListForUse("1");
		}
	};

	/**
	 * Same hand-off as getJournalistListFromServer: the pool task posts back to the UI thread,
	 * which starts hitUrlForAddJournalistName. The URL is the onCreate prefix plus AppId,
	 * "&MODE=1&PersonType=" and value. show(1) runs after submit but before the posted show(0).
	 */
	final void getJournalistListForUse(final String value)
	{
		progressDialog1 = new CustomDialogClass(this);

		executor.submit(new Runnable()
		{
			public void run()
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						progressDialog1.show(0);
						hitUrlForAddJournalistName(GETJOURNALISTLISTURL
								+ GlobalValue.AppId + "&MODE=1&PersonType="
								+ value);
					}
				});
			}
		});

		progressDialog1.show(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent)
	{
		// Only the file-chooser request is handled. Without a waiting callback there is nothing to
		// deliver.
		if (requestCode == FILECHOOSER_RESULTCODE)
		{
			if (null == mUploadMessage)
				return;
			// A cancelled pick or missing data delivers null, so the web page's file input still
			// gets an answer.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent
					.getData();
			mUploadMessage.onReceiveValue(result);
			// Cleared so the next openFileChooser starts from a clean state.
			mUploadMessage = null;

		}
	}

	@Override
	protected void onDestroy()
	{
		// shutdown rejects new tasks, but tasks already submitted keep running until they finish.
		executor.shutdown();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

}
