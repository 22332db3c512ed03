/*
 * Turns each list entry, cast to GetSetForInvitationAndAppoiment, into a row of the
 * mylistadapterinvitetoadmin layout, filling its text views and loading the profile picture with
 * Picasso. The list is kept by reference, so getCount, getItem and getView all read the caller's
 * current contents. Tapping the thumbnail opens a zoom dialog for that entry's picture. Tapping
 * the reply label starts ReplyList, using values the row stores in its own text views. Each
 * position gets its own view type, so a recycled row is only handed back to the position it was
 * built for.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.uses.ReplyList;
import com.squareup.picasso.Picasso;

import GlobalValue.ThumnailImageZoomDialouge;

import java.util.List;

public class CustomAdapterForInviteToAdmin extends BaseAdapter {

	/**
	 * Held as a Context, yet it is used both to get the inflater and to start ReplyList.
	 */
	Context activity;

	private LayoutInflater inflater;
	/**
	 * Taken from the AppController singleton when the adapter is created; getView fetches it again
	 * only if it is null.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private List movieItems;
	ConnectionCheck check;
	Dialog dialod;
	private CustomDialogClass progressDialog1;

	public CustomAdapterForInviteToAdmin(Activity activity, List movieItems) {
		this.activity = activity;
		this.movieItems = movieItems;

	}

	@Override
	public int getCount() {
		return movieItems.size();
	}

	@Override
	public Object getItem(int location) {
		return movieItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * With getItemViewType returning the position, every row has its own view type, so a recycled
	 * row only comes back to the position it was built for. Rows past the first 500 are not recycled.
	 */
	@Override
	public int getViewTypeCount() {
		return 500;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, position 12 gets type 12, while position 600 gets IGNORE_ITEM_VIEW_TYPE, so
		// its row is built fresh rather than reused.
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	String postId;
	int flag;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every list element must be a GetSetForInvitationAndAppoiment, or this cast throws
		// ClassCastException.
		final GetSetForInvitationAndAppoiment m = (GetSetForInvitationAndAppoiment) movieItems
				.get(position);
		// The inflater is looked up once, on the first call, and reused for every later row.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.mylistadapterinvitetoadmin,
					null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		RoundedImageView thumbNail = (RoundedImageView) convertView
				.findViewById(R.id.sys_u_profile_pic);

		TextView senderUPIDTV = (TextView) convertView
				.findViewById(R.id.senderUPID);

		TextView content = (ExpandableTextView) convertView
				.findViewById(R.id.content);

		TextView Previous_config = (TextView) convertView
				.findViewById(R.id.p_config);
		TextView URL = (TextView) convertView.findViewById(R.id.url);
		TextView content_type = (TextView) convertView
				.findViewById(R.id.content_type);
		TextView ID = (TextView) convertView.findViewById(R.id.inbox_id);

		TextView venueId = (TextView) convertView.findViewById(R.id.vanue_id);
		TextView replyLabel = (TextView) convertView.findViewById(R.id.reply);
		final TextView notification_flag = (TextView) convertView
				.findViewById(R.id.notification_flag1);

		
		// The listener captures this position's entry, so the zoom dialog always shows the picture
		// of the row that was tapped.
		thumbNail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ThumnailImageZoomDialouge.showDialouge(activity,m.getProfilePic());
			}
		});
		final TextView reply_count = (TextView) convertView
				.findViewById(R.id.reply_count);
		// An empty picture URL skips the Picasso load, so the thumbnail keeps the image the layout
		// gives it.
		if (m.getProfilePic().equals("")) {
		} else {

			Picasso.with(activity).load(m.getProfilePic()).into(thumbNail);

		}

		senderUPIDTV.setText(m.getSenderUPID());
		senderUPIDTV.setTag(m);
		
		// The mode and reply id are written into the row's views here because the reply listener
		// reads them back from those views at tap time.
		notification_flag.setText(m.getMode());
		reply_count.setText(m.getReplyId());

		content.setText(m.getContent());

		Previous_config.setText(m.getDate());
		URL.setText(m.getUrl());

		venueId.setText(m.getVanue());

		content_type.setText(m.getContentType());

		ID.setText(m.getId());
		String conent_type = m.getContentType();


		// A reply id of exactly "0" (case ignored) hides the reply label; any other value shows
		// it.
		if (m.getReplyId().equalsIgnoreCase("0")) {

			replyLabel.setVisibility(View.GONE);
		}
		else {
			replyLabel.setVisibility(View.VISIBLE);
		}
		

		replyLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reply id goes into both the "Id" and "postId" extras, and the mode goes into
				// both "Mode" and "TypeOfPost". "via" is always "USES".
				String postId = reply_count.getText().toString();
				String caty = notification_flag.getText().toString();
				Intent intent = new Intent(activity, ReplyList.class);
				intent.putExtra("Id", postId);
				intent.putExtra("Mode", caty);
				intent.putExtra("postId", postId);
				intent.putExtra("via", "USES");
				intent.putExtra("TypeOfPost", caty);
				activity.startActivity(intent);
			}
		});

		final Button viewAll = (Button) convertView
				.findViewById(R.id.view_all_btn);

		
		
		return convertView;
	}

}
