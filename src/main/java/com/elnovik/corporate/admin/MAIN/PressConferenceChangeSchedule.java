/*
 * Lets the user reschedule, cancel or start one press conference whose identifiers and current
 * time arrive as intent extras. The prepone and postpone buttons set Type and reveal date and time
 * pickers. Save checks the picked date and time against the old ones parsed in onCreate, then
 * sends a GET request on a background thread through hitUrlForSendPressRelease, whose JSON Status
 * chooses a toast and closes the screen. Cancel sends a different request through the same method,
 * while start posts parameters to an encoder service and opens the returned link in a browser. The
 * shared fields Type, oldDate, oldTime and mYear to mMinute connect these steps.
 */
package com.elnovik.corporate.admin.MAIN;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import GlobalValue.GlobalValue;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.MonthCalculator;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.impfunction.ServerTime;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PressConferenceChangeSchedule extends Activity {

	private Button startRelease, postphonedRelease,
			prephonedRelease;
	private TextView textMessage, time, date;
	private LinearLayout viewDateTime;
	/**
	 * Mode selector: 0 means no choice yet, 1 prepone and 2 postpone. It is set by the two mode
	 * listeners, read by Save, hideView and the reply handler, and reset to 0 after a parsed
	 * reply.
	 */
	int Type = 0;

	String uniqueId, uniqueNumber, uniqueTime;


	LinearLayout linearLayout;
	TextView dateView;
	Button btn_Date, stopRelease;

	/**
	 * The current schedule, rewritten in onCreate for the comparison and the OldConf parameters.
	 * Both stay null when the UniqueTime extra is missing or blank.
	 */
	String oldDate, oldTime;

	Button btn_Time;

	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 1;
	static final int TIME_DIALOG_ID = 2;

	private Button btn_Cancel, btn_Save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pres_conference_repushlish);

		linearLayout = (LinearLayout) findViewById(R.id.layoutForPreponePostPone);
		viewDateTime = (LinearLayout) findViewById(R.id.linear2);
		dateView = (TextView) findViewById(R.id.convertedDate);

		prephonedRelease = (Button) findViewById(R.id.prepone);
		postphonedRelease = (Button) findViewById(R.id.postpone);
		startRelease = (Button) findViewById(R.id.publish);
		stopRelease = (Button) findViewById(R.id.cancel);
		textMessage = (TextView) findViewById(R.id.message);

		btn_Date = (Button) findViewById(R.id.set_date);
		btn_Time = (Button) findViewById(R.id.set_time);
		btn_Cancel = (Button) findViewById(R.id.btn_cancel);
		btn_Save = (Button) findViewById(R.id.btn_save);

		prephonedRelease.setOnClickListener(prephonedReleaseListener);
		postphonedRelease.setOnClickListener(postphonedReleaseListener);
		startRelease.setOnClickListener(startReleaseListener);
		stopRelease.setOnClickListener(stopReleaseListener);

		btn_Date.setOnClickListener(btn_DateListener);
		btn_Time.setOnClickListener(btn_TimeListener);
		btn_Cancel.setOnClickListener(btn_CancelListener);
		btn_Save.setOnClickListener(btn_SaveListener);

		// Assumes the launching intent carries extras. UniqueID becomes PhNo in the start request,
		// and UniqueNumber becomes UniqueNo or AppID in the others.
		uniqueId = getIntent().getExtras().getString("UniqueID");
		uniqueNumber = getIntent().getExtras().getString("UniqueNumber");
		uniqueTime = getIntent().getExtras().getString("UniqueTime");

		if (uniqueTime != null && !(uniqueTime.trim().equals(""))) {

			// The first eleven characters are treated as a date of three space-separated parts,
			// with the month name in the middle. The rest is the time. A shorter value throws
			// here.
			oldDate = uniqueTime.substring(0, 11);

			oldTime = uniqueTime.substring(11);

			String[] separatedDateTime = oldDate.split(" ");
			final MonthCalculator monthCalculator = new MonthCalculator();
			// The month name is turned into a number so oldDate uses the same day/month/year slash
			// layout that updateDate writes on the date button.
			final int month = monthCalculator
					.toIntMonth(separatedDateTime[1]);
			oldDate = separatedDateTime[0] + "/" + month + "/"
					+ separatedDateTime[2];

			Log.e("old date", "value of old date\t" + oldDate);

			String middleTime = oldTime.substring(5, 8);
			// Drops the characters at indexes 5 to 7 and keeps the rest, so a value laid out as
			// 10:30:45 PM would become 10:30 PM.
			oldTime = oldTime.substring(0, 5) + oldTime.substring(8);

		}

		Log.i("UniqueTimeChecked", "Lets see the Value of Unique Tme"
				+ uniqueTime);

		// get the current date

		
		final Calendar calendar = Calendar.getInstance();
		 
		 // The pickers start at the current moment. Calendar.MONTH is zero-based, like DatePicker.
		 mYear = calendar.get(Calendar.YEAR);
		 
		 mMonth = calendar.get(Calendar.MONTH);
		 
		 mDay = calendar.get(Calendar.DAY_OF_MONTH);
		 
		 // Both button labels must be filled here because Save reads the new date and time back
		 // from the button text.
		 updateDate();
		 
		 // get the current time
		 
		 mHour = calendar.get(Calendar.HOUR_OF_DAY);
		 
		 mMinute = calendar.get(Calendar.MINUTE);
		 
		 updateTime();

	}

	/**
	 * Activity calls this only the first time showDialog uses an id and reuses that dialog
	 * afterwards, so the picker starts from the field values at that moment. An unknown id yields
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);

		case TIME_DIALOG_ID:
			// Passing false gives a 12-hour picker, matching the AM/PM label that updateTime
			// builds.
			return new TimePickerDialog(this, timeListener, mHour, mMinute,
					false);

		}
		return null;
	};

	/**
	 * Shared by the picker callbacks, onCreateDialog and updateDate. mMonth stays zero-based.
	 */
	int mYear, mMonth, mDay;

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog
			.OnDateSetListener() {
		
				/**
				 * param view The view associated with this listener. param
				 * year The year that was set. param monthOfYear The month that
				 * was set (0-11) for compatibility with Calendar. param
				 * dayOfMonth The day of the month that was set.
				 */
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDate();
		}

	};

	int mHour;
	int mMinute;

	/**
	 * Writes day/month/year with no zero padding and adds one to the zero-based month. For
	 * example, mDay 5 and mMonth 2 give a label starting with 5/3/ followed by the year.
	 */
	final void updateDate() {

		 btn_Date.setText(new StringBuilder()
		 
		 .append(mDay).append('/')
		 
		 .append((mMonth + 1)).append('/')
		 
		 .append(mYear));

	}

	private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hour, int minute) {
			mHour = hour;
			mMinute = minute;
			updateTime();
		}
	};

	/**
	 * Turns the 24-hour fields into a 12-hour label. Hour 0 becomes 12 AM, 12 stays 12 PM and 15
	 * becomes 3 PM. Minutes below ten get a leading zero, so hour 0 and minute 7 give 12:07 AM.
	 */
	final void updateTime() {

		String AM_PM;
		int hour = mHour;
		if (hour > 12) {
			hour = hour - 12;
			AM_PM = "PM";
		} else if (hour == 0) {
			hour = hour + 12;
			AM_PM = "AM";
		} else if (hour == 12)
			AM_PM = "PM";
		else
			AM_PM = "AM";

		String mins = String.valueOf(mMinute);
		if (mMinute < 10) {
			mins = "0" + mMinute;
		}

		final String data = hour + ":" + String.valueOf(mins)+" "+AM_PM;

		String.format("%02d:%02d", mHour, mMinute);

		btn_Time.setText(data);
	}

	/**
	 * The date and time buttons only open the pickers; the chosen values arrive through
	 * dateListener and timeListener.
	 */
	Button.OnClickListener btn_DateListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			showDialog(DATE_DIALOG_ID);
		}
	};

	Button.OnClickListener btn_TimeListener = new Button.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			showDialog(TIME_DIALOG_ID);
		}
	};

	/**
	 * Closes the screen without sending anything.
	 */
	Button.OnClickListener btn_CancelListener = new Button.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};

	Button.OnClickListener btn_SaveListener = new Button.OnClickListener() {
		@Override
		public void onClick(View arg0) {

			try {

				Log.e("new date time", btn_Date.getText().toString() + "-"
						+ btn_Time.getText().toString());
				// Both arguments are date and time joined by a dash: the old schedule and the
				// labels currently on the buttons.
				final int dateComparison = ServerTime.dateComparison(oldDate
						+ "-" + oldTime, btn_Date.getText().toString() + "-"
						+ btn_Time.getText().toString());

				Log.e("date comparison ", "result " + dateComparison);

				// A prepone stops on a negative result and a postpone on a positive one. Zero
				// passes both, and Type 0 skips the check entirely.
				if (Type == 1) {
					if (dateComparison < 0) {
						showMessage(getResources().getString(
								R.string.toastForPreponed));
						return;
					}

				} else if (Type == 2) {
					if (dateComparison > 0) {
						showMessage(getResources().getString(
								R.string.toastForPostponed));
						return;
					}
				}

				// The times are URL-encoded because they contain spaces and colons. The dates are
				// appended as they are, with their slashes. MsgType, MsgText and TimeType are sent
				// empty.
				final String URLForSendPressRelease = "http://press-service.example/Service.aspx" + "?"
						+ "Requestfor=103" + "&" + "AppID="
						+ GlobalValue.AppId + "&" + "Mode=1" + "&"
						+ "UniqueNo=" + uniqueNumber + "&" + "PressType=2"
						+ "&" + "MsgType=" + "&" + "MsgText=" + "&"
						+ "TimeType=" + "&" + "OldConfDate=" + oldDate + "&"
						+ "OldConfTime="
						+ URLEncoder.encode(oldTime, "UTF-8") + "&"
						+ "NewConfDate=" + btn_Date.getText().toString() + "&"
						+ "NewConfTime="
						+ URLEncoder.encode(btn_Time.getText().toString(),"UTF-8");
				Log.e("Date and Time Formate", "Date and Time Formate======================>"+ URLForSendPressRelease);
				hitUrlForSendPressRelease(URLForSendPressRelease);
			} catch (Exception e) {
				e.printStackTrace();
				showMessage(getResources().getString(
						R.string.toastPressReleaseNotSucess));
			}
		}
	};

	Button.OnClickListener prephonedReleaseListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Type must be set before hideView, which picks its message from it.
			Type = 1;
			prephonedReleaseLayout();
			hideView();
			dateView.setText(uniqueTime);
		}
	};

	Button.OnClickListener postphonedReleaseListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			Type = 2;
			postphonedReleaseLayout();
			hideView();
			dateView.setText(uniqueTime);
		}
	};

	Button.OnClickListener startReleaseListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Hides the picker area, then wraps a whole query string in a single _FK pair for the
			// encoder service.
			linearLayout.setVisibility(View.GONE);

			final List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("_FK", "HeadId=Video"+
					"&PhNo="+uniqueId+"&UniqueNo="+uniqueNumber+"&Requestfor=PressConf"));
			invokeWS(nameValuePairs);
		}
	};

	Button.OnClickListener stopReleaseListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Highlights the cancel button and hides the picker area before asking for
			// confirmation.
			stopReleaseLayout();
			AlertDialog.Builder builder = new AlertDialog.Builder(PressConferenceChangeSchedule.this);
			builder.setTitle("Confirm Cancel...");
			builder.setMessage("Are You sure you want to Cancel Conference?");
			builder.setIcon(R.drawable.exclamation_mark_in_a_triangle);
			builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						// Uses Mode=3 and sends uniqueNumber as AppID, with every other parameter
						// empty. Type is not changed here, so on a Success reply no toast appears
						// unless a mode was chosen earlier.
						final String URLForSendPressRelease = "http://press-service.example/Service.aspx" + "?"
								+ "Requestfor=" + 101 + "&" + "AppID="
								+ uniqueNumber + "&" + "Mode=3" + "&"
								+ "PressType=" + "&" + "PhoneNoList=" + "&"
								+ "MsgText=" + "&" + "Lang=" + "&"
								+ "ConferenceDate=" + "&" + "ConferenceTime="
								+ "&" + "MsgType=";
						hitUrlForSendPressRelease(URLForSendPressRelease);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Restores the cancel button's normal look. The other buttons keep the styling
					// stopReleaseLayout gave them.
					dialog.dismiss();
					stopRelease.setBackgroundResource(R.drawable.button);
					stopRelease.setTextColor(Color.parseColor("#ffffff"));

				}
			});

			builder.show();
		}
	};

	/**
	 * Replaces the four action buttons with a text label naming the chosen mode.
	 */
	final void hideView() {
		textMessage.setVisibility(View.VISIBLE);
		startRelease.setVisibility(View.GONE);
		stopRelease.setVisibility(View.GONE);
		prephonedRelease.setVisibility(View.GONE);
		postphonedRelease.setVisibility(View.GONE);

		if (Type == 1)
			textMessage.setText("Preponing");
		else if (Type == 2)
			textMessage.setText("Postponing");

	}

	/**
	 * Marks postpone as selected with the clicked drawable and dark text, resets the other two
	 * buttons, and shows both picker areas.
	 */
	final void postphonedReleaseLayout() {
		postphonedRelease.setBackgroundResource(R.drawable.button_clicked);
		prephonedRelease.setBackgroundResource(R.drawable.button);
		stopRelease.setBackgroundResource(R.drawable.button);
		stopRelease.setTextColor(Color.parseColor("#FFFFFF"));
		prephonedRelease.setTextColor(Color.parseColor("#FFFFFF"));
		postphonedRelease.setTextColor(Color.parseColor("#08088A"));
		linearLayout.setVisibility(View.VISIBLE);
		viewDateTime.setVisibility(View.VISIBLE);
	}

	final void prephonedReleaseLayout() {
		postphonedRelease.setBackgroundResource(R.drawable.button);
		prephonedRelease.setBackgroundResource(R.drawable.button_clicked);
		stopRelease.setBackgroundResource(R.drawable.button);
		stopRelease.setTextColor(Color.parseColor("#FFFFFF"));
		prephonedRelease.setTextColor(Color.parseColor("#08088A"));
		postphonedRelease.setTextColor(Color.parseColor("#FFFFFF"));
		linearLayout.setVisibility(View.VISIBLE);
		viewDateTime.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike the mode layouts, this hides linearLayout and leaves viewDateTime untouched.
	 */
	final void stopReleaseLayout() {
		postphonedRelease.setBackgroundResource(R.drawable.button);
		prephonedRelease.setBackgroundResource(R.drawable.button);
		stopRelease.setBackgroundResource(R.drawable.button_clicked);
		stopRelease.setTextColor(Color.parseColor("#08088A"));
		prephonedRelease.setTextColor(Color.parseColor("#FFFFFF"));
		postphonedRelease.setTextColor(Color.parseColor("#FFFFFF"));
		linearLayout.setVisibility(View.GONE);
	}

	final void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Replaced on each call to hitUrlForSendPressRelease or invokeWS.
	 */
	CustomDialogClass progressDialog1;

	/**
	 * Fetches the URL on a worker thread and handles the reply on the UI thread. The progress
	 * dialog is shown with 1 before the work and with 0 once a reply or a parse error is handled.
	 */
	final void hitUrlForSendPressRelease(final String url) {

		Log.d("URL", url);
		progressDialog1 = new CustomDialogClass(PressConferenceChangeSchedule.this);
		progressDialog1.show(1);
		// A new single-thread executor for each request. shutdown still lets the submitted task
		// run to the end, then the thread stops.
		ExecutorService uThread = Executors.newSingleThreadExecutor();
		uThread.submit(new Runnable() {
			public void run() {
				try {
					final String pressReleaseResult = new JSONParsing().getJSONStringFromUrl(url);

					// The reply must be a JSON array whose first object carries a Status string.
					JSONArray jArray = new JSONArray(pressReleaseResult);
					Log.i("Press Release", "Press Release Result is " + jArray);
					final JSONObject resultCarrier = new JSONObject(jArray
							.getJSONObject(0).toString());

					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							try {

								// Status is compared ignoring case. Deleted, Success and any other
								// value each get their own toast, and Success is worded by Type.
								if (resultCarrier.getString("Status")
										.equalsIgnoreCase("Deleted")) {
									Toast.makeText(
											getApplicationContext(),
											getResources()
													.getString(
															R.string.toastPressReleaseDeleted),
											Toast.LENGTH_LONG).show();
								} else if (resultCarrier.getString("Status")
										.equalsIgnoreCase("Success")) {

									if (Type == 1)
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.toastForPreponedSuccess),
												Toast.LENGTH_LONG).show();
									else if (Type == 2)
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.toastForPostponedSuccess),
												Toast.LENGTH_LONG).show();

								} else {
									Toast.makeText(
											getApplicationContext(),
											getResources()
													.getString(
															R.string.toastPressReleaseNotSucess),
											Toast.LENGTH_LONG).show();
								}
								// After any reply object, including one without Status, the mode
								// is cleared and the screen closes.
								Type = 0;
								progressDialog1.show(0);
								finish();
							} catch (JSONException e) {
								e.printStackTrace();
								progressDialog1.show(0);
								finish();
							}

						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog1.show(0);
							showMessage(getResources().getString(
									R.string.toastPressReleaseNotSucess));
						}
					});
				}
			}
		});
		uThread.shutdown();
		progressDialog1.show(1);
	}

	/**
	 * makePostRequest runs on the calling thread, here the click handler, so the dialog brackets a
	 * blocking call. A null result counts as failure.
	 */
	public void invokeWS(final List copiedNameValuePairs) {
		progressDialog1 = new CustomDialogClass(PressConferenceChangeSchedule.this);
		progressDialog1.show(1);

		final String Markedlink=PostUrlConnection.makePostRequest("http://encoder-service.example/BDCSWebServices/UrlEncoder.asmx/SetUrlReq", copiedNameValuePairs);

		progressDialog1.show(0);
		if(Markedlink != null) {
			// The encoder's reply is appended as the _FK parameter of the live page address.
			openSpecificUrl(Constant.pratinidhi+"PressReleaseLive.aspx?_FK="+Markedlink);
		} else {
			showMessage(getResources().getString(
					R.string.toastPressReleaseNotSucess));
		}
	}

	/**
	 * Opens the link in a specific browser when one of its activities is installed, otherwise
	 * opens that browser's store listing.
	 */
	public void openSpecificUrl(String link) {
		Log.i("URL ", "URL0000=================>" + link);
		try {
			Intent linkIntent = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = getPackageManager();
			linkIntent.setDataAndType(Uri.parse(link), "text/html");

			// Lists every activity that can view this link as text/html.
			List<ResolveInfo> list = pm.queryIntentActivities(linkIntent, 0);

			boolean chromeExistOrNot = false;
			for (ResolveInfo resInfo : list) {

				String name = resInfo.activityInfo.name;

				Log.d("AllAppCarrierList", "packageName "
						+ resInfo.activityInfo.packageName + "   Name " + name);
				// The browser is detected only by substrings of activity class names. Later
				// entries do not clear a match found earlier.
				if (name.contains("chrome.Main")|| name.contains("chrome.ChromeMobileApplication")) {
					Log.i("Chrome Exit", "True=================>");
					chromeExistOrNot = true;

				} else {
					Log.i("Chrome Exit", "False++++++++++++++++++++");
				}

			}// End -- For Loop
			if (chromeExistOrNot) {
				Log.i("chromeExistOrNot", "True=================>");

				Log.i("URL ", "URL1111=================>" + link);

				Uri uri = Uri.parse(link);

				Intent intent = new Intent(Intent.ACTION_VIEW);

				// An explicit component, so the link bypasses any app chooser.
				intent.setComponent(new ComponentName("com.android.chrome",
						"com.google.android.apps.chrome.Main"));

				intent.setDataAndType(uri, "text/html");

				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(intent);

			} else {
				Log.i("Chrome Exit", "Not Exit================AAAAAAAAAAAAAA111111=>");
				// Opens the store page for the browser instead of the link.
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
				marketIntent
						.setData(Uri
								.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(marketIntent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
