/*
 * Sends a delete request for one content id by building a request URL from location protocol data
 * and GlobalValue's app and user ids, then reads the JSON array reply. It returns the Status
 * string from the reply, or an empty string if no reply or an empty array comes back.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationRemover {

	private String id;
	private LatLongAndLscCellId longAndLscCellId;

	public InvitationRemover(String id,LatLongAndLscCellId longAndLscCellId) {
		this.id = id;
		this.longAndLscCellId=longAndLscCellId;
	}

	public String delete() throws JSONException 
	{
		// The query string starts with whatever getProtocolUrlData returns, so that value must
		// already be URL-encoded parameter text with no leading "?" or "&". The id is added
		// unencoded at the end.
		String url="http://api.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=3&class=I&ContentID="+id+"";
		
		String status="";
		
		JSONParsing parser = new JSONParsing();
		String jsonString = parser.getJSONStringFromUrl(url);
		

		Log.e("response", ""+jsonString);
		if (jsonString != null) 
		{
			JSONArray dataJsonArr = new JSONArray
					(jsonString);
			if (dataJsonArr != null) 
			{
				// Each loop pass overwrites status, so with several objects only the last one's
				// Status is returned. An object without "Status" throws JSONException.
				for (int i = 0; i < dataJsonArr.length(); i++) 
				{
					JSONObject c = dataJsonArr.getJSONObject(i);
					status = c.getString("Status");
				}
			}
		}
		return status;
	}
}
