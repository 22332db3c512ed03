/*
 * A list adapter that shows one row per GetSetAuthorizeRightsDetail with Edit and Delete buttons.
 * Edit opens SubadminAuthorization with the row's upid when the network is up. Delete shows a
 * progress dialog, sends a removal request on a one-off background thread, and reads the Status of
 * the reply. Back on the UI thread it removes the row when the status is "Success". The fields
 * progressRemove and remove are shared by every row's delete, so they always refer to the latest
 * request.
 */
package com.elnovik.corporate.admin.ADAPTER;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.SubadminAuthorization;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExistingAdminRightAdapter extends BaseAdapter {

	Activity activity;
	ArrayList detailList;
	private LayoutInflater inflater;
	ConnectionCheck check;
	/**
	 * Replaced on each delete click; a second delete started before the first ends leaves the
	 * first dialog unreferenced.
	 */
	ProgressDialog progressRemove;
	/**
	 * Written on the worker thread and read inside the runOnUiThread block that the same worker
	 * posts.
	 */
	String remove;

	public ExistingAdminRightAdapter(Activity act, ArrayList list) {
		this.activity = act;
		this.detailList = list;
	}

	@Override
	public int getCount() {
		return detailList.size();
	}

	@Override
	public Object getItem(int position) {
		return detailList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.activity_add_admin_working,
					null);

		TextView user_name = (TextView) convertView
				.findViewById(R.id.existingaadmin_user_name);
		TextView user_gender = (TextView) convertView
				.findViewById(R.id.existingadmin_gender);
		TextView user_mobile = (TextView) convertView
				.findViewById(R.id.existingadmin_mobile_no);
		TextView user_dateTime = (TextView) convertView
				.findViewById(R.id.existingadmin_dateTime);
		TextView user_address = (TextView) convertView
				.findViewById(R.id.existingaadmin_user_address);

		// Captured by both click listeners, so each button acts on the record bound to this row.
		final String upid = ((GetSetAuthorizeRightsDetail) detailList.get(
				position)).getUpid();

		Button edit = (Button) convertView
				.findViewById(R.id.edit_existence_admin);
		Button delete = (Button) convertView
				.findViewById(R.id.delete_existence_admin);

		// A new checker is created on every bind; the delete listener uses it to test
		// connectivity.
		check = new ConnectionCheck(activity);
		edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ConnectionCheck.isNetworkAvailable(activity)) {
					Intent in = new Intent(activity, SubadminAuthorization.class);
					in.putExtra("subAdminID", upid);
					activity.startActivity(in);
				} else {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Alert_network), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		delete.setOnClickListener(new OnClickListener() {

			// Each call creates its own single-thread executor for one request.
			private void urlRemove(final String url, final int position) {

				ExecutorService exec = Executors.newSingleThreadExecutor();
				exec.submit(new Runnable() {

					@Override
					public void run() {

						try {
							String json;
							JSONParsing jsonParsing = new JSONParsing();
							json = jsonParsing.getJSONStringFromUrl(url);
							JSONArray jsonArray = new JSONArray(json);
							// Reset so that an empty array leaves "" and ends in the failure
							// toast.
							remove = "";
							JSONObject jsonObject = new JSONObject();
							// Only the last element's Status counts:
							// [{"Status":"Fail"},{"Status":"Success"}] is treated as success.
							for (int i = 0; i < jsonArray.length(); ++i) {
								jsonObject = jsonArray.getJSONObject(i);

								remove = jsonObject.getString("Status");

							}

							try {
								// Dismissing the dialog, changing the list and showing toasts
								// happen on the UI thread.
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										progressRemove.dismiss();
										// The check ignores case, so "SUCCESS" also removes the
										// row.
										if (remove.equalsIgnoreCase("Success")) {

											// Removes by the index captured when the row was
											// bound, so it assumes the list order has not changed
											// since.
											detailList.remove(position);
											notifyDataSetChanged();

											Toast.makeText(
													activity,
													activity.getResources()
															.getString(
																	R.string.Admin_Deleted),
													Toast.LENGTH_SHORT).show();

										} else

											Toast.makeText(
													activity,
													activity.getResources()
															.getString(
																	R.string.Admin_Delete_Failed),
													Toast.LENGTH_SHORT).show();

									}
								});
							} catch (Exception e) {
								progressRemove.dismiss();
								e.printStackTrace();
							}

						} catch (Exception e) {
							// A fetch or parse error only closes the progress dialog; no toast is
							// shown and the row stays.
							progressRemove.dismiss();
							e.printStackTrace();
						}

					}
				});
				// shutdown stops new submissions but lets the submitted job finish, after which
				// the thread ends.
				exec.shutdown();

			}

			@Override
			public void onClick(View v) {
				LatLongAndLscCellId latLongAndLscCellId = LocationAndTrackerService
						.getCurrentLocationValues();
				String url = "";
				if (check.checkConnection()) {

					try {

						progressRemove = new ProgressDialog(activity);
						progressRemove.setMessage(activity.getResources()
								.getString(R.string.Downloading));
						progressRemove.setCancelable(true);
						progressRemove.show();

						// Mode=3 removes the admin rights of UserUpid
						url = "http://portal.example/Service.aspx?"
								+ latLongAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=23&AppID=" + GlobalValue.AppId
								+ "&UPID=" + GlobalValue.User_Id
								+ "&Mode=3&UserUpid=" + upid;

						// The position comes from getView, and the list is changed later in
						// urlRemove.
						urlRemove(url, position);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Alert_network), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		GetSetAuthorizeRightsDetail setterGetter = (GetSetAuthorizeRightsDetail) detailList
				.get(position);

		// The name goes through Html.fromHtml, so markup and entities in it are rendered, not
		// shown raw.
		user_name.setText(Html.fromHtml(setterGetter.getName()));
		user_gender.setText(setterGetter.getGender());
		user_mobile.setText(setterGetter.getMobile_no());
		user_dateTime.setText(setterGetter.getDateTime());

		return convertView;
	}
}
