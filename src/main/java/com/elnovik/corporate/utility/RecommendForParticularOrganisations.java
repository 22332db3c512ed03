/*
 * Builds a request URL from primaryUrl, the ids and secondaryUrl, fetches it through JSONParsing,
 * and returns the Status text of the last element of the returned array, or "" when anything
 * fails.
 */
package com.elnovik.corporate.utility;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendForParticularOrganisations {
	/**
	 * Elements are cast to String while building the URL, outside the try block, so a non-String
	 * element throws ClassCastException to the caller.
	 */
	private ArrayList ids;
	private String status;
	private String primaryUrl;
	private String secondaryUrl;
	private String mainUrl;
	private LatLongAndLscCellId longAndLscCellId;

	public RecommendForParticularOrganisations(String primaryUrl,
			String secondaryUrl, ArrayList ids) {
		this.primaryUrl = primaryUrl;
		this.secondaryUrl = secondaryUrl;
		this.ids = ids;
	}

	public String post() {
		// primaryUrl itself is reassigned, so every post call appends the ids again; with
		// primaryUrl "x?ids=" and ids ["3","7"] the loop gives "x?ids=3,7," before secondaryUrl is
		// added.
		for (int i = 0; i < ids.size(); i++) {
			if (i == ids.size()) {
				primaryUrl = primaryUrl + (String) ids.get(i);
			} else {
				primaryUrl = primaryUrl + (String) ids.get(i) + ",";
			}
		}
		mainUrl = primaryUrl + secondaryUrl;
		String url = mainUrl;
		String result = "";

		// Any fetch or parse failure is swallowed here, leaving result as "".
		try {
			JSONParsing jparser = new JSONParsing();

			String response = jparser.getJSONStringFromUrl(url);

			JSONArray jsonarray = new JSONArray(response);
			JSONObject jsonobject = new JSONObject();

			if (jsonarray != null) {
				// Each pass overwrites status, so only the last element's Status is returned; an
				// empty array returns the previous status, null on a first call.
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					this.status = jsonobject.getString("Status");
				}
				result = status;
			} else {
				result = "";
			}
		} catch (Exception e) {
		}

		return result;

	}

}
