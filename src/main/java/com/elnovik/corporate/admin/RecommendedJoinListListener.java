/*
 * Whenever the recommended-join row is clicked, starts RecommendedJoiningList from the activity
 * given at construction. The Intent carries no extras.
 */
package com.elnovik.corporate.admin;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.RecommendedJoiningList;

class RecommendedJoinListListener implements View.OnClickListener {
	
	private final AdminAllInputFromPublic activity;
	
	RecommendedJoinListListener(AdminAllInputFromPublic aaifp){
		activity = aaifp;
	}
	
		@Override
		public void onClick(View v) {
			Intent ourIntent = new Intent(activity, RecommendedJoiningList.class);
			activity.startActivity(ourIntent);
		}
	
}
