/*
 * Shows the current user's organisations from a web service and lets the user add a new one or
 * rename an existing one. On create, and whenever the existing tab is pressed, url() restyles the
 * two tab buttons and urlActivity builds the list off the UI thread, then fills the ListView or
 * shows the no-record layout. Adding a new one goes through a name dialog and then a type dialog,
 * after which UpdateTask calls getdata, which writes the shared status field that onPostExecute
 * reads. Renaming starts from a row's edit button and posts through FileUploader. The fields
 * dialog, edit, submit and progressDialog1 are reassigned by each flow, and every task opens its
 * progress dialog with show(1) in onPreExecute and calls show(0) on it when it finishes.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.FileUploader;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.MAIN.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEditForJoinUs extends Activity {

	ListView list;
	CustomDialogClass progressDialog1;
	String Url;
	Button Submit;
	EditText SubmitRequest;
	private TextView header;
	LinearLayout layout_no_record, banner;

	Button addnew, existing;
	EditText edit;
	Button add, submit;
	String url;
	String id;
	String orgName;
	String status = "";
	Dialog dialog, dialog1;

	/**
	 * Short toast on this activity, used by the rename task to report its outcome.
	 */
	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Reloads both tab labels from resources so they follow the locale that changeLang has just
	 * applied.
	 */
	private void updateTexts() {

		existing.setText(com.elnovik.corporate.admin.MAIN.R.string.existingOrganizations);
		addnew.setText(com.elnovik.corporate.admin.MAIN.R.string.staticaddnew);
	}

	/**
	 * GroupOrganisationDownloader runs on a background thread. A JSONException leaves the result
	 * null, and onPostExecute treats null as no records.
	 */
	private void urlActivity(final String url) {
		new AsyncTask<Void, Void, ArrayList>() {
			@Override
			protected ArrayList doInBackground(Void... unused) {
				ArrayList result = null;
				try {
					result = new GroupOrganisationDownloader(url).download();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return result;
			}

			@Override
			protected void onPostExecute(ArrayList item) {

				if (item != null) {

					// Any non-null list, even an empty one, goes to the adapter and keeps the
					// no-record layout hidden.
					CustomListAdapter adapter = new CustomListAdapter(AddEditForJoinUs.this,
							item);

					list.setAdapter(adapter);
					layout_no_record.setVisibility(View.GONE);
					list.setVisibility(View.VISIBLE);
				} else {

					list.setVisibility(View.GONE);
					layout_no_record.setVisibility(View.VISIBLE);

				}

				// Runs on both branches, so the progress dialog opened in onPreExecute is always
				// passed show(0).
				progressDialog1.show(0);
			}

			@Override
			protected void onPreExecute() {
				// Each run creates a new dialog and stores it in the shared field, so
				// onPostExecute acts on the most recently created one.
				progressDialog1 = new CustomDialogClass(AddEditForJoinUs.this);
				progressDialog1.show(1);
			}

		}.execute();

	}

	/**
	 * An empty code returns early and leaves the locale and labels unchanged. Otherwise it sets
	 * the process default locale and this context's resource configuration, then refreshes the tab
	 * labels.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		updateTexts();

	}

	/**
	 * Runs on the caller's thread, here UpdateTask's background thread. It resets status and then
	 * copies the "Status" of each array element in turn, so the last element wins:
	 * [{"Status":"Fail"},{"Status":"Success"}] leaves "Success". An empty array or any exception
	 * leaves status at "".
	 */
	public void getdata(String url) {

		status = "";
		try {
			String jsonStr = new JSONParsing().getJSONStringFromUrl(url);
			JSONArray reader = new JSONArray(jsonStr);
			JSONObject jsonMainNode = new JSONObject();

			for (int i = 0; i < reader.length(); i++) {
				jsonMainNode = reader.getJSONObject(i);
				String STATUS = jsonMainNode.getString("Status");
				status = STATUS;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_edit_for_join_us);

		// Allows every operation, network access included, on this thread without StrictMode
		// penalties.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		header = (TextView) findViewById(R.id.htext_join_us);
		header.setText(getResources().getString(R.string.joinUs));

		list = (ListView) findViewById(R.id.listView);
		Submit = (Button) findViewById(R.id.button1);
		existing = (Button) findViewById(R.id.button_existing);
		// The existing tab starts highlighted, and url() reapplies the same styling.
		existing.setBackgroundResource(R.drawable.rounded_button_join_us);
		addnew = (Button) findViewById(R.id.button_addnew);
		layout_no_record = (LinearLayout) findViewById(R.id.no_record);
		SubmitRequest = (EditText) findViewById(R.id.editText);
		banner = (LinearLayout) findViewById(R.id.adView);
		banner.setVisibility(View.GONE);

		// Clears the adapter before url() so old rows disappear while the reload runs.
		existing.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				layout_no_record.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);

				existing.setBackgroundResource(R.drawable.rounded_button_join_us);
				addnew.setBackgroundResource(R.drawable.rounded_button_join_us_1);
				existing.setTextColor(Color.parseColor("#08088A"));
				addnew.setTextColor(Color.parseColor("#FFFFFF"));

				layout_no_record.setVisibility(View.GONE);
				list.setAdapter(null);
				url();

			}
		});

		// Swaps the highlight to the add tab and opens the name dialog. This overwrites the shared
		// dialog, edit and submit fields.
		addnew.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				existing.setBackgroundResource(R.drawable.rounded_button_join_us_1);
				addnew.setBackgroundResource(R.drawable.rounded_button_join_us);
				existing.setTextColor(Color.parseColor("#FFFFFF"));
				addnew.setTextColor(Color.parseColor("#08088A"));

				dialog = new Dialog(AddEditForJoinUs.this);
				dialog.setContentView(R.layout.grp_org_add);
				dialog.setTitle(getResources().getString(R.string.addOrganisation));
				edit = (EditText) dialog.findViewById(R.id.editText1);
				submit = (Button) dialog.findViewById(R.id.button12);
				dialog.show();

				submit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// A blank name only makes the field focusable and keeps the dialog open. A
						// non-blank name closes it and opens the type dialog.
						orgName = edit.getEditableText().toString().trim();

						if (orgName.trim().equals("")) {
							edit.setFocusable(true);

						} else {

							dialog.dismiss();
							dialog1 = new Dialog(AddEditForJoinUs.this);
							dialog1.setContentView(R.layout.org_type_join_us_dialog);
							dialog1.setTitle(getResources().getString(R.string.selectType));
							final RadioGroup gropu_option = (RadioGroup) dialog1.findViewById(R.id.radio);

							RadioButton gaon = (RadioButton) dialog1.findViewById(R.id.radio_panchayat);
							RadioButton nagar = (RadioButton) dialog1.findViewById(R.id.radio_nagar);
							// Preselecting the first option means getCheckedRadioButtonId has a
							// checked button to return.
							gaon.setChecked(true);
							RadioButton parishad = (RadioButton) dialog1.findViewById(R.id.radio_vidhan);
							Button cancel = (Button) dialog1.findViewById(R.id.cancel);
							Button submit = (Button) dialog1.findViewById(R.id.submit);

							submit.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {

									// get selected radio button from radioGroup
									int selectedId = gropu_option.getCheckedRadioButtonId();

									// find the radio button by returned id
									RadioButton radioButton = (RadioButton) gropu_option.findViewById(selectedId);
									// The label of the checked button is compared with localized
									// strings, so the mapping follows the current language.
									String Type = radioButton.getText().toString();

									if (!Type.trim().equals("")) {

										if (ConnectionCheck.isNetworkAvailable(AddEditForJoinUs.this)) {

											try {
												// The type label picks orgid: permanent gives 0,
												// temporary gives 1, and Others or any other label
												// gives 2. Choosing temporary sends orgid=1. orgName
												// is URL-encoded as UTF-8, so "A B" is sent as
												// "A+B".
												if (Type.equalsIgnoreCase(
														getResources().getString(R.string.permanent))) {
													Url = "http://service.example/Service.aspx?Requestfor=21&Mode=2&UPID="
															+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
															+ "&orgname=" + URLEncoder.encode(orgName, "UTF-8")
															+ "&orgid=0";
												} else if (Type.equalsIgnoreCase(
														getResources().getString(R.string.temporary))) {
													Url = "http://service.example/Service.aspx?Requestfor=21&Mode=2&UPID="
															+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
															+ "&orgname=" + URLEncoder.encode(orgName, "UTF-8")
															+ "&orgid=1";
												} else if (Type.equalsIgnoreCase(
														getResources().getString(R.string.Others))) {
													Url = "http://service.example/Service.aspx?Requestfor=21&Mode=2&UPID="
															+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
															+ "&orgname=" + URLEncoder.encode(orgName, "UTF-8")
															+ "&orgid=2";
												} else {
													Url = "http://service.example/Service.aspx?Requestfor=21&Mode=2&UPID="
															+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
															+ "&orgname=" + URLEncoder.encode(orgName, "UTF-8")
															+ "&orgid=2";
												}

											} catch (Exception e) {
												e.printStackTrace();
											}

											if (dialog1 != null)
												dialog1.dismiss();
											// UpdateTask reports its outcome only through the
											// status field written by getdata.
											new UpdateTask().execute(Url);

										} else {

											Toast.makeText(AddEditForJoinUs.this,
													getResources().getString(R.string.networkMsg), Toast.LENGTH_SHORT)
													.show();
										}
									} else {

										Toast.makeText(AddEditForJoinUs.this,
												getResources().getString(R.string.SelectGroupV), Toast.LENGTH_SHORT)
												.show();
									}

								}
							});

							cancel.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {

									dialog1.dismiss();

								}
							});
							dialog1.show();

						}

					}

				});

			}
		});

		// Initial load of the existing organisations when the activity is created.
		try {
			url();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after the load has started and only updates locale-dependent tab labels.
		changeLang(GlobalValue.GlobalLang);

	}

	/**
	 * The Mode=1 request lists organisations. The tabs are restyled first, with existing
	 * highlighted.
	 */
	public void url() {

		addnew.setBackgroundResource(R.drawable.rounded_button_join_us_1);
		addnew.setTextColor(Color.parseColor("#ffffff"));
		existing.setBackgroundResource(R.drawable.rounded_button_join_us);
		existing.setTextColor(Color.parseColor("#08088A"));

		urlActivity("http://service.example/Service.aspx?Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID="
				+ GlobalValue.User_Id + "&Mode=1");

	}

	/**
	 * Each row shows "name(type)" and holds the name and id in two TextViews that the row's edit
	 * button reads back.
	 */
	class CustomListAdapter extends BaseAdapter {

		ConnectionCheck check;
		private Activity activity;
		private LayoutInflater inflater;
		List movieItems;

		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		Context ctx;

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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			check = new ConnectionCheck(activity);
			if (inflater == null)
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are recycled through convertView. Because the listener and texts are set again
			// on every call, a recycled row always edits its current item.
			if (convertView == null)
				convertView = inflater.inflate(R.layout.grp_org_row, null);

			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();

			// Items are cast to GroupOrganisation, so the downloaded list must hold only that
			// type.
			final GroupOrganisation m = (GroupOrganisation) movieItems.get(position);

			TextView title = (TextView) convertView.findViewById(R.id.orgName);
			final TextView name = (TextView) convertView.findViewById(R.id.edit_name);
			Button editButton = (Button) convertView.findViewById(R.id.edit);

			final TextView edit_id = (TextView) convertView.findViewById(R.id.edit_id);

			editButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Name and id are read from the row's views at click time; they were filled at
					// the end of getView.
					String edit_name = name.getText().toString();
					final String organisationId = edit_id.getText().toString();

					dialog = new Dialog(AddEditForJoinUs.this);
					dialog.setContentView(R.layout.grp_org_add);

					dialog.setTitle(getResources().getString(R.string.joinUs));

					edit = (EditText) dialog.findViewById(R.id.editText1);
					edit.setText(name.getText().toString());
					submit = (Button) dialog.findViewById(R.id.button12);
					dialog.show();
					submit.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// A blank name does nothing and leaves the dialog open.
							String str = edit.getEditableText().toString().trim();
							if (str.equals("")) {

							} else {
								new AsyncTask<Void, Void, String>() {
									@Override
									protected String doInBackground(Void... unused) {
										String response = "";
										try {
											// Mode=4 renames the organisation with this orgid. The
											// new name is read again from the dialog field on the
											// background thread.
											String url = "http://service.example/Service.aspx?Requestfor=21&AppID="
													+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
													+ "&Mode=4&orgid=" + organisationId + "&orgname="
													+ URLEncoder.encode(edit.getEditableText().toString().trim(),
															"UTF-8");
											FileUploader FM = new FileUploader(url);
											response = FM.uploadFile();

										} catch (Exception e) {
											e.printStackTrace();
										}

										return (response);
									}

									@Override
									protected void onPostExecute(String result) {

										// "Success" closes the dialog and reloads. "Already
										// Exists" (trimmed) keeps the dialog open so the name can
										// be changed. Anything else, including "" after an
										// exception, shows an error, closes the dialog and
										// reloads.
										progressDialog1.show(0);
										if (result.equalsIgnoreCase("Success")) {
											showToast(getResources().getString(R.string.editSuccess));
											dialog.dismiss();
											url();
										} else {

											if (result.trim().equalsIgnoreCase("Already Exists")) {
												showToast(getResources().getString(R.string.org_already_exist));
											} else {
												showToast(getResources().getString(R.string.error));

												dialog.dismiss();
												url();
											}
										}
									}

									@Override
									protected void onPreExecute() {
										progressDialog1 = new CustomDialogClass(AddEditForJoinUs.this);
										progressDialog1.show(1);
									}
								}.execute();

							}

						}

					});

				}

			});

			title.setText(m.getName() + "(" + m.getType() + ")");
			name.setText(m.getName());
			edit_id.setText(m.getId());

			return convertView;
		}

	}

	/**
	 * Posts the add request. doInBackground always returns 1, so the real outcome comes from
	 * status.
	 */
	class UpdateTask extends AsyncTask<String, Void, Integer> {

		private final Dialog dialog = new Dialog(AddEditForJoinUs.this);

		@Override
		protected Integer doInBackground(String... params) {

			getdata(params[0]);
			return 1;

		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog1.show(0);

			// Only a case-insensitive "Success" reloads the list; every other status, including
			// "", shows the failure toast.
			if (status.equalsIgnoreCase("Success")) {

				Toast.makeText(getApplicationContext(), getResources().getString(R.string.success), Toast.LENGTH_SHORT)
						.show();
				url();
			} else {

				Toast.makeText(getApplicationContext(), getResources().getString(R.string.fail), Toast.LENGTH_SHORT)
						.show();
			}

		}

		@Override
		protected void onPreExecute() {
			// Replaces the shared progress dialog, like the other tasks do, before the request
			// starts.
			progressDialog1 = new CustomDialogClass(AddEditForJoinUs.this);
			progressDialog1.show(1);
		}
	}

}
