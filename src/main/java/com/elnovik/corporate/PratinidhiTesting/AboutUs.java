package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnovik.corporate.change.DataStore;

/**
 * About screen from the stored texts (codevalue): the representative's name (row 0), biography in
 * the chosen language (1003, Hindi 1068) and the office venue and phone (1036, 1037). Values still
 * "NA" or empty are left out.
 */
public class AboutUs extends Activity {
	DataStore db;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ScrollView scrollView = new ScrollView(this);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		scrollView.addView(layout);
		setContentView(scrollView);

		db = new DataStore(this);
		StringBuilder adminName = new StringBuilder();
		for (String part : db.getAdminName().split(",")) {
			if (isShown(part)) {
				adminName.append(adminName.length() == 0 ? "" : " ").append(part.trim());
			}
		}
		if (adminName.length() != 0) {
			addText(adminName.toString()).setTypeface(null, Typeface.BOLD);
		}
		String biography = getValue(GlobalValue.GlobalLang.equalsIgnoreCase("hi") ? "1068" : "1003");
		if (isShown(biography)) {
			addText(Html.fromHtml(biography));
		}
		String venue = getValue("1036");
		if (isShown(venue)) {
			addText(venue);
		}
		String phone = getValue("1037");
		if (isShown(phone)) {
			addText(phone);
		}
	}

	private boolean isShown(String value) {
		return value != null && !value.trim().equals("") && !value.trim().equalsIgnoreCase("NA");
	}

	private String getValue(String rowid) {
		String value = "";
		Cursor cursor = db.profileview(rowid);
		if (cursor.getCount() != 0) {
			value = cursor.getString(0);
		}
		cursor.close();
		return value;
	}

	private TextView addText(CharSequence text) {
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setPadding(0, 8, 0, 8);
		layout.addView(textView);
		return textView;
	}
}
