/*
 * Sends the hide or unhide request for one post off the UI thread and shows the result in the list
 * row. onPreExecute creates and shows a progress dialog on the activity. doInBackground fetches a
 * JSON array from url and turns its Status into adapter.flag, localProblems.bool and done.
 * onPostExecute, back on the UI thread, closes the dialogs, then either toasts a failure or flips
 * the item's IsHidden value and icon and refreshes the adapter. All shared state lives on the
 * adapter and its activity, reached through listener.hideListener.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class ListofLocalProblems$CustomForAllTheLocalProblemList$8$2$1 extends AsyncTask<String, Void, Void> {

	final ListofLocalProblems$CustomForAllTheLocalProblemList$8$2 listener; 
	final String url;
	/**
	 * Becomes true only when Status matches one of the two success strings; a Fail status or a
	 * parse error leaves it false, so onPostExecute shows the unillusion toast.
	 */
	private boolean done;
	ListofLocalProblems$CustomForAllTheLocalProblemList$8$2$1(ListofLocalProblems$CustomForAllTheLocalProblemList$8$2 l ,String u)
	{
		super();
		listener=l;
		url=u;
		
	}
	
	
	
	@Override
	protected Void doInBackground(String... params) {
		
		String agentline_string = new JSONParsing()
				.getJSONStringFromUrl(url);
		
		JSONArray jsonarray = null;
		try {
			jsonarray = new JSONArray(agentline_string);
			JSONObject jsobject = new JSONObject();

			for (int i = 0; i < jsonarray.length(); i++) {

				jsobject = jsonarray.getJSONObject(i);
				
				// Every element overwrites status, so only the last element's Status counts; an
				// empty array keeps whatever value was there before.
				listener.hideListener.adapter.localProblems.status= jsobject
						.getString("Status");
				
			
				
			}

			// If status is null here, equalsIgnoreCase throws and the catch clears bool without
			// setting done.
			try
			{
				
				
			if (listener.hideListener.adapter.localProblems.status.equalsIgnoreCase("Successully UnHide")) {

				listener.hideListener.adapter.flag=4;
				listener.hideListener.adapter.localProblems.bool=true;
				done=true;
			}
			else if (listener.hideListener.adapter.localProblems.status.equalsIgnoreCase("Successully Hide")) {

				listener.hideListener.adapter.flag=3;
				done=true;
			}
			
			else if (listener.hideListener.adapter.localProblems.status.contains("Fail")) {

				listener.hideListener.adapter.localProblems.bool=false;
			}
			}
			catch(Exception e)
			{
				listener.hideListener.adapter.localProblems.bool=false;
			}

		} catch (Exception ejson) {
			ejson.printStackTrace();
		}
		
		
		return null;
	}

	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		if(listener.hideListener.adapter.localProblems.progressDialog1!=null)
		{
			listener.hideListener.adapter.localProblems.progressDialog1.show(0);
		}
	
		
		if (listener.hideListener.adapter.dialod != null) {

			listener.hideListener.adapter.dialod.dismiss();
		}
		listener.hideListener.adapter.holder.userhide.setImageResource(0);
		listener.hideListener.adapter.holder.userhide.setVisibility(View.VISIBLE);

		if (!done) {
			Toast.makeText(listener.hideListener.adapter.activity,listener.hideListener.adapter.localProblems.getResources().getString(R.string.unillusion), Toast.LENGTH_SHORT).show();
			return;
		}

		// done implies flag is 3 (hidden) or 4 (shown), so the else branch handles the unhide
		// result.
		if (listener.hideListener.adapter.flag ==3) {

			listener.hideListener.item.setIsHidden("Yes");

			listener.hideListener.adapter.holder.userhide
					.setBackgroundResource(R.drawable.hide_selected);

		}

		else {

			listener.hideListener.item.setIsHidden("No");
			listener.hideListener.adapter.holder.userhide
					.setBackgroundResource(R.drawable.hide_deselected);

		}

		listener.hideListener.adapter.notifyDataSetChanged();

		Toast.makeText(
				listener.hideListener.adapter.activity, 
				listener.hideListener.adapter.localProblems.getResources().getString(R.string.ok),
				Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Stored on the activity so onPostExecute can reach it; each run replaces the previous
		// dialog.
		listener.hideListener.adapter.localProblems.progressDialog1 = new CustomDialogClass(listener.hideListener.adapter.localProblems);
		
		listener.hideListener.adapter.localProblems.progressDialog1.show(1);
	}

}
