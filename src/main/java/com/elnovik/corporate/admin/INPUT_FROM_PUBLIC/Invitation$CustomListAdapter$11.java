/*
 * Background task that fetches the given URL, reads the reply as a JSON array and stores a Status
 * string in this$0.status. It then posts Invitation$CustomListAdapter$11$1 to the UI thread, which
 * acts on that status.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class Invitation$CustomListAdapter$11 implements Runnable {

    final Invitation$CustomListAdapter adapter;
    final String Url;

    @Override
    public void run() {
       	JSONParsing jParser = new JSONParsing();
       	String chk_like = jParser.getJSONStringFromUrl(Url);
   	// Preset to "Fail", so an unreadable reply or an empty array leaves a status that the UI step
   	// treats as failure.
   	adapter.this$0.status = "Fail";
    	try {
        	 JSONObject json = null;

        	   JSONArray arr = new JSONArray(chk_like);
				json = new JSONObject();
				for (int i = 0; i < arr.length(); i++) {   
				   json = arr.getJSONObject(i);   
				   // Each element overwrites status, so only the last one counts: an array with
				   // statuses A then B leaves B.
				   adapter.this$0.status = json.getString("Status");
				}
		   } catch (Exception e) {
			   e.printStackTrace();
			   	}

        // Posted after the try/catch, so the UI step runs whether parsing worked or not.
        adapter.this$0.runOnUiThread(new Invitation$CustomListAdapter$11$1(this));
    }

    Invitation$CustomListAdapter$11(Invitation$CustomListAdapter adapter, String url) {
        this.adapter = adapter;
        Url = url;
    }
}
