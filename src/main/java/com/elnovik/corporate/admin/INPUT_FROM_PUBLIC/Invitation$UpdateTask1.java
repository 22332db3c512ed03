/*
 * Sends a status update for the invitation identified by invitation.unique_id and, when it
 * succeeds, reloads the list from page 1. doInBackground requests the update URL and copies each
 * array element's Status into invitation.status1, so the last element's value wins. onPostExecute
 * shows a toast and, on "Success", resets status1 and page, rebuilds invitation.url, replaces
 * movie with an empty list and starts ListFromServer_Async. Both tasks share the activity's
 * progressDialog1 field, and the reload creates its own dialog.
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

	class Invitation$UpdateTask1 extends
			AsyncTask<String, Void, Integer> {
		final Invitation invitation;

		Invitation$UpdateTask1(Invitation invitation) {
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
				
				// The request is built from the activity's protocol data, AppId, upid_value and
				// the content id, using Mode=7.
				invitation.url1 = "http://service-host.example/Service.aspx?"+invitation.longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+invitation.upid_value+"&Mode=7&class=I&ContentID="+invitation.unique_id;
				
				JSONParsing objParser=new JSONParsing();
				
				invitation.data=objParser.getJSONStringFromUrl(invitation.url1);
				JSONArray jArray=new JSONArray(invitation.data);
			 	new JSONObject();
			 	for(int i=0;i<jArray.length();i++)
				{
					
					JSONObject json_data = jArray.getJSONObject(i);
		        	invitation.status1=json_data.getString("Status");
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// The result is 1 in every case, so onPostExecute decides from status1 instead.
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			invitation.progressDialog1.show(Integer.valueOf(0));
			try{
				// A null status1 throws here, and the exception is caught, so neither toast
				// appears.
				if(invitation.status1.equals("Success")){
					Toast.makeText(
						invitation.getApplicationContext(),
						invitation.getResources().getString(R.string.updating_your_status),
						Toast.LENGTH_SHORT).show();
					invitation.status1="";
					invitation.page=1;
					// If both official and normal are 1, the Mode=6 URL wins because it is
					// assigned last. If neither is 1, the previous url is reused.
					if(invitation.official==1){
						invitation.url = "http://service-host.example/Service.aspx?"+invitation.longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+invitation.upid_value+"&Mode=5&class=I&PageNo="+invitation.page;
					}
					if(invitation.normal==1){
						invitation.url = "http://service-host.example/Service.aspx?"+invitation.longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+invitation.upid_value+"&Mode=6&class=I&PageNo="+invitation.page;
					}
					// A fresh list is created so the reload does not append to the old rows.
					invitation.movie = new ArrayList<InvitationGetterSetter>();
				invitation.updatetask=new Invitation$ListFromServer_Async(invitation);
				invitation.updatetask.execute(invitation.url);
				}else{
					Toast.makeText(
							invitation.getApplicationContext(),
							invitation.getResources().getString(R.string.problem_occured),
							Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
    	}

	}
