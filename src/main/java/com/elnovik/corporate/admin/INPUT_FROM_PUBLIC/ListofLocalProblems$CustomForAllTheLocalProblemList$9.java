/*
 * Handles a choice from a row's option spinner by comparing the chosen text, ignoring case, with
 * the localized option labels. Block and unblock send a Requestfor=41 URL through
 * adapter.optionListUrl, with Mode 2 or 3. When that returns true, they swap the label at index 1
 * of the item's option list and update IsBlocked, the row icon and the list; offline they only
 * show a toast. Profile detail builds a Mode 1 URL and hands it to a ProfileDetailUser dialog.
 * Report abuse and forward start activities that carry the post id and Mode 3.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.R;

class ListofLocalProblems$CustomForAllTheLocalProblemList$9 implements
		AdapterView.OnItemSelectedListener {
final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
/**
 * post's text goes out as Upid for block and unblock and as PostBy when forwarding; postId's text
 * is sent as the Id extra.
 */
final TextView postId,post;

final ViewInputGetSetAdmin item;

	ListofLocalProblems$CustomForAllTheLocalProblemList$9(ListofLocalProblems$CustomForAllTheLocalProblemList x, TextView post,ViewInputGetSetAdmin item,TextView postId) {
		adapter = x;
		
		this.post=post;
		this.item=item;
		
		this.postId=postId;
		
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Dispatch is by label, not position, so after the swap at index 1 the same slot triggers
		// the opposite action.
		String data = parent.getItemAtPosition(position).toString();// catching the
																// selected
																// value

		if (data.equalsIgnoreCase(adapter.localProblems.getResources().getString(R.string.unblock))) {

			
			
			// flag is set before the network check, so it changes even when the request never
			// runs.
			adapter.flag = 1;

			String unblockdata = post.getText()
					.toString();
			if (ConnectionCheck.isNetworkAvailable(adapter.activity)) {

				String url5 = "http://service.example/Service.aspx?"
						+ adapter.localProblems.longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=41" + "&AppID=" + GlobalValue.AppId
						+ "&Mode=3" + "&Upid=" + unblockdata;

				// Only a true result changes local state; on false the option list, IsBlocked and
				// icon stay as they were, and no message is shown.
				if (adapter.optionListUrl(url5)) 
				{

					// Removing index 1 and inserting the opposite label there toggles the option
					// in place; the list needs at least two entries or remove throws.
					item.getOptionlist()
							.remove(1);
					if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
						item.getOptionlist()
						.add(1, adapter.localProblems.getResources()
								.getString(R.string.block));
					}

					else {
						item.getOptionlist()
						.add(1, adapter.localProblems.getResources()
								.getString(R.string.block));
					}

					item.setIsBlocked("No");

					ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(
							adapter.localProblems, android.R.layout.simple_spinner_item,adapter. holder.arraylist);

					adapter_state
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					/** Refresh List */

					adapter.notifyDataSetChanged();

					// After unblocking, the icon is hidden, with the plain grey image set ready
					// for when it shows again.
					adapter.holder.userblock
							.setVisibility(View.GONE);

					adapter.holder.userblock
							.setImageResource(0);

					adapter.holder.userblock
							.setImageResource(R.drawable.trigger_grey);
					Toast.makeText(adapter.activity, adapter.localProblems
							.getResources().getString(R.string.ok),
							Toast.LENGTH_SHORT).show();
				}
			}

			else {
				Toast.makeText(adapter.activity, adapter.localProblems.getResources().getString(
						R.string.connection_internet), Toast.LENGTH_SHORT)
						.show();

			}

		}

		else if (data.equalsIgnoreCase(adapter.localProblems.getResources().getString(
				R.string.block))
				|| data.equalsIgnoreCase(adapter.localProblems.getResources().getString(
						R.string.block))) {

			
			
			adapter.flag = 1;

			String blockdata = post.getText().toString();

			if (ConnectionCheck.isNetworkAvailable(adapter.activity)) {

				String url6 = "http://service.example/Service.aspx?"
						+ adapter.localProblems.longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=41" + "&AppID=" + GlobalValue.AppId
						+ "&Mode=2" + "&Upid=" + blockdata;
				// Same flow as unblock but with Mode=2; on success the slot gets the unblock
				// label, IsBlocked becomes Yes and the icon shows the blocked image.
				if (adapter.optionListUrl(url6)) {

					item.getOptionlist()
							.remove(1);
					if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
						item.getOptionlist().add(
						1,
								adapter.localProblems
										.getResources().getString(
												R.string.unblock));
					}

					else {
						item.getOptionlist().add(
						1,
								adapter.localProblems
										.getResources().getString(
												R.string.unblock));
					}

					item.setIsBlocked("Yes");

					ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(
							adapter.localProblems,
							android.R.layout.simple_spinner_item,
							adapter.holder.arraylist);

					adapter_state
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					/** Refresh List */

					adapter.notifyDataSetChanged();

					adapter.holder.userblock.setVisibility(View.VISIBLE);

					adapter.holder.userblock
							.setImageResource(0);

					adapter.holder.userblock
							.setImageResource(R.drawable.trigger_grey_blocked);

					Toast.makeText(adapter.activity, adapter.localProblems
							.getResources().getString(R.string.ok),
							Toast.LENGTH_SHORT).show();

				}

			}

			else {
				Toast.makeText(adapter.activity, adapter.localProblems.getResources().getString(
						R.string.connection_internet), Toast.LENGTH_SHORT)
						.show();
			}
		}

		else if (data.equalsIgnoreCase("Talk User")) {
			// "Talk User" has no action here
		}

		else if ((data.equalsIgnoreCase(adapter.localProblems.getResources().getString(R.string.profile_detail)))
				|| (data.equalsIgnoreCase(adapter.localProblems.getResources().getString(R.string.profile_detail)))) {

			// Here parent is the spinner; its parent must be a LinearLayout holding txt_senderUpId
			// and senderName, otherwise the cast or the getText call fails.
			LinearLayout r = (LinearLayout) (parent).getParent();

			String unblockdata = ((TextView) r
					.findViewById(R.id.txt_senderUpId)).getText()
					.toString();
			String PostData = ((TextView) r
					.findViewById(R.id.senderName)).getText()
					.toString();

			// This Mode=1 URL is not fetched here; init receives it along with the item's
			// IsBlocked value, the activity's RequestType, the sender name and the Upid.
			String url6 = "http://service.example/Service.aspx?"
					+ adapter.localProblems.longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=41" + "&AppID=" + GlobalValue.AppId
					+ "&Mode=1" + "&Upid=" + unblockdata;

			ProfileDetailUser cdd = new ProfileDetailUser(adapter.localProblems);
			cdd.init(adapter.localProblems, url6, 1, item.getIsBlocked(), adapter.localProblems.RequestType,
					PostData, unblockdata);

			cdd.show();

		} 
		
		else if ((data.equalsIgnoreCase(adapter.localProblems.getResources().getString(
				R.string.reportabuse)))
				|| (data
						.equalsIgnoreCase(adapter.localProblems.getResources().getString(
								R.string.reportabuse)))) {

			// Report abuse sends the post id, not the sender id used by block, with Mode 3.
			String unblockdata = postId.getText()
					.toString();

			Intent i = new Intent(adapter.localProblems,InputfromPublicInvitaionForAll.class);

			i.putExtra("Id", unblockdata);

			i.putExtra("Mode", "3");

			adapter.activity.startActivity(i);

		}
		
		else if ((data.equalsIgnoreCase(adapter.localProblems.getResources().getString(
				R.string.forwordmessage)))
				|| (data
						.equalsIgnoreCase(adapter.localProblems.getResources().getString(
								R.string.forwordmessage)))) {

			String unblockdata = postId.getText()
					.toString();
			// Forwarding adds the sender text as PostBy next to the same Id and Mode extras.
			String postBy = post.getText().toString();

			Intent i = new Intent(adapter.localProblems,ForwordMessage.class);

			i.putExtra("Id", unblockdata);

			i.putExtra("Mode", "3");
			
			i.putExtra("PostBy", postBy);

			adapter.activity.startActivity(i);

			

		}

	}

	/**
	 * Clearing the selection does nothing; the item keeps its last state.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
