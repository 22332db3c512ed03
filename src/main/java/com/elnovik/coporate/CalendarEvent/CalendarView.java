/*
 * Shows a month grid of days, loads per-day event counts for the displayed month from a JSON web
 * service, and opens a dialog of event categories when a day with events is tapped. At start
 * getData fetches the current month on a background thread. The previous and next buttons move
 * month, then refreshCalendar rebuilds the "yyyy-MM" key and the request URL and fetches again.
 * ResponceUrl fills the static items list and the parallel count lists, then on the UI thread
 * installs a fresh CalendarAdapter and posts calendarUpdater, which hands items to the adapter.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarView extends Activity {
	
	

	/**
	 * month is the month on screen and is changed by setNextMonth and setPreviousMonth; itemmonth
	 * starts as a copy of it and is advanced by calendarUpdater.
	 */
	public GregorianCalendar month, itemmonth;// calendar instances.

	public CalendarAdapter adapter;// adapter instance
	public Handler handler;// for grabbing some event values for showing the dot
							// marker.
	public static ArrayList items; // container to store calendar items which needs
									// showing the event marker
	LinearLayout rLayout;
	ArrayList event;
	GridView gridview;
	/**
	 * Category counts of the last tapped day as returned by the service; "0" means none, and
	 * showEventDialoge enables a button only for a value other than "0".
	 */
	String bday="", appointment="", invitation="", publicly="";
	CustomDialogClass progressDialog1;
	
	/**
	 * Holds the service's "Total" value for each day, at the same index as the matching entry in
	 * items.
	 */
	public static ArrayList totalEvents;
	public static String calendarDate = "";
	/**
	 * Parallel lists, one entry per JSON day object in response order; the grid click reads them
	 * by the index it matched in Utility.startDates.
	 */
	public ArrayList birthdayActivity, appointmentActivity, invitaionActivity, publicActivity;
	RelativeLayout previous, next;
	TextView title;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_layout);
		
		// Sets the default locale for the whole process before the title below is formatted.
		Locale.setDefault(Locale.US);

		rLayout = (LinearLayout) findViewById(R.id.text);
		month = (GregorianCalendar) GregorianCalendar.getInstance();
		// Allows every operation on this thread, including the blocking network fetch that
		// refreshCalendar runs from the month buttons' click handlers.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		itemmonth = (GregorianCalendar) month.clone();

		gridview = (GridView) findViewById(R.id.gridview);
	

		handler = new Handler();

		title = (TextView) findViewById(R.id.title);
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

		previous = (RelativeLayout) findViewById(R.id.previous);

		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setPreviousMonth must run before refreshCalendar, because refreshCalendar builds
				// the request from the currentMonth and currentYear values it leaves behind.
				setPreviousMonth();
				refreshCalendar();

			}
		});

		next = (RelativeLayout) findViewById(R.id.next);
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setNextMonth();
				refreshCalendar();

			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {

				if (rLayout.getChildCount() > 0) {
					rLayout.removeAllViews();
				}

				desc = new ArrayList();
				date = new ArrayList();
				((CalendarAdapter) parent.getAdapter()).setSelected(view);

				// dayString holds the date for each grid cell in "yyyy-MM-dd" form, so the split
				// below yields year, month and day.
				String selectedGridDate = (String) CalendarAdapter.dayString
						.get(position);
				String[] separatedTime = selectedGridDate.split("-");

				String gridvalueString = separatedTime[2].replaceFirst("^0*",
						"");// taking last part of date. ie; 2 from 2012-12-02
				int gridvalue = Integer.parseInt(gridvalueString);

				((CalendarAdapter) parent.getAdapter()).setSelected(view);

				// Only the first matching start date is used; the loop stops there, so later
				// duplicates of the same date are ignored.
				for (int i = 0; i < Utility.startDates.size(); i++) {

					if (Utility.startDates.get(i).equals(selectedGridDate)) {
						desc.add(Utility.nameOfEvent.get(i));
						bday = (String) birthdayActivity.get(i);
						appointment = (String) appointmentActivity.get(i);
						invitation = (String) invitaionActivity.get(i);
						publicly = (String) publicActivity.get(i);
						calendarDate = (String) Utility.startDates.get(i);
						break;
					}
				}

				// A day with no match in Utility.startDates leaves desc empty, and no dialog
				// appears.
				if (desc.size() > 0) {
					showEventDialoge();
				}
				// The next tap always creates a new desc list before using it.
				desc = null;

			}

		});
		getData();
	}
	
	Dialog dialog1;
	
	/**
	 * Builds the event dialog for the day last chosen in the grid, using bday, appointment,
	 * invitation and publicly as set by the click handler. All four category buttons start
	 * disabled. Each one is enabled and labelled with its count in red only when its value is not
	 * "0", otherwise it gets the corner1 background. For example, a bday of "3" gives the birthday
	 * label followed by "(3)".
	 */
	final void showEventDialoge() {
		dialog1 = new Dialog(CalendarView.this);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.dialogue_view_event_planet);
		dialog1.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		
		
		final Button button = (Button) dialog1.findViewById(R.id.ret_society1);
		button.setEnabled(false);
		final Button button2 = (Button) dialog1.findViewById(R.id.ret_vendor);
		button2.setEnabled(false);
		final Button button3 = (Button) dialog1.findViewById(R.id.ret_member);
		button3.setEnabled(false);
		final Button button41 = (Button) dialog1.findViewById(R.id.ret_administration);
		button41.setEnabled(false);
		
		Button button4 = (Button) dialog1.findViewById(R.id.btn_cancel);
		Button button5 = (Button) dialog1.findViewById(R.id.img_cross);
	
		
		
		
		if (!bday.equals("0")) {
			button.setEnabled(true);
			button.setText(Html.fromHtml(getResources().getString(R.string.birthday) +
					"<font color=#cc0029>" + "\t(" + bday + ")" +"</font>"));

		} else {
			button.setBackgroundResource(R.drawable.corner1);
		}
		if (!appointment.equals("0")) {
			button2.setEnabled(true);
			button2.setText(Html.fromHtml(getResources().getString(R.string.appoinment) + 
					"<font color=#cc0029>" + "\t(" + appointment + ")" +"</font>"));

		} else {
			button2.setBackgroundResource(R.drawable.corner1);
		}
		if (!invitation.equals("0")) {
			button3.setEnabled(true);
			button3.setText(Html.fromHtml(getResources().getString(R.string.invitation) + 
					"<font color=#cc0029>" + "\t(" + invitation + ")" +"</font>"));
		} else {
			button3.setBackgroundResource(R.drawable.corner1);
		}

		if (!publicly.equals("0")) {
			button41.setEnabled(true);
			button41.setText(Html.fromHtml(getResources().getString(R.string.publicall) + 
					"<font color=#cc0029>" + "\t(" + publicly + ")" +"</font>"));
		} else {
			button41.setBackgroundResource(R.drawable.corner1);
		}

		button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Each category button repeats the "0" check, showing a toast instead of
						// opening the list, then always closes the dialog.
						if (bday.equals("0")){
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.noevent), Toast.LENGTH_SHORT).show();
						} else {
							// CalendarPublicInvitation is told which category to show through the
							// RequestMode and RequestType extras; each button sends its own pair.
							Intent intent = new Intent(CalendarView.this, CalendarPublicInvitation.class);
							intent.putExtra("RequestMode", "");
							intent.putExtra("RequestType", "10");
							startActivity(intent);
						}
						dialog1.dismiss();
					}
				});

		button2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (appointment.equals("0")){
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.noevent), Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(CalendarView.this,
									CalendarPublicInvitation.class);
							intent.putExtra("RequestMode", "12");
							intent.putExtra("RequestType", "6");
							startActivity(intent);
						}
						dialog1.dismiss();
					}
				});

		button3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (invitation.equals("0")){
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.noevent), Toast.LENGTH_SHORT).show();
						} else {
							// The invitation and public buttons also set this shared flag before
							// starting the activity; the birthday and appointment buttons leave it
							// unchanged.
							GlobalValue.birthDayEvent = 1;
							Intent intent = new Intent(CalendarView.this,
									CalendarPublicInvitation.class);
							intent.putExtra("RequestMode", "13");
							intent.putExtra("RequestType", "5");
							startActivity(intent);
						}
						dialog1.dismiss();
					}
				});

		button41.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (publicly.equals("0")){
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.noevent), Toast.LENGTH_SHORT).show();
						} else {
							GlobalValue.birthDayEvent = 1;
							Intent intent = new Intent(CalendarView.this,
									CalendarPublicInvitation.class);
							intent.putExtra("RequestMode", "10");
							intent.putExtra("RequestType", "7");
							startActivity(intent);
						}
						dialog1.dismiss();
					}
				});

		button4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});

		button5.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});

		dialog1.show();
	}
	
	
	/**
	 * Redraws the grid for the month already moved to by setNextMonth or setPreviousMonth, then
	 * fetches that month's events on the calling thread.
	 */
	public void refreshCalendar() {
		TextView title = (TextView) findViewById(R.id.title);

		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		handler.post(calendarUpdater); // generate some calendar items
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
		//Change in API url according to currentMonth and currentYear
		currentMonth++;
		
		// Pads single-digit months to match the service's day keys: March (3) in 2012 gives
		// "2012-03", December gives "2012-12".
		if((currentMonth+"").length()==1)
			currentMonthYear = currentYear+"-0"+currentMonth;
		else
			currentMonthYear = currentYear+"-"+currentMonth;
			

		
		Log.e("current month year", currentMonthYear + "");
		// The Month parameter is sent without padding, for example Month=3&Year=2012.
		Url = "http://calendar-service.example/Service.aspx?Requestfor=59&Month="+currentMonth+"&Year="+currentYear+"&appid="+GlobalValue.AppId;
		
		Log.e("next r previous url", Url + "");
		ResponceUrl(Url);
		
		
	}
	/**
	 * Moves to the first day of the next month. December rolls over to January of the next year.
	 * Setting day 1 keeps the month from overflowing: from 31 January, asking for 31 February on a
	 * lenient calendar would land in March.
	 */
	protected void setNextMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMaximum(GregorianCalendar.MONTH)) {
			
			month.set((month.get(GregorianCalendar.YEAR) + 1),
					month.getActualMinimum(GregorianCalendar.MONTH), 1);
		} else {
			
			month.set(month.get(GregorianCalendar.YEAR),
					month.get(GregorianCalendar.MONTH) + 1, 1);
		}
		currentMonth= month.get(GregorianCalendar.MONTH);
		currentYear= month.get(GregorianCalendar.YEAR);
		Log.e("current month FORWARD", currentMonth+"\t"+currentYear);

	}

	/**
	 * Moves to the first day of the previous month, rolling January back to December of the year
	 * before, with day 1 for the same reason as in setNextMonth.
	 */
	protected void setPreviousMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMinimum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) - 1),
					month.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(month.get(GregorianCalendar.YEAR),
					month.get(GregorianCalendar.MONTH) - 1, 1);
		}
		
		currentMonth= month.get(GregorianCalendar.MONTH);
		currentYear= month.get(GregorianCalendar.YEAR);

		Log.e("current month previous", month.get(GregorianCalendar.MONTH)+"\t"+
		month.get(GregorianCalendar.YEAR));
		
		
		
	}
	/**
	 * Must run after items has been filled, since it hands that static list to the current adapter
	 * and redraws the grid.
	 */
	public Runnable calendarUpdater = new Runnable() {

		
		@Override
		public void run() {
			
			event = Utility.readCalendarEvent(CalendarView.this);

			
			for (int i = 0; i < items.size(); i++) {
				itemmonth.add(GregorianCalendar.DATE, 1);
			}

			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	};

	// Call event from API
	CalendraGetSetter setter;
	String Url;
	ArrayList desc, date;
	/**
	 * Key prefix "yyyy-MM" joined to each day number in ResponceUrl; it is written by getData on
	 * the worker thread and by refreshCalendar on the UI thread.
	 */
	public volatile String currentMonthYear = "";
	/**
	 * Set only by setNextMonth and setPreviousMonth; getData uses locals of the same names, so
	 * these stay 0 until the first month change.
	 */
	private volatile int currentMonth, currentYear;
	/**
	 * Fetches and parses the service response for one month. It replaces every list with new ones,
	 * then appends one entry per day object to each, so index n refers to the same day in all of
	 * them. UI work is sent through runOnUiThread because getData calls this on a worker thread.
	 */
	public void ResponceUrl(final String url) {
		JSONParsing parser = new JSONParsing();
		String json_string = parser.getJSONStringFromUrl(url);
		JSONArray jArray;

		// On an exception the loop stops and only the progress dialog is hidden. The lists keep any
		// entries already added, and the grid is not rebuilt.
		try {
			jArray = new JSONArray(json_string);
			JSONObject c1;
			items = new ArrayList();
			totalEvents = new ArrayList();
			birthdayActivity = new ArrayList();
			appointmentActivity = new ArrayList();
			invitaionActivity = new ArrayList();
			publicActivity = new ArrayList();
			
			for (int n = 0; n < jArray.length(); n++) {

				c1 = jArray.getJSONObject(n);
				String day = c1.getString("Day");
				String totalDayEvent= c1.getString("Total");
				String activityType1= c1.getString("BirthdayActivity");
				String activityType2= c1.getString("AppointmentActivity");
				String activityType3= c1.getString("InvitaionActivity");
				String activityType4= c1.getString("PublicActivity");
				
				
				
				
				birthdayActivity.add(activityType1);
				appointmentActivity.add(activityType2);
				invitaionActivity.add(activityType3);
				publicActivity.add(activityType4);
				
				// Pads the day to two digits, so the keys match the grid's "yyyy-MM-dd" strings.
				if(day.length()==1){
					day = "0"+day;
				}
				totalEvents.add(totalDayEvent);
				// For example, currentMonthYear "2012-12" and Day "5" give "2012-12-05".
				items.add(currentMonthYear + "-" + day);
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					if(progressDialog1!=null)
						progressDialog1.show(0);
					
					// A new adapter is built from month on each successful load, replacing the old
					// one on the grid.
					adapter = new CalendarAdapter(CalendarView.this, month);
					gridview.setAdapter(adapter);
					handler.post(calendarUpdater);
					
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(progressDialog1!=null)
						progressDialog1.show(0);
				}
			});
		}

	}

	protected void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Shows the progress dialog, then loads the current month on a single worker thread, so the
	 * first fetch stays off the UI thread.
	 */
	public void getData() {
		
		progressDialog1 = new CustomDialogClass(CalendarView.this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		 executor.submit(new Runnable() {
			 
			 @Override
			 public void run() {
				 
				
					Calendar c = Calendar.getInstance();
					int currentYear = c.get(Calendar.YEAR);
					// Calendar.MONTH is 0-based, so one is added to get the month number the
					// service expects.
					int currentMothNo = c.get(Calendar.MONTH)+1;
					
					
					// Appends to currentMonthYear, so the result is "yyyy-MM" only while it is
					// still empty. For example, month 7 of 2013 gives "2013-07".
					if((currentMothNo+"").length()==1)
						currentMonthYear = currentMonthYear + currentYear + "-0" + currentMothNo;
					else
						currentMonthYear = currentMonthYear + currentYear + "-" + currentMothNo;	
					
					Url = "http://calendar-service.example/Service.aspx?Requestfor=59&Month="+currentMothNo+"&Year="+currentYear+"&appid="+GlobalValue.AppId;
				ResponceUrl(Url);
			 }
		 });
		// The executor stops accepting tasks; the task already submitted still runs to completion,
		// and then its thread ends.
		executor.shutdown();
	}

}
