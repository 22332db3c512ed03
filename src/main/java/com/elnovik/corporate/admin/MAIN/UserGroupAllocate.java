/*
 * Loads a list from a remote service, lets the user change the selection, and sends the choice
 * back. The "saveBlock" intent extra picks the mode. "personSave" loads person categories as radio
 * rows, and tapping a row posts that choice at once. Other values load organizations as
 * checkboxes, whose ticked IDs are joined with commas and posted when Save is pressed. Requests
 * run on a shared cached thread pool, responses are parsed as JSON arrays, and adapters and toasts
 * are posted back with runOnUiThread. A progress dialog gets show(1) before a request, and
 * completion and failure paths call show(0) on it.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.CustomPersonModel;
import com.elnovik.corporate.admin.ADAPTER.GetSetterUserAllocate;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserGroupAllocate extends Activity {

	/**
	 * Stays null until urlAllocate's response has been shown; ListChecked returns early while it
	 * is null.
	 */
	MyCustomAdapter dataAdapter = null;
	private Button btnCancel;
	Button btnSave;
	ArrayList ListItem;
	ListView listUser_allocation;
	ArrayList idValue;
	/**
	 * Ends up holding the comma-joined selected IDs that ListChecked sends as orgid or UserUpid.
	 */
	StringBuffer TempNumber;
	/**
	 * Raw response body, written from urlAccept's worker thread.
	 */
	String result; // FOR Status
	StringBuffer tempvalue;
	CustomDialogClass progressDialog1;

	/**
	 * Static so the static nested person adapter can read it; each person row whose getCheckStatus
	 * equals this value is drawn with its radio checked.
	 */
	public static String selectedPersonID;
	StringBuffer responseText;
	/**
	 * Mode taken from the intent: "personSave", "Block", or anything else for the organization
	 * list.
	 */
	String UserId, saveBlock;
	/**
	 * Location snapshot taken in onCreate; its getProtocolUrlData text begins every query string
	 * built by the activity.
	 */
	LatLongAndLscCellId longAndLscCellId;
	// Variable for personType
	CustomPersonModel personModel;
	ArrayList personModelArray;
	/**
	 * Static, so all instances and the nested adapter share one pool; threads are created on
	 * demand and reused when idle.
	 */
	private static final ExecutorService requestExecutor = Executors.newCachedThreadPool();

	/**
	 * Fetches person categories and builds a CustomPersonModel from each element's Name and Id. It
	 * then hides Save and installs the radio adapter in single-choice mode on the UI thread. If
	 * the fetch or parse throws, the list is left as it was and show(0) is called from the worker
	 * thread.
	 */
	private void personCategoryList(final String url) {
		// Created on the calling thread before the task is submitted, so the list exists before
		// the worker fills it.
		personModelArray = new ArrayList();
		requestExecutor.submit(new Runnable() {
			public void run() {
				try {
					JSONParsing jparsing = new JSONParsing();
					String allocateResult = jparsing.getJSONStringFromUrl(url);
					Log.i("allocateResult ", "allocateResult =>" + url);
					ListItem = new ArrayList();
					JSONArray jsonarr = new JSONArray(allocateResult);
					JSONObject jObject = new JSONObject();
					for (int i = 0; i < jsonarr.length(); i++) {
						JSONObject json = jsonarr.getJSONObject(i);
						String Name = json.getString("Name");
						String ID = json.getString("Id");
						personModel = new CustomPersonModel(Name, ID);
						personModelArray.add(personModel
								);
					}
					try {
						// The adapter is built only after the loop ends, so it never sees a
						// half-filled list.
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);
								// In this mode each radio tap sends its own request, so Save has
								// nothing to do.
								btnSave.setVisibility(View.GONE);
								customPersonModeladapter = new CustomPersonModeladapter(
										UserGroupAllocate.this, UserGroupAllocate.this,personModelArray);
								listUser_allocation
										.setAdapter(customPersonModeladapter);
								listUser_allocation
										.setChoiceMode(listUser_allocation.CHOICE_MODE_SINGLE);
							}
						});
					} catch (Exception e1) {
						progressDialog1.show(0);
						e1.printStackTrace();
					}
				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});

	}

	CustomPersonModeladapter customPersonModeladapter;

	/**
	 * Sends a change request and reads "Status" from the first object of the JSON array reply.
	 * "Success" shows the NameAllocated toast; any other status, or a network or parse failure,
	 * shows Systembusy. Unlike the adapter's version, it never finishes the activity.
	 */
	final void urlAccept(final String url) {
		requestExecutor.submit(new Runnable() {
			public void run() {
				try {
					JSONParsing parsing = new JSONParsing();
					result = parsing.getJSONStringFromUrl(url);
					Log.i("result", "==================" + result);
					JSONArray jsonarr = new JSONArray(result);
					JSONObject jobj = jsonarr.getJSONObject(0);
					// Final local copy shadows the field so the UI runnable can capture it; the
					// field keeps the raw body.
					final String result = jobj.getString("Status");
					runOnUiThread(new Runnable() {
						public void run() {
							try {
								if (result.equals("Success")) {
									progressDialog1.show(0);
									Toast.makeText(UserGroupAllocate.this,
											getResources().getString(R.string.NameAllocated),
											Toast.LENGTH_SHORT).show();
								} else {
									progressDialog1.show(0);
									Toast.makeText(UserGroupAllocate.this,
											getResources().getString(R.string.Systembusy),Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					// Called on the worker thread; only the toast is posted to the UI thread.
					progressDialog1.show(0);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(UserGroupAllocate.this,
									getResources().getString(R.string.Systembusy),
									Toast.LENGTH_SHORT).show();
						}
					});
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Fetches the organization list for the user. Each element's OrganizationName, ID and
	 * IsChecked become a GetSetterUserAllocate row. For example,
	 * {"OrganizationName":"A","ID":"7","IsChecked":"1"} becomes row A, 7, ticked.
	 */
	private void urlAllocate(final String url) {
		requestExecutor.submit(new Runnable() {
			public void run() {
				try {
					Log.i("url", "url=>" + url);
					JSONParsing jparsing = new JSONParsing();
					String allocateResult = jparsing.getJSONStringFromUrl(url);
					Log.i("allocateResult ", "allocateResult =>" + url);
					ListItem = new ArrayList();
					JSONArray jsonarr = new JSONArray(allocateResult);
					JSONObject jObject = new JSONObject();
					for (int i = 0; i < jsonarr.length(); i++) {
						JSONObject json = jsonarr.getJSONObject(i);
						String Name = json.getString("OrganizationName");
						String ID = json.getString("ID");
						idValue = new ArrayList();
						String check = "";
						GetSetterUserAllocate getSetterUserAllocate = new GetSetterUserAllocate(
								ID);
						idValue.add(getSetterUserAllocate);
						// Only the exact string "1" ticks a row; "0", "true" or any other value
						// leaves it unticked.
						if (json.getString("IsChecked").equals("1")) {
							check = "true";
							getSetterUserAllocate = new GetSetterUserAllocate(
									Name, ID, check);
							getSetterUserAllocate.setSelected(true);
						} else {
							check = "false";
							getSetterUserAllocate = new GetSetterUserAllocate(
									Name, ID, check);
							getSetterUserAllocate.setSelected(false);
						}
						ListItem.add(getSetterUserAllocate
								);
					}
					try {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);
								// MyCustomAdapter copies ListItem into its own stateList, which
								// ListChecked later reads.
								dataAdapter = new MyCustomAdapter(
										UserGroupAllocate.this,
										UserGroupAllocate.this,
										R.layout.activity_user_group_allocate_listview_item,
										ListItem);

								listUser_allocation.setAdapter(dataAdapter);
							}
						});
					} catch (Exception e1) {
						progressDialog1.show(0);
						e1.printStackTrace();
					}
				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Joins the IDs of ticked rows from dataAdapter.stateList with commas, then picks a request
	 * from btnClicked. For example, rows 3, 5 and 9 with 3 and 9 ticked give "3,9". In personSave
	 * mode only the radio adapter is installed, so dataAdapter is null and the call returns before
	 * any dialog or request.
	 */
	public void ListChecked(String btnClicked) {
		responseText = new StringBuffer();
		TempNumber = responseText;
		if (dataAdapter == null) {
			return;
		}
		ArrayList name = dataAdapter.stateList;
		// Counts whether the first ID has been written, so that only later IDs get a leading
		// comma.
		int g = 0;

		try {
			for (int i = 0; i < name.size(); i++) {
				GetSetterUserAllocate state = (GetSetterUserAllocate) name
						.get(i);
				String Istrue = state.getId();
				if (state.isSelected()) {
					Log.i(Istrue, "id============" + state.getChecked() + "==========="
							+ ">" + Istrue);
					if (responseText.equals("") || responseText.equals(null)) {
						TempNumber = responseText;
						Log.i("tempvalue", "TempNumber" + TempNumber);
					} else if (g == 0) {
						TempNumber = responseText.append(state.getId());
						g++;
					} else {
						TempNumber = responseText.append("," + state.getId());
					}
				} else {
					Log.i("NOT CHECKED", "state ID " + Istrue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A fresh dialog replaces any earlier one on each call, and the request's completion path
		// shows 0 on this instance.
		progressDialog1 = new CustomDialogClass(UserGroupAllocate.this);
		progressDialog1.show(1);
		// "personSave" posts Requestfor=65 Mode=4 with the IDs as orgid. "Save" posts
		// Requestfor=21 Mode=6 with RemovePrev=Yes. "Block" posts Mode=8 with the IDs as UserUpid.
		if (btnClicked.equalsIgnoreCase("personSave")) {
			String url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=65&Mode=4&AppID=" + GlobalValue.AppId
					+ "&UPID=" + GlobalValue.User_Id + "&orgid=" + TempNumber
					+ "&UserUpid=" + UserId;
			urlAccept(url);
		} else if (btnClicked.equalsIgnoreCase("Save")
				|| AllAppCarrierList.blockcode.equals("1")) {
			String url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID="
					+ GlobalValue.User_Id + "&Mode=6&orgid=" + TempNumber
					+ "&UserUpid=" + UserId + "&RemovePrev=Yes";
			urlAccept(url);
		} else if (btnClicked.equalsIgnoreCase("Block")) {
			String url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID="
					+ GlobalValue.User_Id + "&Mode=8&UserUpid=" + TempNumber;
			urlAccept(url);
		}
	}

	/**
	 * Picks the loader from saveBlock. person mode requests Requestfor=65 Mode=1, and any other
	 * mode requests this UserId's organizations with Mode=7.
	 */
	public void ListShow() {
		progressDialog1 = new CustomDialogClass(UserGroupAllocate.this);
		progressDialog1.show(1);
		String url = "";
		if (saveBlock.equalsIgnoreCase("personSave")) {
			// Read before loading so that person rows can compare their IDs with it when they are
			// first drawn.
			selectedPersonID = getIntent().getExtras().getString("PersonType");
			url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=65&Mode=1&AppID=" + GlobalValue.AppId;
					personCategoryList(url);
		} else {
			url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=21&AppID=" + GlobalValue.AppId + "&UPID="
					+ UserId + "&Mode=7";
			urlAllocate(url);
		}
	
	}

	/**
	 * Order matters here. The location snapshot, the views and saveBlock must all be set before
	 * ListShow, because it builds URLs from them and the loaders post adapters into
	 * listUser_allocation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		setContentView(R.layout.activity_user_group_allocate);
		listUser_allocation = (ListView) findViewById(R.id.listUser_allocation);
		btnCancel = (Button) findViewById(R.id.btn_allocate_user_cancel);
		btnSave = (Button) findViewById(R.id.btn_allocate_user_save);
		saveBlock = getIntent().getExtras().getString("saveBlock");

		try {
			// If this lookup throws, the error is only logged and UserId stays null, so later URLs
			// carry the text "null".
			UserId = getIntent().getExtras().getString("UserId");
			Log.i("UserId",
					"UserId=======================================================>"
							+ UserId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.ListShow();
		// Visibility is set on the UI thread after ListShow only submits its work, so
		// personCategoryList's later GONE wins in person mode.
		if (AllAppCarrierList.blockcode.equals("1")) {
			btnSave.setVisibility(View.GONE);
		} else {
			btnSave.setVisibility(View.VISIBLE);
		}
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Case-sensitive match. This branch posts Mode=8 for this activity's own UserId
				// without reading the list; the other modes go through ListChecked, which reads
				// the checkboxes.
				if (saveBlock.equals("Block")) {
					String url = "http://api.example/Service.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=21&AppID=" + GlobalValue.AppId
							+ "&UPID=" + GlobalValue.User_Id + "&Mode=8&UserUpid="
							+ UserId;
					urlAccept(url);
				} else if (saveBlock.equalsIgnoreCase("personSave")) {
					Toast.makeText(getApplicationContext(),
							"Clicked on personSave: " + saveBlock,
							Toast.LENGTH_LONG).show();
					ListChecked(saveBlock);
				} else {
					Toast.makeText(getApplicationContext(),
							"Clicked on saveBlock: " + saveBlock,
							Toast.LENGTH_LONG).show();
					ListChecked(saveBlock);
				}
			}
		});
	}

	/**
	 * Static adapter for person rows, with one radio button and one name each. It reaches the
	 * activity through owner for the dialog, UserId, saveBlock and finish.
	 */
	static class CustomPersonModeladapter extends BaseAdapter {

		/**
		 * Shared across getView calls and reassigned on each bind; only the holder for the current
		 * row is valid.
		 */
		ViewHolder holder;
		Context context;
		ArrayList arrayList;
		private LayoutInflater inflater;
		private RadioGroup radioGroup;
		ProgressDialog progressAllocate;
		/**
		 * Holds the raw body first and is then overwritten with the status, which the UI runnable
		 * reads.
		 */
		String result;
		final UserGroupAllocate owner;

		public CustomPersonModeladapter(UserGroupAllocate owner, Context context,
				ArrayList list) {

			super();
			this.owner = owner;
			this.context = context;
			this.arrayList = list;

		}

		/**
		 * Same request and reply handling as the activity's urlAccept, except that on "Success" in
		 * personSave mode it finishes the owner activity.
		 */
		final void urlAccept(final String url) {
			requestExecutor.submit(new Runnable() {
				public void run() {
					try {
						JSONParsing parsing = new JSONParsing();
						result = parsing.getJSONStringFromUrl(url);
						Log.i("result", "==================" + result);
						JSONArray jsonarr = new JSONArray(result);
						JSONObject jobj = jsonarr.getJSONObject(0);
						result = jobj.getString("Status");
						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								try {
									if (result.equals("Success")) {
										owner.progressDialog1.show(0);
										Toast.makeText(context,
												owner.getResources().getString(R.string.NameAllocated),
												Toast.LENGTH_SHORT).show();
										if (owner.saveBlock
												.equalsIgnoreCase("personSave")) {
											owner.finish();
										}

									} else {
										owner.progressDialog1.show(0);
										Toast.makeText(context,
												owner.getResources().getString(R.string.Systembusy),
												Toast.LENGTH_SHORT).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} catch (Exception e) {
						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								owner.progressDialog1.show(0);
								Toast.makeText(context, owner.getResources().getString(R.string.Systembusy),Toast.LENGTH_SHORT).show();
							}
						});

						e.printStackTrace();
					}
				}
			});
		}

		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int position) {
			return arrayList.get(position);
		}

		/**
		 * The position itself serves as the row id.
		 */
		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(final int position, View view, ViewGroup parent) {

			// The inflater is fetched once on the first bind and reused.
			if (inflater == null)
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (view == null) {
				view = inflater.inflate(R.layout.custom_alert_item_for_list, null);
				// configure view holder
				holder = new ViewHolder();
				holder.check = (RadioButton) view
						.findViewById(R.id.radiocheckbox_id);
				holder.name = (TextView) view.findViewById(R.id.name_text_id);
				view.setTag(holder);

			} else
				holder = (ViewHolder) view.getTag();
			// set data
			final CustomPersonModel rowItem = (CustomPersonModel) getItem(position);

			holder.name.setText(rowItem.getName());
			// The checked state is set on every bind, because a recycled view still carries the
			// previous row's state.
			if (selectedPersonID.equals(rowItem.getCheckStatus())) {

				holder.check.setChecked(true);
			} else {
				holder.check.setChecked(false);
			}
			// The listener is replaced on every bind, so a recycled view posts the id of the row
			// it currently shows.
			holder.check.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Takes a fresh location snapshot for each tap instead of the activity's
					// snapshot from onCreate.
					LatLongAndLscCellId longAndLscCellId = LocationAndTrackerService
							.getCurrentLocationValues();
					// Stored on owner so that the completion paths in urlAccept call show(0) on
					// this same dialog.
					owner.progressDialog1 = new CustomDialogClass(context);
					owner.progressDialog1.show(1);
					String url = "http://api.example/Service.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=65&AppID=" + GlobalValue.AppId
							+ "&Mode=4&upid=" + owner.UserId + "&Id="
							+ rowItem.getCheckStatus();
					urlAccept(url);
				}
			});
			return view;
		}

		class ViewHolder {

			RadioButton check;
			TextView name;
		}

	}

	/**
	 * Checkbox adapter for organization rows. Checkbox clicks write the selection back into the
	 * row objects, and ListChecked reads those objects from stateList.
	 */
	static class MyCustomAdapter extends ArrayAdapter {
		ArrayList stateList = new ArrayList();
		final UserGroupAllocate owner;

		public MyCustomAdapter(UserGroupAllocate owner, Context context,
				int textViewResourceId, ArrayList stateList) {
			super(context, textViewResourceId, stateList);
			this.owner = owner;
			// addAll copies references, so setSelected on an item here is seen through ListItem as
			// well.
			this.stateList.addAll(stateList);
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));
			ViewHolder holder = null;

			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) owner.getSystemService(
						owner.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(
						R.layout.activity_user_group_allocate_listview_item, null);

				holder = new ViewHolder();
				holder.Name = (TextView) convertView.findViewById(R.id.userName);
				holder.id = (TextView) convertView.findViewById(R.id.uid);
				holder.checkvalue = (CheckBox) convertView
						.findViewById(R.id.checkvalue);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Despite its name, this is the row model for this position.
			GetSetterUserAllocate error = (GetSetterUserAllocate) stateList
					.get(position);
			holder.Name.setText(error.getName());
			Log.i(error.getName(), error.getName());
			holder.id.setText(error.getId());

			String check = error.getChecked();
			// The row object is kept in the tags so the click listener finds the row currently
			// bound, even after the view is recycled.
			holder.Name.setTag(error);
			holder.checkvalue.setTag(error);

			// Both states are set explicitly because recycled views keep the previous row's tick.
			if (!error.isSelected()) {
				holder.checkvalue.setChecked(false);

			} else {
				holder.checkvalue.setChecked(true);

			}

			holder.checkvalue.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					GetSetterUserAllocate error = (GetSetterUserAllocate) cb
							.getTag();
					error.getId();
					// Writing into the model keeps ticks for rows that have scrolled off screen,
					// so ListChecked still sees them.
					error.setSelected(cb.isChecked());
				}
			});
			return convertView;

		}

		class ViewHolder {
			TextView Name;
			TextView id;
			CheckBox checkvalue;
		}
	}

}
