/*
 * Shows an admin a paged list of user posts. The posts come as JSON from a service whose query
 * string is built from filters saved in the FilterHeaderData preferences, and each active filter
 * appears as a chip button that can be removed. onCreate reads the filters and the mode extras,
 * wires up the chips and starts the first fetch. start() shows a progress dialog, and getUrl()
 * parses one page on a background thread, then appends it to the shared movieList and rebinds a
 * fresh adapter on the UI thread. Scrolling to the end loads the next page while the parsed-row
 * count stays a multiple of 20. Removing a chip, or blocking or unblocking a user from a row's
 * menu, resets paging and reloads from page 1.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.ListOfLike;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.ReplyList;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging and filter state as plain fields, which onCreate, the chip click handlers, the
 * scroll listener and the inner adapter all read and rewrite.
 */
public class AdminViewAppoiment extends Activity {

	/**
	 * The log tag is taken from MainActivity's class name, not from this activity's.
	 */
	private static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * One-based page counter. It is written into the PageNumber query parameter every time the
	 * request URL is rebuilt.
	 */
	int pageno = 1;
	int spinnerBlockUnblockCheck;
	/**
	 * Starts at zero and is increased by checkCountLayoutOfVisibleChild for each visible chip,
	 * then decreased by hideLayout each time a chip is removed.
	 */
	int visibleChildCount = 0;
	/**
	 * Number of JSON elements parsed since the last resetPaging. The scroll listener compares it
	 * with the last visible row, and the page callback tests it against multiples of 20.
	 */
	int j = 0;
	ListView list;
	DisplayMetrics metrics;
	String value1 = "fromActionTaken";
	String mobileValidate;
	/**
	 * Written by the background parser for every element, so after a page it holds the ID of the
	 * last element parsed. The UI callback reads it to decide between showing rows and showing the
	 * no-record notice.
	 */
	String PostID;
	String RequestType;
	private TextView txt_header;
	String ModeType;
	LinearLayout NoRecord;
	HorizontalScrollView horizontalParentLayout;

	LinearLayout filterdata;
	Button btn_userId, btn_communcationNumber, btn_Age, btn_areaType, btn_allSource, btn_genderFilter, btn_language, btn_areaCode, btn_group, btn_person;
	Button btn_option, btn_usercall, btn_maxAge, btn_urlFilter;
	ConnectionCheck check;

	String txt_userId, txt_Age, txt_communcationNumber, txt_minAge, txt_maxAge, txt_areaType, txt_allSource, txt_genderFilter, txt_language, txt_areaCodeName, txt_areaCode, txt_group, txt_urlFilter;
	String txt_fromDate, txt_toDate, txt_groupName, txt_personType, txt_source;
	String txt_personNameId = "";

	/**
	 * Set after each page only when j is an exact multiple of 20. The scroll listener fetches
	 * another page only while this is true.
	 */
	boolean isScrollable = false;

	/**
	 * Every row loaded so far, across pages. Each new adapter is built over this same list, so
	 * resetPaging clearing it also empties whatever adapter is attached.
	 */
	List movieList;
	CustomDialogClass progressDialog1;

	LatLongAndLscCellId longAndLscCellId;

	/* checkbox Data */
	ArrayList checkedValue;
	/**
	 * Mirror of each row's shortlist checkbox, indexed by list position. The adapter constructor
	 * allocates it to the row count at that moment.
	 */
	boolean[] itemChecked;
	ArrayList BLocked;
	CustomForAllTheLocalProblemList adapter;
	String checkValue = "";

