/*
 * Downloads a JSON array of users from the URL through JSONParsing and builds one RecommendedUser
 * per element from its Address, Date, Email, MobileNo, profilepic and Name. A null response yields
 * an empty list, while a first element that marks no data makes the method return null, so callers
 * must handle both.
 */
package com.elnovik.corporate.utility;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommnededUsers {
	private String url;
	private ArrayList users;

	public RecommnededUsers(String url) {
		this.url = url;
	}

	public ArrayList getusers() throws JSONException {
		users = new ArrayList();
		String url = this.url;
		JSONParsing jparser = new JSONParsing();
		String response = jparser.getJSONStringFromUrl(url);
		// When the fetch gives null, parsing is skipped and the empty list created above is
		// returned.
		if(response!=null){
			JSONArray jsonarray = new JSONArray(response);
			JSONObject jsonobject = new JSONObject();
			if (jsonarray != null) {
				for (int i = 0; i < jsonarray.length(); i++) {
					RecommendedUser user = new RecommendedUser();

					jsonobject = jsonarray.getJSONObject(i);
					
					// Only the first element is tested: if all six values, trimmed and in any
					// case, equal "No Record", as in {"Address":" no record ",...}, it is a
					// no-data marker; if any one differs, it is added as a normal user.
					if(i==0&&jsonobject.getString("Address").trim().equalsIgnoreCase("No Record") && jsonobject.getString("Date").trim().equalsIgnoreCase("No Record") && jsonobject.getString("Email").trim().equalsIgnoreCase("No Record") && jsonobject.getString("MobileNo").trim().equalsIgnoreCase("No Record") &&jsonobject.getString("profilepic").trim().equalsIgnoreCase("No Record") &&jsonobject.getString("Name").trim().equalsIgnoreCase("No Record")){
						users=null;
						// The break is required because users is now null and the next add would
						// throw.
						break;
					}
					user.setAddress(jsonobject.getString("Address"));
					user.setDate(jsonobject.getString("Date"));
					user.setEmail(jsonobject.getString("Email"));
					user.setMobileNUmber(jsonobject.getString("MobileNo"));
					user.setProfilePictureUrl(jsonobject
							.getString("profilepic"));
					user.setUserName(jsonobject.getString("Name"));
					users.add(user);
				}
			} 
		}
		
		return users;
	}

}
