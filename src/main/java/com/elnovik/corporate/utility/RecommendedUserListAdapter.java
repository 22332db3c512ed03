/*
 * Feeds a ListView with rows for a list of RecommendedUser objects, inflating the given row layout
 * and filling its text views and Volley NetworkImageView from each user's non-empty values. Rows
 * are filled only when a view is first inflated; a recycled view is returned unchanged. The
 * view-type methods at the bottom are what make that acceptable, since the list only hands back a
 * recycled view of the same type.
 */
package com.elnovik.corporate.utility;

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

import java.util.ArrayList;

public class RecommendedUserListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList users;
	private ImageLoader imageLoader;
	private int layout;

	public RecommendedUserListAdapter(Context context,
			int listViewRowReferenceId, ArrayList data) {
		this.context = context;
		layout = listViewRowReferenceId;
		users = data;
		// Image loader taken from the AppController singleton; NetworkImageView uses it to fetch
		// the profile pictures.
		imageLoader = AppController.getInstance().getImageLoader();

	}

	@Override
	public int getCount() {

		// The list must not be null, since size is called on it directly.
		return users.size();
	}

	/**
	 * Caches the row's child views so they are found once per inflated row and stored in its tag.
	 */
	class RecordHolder {
		NetworkImageView img_user_profile_picture;
		TextView txt_name, txt_number, txt_email, txt_date, txt_address;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is replaced by the tagged one when a view is
		// reused.
		RecordHolder holder = new RecordHolder();
		View vv = convertView;
		if (vv == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the row layout's root layout parameters are not
			// applied.
			vv = inflater.inflate(layout, null);
			holder.txt_address = (TextView) vv
					.findViewById(R.id.txt_recommended_user_address);
			holder.txt_date = (TextView) vv
					.findViewById(R.id.txt_recommended_user_date);
			holder.txt_email = (TextView) vv
					.findViewById(R.id.txt_recommended_user_email);
			holder.txt_name = (TextView) vv
					.findViewById(R.id.txt_recommended_user_name);
			holder.txt_number = (TextView) vv
					.findViewById(R.id.txt_recommended_user_number);

			holder.img_user_profile_picture = (NetworkImageView) vv
					.findViewById(R.id.img_recommended_user_profile_picture);
			// Each field is set only when non-empty, so an empty value leaves the layout's default
			// text; a null value would throw on equals.
			if (!((RecommendedUser) users.get(position)).getAddress().equals("")) {
				holder.txt_address.setText(""
						+ ((RecommendedUser) users.get(position)).getAddress());
			}
			if (!((RecommendedUser) users.get(position)).getDate().equals("")) {
				holder.txt_date.setText(""
						+ ((RecommendedUser) users.get(position)).getDate());
			}
			if (!((RecommendedUser) users.get(position)).getEmail().equals("")) {
				holder.txt_email.setText(""
						+ ((RecommendedUser) users.get(position)).getEmail());
			}
			if (!((RecommendedUser) users.get(position)).getMobileNUmber()
					.equals("")) {
				holder.txt_number
						.setText(""
								+ ((RecommendedUser) users.get(position))
										.getMobileNUmber());
			}
			if (!((RecommendedUser) users.get(position)).getUserName().equals(
					"")) {
				holder.txt_name.setText(""
						+ ((RecommendedUser) users.get(position)).getUserName());
			}
			if (!((RecommendedUser) users.get(position))
					.getProfilePictureUrl().equals("")) {
				holder.img_user_profile_picture
						.setImageUrl(
								((RecommendedUser) users.get(position))
										.getProfilePictureUrl(), imageLoader);
			}
			vv.setTag(holder);
		} else {
			// The tagged holder is not used to rebind data, because a reused view always has the
			// same view type, which for the first 500 positions means the same row.
			holder = (RecordHolder) vv.getTag();
		}

		return vv;
	}

	@Override
	public int getViewTypeCount() {

		// Each row is its own view type; rows past 500 are not recycled at all.
		return 500;
	}

	@Override
	public int getItemViewType(int position) {

		// Position 12 gets type 12 and gets back only a view built for row 12; position 650 gets
		// IGNORE_ITEM_VIEW_TYPE, so convertView is null and a new row is inflated.
		return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public Object getItem(int position) {

		return users.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The row id is just the position, so ids change if the list order changes.
		return position;
	}

}