	/**
	 * Drives paging: when a fling or drag comes to rest near the end of the loaded rows, it
	 * requests the next page with the current filters.
	 */
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Example: after a first page of 20 rows, j is 20, so resting with row 19 visible (19
			// >= 20 - 1) while isScrollable is true triggers page 2.
			if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= j - 1 && isScrollable) {
				// Incremented before the URL is rebuilt so that the query asks for the following
				// page.
				pageno++;
				if (check.checkConnection()) {
					try {
						// Rebuilds the full query from the current filter fields and the new page
						// number. start() then fetches whatever txt_urlFilter holds.
						txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno
								+ "&upid=" + txt_userId + "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
								+ txt_personNameId;

						start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(AdminViewAppoiment.this, getResources().getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
				}
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	};

	/**
	 * Counts the direct children of layoutParent that are VISIBLE and adds that count to
	 * visibleChildCount. Children that are INVISIBLE match neither branch and are not counted.
	 */
	public void checkCountLayoutOfVisibleChild() {
		LinearLayout layoutParent = (LinearLayout) findViewById(R.id.layoutParent);
		int count = layoutParent.getChildCount();
		int visibleCount = count;
		for (int i = 0; i < count; i++) {

			View child = layoutParent.getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				visibleCount--;
			} else if (child.getVisibility() == View.VISIBLE) {
				// The field is added to without being reset first, so each call adds to the count
				// left by earlier calls.
				visibleChildCount++;
			}
		}

	}

	/**
	 * Fetches and parses one page from url on a background thread, then hands the parsed rows to
	 * the UI thread, which appends them to movieList and rebinds the list.
	 */
	public void getUrl(final String url) {

		// Creates a new Single Thread Executor
		ExecutorService executor = Executors.newSingleThreadExecutor();

		// Parses the json from the url in a background thread
		executor.submit(new Runnable() {

			@Override
			public void run() {
				try {
					JSONParsing jParser = new JSONParsing();
					String json = jParser.getJSONStringFromUrl(url);
					// Each element must carry every key read below, because getString throws
					// JSONException when a key is missing. That exception abandons the whole page
					// and goes to the outer catch.
					JSONArray json_array = new JSONArray(json);
					JSONObject jsonObject = new JSONObject();
					final List pageList = new ArrayList();

					for (int i = 0; i < json_array.length(); i++) {
						// Counted before the PostID filter, so elements that are rejected as
						// no-record rows still advance j.
						j++;
						jsonObject = json_array.getJSONObject(i);
						String SenderUPID = jsonObject.getString("SenderUPID");
						PostID = jsonObject.getString("ID");
						String AppId = jsonObject.getString("AppId");
						String profilepic = jsonObject.getString("profilepic");
						String FileType = jsonObject.getString("FileType");
						String ContentType = jsonObject.getString("ContentType");
						String Content = jsonObject.getString("Content");
						String ContentUrl = jsonObject.getString("ContentUrl");
						String FollowCount = jsonObject.getString("followCount");
						String DateTime = jsonObject.getString("DateTime");
						String Name = jsonObject.getString("Name");
						String ResponseID = jsonObject.getString("ResponseID");
						String Source = jsonObject.getString("Source");

						String IsShortlisted = jsonObject.getString("IsShortlisted");
						String IsHidden = jsonObject.getString("IsHidden");
						String IsBlocked = jsonObject.getString("IsBlocked");

						String SubjectId = jsonObject.getString("SubjectId");
						String CommunicationNo = jsonObject.getString("CommunicationNo");
						String PanchayatId = jsonObject.getString("PanchayatId");
						String AssemblyId = jsonObject.getString("AssemblyId");
						String DistrictId = jsonObject.getString("DistrictId");
						String StateId = jsonObject.getString("StateId");
						String Age = jsonObject.getString("Age");

						String TopicId = jsonObject.getString("TopicId");
						String Language = jsonObject.getString("Language");
						String ResponseType = jsonObject.getString("ResponseType");
						String Trail = jsonObject.getString("Trail");
						String Extra1 = jsonObject.getString("Extra1");
						String Extra2 = jsonObject.getString("Extra2");
						String Extra3 = jsonObject.getString("Extra3");
						String Checked = jsonObject.getString("Checked");
						String Extra4 = jsonObject.getString("Extra4");

						// Per-row menu with four entries in fixed order: profile, block or unblock
						// (chosen from IsBlocked), report, and forward. The userblock click
						// handler relies on the toggle being at index 1.
						ArrayList arraylist = new ArrayList();

						if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {

							try {
								arraylist.add(getResources().getString(R.string.profile));
								if (IsBlocked.equalsIgnoreCase("Yes")) {
									arraylist.add(getResources().getString(R.string.am_unblock));
								} else {
									arraylist.add(getResources().getString(R.string.block1));
								}

								arraylist.add(getResources().getString(R.string.report));
								arraylist.add(getResources().getString(R.string.forword_msg));
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							arraylist.add(getResources().getString(R.string.profile));
							if (IsBlocked.equalsIgnoreCase("Yes")) {
								arraylist.add(getResources().getString(R.string.am_unblock));
							} else {
								arraylist.add(getResources().getString(R.string.block1));
							}

							arraylist.add(getResources().getString(R.string.report));
							arraylist.add(getResources().getString(R.string.forword_msg));
						}

						// Keeps only rows whose ID is non-empty and does not contain "No Record",
						// which is the text the service is checked for when it sends back a
						// placeholder instead of data.
						if (PostID != null && !PostID.equalsIgnoreCase("") && !PostID.contains("No Record")) {
							ViewInputGetSetAdmin movie = new ViewInputGetSetAdmin(PostID, AppId, SenderUPID, profilepic, Name, FileType, ContentType, Content, ContentUrl, FollowCount, Language, DateTime, ResponseType, ResponseID, Source, IsShortlisted, IsHidden, IsBlocked, TopicId, SubjectId, Trail, Extra1, Extra2, Extra3, arraylist, Checked, Extra4);

							pageList.add(movie);
						}

					}

					// Successfully got the json at this point
					// Now Updated the UI with this data
					runOnUiThread(new Runnable() {
						// Runs on the UI thread, so movieList and the ListView are changed only
						// there. The background thread fills only its local pageList.
						@Override
						public void run() {
							// Switches the dialog opened by start() with show(0). Every completion
							// path, including the error path below, makes this same call.
							progressDialog1.show(0);
							movieList.addAll(pageList);

							// Tests the last parsed ID. A page whose final element is a no-record
							// placeholder goes to the no-record branch even if earlier elements
							// were kept.
							if (PostID != null && !PostID.equalsIgnoreCase("") && !PostID.contains("No Record")) {
								list.setVisibility(View.VISIBLE);
								NoRecord.setVisibility(View.GONE);
								// Remembers the first visible row so that swapping in a new
								// adapter over the grown list does not jump back to the top.
								int currentPosition = list.getFirstVisiblePosition();
								list.setVerticalFadingEdgeEnabled(false);

								// A new adapter over the whole movieList replaces the old one on
								// every page. This also reallocates itemChecked to the new row
								// count.
								adapter = new CustomForAllTheLocalProblemList(AdminViewAppoiment.this, movieList, metrics);
								list.setAdapter(adapter);
								list.setSelectionFromTop(currentPosition, 0);
								// Example: pages of 20 then 13 rows give j = 20, then 33. 20 % 20
								// is 0, so paging continues, while 33 % 20 is 13, so it stops. An
								// exact 40 would keep it enabled and allow one more request.
								if (j % 20 == 0) {
									isScrollable = true;

								} else {
									isScrollable = false;

								}

							} else if (PostID == null || PostID.equalsIgnoreCase("") || PostID.contains("No Record")) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(getBaseContext(), getResources().getString(R.string.no_record), Toast.LENGTH_SHORT).show();
										// The no-record panel is shown only on page 1. On later
										// pages the rows already loaded stay on screen and only
										// the toast appears.
										if (pageno > 1) {
											NoRecord.setVisibility(View.GONE);
										} else {
											NoRecord.setVisibility(View.VISIBLE);
										}
										Toast.makeText(getBaseContext(), getResources().getString(R.string.no_record), Toast.LENGTH_SHORT).show();

									}
								});

							}

						}
					});

				} catch (Exception e) {
					// Parse or network failure: the dialog is switched off, and the no-record
					// panel is shown only when the first page failed.
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog1.show(0);
							if (pageno == 1) {
								NoRecord.setVisibility(View.VISIBLE);
							}
						}
					});
				}
			}
		});
		// shutdown lets the submitted task run to completion and then releases the executor's
		// thread. It does not cancel the fetch.
		executor.shutdown();

	}

	/**
	 * Called after a chip removes itself. When the last counted chip is gone, the whole horizontal
	 * filter strip is hidden.
	 */
	public void hideLayout() {
		visibleChildCount--;
		if (visibleChildCount == 0) {
			horizontalParentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run before the URL is rebuilt, because the URL embeds pageno. It also clears j, so the
	 * 20-row paging test starts over.
	 */
	private void resetPaging() {
		pageno = 1;
		j = 0;
		movieList.clear();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_roblemlist_admin);

		// Snapshot of the location and cell data whose getProtocolUrlData() prefixes every request
		// URL built in this activity.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		Intent i = getIntent();
		// Both Mode and RequestType extras are required here: if either is missing, getStringExtra
		// returns null and toString throws, which ends onCreate.
		ModeType = i.getStringExtra("Mode").toString();
		RequestType = i.getStringExtra("RequestType").toString();
		horizontalParentLayout = (HorizontalScrollView) findViewById(R.id.fliterdata);

		btn_userId = (Button) findViewById(R.id.btn_userId);
		NoRecord = (LinearLayout) findViewById(R.id.NoRecord);
		btn_communcationNumber = (Button) findViewById(R.id.btn_communcationNumber);
		btn_Age = (Button) findViewById(R.id.btn_Age);

		btn_areaType = (Button) findViewById(R.id.btn_areaType);

		btn_allSource = (Button) findViewById(R.id.btn_allSource);
		btn_genderFilter = (Button) findViewById(R.id.btn_genderFilter);
		btn_language = (Button) findViewById(R.id.btn_language);
		btn_areaCode = (Button) findViewById(R.id.btn_areaCode);
		btn_group = (Button) findViewById(R.id.btn_group);

		btn_person = (Button) findViewById(R.id.btn_person);

		txt_header = (TextView) findViewById(R.id.txt_header);
		// Mode "5" selects the posted-list title. Any other mode gets the problem-list title.
		if (ModeType.trim().equals("5")) {
			txt_header.setText(getResources().getString(R.string.myapp_postedlist));
		} else {
			txt_header.setText(getResources().getString(R.string.myapp_problemlist));
		}

		movieList = new ArrayList();
		// Filter values saved elsewhere. An empty string means the filter is not applied, and its
		// chip is hidden below.
		SharedPreferences shared2 = getSharedPreferences("FilterHeaderData", Context.MODE_PRIVATE);
		txt_userId = shared2.getString("userId", "");
		txt_communcationNumber = shared2.getString("communcationNumber", "");
		txt_minAge = shared2.getString("minAge", "");
		txt_maxAge = shared2.getString("maxAge", "");
		// Display text only. For example, minAge "18" and maxAge "30" give "18 to 30 year". The
		// request sends the two bounds separately.
		txt_Age = txt_minAge + " to " + txt_maxAge + " year";
		txt_areaType = shared2.getString("areaType", "");
		txt_allSource = shared2.getString("allSource", "");
		txt_genderFilter = shared2.getString("genderFilter", "");
		txt_language = shared2.getString("language", "");
		txt_areaCode = shared2.getString("areaCode", "");
		txt_group = shared2.getString("group", "");
		txt_fromDate = shared2.getString("Fromdate", "");
		txt_toDate = shared2.getString("ToDate", "");

		txt_areaCodeName = shared2.getString("areaCodeName", "");
		txt_groupName = shared2.getString("applyGroupName", "");
		// The first fetch in onCreate uses this saved URL as stored. Filter fields are written
		// into a URL only when a chip is removed or the next page is requested.
		txt_urlFilter = shared2.getString("urlFilter", "");
		txt_personType = shared2.getString("applypersonType", "");
		txt_personNameId = shared2.getString("PersonType", "");

		if (txt_userId.equalsIgnoreCase("")) {
			btn_userId.setVisibility(View.GONE);
		}
		if (txt_communcationNumber.equalsIgnoreCase("")) {
			btn_communcationNumber.setVisibility(View.GONE);
		}
		// The age chip's visibility depends on minAge alone, so a saved maxAge with an empty
		// minAge still hides the chip.
		if (shared2.getString("minAge", "").equalsIgnoreCase("")) {
			btn_Age.setVisibility(View.GONE);
		}

		if (txt_areaType.equalsIgnoreCase("")) {
			btn_areaType.setVisibility(View.GONE);
		}
		if (txt_allSource.equalsIgnoreCase("")) {
			btn_allSource.setVisibility(View.GONE);
		}
		if (txt_genderFilter.equalsIgnoreCase("")) {
			btn_genderFilter.setVisibility(View.GONE);
		}
		if (txt_language.equalsIgnoreCase("")) {
			btn_language.setVisibility(View.GONE);
		}
		if (txt_areaCode.equalsIgnoreCase("")) {
			btn_areaCode.setVisibility(View.GONE);
		}
		if (txt_group.equalsIgnoreCase("")) {
			btn_group.setVisibility(View.GONE);
		}
		if (txt_personType.equalsIgnoreCase("")) {
			btn_person.setVisibility(View.GONE);
		}

		btn_userId.setText(txt_userId);
		btn_communcationNumber.setText(txt_communcationNumber);
		btn_Age.setText(txt_Age);
		btn_areaType.setText(txt_areaType);

		btn_allSource.setText(txt_allSource);
		btn_genderFilter.setText(txt_genderFilter);
		btn_language.setText(txt_language);
		// The area and group chips show the saved display names, while the request sends the codes
		// kept in txt_areaCode and txt_group.
		btn_areaCode.setText(txt_areaCodeName);
		btn_group.setText(txt_groupName);
		btn_person.setText(txt_personType);
		// Called after the empty filters have been hidden, so visibleChildCount reflects only the
		// chips that remain shown.
		checkCountLayoutOfVisibleChild();
		// Each chip listener follows the same sequence: hide the chip, reset paging, clear that
		// one filter, rebuild the URL for page 1, detach the adapter, fetch, and let hideLayout
		// drop the strip when no chips remain.
		btn_person.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_person.setVisibility(View.GONE);
				resetPaging();

				txt_personNameId = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				// Detaching the adapter removes the rows left over from the old filter while the
				// new page loads.
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_userId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_userId.setVisibility(View.GONE);
				resetPaging();

				txt_userId = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_communcationNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_communcationNumber.setVisibility(View.GONE);
				resetPaging();

				txt_communcationNumber = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_Age.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_Age.setVisibility(View.GONE);
				resetPaging();

				txt_minAge = "";
				txt_maxAge = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_areaType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaType.setVisibility(View.GONE);
				resetPaging();

				txt_areaType = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_allSource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);

				txt_allSource = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_genderFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_genderFilter.setVisibility(View.GONE);
				resetPaging();

				txt_genderFilter = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_allSource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_allSource.setVisibility(View.GONE);
				resetPaging();

				txt_allSource = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_language.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_language.setVisibility(View.GONE);
				resetPaging();

				txt_language = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_areaCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_areaCode.setVisibility(View.GONE);
				resetPaging();

				txt_areaCode = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		btn_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_group.setVisibility(View.GONE);
				resetPaging();

				txt_group = "";

				txt_urlFilter = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=" + ModeType + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId
						+ "&communicationno=" + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype=" + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate="
						+ txt_personNameId;
				list.setAdapter(null);
				start();
				hideLayout();

			}
		});

		// Permits network access on the main thread. The adapter's click handlers call JSONParsing
		// synchronously from the UI thread through optionListUrl and the call-settings button.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Getting the data from the previous Intent
		try {
			// Reads the optional Id extra. When getExtras returns null, the resulting exception is
			// caught and the default value is restored.
			Bundle extras = getIntent().getExtras();
			value1 = extras.getString("Id");
		} catch (Exception e) {
			value1 = "fromActionTaken";
		}

		// check and list must be assigned before start(), because start() reads check and the page
		// callback writes to list.
		check = new ConnectionCheck(AdminViewAppoiment.this);
		list = (ListView) findViewById(R.id.list);
		list.setOnScrollListener(listScrollListener);
		start();
		// Filled after start() has been called, but before the adapter reads it: the page callback
		// is posted to this same main thread and cannot run until onCreate returns.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

	}

	/**
	 * Fetches txt_urlFilter as it currently stands. Each call creates and shows a new progress
	 * dialog, which the page callback later switches with show(0). When there is no connection,
	 * only a toast is shown.
	 */
	public void start() {
		if (check.checkConnection()) {

			progressDialog1 = new CustomDialogClass(this);
			progressDialog1.show(1);

			try {
				getUrl(txt_urlFilter);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(AdminViewAppoiment.this, getResources().getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Binds each post row and handles its actions. Most actions call the service synchronously
	 * through optionListUrl and then update the row's model object in place.
	 */
	public class CustomForAllTheLocalProblemList extends BaseAdapter {
		Activity activity;
		private LayoutInflater inflater;
		private List movieItems;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		Dialog dialod;
		private DisplayMetrics metrics;
		String postId, Msg, Status, Number, SenderNo, ID, optionStatus, password;
		String Respondvalue = "";
		Context ctx;
		int Count, flag;
		TextView Following;
		CustomDialogClass progressDialog1;
		ImageView GiveSupport;

		Button btn_usercall;

		ArrayList BLocked;
		ArrayList Option;

		ConnectionCheck check;

		/**
		 * Reallocates the outer itemChecked array to the current row count. Rows bound later must
		 * have positions below that size.
		 */
		public CustomForAllTheLocalProblemList(Activity activity, List movieItems, DisplayMetrics metrics) {
			this.activity = activity;
			this.movieItems = movieItems;
			this.metrics = metrics;
			itemChecked = new boolean[movieItems.size()];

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
		 * 500 view types, combined with getItemViewType returning the position, means a recycled
		 * view is only handed back to the same position it was built for.
		 */
		@Override
		public int getViewTypeCount() {

			return 500;
		}

		@Override
		public int getItemViewType(int position) {
			// Example: row 3 has type 3 and can only receive row 3's earlier view. Rows from 500
			// onward get IGNORE_ITEM_VIEW_TYPE, so they are never given a recycled view.
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ViewHolder holder;

			// The list animation is loaded and started on every bind, including rebinding after
			// notifyDataSetChanged.
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.list_animation);
			if (inflater == null)
				inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			// Only the views used by the action handlers are cached in the holder. The remaining
			// text views are looked up again on every bind.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.admin_ivr_list_item, null);
				holder.OptionList = (Spinner) convertView.findViewById(R.id.OptionList);
				holder.img_source = (ImageView) convertView.findViewById(R.id.img_source);
				holder.Sorting = (CheckBox) convertView.findViewById(R.id.Sorting);
				holder.GiveSupport = (ImageView) convertView.findViewById(R.id.GiveSupport);
				holder.userblock = (ImageView) convertView.findViewById(R.id.userblock);
				holder.noOfcount = (TextView) convertView.findViewById(R.id.noOfcount);
				holder.mobSysBoth = (ImageView) convertView.findViewById(R.id.mobSysBoth);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			if (imageLoader == null) {
				imageLoader = AppController.getInstance().getImageLoader();
			}

			TextView title = (TextView) convertView.findViewById(R.id.requestStatus);
			final TextView tvfiletype = (TextView) convertView.findViewById(R.id.tv_fileType);
			TextView releaseYear = (TextView) convertView.findViewById(R.id.lbl_dateTime);
			TextView mobileno = (TextView) convertView.findViewById(R.id.lbl_type);
			final TextView tvcontent = (ExpandableTextView) convertView.findViewById(R.id.content1);
			TextView tvcontent1 = (TextView) convertView.findViewById(R.id.lbl_content);
			final TextView tvcontent2 = (TextView) convertView.findViewById(R.id.android_text);

			final ImageViewRounded imageViewProfile = (ImageViewRounded) convertView.findViewById(R.id.imageViewProfile);

			final TextView tv_contentUrl = (TextView) convertView.findViewById(R.id.tv_contentUrl);
			final TextView tvContentType = (TextView) convertView.findViewById(R.id.tvContentType);

			final NetworkImageView givePath = (NetworkImageView) convertView.findViewById(R.id.givePath);

			final Button response = (Button) convertView.findViewById(R.id.response);
			btn_usercall = (Button) convertView.findViewById(R.id.btn_usercall);

			final TextView tvSenderUPID = (TextView) convertView.findViewById(R.id.tvSenderUPID);
			final TextView senderName = (TextView) convertView.findViewById(R.id.MobileNo);
			final TextView tvid = (TextView) convertView.findViewById(R.id.requestStatusId);

			// The model object for this row. Several handlers below change it directly and then
			// call notifyDataSetChanged to redraw.
			final ViewInputGetSetAdmin obj = (ViewInputGetSetAdmin) movieItems.get(position);

			final TextView tvHide = (TextView) convertView.findViewById(R.id.tvHide);

			// The images are loaded only when a URL is present, so an empty URL leaves whatever
			// the image view already shows.
			if (!obj.getProfilepic().toString().equals("")) {
				imageViewProfile.setImageUrl(obj.getProfilepic(), imageLoader);
			}

			if (!obj.getContentUrl().toString().equals("")) {
				givePath.setBackgroundResource(0);
				givePath.setImageUrl(obj.getContentUrl(), imageLoader);
			}
			// Values "1", "2" and "3" each pick a channel icon. Any other value leaves the icon as
			// it was.
			String mobSysBoth = obj.getChecked();
			if (mobSysBoth.equals("1")) {
				holder.mobSysBoth.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_phone));
			} else if (mobSysBoth.equals("2")) {
				holder.mobSysBoth.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobilesysteam));
			} else if (mobSysBoth.equals("3")) {
				holder.mobSysBoth.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_phone_both));
			}

			// The name is shown on two lines around the "@". Example: "A@B" becomes "A<br>B". The
			// -1 limit keeps a trailing empty part, so "A@" still has an index 1, and "A@B@C"
			// shows only A and B.
			if (obj.getName().contains("@")) {
				String[] separated = obj.getName().split("@", -1);
				title.setText(Html.fromHtml(separated[0] + "<br>" + separated[1]));
			} else {
				title.setText(Html.fromHtml(obj.getName()));
			}

			title.setTag(obj);

			releaseYear.setText(obj.getDateTime());
			// The holder points at the row object's own option list, so changes made to obj's list
			// also reach this row's spinner.
			holder.arraylist = obj.getOptionlist();

			tvcontent1.setText(obj.getExtra1());
			mobileno.setText(obj.getExtra2() + " \t " + obj.Extra3);
			tvcontent.setText(obj.getContent());
			tvcontent2.setText(obj.getContent());
			tv_contentUrl.setText(obj.getContentUrl());
			tvContentType.setText(obj.getContentType());
			tvid.setText(obj.getID());

			tvfiletype.setText(obj.getFileType());
			tvHide.setText(obj.getTrail());
			tvSenderUPID.setText(obj.getSenderUPID());
			holder.noOfcount.setText(obj.getFollowCount());

			String ConentType = obj.getContentType();
			String isBlocked = obj.getIsBlocked();
			String isShortlisted = obj.getIsShortlisted();
			String isHidden = obj.getIsHidden();
			String tvHidetxt = obj.getTrail();

			// A shortlist value of "Yes" in any letter case checks the box. Every other value,
			// including "No", unchecks it.
			if (isShortlisted.equalsIgnoreCase("Yes")) {
				holder.Sorting.setChecked(true);
				itemChecked[position] = true;

			} else {
				holder.Sorting.setChecked(false);
				itemChecked[position] = false;
			}
			String source = obj.getSource();
			try {

				// Source names are matched without regard to case. Unknown sources fall back to
				// the phone icon, which is the same one used for App.
				if (source.equalsIgnoreCase("App")) {
					holder.img_source.setImageResource(R.drawable.ic_action_phone);

				} else if (source.equalsIgnoreCase("Ivr")) {
					holder.img_source.setImageResource(R.drawable.ivr);

				} else if (source.equalsIgnoreCase("Web")) {
					holder.img_source.setImageResource(R.drawable.web);

				} else {
					holder.img_source.setImageResource(R.drawable.ic_action_phone);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Extra4 "Yes" shows the second support drawable and disables the button. Any other
			// value shows the first drawable and keeps the button clickable.
			if (obj.getExtra4().equalsIgnoreCase("Yes")) {
				holder.GiveSupport.setBackgroundResource(0);
				holder.GiveSupport.setBackgroundResource(R.drawable.supporttwo);
				holder.GiveSupport.setEnabled(false);
			} else {

				holder.GiveSupport.setBackgroundResource(0);
				holder.GiveSupport.setBackgroundResource(R.drawable.supportone);
				holder.GiveSupport.setEnabled(true);
			}

			// A blocked sender shows the block icon. For an unblocked sender the icon is set to
			// GONE, which also removes its click target from the row.
			if (obj.getIsBlocked().equalsIgnoreCase("Yes")) {
				holder.userblock.setImageResource(0);
				holder.userblock.setImageResource(R.drawable.block);

			} else {
				holder.userblock.setVisibility(View.GONE);
				holder.userblock.setImageResource(0);
				holder.userblock.setImageResource(R.drawable.unblock);
			}

			// A trail value of "0" labels the button as a user call. Any other trail value labels
			// it as a trail and, on click, opens that trail.
			if (tvHidetxt.equalsIgnoreCase("0")) {

				if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
					response.setText(getResources().getString(R.string.for_usercall));
				} else {
					response.setText(getResources().getString(R.string.for_usercall));
				}

			} else {

				if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
					response.setText(getResources().getString(R.string.trail));
				} else {
					response.setText(getResources().getString(R.string.trail));
				}

			}

			// Rebuilt on every bind from the row's current option list, so a block toggle made
			// through notifyDataSetChanged shows up in the spinner.
			ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(AdminViewAppoiment.this, android.R.layout.simple_spinner_item, holder.arraylist);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			holder.OptionList.setAdapter(spinnerArrayAdapter);
			givePath.setTag(obj);

			holder.GiveSupport.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Mode "5" sends message type "15" and mode "6" sends "16". Any other mode
					// passes null to the dialog.
					String msgType = null;
					if (ModeType.equalsIgnoreCase("5")) {
						msgType = "15";
					} else if (ModeType.equalsIgnoreCase("6")) {
						msgType = "16";
					}

					Respond_User dialod = new Respond_User(AdminViewAppoiment.this);
					dialod.init(AdminViewAppoiment.this, tvid.getText().toString(), tvSenderUPID.getText().toString(), activity, msgType);
					dialod.show();

				}
			});

			response.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The trail is read from the hidden text view that was bound from this row's
					// getTrail().
					String trailFlag = tvHide.getText().toString();
					if (trailFlag.equalsIgnoreCase("0")) {
						Respond_User dialod = new Respond_User(AdminViewAppoiment.this);
						dialod.init(AdminViewAppoiment.this, tvid.getText().toString(), tvSenderUPID.getText().toString(), activity, ModeType);
						dialod.show();
					} else {
						Intent i = new Intent(activity, ReplyList.class);
						i.putExtra("Id", trailFlag);
						i.putExtra("via", "ADMIN");
						// The mode is sent with a "/10" suffix. For example, ModeType "5" is sent
						// as "5/10".
						i.putExtra("Mode", ModeType + "/" + "10");
						i.putExtra("RequestType", RequestType);
						i.putExtra("senderupid", obj.getSenderUPID());
						i.putExtra("postId", obj.getID());
						activity.startActivity(i);

					}

				}
			});

			holder.noOfcount.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					String ID = tvid.getText().toString();
					// Request 10 with Mode 15 for this post's ID. The result is shown in the
					// supporters dialog.
					String url_onlinehelp = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=10&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + "15" + "&PostID=" + ID;
					ListOfLike like = new ListOfLike(AdminViewAppoiment.this, url_onlinehelp, activity);
					like.init(activity, url_onlinehelp);
					like.setTitle("People who Support.");
					like.show();

				}
			});

			holder.userblock.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends the Mode=3 form of request 41 for this sender, the same request the
					// spinner's unblock entry sends, and waits for the result on the UI thread.
					flag = 1;
					String upid = tvSenderUPID.getText().toString();

					if (ConnectionCheck.isNetworkAvailable(activity)) {
						String url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + upid;
						if (optionListUrl(url)) {

							ArrayList arraylist = obj.getOptionlist();
							// Replaces the toggle at index 1 with the block label. This depends on
							// getUrl having built the option list in its fixed order.
							arraylist.remove(1);
							if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
								arraylist.add(1, getResources().getString(R.string.block1));

							} else {
								arraylist.add(1, getResources().getString(R.string.block1));

							}
							obj.setIsBlocked("No");
							ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(AdminViewAppoiment.this, android.R.layout.simple_spinner_item, holder.arraylist);
							spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							notifyDataSetChanged();
							holder.userblock.setVisibility(View.GONE);
							holder.userblock.setImageResource(0);
							holder.userblock.setImageResource(R.drawable.unblock);
							Toast.makeText(activity, getResources().getString(R.string.successfully_unblocked), Toast.LENGTH_SHORT).show();

						} else {
							Toast.makeText(activity, getResources().getString(R.string.not_filter), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity, getResources().getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
					}

				}

			});

			// Acts on the chosen menu label by comparing it with the localized strings. The
			// profile entry at index 0 matches none of the branches, so selecting it does nothing.
			holder.OptionList.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					String Value = arg0.getItemAtPosition(arg2).toString();
					String upid = "";
					try {
						// The sender ID is read from the spinner's parent row. If that parent is
						// not a LinearLayout, the cast fails, the exception is caught, and upid
						// stays empty.
						LinearLayout vwParentRow = (LinearLayout) arg0.getParent();
						TextView textView22 = (TextView) vwParentRow.findViewById(R.id.tvSenderUPID);
						upid = textView22.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Block sends Mode=2 and unblock sends Mode=3 of request 41. On success the
					// whole list reloads from page 1, so the server's updated flags replace the
					// cached rows.
					if (Value.equalsIgnoreCase(getResources().getString(R.string.block1)) || Value.equalsIgnoreCase(getResources().getString(R.string.block1))) {
						String url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=2&Upid=" + upid;
						if (optionListUrl(url)) {
							list.setAdapter(null);
							resetPaging();
							// txt_urlFilter may still hold a later page from scrolling. Example:
							// "...&PageNumber=3&upid=..." becomes "...&PageNumber=1&upid=...",
							// matching the pageno that resetPaging set.
							txt_urlFilter = txt_urlFilter.replaceFirst("PageNumber=\\d+", "PageNumber=1");
							start();
						} else {
							Toast.makeText(activity, getResources().getString(R.string.not_filter), Toast.LENGTH_SHORT).show();
						}
					} else if (Value.equalsIgnoreCase(getResources().getString(R.string.am_unblock)) || Value.equalsIgnoreCase(getResources().getString(R.string.am_unblock))) {
						String url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + upid;
						if (optionListUrl(url)) {
							list.setAdapter(null);
							resetPaging();
							txt_urlFilter = txt_urlFilter.replaceFirst("PageNumber=\\d+", "PageNumber=1");
							start();
						} else {
							Toast.makeText(activity, getResources().getString(R.string.not_filter), Toast.LENGTH_SHORT).show();
						}

					} else if (Value.equalsIgnoreCase(getResources().getString(R.string.report)) || Value.equalsIgnoreCase(getResources().getString(R.string.report))) {
						String url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=1&Upid=" + upid;
						// Report opens the profile dialog with the Mode=1 URL. Type 6 is used for
						// mode "6" and type 7 for mode "5". For any other mode, init is skipped
						// before show.
						ProfileDetailUser dialog = new ProfileDetailUser(AdminViewAppoiment.this);

						if (ModeType.trim().equals("6")) {
							dialog.init(AdminViewAppoiment.this, url, 6, obj.getIsBlocked(), RequestType, "", upid);
						} else if (ModeType.trim().equals("5")) {
							dialog.init(AdminViewAppoiment.this, url, 7, obj.getIsBlocked(), RequestType, "", upid);
						}
						dialog.show();

					} else if (Value.equalsIgnoreCase(getResources().getString(R.string.forword_msg)) || Value.equalsIgnoreCase(getResources().getString(R.string.forword_msg))) {
						String postid = tvid.getText().toString();
						String postBy = tvSenderUPID.getText().toString();
						// Opens the forwarding screen with this row's post ID and sender. The mode
						// extra is fixed at "6" whatever ModeType is.
						Intent i = new Intent(AdminViewAppoiment.this, ForwordMessage.class);
						i.putExtra("Id", postid);
						i.putExtra("Mode", "6");
						i.putExtra("PostBy", postBy);
						activity.startActivity(i);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			imageViewProfile.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					ThumnailImageZoomDialouge.showDialouge(AdminViewAppoiment.this, obj.getProfilepic());

				}
			});

			givePath.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The content type and URL are read from sibling text views in the image's
					// RelativeLayout parent. Audio and Video open the media dialog, Image opens
					// the zoom dialog, and any other type does nothing.
					RelativeLayout vwParentRow = (RelativeLayout) v.getParent();
					TextView contentType = (TextView) vwParentRow.findViewById(R.id.tvContentType);
					TextView contentUrl = (TextView) vwParentRow.findViewById(R.id.tv_contentUrl);

					String contentTypeTxt = contentType.getText().toString();
					String contentUrlTxt = contentUrl.getText().toString();

					if (contentTypeTxt.equalsIgnoreCase("Audio")) {
						CustomDialog cdd = new CustomDialog();
						cdd.showAlertDialog(activity, contentUrlTxt, "Audio");

					} else if (contentTypeTxt.equalsIgnoreCase("Video")) {

						CustomDialog cdd = new CustomDialog();
						cdd.showAlertDialog(activity, contentUrlTxt, "Video");

					} else if (contentTypeTxt.equalsIgnoreCase("Image")) {

						ThumnailImageZoomDialouge.showDialouge(AdminViewAppoiment.this, contentUrlTxt);

					}

				}
			});

			// The btn_usercall field is reassigned on every bind. This listener is attached to the
			// button that belongs to the row currently being bound.
			btn_usercall.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					final String SenderUPID = obj.getSenderUPID();
					String tvSenderUPIDTx = tvSenderUPID.getText().toString();
					String senderNameTxt = senderName.getText().toString();
					progressDialog1 = new CustomDialogClass(activity);
					progressDialog1.show(1);

					// Request 42 with Mode=2 for the sender. It is fetched on the UI thread, and
					// the dialog opens only after the response has been parsed.
					String url_user_reply = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + tvSenderUPIDTx + "&Mode=2";
					try {
						progressDialog1.show(0);
						JSONParsing jParser = new JSONParsing();
						String json = jParser.getJSONStringFromUrl(url_user_reply);
						JSONArray json_array = new JSONArray(json);
						JSONObject jsonObject = new JSONObject();

						// Each element overwrites the same adapter fields, so only the last
						// element's status, numbers and password reach the dialog.
						for (int i = 0; i < json_array.length(); i++) {
							jsonObject = json_array.getJSONObject(i);
							optionStatus = jsonObject.getString("Status");
							SenderNo = jsonObject.getString("PriNo");
							Number = jsonObject.getString("UserNo");
							password = jsonObject.getString("password");
							mobileValidate = jsonObject.getString("MobileValidate");

						}

						try {
							progressDialog1.show(0);
							// This click already runs on the UI thread, so runOnUiThread executes
							// the dialog code straight away.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AdminCallOptionList dialog = new AdminCallOptionList(AdminViewAppoiment.this);
									dialog.init(AdminViewAppoiment.this, optionStatus, SenderNo, Number, password, mobileValidate, SenderUPID);
									dialog.show();
									Toast.makeText(v.getContext(), getResources().getString(R.string.you_can_make), Toast.LENGTH_SHORT).show();

								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						// Any network or JSON error, including a missing key, ends with this
						// toast, and no dialog is shown.
						Toast.makeText(activity, "Unable to load call settings", Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Audio and Video get placeholder backgrounds, and Text hides the media view. Other
			// content types keep the image loaded from the content URL.
			if (ConentType.equalsIgnoreCase("Audio")) {
				givePath.setBackgroundResource(R.drawable.audio);
			} else if (ConentType.equalsIgnoreCase("Text")) {
				givePath.setVisibility(View.GONE);
			} else if (ConentType.equalsIgnoreCase("Video")) {
				givePath.setBackgroundResource(R.drawable.video);
			}

			holder.Sorting.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String postId = tvid.getText().toString();

					// Sends request 40 with Flg=1 both when adding and when removing a shortlist
					// entry.
					String url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=" + ModeType + "&PostId=" + postId + "&Flg=" + 1;
					if (optionListUrl(url)) {

						Toast.makeText(getApplicationContext(), getResources().getString(R.string.statuschange), Toast.LENGTH_SHORT).show();

						// On success the row's local shortlist value flips between Yes and No. A
						// value that is neither is left unchanged.
						if (obj.getIsShortlisted().equalsIgnoreCase("Yes")) {
							obj.setIsShortlisted("No");
							itemChecked[position] = false;
							holder.Sorting.setChecked(false);

						} else if (obj.getIsShortlisted().equalsIgnoreCase("No")) {
							obj.setIsShortlisted("Yes");
							itemChecked[position] = true;
							holder.Sorting.setChecked(true);
						}
						notifyDataSetChanged();

					} else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.statuschangenot), Toast.LENGTH_SHORT).show();
					}

				}

			});

			convertView.startAnimation(animation);

			return convertView;

		}

		/**
		 * Sends url synchronously and returns true only when the Status of the last array element
		 * contains "Success". Example: an empty array leaves status null, so status.contains
		 * throws, the inner catch runs, and the method returns false.
		 */
		protected boolean optionListUrl(String url) {

			boolean finalResult = false;
			try {
				progressDialog1 = new CustomDialogClass(AdminViewAppoiment.this);
				progressDialog1.show(1);

				JSONParsing jParser = new JSONParsing();
				String json = jParser.getJSONStringFromUrl(url);
				JSONArray json_array = new JSONArray(json);
				JSONObject jsonObject = new JSONObject();

				String status = null;
				for (int i = 0; i < json_array.length(); i++) {
					jsonObject = json_array.getJSONObject(i);
					status = jsonObject.getString("Status");

				}
				try {
					progressDialog1.show(0);
					// "Fail" also shows the option-already-exists toast. Any other status returns
					// false without a message.
					if (status.contains("Success")) {
						finalResult = true;
						progressDialog1.show(0);

					} else if (status.contains("Fail")) {
						Toast.makeText(activity, getResources().getString(R.string.option_already_exist), Toast.LENGTH_SHORT).show();
						finalResult = false;
					} else {
						finalResult = false;
					}
				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
					finalResult = false;
				}

			} catch (Exception e) {
				progressDialog1.show(0);
				e.printStackTrace();
				finalResult = false;
			}

			return finalResult;

		}

	}

	/**
	 * Per-row view cache stored as the row view's tag, together with the option list that the
	 * row's spinner shows.
	 */
	public class ViewHolder {
		Spinner OptionList;
		CheckBox Sorting;
		ImageView img_source, mobSysBoth;
		TextView noOfcount;
		ImageView GiveSupport, userblock;
		ArrayList arraylist;

	}

}
