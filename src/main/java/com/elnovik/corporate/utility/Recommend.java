package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.DataModelData;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import cz.msebera.android.httpclient.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * "Recommended" tile of Utilities: recommend a person to a leader the user is interested in, one by
 * one (form, then the leader's organisations to recommend for: Recommend$7, Recommend$8) or from the
 * phone book (Recommend$5, invokeWS, Recommend$6); and see the leaders recommended to, with the
 * people recommended to each (Recommend$2, searchUserbyDate, Recommend$14).
 * Requests: Requestfor=62 Mode=5 (leaders), Requestfor=13 Mode=1/2 (organisations, recommend),
 * Mode=5 (leaders recommended to, with RecommandCount), Mode=6 (people recommended to a leader,
 * PageNo).
 */
public class Recommend extends Activity {

	private static final int TAB_SELECTED = R.drawable.tab_button_selected;
	private static final int TAB_UNSELECTED = R.drawable.tab_button_unselected;
	/** Spinner row layout with customSpinnerInt, as Recommend$4 uses it. */
	private static final int SPINNER_ROW = R.layout.downloaded_file_row;

	Context context;
	ConnectionCheck connection;
	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;
	Dialog dialog;
	ImageLoader imageLoader;

	// recommend tab
	Button btn_one_by_one, btn_contacts, btn_recommendations, btn_submit;
	boolean isOnebyOnePressed = true;
	LinearLayout layout_form, layout_leader_info;
	Spinner spn_leaders;
	ArrayList<LeadersInterestedIn> leaders = new ArrayList<LeadersInterestedIn>();
	String appID = GlobalValue.AppId;
	String profilePicUrl = "";
	NetworkImageView img_profile_picture;
	TextView txt_name;
	EditText edt_name, edt_phone, edt_email, edt_address;
	ArrayList organisationsIds = new ArrayList();
	String nameNumberPair = "";
	String gupdate = "";

	// recommendations tab
	LinearLayout layout_recommendations, layout_recommended_leader_info;
	Spinner spn_recommended_leaders;
	List<RecommendedLeader> recommendedLeaders = new ArrayList<RecommendedLeader>();
	String recommndedAppID = "";
	NetworkImageView img_recommended_leader_profile;
	TextView txt_recommended_leader_name, txt_recommended_count;
	Button btn_recommended_users;
	ListView list_recommended_users;
	ArrayList recommendedUsers = new ArrayList();
	RecommendedUserListAdapter usersAdapter;
	int pageNumber = 1;
	int totalRecords = 0;
	boolean isScrollable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		connection = new ConnectionCheck(this);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		imageLoader = AppController.getInstance().getImageLoader();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(16, 16, 16, 16);
		LinearLayout tabs = new LinearLayout(this);
		btn_one_by_one = tab("One by one");
		btn_contacts = tab("From contacts");
		btn_recommendations = tab(getResources().getString(R.string.recommendations));
		tabs.addView(btn_one_by_one);
		tabs.addView(btn_contacts);
		tabs.addView(btn_recommendations);
		root.addView(tabs);

		layout_form = vertical();
		spn_leaders = new Spinner(this);
		layout_leader_info = new LinearLayout(this);
		img_profile_picture = picture();
		txt_name = new TextView(this);
		layout_leader_info.addView(img_profile_picture);
		layout_leader_info.addView(txt_name);
		layout_leader_info.setVisibility(View.GONE);
		edt_name = field("Name");
		edt_phone = field("Mobile number");
		edt_email = field("E-mail");
		edt_address = field("Address");
		btn_submit = new Button(this);
		btn_submit.setText(R.string.Submit);
		layout_form.addView(spn_leaders);
		layout_form.addView(layout_leader_info);
		layout_form.addView(edt_name);
		layout_form.addView(edt_phone);
		layout_form.addView(edt_email);
		layout_form.addView(edt_address);
		layout_form.addView(btn_submit);
		root.addView(layout_form);

		layout_recommendations = vertical();
		spn_recommended_leaders = new Spinner(this);
		layout_recommended_leader_info = vertical();
		img_recommended_leader_profile = picture();
		txt_recommended_leader_name = new TextView(this);
		txt_recommended_count = new TextView(this);
		btn_recommended_users = new Button(this);
		btn_recommended_users.setText("Recommended people");
		layout_recommended_leader_info.addView(img_recommended_leader_profile);
		layout_recommended_leader_info.addView(txt_recommended_leader_name);
		layout_recommended_leader_info.addView(txt_recommended_count);
		layout_recommended_leader_info.addView(btn_recommended_users);
		layout_recommended_leader_info.setVisibility(View.GONE);
		list_recommended_users = new ListView(this);
		list_recommended_users.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
		list_recommended_users.setVisibility(View.GONE);
		layout_recommendations.addView(spn_recommended_leaders);
		layout_recommendations.addView(layout_recommended_leader_info);
		layout_recommendations.addView(list_recommended_users);
		layout_recommendations.setVisibility(View.GONE);
		root.addView(layout_recommendations);
		setContentView(root);

		TabPressed tabPressed = new TabPressed();
		btn_one_by_one.setOnClickListener(tabPressed);
		btn_contacts.setOnClickListener(tabPressed);
		btn_recommendations.setOnClickListener(tabPressed);
		btn_submit.setOnClickListener(new SubmitPressed());
		btn_recommended_users.setOnClickListener(new UsersPressed());
		spn_leaders.setOnItemSelectedListener(new Recommend$3(this));
		spn_recommended_leaders.setOnItemSelectedListener(new Recommend$2(this));
		list_recommended_users.setOnScrollListener(new Recommend$14(this));
		selectTab(btn_one_by_one);

		if (connection.checkConnection()) {
			new Recommend$4(this, "http://app.example/Service.aspx?Requestfor=62&Mode=5&AppID=" + GlobalValue.AppId
					+ "&UPID=" + GlobalValue.User_Id + "&Source=App").execute();
		} else {
			showToast(getResources().getString(R.string.connect_to_internet));
		}
	}

	private Button tab(String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
		return button;
	}

	private LinearLayout vertical() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
		return layout;
	}

	private NetworkImageView picture() {
		int size = (int) (72 * getResources().getDisplayMetrics().density);
		NetworkImageView image = new NetworkImageView(this);
		image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		return image;
	}

	private EditText field(String hint) {
		EditText edit = new EditText(this);
		edit.setHint(hint);
		return edit;
	}

	final void selectTab(Button selected) {
		for (Button b : new Button[] {btn_one_by_one, btn_contacts, btn_recommendations}) {
			b.setBackgroundResource(b == selected ? TAB_SELECTED : TAB_UNSELECTED);
			b.setTextColor(b == selected ? Color.parseColor("#08088A") : Color.WHITE);
		}
		isOnebyOnePressed = selected == btn_one_by_one;
		layout_form.setVisibility(selected == btn_recommendations ? View.GONE : View.VISIBLE);
		layout_recommendations.setVisibility(selected == btn_recommendations ? View.VISIBLE : View.GONE);
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** Clears the form and the choices after a recommendation was sent. */
	final void reset() {
		edt_name.setText("");
		edt_phone.setText("");
		edt_email.setText("");
		edt_address.setText("");
		organisationsIds.clear();
		nameNumberPair = "";
	}

	/** Sends the recommendation given as name/value pairs (Recommend$5) and shows its Status (Recommend$6). */
	final void invokeWS(List nameValuePairs) {
		StringBuilder url = new StringBuilder("http://api.example/Service.aspx?"
				+ longAndLscCellId.getProtocolUrlData() + "&Requestfor=13");
		try {
			for (Object pair : nameValuePairs) {
				url.append('&').append(((NameValuePair) pair).getName()).append('=')
						.append(URLEncoder.encode(((NameValuePair) pair).getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		url.append("&WhoJoined=O");
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		new Thread(new Recommend$6(this, url.toString())).start();
	}

	/** The organisations of the chosen leader; the checked ones go to organisationsIds, OK sends (Recommend$8). */
	final void showListDialog(final ArrayList orgList) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.recommend_dialog);
		final ListView listView = (ListView) dialog.findViewById(R.id.list_contacts);
		Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button ok = (Button) dialog.findViewById(R.id.btn_ok);
		ok.setText(R.string.Submit);
		ArrayList names = new ArrayList();
		for (Object o : orgList) {
			names.add(((DataModelData) o).getName());
		}
		listView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, names));
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(new OrganisationChecked(orgList));
		organisationsIds.clear();
		ok.setOnClickListener(new Recommend$8(this));
		cancel.setOnClickListener(new DialogCancelled());
		dialog.show();
	}

	/** One page of the people recommended to the chosen leader (pageNumber), added to the list. */
	final void searchUserbyDate() {
		new RecommendedUsersTask().execute();
	}

	final String recommendationsUrl(String mode) {
		return "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=13&AppID="
				+ (mode.equals("5") ? GlobalValue.AppId : recommndedAppID) + "&UPID=" + GlobalValue.User_Id
				+ "&Mode=" + mode + (mode.equals("5") ? "" : "&PageNo=" + pageNumber);
	}

	class TabPressed implements View.OnClickListener {
		public void onClick(View v) {
			selectTab((Button) v);
			if (v == btn_contacts) {
				new Thread(new Recommend$5(Recommend.this)).start();
			} else if (v == btn_recommendations) {
				if (connection.checkConnection()) {
					new RecommendedLeadersTask().execute();
				} else {
					showToast(getResources().getString(R.string.connect_to_internet));
				}
			}
		}
	}

	class SubmitPressed implements View.OnClickListener {
		public void onClick(View v) {
			if (edt_name.getText().toString().trim().equals("") || edt_phone.getText().toString().trim().equals("")) {
				showToast("Please enter the name and mobile number");
			} else if (connection.checkConnection()) {
				new Recommend$7(Recommend.this).execute();
			} else {
				showToast(getResources().getString(R.string.connect_to_internet));
			}
		}
	}

	class OrganisationChecked implements AdapterView.OnItemClickListener {
		final ArrayList orgList;

		OrganisationChecked(ArrayList orgList) {
			this.orgList = orgList;
		}

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String orgId = ((DataModelData) orgList.get(position)).getId();
			if (((ListView) parent).isItemChecked(position)) {
				organisationsIds.add(orgId);
			} else {
				organisationsIds.remove(orgId);
			}
		}
	}

	class DialogCancelled implements View.OnClickListener {
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	class UsersPressed implements View.OnClickListener {
		public void onClick(View v) {
			if (connection.checkConnection()) {
				pageNumber = 1;
				recommendedUsers.clear();
				usersAdapter = new RecommendedUserListAdapter(context, R.layout.recommended_user_row, recommendedUsers);
				list_recommended_users.setAdapter(usersAdapter);
				searchUserbyDate();
			} else {
				showToast(getResources().getString(R.string.connect_to_internet));
			}
		}
	}

	class RecommendedLeadersTask extends AsyncTask<Void, Void, ArrayList> {
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(Recommend.this);
			progressDialog1.show(1);
		}

		protected ArrayList doInBackground(Void... params) {
			try {
				return new RecommnededLeaders(recommendationsUrl("5")).getLeaders();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		protected void onPostExecute(ArrayList list) {
			progressDialog1.show(0);
			if (list == null || list.isEmpty() || "No Record".equalsIgnoreCase(((RecommendedLeader) list.get(0)).getAppId())) {
				recommendedLeaders = new ArrayList<RecommendedLeader>();
				spn_recommended_leaders.setAdapter(null);
				layout_recommended_leader_info.setVisibility(View.GONE);
				showToast("No Record");
			} else {
				recommendedLeaders = list;
				spn_recommended_leaders.setAdapter(new CustomSpinnerRecommendedLeaderAdapter(context, SPINNER_ROW, list));
			}
		}
	}

	class RecommendedUsersTask extends AsyncTask<Void, Void, ArrayList> {
		protected void onPreExecute() {
			progressDialog1 = new CustomDialogClass(Recommend.this);
			progressDialog1.show(1);
		}

		protected ArrayList doInBackground(Void... params) {
			try {
				return new RecommnededUsers(recommendationsUrl("6")).getusers();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		protected void onPostExecute(ArrayList page) {
			progressDialog1.show(0);
			isScrollable = page != null && page.size() == 20;
			if (page == null) {
				showToast("Could not load the recommended people, please try again");
			} else {
				recommendedUsers.addAll(page);
				if (recommendedUsers.isEmpty()) {
					showToast("No Record");
				}
			}
			totalRecords = recommendedUsers.size();
			usersAdapter.notifyDataSetChanged();
			list_recommended_users.setVisibility(View.VISIBLE);
		}
	}
}
