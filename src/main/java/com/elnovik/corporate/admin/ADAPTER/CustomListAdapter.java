/*
 * Lists public posts, each a ListOfPublicPost, in rows of the messageshow_list_row layout. A row
 * shows the post's thumbnail through Picasso, its subject, its sender id and its message text.
 * getView builds or reuses a row, wires a tap handler on the audio icon, then binds that
 * position's post. The base view-type behaviour is kept, so any row can be recycled for any
 * position, and every bound field is rewritten on each call.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomListAdapter extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private List movieItems;
	private DisplayMetrics metrics_;

	/**
	 * The activity is used to load resources, inflate rows and serve as Picasso's context; the
	 * metrics are only stored.
	 */
	public CustomListAdapter(Activity activity, List movieItems,
			DisplayMetrics met) {
		this.activity = activity;
		this.movieItems = movieItems;
		this.metrics_ = met;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.popup_scale_enter);

		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows are inflated without a parent only when the list has none to recycle.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.messageshow_list_row, null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		ImageViewRounded thumbNail = (ImageViewRounded) convertView
				.findViewById(R.id.sys_u_profile_pic);
		ImageView playAudio = (ImageView) convertView
				.findViewById(R.id.play_audio);

		// A tap logs the tapped view's resource id at info level; no post data is read from it.
		playAudio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ImageView v1 = (ImageView) v;
				Object s = v1.getTag();
				Log.i("Item value checked",
						"----------------------------" + v1.getId());
			}
		});

		TextView content = (TextView) convertView.findViewById(R.id.content);

		TextView senderUPIDTV = (TextView) convertView
				.findViewById(R.id.senderUPID);

		TextView Previous_config = (TextView) convertView
				.findViewById(R.id.p_config);

		// Every list element must be a ListOfPublicPost, or this cast fails.
		ListOfPublicPost m = (ListOfPublicPost) movieItems
				.get(position);

		// Picasso loads the thumbnail on every bind, so a recycled row gets the image for its new
		// position rather than the old one.
		Picasso.with(activity).load(m.getThumbnailUrl()).into(thumbNail);

		content.setText(m.getSubject());
		senderUPIDTV.setText(m.getSenderUpId());

		// The p_config view shows the post's message body, not a date or setting.
		Previous_config.setText(m.getMessage());

		return convertView;
	}
}
