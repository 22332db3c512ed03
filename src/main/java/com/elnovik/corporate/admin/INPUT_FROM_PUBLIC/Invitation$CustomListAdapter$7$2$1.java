/*
 * Runs the hide/unhide request for a post and updates the row to match. onPreExecute shows a
 * progress dialog. doInBackground fetches the URL, stores the reply's Status on the invitation and
 * sets flag and done. onPostExecute runs on the UI thread and closes the progress and confirmation
 * dialogs. It then either shows a retry toast, or records the row's hidden status, swaps its icon
 * and refreshes the list.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class Invitation$CustomListAdapter$7$2$1 extends AsyncTask<String, Void, Void>

{
	final Invitation$CustomListAdapter$7$2 listener;
	final String url;
	/**
	 * Set only when the status matches one of the two success texts. Fetch or parse failures and
	 * any other status leave it false, so onPostExecute stops after the retry toast.
	 */
	private boolean done;
	Invitation$CustomListAdapter$7$2$1(Invitation$CustomListAdapter$7$2 customlistadapter$7$2, String url)
	{
	    this.listener=customlistadapter$7$2;
	    this.url=url;
	}
	
	protected void onPreExecute() 
	{
		super.onPreExecute();
		listener.owner.adapter.progressDialog1 = new CustomDialogClass(listener.owner.adapter.invitation);
		listener.owner.adapter.progressDialog1.show(1);
	}
	
	@Override
	protected Void doInBackground(String... arg0)
	{

		JSONParsing jParser = new JSONParsing();
		String json1 = jParser.getJSONStringFromUrl(url);

		try 
		{
			JSONArray jArray = new JSONArray(json1);
			JSONObject json = new JSONObject();

			for (int i = 0; i < jArray.length(); i++)
			{
				json = jArray.getJSONObject(i);
				listener.owner.adapter.invitation.status = json.getString("Status");
			}// for loop close
			try {
				
					// Matching ignores case. For example, a Status of "Successully Hide" sets flag
					// 3, which later sets hidden status "Yes" and the hidden icon; the unhide text
					// sets flag 4.
					if (listener.owner.adapter.invitation.status
						.equalsIgnoreCase("Successully UnHide"))
					{
						listener.owner.adapter.invitation.flag = 4;
						listener.owner.adapter.invitation.bool = true;
						done = true;
					
				} 
					else if (listener.owner.adapter.invitation.status
						.equalsIgnoreCase("Successully Hide")) {
					listener.owner.adapter.invitation.flag = 3;
					done = true;
				} 
				else if (listener.owner.adapter.invitation.status
						.contains("Fail")) {
					listener.owner.adapter.invitation.bool = false;
				}

			} 
			catch (Exception e)
			{
				listener.owner.adapter.invitation.bool = false;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;

	}

	@Override
	protected void onPostExecute(Void result) 
	{
		super.onPostExecute(result);
		
		if (listener.owner.adapter.progressDialog1 != null) 
			listener.owner.adapter.progressDialog1.show(0);
		if (listener.owner.adapter.invitation.dialod != null)	
			listener.owner.adapter.invitation.dialod.dismiss();

		listener.owner.adapter.holder.userhide.setImageResource(0);
		listener.owner.adapter.holder.userhide.setVisibility(View.VISIBLE);
		if (!done) {
			Toast.makeText(listener.owner.adapter.activity,listener.owner.adapter.invitation.getResources().getString(R.string.pleaseTryAgainLater),Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Any flag but 3 takes the unhide path; with done true, flag was set to 3 or 4 in this
		// run.
		if (listener.owner.adapter.invitation.flag == 3)
		{
			listener.owner.m.setHiddenstatus("Yes");
			listener.owner.adapter.holder.userhide.setBackgroundResource((R.drawable.post_hidden_icon));
					
		}
		else
		{
			listener.owner.m.setHiddenstatus("No");
			listener.owner.adapter.holder.userhide.setBackgroundResource((R.drawable.post_visible_icon));
		}
		listener.owner.adapter.notifyDataSetChanged();
		Toast.makeText(listener.owner.adapter.activity,listener.owner.adapter.invitation.getResources().getString(R.string.ok),Toast.LENGTH_SHORT).show();
	}
}
