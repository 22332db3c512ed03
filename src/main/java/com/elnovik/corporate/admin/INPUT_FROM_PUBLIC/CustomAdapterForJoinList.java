/*
 * Binds a list of recommended-join entries to recycled rows that show a name, date, address and
 * profile picture. getView inflates or reuses a row, writes the entry's fields into both visible
 * and extra text views, and re-attaches click listeners each time. Tapping the picture opens a
 * zoom dialog. Tapping the join button reads the values back from the row's text views and starts
 * GroupDetailList with them as extras. The image loader comes from the app-wide controller and is
 * shared across rows.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import GlobalValue.ThumnailImageZoomDialouge;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.ADAPTER.GetSetAdminRecommendedJoinList;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.ArrayList;

public class CustomAdapterForJoinList extends BaseAdapter {
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	Activity activity;
	private DisplayMetrics metrics_;
	private ArrayList joinList;
	private LayoutInflater inflater;

	/**
	 * The list must hold only GetSetAdminRecommendedJoinList objects, because getView casts each
	 * element to that type and throws otherwise.
	 */
	public CustomAdapterForJoinList(Activity act, ArrayList joiinList,
			DisplayMetrics metricsSc){
		this.activity = act;
		this.joinList = joiinList;
		this.metrics_=metricsSc;
	}

	@Override
	public int getCount() {
		return joinList.size();
	}

	@Override
	public Object getItem(int position) {
		return joinList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh slide-up animation is loaded on every call and started on the row at the end, so
		// recycled rows animate again each time they are bound.
		Animation loading = AnimationUtils.loadAnimation(activity,
				R.anim.slide_up);

		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		CustomAdapterForJoinList$ViewHolder holder;
		// New rows are inflated once and their holder is kept in the view tag. A recycled row
		// skips inflation and only has its contents rebound below.
		if (convertView == null) {
			holder = new CustomAdapterForJoinList$ViewHolder();
			convertView = inflater.inflate(R.layout.items_for_all_list_comman,
					null);

			holder.Date = (TextView) convertView.findViewById(R.id.date);

			holder.Name = (TextView) convertView.findViewById(R.id.userName);
			holder.Detail = (TextView) convertView.findViewById(R.id.details);

			if (imageLoader == null)
				imageLoader = AppController.getInstance().getImageLoader();
			holder.ProfilePic = (ImageViewRounded) convertView
					.findViewById(R.id.profilePic);
			holder.ProfilePic.setDefaultImageResId(R.drawable.placeholder);

			convertView.setTag(holder);
		} else {
			holder = (CustomAdapterForJoinList$ViewHolder) convertView.getTag();
		}

		/*
		 * Find Id's
		 */
		Button btnJoin = (Button) convertView.findViewById(R.id.buttonJoin);
		// These lookups run on every bind and are not cached in the holder. Date, name and details
		// point at the same views the holder already holds.
		final TextView profilePic = (TextView) convertView
				.findViewById(R.id.profile_pic);
		final TextView userId = (TextView) convertView.findViewById(R.id.userId);
		final TextView date = (TextView) convertView.findViewById(R.id.date);
		final TextView userName = (TextView) convertView
				.findViewById(R.id.userName);
		final TextView details = (TextView) convertView
				.findViewById(R.id.details);
		final TextView ivrFilename = (TextView) convertView
				.findViewById(R.id.ivrFilename);

		final TextView groupName = (TextView) convertView
				.findViewById(R.id.groupName);
		final TextView tvJoinedOrg = (TextView) convertView
				.findViewById(R.id.joinedOrg);

		// The item is captured as final so both click listeners refer to the entry bound in this
		// call, not a stale one from a recycled row.
		final GetSetAdminRecommendedJoinList item = (GetSetAdminRecommendedJoinList) joinList
				.get(position);
		holder.Name.setText(item.getUserName());
		holder.Date.setText(item.getDate());

		holder.Detail.setText(item.getAddress());

		// This overwrites the plain name the holder wrote, because both refer to R.id.userName.
		// The HTML-parsed text is what shows and what the join click later reads.
		userName.setText(Html.fromHtml(item.getUserName()));
		date.setText(item.getDate());
		ivrFilename.setText(item.getIvrfilename());
		details.setText(item.getAddress());
		// The id, picture link, IVR file name, group name and join state are parked in the row's
		// text views only so the join click can read them back.
		userId.setText(item.getUpId());
		profilePic.setText(item.getProfilePic());
		groupName.setText(item.getGroupname());
		tvJoinedOrg.setText(item.getJoinOrg());
		// getProfilePic must not be null; an empty link clears the image.
		if (!item.getProfilePic().equalsIgnoreCase("")) {
			holder.ProfilePic.setImageUrl(item.getProfilePic(), imageLoader);
		} else {
			holder.ProfilePic.setImageUrl(null, imageLoader);
		}
		// The listener is replaced on every bind so that a reused row opens the picture of its
		// current entry.
		holder.ProfilePic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThumnailImageZoomDialouge.showDialouge(activity,
						item.getProfilePic());
			}
		});
		// Every extra except blockStatus comes from the text views filled above, not from the
		// item, so the extras carry the displayed strings, including the HTML-parsed name.
		btnJoin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LinearLayout vwParentRow = (LinearLayout) v.getParent();
				String uId = userId.getText().toString();
				String profLink = profilePic.getText().toString();
				String dt = date.getText().toString();
				String uName = userName.getText().toString();
				String dtls = details.getText().toString();
				String grName = groupName.getText().toString();
				String joinState = tvJoinedOrg.getText().toString();
				String ivrFilePath = ivrFilename.getText().toString();
				Intent i = new Intent(activity, com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.GroupDetailList.class);
				i.putExtra("Name", uName);
				i.putExtra("ID", uId);
				i.putExtra("Image", profLink);
				i.putExtra("Detail", dtls);
				i.putExtra("GrName", grName);
				i.putExtra("Joined", joinState);
				i.putExtra("Date", dt);
				i.putExtra("IVR", ivrFilePath);
				i.putExtra("blockStatus", item.getBlockedStatus());
				activity.startActivity(i);

			}
		});
		convertView.startAnimation(loading);

		return convertView;
	}
}
