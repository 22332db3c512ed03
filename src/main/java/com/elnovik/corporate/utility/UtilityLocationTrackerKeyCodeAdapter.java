/*
 * Supplies one list row per element of the given list, showing the element's text beside a number
 * button whose click handler does nothing. The inflater is fetched on the first getView, and rows
 * passed back as convertView are rebound instead of inflated again.
 */
package com.elnovik.corporate.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elnovik.corporate.PradinitiProfile.R;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class UtilityLocationTrackerKeyCodeAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList inboxlist;
	private LayoutInflater inflater;
	public UtilityLocationTrackerKeyCodeAdapter(Activity inbox, ArrayList list) {
		this.activity = inbox;
		this.inboxlist = list;
		new UserDatabase(activity);
	}

	@Override
	public int getCount() {
		// The count comes straight from the list passed in, so changes to it show after
		// notifyDataSetChanged.
		return inboxlist.size();
	}

	@Override
	public Object getItem(int position) {
		return inboxlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (inflater == null) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		if (convertView == null) {
			// Inflated only when no recycled row is offered; recycled rows are rebound below.
			convertView = inflater.inflate(
					R.layout.utilities_location_tracker_list_item,
					null);
		}
		final TextView KeyCode = (TextView) convertView
				.findViewById(R.id.user_keyCode);
		Button userNo = (Button) convertView
				.findViewById(R.id.user_number);
		int position_id = (int) getItemId(position);
		// The text is the element's toString, so a null element throws here.
		KeyCode.setText((getItem(position).toString()));
		userNo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The number button has no action
			}
		});
		return convertView;
	}

}
