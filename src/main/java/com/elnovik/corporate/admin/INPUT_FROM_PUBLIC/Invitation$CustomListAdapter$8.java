/*
 * Spinner selection listener for a list row that dispatches on the chosen item's text, compared
 * case-insensitively against string resources. Block and unblock send a request through
 * adapter.optionListUrl and, on success, clear the list and rerun Invitation$ListFromServer_Async
 * with the invitation's URL. Profile detail opens ProfileDetailUser. Posting to a social site
 * starts ForwordMessage. The row's sender ID and name are read from its text views at selection
 * time.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class Invitation$CustomListAdapter$8 implements AdapterView.OnItemSelectedListener {
	final TextView senderid_textView;
	final TextView sendername;
	final InvitationGetterSetter m;
	final TextView Id;
	final Invitation$CustomListAdapter adapter;

	Invitation$CustomListAdapter$8(Invitation$CustomListAdapter customlistadapter,
			TextView senderid_textView, TextView sendername,
			InvitationGetterSetter m, TextView Id) {
		this.adapter=customlistadapter;
		this.senderid_textView = senderid_textView;
		this.sendername = sendername;
		this.m = m;
		this.Id = Id;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{

		String selectedItem = parent.getItemAtPosition(position).toString();

		String upId = "";
		String Unm = "";
		// If reading either view throws, the trace is printed and the empty defaults stay, so the
		// requests below carry an empty Upid.
		try 
		{
			upId = senderid_textView.getText().toString();
			Unm = sendername.getText().toString();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// An item text that matches none of the branches leaves the selection with no effect.
		if (selectedItem.equalsIgnoreCase(adapter.invitation.getResources().getString(
				R.string.blockedUser)))
		{
			// Only the block branch checks connectivity first; without a connection it shows a
			// toast and sends nothing.
			if (ConnectionCheck.isNetworkAvailable(adapter.invitation))
			{
				String url = "http://service-host.example/Service.aspx?"
						+ adapter.invitation.longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=41"
						+ "&AppID=" + GlobalValue.AppId
						+ "&Mode=2"
						+ "&Upid=" + upId;
				// On true, the ListView's adapter is detached and movie cleared before a new
				// reload task is stored in updatetask and started. On false, an "unable to adjust"
				// toast appears.
				boolean checkCallOption = adapter.optionListUrl(url);
				if (checkCallOption)
				{
					adapter.invitation.lv.setAdapter(null);
					adapter.invitation.movie.clear();
					adapter.invitation.updatetask = new Invitation$ListFromServer_Async(adapter.invitation);
					adapter.invitation.updatetask.execute(adapter.invitation.url);
				} else
					Toast.makeText(
							adapter.activity,
							adapter.invitation.getResources().getString(
									R.string.unableToAdjust), Toast.LENGTH_SHORT)
							.show();
			} 
			else 
			{
				Toast.makeText(
						adapter.activity,
						adapter.invitation.getResources().getString(
								R.string.noInternetConnection),
						Toast.LENGTH_SHORT).show();
			}

		}
		else if (selectedItem.equalsIgnoreCase(adapter.invitation
				.getResources().getString(R.string.Unblock))
				|| selectedItem
						.equalsIgnoreCase(adapter.invitation.getResources()
								.getString(R.string.Unblock))) 
		{
			// Same request as the block branch except Mode=3 instead of Mode=2, and it runs
			// without a connectivity check.
			String url = "http://service-host.example/Service.aspx?"
					+ adapter.invitation.longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=41"
					+ "&AppID=" + GlobalValue.AppId
					+ "&Mode=3"
					+ "&Upid=" + upId;
			boolean checkCallOption = adapter.optionListUrl(url);
			if (checkCallOption) 
			{
				adapter.invitation.lv.setAdapter(null);
				adapter.invitation.movie.clear();
				adapter.invitation.updatetask = new Invitation$ListFromServer_Async(adapter.invitation);
				adapter.invitation.updatetask.execute(adapter.invitation.url);
			} 
			else
				Toast.makeText(adapter.activity,
						adapter.invitation.getResources().getString(R.string.unableToAdjust),
						Toast.LENGTH_SHORT).show();
		} 
		else if (selectedItem.equalsIgnoreCase(adapter.invitation.getResources()
				.getString(R.string.profile_detail))) 
		{
			// This Mode=1 URL is not fetched here. It goes to ProfileDetailUser.init with the
			// row's block status, request type, name and sender ID.
			String url = "http://service-host.example/Service.aspx?"
					+ adapter.invitation.longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=41"
					+ "&AppID=" + GlobalValue.AppId
					+ "&Mode=1"
					+ "&Upid=" + upId;
			ProfileDetailUser dialog = new ProfileDetailUser(
					adapter.invitation);
			dialog.init(adapter.invitation, url, 3, m.getBlockstatus(),
					adapter.invitation.RequestType, Unm, upId);
			dialog.show();
		}
		else if (selectedItem
				.equalsIgnoreCase(adapter.invitation.getResources().getString(
						R.string.post_at_social_site))) {
			// The post ID and sender ID are forwarded as extras alongside Mode "5".
			String postId = Id.getText().toString();
			String UPID = senderid_textView.getText().toString();
			Intent PrevIntent = new Intent(adapter.invitation,
					ForwordMessage.class);
			PrevIntent.putExtra("Id", postId);
			PrevIntent.putExtra("Mode", "5");
			PrevIntent.putExtra("PostBy", UPID);
			adapter.activity.startActivity(PrevIntent);
		}

	}
	/**
	 * An empty selection needs no action.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
	}
}
