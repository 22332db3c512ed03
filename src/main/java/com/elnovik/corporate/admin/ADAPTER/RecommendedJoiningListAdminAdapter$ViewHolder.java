/*
 * Caches a recommended-join row's name, date, detail, remark and picture views in the row's tag.
 */
package com.elnovik.corporate.admin.ADAPTER;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class RecommendedJoiningListAdminAdapter$ViewHolder {
		TextView Name,Date,Detail,Remark;
		NetworkImageView ProfilePic;

	}
