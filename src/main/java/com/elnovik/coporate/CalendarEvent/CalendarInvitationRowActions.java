package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the calendar list's row buttons do on CalendarPublicInvitation: respond, view the reply
 * trail, call the sender, and block / unblock. Each action first marks the row as the one acted
 * on (data_uoj, RequestID) and shows the panel above the list whose texts the adapter fills.
 */
class CalendarInvitationRowActions {

	/**
	 * The panel (mTitle, sendername_textView, Content_textView) is the list's header, hidden
	 * until a row is acted on.
	 */
	static void addSelectedRowPanel(CalendarPublicInvitation invitation) {
		LinearLayout panel = new LinearLayout(invitation);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(16, 8, 16, 8);
		invitation.mTitle = new TextView(invitation);
		invitation.sendername_textView = new TextView(invitation);
		invitation.Content_textView = new TextView(invitation);
		panel.addView(invitation.mTitle);
		panel.addView(invitation.sendername_textView);
		panel.addView(invitation.Content_textView);
		panel.setVisibility(View.GONE);
		LinearLayout header = new LinearLayout(invitation);
		header.addView(panel);
		invitation.lv.addHeaderView(header, null, false);
	}

	static void selectRow(CalendarPublicInvitation invitation, String id, CalendarPublicInvitationModel m) {
		invitation.data_uoj = m;
		invitation.RequestID = id;
		invitation.Icon_url = m.getProfilepic();
		((View) invitation.mTitle.getParent()).setVisibility(View.VISIBLE);
	}

	/**
	 * Without a reply trail ("0" or empty) the respond dialog opens for the row's sender,
	 * otherwise its reply trail.
	 */
	static void respond(CalendarPublicInvitation invitation, String trail, String id, CalendarPublicInvitationModel m) {
		selectRow(invitation, id, m);
		if (trail.equalsIgnoreCase("0") || trail.equals("")) {
			CalRespondUser respond = new CalRespondUser(invitation);
			respond.init(invitation, id, m.getSenderUpid(), invitation, invitation.RequestType);
			respond.show();
		} else {
			viewTrail(invitation, trail, id, m);
		}
	}

	static void viewTrail(CalendarPublicInvitation invitation, String trail, String id, CalendarPublicInvitationModel m) {
		selectRow(invitation, id, m);
		Intent intent = new Intent(invitation, CalendarReplyList.class);
		intent.putExtra("Id", trail);
		intent.putExtra("Mode", invitation.RequestType);
		intent.putExtra("RequestType", invitation.RequestType);
		intent.putExtra("senderupid", m.getSenderUpid());
		intent.putExtra("postId", id);
		invitation.startActivity(intent);
	}

	/**
	 * Loads the sender's call options (Requestfor=42 Mode=2) and opens the call panel with them.
	 */
	static void callOptions(final CalendarPublicInvitation invitation, CalendarPublicInvitationModel m) {
		selectRow(invitation, m.getId(), m);
		final String callerUpId = m.getSenderUpid();
		final String optionUrl = "http://service.example/Service.aspx?Requestfor=42&AppID=" + GlobalValue.AppId
				+ "&Upid=" + callerUpId + "&Mode=2";
		invitation.progressDialog1 = new CustomDialogClass(invitation);
		invitation.progressDialog1.show(1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String optionStatus = "", senderNo = "", number = "", password = "";
				try {
					JSONArray jsonarray = new JSONArray(new JSONParsing().getJSONStringFromUrl(optionUrl));
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject object = jsonarray.getJSONObject(i);
						optionStatus = object.getString("Status");
						senderNo = object.getString("PriNo");
						number = object.getString("UserNo");
						password = object.getString("password");
						invitation.mobileValidate = object.getString("MobileValidate");
					}
				} catch (Exception e) {
					e.printStackTrace();
					invitation.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							invitation.progressDialog1.show(0);
							Toast.makeText(invitation, invitation.getResources().getString(R.string.MAS_NoResponse), Toast.LENGTH_SHORT).show();
						}
					});
					return;
				}
				final String status = optionStatus, sender = senderNo, userNo = number, pass = password;
				invitation.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						invitation.progressDialog1.show(0);
						CalenderCallOptionList callOption = new CalenderCallOptionList(invitation);
						callOption.init(invitation, status, sender, userNo, pass, invitation.mobileValidate, callerUpId);
						callOption.show();
					}
				});
			}
		}).start();
	}

	/**
	 * Block / Unblock picked in a row's option spinner: sends the request and, on Success,
	 * reloads the list so the row shows its new status.
	 */
	static void sendOption(final CalendarPublicInvitation invitation, final String url, final String selected) {
		invitation.progressDialog1 = new CustomDialogClass(invitation);
		invitation.progressDialog1.show(1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String status = "";
				try {
					JSONArray jArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(url));
					for (int i = 0; i < jArray.length(); i++) {
						status = jArray.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean success = status.contains("Success");
				invitation.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						invitation.progressDialog1.show(0);
						if (success) {
							Toast.makeText(invitation, selected + ": Success", Toast.LENGTH_SHORT).show();
							invitation.db.recreate();
							invitation.lv.setAdapter(null);
							invitation.movie.clear();
							invitation.updatetask = new CalendarPublicInvitation$ListFromServer_Async(invitation);
							invitation.updatetask.execute(invitation.url);
						} else {
							Toast.makeText(invitation, invitation.getResources().getString(R.string.MAS_NoResponse), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
