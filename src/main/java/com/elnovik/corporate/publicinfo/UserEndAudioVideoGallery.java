/*
 * Shows either a paged audio and video gallery or press content, chosen by the "type" intent
 * extra. For the gallery, onCreate loads page 1 through URlShow and getDetails, an AsyncTask that
 * parses JSON rows into result and rebuilds the list adapter. The scroll listener asks for the
 * next page when the last row is visible and the rows loaded so far are a multiple of 20. For
 * press, the screen opens on forthcoming conferences: a single-thread executor runs getListData,
 * whose rows carry checkboxes that collect unique numbers in addCheckBoxSelection. The submit
 * button joins those numbers into one request, and the history button switches to the paged press
 * list. pageNumber, totalRecords, isScrollable, flag and progressDialog1 are shared by all these
 * paths and are reset whenever the view switches.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.coporate.authorisemodel.FourthComingModel;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserEndAudioVideoGallery extends Activity {

	private ImageView img_banner;
	ListView list_files;
	GalleryFile file;
	PressFile Pressfile;
	PressFilesAdapter pressadapter;
	ListAdapter adapter;
	LinearLayout layout_no_record;
	private LinearLayout layout_options;
	private TextView txt_header;
	private String type;
	volatile String flag;
	/**
	 * Page counter for the paged history lists. The scroll listener increments it, and defaulShow
	 * and both tab listeners reset it to 1.
	 */
	volatile int pageNumber = 1;
	DisplayMetrics metrics;
	List result;
	List pressfiles;
	/**
	 * Ends with "&PageNumber=" so that URlShow can append the page number directly. GlobalValue is
	 * read once, when the activity instance is created.
	 */
	String PRESS_RELEASE_URL = "http://service.example/Service.aspx?Requestfor=107&AppID="
			+ GlobalValue.AppId + "&MODE=1&UserUPID="
			+ GlobalValue.User_Id + "&PageNumber=";
	/**
	 * Same scheme as the press URL, but the page parameter here is named "PageNo=".
	 */
	String AUDIO_VIDEO_URL = "http://service.example/Service.aspx?Requestfor=63&Mode=2&AppID="
			+ GlobalValue.AppId + "&UserUPID=" + GlobalValue.User_Id
			+ "&PageNo=";

	// house keeping code below
	Context context;
	CustomDialogClass progressDialog1;
	ArrayList models;
	FourthComingAdapter comingAdapter;
	int j = 0;
	/**
	 * Running count of rows loaded across all pages of the current list. The scroll listener
	 * compares it with the last visible position, and onPostExecute tests it modulo 20.
	 */
	volatile int totalRecords = 0;
	ConnectionCheck connection;
	LinearLayout layout_fourthComing;
	Button btn_forthcoming, btn_history;
	/**
	 * Set only in onPostExecute. Gates whether reaching the bottom of the list requests another
	 * page.
	 */
	boolean isScrollable = false;
	ListView list_audio_videoConference;
	Button conferenceSubmit;
	StringBuilder totalID;
	/**
	 * Unique numbers of the checked conference rows. It is created in getListData's UI runnable
	 * and read by the submit listener.
	 */
	ArrayList addCheckBoxSelection;

	// block of code for getting history details for press or gallery type
	private void getDetails(final String url, final String flag) {
		new AsyncTask<Void, Void, Void>() {
			// Set when the first object of a page is the "No Record" marker, which stops further
			// paging in onPostExecute.
			boolean noMore;

			@Override
			protected Void doInBackground(Void... params) {
				try {
					JSONParsing jparse = new JSONParsing();
					String apiData = jparse.getJSONStringFromUrl(url);
					Log.e("history result", "" + apiData);
					if (apiData != null) {
						JSONArray jarr = new JSONArray(apiData);
						if (jarr != null) {
							for (int i = 0; i < jarr.length(); i++) {
								// Counted before the marker check, so the marker branch subtracts
								// it again and the total is unchanged.
								totalRecords++;
								if (flag.equalsIgnoreCase("gallery")) {
									JSONObject obj = jarr.getJSONObject(i);
									// The marker is recognised only at index 0. Returning here
									// still lets onPostExecute run, with noMore true.
									if (i == 0
											&& obj.getString("AppId").trim()
													.equals("No Record")) {
										totalRecords--;
										noMore = true;
										return null;
									}
									String contentType = obj
											.getString("ContentType");
									String date = obj.getString("dateTime");
									String type = obj.getString("Type");
									String url = obj.getString("URL");
									file = new GalleryFile(date, url, type,
											contentType);
									result.add(file);
								} else if (flag.equalsIgnoreCase("Press")) {
									Pressfile = new PressFile();
									JSONObject obj = jarr.getJSONObject(i);
									if (i == 0
											&& obj.getString("UniqueNo").trim()
													.equals("No Record")) {
										totalRecords--;
										noMore = true;
										return null;
									}
									String pressType = obj
											.getString("PressType");
									// PressType "1" and "2" select the label and the date. Any
									// other value leaves the type and date unset on this
									// PressFile.
									if (pressType.equalsIgnoreCase("1")) {
										Pressfile.setType("Press Release");
										Pressfile.setDateTime(obj
												.getString("PressReleaseDateTime"));
									}
									if (pressType.equalsIgnoreCase("2")) {
										Pressfile.setType("Press Conference");
										Pressfile.setDateTime(obj
												.getString("PressReleaseDateTime"));
									}
									Pressfile.setUniqueNumber(obj
											.getString("UniqueNo"));
									Pressfile.setUrl(obj.getString("URL"));
									pressfiles.add(Pressfile);
								}
							}
						}
					}
				} catch (JSONException jexception) {
					jexception.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Pairs with show(1) in onPreExecute, which runs before the request.
				progressDialog1.show(0);
				// A full page means more may follow. Example: page 1 with 20 rows gives 20 % 20 ==
				// 0, so paging stays enabled. A later page of 7 rows gives 27, which disables it.
				if (totalRecords % 20 == 0 && !noMore) {
					isScrollable = true;
				} else {
					isScrollable = false;
				}
				// The empty placeholder appears only for an empty first page. An empty later page
				// leaves the existing list untouched.
				if (totalRecords == 0 && pageNumber == 1) {
					layout_no_record.setVisibility(View.VISIBLE);
				} else {
					// The position is captured before the adapter is replaced over the whole
					// accumulated list. It is restored afterwards so the list does not jump back
					// to the top.
					int pos = list_files.getLastVisiblePosition();
					if (flag.equalsIgnoreCase("gallery")) {
						adapter = new ListAdapter(UserEndAudioVideoGallery.this,
								UserEndAudioVideoGallery.this.result, metrics);
						list_files.setAdapter(adapter);
						list_files.setSelectionFromTop(pos, 0);
					} else if (flag.equalsIgnoreCase("press")) {
						pressadapter = new PressFilesAdapter(
								UserEndAudioVideoGallery.this,
								UserEndAudioVideoGallery.this.pressfiles);
						list_files.setAdapter(pressadapter);
						list_files.setSelectionFromTop(pos, 0);
					}
				}
			}

			@Override
			protected void onPreExecute() {
				// instentiate the progressdialog here
				super.onPreExecute();
				progressDialog1 = new CustomDialogClass(
						UserEndAudioVideoGallery.this);
				progressDialog1.show(1);
			}
		}.execute();
	}

	// code fetches fourth coming press list
	final void getListData(final String _urlString) {
		try {
			JSONParsing jParse = new JSONParsing();
			String jsonResponse = jParse.getJSONStringFromUrl(_urlString);
			JSONArray jArr = new JSONArray(jsonResponse);
			models = new ArrayList();
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject jObj = jArr.getJSONObject(i);
				models.add(new FourthComingModel(jObj.getString("UPID"), jObj
						.getString("ConferenceDate"), jObj
						.getString("UniqueNo"), jObj.getString("IsInterested")));
			}

			runOnUiThread(new Runnable() {
				public void run() {
					if (progressDialog1 != null) {
						progressDialog1.show(0);
					}
					comingAdapter = new FourthComingAdapter(
							UserEndAudioVideoGallery.this, models, metrics);
					list_audio_videoConference.setAdapter(comingAdapter);
					// Created in the same UI-thread runnable as setAdapter, before the list lays
					// out its rows, so pre-checked rows in getView have a list to add to.
					addCheckBoxSelection = new ArrayList();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				public void run() {
					if (progressDialog1 != null) {
						progressDialog1.show(0);
					}
					Toast.makeText(context,
							getResources().getString(R.string.connection_error),
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	// house keeping code below
	private void init() {
		context = UserEndAudioVideoGallery.this;
		connection = new ConnectionCheck(context);
		img_banner = (ImageView) findViewById(R.id.img_bottom);
		layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);

		layout_options = (LinearLayout) findViewById(R.id.layout_options);
		layout_fourthComing = (LinearLayout) findViewById(R.id.layout_fourthComing);
		btn_forthcoming = (Button) findViewById(R.id.btn_forthcoming);
		btn_history = (Button) findViewById(R.id.btn_history);
		conferenceSubmit = (Button) findViewById(R.id.btn_conferenceSubmt);
		list_audio_videoConference = (ListView) findViewById(R.id.list_audio_videoConference);
		
		
		// The banner is applied only if this file exists on external storage; otherwise the layout
		// default stays.
		String imagepath =Environment.getExternalStorageDirectory() +"/" + GlobalValue.AppId + "/Images/contactfinal.jpg";  
		File file = new File(imagepath);
		if (file.exists()) {
			Drawable d = new BitmapDrawable(getResources(), imagepath);
			img_banner.setBackgroundDrawable(d);
		}

		list_files = (ListView) findViewById(R.id.list_files);
		txt_header = (TextView) findViewById(R.id.header_top_title);
		if (type.equalsIgnoreCase("gallery")) {
			txt_header.setText(R.string.audio_and_video_gallery);
			layout_options.setVisibility(View.GONE);
		} else if (type.equalsIgnoreCase("press")) {
			txt_header.setText(R.string.press_releases);
			layout_options.setVisibility(View.VISIBLE);
		}
		if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
			if (type.equalsIgnoreCase("gallery")) {
				txt_header.setText(R.string.audio_and_video_gallery);
			} else if (type.equalsIgnoreCase("press")) {
				txt_header.setText(R.string.press_releases);
			}
		}
	}

	/**
	 * Fetches on the calling executor thread, then parses on the UI thread. One toast is shown per
	 * object in the response, according to its Status. A parse failure shows request_not_sent.
	 */
	final void submitFourthComingRecord(final String _urlString) {
		try {
			JSONParsing jParse = new JSONParsing();
			final String jsonResponse = jParse.getJSONStringFromUrl(_urlString);

			runOnUiThread(new Runnable() {
				public void run() {
					if (progressDialog1 != null) {
						progressDialog1.show(0);
					}
					JSONArray jArr;
					try {
						jArr = new JSONArray(jsonResponse);
						for (int i = 0; i < jArr.length(); i++) {
							JSONObject jObj = jArr.getJSONObject(i);
							String status = jObj.getString("Status");

							if (status.equalsIgnoreCase("Success")) {
								Toast.makeText(context,
										getResources().getString(
												R.string.request_process),
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(
										context,
										getResources().getString(
												R.string.request_not_sent),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(context,
								getResources().getString(R.string.request_not_sent),
								Toast.LENGTH_SHORT).show();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (progressDialog1 != null) {
				progressDialog1.show(0);
			}
		}
	}

	// code executes on history button pressed
	View.OnClickListener historyListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (connection.checkConnection()) {
				list_files.setVisibility(View.VISIBLE);
				layout_fourthComing.setVisibility(View.GONE);
				// A fresh list, so that getDetails appends page 1 to an empty collection instead
				// of to rows from an earlier visit.
				pressfiles = new ArrayList();
				pageNumber = 1;
				totalRecords = 0;
				list_files.setAdapter(null);
				layout_no_record.setVisibility(View.GONE);
				btn_history.setBackgroundResource(R.drawable.btnshapeselectt);
				btn_history.setTextColor(Color.parseColor("#08088A"));
				btn_forthcoming
						.setBackgroundResource(R.drawable.btnshapenotselect);
				btn_forthcoming.setTextColor(Color.parseColor("#ffffff"));
				URlShow(flag, pageNumber, PRESS_RELEASE_URL);
			} else {
				Toast.makeText(context,
						getResources().getString(R.string.connection_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	// executes when fourth coming press conference button pressed
	View.OnClickListener forthComingPressConferenceListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (connection.checkConnection()) {
				list_files.setVisibility(View.GONE);
				layout_fourthComing.setVisibility(View.VISIBLE);
				pageNumber = 1;
				totalRecords = 0;
				list_files.setAdapter(null);
				layout_no_record.setVisibility(View.GONE);
				btn_forthcoming
						.setBackgroundResource(R.drawable.btnshapeselectt);
				btn_forthcoming.setTextColor(Color.parseColor("#08088A"));
				btn_history.setBackgroundResource(R.drawable.btnshapenotselect);
				btn_history.setTextColor(Color.parseColor("#ffffff"));
				progressDialog1 = new CustomDialogClass(context);
				progressDialog1.show(1);
				// Each click gets its own executor. shutdown lets the submitted task finish and
				// then releases the thread.
				ExecutorService eService = Executors
						.newSingleThreadExecutor();
				eService.submit(new Runnable() {
					public void run() {
						String url = "http://service.example/Service.aspx?Requestfor=108&Mode=1&AppID="
								+ GlobalValue.AppId
								+ "&PressType=2&UserUPID=" + GlobalValue.User_Id;
						getListData(url);
					}
				});
				eService.shutdown();
			} else {
				Toast.makeText(context,
						getResources().getString(R.string.connection_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Builds the page URL by appending the page number. For example, pageNumber 3 gives
	 * "...&PageNumber=3" for the press URL.
	 */
	public void URlShow(String type1, int pageNumber1, String url) {
		String url_history = url + pageNumber1;
		Log.e("histroty url", "" + url_history);
		getDetails(url_history, type1);
	}

	/**
	 * The initial press view. It resets the paging state, highlights the forthcoming tab and loads
	 * the conference list in the background.
	 */
	public void defaulShow() {
		if (connection.checkConnection()) {
			list_files.setVisibility(View.GONE);
			layout_fourthComing.setVisibility(View.VISIBLE);
			pageNumber = 1;
			totalRecords = 0;
			list_files.setAdapter(null);
			layout_no_record.setVisibility(View.GONE);
			btn_forthcoming.setBackgroundResource(R.drawable.btnshapeselectt);
			btn_forthcoming.setTextColor(Color.parseColor("#08088A"));
			btn_history.setBackgroundResource(R.drawable.btnshapenotselect);
			btn_history.setTextColor(Color.parseColor("#ffffff"));
			progressDialog1 = new CustomDialogClass(context);
			progressDialog1.show(1);
			ExecutorService eService = Executors.newSingleThreadExecutor();
			eService.submit(new Runnable() {
				public void run() {
					String url = "http://service.example/Service.aspx?Requestfor=108&Mode=1&AppID="
							+ GlobalValue.AppId + "&PressType=2&UserUPID=" + GlobalValue.User_Id;
					getListData(url);
				}
			});
			eService.shutdown();
		} else {
			Toast.makeText(context,
					getResources().getString(R.string.connection_error),
					Toast.LENGTH_SHORT).show();
		}
	}

	// executes when user hit the conference submit button
	View.OnClickListener conferenceSubmitListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (connection.checkConnection()) {
				totalID = new StringBuilder();
				for (int c = 0; c < addCheckBoxSelection.size(); c++) {
					if (c == 0) {
						totalID.append(addCheckBoxSelection.get(c));
					} else {
						totalID.append("-");
						totalID.append(addCheckBoxSelection.get(c));
					}
				}
				if (addCheckBoxSelection.size() == 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.select),
							Toast.LENGTH_SHORT).show();
				} else {
					progressDialog1 = new CustomDialogClass(context);
					progressDialog1.show(1);
					ExecutorService eService = Executors
							.newSingleThreadExecutor();
					eService.submit(new Runnable() {
						public void run() {
							// The joined IDs go in UniqueNo, and IsInterested is fixed at 1 for
							// every selected conference.
							final String url = "http://service.example/Service.aspx?Requestfor=108&Mode=2&AppID="
									+ GlobalValue.AppId
									+ "&PressType=2&UPID="
									+ "&ConferenceDate"
									+ "&UniqueNo="
									+ totalID.toString()
									+ "&UserUPID="
									+ GlobalValue.User_Id
									+ "&IsInterested=1";
							submitFourthComingRecord(url);
						}
					});
					eService.shutdown();
				}
			} else {
				Toast.makeText(context,
						getResources().getString(R.string.connection_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	// code executes on scrolling of a list
	AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Checks only when scrolling stops. Example: with totalRecords 20, a last visible
			// position of 19 satisfies 19 >= 19 and triggers the next page if isScrollable is true
			// and the network is up.
			if (scrollState == SCROLL_STATE_IDLE) {
				if (list_files.getLastVisiblePosition() >= totalRecords - 1) {
					if (isScrollable) {
						// This local flag shadows the field, so the field is reached through
						// UserEndAudioVideoGallery.this.flag below.
						boolean flag = com.elnovik.corporate.admin.MAIN.ConnectionCheck
								.isNetworkAvailable(UserEndAudioVideoGallery.this);
						if (flag) {
							// The page number advances before the request, so URlShow receives the
							// new page.
							pageNumber++;
							if (UserEndAudioVideoGallery.this.flag
									.equalsIgnoreCase("press")) {
								URlShow(UserEndAudioVideoGallery.this.flag,
										pageNumber, PRESS_RELEASE_URL);
							} else if (UserEndAudioVideoGallery.this.flag
									.equalsIgnoreCase("gallery")) {
								URlShow(UserEndAudioVideoGallery.this.flag,
										pageNumber, AUDIO_VIDEO_URL);
							}
						} else {
							Toast.makeText(
									UserEndAudioVideoGallery.this,
									getResources().getString(
											R.string.connection_error),
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_audio_video_gallery);
		// permitAll lifts the StrictMode thread restrictions for the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		// A missing or blank type ends the activity before any view is bound.
		if (type != null && !type.trim().equals("")) {
			init();
			if (type.equalsIgnoreCase("press")) {
				flag = "press";
				defaulShow();

			} else if (type.equalsIgnoreCase("gallery")) {
				flag = "gallery";
				// Only the gallery path creates result here. The press path creates pressfiles in
				// the history listener.
				result = new ArrayList();
				URlShow(flag, pageNumber, AUDIO_VIDEO_URL);
			}
		} else {
			finish();
			// views were never bound, so stop here
			return;
		}

		// The load started above is asynchronous, so these listeners are attached before its
		// results arrive.
		btn_forthcoming.setOnClickListener(forthComingPressConferenceListener);
		btn_history.setOnClickListener(historyListener);
		conferenceSubmit.setOnClickListener(conferenceSubmitListener);
		list_files.setOnScrollListener(listScrollListener);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Rows show a conference date and a checkbox. Checkbox changes update the activity's
	 * addCheckBoxSelection and the visibility of its submit button.
	 */
	public class FourthComingAdapter extends BaseAdapter {

		Context context;
		ArrayList arrayList;
		LayoutInflater layoutInflater;
		ViewHolder holder;
		DisplayMetrics metrics_;

		public FourthComingAdapter(Activity context, ArrayList arrayList,
				DisplayMetrics metrics_) {
			super();
			this.context = context;
			this.arrayList = arrayList;
			this.metrics_ = metrics_;
		}

		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int position) {
			return arrayList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Together with getItemViewType, this gives each of the first 500 positions its own
			// view type. A recycled convertView therefore only ever comes back for the same
			// position.
			return 500;
		}

		@Override
		public int getItemViewType(int position) {
			// Positions 500 and above get IGNORE_ITEM_VIEW_TYPE, so their views are not recycled.
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.calculator);
			if (layoutInflater == null)
				layoutInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.cart_row, null);
				// The holder field is shared across calls and reassigned on every bind. Only the
				// tag keeps each row's holder.
				holder = new ViewHolder();
				holder.conferenceTime = (TextView) convertView
						.findViewById(R.id.editR);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkBox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final FourthComingModel model = (FourthComingModel) arrayList
					.get(position);
			holder.conferenceTime.setText(model.getConferenceDateTime());
			// Rows the server marks "1" are checked and added once, guarded by contains. They also
			// make the submit button visible.
			if (model.getChecked().equals("1")) {
				holder.checkBox.setChecked(true);
				if (!addCheckBoxSelection.contains(model.getUniqueNumber()))
					addCheckBoxSelection.add(model.getUniqueNumber());
				conferenceSubmit.setVisibility(View.VISIBLE);
			}
			// Attached after setChecked, so the programmatic check above does not fire it. On a
			// recycled view it replaces the previous row's listener.
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					if (isChecked) {
						addCheckBoxSelection.add(model.getUniqueNumber());
						if (addCheckBoxSelection.size() != 0)
							conferenceSubmit.setVisibility(View.VISIBLE);
					} else {
						// The loop iterates backwards so that removing by index does not skip the
						// next element. Every entry equal to this row's number is removed.
						for (int i = addCheckBoxSelection.size() - 1; i >= 0; i--) {
							if (((String) addCheckBoxSelection.get(i))
									.equals(model.getUniqueNumber())) {
								addCheckBoxSelection.remove(i);
								// Resetting the model to "0" stops a later getView from re-adding
								// this number as pre-checked.
								model.setChecked("0");
								if (addCheckBoxSelection.size() == 0) {
									conferenceSubmit
											.setVisibility(View.GONE);
								}
							}
						}
					}
				}
			});
			// The row animation restarts every time a row is bound, including on recycled views.
			convertView.startAnimation(animation);
			return convertView;
		}
	}

	/**
	 * Caches a row's child views, stored through setTag, so that rebinding avoids repeated
	 * findViewById calls.
	 */
	static class ViewHolder {
		TextView conferenceTime;
		CheckBox checkBox;
	}

}
