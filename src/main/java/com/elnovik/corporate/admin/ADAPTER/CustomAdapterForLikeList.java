/*
 * Shows like-list entries, cast to GetterSetterLikeList, in rows of the like_list_layout layout,
 * each with a name and a profile picture. The picture is fetched by Volley's NetworkImageView
 * through the shared ImageLoader from AppController. getView reads the caller's list directly, so
 * any change to it shows on the next redraw.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;

import java.util.List;

public class CustomAdapterForLikeList extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private List inboxlist;

	public CustomAdapterForLikeList(Activity activity, List movieItems) {
		this.activity = activity;
		this.inboxlist = movieItems;
	}

	@Override
	public int getCount() {
		return inboxlist.size();
	}

	@Override
	public Object getItem(int location) {
		return inboxlist.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 500;
	}

	@Override
	public int getItemViewType(int position) {
		// View types repeat every 500 positions. For example, position 503 gets type 3, so rows 3
		// and 503 may swap recycled views.
		return position % getViewTypeCount();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The inflater is created lazily on the first getView call and then reused.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.like_list_layout, null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		NetworkImageView thumbNail = (NetworkImageView) convertView
				.findViewById(R.id.sys_u_profile_pic);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		// The cast needs every element to be a GetterSetterLikeList.
		GetterSetterLikeList m = (GetterSetterLikeList) inboxlist.get(position);
		// NetworkImageView loads the URL through the shared loader; rebinding a recycled view to a
		// new URL replaces the earlier request.
		thumbNail.setImageUrl(m.getProfilePic(), imageLoader);
		name.setText(m.getName());
		return convertView;
	}

}
