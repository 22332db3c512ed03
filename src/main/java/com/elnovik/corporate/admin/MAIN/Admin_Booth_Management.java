/*
 * Lets an admin pick organization groups from a fetched list, or type one user id, and start a
 * tracking request; a second tab shows a history page in an embedded WebView. onCreate sets up the
 * tabs and listeners, reads a network location and, when a connection check passes, calls urlOrg
 * to fetch the organization list on a background thread and bind it to the ListView on the UI
 * thread. Checkbox clicks in CustomListAdapter rebuild the static strings total and g. The Start
 * button reads total or the typed id, posts one encoded request through invokeWS and opens the
 * page built from its response. Touching the id field and onStart clear total, so a typed user and
 * a group selection never combine.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.GetterSetter;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class Admin_Booth_Management extends Activity {

	ListView listUser;
	CustomListAdapter dataAdapter;
	ProgressDialog progressUser, prgDialog;
	com.elnovik.corporate.admin.ConnectionCheck check;

	/**
	 * Rebuilt at the start of each urlOrg run and filled in parallel, so index i of orgList is the
	 * name for the id at index i of idList.
	 */
	public static ArrayList orgList;
	public static ArrayList idList;
	/**
	 * Rows currently shown; replaced by the fetched GetterSetter items on the UI thread. The
	 * adapter's getView reads rows from this field, so it must be the same list the adapter was
	 * built with.
	 */
	List movie = new ArrayList();
	private TextView header;
	TextView img_header;

	/**
	 * Selected group ids joined by commas (for example "12,15"), or the trimmed typed user id once
	 * Start is pressed; empty means nothing is selected.
	 */
	public static String total = "";
	/**
	 * Selected group names joined by "-" with spaces removed.
	 */
	public static String g = "";
	public static String Value2 = "";
	/**
	 * Set only from a row whose IdToHit is "Blocked"; if several rows match, the last one wins.
	 */
	String internalID;
	String orgID;
	String Id, OrgName;

	boolean isGPSEnabled, isNetworkEnabled;

	double latitude, longitude;
	Button btnNewRecord, btnHistory, btn_Start;
	LinearLayout lin_new, lin_history;
	EditText userid;
	String result;
	LatLongAndLscCellId longAndLscCellId;

	GPSTracker gps;
	Location gpsLocation;

	WebView engine;
	Handler handler;

	/**
	 * "U" when Start used the typed user id, "G" when it used the checked groups; sent as
	 * TypeofUser.
	 */
	String groupORsingleUser = "";

	/**
	 * Stores the name under key TrackerType in the private TRACKER preferences; commit writes
	 * synchronously before returning.
	 */
	private void setFeatureName(String featureName) {

		SharedPreferences sharedPrefrences = getApplicationContext()
				.getSharedPreferences("TRACKER", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPrefrences.edit();
		editor.putString("TrackerType", featureName);
		editor.commit();
	}

	/**
	 * Counts resource loads that opened a dialog plus links the WebView took over; the first
	 * counted load that reaches 2 dismisses the dialog.
	 */
	int webLoadCount;

	@SuppressWarnings("unused")
	final void startWebView(String url) {

		engine.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;

			// Trace: the first resource opens a dialog and the count goes 0 to 1, so it stays up.
			// Later resources do nothing while the dialog field is set. onPageFinished dismisses
			// it and clears the field; the next resource opens a dialog, the count reaches 2, and
			// it is dismissed at once but not cleared, so no further dialogs appear.
			public void onLoadResource(WebView view, String url) {
				boolean bEnd = false;
				if (progressDialog == null) {
					Log.d("O", "Rsource");
					if (!isFinishing()) {
						progressDialog = ProgressDialog.show(
								Admin_Booth_Management.this, "Please Wait",
								"Loading...");
						progressDialog.setCancelable(true);
					}
					webLoadCount++;
					Log.d("2", String.valueOf(webLoadCount));
					bEnd = webLoadCount >= 2;
					bEnd = bEnd && progressDialog != null && progressDialog.isShowing();
					if (bEnd)
						progressDialog.dismiss();
				}
			}

			public void onPageFinished(WebView view, String url) {
				// The catch covers the case where no resource load created a dialog, leaving the
				// field null.
				try {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;

					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				view.loadUrl(url);

				webLoadCount++;
				Log.d("1", String.valueOf(webLoadCount));

				return true;
			}
		});

		engine.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Supplies the protocol data embedded in the organization-list URL below; it is read
		// before the URL is built.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		setContentView(R.layout.activity_admin_booth_management);

		img_header = (TextView) findViewById(R.id.header_admin_bm);
		header = (TextView) findViewById(R.id.header_admin_bm_new);
		lin_new = (LinearLayout) findViewById(R.id.lin_new_admin_bm);
		lin_history = (LinearLayout) findViewById(R.id.linWeb_admin_bm);
		listUser = (ListView) findViewById(R.id.user_listView);
		btn_Start = (Button) findViewById(R.id.btnStart);

		check = new com.elnovik.corporate.admin.ConnectionCheck(this);
		userid = (EditText) findViewById(R.id.edtId);

		btnNewRecord = (Button) findViewById(R.id.btnNewRecord);
		btnHistory = (Button) findViewById(R.id.btnHistory);

		btnNewRecord.setOnClickListener(NewRecordPressed);
		btnHistory.setOnClickListener(HistoryPressed);

		engine = (WebView) findViewById(R.id.webView1);

		// by default it clicks on new record
		lin_history.setVisibility(LinearLayout.GONE);
		lin_new.setVisibility(LinearLayout.VISIBLE);
		btnNewRecord.setBackgroundResource(R.drawable.btn_tab_click);
		btnNewRecord.setTextColor(Color.parseColor("#08088A"));
		btnHistory.setBackgroundResource(R.drawable.btn_tab);
		btnHistory.setTextColor(Color.parseColor("#ffffff"));

		gps = new GPSTracker(Admin_Booth_Management.this);

		// Touching the field makes it editable again and binds a fresh adapter over the same rows;
		// that adapter starts with every box unchecked and empty id and name lists, and total and
		// g are cleared to match. Returning false lets the touch still reach the EditText.
		userid.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				userid.setFocusableInTouchMode(true);
				userid.setClickable(true);
				userid.setCursorVisible(true);

				listUser.setAdapter(null);
				dataAdapter = new CustomListAdapter(Admin_Booth_Management.this,
						movie);

				listUser.setAdapter(dataAdapter);
				total = "";
				g = "";

				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// getCurrentFocus can be null here; the catch absorbs that and the keyboard is
					// simply not requested.
					imm.showSoftInputFromInputMethod(
							getCurrentFocus().getWindowToken(), 0);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				return false;
			}
		});

		// Click path does the same reset as the touch listener, for clicks that arrive without
		// that touch.
		userid.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				userid.setCursorVisible(true);
				userid.setFocusableInTouchMode(true);
				userid.setClickable(true);

				Log.d("Userid", "Userid");
				listUser.setAdapter(null);
				dataAdapter = new CustomListAdapter(Admin_Booth_Management.this,
						movie);

				listUser.setAdapter(dataAdapter);
				total = "";
				g = "";
			}
		});

		// Touching the list empties and unfocuses the id field and hides the keyboard, so a typed
		// user is dropped once the list is used; the touch listener above makes the field
		// focusable again.
		listUser.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Clear focus of editText
				userid.setText("");
				userid.clearFocus();
				userid.setFocusable(false);
				userid.setCursorVisible(false);
				try {
					InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);

				} catch (Exception e) {
				}

				return false;
			}
		});

		listUser.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Same clearing as the touch listener, for focus that reaches the list without a
				// touch, such as from the keyboard.
				if (hasFocus) {
					// Clear focus from Edit Text

					userid.setText("");
					userid.clearFocus();
					userid.setFocusable(false);
					userid.setText("");
					userid.setCursorVisible(false);
					try {
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
					} catch (Exception e) {
					}
				}
			}
		});

		// Only the network provider is asked; if it is disabled or returns no fix, latitude and
		// longitude stay 0.0.
		isNetworkEnabled = gps.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (isNetworkEnabled) {
			gpsLocation = gps.getLocation(LocationManager.NETWORK_PROVIDER);
			if (gpsLocation != null) {
				latitude = gpsLocation.getLatitude();
				longitude = gpsLocation.getLongitude();
			}
		}

		// Without a connection, no dialog is shown and the list stays empty. Otherwise urlOrg
		// dismisses the dialog on both its success and failure paths.
		if (check.checkConnection()) {
			progressUser = ProgressDialog.show(
					Admin_Booth_Management.this, "Please Wait",
					"Getting Organization List");
			progressUser.setCancelable(true);

			try {
				// The user id is URL-encoded as UTF-8; AppId and the protocol data are appended as
				// they are.
				urlOrg("http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=21"
						+ "&AppID=" + GlobalValue.AppId
						+ "&UPID=" + URLEncoder .encode(  GlobalValue.User_Id, "UTF-8")+"&Mode=1");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only recolors the button text while it is pressed; returning false lets the click
		// listener still fire.
		btn_Start.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_Start.setTextColor(Color.parseColor("#318CE7"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_Start.setTextColor(Color.parseColor("#ffffff"));

				}
				return false;
			}
		});

		btn_Start.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Needs either a typed id or at least one checked group. A typed id wins:
				// groupORsingleUser becomes "U" and total is replaced by the trimmed id. Otherwise
				// "G" is sent with the checked ids, for example GroupID=12,15.
				if (userid.getText().toString().trim().equals("")
						&& total.equals("")) {

					Toast.makeText(getApplicationContext(),
							"Select Group or Enter User before Start",
							Toast.LENGTH_SHORT).show();

				} else {
					if (!userid.getEditableText().toString().equals("")) {
						groupORsingleUser = "U";
						total = userid.getEditableText().toString().trim();
					} else {
						groupORsingleUser = "G";
					}

					Log.d("Total", total);
					Log.d("Total", userid.getEditableText().toString());
					try
					{
						List l = new ArrayList(2);

						// Everything travels in one pair named _FK whose value is itself a query
						// string, with Latitude, Longitude and Content left empty; its parts are
						// not URL-encoded here.
						l.add(new BasicNameValuePair(
								"_FK",
								"AppID="
										+ GlobalValue.AppId
										+ "&UPID="
										+ GlobalValue.User_Id
										+ "&Traking_Frequency=N21&Source=App&TypeofTracking=BM&TypeofUser="
										+ groupORsingleUser + "&GroupID=" + total
										+ "&Latitude=&Longitude=&Content=&IsLocked=0"));

						Log.e("FK",
								"AppID="
										+ GlobalValue.AppId
										+ "&UPID="
										+ GlobalValue.User_Id
										+ "&Traking_Frequency=N21&Source=App&TypeofTracking=BM&TypeofUser="
										+ groupORsingleUser + "&GroupID=" + total
										+ "&Latitude=&Longitude=&Content=&IsLocked=0");

						invokeWS(l, "Tracking");
					} catch (Exception exception) {
						// Any exception from building or sending the request shows this same
						// toast.
						exception.printStackTrace();
						Toast.makeText(
								Admin_Booth_Management.this,
								"Please First Install Google play Service",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		changeLang(GlobalValue.GlobalLang);
	}

	private void updateTexts() {
		header.setText(R.string.header_admin_bm);
		btnNewRecord.setText(R.string.btn_btnNewRecord);
		btnHistory.setText(R.string.btn_btnHistory);
		btn_Start.setText(R.string.btn_btnStart);
	}

	public void invokeWS(RequestParams params, String data) {
		// Show Progress Dialog
		ProgressDialog prgDialog = new ProgressDialog(
				Admin_Booth_Management.this);
		prgDialog.show();

	}

	/**
	 * Shows the custom dialog with 1, posts the pairs to the encoder service and calls show(0)
	 * only when the request returns. A non-null response is placed into a page URL, for example
	 * typeOfIntent "Tracking" gives Constant.pratinidhi + "Tracking.aspx?_FK=" + response, and
	 * that URL is handed to BrowserPageOpen. A null response opens nothing.
	 */
	public void invokeWS(List nameValuePairs, String typeOfIntent) {
		// Show Progress Dialog
		CustomDialogClass custom=new CustomDialogClass(this);
		custom.show(1);
		String response = null;
		try {
			// Make the post request and get response
			response = PostUrlConnection
					.makePostRequest(
							"http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq",
							nameValuePairs);
			custom.show(0);
			if (response != null) {
				// Process on response
				String urL = Constant.pratinidhi + typeOfIntent
						+ ".aspx?_FK=" + response;

				BrowserPageOpen pageOpen = new BrowserPageOpen(Admin_Booth_Management.this);
				pageOpen.openSpecificUrl(urL);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty code leaves the locale as it is. Otherwise it sets the default locale, pushes a new
	 * configuration into the base context's resources, and re-reads the four strings, so it must
	 * run after the views are found; onCreate calls it last.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();

	}

	OnClickListener NewRecordPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {

			lin_history.setVisibility(LinearLayout.GONE);
			lin_new.setVisibility(LinearLayout.VISIBLE);
			btnNewRecord.setBackgroundResource(R.drawable.btn_tab_click);
			btnNewRecord.setTextColor(Color.parseColor("#08088A"));
			btnHistory.setBackgroundResource(R.drawable.btn_tab);
			btnHistory.setTextColor(Color.parseColor("#ffffff"));

		}
	};

	/**
	 * Shows the history tab and reconfigures the WebView on every click, enabling JavaScript, file
	 * access and zoom, then loads the history page with AppId and User_Id appended without
	 * encoding.
	 */
	OnClickListener HistoryPressed = new OnClickListener() {

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onClick(View v) {
			lin_history.setVisibility(LinearLayout.VISIBLE);
			lin_new.setVisibility(LinearLayout.GONE);
			btnHistory.setBackgroundResource(R.drawable.btn_tab_click);
			btnHistory.setTextColor(Color.parseColor("#08088A"));
			btnNewRecord.setBackgroundResource(R.drawable.btn_tab);
			btnNewRecord.setTextColor(Color.parseColor("#ffffff"));
			engine.getSettings().setLoadWithOverviewMode(true);
			engine.getSettings().setUseWideViewPort(true);

			engine.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			engine.setScrollbarFadingEnabled(false);
			engine.getSettings().setBuiltInZoomControls(true);

			engine.getSettings().setJavaScriptEnabled(true);

			engine.getSettings().setPluginState(WebSettings.PluginState.ON);

			engine.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			engine.setWebChromeClient(new WebChromeClient());
			engine.getSettings().setAllowFileAccess(true);

			try {
				String url = "http://portal.example/HissKaryaKartaWorkerSess.aspx?APPID="
						+ GlobalValue.AppId
						+ "&UPID=" + GlobalValue.User_Id;

				startWebView(url);
				handler = new Handler();

			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	/**
	 * A single-thread executor runs the fetch, and shutdown right after submit lets the queued
	 * task finish before the thread ends. Rows are sorted by IdToHit: "Blocked" sets internalID
	 * and OrgName, the two worker codes and the admin code add a row and fill idList and orgList,
	 * and any other code is skipped.
	 */
	private void urlOrg(final String userUrl) {

		ExecutorService es = Executors.newSingleThreadExecutor();

		es.submit(new Runnable() {

			public void run() {
				try {
					orgList = new ArrayList();
					idList = new ArrayList();
					JSONParsing jParser = new JSONParsing();
					String json = jParser.getJSONStringFromUrl(userUrl);
					// Any failure fetching or parsing jumps to the outer catch, which dismisses
					// the dialog and leaves the previous rows bound.
					JSONArray jsonArray = new JSONArray(json);
					JSONObject jsonObj = new JSONObject();
					final List items = new ArrayList();
					for (int j = 0; j < jsonArray.length(); j++) {
						final JSONObject json_data = jsonArray.getJSONObject(j);
						final String name = json_data
								.getString("OrganizationName");
						final String taskCode = json_data.getString("IdToHit");
						// A shared field, overwritten for every row; after the loop it holds the
						// last row's ID.
						orgID = json_data.getString("ID");

						if (taskCode.equalsIgnoreCase("Blocked")) {
							internalID = orgID;
							OrgName = name;
						} else if (taskCode.equalsIgnoreCase("Karykarta-Workers")
								|| taskCode.equalsIgnoreCase("Other Karykarta-Workers")) {

							idList.add(orgID);
							orgList.add(name);
							GetterSetter gs = new GetterSetter(orgID,name,"No");

							items.add(gs);
						} else if (taskCode
								.equalsIgnoreCase("Karyakarta/Worker Admin")) {

							idList.add(orgID);
							orgList.add(name);
							GetterSetter gs = new GetterSetter(orgID, name,"No");

							items.add(gs);
						}
					}

					try {
						// ListView changes must happen on the UI thread, so the new rows and a
						// fresh adapter are bound there.
						runOnUiThread(new Runnable() {
							public void run() {
								progressUser.dismiss();
								Log.d("IN Custom", "IN Custom");
								movie = items;
								dataAdapter = new CustomListAdapter(
										Admin_Booth_Management.this, movie);
								listUser.setAdapter(dataAdapter);

							}

						});
					} catch (Exception e) {
						// Handle Exception
						progressUser.dismiss();
						e.printStackTrace();
					}
				} catch (Exception e) {
					progressUser.dismiss();
					e.printStackTrace();
				}
			}

		});
		es.shutdown();
	}

	/**
	 * Keeps one checked flag per position plus the checked ids in list and the matching names in
	 * list1, both in click order; each click turns them into the outer total and g.
	 */
	class CustomListAdapter extends BaseAdapter {

		List list = new ArrayList();
		List list1 = new ArrayList();

		private Activity activity;
		private LayoutInflater inflater;
		private List movieItems;
		ViewHolder holder = null;
		boolean[] itemChecked;
		String group;

		public CustomListAdapter() {
		}

		public CustomListAdapter(Activity activity, List movieItems) {
			this.activity = activity;
			this.movieItems = movieItems;
			// Sized once from the list given here, so new rows need a new adapter, which is what
			// every caller in this activity creates.
			itemChecked = new boolean[movieItems.size()];
		}

		public class ViewHolder {

			public TextView text;
			public CheckBox checkbox;
			public TextView content;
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

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_rowreshare, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.text_share);
				holder.checkbox = (CheckBox) convertView
						.findViewById(R.id.check_share);
				holder.content = (TextView) convertView
						.findViewById(R.id.text_Ques);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			// Row data comes from the activity's movie field, not from movieItems.
			GetterSetter m = (GetterSetter) movie.get(position);

			// Recycled row views keep the previous row's checkbox state, so it is always reset
			// from itemChecked.
			if (itemChecked[position]) {
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}

			// A new listener is set on every bind so it captures this row's position.
			holder.checkbox.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					userid.setText("");
					userid.clearFocus();
					userid.setFocusable(false);
					userid.setCursorVisible(false);

					CheckBox cb = (CheckBox) v;
					// The tag is set to this row's GetterSetter further down, so the click
					// resolves to the right item.
					GetterSetter h = (GetterSetter) cb.getTag();

					String groupname = h.getName();
					String uniqueid = h.getid();
					Log.d("uinquw", uniqueid);

					if (cb.isChecked()) {
						itemChecked[position] = true;
						list.add(uniqueid);
						list1.add(h.getName());

					} else {
						itemChecked[position] = false;
						list.remove(uniqueid);
						list1.remove(h.getName());

					}
					Log.d("LIst", list.toString());
					Log.d("LIst1", list1.toString());

					// Worked example: list ["12","15"] prints as "[12, 15]", giving total "12,15";
					// list1 ["North Zone","East"] prints as "[North Zone, East]", giving g
					// "NorthZone-East".
					g = list1.toString();
					g = g.replace("[", "")
							.replace("]", "").replace(",", "-")
							.replace(" ", "");
					total = list.toString();
					total = total.replace("[", "").replace("]", "")
							.replace(",", ",").replace(" ", "");
					Log.d("LIst1", g);
					Log.d("list", total);

				}
			});

			holder.content.setText(m.getName());
			holder.checkbox.setTag(m);

			return convertView;
		}

		/**
		 * Reattaches the adapter and resets every flag to unchecked; list and list1 are not
		 * changed.
		 */
		public void reloaddata() {
			listUser.setAdapter(null);

			listUser.setAdapter(dataAdapter);
			// reload content
			notifyDataSetChanged();
			holder = new ViewHolder();

			itemChecked = new boolean[movieItems.size()];

		}
	}

	@Override
	public void onBackPressed() {
		if (engine.canGoBack()) {
			engine.goBack();
		} else {
			super.onBackPressed();
		}

		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (engine.canGoBack()) {
					engine.goBack();
				} else {
					finish();
				}
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		userid.setText("");
		total = "";
	}

	/**
	 * When true, the next onStop lets the activity stay alive once and resets the flag; otherwise
	 * stopping finishes the activity.
	 */
	boolean trackFinish = false;

	@Override
	protected void onStop() {
		super.onStop();
		if (trackFinish == true) {
			trackFinish = false;
		} else {
			finish();
		}
	}

	/**
	 * Asks the package manager which activities can view the URL as text/html and looks for an
	 * activity name containing either checked substring. If one matches, the URL is opened in the
	 * explicitly named browser component; otherwise the store page for that browser is opened
	 * instead. Any exception, such as no activity to start, is only printed.
	 */
	public void openSpecificUrl(String url1) {
		try {
			boolean FoundCHrome = false;
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);

			PackageManager pm = getPackageManager();
			browserIntent.setDataAndType(Uri.parse(url1), "text/html");
			List activities = pm.queryIntentActivities(browserIntent, 0);

			Iterator iter = activities.iterator();
			while (iter.hasNext()) {
				ResolveInfo ri = (ResolveInfo) iter.next();
				String applicationName = ri.activityInfo.name;

				if (applicationName.contains("chrome.Main")
						|| applicationName
								.contains("chrome.ChromeMobileApplication")) {
					FoundCHrome = true;
				}
			}

			if (FoundCHrome) {
				// Open the specific App

				String url = url1;

				Uri uri = Uri.parse(url);

				Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.setComponent(new ComponentName("com.android.chrome",
						"com.google.android.apps.chrome.Main"));

				intent.setDataAndType(uri, "text/html");

				intent.addCategory(Intent.CATEGORY_BROWSABLE);

				startActivity(intent);

			} else {

				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(intent2);

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * No handler check is made, so startActivity throws if no installed app can view the URL.
	 */
	public void openWebPage(String url) {
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
		launchBrowser.setData(Uri.parse(url));
		startActivity(launchBrowser);
	}
	
	/**
	 * Goes back in the WebView when possible, otherwise runs the default back handling; the
	 * activity is finished either way.
	 */
	public void homePage(){
			 if (engine.canGoBack()) {
				 engine.goBack();
			} else {
				super.onBackPressed();
			}
			 finish();
		 }
}
