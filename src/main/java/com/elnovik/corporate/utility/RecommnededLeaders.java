/*
 * Downloads a JSON array from the given URL through JSONParsing and maps each element's AppId,
 * Name, ProfilePic and RecommandCount into a RecommendedLeader, kept in response order. Each
 * getLeaders call replaces the stored list with a new one.
 */
package com.elnovik.corporate.utility;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommnededLeaders {
	private String url;
	private ArrayList recommnededLeaders;

	public RecommnededLeaders(String url) {
		this.url = url;
	}

	public ArrayList getLeaders() throws JSONException {
		recommnededLeaders = new ArrayList();
		String url = this.url;
		JSONParsing jparser = new JSONParsing();
		String response = jparser.getJSONStringFromUrl(url);
		// A response that is not a JSON array throws JSONException to the caller.
		JSONArray jsonarray = new JSONArray(response);
		JSONObject jsonobject = new JSONObject();
		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				RecommendedLeader user = new RecommendedLeader();

				jsonobject = jsonarray.getJSONObject(i);
				// A missing key makes getString throw, aborting the whole call rather than
				// skipping the element.
				user.setAppId(jsonobject.getString("AppId"));
				user.setLeaderName(jsonobject.getString("Name"));
				user.setProfilePictureUrl(jsonobject.getString("ProfilePic"));
				// The count is stored as the raw string and not parsed as a number.
				user.setNumberOfRecommendations(jsonobject
						.getString("RecommandCount"));
				recommnededLeaders.add(user);
			}
		} else {
			recommnededLeaders = null;
		}
		return recommnededLeaders;
	}

}
