/*
 * Shows the person categories the server returns for the current app and lets the user add new
 * ones. downloadExistingCategories fetches the list on a background task and either fills
 * listCategory or shows the empty panel. The add tab opens a dialog whose submit button posts the
 * trimmed name on another task. That task then branches on the server's text reply, and on success
 * it reloads the list. Both tasks share the progressDialog1 field and the ConnectionCheck created
 * in init, so init must run before either task starts.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.FileUploader;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;

public class AddEditPersonCategory extends Activity {

	LinearLayout layout_no_record;
	Button btn_view_existing, btn_add_new;
	Context context;
	ListView listCategory;
	ConnectionCheck connection;
	Dialog addNewDialog;
	private EditText edt_new_category;
	private TextView txt_header;
	LinearLayout banner;
	/**
	 * Shared by both background tasks: each onPreExecute replaces it with a new instance and calls
	 * show(1), and the matching onPostExecute calls show(0) on it.
	 */
	CustomDialogClass progressDialog1;
	private Button btn_submit;

	/**
	 * Tab colours are not set here; downloadExistingCategories sets them, so they change only when
	 * a connection exists and the download actually starts.
	 */
	View.OnClickListener existingRecordListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			layout_no_record.setVisibility(View.GONE);
			if (connection.checkConnection()) {
				downloadExistingCategories();
			} else {
				showToast(getResources().getString(R.string.NoInternetAlert));
			}
		}
	};
	View.OnClickListener addNewCategorylistener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The add tab stays styled active after the dialog closes until
			// downloadExistingCategories runs again and swaps the styles back.
			btn_view_existing.setBackgroundResource(R.drawable.btn_left_inactive);
			btn_add_new.setBackgroundResource(R.drawable.btn_right_active);
			btn_view_existing.setTextColor(Color.parseColor("#FFFFFF"));
			btn_add_new.setTextColor(Color.parseColor("#08088A"));

			addNewDialog = new Dialog(context);
			addNewDialog.setContentView(R.layout.enter_new_item_to_add_dialog);
			addNewDialog.setTitle(getResources().getString(
					R.string.NewCategoryAddDialogTitle));
			final EditText mEditText = (EditText) addNewDialog
					.findViewById(R.id.ET_dialog_text);
			Button btnAddNew = (Button) addNewDialog
					.findViewById(R.id.btn_dialog_add);
			addNewDialog.show();
			btnAddNew.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (connection.checkConnection()) {
						// The name is trimmed before the empty check, so a blank or
						// whitespace-only entry sends nothing and only makes the field focusable.
						if (!mEditText.getEditableText().toString().trim()
								.equals("")) {
							new AsyncTask<Void, Void, String>() {

								@Override
								protected void onPreExecute() {
									progressDialog1 = new CustomDialogClass(
											context);
									progressDialog1.show(1);
								}

								@Override
								protected String doInBackground(
										Void... arg0) {
									String response = "";
									try {
										// The same trimmed text is URL-encoded as UTF-8, so an
										// entry of " New Staff " is sent as Name=New+Staff.
										String server = "http://app-server.example/service.aspx?Requestfor=65&Mode=2&AppID="
												+ GlobalValue.AppId
												+ "&Name="
												+ URLEncoder
														.encode(mEditText
																.getEditableText()
																.toString()
																.trim(),
																"UTF-8");
										// If building the URL or the upload throws, response stays
										// "", which matches neither known reply and reaches the
										// generic error branch.
										response = new FileUploader(server)
												.uploadFile();
									} catch (Exception e) {
										e.printStackTrace();
									}
									return response;
								}

								@Override
								protected void onPostExecute(String result) {
									// The progress dialog is closed before branching, so every
									// reply closes it.
									progressDialog1.show(0);
									if (result.trim().equalsIgnoreCase(
											"Success")) {
										addNewDialog.dismiss();
										if (connection.checkConnection()) {
											downloadExistingCategories();
										} else {
											showToast(getResources()
													.getString(
															R.string.NoInternetAlert));
										}
									} else if (result.trim()
											.equalsIgnoreCase("Already Exists")) {
										showToast(getResources()
												.getString(
														R.string.AlertForDuplicateRecord));
									} else {
										addNewDialog.dismiss();
										showToast(getResources()
												.getString(
														R.string.SomeErrorOccurWhileConnectingToServer));
									}
								}
							}.execute();
						} else {
							mEditText.setFocusable(true);
						}

					} else {
						showToast(getResources().getString(
								R.string.NoInternetAlert));
					}
				}
			});
		}
	};

	final void downloadExistingCategories() {
		btn_view_existing.setBackgroundResource(R.drawable.btn_left_active);
		btn_add_new.setBackgroundResource(R.drawable.btn_right_inactive);
		btn_view_existing.setTextColor(Color.parseColor("#08088A"));
		btn_add_new.setTextColor(Color.parseColor("#FFFFFF"));
		layout_no_record.setVisibility(View.GONE);
		// The old adapter is dropped before fetching, so a failed download shows the empty panel
		// instead of stale rows.
		listCategory.setAdapter(null);
		final String url = "http://app-server.example/service.aspx?Requestfor=65&Mode=1&AppID="
				+ GlobalValue.AppId;
		new AsyncTask<Void, Void, ArrayList>() {

			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(context);
				progressDialog1.show(1);
			}

			@Override
			protected ArrayList doInBackground(Void... arg0) {
				ArrayList existingList = null;
				try {
					// A JSONException yields null and leads to the no-record panel. Other
					// exception types are not caught here.
					existingList = new PersonCategoryDownloader(url).download();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return existingList;
			}

			@Override
			protected void onPostExecute(ArrayList result) {
				// Only null shows the empty panel; a non-null but empty list gets an empty adapter
				// and the panel stays hidden.
				if (result != null) {
					PersonCategoryAdapter adapter = new PersonCategoryAdapter(
							context, R.layout.category_record, result);
					listCategory.setAdapter(adapter);
				} else {
					layout_no_record.setVisibility(View.VISIBLE);
				}
				progressDialog1.show(0);
			}
		}.execute();
	}

	/**
	 * connection and every view reference are assigned here, so nothing that calls checkConnection
	 * or touches these views may run before this.
	 */
	private void init() {
		context = this;
		connection = new ConnectionCheck(context);
		btn_view_existing = (Button) findViewById(R.id.btn_view_existing);
		listCategory = (ListView) findViewById(R.id.list_category);
		txt_header = (TextView) findViewById(R.id.CurrentTitle);
		txt_header.setText(getResources().getString(R.string.Category));
		btn_submit = (Button) findViewById(R.id.btn_submit_item_category);
		btn_add_new = (Button) findViewById(R.id.btn_addNew);
		layout_no_record = (LinearLayout) findViewById(R.id.LL_no_item_category);
		edt_new_category = (EditText) findViewById(R.id.ET_add_category);
		btn_add_new.setText(getResources()
				.getString(R.string.changeuserProfile_newCategoryText));
		btn_view_existing.setText(getResources().getString(
				R.string.AddNC_ViewTabName));
		banner = (LinearLayout) findViewById(R.id.LayoutadvanceDateTimepickerbanner);
		banner.setVisibility(View.GONE);

	}

	final void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_edit_person_category);
		init();

		if (connection.checkConnection()) {
			downloadExistingCategories();
		} else {
			showToast(getResources().getString(R.string.NoInternetAlert));
		}

		// The click listeners are attached after the first download is started. That task's
		// callbacks still run later on the UI thread.
		btn_view_existing.setOnClickListener(existingRecordListener);
		btn_add_new.setOnClickListener(addNewCategorylistener);
	}
}
