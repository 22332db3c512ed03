/*
 * Fetches call-option details for a row's requester when clicked, then shows them on the UI
 * thread. It shows a progress dialog and requests a service URL carrying the requester ID. It
 * copies the parsed JSON fields onto shared adapter and invitation state, calls show(0) on the
 * progress dialog and posts $6$1. That state must be filled before posting, because $6$1 reads its
 * values from the adapter rather than from its own arguments.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class Invitation$CustomListAdapter$6 implements View.OnClickListener {
	final Invitation$CustomListAdapter adapter;
	final InvitationGetterSetter m;
	Invitation$CustomListAdapter$6(
			Invitation$CustomListAdapter invitation$CustomListAdapter,
			InvitationGetterSetter m) {
		this.adapter=invitation$CustomListAdapter;
		this.m=m;
	}

	public void onClick(View v) {
		final String callerUpId = m.getRequestedBy();
		adapter.progressDialog1 = new CustomDialogClass(adapter.activity);
		adapter.progressDialog1.show(1);

		String url = "http://service-host.example/Service.aspx?"
				+ adapter.invitation.longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=42"
				+ "&AppID=" + GlobalValue.AppId + "&" + "Upid="
				+ m.getRequestedBy() + "&" + "Mode=2";
		try {
			String jsonStr = new JSONParsing()
					.getJSONStringFromUrl(url);
			JSONArray jsonArray = new JSONArray(jsonStr);
			JSONObject jsonObject = new JSONObject();
			// Each object overwrites the same fields, so the last one wins, and an empty array
			// leaves earlier values in place. If fetching or parsing throws, the trace is printed
			// and nothing is posted.
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				adapter.optionStatus = jsonObject.getString("Status");
				adapter.SenderNo = jsonObject.getString("PriNo");
				adapter.Number = jsonObject.getString("UserNo");
				adapter.password = jsonObject.getString("password");
				adapter.invitation.mobileValidate = jsonObject
						.getString("MobileValidate");
			}
			try {
				adapter.progressDialog1.show(0);
				adapter.activity.runOnUiThread(new Invitation$CustomListAdapter$6$1(this, callerUpId));
			} catch(Exception e){e.printStackTrace();}}
			catch (Exception e) {
				e.printStackTrace();
			}
	}
}
