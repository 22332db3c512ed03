/*
 * Fetches a JSON array from the given URL and turns each entry into a GroupOrganisation, taking
 * ID, OrganizationName and IdToHit as its id, name and type. download returns null when the
 * response is null or when the first entry's trimmed ID is "No Record", ignoring case.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupOrganisationDownloader {
	private String url;
	

	public GroupOrganisationDownloader(String url) {
		this.url = url;
		
	}
	public ArrayList download() throws JSONException{
		
		JSONParsing parser=new JSONParsing();
		String resoponse=parser.getJSONStringFromUrl(url);
		if(resoponse!=null){
			JSONArray array=new JSONArray(resoponse);
			if(array!=null){
				ArrayList<GroupOrganisation> list=new ArrayList<GroupOrganisation>();
				GroupOrganisation orgObject;
				for(int i=0;i<array.length();i++){
					JSONObject obj=new JSONObject();
					obj=array.getJSONObject(i);
					// Entries whose GroupOrORg is "D" are left out, so an array of three entries
					// where one is "D" yields a two-item list; a missing key throws JSONException
					// to the caller.
					if(i==0 && obj.getString("ID").trim().equalsIgnoreCase("No Record")){
						return null;
					}else if(obj.getString("GroupOrORg").trim().equalsIgnoreCase("D")){
						// entries marked "D" are skipped
						continue;
					}
					orgObject=new GroupOrganisation();
					orgObject.setId(obj.getString("ID"));
					orgObject.setName(obj.getString("OrganizationName"));
					orgObject.setType(obj.getString("IdToHit"));
					list.add(orgObject);
				}
				return list;
			}
		}
		return null;
	}
}
