/*
 * A background task that loads the invitation list from invitation.url and fills invitation.movie
 * and the local database, one model per JSON object. onPreExecute shows the progress dialog,
 * doInBackground parses the reply and writes each row's values through the activity's shared
 * fields, and onPostExecute hides the dialog and calls invitation.call(). Each row also gets a
 * four-entry option list whose order the row spinner depends on.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The params passed to execute are ignored; the URL is read from invitation.url.
 */
class CalendarPublicInvitation$ListFromServer_Async extends AsyncTask<String, Void, Integer> {
	final CalendarPublicInvitation invitation;
	CalendarPublicInvitation$ListFromServer_Async(
			final CalendarPublicInvitation invitation) {
		super();
		this.invitation = invitation;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			JSONParsing jParser = new JSONParsing();
			// The raw reply is also stored in invitation.data. Any parse failure or missing key
			// ends the loop, and rows added before it stay in the list.
			invitation.data = jParser.getJSONStringFromUrl(invitation.url);            
			JSONArray jArray = new JSONArray(invitation.data);
			JSONObject jobj = new JSONObject();
			Iterator<?> keys = jobj.keys();
			// Each object's values are written into the activity's fields before the model is
			// built, so after the loop those fields hold the last row's values.
			for (int i = 0; i < jArray.length(); i++) {
				
				 jobj = jArray.getJSONObject(i);
				 
				// count grows by one per row read and is not reset here.
				invitation.count = invitation.count + 1;
				invitation.id = jobj.getString("ID");
				invitation.content = jobj.getString("Content");
				invitation.venue = jobj.getString("Extra1");
				invitation.date = jobj.getString("Extra2");
				invitation.time = jobj.getString("Extra3");
				invitation.appid = jobj.getString("AppId");
				invitation.lat = jobj.getString("Extra4");
				invitation.lon = jobj.getString("Extra5");				
				invitation.profilepic = jobj.getString("profilepic");
				invitation.totalcount = jobj.getString("followCount");
					
				// A blank followCount is stored as "0". For example, "  " becomes "0".
				if (invitation.totalcount.trim().equals(""))
					invitation.totalcount = "0";
				
				String trailContent = jobj.getString("Trail");
				String responseType = jobj.getString("ResponseType");
				String senderUpid = jobj.getString("SenderUPID");
				String name = jobj.getString("Name");
				String dateTime = jobj.getString("DateTime");
				String blockStatus = jobj.getString("IsBlocked");
				String hiddenStatus = jobj.getString("IsHidden");
				String isSortedvalue = jobj.getString("IsShortlisted");
				String source = jobj.getString("Source");
				String optionValues = jobj.getString("Checked");
				String topicId = jobj.getString("TopicId");
				
				// The entries are, in order: the spinner prompt, Unblock for a blocked row or
				// Block otherwise, UnFreeze, and Freeze. The adapter's spinner handlers compare
				// against these indexes 0 to 3.
				ArrayList arraylist = new ArrayList();
				
				// Both branches add the same four entries, but only the "hi" branch catches a
				// lookup exception locally.
				if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))	{
					try {						
						arraylist.add(invitation.getResources().getString(R.string.MAS_Block_Unblock_spinner));
						if (blockStatus.equalsIgnoreCase("Yes")) {
							arraylist.add(invitation.getResources().getString(R.string.MAS_Unblock));
						} else {
							arraylist.add(invitation.getResources().getString(R.string.MAS_Block));
						}
						arraylist.add(invitation.getResources().getString(R.string.MAS_UnFreeze));
						arraylist.add(invitation.getResources().getString(R.string.MAS_Freeze));
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					arraylist
							.add(invitation.getResources().getString(R.string.MAS_Block_Unblock_spinner));
					
					if (blockStatus.equalsIgnoreCase("Yes")) {
						
						arraylist.add(invitation.getResources().getString(R.string.MAS_Unblock));
						
					} else {
						arraylist.add(invitation.getResources().getString(R.string.MAS_Block));
					}
					
					arraylist.add(invitation.getResources().getString(R.string.MAS_UnFreeze));
					arraylist.add(invitation.getResources().getString(R.string.MAS_Freeze));
				}

				// The sender name is stored as name + "-" + dateTime. The adapter later splits
				// this on '-' for the title and the status text.
				CalendarPublicInvitationModel reciverModel = new CalendarPublicInvitationModel(
						invitation.id,  invitation.content, responseType,  invitation.profilepic,
						invitation.totalcount, senderUpid, "", name + "-" + dateTime, blockStatus, isSortedvalue, source, arraylist, hiddenStatus, trailContent,optionValues,invitation.date, invitation.time, invitation.venue, invitation.lat, invitation.lon, topicId);
				invitation.movie.add(reciverModel);
				// A second model with a different argument layout is saved to the database, with
				// "5" passed in a fixed position.
				invitation.db.addCalendarContact(new CalendarPublicInvitationModel(
						invitation.id, invitation.appid, invitation.lat, invitation.lon, invitation.content, invitation.date, invitation.time, invitation.venue, "5", responseType, invitation.profilepic,
						invitation.totalcount, senderUpid, dateTime));
				
			}
			
		}
		catch (NullPointerException e) {			
			e.printStackTrace();
		
	    }			
		catch (ArrayIndexOutOfBoundsException e) {			
			e.printStackTrace();
		
	}		
		catch (Exception e) {			
							
			e.printStackTrace();
			
		}
		// The result is always 1, whether or not parsing succeeded.
		return 1;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		// This runs on the UI thread after the loop; the dialog is hidden and invitation.call()
		// runs even after a failure.
		invitation.progressDialog1.show(0);
		invitation.call();
	}

	@Override
	protected void onPreExecute() {
		// A new dialog replaces any earlier one in progressDialog1, and the task's end hides it
		// again.
		invitation.progressDialog1 = new CustomDialogClass(invitation);
		invitation.progressDialog1.show(1);
	}

}
