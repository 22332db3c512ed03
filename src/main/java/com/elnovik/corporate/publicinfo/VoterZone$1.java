/*
 * Background job that downloads a JSON array and splits each element's "Text" and "Url" fields
 * into two parallel lists on the activity. It then posts VoterZone$1$1 to the UI thread to update
 * the views.
 */
package com.elnovik.corporate.publicinfo;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class VoterZone$1 implements Runnable {

	final VoterZone outer;
	private final String url;

	VoterZone$1(VoterZone zone, String url) {
		this.outer = zone;
		this.url = url;
	}

	@Override
	public void run()
	{
		try {
			JSONParsing jParser = new JSONParsing();
			String json = jParser.getJSONStringFromUrl(this.url);
			JSONArray jArray = new JSONArray(json);
			JSONObject parent = new JSONObject();
			// Both lists are rebuilt together, so index i in ArrayText and in ArrayUrl always
			// refers to the same record.
			this.outer.ArrayText = new ArrayList();
			this.outer.ArrayUrl = new ArrayList();
			int i = 0;
			do {
				if (i >= jArray.length()) break;
				parent = jArray.getJSONObject(i);
				// Overwritten on every row, so after the loop it holds the last row's text.
				this.outer.Text = parent.getString("Text");
				String Url = parent.getString("Url");
				this.outer.ArrayText.add(this.outer.Text);
				this.outer.ArrayUrl.add(Url);
				++i;
			} while (true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Posted even after a parse error, so the UI step always runs and hides the progress
			// dialog.
			this.outer.runOnUiThread(new VoterZone$1$1(this));
			return;
		}
		catch (Exception ignored) {
			return;
		}
	}
}
