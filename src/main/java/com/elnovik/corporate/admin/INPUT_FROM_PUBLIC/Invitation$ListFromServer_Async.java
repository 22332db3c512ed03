/*
 * Downloads the invitation list and appends it to the activity's data. onPreExecute shows a
 * progress dialog. doInBackground fetches a JSON array from invitation.url, adds one display
 * record per element to the movie list and stores a second record per element through
 * invitation.db. onPostExecute passes 0 to the dialog's show (onPreExecute passed 1), shows a
 * toast on failure and calls invitation.call() in every case. The activity's id, content, venue
 * and similar fields are reused as scratch space for each element, so after the loop they hold the
 * last element's values.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class Invitation$ListFromServer_Async extends
			AsyncTask<String, Void, Integer> {
		final Invitation invitation;

		Invitation$ListFromServer_Async(Invitation invitation) {
			this.invitation = invitation;
		}

		@Override
		protected void onPreExecute() {
			invitation.progressDialog1 =new CustomDialogClass(invitation);
	  		invitation.progressDialog1.show(Integer.valueOf(1));
	  		
		}

		@Override
		protected Integer doInBackground(String... params) {
			try{
				
				JSONParsing objParser=new JSONParsing();
				
				// The URL comes from the activity field; the execute arguments are not read.
				invitation.data=objParser.getJSONStringFromUrl(invitation.url);
				JSONArray jArray=new JSONArray(invitation.data);
			 	new JSONObject().keys();
			 	
			 	// The count is reset and then incremented once per element, so it equals the
			 	// number of elements reached before the loop ends or fails.
			 	invitation.count=0;
			 	
			 	// Any missing key throws a JSONException and the task returns 0. Rows already
			 	// added to movie and to db before that element remain.
			 	for(int i=0;i<jArray.length();i++)
				{
					
					JSONObject jsonObject = jArray.getJSONObject(i);
					
					invitation.count++;
				
				invitation.id=jsonObject.getString("ID");
				invitation.content = jsonObject.getString("Content");
				 invitation.venue=jsonObject.getString("Extra1");
				 invitation.date = jsonObject.getString("Extra2");
				 invitation.time = jsonObject.getString("Extra3");
				 invitation.appid = jsonObject.getString("AppId");
				 invitation.lat = jsonObject.getString("Extra4");
				 invitation.lon = jsonObject.getString("Extra5");
				 invitation.profilepic = jsonObject.getString("profilepic");
				 invitation.totalcount = jsonObject.getString("followCount");
				 
				String trail=jsonObject.getString("Trail");
				String responsetype = jsonObject.getString("ResponseType");
				String senderupid = jsonObject.getString("SenderUPID");
				String sendername=jsonObject.getString("Name");
				String datetime=jsonObject.getString("DateTime");
				String blockstatus=jsonObject.getString("IsBlocked");
				String hiddenstatus=jsonObject.getString("IsHidden");
				String shortlistedstatus=jsonObject.getString("IsShortlisted");
				String source=jsonObject.getString("Source");
				String checked=jsonObject.getString("Checked");
				String topicid=jsonObject.getString("TopicId");
				
				// The spinner's options are built in order: the options header, an Unblock or
				// Block entry depending on IsBlocked, profile detail, and then post to social
				// site. The "hi" branch also inserts Forward before the last entry, giving five
				// entries instead of four.
				ArrayList<String> OptionList=new ArrayList<String>();
				if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
					// Only the "hi" branch guards resource lookups, so an exception there stops
					// the list part-way but the record is still added.
					try{
					OptionList.add(invitation.getResources().getString(R.string.options));
					if(blockstatus.equalsIgnoreCase("Yes")){
						OptionList.add(invitation.getResources().getString(R.string.Unblock));
						}else{
							OptionList.add(invitation.getResources().getString(R.string.blockedUser));
								}
					OptionList.add(invitation.getResources().getString(R.string.profile_detail));
					OptionList.add(invitation.getResources().getString(R.string.Forword));
					OptionList.add(invitation.getResources().getString(R.string.post_at_social_site));

					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					OptionList.add(invitation.getResources().getString(R.string.options));
					if(blockstatus.equalsIgnoreCase("Yes")){
					OptionList.add(invitation.getResources().getString(R.string.Unblock));
					}else{
						OptionList.add(invitation.getResources().getString(R.string.blockedUser));
							}
				OptionList.add(invitation.getResources().getString(R.string.profile_detail));
				OptionList.add(invitation.getResources().getString(R.string.post_at_social_site));
				}	 
				
				// The date and time are joined with a tab to form the venue date-time shown in the
				// row's content.
				InvitationGetterSetter invite = new InvitationGetterSetter(invitation.id,sendername,responsetype,invitation.profilepic,invitation.totalcount,senderupid,datetime,invitation.content,blockstatus,shortlistedstatus,source,OptionList,hiddenstatus,trail,checked,topicid,invitation.venue,invitation.date+"\t"+invitation.time);
				invitation.movie.add(invite);
				// The stored record uses a different constructor and field order from the display
				// record, including appid, lat, lon and a fixed "5".
				invitation.db.addContact(new InvitationGetterSetter(invitation.id,invitation.appid,invitation.lat,invitation.lon,invitation.content,invitation.date,invitation.time,invitation.venue,"5",responsetype,invitation.profilepic,invitation.totalcount,senderupid,datetime));
			
				}
			}catch(Exception e){
				e.printStackTrace();
				return 0;
			}
			
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			invitation.progressDialog1.show(Integer.valueOf(0));
			// Only a result of 0 shows the retry toast.
			if (result != null && result.intValue() == 0) {
				Toast.makeText(invitation, invitation.getResources().getString(R.string.pleaseTryAgainLater), Toast.LENGTH_SHORT).show();
			}
    		invitation.call();
    		
    	}

	}
