package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnovik.corporate.admin.ADAPTER.GetSetPlanning;

import java.util.List;

/**
 * Rows of a plan's recent updates (Requestfor=14 Mode=7): the update text and when it was posted.
 */
public class CustomAdapterForPlanningView extends BaseAdapter {

	private Activity activity;
	private List updates;

	public CustomAdapterForPlanningView(Activity activity, List updates) {
		this.activity = activity;
		this.updates = updates;
	}

	@Override
	public int getCount() {
		return updates.size();
	}

	@Override
	public Object getItem(int position) {
		return updates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		GetSetPlanning update = (GetSetPlanning) updates.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(update.getDescription());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(update.getDatetime());
		return convertView;
	}
}
