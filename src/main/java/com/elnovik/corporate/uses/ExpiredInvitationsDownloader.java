/*
 * Fetches a JSON array from the given URL through JSONParsing and turns each object into an
 * ExpiredInvitation, copying ten string fields. It returns null when no response arrives or when
 * the first object's ContentID is "No Record". A missing key makes getString throw JSONException,
 * which goes to the caller.
 */
package com.elnovik.corporate.uses;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpiredInvitationsDownloader {

	/**
	 * Stays null when the response string is null, which is how callers see a failed fetch.
	 */
	ArrayList items = null;

	private String url;

	public ExpiredInvitationsDownloader(String u) {
		url = u;
	}

	public ArrayList download() throws JSONException 
	{
		JSONParsing parser = new JSONParsing();
		String jsonString = parser.getJSONStringFromUrl(url);

		if (jsonString != null) 
		{
			JSONArray dataJsonArr = new JSONArray(jsonString);
			if (dataJsonArr != null) 
			{
				// A new list is made on every call with a response, so a second download does not
				// append to the first result.
				items = new ArrayList();
				for (int i = 0; i < dataJsonArr.length(); i++) 
				{
					
					String id, content, venue, date, time, appId,latitude,longitude, status,currentStatus;
					ExpiredInvitation cs = new ExpiredInvitation();

					JSONObject c = dataJsonArr.getJSONObject(i);
					id = c.getString("ContentID");
					
					// Only index 0 is checked. A "No Record" marker later in the array would be
					// turned into an ordinary item.
					if(i==0)
					{
						if(id.equalsIgnoreCase("No Record"))
						{
							items=null;
							break;
						}
					}
					content = c.getString("Content");
					venue = c.getString("Venue");
					date = c.getString("Date");
					time = c.getString("Time");
					appId = c.getString("AppID");
					latitude = c.getString("Lat");
					longitude = c.getString("Long");
					// The "Accepted" key is stored as status, and the key spelled "CurruntStatus"
					// fills currentStatus. Renaming either key on the server breaks parsing with a
					// JSONException.
					status = c.getString("Accepted");
					currentStatus = c.getString("CurruntStatus");
					
					cs.setAppId(appId);
					cs.setContent(content);
					cs.setDate(date);
					cs.setId(id);
					cs.setLatitude(latitude);
					cs.setLongitude(longitude);
					cs.setStatus(status);
					cs.setTime(time);
					cs.setVenue(venue);
					cs.setCurrentStatus(currentStatus);
					
					items.add(cs);
				}
			}
		}
		return items;
	}
}
