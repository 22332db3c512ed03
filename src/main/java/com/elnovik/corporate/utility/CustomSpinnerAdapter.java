/*
 * Spinner adapter that shows the name of each LeadersInterestedIn in a list. A newly inflated row
 * gets a CustomSpinnerAdapterHolder as its tag, and a recycled row reads its name view back from
 * that tag instead of searching again. Every list element must be a LeadersInterestedIn, or
 * getItem and getView throw ClassCastException.
 */
package com.elnovik.corporate.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private int resourceId;
	/**
	 * The caller's list is kept by reference, not copied.
	 */
	private ArrayList leaders;

	public CustomSpinnerAdapter(Context context, int resource, ArrayList leadersList) {
		this.context = context;
		this.resourceId = resource;
		this.leaders = leadersList;
	}

	@Override
	public int getCount() {
		return leaders.size();
	}

	@Override
	public LeadersInterestedIn getItem(int position) {
		return (LeadersInterestedIn) leaders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// A Spinner takes only adapters with one view type.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This holder is used only when a new row is inflated; a recycled row replaces it with the
		// holder stored in its tag.
		CustomSpinnerAdapterHolder holder = new CustomSpinnerAdapterHolder(this);

		if (convertView == null) {
			// The inflater is looked up only when a row must be inflated.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resourceId, null);
			holder.txt_name = (TextView) convertView.findViewById(R.id.customSpinnerInt);
			convertView.setTag(holder);
		} else {
			holder = (CustomSpinnerAdapterHolder) convertView.getTag();
		}
		holder.txt_name.setText(((LeadersInterestedIn) leaders.get(position)).getName());

		return convertView;
	}

}
