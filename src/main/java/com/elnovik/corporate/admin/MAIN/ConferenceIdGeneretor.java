/*
 * Downloads JSON from the given URL and returns the Status field of the first array element as the
 * conference id. Returns null when the download gives null; an empty array or bad JSON throws
 * JSONException.
 */
package com.elnovik.corporate.admin.MAIN;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceIdGeneretor {

	
	public	static String getConferenceId(String url) throws JSONException{
		JSONParsing jParser = new JSONParsing();
		JSONArray jarry;
		JSONObject jObject;		
		String json = jParser.getJSONStringFromUrl(url);
		if(json!=null)
		{
			jarry = new JSONArray(json);
			if(jarry!=null)
			{
				jObject = jarry.getJSONObject(0);
				Log.e("conference id",jObject.getString("Status"));
				return jObject.getString("Status");
			}
			else
				return null;
		}
		else
			return null;
	}
}
