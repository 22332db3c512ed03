/*
 * Shows the zoom dialog for a row's profile picture, using the URL of the item bound when the
 * listener was created.
 */
package com.elnovik.corporate.admin.ADAPTER;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class RecommendedJoiningListAdminAdapter$1 implements View.OnClickListener {
	final RecommendedJoiningListAdminAdapter adapter;
	final GetSetAdminRecommendedJoinList list;

	RecommendedJoiningListAdminAdapter$1(RecommendedJoiningListAdminAdapter adapter,
			GetSetAdminRecommendedJoinList list) {
		this.adapter = adapter;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		ThumnailImageZoomDialouge.showDialouge(this.adapter.activity, this.list.getProfilePic());
	}
}
