/*
 * Adapts the list of ChannelType objects for the channel-type spinner, inflating targetLayout and
 * writing each type's name into txt_channel_name. Recycled rows reuse the TextView stored in the
 * view's tag. Each getView call also stores the row's ChannelType in activity.channelType, so that
 * field holds whichever row was drawn last.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class ChannelTypeListAdapter extends BaseAdapter {

	private List channelTypeList;
	private LayoutInflater layoutInflater;
	private Context context;
	private int targetLayout;
	final ChannelListActivity activity;

	public ChannelTypeListAdapter(ChannelListActivity channelListActivity,
			Context context, int targetLayout, List list) {
		this.activity = channelListActivity;
		this.context = context;
		this.targetLayout = targetLayout;
		this.channelTypeList = list;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The list must be non-null; ChannelListActivity creates this adapter only after
		// channelTypeList has been set.
		return channelTypeList.size();
	}

	@Override
	public ChannelType getItem(int position) {
		return (ChannelType) channelTypeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id; types carry no numeric key of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh holder is made on every call but replaced by the tagged one when a row is
		// reused.
		ViewHolder viewHolder = new ViewHolder();
		
		if (convertView == null) {
			convertView = layoutInflater.inflate(targetLayout, null);
			viewHolder.txt_channel_name = (TextView) convertView
					.findViewById(R.id.txt_channel_name);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		
		// Writing the item into the activity field is a side effect of drawing, so it tracks the
		// last row drawn, not the selected type.
		activity.channelType = (ChannelType) channelTypeList.get(position);
		viewHolder.txt_channel_name
				.setText(activity.channelType.getName().toString());

		return convertView;
	}

	class ViewHolder {

		TextView txt_channel_name;

	}
}
