package com.elnovik.corporate.publicforum;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Downloads the subjects (Requestfor=1) for the subject spinner of PublicPost. The list starts
 * with the entry "all", which PublicPost selects first so that posts of every subject are shown.
 */
public class SubjectsDownloader {
	String url;

	public SubjectsDownloader(String url) {
		this.url = url;
	}

	/**
	 * The reply is [{"Subject":"[{id,name}...]","Topic":...}]; the Subject value is itself JSON
	 * text. Throws JSONException when the reply is missing or not in that form.
	 */
	public ArrayList getSubjects() throws JSONException {
		String json = new JSONParsing().getJSONStringFromUrl(url);
		if (json == null)
			throw new JSONException("no reply from " + url);
		JSONArray subjects = new JSONArray(new JSONArray(json).getJSONObject(0).getString("Subject"));
		ArrayList list = new ArrayList();
		list.add(new Subject("all", "All"));
		for (int i = 0; i < subjects.length(); i++) {
			list.add(new Subject(subjects.getJSONObject(i).getString("id"), subjects.getJSONObject(i).getString("name")));
		}
		return list;
	}
}
