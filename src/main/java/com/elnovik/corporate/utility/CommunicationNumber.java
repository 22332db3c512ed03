/*
 * Activity that lists communication records for a chosen date range, loaded page by page from a
 * web service. Search clears the shared list and counters and requests page 1. The scroll listener
 * requests the next page once the last row is shown, scrolling has stopped and the previous page
 * came back full. GetCommunicationData downloads and parses on a background thread, appends rows
 * to commList, then rebuilds the adapter on the UI thread. Both date fields share one
 * DatePickerDialog, and flag records which field opened it.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.CommunicationDialoge;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommunicationNumber extends Activity {

	TextView header;
	/**
	 * Read from the launching intent's extras in onCreate and sent in every request URL.
	 */
	String Mode;
	CustomDialogClass progressDialog1;
	String PostId;
	/**
	 * Counts rows added since the last Search, across all pages. It decides whether another page
	 * may exist and where the last row sits.
	 */
	private volatile int itemCount = 0;
	/**
	 * Set to 1 by Search, raised by one for each scroll load, and lowered again after a failed
	 * load.
	 */
	private volatile int pageNo;
	GetSetterCommunication Userlist;
	/**
	 * Shared between the background task and the UI thread. Search replaces it with a new list,
	 * doInBackground appends to it, and an empty first page sets it to null.
	 */
	List commList;
	CustomListAdapter adapter;
	static final int DATE_DIALOG_ID = 0;
	int mYear, mMonth, mDay;
	/**
	 * 1 means the from-date field opened the picker; 2 means the to-date field did.
	 */
	int flag;

	ListView communicationList;
	Button Search;

	LinearLayout NoRecord;

	ImageView img;
	TextView fromdate, todate;

	/**
	 * Fetches the url off the UI thread and turns each JSON object into a GetSetterCommunication
	 * added to commList. onPostExecute then shows either the list or the NoRecord panel. The
	 * progress dialog is shown with 1 before the request and with 0 after it.
	 */
	public void GetCommunicationData(final String url) {

		// Making a request to url and getting response

		new AsyncTask<Void, Void, Void>() {

			// True when the response is null or parsing throws; onPostExecute uses it to roll
			// pageNo back.
			private boolean failed;

			@Override
			protected void onPreExecute() {

				progressDialog1 = new CustomDialogClass(
						CommunicationNumber.this);
				progressDialog1.show(1);

			}

			@Override
			protected Void doInBackground(Void... arg0) {

				try {
					JSONParsing GetData = new JSONParsing();
					String jsonStr = GetData.getJSONStringFromUrl(url);
					failed = jsonStr == null;

					if (jsonStr != null) {
						org.json.JSONArray jsonArray = new org.json.JSONArray(
								jsonStr);
						if (jsonArray != null) {
							for (int i = 0; i < jsonArray.length(); i++) {

								org.json.JSONObject c = jsonArray
										.getJSONObject(i);

								// A "No Record" marker as the first element of page 1 nulls the
								// list, so onPostExecute shows NoRecord. On a later page the
								// marker is skipped, so rows already loaded stay on screen.
								PostId = c.getString("PostId");

								if (PostId.equalsIgnoreCase("No Record")
										&& i == 0 && pageNo == 1) {

									commList = null;

								}

								else if (PostId.equalsIgnoreCase("No Record")
										&& i == 0) {

								} else {

									itemCount++;

									String CommunicationNo = c
											.getString("CommunicationNo");

									String OnPost = c.getString("OnPost");

									String Datetimes = c.getString("Datetimes");

									String IsForword = c.getString("IsForword");

									String ForwordedId = c
											.getString("ForwordedId");

									String Title = c.getString("Title");

									String Responded = c.getString("Responded");

									String ForwordedTime = c
											.getString("ForwordedDateTime");

									String Comment = c.getString("Comment");

									// The constructor takes the fields in this order: number,
									// date, responded, forwarded time, post, comment, title.
									// IsForword is set separately; it later chooses the row's
									// status text and click action.
									Userlist = new GetSetterCommunication(
											CommunicationNo, Datetimes,
											Responded, ForwordedTime, OnPost,
											Comment, Title);
									Userlist.setIsForword(IsForword);

									commList.add(Userlist);

								}

							}

						}

					}

				} catch (Exception e) {
					failed = true;
					e.printStackTrace();

				}

				return null;
			}

			@Override
			protected void onPostExecute(Void arg) {

				if (commList != null) {
					// The adapter is rebuilt over the same list for every page, so the first
					// visible position is read before the list resets.
					int currentPosition = communicationList
							.getFirstVisiblePosition();
					adapter = new CustomListAdapter(CommunicationNumber.this, commList);
					communicationList.setAdapter(adapter);
					// keep the scroll position after reloading the list
					communicationList.setSelectionFromTop(currentPosition, 0);
					NoRecord.setVisibility(View.GONE);
					communicationList.setVisibility(View.VISIBLE);

					// Pages hold 20 rows, so a count that is a multiple of 20 means the last page
					// was full and another may follow. For example, 40 rows after two pages keeps
					// scrolling on, while 47 turns it off.
					if (itemCount % 20 == 0) {
						isScrollable = true;
					} else {
						isScrollable = false;
					}

				} else {
					NoRecord.setVisibility(View.VISIBLE);
					communicationList.setVisibility(View.GONE);
				}

				// Only pages after the first are rolled back; a failed first page leaves pageNo at
				// 1.
				if (failed && pageNo > 1) {
					// the same page is requested again on the next scroll
					pageNo--;
					Toast.makeText(
							CommunicationNumber.this,
							getResources().getString(R.string.Check_Network),
							Toast.LENGTH_SHORT).show();
				}

				progressDialog1.show(0);
			}

		}.execute();

	}

	/**
	 * DatePicker months are zero-based, hence the +1, and no zero padding is added. Day 5 with
	 * month index 2 gives "5/3/" plus the year, whereas Setdate's pattern writes "05/03/".
	 */
	private OnDateSetListener dateListener = new OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int dayOfMonth) {
			mYear = year;
			mMonth = month;
			mDay = dayOfMonth;

			if (flag == 1) {
				fromdate.setText(new StringBuilder().append(mDay).append('/')
						.append((mMonth + 1)).append('/').append(mYear));
			}
			if (flag == 2) {
				todate.setText(new StringBuilder().append(mDay).append('/')
						.append((mMonth + 1)).append('/').append(mYear));
			}

		}
	};

	/**
	 * Fills both fields with today's date as dd/MM/yyyy and seeds mYear, mMonth and mDay so the
	 * dialog first opens on today. It must run after fromdate and todate are found.
	 */
	public void Setdate() {
		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		fromdate.setText(sdf.format(c.getTime()));
		todate.setText(sdf.format(c.getTime()));

		fromdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 1;
				// The Activity calls onCreateDialog for this id only on the first showDialog and
				// reuses that dialog afterward.
				showDialog(DATE_DIALOG_ID);
			}
		});
		todate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 2;
				showDialog(DATE_DIALOG_ID);
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.followers);

		img = (ImageView) findViewById(R.id.postfollower);
		header = (TextView) findViewById(R.id.txtHeading);
		header.setText(getResources().getString(R.string.communicationNo));

		String PightFolder = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images/public_postfinal.jpg";

		File check = new File(PightFolder);

		if (check.exists()) {
			BitmapDrawable d = new BitmapDrawable(getResources(), PightFolder);
			img.setBackgroundDrawable(d);

		}

		// getExtras() must be non-null here, or onCreate throws on the chained call.
		Mode = getIntent().getExtras().getString("Mode");
		fromdate = (TextView) findViewById(R.id.txtDate);
		todate = (TextView) findViewById(R.id.txtDate1);

		communicationList = (ListView) findViewById(R.id.list);
		Search = (Button) findViewById(R.id.btnSearch);
		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);

		NoRecord.setVisibility(View.GONE);

		Search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					if (ConnectionCheck.isNetworkAvailable(CommunicationNumber.this)) {

						// The list, page and counter are reset before page 1 is requested, so a
						// new date range never mixes with old rows. The date fields' text is sent
						// unchanged.
						commList = new ArrayList();

						pageNo = 1;

						itemCount = 0;

						String url = "http://service.example/Service.aspx?Requestfor=61&Mode="
								+ Mode
								+ "&AppID="
								+ GlobalValue.AppId
								+ "&sender="
								+ GlobalValue.User_Id
								+ "&PageNo="
								+ pageNo
								+ "&postid=&comno=&fromdate="
								+ fromdate.getText().toString()
								+ "&todate="
								+ todate.getText().toString();

						// Detaching the adapter clears the old rows while the new request runs.
						communicationList.setAdapter(null);
						NoRecord.setVisibility(View.GONE);
						GetCommunicationData(url);
					} else {
						Toast.makeText(
								CommunicationNumber.this,
								getResources().getString(R.string.Check_Network),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

		});

		// Runs after fromdate and todate are assigned, since it writes to both.
		Setdate();

		communicationList.setOnScrollListener(listScrollListener);

	}

	/**
	 * Stays false until a loaded page is full, which keeps the scroll listener from paging before
	 * the first search.
	 */
	private boolean isScrollable = false;

	/**
	 * With 20 rows loaded, the condition holds once position 19 is visible, the list is idle and
	 * isScrollable is set.
	 */
	private OnScrollListener listScrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// last item is shown and scrolling has stopped: load the next page
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() >= itemCount - 1
					&& isScrollable) {

				if (ConnectionCheck.isNetworkAvailable(CommunicationNumber.this)) {
					// Raised before the URL is built so the request carries the new page; a failed
					// load lowers it in onPostExecute.
					pageNo++;

					String url = "http://service.example/Service.aspx?Requestfor=61&Mode="
							+ Mode
							+ "&AppID="
							+ GlobalValue.AppId
							+ "&sender="
							+ GlobalValue.User_Id
							+ "&PageNo="
							+ pageNo
							+ "&postid=&comno=&fromdate="
							+ fromdate.getText().toString()
							+ "&todate="
							+ todate.getText().toString();

					GetCommunicationData(url);

				} else {
					Toast.makeText(
							CommunicationNumber.this,
							getResources().getString(R.string.Check_Network),
							Toast.LENGTH_SHORT).show();
				}

			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	/**
	 * Builds the date picker from the current mYear, mMonth and mDay for DATE_DIALOG_ID; any other
	 * id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case DATE_DIALOG_ID:

			DatePickerDialog _date = new DatePickerDialog(this, dateListener,
					mYear, mMonth, mDay);

			return _date;
		}
		return null;
	}

	/**
	 * Shows one GetSetterCommunication per row; every list element must be of that type or the
	 * cast in getView throws.
	 */
	public class CustomListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		Activity activity;
		private List movieItems;

		public CustomListAdapter(Activity activity, List movieItems) {

			this.activity = activity;
			this.movieItems = movieItems;

		}

		@Override
		public int getCount() {
			return movieItems.size();
		}

		@Override
		public Object getItem(int location) {
			return movieItems.get(location);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each position is its own view type, so convertView is only ever a view made for that
		 * same position. Positions past this count are not recycled at all.
		 */
		@Override
		public int getViewTypeCount() {
			return 500;
		}

		@Override
		public int getItemViewType(int position) {
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null)
				convertView = inflater.inflate(R.layout.comm_number, null);

			final TextView txtCommunicationNo = (TextView) convertView
					.findViewById(R.id.txtCommunicationNo);
			TextView txtPostedDate = (TextView) convertView
					.findViewById(R.id.txtPostedDate);
			TextView txtResponded = (TextView) convertView
					.findViewById(R.id.txtResponded);
			TextView txtForwordedDateTime = (TextView) convertView
					.findViewById(R.id.txtforwordatetime);
			TextView txtType = (TextView) convertView.findViewById(R.id.txtType);
			TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
			TextView txtForwordStatus = (TextView) convertView.findViewById(R.id.txtForwordStatus);

			GetSetterCommunication edt = (GetSetterCommunication) movieItems
					.get(position);

			txtCommunicationNo.setText(edt.getCommunicationNo());
			txtPostedDate.setText(edt.getPostedDate());
			txtResponded.setText(edt.getResponded());
			txtForwordedDateTime.setText(edt.getForwordedDateTime());
			txtTitle.setText(edt.getTitle());
			txtType.setText(edt.getType());
			// "0" shows the ForwordTo text and "1" the ForwordedTo text; any other value leaves
			// the status text as it was.
			final String isForword = edt.getIsForword();
			if (isForword.trim().equalsIgnoreCase("0")) {
				txtForwordStatus.setText(CommunicationNumber.this.getString(R.string.ForwordTo));
			}
			else if (isForword.trim().equalsIgnoreCase("1")) {
				txtForwordStatus.setText(CommunicationNumber.this.getString(R.string.ForwordedTo));
			}
			
			// Only rows whose IsForword is "1" open CommunicationDialoge. It gets the row's
			// number, one "_FK" pair holding the user id and Type=1, and "102". Other rows show a
			// toast instead.
			txtCommunicationNo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					if(isForword.trim().equalsIgnoreCase("1"))
					{	
						String communicationdetailMobileNo = txtCommunicationNo.getText().toString();
						List<NameValuePair> kp = new ArrayList<NameValuePair>(2);
						kp.add(new BasicNameValuePair("_FK", "UserId=" + GlobalValue.User_Id + "&Type=1"));
						CommunicationDialoge commDetail = new CommunicationDialoge(CommunicationNumber.this);
						commDetail.init(kp,communicationdetailMobileNo,"102");
					}
					else
					{
						
						Toast.makeText(activity, CommunicationNumber.this.getString(R.string.Statusisnotforword), Toast.LENGTH_SHORT).show();
						
					}
				}
			});

			return convertView;
		}

	}

}
