package com.elnovik.corporate.tracking;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetSetpendingListOfPeople;
import com.elnovik.corporate.admin.AdminMessageMap;
import com.elnovik.corporate.admin.MAIN.AllAppCarrierList;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.Admin_Main_Index;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.publicinfo.InvitationGetterSetter;
import com.elnovik.parsingposturl.PostUrlConnection;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPanelMapShow extends Activity {

	private String strFeatureName = "";

	private Button optionBtn;
	private Button listLoadMore;
	private WebView mapDisplay;

	private Button peopleBtn;

	int pageNo = 0;
	Button listok, listcancel;

	Button Submit;
	String orgID;
	boolean lockeUnlocked = false;
	public static String Value2="";

	public static String selectedNames;
	public static String total;
	ListView listUser;
	CustomListAdapter dataAdapter = null;
	ArrayList movie;

	ProgressDialog progressUser;

	Dialog dialog;
	AlertDialog.Builder builder;

	private Button cancel;
	String TrackingId;
	boolean quit;
	ArrayList allbeenViewed;
	ArrayList allbeenTracked;

	ArrayList PendingList;
	CustomAdapterForAcceptAndReject adapter = null;

	ListView listAccept;
	EditText message;
	Dialog peopledialog;

	StringBuffer responseText;
	StringBuffer TempNumber;
	Dialog Admindialog;
	String StatusValue;
	boolean decideDialogeOpenOrClose = false;

	Context context = this;
	ConnectionCheck check;
	String flag;

	boolean groupNameORAlphabates = false;
	ArrayList groupName;
	ArrayList groupId;

	View.OnClickListener optionButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			optionList();
		}
	};
	View.OnClickListener CancelPressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (progressUser != null)
				progressUser.dismiss();
			if (dialog != null)
				dialog.dismiss();
		}
	};
	View.OnClickListener OkPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Toast.makeText(getApplicationContext(), "total " + total, Toast.LENGTH_LONG).show();
			progressUser = new ProgressDialog(UserPanelMapShow.this);
			progressUser.show();
			progressUser.setMessage("Please Wait..");
			String url = "http://services.example/WebServices/Tracking.asmx/SetTrackingUsersView?Mode=5&UPID="
					+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
					+ "&TrackingID=" + GlobalValue.Tracking_id
					+ "&TrackingUserIDs=" + total;
			Log.i("Url", "url" + url);
			
			LastUrl(url);
		}
	};

	// a request that failed or gave no status closes the dialog and tells the user
	final Runnable requestFailed = new Runnable() {
		@Override
		public void run() {
			progressUser.dismiss();
			Toast.makeText(getApplicationContext(),
					"Some Error Occur", Toast.LENGTH_SHORT).show();
		}
	};

	final void LastUrl(final String urlAccept) {

		StatusValue = null;
		ExecutorService exec = Executors.newSingleThreadExecutor();
		exec.submit(new Runnable() {

			@Override
			public void run() {
				try {
					Log.i("url ", "url => " + urlAccept);
					JSONParsing jsonclass = new JSONParsing();
					String jsonTypeString = jsonclass
							.getJSONStringFromUrl(urlAccept);
					JSONArray jsonObject = new JSONArray(jsonTypeString);
					JSONObject jsonDemoData = new JSONObject();
					for (int i = 0; i < jsonObject.length(); i++) {
						JSONObject c = jsonObject.getJSONObject(i);
						StatusValue = c.getString("Status");
						Log.i("StatusValue", "=========>" + StatusValue);
						c.getString("TrackingID");

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (StatusValue == null) {
								requestFailed.run();
							} else if (StatusValue.equalsIgnoreCase("Success")) {
								progressUser.dismiss();
								dialog.dismiss();
								Toast.makeText(context, "Success",
										Toast.LENGTH_SHORT).show();

							} else {
								requestFailed.run();
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(requestFailed);
				}
			}

		});
		exec.shutdown();

	}

	final void finishSession() {

		SharedPreferences mPrefs = getApplicationContext()
				.getSharedPreferences("TRACKER",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putLong("RemTrackingTime", 0);
		editor.commit();

		LocationAndTrackerService.REMAININGTIME = 0;
		LocationAndTrackerService.TIMETOSTAY = 0;
		Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_LONG)
				.show();
		Intent i = new Intent(UserPanelMapShow.this, Admin_Main_Index.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}

	final void mantainSession() {
		// Update the Shared pref for Tracker

		long currentTime = System.currentTimeMillis();
		SharedPreferences mPrefs = getApplicationContext()
				.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		Log.i("REMAININGTIME ", "" + LocationAndTrackerService.REMAININGTIME);
		editor.putLong("RemTrackingTime", currentTime
				+ LocationAndTrackerService.REMAININGTIME);
		editor.commit();
		Toast.makeText(getApplicationContext(), "okkk", Toast.LENGTH_LONG)
				.show();
		Intent i = new Intent(UserPanelMapShow.this, Admin_Main_Index.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();

	}

	final void openDialogForChoiceList() {
		dialog = new Dialog(UserPanelMapShow.this,
				android.R.style.Widget_Holo_Light);
		dialog.setCancelable(true);

		dialog.setContentView(R.layout.activity_admin_accept);

		listUser = (ListView) dialog.findViewById(R.id.listAccept);
		listcancel = (Button) dialog.findViewById(R.id.cancel);
		listok = (Button) dialog.findViewById(R.id.DecideDialogue);
		listcancel.setOnClickListener(CancelPressed);
		listok.setOnClickListener(OkPressed);
		dialog.show();
	}

	final void optionList() {

		final ArrayList<String> list = new ArrayList<String>();

		list.add("Select");
		if (AdminMessageMap.mylocationORlockedlocation) {
			Intent getDataofIntent = getIntent();
			Bundle b = getDataofIntent.getExtras();
			Boolean locked = false;
			locked = getDataofIntent.getBooleanExtra("Locked", false);
			Toast.makeText(getApplicationContext(), "hello " + locked,
					Toast.LENGTH_LONG).show();
			if (locked == true && lockeUnlocked == false) {
				list.add("Unloked");

			}
			list.add("Send Message to all being Viewed");
			list.add("Send Message to all being Tracked");

		}
		list.add("Exit but maintain session");

		list.add("Quit the session");

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_expandable_list_item_1, list);

		builder.setAdapter(arrayAdapter,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (list.get(which).toString()
								.equalsIgnoreCase("Unloked")) {
							dialog.dismiss();
							lockeUnlocked = true;
							SharedPreferences mPrefs = getApplicationContext()
									.getSharedPreferences("TRACKER",
											Activity.MODE_PRIVATE);
							SharedPreferences.Editor editor = mPrefs.edit();
							editor.putString("TrackingFrequencyCode",
									"N22");
							editor.commit();
							startService(new Intent(UserPanelMapShow.this,
									LocationAndTrackerService.class));

						} else if (list.get(which).toString()
								.equalsIgnoreCase("Quit the session")) {

							quit = true;

							progressUser = new ProgressDialog(
									UserPanelMapShow.this);
							progressUser
									.setMessage("Connecting from Server........");
							progressUser.show();
							String url = "http://services.example/WebServices/Tracking.asmx/LeftTracking"
									+ "?UPID=" + GlobalValue.User_Id + "&AppID="
									+ GlobalValue.AppId + "&Source=App"
									+ "&TrackingID=" + GlobalValue.Tracking_id;
							ResponceUrl(url);
							dialog.dismiss();
						} else if (list.get(which).toString()
								.equalsIgnoreCase("Exit but maintain session")) {

							dialog.dismiss();
							mantainSession();

						} else if (list
								.get(which)
								.toString()
								.equalsIgnoreCase(
										"Send Message to all being Viewed")) {

							dialog.dismiss();
							flag = "AllViewed";
							dialogCurrent("6");

						} else if (list
								.get(which)
								.toString()
								.equalsIgnoreCase(
										"Send Message to all being Tracked")) {

							dialog.dismiss();
							flag = "AllViewed";
							dialogCurrent("7");

						}
					}

				});

		builder.create().show();
	}

	private void peopleList() {

		groupId = new ArrayList();
		groupName = new ArrayList();
		// the groups are known once the carrier list has loaded them in this run; until then only letters show
		if (AllAppCarrierList.idList != null) {
			groupId = AllAppCarrierList.idList;
			groupName = AllAppCarrierList.orgList;
		}
		Toast.makeText(
				getApplicationContext(),
				"Button = " + groupId.size() + " === "
						+ groupName.size(), Toast.LENGTH_SHORT)
				.show();

		peopledialog = new Dialog(UserPanelMapShow.this,
				android.R.style.Widget_Holo_Light);
		peopledialog.setCancelable(true);
		peopledialog.setContentView(R.layout.activity_admin_home_screen_dialog);
		peopledialog.show();

		LinearLayout Horizontal = (LinearLayout) peopledialog
				.findViewById(R.id.horizontal_region);
		LinearLayout Vertical = (LinearLayout) peopledialog
				.findViewById(R.id.vertical_region);

		// One button per group
		for (int i = 0; i < groupId.size(); i++) {
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params1.setMargins(5, 5, 5, 5);
			Button Alphabates = new Button(UserPanelMapShow.this);
			Alphabates.setBackgroundColor(Color.parseColor("#D7DF01"));
			Alphabates.setId(i);

			final int id = Alphabates.getId();
			Alphabates.setText("" + (String) groupName.get(i));

			Horizontal.addView(Alphabates, params1);

			Button button1 = ((Button) peopledialog
					.findViewById(id));

			button1.setOnClickListener(new View.OnClickListener() {

				@TargetApi(11)
				@Override
				public void onClick(View v) {

					Toast.makeText(
							getApplicationContext(),
							"Button clicked index = " + id + "  list size "
									+ (String) groupId.get(id), Toast.LENGTH_SHORT)
							.show();

					groupPeopleNameList(String.valueOf(groupId.get(id)));
				}

			});

		}

		// Letter buttons A-Z, five per row
		int k = 65;
		for (int i = 0; i < 6; i++) {
			LinearLayout ll = new LinearLayout(UserPanelMapShow.this);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(3, 3, 3, 3);

			for (int j = 0; j < 5; j++) {
				final Button Alphabates = new Button(UserPanelMapShow.this);

				Alphabates.setId(k);
				Alphabates.setText("" + (char) k);
				Alphabates.setBackgroundColor(Color.parseColor("#FF8000"));
				ll.addView(Alphabates, params);

				Alphabates.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(
								v.getContext(),
								"Button clicked index = "
										+ Alphabates.getText(),
								Toast.LENGTH_SHORT).show();

						groupNameORAlphabates = true;
						groupPeopleNameList(Alphabates.getText().toString());
					}

				});

				k++;
				if (k == 91)
					break;

			}

			Vertical.addView(ll);

		}
	}

	private void urlOrg(final String urlOrg) {
		ExecutorService exec = Executors.newSingleThreadExecutor();
		exec.submit(new Runnable() {

			@Override
			public void run() {
				try {
					Log.i("Name userUrl ", "userUrl " + urlOrg);
					JSONParsing jsonclass = new JSONParsing();
					String jsonTypeString = jsonclass
							.getJSONStringFromUrl(urlOrg);
					JSONArray jsonObject = new JSONArray(jsonTypeString);
					JSONObject jsonDemoData = new JSONObject();

					movie = new ArrayList<InvitationGetterSetter>();

					for (int i = 0; i < jsonObject.length(); i++) {

						JSONObject c = jsonObject.getJSONObject(i);

						String orgName = c.getString("Name");
						Log.i("Name Orgnization", orgName);
						orgID = c.getString("ID");
						Log.i("Mesg ID", "---------" + orgID);

						Log.i("eLSE", "if case");

						Log.i("Else", "Else case");
						InvitationGetterSetter pending = new InvitationGetterSetter(
								orgID, orgName, "No");

						movie.add(pending);

						if (orgName.equalsIgnoreCase("No Record")) {
							decideDialogeOpenOrClose = true;
						}

					}

					try {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								peopledialog.dismiss();
								if (decideDialogeOpenOrClose) {
									decideDialogeOpenOrClose = false;
									progressUser.dismiss();

								} else {
									progressUser.dismiss();
									openDialogForChoiceList();
									dataAdapter = new CustomListAdapter(
											UserPanelMapShow.this,
											UserPanelMapShow.this, movie);
									listUser.setAdapter(dataAdapter);
								}
							}

						});
					} catch (Exception e) {
						progressUser.dismiss();
						e.printStackTrace();
					}

				} catch (Exception e) {
					progressUser.dismiss();
					e.printStackTrace();
				}
			}

		});
		exec.shutdown();

	}

	class CustomListAdapter extends BaseAdapter {
		String group;
		private Activity activity;
		private LayoutInflater inflater;
		private List movieItems;
		List<String> list = new ArrayList<String>();
		List<String> list1 = new ArrayList<String>();

		public CustomListAdapter(UserPanelMapShow userPanelMapShow,
				Activity activity2, List movie2) {
			activity = activity2;
			movieItems = movie2;
			itemChecked = new boolean[movieItems.size()];
		}

		public class ViewHolder {
			public TextView text;
			public CheckBox checkbox;
			public TextView content;
		}

		public CustomListAdapter(UserPanelMapShow userPanelMapShow) {
		}

		boolean[] itemChecked;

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
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (inflater == null)
				inflater = (LayoutInflater) activity
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder = null;

			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.activity_admin_multi_select_list, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.multi_select_list_view);

				holder.checkbox = (CheckBox) convertView
						.findViewById(R.id.multi_select_list_view_check_box);
				holder.content = (TextView) convertView
						.findViewById(R.id.multi_select_list_view_content);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			// getting movie data for the row
			final InvitationGetterSetter m = (InvitationGetterSetter) movie
					.get(position);
			if (itemChecked[position])
				holder.checkbox.setChecked(true);
			else
				holder.checkbox.setChecked(false);

			holder.checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final InvitationGetterSetter orgget = (InvitationGetterSetter) v
							.getTag();

					final String name = orgget.getName();

					final String id = orgget.getId();
					Log.d("uinquw", id);
					if (((CheckBox) v).isChecked()) {
						itemChecked[position] = true;
						list.add(id);
						list1.add(orgget.getName());
					} else {
						itemChecked[position] = false;

						list.remove(id);
						list1.remove(orgget.getName());
					}
					Log.d("LIst", list.toString());
					Log.d("LIst1", list1.toString());
					selectedNames = list1.toString();
					selectedNames = selectedNames.replace("[", "");
					selectedNames = selectedNames.replace("]", "");
					selectedNames = selectedNames.replace(",", "-");
					selectedNames = selectedNames.replace(" ", "");

					total = list.toString();
					total = total.replace("[", "");
					total = total.replace("]", "");
					total = total.replace(",", ",");
					total = total.replace(" ", "");
					Log.d("LIst1", selectedNames);

					Log.d("list", total);
				}
			});

			holder.content.setText(m.getName());
			holder.checkbox.setTag(m);

			return convertView;
		}

	}

	public class CustomAdapterForAcceptAndReject extends BaseAdapter {
		ArrayList movieItemsvalue;

		public CustomAdapterForAcceptAndReject(Activity activity1,
				ArrayList pendingList) {
			super();
			this.movieItemsvalue = pendingList;
		}

		@Override
		public int getCount() {
			return movieItemsvalue.size();
		}

		@Override
		public int getViewTypeCount() {
			return 500;
		}

		@Override
		public int getItemViewType(int arg0) {
			return arg0;
		}

		@Override
		public Object getItem(int position) {
			return movieItemsvalue.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			Log.v("ConvertView", String.valueOf(arg0));
			final ViewHolder holder;

			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(
						R.layout.activity_admin_all_people_of_app_carrier_layout, null);

				holder = new ViewHolder();
				holder.Name = (TextView) convertView
						.findViewById(R.id.PendingNamechoice);
				holder.Status = (TextView) convertView
						.findViewById(R.id.TrackingStatusPending);

				holder.idvalue = (TextView) convertView.findViewById(R.id.id);
				holder.checkvalue = (CheckBox) convertView
						.findViewById(R.id.pending_check_box);

				convertView.setTag(holder);
				holder.checkvalue.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CheckBox check = (CheckBox) v;
						GetSetpendingListOfPeople checkbox1 = (GetSetpendingListOfPeople) check
								.getTag();
						String id = checkbox1.getId();

						Toast.makeText(
								getApplicationContext(),
								"Clicked on Checkbox: " + id + " is "
										+ check.isChecked(), Toast.LENGTH_LONG)
								.show();
						checkbox1.setSelected(check.isChecked());

					}
				});

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			int position = arg0;

			final GetSetpendingListOfPeople movie = (GetSetpendingListOfPeople) movieItemsvalue
					.get(position);

			holder.Name.setText(movie.getName());
			Log.i(movie.getName(), movie.getName());

			holder.idvalue.setText(movie.getId());

			holder.Name.setTag(movie);
			holder.checkvalue.setTag(movie);
			holder.idvalue.setTag(movie);

			String TrackingStatusPending = movie.getSataus().toString();

			if (TrackingStatusPending.equalsIgnoreCase("0")) {

				holder.Status.setText("Pending");
			} else if (TrackingStatusPending.equalsIgnoreCase("1")) {

				holder.Status.setText("Accepted");
			} else if (TrackingStatusPending.equalsIgnoreCase("2")) {

				holder.Status.setText("Rejected");
			} else if (TrackingStatusPending.equalsIgnoreCase("3")) {

				holder.Status.setText("Out");
			}

			return convertView;
		}

	}

	public void ListChecked(String selected) {
		responseText = new StringBuffer();
		ArrayList movieItemsvalue = adapter.movieItemsvalue;
		int a = 0;
		for (int i = 0; i < movieItemsvalue.size(); i++) {

			GetSetpendingListOfPeople user = (GetSetpendingListOfPeople) movieItemsvalue
					.get(i);
			final String id = user.getId();
			if (user.isSelected()) {
				if (!responseText.equals("") && !responseText.equals(null)) {

					if (a == 0) {
						TempNumber = responseText.append(user.getId());
						a++;
					} else {

						TempNumber = responseText.append("," + user.getId());
					}
				} else {
					TempNumber = responseText;
				}

			}
		}

	}

	public void ResponceUrl(final String UrlValue) {

		StatusValue = null;
		ExecutorService exec = Executors.newSingleThreadExecutor();
		exec.submit(new Runnable() {

			@Override
			public void run() {
				try {

					Log.i("url ", "url => " + UrlValue);
					JSONParsing jsonclass = new JSONParsing();
					String jsonTypeString = jsonclass
							.getJSONStringFromUrl(UrlValue);
					JSONArray jsonObject = new JSONArray(jsonTypeString);
					JSONObject jsonDemoData = new JSONObject();
					for (int i = 0; i < jsonObject.length(); i++) {
						JSONObject c = jsonObject.getJSONObject(i);
						StatusValue = c.getString("Status");
						Log.i("StatusValue", "=========>" + StatusValue);
						TrackingId = c.getString("TrackingID");

					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (StatusValue == null) {
								requestFailed.run();
							} else if (StatusValue.equalsIgnoreCase("Success")) {
								progressUser.dismiss();
								if (quit) {
									quit = false;
									finishSession();
								}
								Toast.makeText(context, "Success",
										Toast.LENGTH_SHORT).show();

							} else if (StatusValue.equalsIgnoreCase("Fail")) {
								progressUser.dismiss();
								Toast.makeText(getApplicationContext(),
										"There is" + TrackingId,
										Toast.LENGTH_LONG).show();
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(requestFailed);
				}
			}
		});
		exec.shutdown();

	}

	public void dialogCurrent(final String value) {

		Admindialog = new Dialog(UserPanelMapShow.this);
		Admindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Admindialog.setContentView(R.layout.activity_admin_message_send);
		Admindialog.show();
		message = ((EditText) Admindialog.findViewById(R.id.message));
		message.setText("");

		final Button cancel = ((Button) Admindialog.findViewById(R.id.cancel));
		final Button send = ((Button) Admindialog.findViewById(R.id.send));
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (message.length() > 0) {

					sentValueforRequest(message.getText().toString(), value);

					Admindialog.dismiss();
				} else {
					Toast.makeText(UserPanelMapShow.this,
							"Message Feild Is Empty", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Admindialog.dismiss();
			}
		});

	}

	@Override
	public void finish() {

		if (mapDisplay != null) {
			Log.i("mapDisplay ", "TRUE");
			mapDisplay.clearHistory();
			mapDisplay.clearCache(true);
			mapDisplay.loadUrl("about:blank");
			mapDisplay.freeMemory();
			mapDisplay.pauseTimers();
			mapDisplay = null;
		} else {
			Log.i("mapDisplay ", "FALSE");
		}

		super.finish();
	}

	public void groupPeopleNameList(String groupId) {

		if (check.checkConnection()) {
			progressUser = ProgressDialog.show(UserPanelMapShow.this,
					"Please Wait", "Getting Organization List");
			progressUser.setCancelable(true);
			try {
				String url = null;

				if (groupNameORAlphabates) {

					url = "http://services.example/WebServices/Tracking.asmx/GetTrackingUsersWithAlphabets"
							+ "?UPID=" + GlobalValue.User_Id + "&AppID="
							+ GlobalValue.AppId + "&TrackingID="
							+ GlobalValue.Tracking_id + "&SearchValue=" + groupId;
					groupNameORAlphabates = false;
				} else {
					url = "http://services.example/WebServices/Tracking.asmx/GetTrackingUsersWithGroupID"
							+ "?UPID="
							+ GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
							+ "&TrackingID=" + GlobalValue.Tracking_id
							+ "&GroupID=" + groupId;
				}

				Log.i("url", "url=>" + url);
				urlOrg(url);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"Network is now available. Please try again",
					Toast.LENGTH_LONG).show();
		}
	}

	public void invokeWS(RequestParams params) {
		ProgressDialog prgDialog = new ProgressDialog(this);
		prgDialog.show();
	}

	public void invokeWS(List<NameValuePair> param) {
		final CustomDialogClass customDialog = new CustomDialogClass(this);
		customDialog.show(true);
		String url = "http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq";
		try {
			String responseTxt = PostUrlConnection
					.makePostRequest(url, param);
			customDialog.show(false);
			if (responseTxt != null) {
				String encodeUrl_Fk = responseTxt.toString();
				String trackingmap = Constant.pratinidhi + "TrackingMap.aspx?_FK=" + encodeUrl_Fk;
				new BrowserPageOpen(this).openSpecificUrl(trackingmap);
			} else {
				Toast.makeText(getApplicationContext(),
						"Some Error Occur", Toast.LENGTH_SHORT).show();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	// Opens the URL in Chrome if it is installed, otherwise its Play Store page
	public void openSpecificUrl(String uri) {
		Log.i("URL ", "URL0000=================>" + uri);

		try {
			boolean installed = false;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			PackageManager pm = getPackageManager();
			intent.setDataAndType(Uri.parse(uri), "text/html");
			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

			for (ResolveInfo a : list) {
				if (a.activityInfo.name.contains("chrome.Main")
						|| a.activityInfo.name
								.contains("chrome.ChromeMobileApplication")) {
					installed = true;
				}
			}

			if (installed) {
				Uri webpage = Uri.parse(uri);

				Intent myIntent1 = new Intent(Intent.ACTION_VIEW);

				myIntent1.setComponent(new ComponentName("com.android.chrome",
						"com.google.android.apps.chrome.Main"));

				myIntent1.setDataAndType(webpage, "text/html");

				myIntent1.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(myIntent1);
			} else {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(install);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.user_panel_map_display);
		optionBtn = (Button) findViewById(R.id.btn_option);
		optionBtn.setOnClickListener(optionButtonClickListener);
		peopleBtn = (Button) findViewById(R.id.btn_people);
		peopleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				peopleList();
			}
		});
		check = new ConnectionCheck(context);

		SharedPreferences mPrefs = context.getSharedPreferences("TRACKER",Activity.MODE_PRIVATE);
		GlobalValue.Tracking_id = mPrefs.getString("TrackingID", "");
		String strTrackerType = mPrefs.getString("TrackerType", "");
		if ("CL".equals(strTrackerType)) {
			strFeatureName = "Current Location";
		} else if ("KOT".equals(strTrackerType)) {
			strFeatureName = "Countinous Location";
		} else if ("SL".equals(strTrackerType)) {
			strFeatureName = "Share Location";
		} else if ("GL".equals(strTrackerType)) {
			strFeatureName = "Group Location";
		}
		Log.d("URL", "http://portal.example/TrackingMap.aspx?AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id + "&TrackingID=" + mPrefs.getString("TrackingID","") + "&TrackingUserIDs=");
		try{
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);

		params.add(new BasicNameValuePair("_FK", "AppID=" + GlobalValue.AppId
				+ "&UPID=" + GlobalValue.User_Id + "&TrackingID=" + mPrefs.getString("TrackingID","") + "&TrackingUserIDs="));

		invokeWS(params);
		}catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		AdminMessageMap.mylocationORlockedlocation = false;
		super.onStop();
	}

	class ViewHolder {
		CheckBox checkvalue;
		TextView idvalue;
		TextView Name;

		TextView Status;

	}

	public void sentValueforRequest(String content, String MoodVlue) {
		progressUser = new ProgressDialog(UserPanelMapShow.this);

		progressUser.setMessage("Connecting from Server........");
		progressUser.show();
		if (flag.equalsIgnoreCase("AllViewed")) {
			try {

				String url = "http://services.example/WebServices/Tracking.asmx/SetTrackingRequest?Mode=" + MoodVlue
						+ "&UPID="
						+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
						+ "&AppID="
						+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
						+ "&Source=App&Traking_Frequency=&TypeofTracking"
						+ "="
						+ "&TrackingID="
						+ GlobalValue.Tracking_id
						+ "&GroupID"
						+ "="
						+ "&FeatureName=&AnySpclFeatureName=&Content="
						+ URLEncoder.encode(content, "UTF-8")
						+ "&Latitude=&Longitude=&IsLocked=";

				ResponceUrl(url);
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}

		} else {
			ListChecked("A");
			Log.i("UrlValue======", (GlobalValue.User_Id + ","
					+ GlobalValue.AppId + "," + GlobalValue.Tracking_id + "," + TempNumber));
			try {
				String url = "http://services.example/WebServices/Tracking.asmx/SetTrackingRequest?Mode=" + MoodVlue
						+ "&UPID="
						+ URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
						+ "&AppID="
						+ URLEncoder.encode(GlobalValue.AppId, "UTF-8")
						+ "&Source=App&Traking_Frequency=&TypeofTracking"
						+ "="
						+ "&TrackingID="
						+ GlobalValue.Tracking_id
						+ "&GroupID"
						+ "="
						+ TempNumber
						+ "&FeatureName=&AnySpclFeatureName=&Content="
						+ URLEncoder.encode(content, "UTF-8")
						+ "&Latitude=&Longitude=&IsLocked=";

				ResponceUrl(url);
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
		}
	}

}
