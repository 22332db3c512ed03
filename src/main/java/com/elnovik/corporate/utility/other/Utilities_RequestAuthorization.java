package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities_RequestAuthorization extends Activity {

	Button AddNewFrnd, FrndRequestSend, FrndRequestReceived;
	ImageView img, imgbanner;
	LinearLayout SendReq, NewReq, RecReq, NoRecord;
	TextView trackingbanner;
	Button send, callList, contactList;
	boolean load1;
	EditText send_list;
	Dialog dialog5, dialog;
	ListView frndSendList, frndreceiveList, grupList;
	Button SendRequestDelete, ReceiveAccept, ReceiveReject, ReceiveBlock;
	SparseBooleanArray sparseArray;
	String status, Result;
	String ReceiverUpId, RequestType, CompareFlag, flag, urlnew;
	DisplayMetrics metrics;
	Utilities_RequestAuthorization$SendListAsync list;
	
	Utilities_RequestAuthorization$CustomAdapterFrndRequest adapter = null;
	List GroupName, SendList, GroupId;
	int pageNo, loadedItemCount ;

	LatLongAndLscCellId longAndLscCellId;
	CustomDialogClass progressDialog1;
	public boolean listboolean = true;
	Context context = this;

	String AllNumber = "", receiver_Upid;
	boolean scrollable = false;

	View.OnClickListener NewFrndListiner = new Utilities_RequestAuthorization$1(this);

	View.OnClickListener sendListClickListener = new Utilities_RequestAuthorization$2(this);

	View.OnClickListener callListClickListener = new Utilities_RequestAuthorization$3(this);

	View.OnClickListener contactListClickListener = new Utilities_RequestAuthorization$4(this);

	final void showContactList() {
		ExecutorService es = Executors.newSingleThreadExecutor();

		es.submit(new Utilities_RequestAuthorization$6(this));
		es.shutdown();
	}

	public void GetListSentRequest(String reqType) {
		pageNo = 1;
		loadedItemCount = 0;
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		if (ConnectionCheck.isNetworkAvailable(Utilities_RequestAuthorization.this)) {
			String url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=35&Mode=20&UPID=" + GlobalValue.User_Id
					+ "&RecUPID&ReqType=" + reqType + "&PageNo=" + pageNo;
			GetSetProfileName(url);

		} else {
			progressDialog1.show(0);
			Toast.makeText(
					Utilities_RequestAuthorization.this,
					Utilities_RequestAuthorization.this.getResources().getString(
							R.string.networknotavailable), Toast.LENGTH_SHORT).show();
		}
	}

	public void GetSetProfileName(String url) {

		ExecutorService executor = Executors.newSingleThreadExecutor();

		executor.submit(new Utilities_RequestAuthorization$8(this, url));
		executor.shutdown();

	}

	public void GroupList(final int Position, final List Items,
			final String SenderId) {
		dialog = new Dialog(Utilities_RequestAuthorization.this);
		dialog.setContentView(R.layout.customdialouge);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		dialog.setTitle("Your Friend Group List..");
		dialog.show();
		grupList = (ListView) dialog.findViewById(R.id.custom_list);
		Button Cancel_Button = (Button) dialog.findViewById(R.id.cancel);
		HitUrl();

		Button Add_Button = (Button) dialog.findViewById(R.id.add);
		Add_Button.setOnClickListener(new Utilities_RequestAuthorization$9(this, Position, Items, SenderId));

		Cancel_Button.setOnClickListener(new Utilities_RequestAuthorization$10(this));

	}

	public void HitUrl() {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		if (ConnectionCheck.isNetworkAvailable(Utilities_RequestAuthorization.this)) {
			String url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=34&Mode=1&UPID=" + GlobalValue.User_Id;
			urlOrg(url);

		} else {
			Toast.makeText(
					Utilities_RequestAuthorization.this,
					Utilities_RequestAuthorization.this.getResources()
							.getString(R.string.networknotavailable),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void urlOrg(final String url) {
		ExecutorService executor = Executors.newSingleThreadExecutor();

		executor.submit(new Utilities_RequestAuthorization$11(this, url));
		executor.shutdown();
	}

	public void ListSelectedValue(final int Position, final List Items,
			final String SenderId) {
		String GroupId1 = "";
		for (int i = 0; i < GroupId.size(); i++) {
			if (sparseArray.get(i)) {
				String selectedId = (String) GroupId.get(i);
				if (GroupId1 != "") {
					selectedId = GroupId1 + "," + selectedId;
				}
				GroupId1 = selectedId;
			}
		}
		if (!GroupId1.equals("")) {
			UserAcceptRequest(Position, GroupId1, Items, SenderId);
		}
	}

	public void UserAcceptRequest(final int Position, String GroupId,
			final List Items, String SenderId) {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);

		if (ConnectionCheck.isNetworkAvailable(Utilities_RequestAuthorization.this)) {
			String Url = "http://api.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=35&Mode=5&UPID=" + GlobalValue.User_Id
					+ "&RecUPID=" + SenderId + "&ReqType=" + RequestType
					+ "&GRPID=" + GroupId;
			String jsonStr = "";
			try {
				progressDialog1.show(0);
				jsonStr = new JSONParsing().getJSONStringFromUrl(Url);
				JSONArray jArray = new JSONArray(jsonStr);
				JSONObject jobj = new JSONObject();
				for (int i = 0; i < jArray.length(); i++) {
					jobj = jArray.getJSONObject(i);
					Result = jobj.getString("Status");
				}

				if (Result.equalsIgnoreCase("Success")) {
					runOnUiThread(new Utilities_RequestAuthorization$12(this, Items, Position));
				} else if (Result.equalsIgnoreCase("Fail")) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.pleasetryagain),
							Toast.LENGTH_SHORT).show();
				} else if (Result.equalsIgnoreCase("Already Added")) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.alreadyfriendsaded),
									Toast.LENGTH_SHORT).show();

				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pleasetryagain),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			progressDialog1.show(0);
			Toast.makeText(
					Utilities_RequestAuthorization.this,
					Utilities_RequestAuthorization.this.getResources()
							.getString(R.string.networknotavailable),
					Toast.LENGTH_SHORT).show();
		}

	}

	public void sendinglist() {
		{
			status = null;

			try {
				String jsonStr = new JSONParsing()
						.getJSONStringFromUrl(urlnew);
				JSONArray jArray;
				jArray = new JSONArray(jsonStr);
				JSONObject jobj = new JSONObject();
				for (int i = 0; i < jArray.length(); i++) {
					jobj = jArray.getJSONObject(i);
					status = jobj.getString("Status");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void getAllCallLogs(ContentResolver cr) {
		AllNumber = "";
		ArrayList<String> namesAndNumbers = new ArrayList<String>();
		ArrayList<String> numbers = new ArrayList<String>();
		ArrayList<String> checkedItem = new ArrayList<String>();
		String strOrder = android.provider.CallLog.Calls.DATE + " DESC";
		Uri callUri = Uri.parse("content://call_log/calls");
		Cursor cur = cr.query(callUri, null, null, null, strOrder);

		while (cur.moveToNext()) {
			String num = cur
					.getString(cur
							.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
			String name = cur
					.getString(cur
							.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME));

			if (name == null) {
				name = "UnKnown";
			}

			namesAndNumbers.add(name + "\n\t" + num);
			numbers.add(num);
		}
		cur.close();

		runOnUiThread(new Utilities_RequestAuthorization$5(this, namesAndNumbers, numbers));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.requestauthorization);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		imgbanner = (ImageView) findViewById(R.id.imagebanner);
		Intent intent = getIntent();
		CompareFlag = intent.getExtras().getString("Flag");
		RequestType = intent.getExtras().getString("RequestType");
		trackingbanner = (TextView) findViewById(R.id.bannertext);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (RequestType.equalsIgnoreCase("1") || RequestType == "1") {

			String fname = Environment.getExternalStorageDirectory() + File.separator
					+ GlobalValue.AppId + File.separator +
					"Images/livechatfinal.jpg";
			File f = new File(fname);
			if (f.exists()) {
				final BitmapDrawable background = new BitmapDrawable(
						getResources(), fname);
				imgbanner.setBackgroundDrawable(background);
			}
		} else {
			String fname = Environment.getExternalStorageDirectory() + File.separator
					+ GlobalValue.AppId + File.separator + "Images/localprblemsfinal.jpg";
			File f = new File(fname);
			if (f.exists()) {
				final BitmapDrawable background = new BitmapDrawable(
						getResources(), fname);
				imgbanner.setBackgroundDrawable(background);

			}
		}

		if (RequestType.equalsIgnoreCase("1")) {
			if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
				trackingbanner.setText(getResources().getString(
						R.string.chatlistauthorization));
			} else if (GlobalValue.GlobalLang.equalsIgnoreCase("en")) {
				trackingbanner.setText(getResources().getString(
						R.string.chatlistauthorization));
			}
		} else {
			if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
				trackingbanner.setText(getResources().getString(
						R.string.locationlistauthorization));
			} else if (GlobalValue.GlobalLang.equalsIgnoreCase("en")) {
				trackingbanner.setText(getResources().getString(
						R.string.locationlistauthorization));
			}
		}

		AddNewFrnd = (Button) findViewById(R.id.btnAddNewFrnd);
		NoRecord = (LinearLayout) findViewById(R.id.lytNoRecord);
		AddNewFrnd.setOnClickListener(NewFrndListiner);
		callList = (Button) findViewById(R.id.CallList);
		contactList = (Button) findViewById(R.id.Contactlist);

		FrndRequestSend = (Button) findViewById(R.id.btnFriendRequestRecevied);
		FrndRequestSend.setOnClickListener(FrndRequestSendListiner);
		SendReq = (LinearLayout) findViewById(R.id.lytFrndSendReq);
		NewReq = (LinearLayout) findViewById(R.id.lytAddNewFrnd);

		callList.setOnClickListener(callListClickListener);
		contactList.setOnClickListener(contactListClickListener);

		send = (Button) findViewById(R.id.btn_send);
		send_list = (EditText) findViewById(R.id.send_List);

		callList.setOnClickListener(callListClickListener);
		contactList.setOnClickListener(contactListClickListener);

		// Call Send Button Listener...
		send.setOnClickListener(sendListClickListener);

		AddNewFrnd.setBackgroundResource(R.drawable.btn_tab_selected);
		FrndRequestSend.setBackgroundResource(R.drawable.btn_unselected);
		AddNewFrnd.setTextColor(Color.parseColor("#08088A"));
		FrndRequestSend.setTextColor(Color.parseColor("#ffffff"));
	}

	View.OnClickListener FrndRequestSendListiner = new Utilities_RequestAuthorization$7(this);

	AbsListView.OnScrollListener listScrollListener = new Utilities_RequestAuthorization$13(this);
}
