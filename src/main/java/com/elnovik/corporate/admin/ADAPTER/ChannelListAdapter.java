/*
 * Feeds a list of Channel objects into a list view, one row per channel built from a
 * caller-supplied layout. getView fills each row with the channel name, a logo loaded through the
 * shared Volley ImageLoader, and a two-way indicator derived from the channel status. It also sets
 * a click handler on the row. Tapping a row starts PlayVideoActivity with six channel fields as
 * extras when the network is available; otherwise a short error toast appears. The list is held by
 * reference, so a caller that changes it must call notifyDataSetChanged.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.Channel;
import com.elnovik.corporate.PratinidhiTesting.PlayVideoActivity;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.cyrazo.network.CheckNetworkState;

import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater layoutInflater;
	private ImageLoader imageLoader;
	private List channelList;
	/**
	 * Row layout id; it must contain the four view ids looked up in getView, or the holder fields
	 * stay null and binding fails.
	 */
	private int targetLayout;

	public ChannelListAdapter(Context context, int targetLayout,
			List channelList) {
		this.context = context;
		this.targetLayout = targetLayout;
		this.channelList = channelList;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One loader obtained from the AppController singleton rather than a new one per adapter.
		imageLoader = AppController.getInstance().getImageLoader();
	}

	@Override
	public int getCount() {
		return channelList.size();
	}

	@Override
	public Object getItem(int position) {
		return channelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on each call but is replaced by the row's tagged holder when a
		// recycled view is passed in.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			// Inflated without a parent, so layout params on the row's root element are not
			// applied.
			convertView = layoutInflater.inflate(targetLayout, null);
			viewHolder.img_logo = (NetworkImageView) convertView
					.findViewById(R.id.img_channel_logo);
			viewHolder.txt_channel_name = ((TextView) convertView
					.findViewById(R.id.txt_enter_channel_name));
			viewHolder.img_type_of_communication = (ImageView) convertView
					.findViewById(R.id.img_type_communication);
			viewHolder.layout_if_channel_two_way = (LinearLayout) convertView
					.findViewById(R.id.layout_if_channel_viwable);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Channel channel = (Channel) channelList.get(position);
		// thumbnail image
		viewHolder.img_logo.setImageUrl(channel.getChannelLogourl(),
				imageLoader);

		// title
		viewHolder.txt_channel_name.setText(channel.getChannelName());
		String viewable = channel.getChannelStatus();

		// Status "2" shows the two-way layout and "1" hides it; both set the same icon. Any other
		// value leaves whatever visibility and icon a recycled row had before, and a null status
		// throws here.
		if (viewable.equals("2")) {

			viewHolder.img_type_of_communication
					.setBackgroundResource(R.drawable.image_unmask_light);

			viewHolder.layout_if_channel_two_way.setVisibility(View.VISIBLE);
		} else if (viewable.equals("1")) {

			viewHolder.img_type_of_communication
					.setBackgroundResource(R.drawable.image_unmask_light);
			viewHolder.layout_if_channel_two_way.setVisibility(View.GONE);
		}

		// A new listener is attached on every bind, replacing the old one, so a recycled row
		// always opens the channel now bound to it.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Network is checked at tap time; the extras come from the channel captured for
				// this bind.
				if (CheckNetworkState.isNetworkAvailable(context)) {
					Intent intent = new Intent(context,
							PlayVideoActivity.class);
					intent.putExtra("channelOurUrl",
							channel.getChannelOurUrl());
					intent.putExtra("channelOfficialUrl",
							channel.getChannelOfficialUrl());
					intent.putExtra("channelId", channel.getChannelId());
					intent.putExtra("channelStatus",
							channel.getChannelStatus());
					intent.putExtra("programStatus",
							channel.getProgramStatus());
					intent.putExtra("conferenceID", channel.getConferenceID());
					context.startActivity(intent);

				} else {
					Toast.makeText(context,
							context.getResources()
									.getString(R.string.intenet_error_message),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView img_type_of_communication;
		NetworkImageView img_logo;
		LinearLayout layout_if_channel_two_way;
		TextView txt_channel_name;
	}
}
