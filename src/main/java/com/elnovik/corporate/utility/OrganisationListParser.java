/*
 * Fetches a JSON array from the configured URL through JSONParsing and turns each element into a
 * DataModelData holding its OrganizationName and Id, in response order; each call builds a new
 * list.
 */
package com.elnovik.corporate.utility;

import com.elnovik.corporate.admin.ADAPTER.DataModelData;
import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganisationListParser {
	private String url;

	public OrganisationListParser(String url) {
		this.url = url;
	}

	public ArrayList getOrganisations() throws JSONException {
		ArrayList organisationList = new ArrayList();
		String url = this.url;
		JSONParsing jparser = new JSONParsing();
		String response = jparser.getJSONStringFromUrl(url);
		// A response that is not a JSON array throws JSONException out to the caller.
		JSONArray jsonarray = new JSONArray(response);
		JSONObject jsonobject = new JSONObject();
		
		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				DataModelData dataModelData = new DataModelData();
				// A missing OrganizationName or Id key makes getString throw, so one bad element
				// aborts the whole list.
				jsonobject = jsonarray.getJSONObject(i);
				dataModelData.setName(
						jsonobject.getString("OrganizationName"));
				dataModelData.setId(
						jsonobject.getString("Id"));
				organisationList.add(dataModelData);
			}
		} else {
			organisationList = null;
		}
		return organisationList;
	}

}
