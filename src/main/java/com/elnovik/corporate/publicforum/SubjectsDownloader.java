package com.elnovik.corporate.publicforum;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the subjects of public posts from the Requestfor=1 reply
 * [{"Subject":"[{\"id\":..,\"name\":..}]","Topic":...}] into Subject items, after an "All" item
 * (id "all") that the forum selects first. Blocks: run it off the UI thread.
 */
public class SubjectsDownloader {

	private final String url;

	public SubjectsDownloader(String url) {
		this.url = url;
	}

	/** The subjects, or null when the server could not be reached. */
	public ArrayList getSubjects() throws JSONException {
		String json = new JSONParsing().getJSONStringFromUrl(url);
		if (json == null) {
			return null;
		}
		ArrayList subjects = new ArrayList();
		subjects.add(new Subject("all", "All"));
		JSONArray reply = new JSONArray(json);
		if (reply.length() > 0) {
			JSONArray list = new JSONArray(reply.getJSONObject(0).getString("Subject"));
			for (int i = 0; i < list.length(); i++) {
				JSONObject subject = list.getJSONObject(i);
				subjects.add(new Subject(subject.getString("id"), subject.getString("name")));
			}
		}
		return subjects;
	}
}
