/*
 * Shows the signed-in user's groups from a web service in a list and lets the user add, rename or
 * delete a group or mark it public. onCreate calls UserListGroup, which fetches the list on a
 * background thread in urlOrg and then binds it through CustomForUserGroup on the UI thread. Each
 * action first sets the shared field flag and then calls SetGroupName, which picks a request Mode
 * from flag. GetSetProfileName sends that request off the UI thread and reads flag again to handle
 * the reply. Because flag, groupId, removeIdentifyPosition and the dialogs are shared fields, they
 * must be set before SetGroupName runs, and only one request at a time keeps them consistent.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.GetSetterGroupRecord;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddEditGroupUser extends Activity {

	String Grpname;
	String publicfig;
	String gupStat;
	/**
	 * Holds GetSetterGroupRecord rows; urlOrg replaces it with a new list on each load, and the
	 * adapter and the reply handlers change that same list in place.
	 */
	List GroupNameList;
	CustomForUserGroup dataadapter = null;
	CheckBox profilenameshow;
	/**
	 * Public-figure value sent as the Public parameter; the checkbox handler sets it to "1" before
	 * sending.
	 */
	String value = "0";
	/**
	 * Points at the status and public-figure views of whichever row getView bound last, because
	 * every bind overwrites them.
	 */
	TextView GroupPublicFigure;
	TextView GroupStatus;
	GetSetterGroupRecord Record;
	String GroupName;
	ListView getGroupList;
	Button AddNew;
	Button Cancel;
	Dialog dialog;
	Dialog dialog1;
	EditText Groupname;
	TextView grpStatus;
	CustomDialogClass progressDialog1;
	/**
	 * One of "AddNew", "GroupNameChange", "deleteGroupName" or "PublicFigure"; it selects the
	 * request in SetGroupName and the reply branch in GetSetProfileName.
	 */
	String flag;

	/**
	 * Status text from the last element of the service reply, compared against fixed strings such
	 * as "Success" and "Fail".
	 */
	String SetGroupName;
	Button cancel;
	Button Ok;
	ImageView img;
	/**
	 * Numeric id of the group being renamed; removeIdentifyPosition is the list index of the row
	 * being renamed or deleted.
	 */
	int identifyPosition = 0;
	int removeIdentifyPosition = 0;
	LatLongAndLscCellId longAndLscCellId;
	/**
	 * Id of the row the user acted on, or after a successful add the "ID" returned by the service.
	 */
	String groupId;
	/**
	 * Opens utlityAuthroizeToTrackUserList for the tapped row and passes its group id under the
	 * extra key "Groupid".
	 */
	AdapterView.OnItemClickListener ItemPressed = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			Intent i = new Intent(AddEditGroupUser.this,
					utlityAuthroizeToTrackUserList.class);
			i.putExtra("Groupid", ((GetSetterGroupRecord) getGroupList
					.getItemAtPosition(arg2)).getId());
			startActivity(i);
		}
	};

	View.OnClickListener AddNewListinerPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			AddNewGroupName();
		}
	};
	View.OnClickListener CancelListinerPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();

		}
	};

	/**
	 * Binds each group record to a row, holding the name, the id, and hidden status and
	 * public-figure texts, with a button that opens the per-group action dialog.
	 */
	class CustomForUserGroup extends BaseAdapter {
		Context activity;
		List movieItems;

		private LayoutInflater inflater;

		AddEditGroupUser owner;

		public CustomForUserGroup(AddEditGroupUser addEditGroupUser,
				Activity activity, List movieItems2) {
			super();
			this.owner = addEditGroupUser;
			this.activity = activity;
			this.movieItems = movieItems2;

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
		 * With 500 view types, each position below 500 is its own type, so a recycled view is only
		 * given back for the same position; positions from 500 up get IGNORE_ITEM_VIEW_TYPE.
		 */
		@Override
		public int getItemViewType(int position) {
			return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
		}

		/**
		 * The inflater is created lazily on the first bind, and a view is inflated only when no
		 * recycled one is passed in.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null)
				convertView = inflater.inflate(R.layout.list_item_text3, null);

			final TextView groupNamee = (TextView) convertView
					.findViewById(R.id.DosaName);
			final TextView groupId = (TextView) convertView
					.findViewById(R.id.f_IdTest);
			final Button button = (Button) convertView.findViewById(R.id.btn_dyn);
			owner.GroupStatus = (TextView) convertView
					.findViewById(R.id.f_StatusTest);
			owner.GroupPublicFigure = (TextView) convertView
					.findViewById(R.id.F_Figure);
			// The button reads the row's values back from its sibling TextViews rather than from
			// the record, so the dialog acts on what the row currently shows.
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					RelativeLayout vwParentRow = (RelativeLayout) v
							.getParent();

					TextView child = (TextView) vwParentRow
							.findViewById(R.id.DosaName);
					TextView child1 = (TextView) vwParentRow
							.findViewById(R.id.f_IdTest);
					owner.grpStatus = (TextView) vwParentRow
							.findViewById(R.id.f_StatusTest);
					TextView figure = (TextView) vwParentRow
							.findViewById(R.id.F_Figure);
					// grpStatus is the field assigned just above, so this reads the status shown
					// in the tapped row.
					owner.gupStat = grpStatus.getText().toString();
					owner.publicfig = figure.getText().toString();
					owner.Grpname = child.getText().toString();
					owner.groupId = child1.getText().toString();

					// A new dialog is created on every tap and stored in dialog1, which
					// EditExistingGroup and the delete and public-figure reply handlers later
					// dismiss.
					owner.dialog1 = new Dialog(owner);
					owner.dialog1.setTitle(getResources().getString(
							R.string.SelectTitle));
					owner.dialog1.setContentView(R.layout.dailog_box_ediottext);
					final Button edit = (Button) owner.dialog1
							.findViewById(R.id.editGroup);
					edit.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							owner.flag = "GroupNameChange";

							// position is the index captured when this row was bound, and it
							// becomes the index replaced in GroupNameList after a successful
							// rename.
							owner.EditExistingGroup(owner.Grpname,
									owner.groupId, movieItems, position);
						}
					});

					final Button delete = (Button) owner.dialog1
							.findViewById(R.id.deleteGroup);
					// the first (default) group can be neither edited nor deleted
					if (position == 0) {
						// INVISIBLE keeps the delete button's space in the layout while GONE
						// removes the edit button entirely; the public-figure checkbox stays
						// usable for this row.
						delete.setVisibility(Button.INVISIBLE);
						edit.setVisibility(Button.GONE);
					}
					delete.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							owner.flag = "deleteGroupName";
							owner.SetGroupName(owner.Grpname, owner.groupId);
							// Stored after the request call, but the reply is handled later on the
							// UI thread, so the index is in place by the time the success branch
							// removes that list entry.
							owner.removeIdentifyPosition = position;

						}
					});

					owner.profilenameshow = (CheckBox) owner.dialog1
							.findViewById(R.id.publicfigure);

					owner.profilenameshow
							.setOnClickListener(new View.OnClickListener() {

								@SuppressLint("ShowToast")
								@Override
								public void onClick(View v) {

									owner.flag = "PublicFigure";
									// Only checking sends a request, always with value "1";
									// unchecking sends nothing and only shows a hint.
									if (owner.profilenameshow.isChecked()) {
										owner.value = "1";
										owner.SetGroupName(owner.value,
												owner.groupId);
									} else {
										Toast.makeText(owner,
												"Please Click on CheckBox.", Toast.LENGTH_SHORT)
												.show();
									}
								}
							});
					owner.dialog1.show();

					// The box is checked when either the public-figure or the status text is "1";
					// otherwise it stays as the layout sets it.
					if (owner.publicfig.equals("1")) {
						owner.profilenameshow.setChecked(true);
					} else if (owner.gupStat.equals("1")) {
						owner.profilenameshow.setChecked(true);
					}

				}
			});
			// The record is read by position, so the TextViews always mirror movieItems even when
			// a recycled view is reused.
			final GetSetterGroupRecord m = (GetSetterGroupRecord) movieItems
					.get(position);
			groupNamee.setText(m.getName());
			groupId.setText(m.getId());
			owner.GroupStatus.setText(m.getGroupStatus());
			owner.GroupPublicFigure.setText(m.getPublicFigure());
			m.getPublicFigure();
			m.getGroupStatus();
			return convertView;
		}

		@Override
		public int getViewTypeCount() {

			return 500;
		}

	}

	/**
	 * Runs the fetch on a one-thread executor that shutdown lets finish its single task; a reply
	 * that is not a JSON array, or an element missing one of the four keys, reaches the outer
	 * catch and shows the try-later toast.
	 */
	private void urlOrg(final String url) {
		ExecutorService executor36 = Executors.newSingleThreadExecutor();
		executor36.submit(new Runnable() {
			public void run() {
				try {
					// GroupNameList is replaced on the worker thread before the adapter is built,
					// so the adapter receives this new list.
					GroupNameList = new ArrayList();
					String result = null;
					JSONParsing jp = new JSONParsing();
					result = jp.getJSONStringFromUrl(url);

					JSONArray jArray = new JSONArray(result);

					JSONObject jObject = new JSONObject();
					for (int x = 0; x < jArray.length(); x++) {
						jObject = jArray.getJSONObject(x);

						String groupId = jObject.getString("GroupId");
						GroupName = jObject.getString("GroupName");
						String publicFigure = jObject.getString("PublicFigure");
						String groupStatus = jObject.getString("GroupStatus");

						Record = new GetSetterGroupRecord(GroupName, groupId,
								groupStatus, publicFigure);
						GroupNameList.add(Record);
					}
					try {
						// Adapter creation is posted to the UI thread because ListView may only be
						// touched there; an empty array gives an empty list.
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);
								dataadapter = new CustomForUserGroup(
										AddEditGroupUser.this,
										AddEditGroupUser.this, GroupNameList);
								getGroupList.setAdapter(dataadapter);
							}
						});

					} catch (Exception ex) {
						progressDialog1.show(0);
						ex.printStackTrace();
					}
				} catch (Exception ex) {
					progressDialog1.show(0);
					ex.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(AddEditGroupUser.this,
									getResources().getString(R.string.ErrorMessageTryLater),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		executor36.shutdown();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_edit_group_name_user);
		// Supplies the protocol query string that every request URL starts with, so it must be set
		// before UserListGroup runs below.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		img = (ImageView) findViewById(R.id.titlePic);
		// An optional title picture stored under the app's folder on external storage; when the
		// file is absent the title keeps its layout background.
		String t_picPath = Environment.getExternalStorageDirectory().toString()
				+ "/" + GlobalValue.AppId + "/Images"
				+ "/actiontakenfinal.jpg";

		File f_t = new File(t_picPath);
		if (f_t.exists()) {
			Drawable dr_t = new BitmapDrawable(getResources(), t_picPath);
			img.setBackgroundDrawable(dr_t);
		}

		getGroupList = (ListView) findViewById(R.id.listViewEmail);
		AddNew = (Button) findViewById(R.id.AddNew);
		Cancel = (Button) findViewById(R.id.Cancel1);
		AddNew.setOnClickListener(AddNewListinerPressed);
		Cancel.setOnClickListener(CancelListinerPressed);
		getGroupList.setOnItemClickListener(ItemPressed);

		UserListGroup();
	}

	/**
	 * Opens an empty name dialog; OK sends an add request with no group id, and the dialog stays
	 * open until a Success or Fail reply dismisses it.
	 */
	public void AddNewGroupName() {
		flag = "AddNew";

		dialog = new Dialog(this);
		dialog.setTitle(getResources().getString(R.string.AddNewGroupName));
		dialog.setContentView(R.layout.groupname_dialog);
		Groupname = (EditText) dialog.findViewById(R.id.EditDailog);
		cancel = (Button) dialog.findViewById(R.id.cancel);
		Ok = (Button) dialog.findViewById(R.id.OkButton);

		Ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String groupName = Groupname.getText().toString();

				// the group name must not be empty
				if (groupName.length() > 0) {
					SetGroupName(groupName, "");
				} else {
					Toast.makeText(AddEditGroupUser.this,
							getResources().getString(R.string.GroupNameNull), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();

			}
		});
		dialog.show();

	}

	/**
	 * Closes the action dialog dialog1 and opens the name dialog filled with the current name. The
	 * id is parsed with Integer.parseInt, so a non-numeric id throws here, and it is later turned
	 * back into text as the renamed record's id ("12" becomes 12, then "12").
	 */
	public void EditExistingGroup(String groupNam, String groupId,
			List movieItems, int position) {
		removeIdentifyPosition = position;
		identifyPosition = Integer.parseInt(groupId);
		dialog1.dismiss();
		dialog = new Dialog(this);

		dialog.setTitle(getResources().getString(R.string.GroupNameEdit));
		dialog.setContentView(R.layout.groupname_dialog);
		Groupname = (EditText) dialog.findViewById(R.id.EditDailog);
		Groupname.setText(groupNam);
		cancel = (Button) dialog.findViewById(R.id.cancel);
		Ok = (Button) dialog.findViewById(R.id.OkButton);

		Ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String groupName = Groupname.getText().toString();
				// Unlike an add, an empty name is not checked here and is sent as it is.
				SetGroupName(groupName, groupId);

			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Fetches url on a background thread and handles the reply on the UI thread by flag.
	 * groupNamee is used only by the rename branch, as the new name stored in the list.
	 */
	public void GetSetProfileName(final String url, final String groupNamee) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			public void run() {
				try {
					String result = null;
					JSONParsing jp = new JSONParsing();
					result = jp.getJSONStringFromUrl(url);

					JSONArray jArray1 = new JSONArray(result);

					JSONObject jObject1 = new JSONObject();
					// Each element overwrites SetGroupName, so only the last element's Status
					// decides the outcome; in add mode its ID is also kept.
					for (int x = 0; x < jArray1.length(); x++) {
						jObject1 = jArray1.getJSONObject(x);
						SetGroupName = jObject1.getString("Status");
						if (flag.equalsIgnoreCase("AddNew")) {
							groupId = jObject1.getString("ID");
						}

					}
					try {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog1.show(0);

								try {
									if (flag.equalsIgnoreCase("AddNew")) {

										if (SetGroupName.trim()
												.equalsIgnoreCase(
														"Already Added Group")) {

											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.AlreadyAddedGroup),
													Toast.LENGTH_SHORT)
													.show();
										} else if (SetGroupName.trim()
												.equalsIgnoreCase("Success")) {

											dialog.dismiss();
											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.SuccessAddNew),
													Toast.LENGTH_SHORT).show();

											// After a successful add the whole list is cleared and
											// reloaded from the server instead of having a row
											// inserted, so the new group's status and flags come
											// from the service.
											GroupNameList.clear();
											getGroupList.setAdapter(null);
											UserListGroup();
										} else if (SetGroupName.trim()
												.equalsIgnoreCase("Fail")) {
											dialog.dismiss();
											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.ErrorMessageTryLater),
													Toast.LENGTH_SHORT).show();
										}

									} else if (flag
											.equalsIgnoreCase("GroupNameChange")) {
										// This failure text is compared without trim, while
										// Success and Fail are trimmed, so surrounding spaces only
										// match the latter two.
										if (SetGroupName
												.equalsIgnoreCase("Fail.(Can not Edit Default Group)")) {
											Toast.makeText(AddEditGroupUser.this,
													getResources().getString(R.string.InvalidDeletion),
													Toast.LENGTH_SHORT).show();

										}

										else if (SetGroupName.trim()
												.equalsIgnoreCase("Success")) {
											// The renamed row keeps its previous status and
											// public-figure values; only the name and id are
											// replaced at removeIdentifyPosition.
											GetSetterGroupRecord old = (GetSetterGroupRecord) GroupNameList
													.get(removeIdentifyPosition);
											Record = new GetSetterGroupRecord(
													groupNamee,
													String.valueOf(identifyPosition),
													old.getGroupStatus(), old.getPublicFigure());
											GroupNameList.set(removeIdentifyPosition, Record);
											dataadapter.notifyDataSetChanged();
											dialog.dismiss();

											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.SuccessChangeGroupName),
													Toast.LENGTH_SHORT).show();

										} else if (SetGroupName.trim()
												.equalsIgnoreCase("Fail")) {
											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.ErrorMessageTryLater),
													Toast.LENGTH_SHORT).show();
										}

									}

									else if (flag
											.equalsIgnoreCase("deleteGroupName")
											|| flag.equalsIgnoreCase("PublicFigure")) {
										if (SetGroupName
												.equalsIgnoreCase("Fail (Can not Delete Default Group)")) {
											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.NotAllowedTodeleteGroup),
													Toast.LENGTH_SHORT).show();

										} else if (SetGroupName
												.equalsIgnoreCase("Success")) {
											// Only a delete removes the row; a public-figure
											// success just refreshes the list without changing the
											// stored public-figure text.
											if (flag.equalsIgnoreCase("deleteGroupName"))
												GroupNameList
														.remove(removeIdentifyPosition);
											dataadapter.notifyDataSetChanged();
											dialog1.dismiss();

										} else if (SetGroupName
												.equalsIgnoreCase("Fail")) {
											Toast.makeText(
													AddEditGroupUser.this,
													getResources()
															.getString(
																	R.string.ErrorMessageTryLater),
													Toast.LENGTH_SHORT).show();
										}

									}

								} catch (Exception e) {
									// Any exception while handling the reply, such as a list index
									// that no longer exists, is reported with this message and not
									// rethrown.
									Toast.makeText(
											AddEditGroupUser.this,
											getResources().getString(
													R.string.Thisdevicesdbusy),
											Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}
							}
						});
					} catch (Exception ex) {
						progressDialog1.show(0);
						ex.printStackTrace();
					}

				} catch (Exception ex) {
					progressDialog1.show(0);
					ex.printStackTrace();
				}
			}
		});
		executor.shutdown();

	}

	/**
	 * Creates a new progress dialog on each call and builds one request URL for the current flag:
	 * Mode 2 adds, 4 renames, 3 deletes and 5 sets public. Java accepts "Utf-8" because charset
	 * names are not case sensitive. If flag matches none of these, no request is sent.
	 */
	public void SetGroupName(String groupNamee, String GRPID) {
		progressDialog1 = new CustomDialogClass(AddEditGroupUser.this);
		progressDialog1.show(1);
		String URL_TO_SET_GroupName;
		try {
			if (flag.equalsIgnoreCase("AddNew")) {
				URL_TO_SET_GroupName = "http://groups-service.example/"
						+ "Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=34&Mode=2&UPID="
						+ GlobalValue.User_Id + "&GroupName="
						+ URLEncoder.encode(groupNamee, "Utf-8");
				GetSetProfileName(URL_TO_SET_GroupName, groupNamee);
			}

			if (flag.equalsIgnoreCase("GroupNameChange")) {
				URL_TO_SET_GroupName = "http://groups-service.example/"
						+ "Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=34&Mode=4&UPID="
						+ GlobalValue.User_Id + "&GroupName="
						+ URLEncoder.encode(groupNamee, "Utf-8") + "&GroupId="
						+ GRPID;
				GetSetProfileName(URL_TO_SET_GroupName, groupNamee);
			}

			if (flag.equalsIgnoreCase("deleteGroupName")) {
				URL_TO_SET_GroupName = "http://groups-service.example/"
						+ "Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=34&Mode=3&UPID="
						+ GlobalValue.User_Id + "&GroupId=" + GRPID;
				// A delete passes the id in place of a name; the reply handler does not use it for
				// deletes.
				GetSetProfileName(URL_TO_SET_GroupName, GRPID);
			}

			if (flag.equalsIgnoreCase("PublicFigure")) {
				URL_TO_SET_GroupName = "http://groups-service.example/"
						+ "Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=34&Mode=5&UPID="
						+ GlobalValue.User_Id + "&GroupId=" + GRPID
						+ "&Public=" + groupNamee;

				GetSetProfileName(URL_TO_SET_GroupName, groupNamee);
			}

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Mode 1 fetches all groups for GlobalValue.User_Id; without a network connection the progress
	 * dialog is closed again and only a toast is shown.
	 */
	public void UserListGroup() {
		progressDialog1 = new CustomDialogClass(AddEditGroupUser.this);
		progressDialog1.show(1);
		boolean isNetatwork = ConnectionCheck.isNetworkAvailable(this);
		if (isNetatwork) {
			final String URL_GET_ALL_GROUP_UL = "http://groups-service.example/"
					+ "Service.aspx?" + longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=34&Mode=1&UPID=" + GlobalValue.User_Id;

			urlOrg(URL_GET_ALL_GROUP_UL);

		} else {
			progressDialog1.show(0);
			Toast.makeText(this, getResources().getString(R.string.NoInternet),
					Toast.LENGTH_SHORT).show();
		}

	}

}
