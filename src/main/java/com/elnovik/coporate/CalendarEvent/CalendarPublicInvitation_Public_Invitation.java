package com.elnovik.coporate.CalendarEvent;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InvitationDatabase;

/**
 * One calendar event (extra "inviteid"), read from the invite table that the list screen filled:
 * content, date, time and venue.
 */
public class CalendarPublicInvitation_Public_Invitation extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ScrollView scrollView = new ScrollView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		scrollView.addView(layout);
		setContentView(scrollView);

		String inviteId = getIntent().getStringExtra("inviteid");
		Cursor cursor = new InvitationDatabase(this).fetchAll(inviteId == null ? "" : inviteId);
		if (cursor.getCount() != 0) {
			// Columns: content 4, date 5, time 6, venue 7
			addText(layout, cursor.getString(4));
			addText(layout, "Date: " + cursor.getString(5));
			addText(layout, "Time: " + cursor.getString(6));
			addText(layout, "Venue: " + cursor.getString(7));
		} else {
			addText(layout, "No Record");
		}
		cursor.close();
	}

	private void addText(LinearLayout layout, String text) {
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setPadding(0, 8, 0, 8);
		layout.addView(textView);
	}
}
