/*
 * Lists topics (GetSetBannerchange items) with Edit and Delete buttons per row and sends each
 * change to a remote service. Edit opens a dialog seeded with the row's name, and submitting it
 * builds a Mode=4 request; Delete builds a Mode=3 request. Either request runs ResponceUrl on a
 * one-off single-thread executor while a progress dialog shows. ResponceUrl parses the JSON reply
 * and then, on the UI thread, dismisses the progress dialog, toasts the outcome and on success
 * removes or renames the item at the captured position. The dialogs, topic id and name, edit field
 * and last status are instance fields shared by every row, so each click overwrites them.
 */
package com.elnovik.corporate.admin.ADAPTER;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomAdapterForEditAndDeleteTopic extends BaseAdapter {

	Activity activity;
	private LayoutInflater inflater;
	List movieItems;
	Dialog dialod;
	ProgressDialog mProgressDialog;
	String TopicN, id, Status;
	TextView TopicName;
	EditText textValue;
	LatLongAndLscCellId longAndLscCellId;
	int flag;

	public CustomAdapterForEditAndDeleteTopic(Activity activity,
			List movieItems) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The inflater is fetched on the first bind and kept for later rows.
		if (inflater == null) {

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.view_row_topic_view, null);

		}
		// Refreshed on every bind. The edit URL reads this field when its task runs, so both
		// requests embed the value from the most recent bind of any row.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		TextView tctv = (TextView) convertView.findViewById(R.id.messageName);
		TextView msgid = (TextView) convertView.findViewById(R.id.messageid);

		Button EditButton = (Button) convertView
				.findViewById(R.id.editbtn);
		Button DeleteView = (Button) convertView
				.findViewById(R.id.deletebtn);
		EditButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Id and name are read back from the button's parent row rather than from
				// movieItems. This needs the button to be a direct child of a RelativeLayout that
				// also holds both TextViews.
				RelativeLayout relativeLayout = (RelativeLayout) arg0
						.getParent();

				TextView TextTid = (TextView) relativeLayout
						.findViewById(R.id.messageid);
				TextView TextTopicName = (TextView) relativeLayout
						.findViewById(R.id.messageName);

				TopicN = TextTopicName.getText().toString();

				id = TextTid.getText().toString();

				dialod = new Dialog(activity);
				dialod.setContentView(R.layout.edittext);
				dialod.show();

				LinearLayout chooseOption = (LinearLayout) dialod
						.findViewById(R.id.spin_editText);
				dialod.findViewById(R.id.spn_modeSelect);

				chooseOption.setVisibility(View.VISIBLE);

				textValue = (EditText) dialod.findViewById(R.id.messageEntry);
				final Button enterButton = (Button) dialod
						.findViewById(R.id.AddTopic);
				enterButton.setText("Submit");

				enterButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							mProgressDialog = new ProgressDialog(activity);
							mProgressDialog.setCancelable(true);
							mProgressDialog
									.setTitle("Please Wait...");

							// A new executor is made per submit. Calling shutdown right after
							// submit still lets the queued task run; it only rejects further work.
							ExecutorService executor = Executors
									.newSingleThreadExecutor();
							executor.submit(new Runnable() {

								@Override
								public void run() {
									// The URL is built on the worker thread, so the edit field's
									// text is read there, possibly after the dialog has been
									// dismissed.
									try {

										// Mode 4 renames the topic
										String URL = "http://api.example/Service.aspx?"
												+ longAndLscCellId
														.getProtocolUrlData()
												+ "&Requestfor=1"
												+ "&AppID="
												+ GlobalValue.AppId
												+ "&Mode=4"
												+ "&TopicID="
												+ URLEncoder.encode(id, "UTF-8")
												+ "&TopicName="
												+ URLEncoder
														.encode(
																textValue
																		.getEditableText()
																		.toString(),
																"utf-8");

										// The request sends the untrimmed text, but the list shows
										// the trimmed one on success; for example " Sales " is
										// sent with its spaces and displayed as "Sales".
										ResponceUrl(
												URL,
												4,
												textValue.getEditableText().toString().trim(),position);
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}

								}
							});
							executor.shutdown();

							mProgressDialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {

							// Closes the edit dialog whether or not the task was submitted.
							dialod.dismiss();
						}

					}
				});

				textValue.setText(TopicN);

			}
		});
		DeleteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgressDialog = new ProgressDialog(activity);
				mProgressDialog.setCancelable(true);
				mProgressDialog.setTitle("Please Wait...");

				RelativeLayout layoutP = (RelativeLayout) v.getParent();

				TextView tv2 = (TextView) layoutP.findViewById(R.id.messageid);

				TopicName = (TextView) layoutP.findViewById(R.id.messageName);

				String tid = tv2.getText().toString();

				// An empty id skips the request, and the progress dialog built above is then never
				// shown.
				if (tid.length() > 0) {

					try {
						// Mode 3 deletes the topic
						final String URL = "http://api.example/Service.aspx?"
								+ longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=1"
								+ "&AppID=" + GlobalValue.AppId + "&Mode=3"
								+ "&TopicID=" + URLEncoder.encode(tid, "UTF-8");

						ExecutorService executor = Executors
								.newSingleThreadExecutor();
						executor.submit(new Runnable() {

							@Override
							public void run() {

								ResponceUrl(URL,
										3,
										null,position);
							}
						});
						executor.shutdown();

					} catch (Exception e) {

						e.printStackTrace();
					}
					mProgressDialog.show();
				}

			}
		});

		GetSetBannerchange m = (GetSetBannerchange) movieItems.get(position);

		tctv.setText(m.getName());

		msgid.setText(m.getId());

		msgid.setTag(m);
		return convertView;

	}

	/**
	 * Runs on the worker thread: the blocking fetch and JSON parse happen here, and all view and
	 * list changes are posted to the UI thread. Flag 3 means delete and 4 means rename; tname is
	 * used only for 4.
	 */
	final void ResponceUrl(String URL, final int Flag, final String tname,
			final int position) {
		
		try {
			JSONParsing jp = new JSONParsing();
			String jsonStr = jp.getJSONStringFromUrl(URL);

			try {

				JSONArray jsonarry = new JSONArray(jsonStr);
				// Status ends as the value from the last array element. For example,
				// [{"Status":"Failed"},{"Status":"Success"}] yields "Success", while an empty
				// array leaves "", which is treated as failure.
				Status = "";
				JSONObject jsonobj = new JSONObject();
				for (int i = 0; i < jsonarry.length(); i++) {
					jsonobj = jsonarry.getJSONObject(i);

					// An element without a Status key throws JSONException, which is caught below
					// and reported through showFailure.
					Status = jsonobj.getString("Status");

				}

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
						}
						try {

							if (Status.equals("Success")) {

								Toast.makeText(
										activity,
										activity.getResources()
												.getString(
														R.string.success),
										Toast.LENGTH_SHORT).show();

								// position was captured when the row was bound, so the change
								// applies to whatever item sits there when the reply arrives.
								if (Flag == 3) {

									movieItems.remove(position);
									notifyDataSetChanged();
								} else if (Flag == 4) {

									GetSetBannerchange pm = (GetSetBannerchange) movieItems
											.get(position);
									pm.setName(tname);
									notifyDataSetChanged();

								}

							} else {
								Toast.makeText(
										activity,
										activity.getResources()
												.getString(
														R.string.errormessage),
										Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				showFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			showFailure();
		}

	}

	/**
	 * Handles any exception in fetching or parsing, so the progress dialog also closes on failure.
	 * It posts to the UI thread because its callers run on the worker.
	 */
	private void showFailure() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				Toast.makeText(activity,
						activity.getResources().getString(R.string.errormessage),
						Toast.LENGTH_SHORT).show();
			}
		});
	}
}
