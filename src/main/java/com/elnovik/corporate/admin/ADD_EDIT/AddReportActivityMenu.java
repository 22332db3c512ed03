/*
 * Lists report types or activity types fetched from a remote service, lets the user add a new one
 * through a dialog, and deletes entries that are not defaults. Two tab buttons set
 * isReportPresseed and call jsonResponse, which runs AsynkTaskClass to fetch the list URL, parse
 * it according to that flag and bind a ReportActivityAdapterClass. Adding and deleting each build
 * a Service.aspx URL with a Mode value (1 to add, 3 to delete) and run an AsyncTask that reads the
 * Status of the first JSON object in the reply. On Success the list is fetched again. The fields
 * mProgress and httpConnection are reassigned by every task.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.HttpConnection;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AddReportActivityMenu extends Activity {
	Button reportBtn, activityBtn, addReportActivityBtn;
	private List repotActivityList;

	private Context activity;
	LinearLayout Banner;
	ListView detailsAddReport_activity;
	TextView header;
	CustomDialogClass mProgress;
	LinearLayout noRecordShown;
	/**
	 * True while the report tab is selected. The add dialog reads it to pick the type, and
	 * AsynkTaskClass passes it to the parser to choose which entries to return.
	 */
	boolean isReportPresseed = false;
	String reportOrActivity_values;

	ReportActivityAdapterClass adapter;
	ReportActivityParsing parsingData;

	HttpConnection httpConnection;
	/**
	 * Mode=2 list request. The same URL is used for both tabs, so the report/activity choice is
	 * applied only when the reply is parsed. GlobalValue.AppId is read once, when the activity
	 * instance is created.
	 */
	final String url = "http://reports.example/service.aspx/?Requestfor=66"
			+ "&Mode=2&AppID=" + GlobalValue.AppId;

	/**
	 * Set each time the add dialog opens and read later, when the dialog's button builds the add
	 * URL.
	 */
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_activity_layout);

		Log.e("ReportActivity", "see URL111111------------->>>>>>>>>>" + url);
		// The report tab starts selected, so the first fetch at the end of onCreate parses report
		// types. This must be set before that fetch runs.
		isReportPresseed = true;
		reportBtn = (Button) findViewById(R.id.btn_report);
		activityBtn = (Button) findViewById(R.id.btn_budgetReport);
		addReportActivityBtn = (Button) findViewById(R.id.btn_addReportactivity);

		detailsAddReport_activity = (ListView) findViewById(R.id.details_addReport_activity);
		noRecordShown = (LinearLayout) findViewById(R.id.norecordshown);
		Banner = (LinearLayout) findViewById(R.id.headerCourses);
		Banner.setVisibility(View.GONE);
		header = (TextView) findViewById(R.id.txheader);

		header.setText(getResources().getString(R.string.label_report_activity_type));

		// Must run after the three buttons are found, because it sets their typefaces.
		fontStyle();

		// ==================================================================Button

		// Click
		// Listener
		// ======================================================================

		reportBtn.setOnClickListener(reportBtnPressedListener);
		// The starting look of the report tab matches the selected state that
		// reportBtnPressedListener applies.
		reportBtn.setBackgroundResource(R.drawable.tab_select_left);
		reportBtn.setTextColor(Color.parseColor("#08088A"));
		addReportActivityBtn.setVisibility(View.VISIBLE);

		activityBtn.setOnClickListener(activityBtnBtnPressedListener);

		addReportActivityBtn.setOnClickListener(newReportAddListener);

		// ==================================================================response
		// Data
		// Queries======================================================================

		jsonResponse();
	}

	// ==================================================================newReport
	// Add
	// Listener======================================================================

	View.OnClickListener newReportAddListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// A new dialog is built on every click, so the text field always starts empty.
			final Dialog dialog = new Dialog(AddReportActivityMenu.this);
			dialog.setContentView(R.layout.add_report_activity_dialog);
			final EditText newReportActivity = (EditText) dialog
					.findViewById(R.id.et_newSubjectType);
			// Despite its name, this button submits the entry. It reads the text and sends the add
			// request.
			Button cancleBtn = (Button) dialog.findViewById(R.id.btn_add_sub_cancle);

			// type 1 = report, type 2 = activity
			if (isReportPresseed == true) {
				// The title and type follow the tab that is selected when the dialog opens. The
				// report tab gives type 1 and the activity tab gives type 2.
				dialog.setTitle(getResources().getString(
						R.string.label_add_new_report_type));
				type = 1;
			} else {
				dialog.setTitle(getResources().getString(
						R.string.label_add_new_activity_type));
				type = 2;
			}
			dialog.show();

			cancleBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Trimmed, so input that is only whitespace counts as empty and is rejected
					// below.
					reportOrActivity_values = newReportActivity.getText()
							.toString().trim();

					// The network check comes first. When offline, the network error is shown even
					// if the field is empty.
					if (ConnectionCheck
							.isNetworkAvailable(AddReportActivityMenu.this)) {

						if (!reportOrActivity_values.equals("")) {
							try {
								// Mode=1 add request. The name is URL-encoded as UTF-8, so "Site
								// visit" is sent as "Site+visit" and characters such as & cannot
								// break the query. The user id and type are appended after it.
								String urlCheckEmail = "http://reports.example/Service.aspx?Requestfor=66&Mode=1&AppId="
										+ GlobalValue.AppId
										+ "&Name="
										+ URLEncoder.encode(reportOrActivity_values,
												"UTF-8")
										+ "&Upid="
										+ GlobalValue.User_Id
										+ "&Type=" + type;

								Log.e("ReportActivity",
										"see URL------------->>>>>>>>>>"
												+ urlCheckEmail);
								// Starts the request in the background. The dialog is dismissed
								// right after, without waiting for the result.
								addOrDeleteReportOrActivity(urlCheckEmail);
							} catch (Exception e) {
								// Catches a failure from URLEncoder. The dialog is still dismissed
								// after it.
								e.printStackTrace();
							}
							dialog.dismiss();
						} else {

							// On empty input the dialog stays open so the user can type a name.
							showToast(getResources().getString(R.string.message_alert_2));
						}

					} else {
						showToast(getResources().getString(
								R.string.message_network_connection_error));
					}
				}
			});

		}
	};

	/***********************************************************************************
	 * report Button Clicked. 1)Change Image Name.(Select and UnSelect Image
	 * Name) 2) Text Color Change.(Select and UnSelect Text Color) 3) Show the
	 * Added Report Details on ListView 4) Visible Add Report Button
	 ***********************************************************************************/

	View.OnClickListener reportBtnPressedListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Swaps both tabs to the report-selected look and relabels the add button before
			// fetching again.
			activityBtn.setBackgroundResource(R.drawable.tab_unselect_right);

			noRecordShown.setVisibility(View.GONE);
			detailsAddReport_activity.setVisibility(View.VISIBLE);
			reportBtn.setBackgroundResource(R.drawable.tab_select_left);
			addReportActivityBtn.setText(getResources().getString(
					R.string.label_add_new_report_type));
			reportBtn.setTextColor(Color.parseColor("#08088A"));
			activityBtn.setTextColor(Color.parseColor("#FFFFFF"));
			addReportActivityBtn.setVisibility(View.VISIBLE);
			// Clears the old tab's rows, so they do not show while the new fetch is running.
			detailsAddReport_activity.setAdapter(null);
			// Must be set before jsonResponse, because the background parse reads this flag.
			isReportPresseed = true;
			jsonResponse();

		}
	};

	/***********************************************************************************
	 * activity Button Clicked. 1)Change Image Name.(Select and UnSelect
	 * Image Name) 2) Text Color Change.(Select and UnSelect Text Color) 3) Show
	 * the Added Activity Details on ListView 4) Visible Add Activity
	 * Button
	 ***********************************************************************************/
	View.OnClickListener activityBtnBtnPressedListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Mirror of the report tab handler, with the activity tab selected instead.
			activityBtn.setBackgroundResource(R.drawable.tab_select_right);
			activityBtn.setTextColor(Color.parseColor("#08088A"));
			reportBtn.setTextColor(Color.parseColor("#FFFFFF"));
			reportBtn.setBackgroundResource(R.drawable.tab_unselect_left);
			addReportActivityBtn.setText(getResources().getString(
					R.string.label_add_new_activity_type));

			addReportActivityBtn.setVisibility(View.VISIBLE);
			detailsAddReport_activity.setAdapter(null);
			// Set before the fetch so that the parse returns activity entries.
			isReportPresseed = false;
			jsonResponse();
		}
	};

	// ==================================================================add
	// Report
	// OR
	// Activity
	// Method======================================================================

	public void addOrDeleteReportOrActivity(final String urlConnect) {
		// Sends an add request and reports its result with a toast.
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				// Replaces the shared field on each call.
				httpConnection = new HttpConnection();

				String checkData = httpConnection.getJsonResponse(urlConnect);

				if (checkData != null) {
					try {
						JSONArray jsonArray = new JSONArray(checkData);
						if (jsonArray != null) {
							// Only the first element's Status is read. An empty array throws
							// JSONException, which is caught, so the result stays null.
							status = jsonArray.getJSONObject(0).getString("Status");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				return status;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// A new progress dialog is stored in the shared field. show(1) here pairs with
				// show(0) in onPostExecute.
				mProgress = new CustomDialogClass(AddReportActivityMenu.this);
				mProgress.show(1);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				mProgress.show(0);

				if (result != null) {
					// Status is compared case-insensitively. A null result, or any value other
					// than these three, shows no message.
					if (result.equalsIgnoreCase("Success")) {

						showToast(getResources().getString(
								R.string.message_added_successfully));
						// Fetches the list again so the new entry appears.
						jsonResponse();
					} else if (result.equalsIgnoreCase("Fail")) {
						showToast(getResources().getString(
								R.string.message_opps_error));

					} else if (result.equalsIgnoreCase("Already Exists")) {
						showToast(getResources().getString(
								R.string.message_already_exists));

					}
				}
			}

		}.execute();

	}

	// ==================================================================Refresh
	// Data
	// Query======================================================================
	final void jsonResponse() {
		// A new task is created on every call, because an AsyncTask instance can be executed only
		// once.
		new AsynkTaskClass(AddReportActivityMenu.this).execute();
	}

	// ==================================================================Font
	// Style
	// Method======================================================================
	public void fontStyle() {

		// The font is loaded from the assets folder on each call.
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Vani.ttf");
		reportBtn.setTypeface(tf);
		activityBtn.setTypeface(tf);
		addReportActivityBtn.setTypeface(tf);
	}

	// ==================================================================Asynk
	// Task
	// ======================================================================

	class AsynkTaskClass extends AsyncTask<Void, Void, List>

	{
		/**
		 * The argument is ignored. The task uses the enclosing activity's fields directly.
		 */
		public AsynkTaskClass(AddReportActivityMenu addReportActivityMenu) {
		}

		@Override
		protected List doInBackground(Void... params) {
			List list = null;
			httpConnection = new HttpConnection();

			// The parse result depends on the value of isReportPresseed at the moment this
			// background step runs.
			String jsonRequest = httpConnection.getJsonResponse(url);
			try {
				parsingData = new ReportActivityParsing();
				list = parsingData.mParse(jsonRequest, isReportPresseed);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgress = new CustomDialogClass(AddReportActivityMenu.this);
			mProgress.show(1);

		}

		@Override
		protected void onPostExecute(List s) {
			super.onPostExecute(s);
			mProgress.show(0);
			// Only null leads to the no-record view. An empty list still gets an adapter and shows
			// zero rows.
			if (s != null) {

				// A new adapter is built on each fetch, holding the parsed list.
				adapter = new ReportActivityAdapterClass(
						AddReportActivityMenu.this, AddReportActivityMenu.this,
						 s);
				detailsAddReport_activity.setAdapter(adapter);
				detailsAddReport_activity.setVisibility(View.VISIBLE);
				noRecordShown.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();

			} else {
				detailsAddReport_activity.setVisibility(View.GONE);
				noRecordShown.setVisibility(View.VISIBLE);
				showToast(getResources().getString(
						R.string.message_no_data_available));
			}

		}

	}

	// ==================================================================ToastMethod
	// ================================================
	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	// ==================================================================ReportActivityAdapterClass
	// ======================================================================
	class ReportActivityAdapterClass extends BaseAdapter {
		/**
		 * Context used for inflating rows, building dialogs and showing toasts.
		 */
		Activity a;

		private LayoutInflater inflater;

		/**
		 * Only a placeholder. getView replaces it for each row.
		 */
		private Holder holder = new Holder(this);
		List items;
		CustomDialogClass mProgress;

		public ReportActivityAdapterClass(AddReportActivityMenu addReportActivityMenu,
				Activity activity,  List iData) {
			a = activity;
			items = iData;

		}

		@Override
		public int getCount() {
			// Safe only because the adapter is created solely with a non-null list.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		/**
		 * Uses the adapter's context, so toasts still work from the adapter's own tasks.
		 */
		final void showToast(String msg) {
			Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
		}

		// ==================================================================deleteReportOrActivity
		// ======================================================================
		public void addOrDeleteReportOrActivity(final String urlConnect,
				final int position) {
			// Delete request, handled like the activity's add task. It uses a local connection and
			// its own progress dialog.
			new AsyncTask<Void, Void, String>() {

				@Override
				protected String doInBackground(Void... params) {
					String status = null;
					HttpConnection httpConnection = new HttpConnection();

					String checkData = httpConnection.getJsonResponse(urlConnect);

					if (checkData != null) {
						try {
							JSONArray jsonArray = new JSONArray(checkData);
							if (jsonArray != null) {
								status = jsonArray.getJSONObject(0).getString("Status");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					return status;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();

					mProgress = new CustomDialogClass(a);
					mProgress.show(1);

				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					mProgress.show(0);

					if (result != null) {
						if (result.equalsIgnoreCase("Success")) {

							showToast(a.getResources().getString(
									R.string.message_deleted_successfully));

							// The row is removed locally by the position captured when it was
							// bound, then the list is fetched again from the server.
							items.remove(position);
							notifyDataSetChanged();
							jsonResponse();

						} else if (result.equalsIgnoreCase("Fail")) {

							showToast(a.getResources().getString(
									R.string.message_opps_error));
						} else if (result.equalsIgnoreCase("Already Exists")) {
							showToast(a.getResources().getString(
									R.string.message_already_exists));

						}
					}
				}

			}.execute();

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Captured per bind, so each row's delete listener sends its own entry's id.
			String delacks_id;

			if (convertView == null) {

				inflater = (LayoutInflater) a
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent. The holder is stored as the view's tag so that
				// recycled rows skip the findViewById lookups.
				convertView = inflater.inflate(R.layout.report_activity_row, null);
				holder = new Holder(this);
				holder.viewName = (TextView) convertView.findViewById(R.id.tv_view);
				holder.deleteReportOrActivity = (TextView) convertView
						.findViewById(R.id.tv_delete);

				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

				// Elements of the list are expected to be ReportActivityGetterSetter. Any other
				// type throws ClassCastException here.
				final ReportActivityGetterSetter reportActivity = (ReportActivityGetterSetter) items
						.get(position);

				delacks_id = reportActivity.getId();
				holder.viewName.setText(reportActivity.getName());

				// default entries cannot be deleted
				if (holder.viewName.getText().toString().contains("General")
						|| holder.viewName.getText().toString().contains("Activity")
						) {
					holder.deleteReportOrActivity.setVisibility(View.GONE);

				} else {
					holder.deleteReportOrActivity.setVisibility(View.VISIBLE);

				}

				// The listener is set again on every bind, because a recycled view would otherwise
				// keep the listener of the row it showed before.
				holder.deleteReportOrActivity
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								final ReportActivityGetterSetter details = (ReportActivityGetterSetter) items
										.get(position);

								AlertDialog.Builder delete = new AlertDialog.Builder(
										a);
								delete.setIcon(R.drawable.dialog_warning);
								delete.setTitle(getResources().getString(
										R.string.label_delete_title));
								delete.setMessage(getResources().getString(
										R.string.message_dialog_delete_row));
								delete.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {

												// Mode=3 delete request. The id is appended exactly
												// as returned by getId().
												String urlCheckEmail = "http://reports.example/Service.aspx?Requestfor=66&Mode=3&AppID="
														+ GlobalValue.AppId
														+ "&Id=" + delacks_id;

												// This resolves to the adapter's own method, not the
												// activity's, so the position is passed along for
												// the local removal.
												addOrDeleteReportOrActivity(
														urlCheckEmail, position);
											}
										});
								// Cancelling only closes the dialog. No request is sent.
								delete.setNegativeButton("No",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {

												dialog.dismiss();

											}
										});
								delete.show();

							}
						});

			return convertView;
		}

		/**
		 * Caches a row's two text views, so rebinding a recycled row needs no view lookups.
		 */
		class Holder {
			final ReportActivityAdapterClass adapter;

			TextView viewName;
			TextView deleteReportOrActivity;

			Holder(ReportActivityAdapterClass reportActivityAdapterClass) {
				adapter = reportActivityAdapterClass;
			}
		}

	}
}
