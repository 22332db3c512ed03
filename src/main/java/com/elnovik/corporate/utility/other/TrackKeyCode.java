/*
 * Activity that loads a paged list of key-code rows from a remote service and lets the user change
 * one row's key code in a dialog. onCreate requests page 1 through GetListSentRequest, which
 * builds a Mode=16 URL and passes it to GetSetProfileName. That method downloads and parses a JSON
 * array on a background thread, then on the UI thread appends the rows to the shared TrackList and
 * rebuilds the adapter. The shared flag field picks the UI path: "GetList" for paging, or "Edit"
 * after the dialog sends a Mode=17 request, which clears TrackList first.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetterSetterKeyCode;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackKeyCode extends Activity {

	// Variable Declaration
	String ReceiverUpId, Status, Track_personname, TrackingId;
	Button EditKeyCode;
	Button LoadMore;
	Dialog dialog;
	EditText Edt_Keycode;
	/**
	 * Holds "GetList" or "Edit"; it is set before each request and read on the UI thread to choose
	 * how the response is shown.
	 */
	String flag;
	/**
	 * Counts the rows in the latest response; a count above 19 means a full page, so Load More is
	 * offered.
	 */
	int loadedCount;
	LinearLayout NoRecord;
	/**
	 * Starts at 1 in onCreate and is sent as ReqType in list requests.
	 */
	int pageNo;
	TextView Code, KeyCodeName, KeyCodeId;
	LatLongAndLscCellId longAndLscCellId;
	private TextView imageViewHeader;
	CustomDialogClass progressDialog1;
	/**
	 * Collects rows from every list page; each adapter is built over this same list.
	 */
	List TrackList;
	// Main List View
	ListView Listkeycode;
	CustomAdapterFrndRequest adapter = null;

	/**
	 * Sets flag to "GetList" so the response takes the paging path; RecUPID is left empty and the
	 * page number travels in ReqType.
	 */
	public void GetListSentRequest(int pageNo) {
		progressDialog1 = new CustomDialogClass(TrackKeyCode.this);
		progressDialog1.show(1);
		flag = "GetList";
		String url = "http://service-host.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=35"
				+ "&Mode=16" + "&UPID=" + GlobalValue.User_Id + "&RecUPID="
				+ "&ReqType=" + pageNo;
		GetSetProfileName(url);
	}

	public void GetSetProfileName(final String url) {
		// Each call gets a new single-thread executor, and shutdown after submit still lets the
		// queued task run to completion.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try {

					JSONParsing jParser = new JSONParsing();
					String json = jParser.getJSONStringFromUrl(url);
					JSONArray StrId = new JSONArray(json);
					JSONObject jsonObject = new JSONObject();
					final List rows = new ArrayList();
					// Reset for each response so the Load More check counts only this page.
					loadedCount = 0;
					for (int j = 0; j < StrId.length(); j++) {
						loadedCount++;
						jsonObject = StrId.getJSONObject(j);
						// ReceiverUpId is a field, so after the loop it holds the last row's
						// RecUPID, which the UI step checks for the "No Record" marker.
						ReceiverUpId = jsonObject.getString("RecUPID");
						String Request = jsonObject.getString("UserName");
						String Status = jsonObject.getString("Status");
						GetterSetterKeyCode com = new GetterSetterKeyCode(
								ReceiverUpId, Request, Status);
						rows.add(com);
					}
					try {
						// View and list changes must run on the main thread; rows is final so the
						// inner Runnable can capture it.
						runOnUiThread(new Runnable() {
							public void run() {
								// show(0) is paired with the show(1) made before the request, here
								// and in both catch blocks.
								progressDialog1.show(0);
								TrackList.addAll(rows);
								try {
									if (ReceiverUpId
											.equalsIgnoreCase("No Record")) {
										NoRecord.setVisibility(View.VISIBLE);
										Listkeycode.setAdapter(null);
										LoadMore.setVisibility(View.GONE);
									} else {
										if (flag.equalsIgnoreCase("GetList")) {
											// For example, 20 rows gives 20 > 19, so Load More
											// shows; 7 rows hides it.
											if (loadedCount > 19) {
												LoadMore
														.setVisibility(Button.VISIBLE);

												NoRecord
														.setVisibility(View.GONE);
											}

											else {

												LoadMore
														.setVisibility(Button.GONE);
												NoRecord
														.setVisibility(View.GONE);
											}
											NoRecord.setVisibility(View.GONE);
											// Saves the scroll position before the adapter is
											// replaced, so appending a page does not jump the list
											// back to the top.
											int currentPosition = Listkeycode
													.getFirstVisiblePosition();
											adapter = new CustomAdapterFrndRequest(
													TrackKeyCode.this,
													TrackList);
											Listkeycode.setAdapter(adapter);
											Listkeycode
													.setSelectionFromTop(
															currentPosition,
															0);
											// The footer is added only once, so repeated pages do
											// not stack extra Load More buttons.
											if (Listkeycode.getFooterViewsCount() == 0)
												Listkeycode.addFooterView(LoadMore);

										} else if (flag.equalsIgnoreCase("Edit")) {

											// On the Edit path TrackList was cleared before the
											// request, so the list now shows only this response's
											// rows.
											dialog.dismiss();

											Listkeycode.setAdapter(null);
											adapter = new CustomAdapterFrndRequest(
													TrackKeyCode.this, TrackList);
											Listkeycode.setAdapter(adapter);

										}
									}

								} catch (Exception e) {

									Toast.makeText(
											TrackKeyCode.this,
											getResources().getString(
													R.string.Wrong_Catch),
											Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}

							}

						});
					} catch (Exception e) {
						progressDialog1.show(0);
						e.printStackTrace();
					}

				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
		executor.shutdown();
	}

	/**
	 * Adapter over the shared TrackList that builds one keycodelist row per GetterSetterKeyCode
	 * item.
	 */
	public class CustomAdapterFrndRequest extends BaseAdapter {
		private Context activity;
		private LayoutInflater inflater;
		private List movieItems;
		boolean[] itemChecked;

		String group;
		List list = new ArrayList();
		List list1 = new ArrayList();

		public CustomAdapterFrndRequest(Activity activity,
				List movieItems) {
			this.activity = activity;
			this.movieItems = movieItems;
			// Sized to the list length when the adapter is built; a new adapter is made after each
			// response.
			itemChecked = new boolean[this.movieItems.size()];
		}

		@Override
		public int getCount() {
			return movieItems.size();
		}

		@Override
		public int getViewTypeCount() {
			// Together with getItemViewType, this gives each of the first 500 positions its own
			// view type, so ListView never reuses a row across positions.
			return 500;
		}

		@Override
		public Object getItem(int position) {
			return movieItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (inflater == null)
				inflater = (LayoutInflater) activity

				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (convertView == null)
				inflater = (LayoutInflater) activity

				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A fresh row is inflated on every call, whatever convertView holds.
			convertView = inflater.inflate(R.layout.keycodelist, null);

			// These are activity fields that each row overwrites, so the click handler below reads
			// values from the clicked row's parent instead.
			Code = (TextView) convertView.findViewById(R.id.uid);
			KeyCodeName = (TextView) convertView.findViewById(R.id.keycodename);
			KeyCodeId = (TextView) convertView.findViewById(R.id.keycode);
			EditKeyCode = (Button) convertView.findViewById(R.id.edit_keycode);

			EditKeyCode.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Expects the button's direct parent to be a LinearLayout that holds the uid,
					// keycodename and keycode views.
					LinearLayout vwParentRow = (LinearLayout) v.getParent();
					TextView TrackId = (TextView) vwParentRow
							.findViewById(R.id.uid);
					TextView TrackName = (TextView) vwParentRow
							.findViewById(R.id.keycodename);

					TrackingId = TrackId.getText().toString();
					Track_personname = TrackName.getText().toString();

					TextView Track_keycode = (TextView) vwParentRow
							.findViewById(R.id.keycode);
					String keycode = Track_keycode.getText().toString();

					// Passes the uid text as trackingId2, the name as track_personname2, and the
					// keycode text as KeyCodeId.
					dialogForEditKeyCode(TrackingId, Track_personname, keycode);
				}
			});

			GetterSetterKeyCode mn = (GetterSetterKeyCode) movieItems
					.get(position);

			Code.setText(mn.getUpId());
			KeyCodeName.setText(mn.getUserName());

			KeyCodeId.setText(mn.getKeyCode());

			return convertView;
		}
	}

	/**
	 * trackingId2 pre-fills the edit box, track_personname2 fills the name label, and KeyCodeId is
	 * sent as RecUPID when Add is pressed.
	 */
	public void dialogForEditKeyCode(String trackingId2, String track_personname2,
			String KeyCodeId) {
		// custom dialog

		dialog = new Dialog(TrackKeyCode.this);

		dialog.setTitle(getResources().getString(R.string.Edit_keycode));

		dialog.setContentView(R.layout.addkeycodedialog);

		TextView rangeTextView = (TextView) dialog
				.findViewById(R.id.keycodeName);

		Edt_Keycode = (EditText) dialog.findViewById(R.id.editkeycode);

		Button CancelBtn = (Button) dialog.findViewById(R.id.CancelBtn);
		Button AddBtn = (Button) dialog.findViewById(R.id.addBtn1);

		Edt_Keycode.setText(trackingId2);
		rangeTextView.setText(track_personname2);

		AddBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The flag is set before validation, so it becomes "Edit" even when the box is
				// empty.
				flag = "Edit";

				// An empty box only shows a toast, and no request is sent.
				if (Edt_Keycode.getText().toString().equals("")) {
					Toast.makeText(TrackKeyCode.this,
							getResources().getString(R.string.enter_keycode),
							Toast.LENGTH_SHORT).show();
				} else {

					progressDialog1 = new CustomDialogClass(TrackKeyCode.this);
					progressDialog1.show(1);

					try {
						// Only the typed key code is URL-encoded; charset names are matched
						// case-insensitively, so "Utf-8" selects UTF-8.
						String url = "http://service-host.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=35" + "&Mode=17" + "&UPID="
								+ GlobalValue.User_Id + "&RecUPID=" + KeyCodeId
								+ "&ReqType="
								+ URLEncoder.encode(Edt_Keycode.getText().toString(), "Utf-8");
						// Cleared before the request so the Edit response replaces the list
						// instead of being appended to it.
						TrackList.clear();
						GetSetProfileName(url);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

		CancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.keycodeactivity);

		Listkeycode = (ListView) findViewById(R.id.lv_listofkeycode);

		imageViewHeader = (TextView) findViewById(R.id.btn_logoutview);

		TrackList = new ArrayList();
		pageNo = 1;
		// These location values feed getProtocolUrlData in every request URL, so they must be set
		// before the first request.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		GetListSentRequest(pageNo);

		// Built in code rather than from the layout; the response handler attaches it as the list
		// footer.
		LoadMore = new Button(this);
		LoadMore.setText(getResources().getString(R.string.Load_More));
		NoRecord = (LinearLayout) findViewById(R.id.layout_NoRecord);
		LoadMore.setBackgroundResource(R.drawable.button);
		LoadMore.setTextColor(Color.WHITE);
		LoadMore.setOnClickListener(LoadButtonPressed);
		NoRecord.setVisibility(View.GONE);
		imageViewHeader.setText(getResources().getString(R.string.Keycode));
	}

	/**
	 * Each press raises pageNo by one, for example 1 to 2, and the "GetList" path appends those
	 * rows to TrackList.
	 */
	View.OnClickListener LoadButtonPressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// request the next page, not the one already loaded
			pageNo++;
			GetListSentRequest(pageNo);
		}
	};
}
