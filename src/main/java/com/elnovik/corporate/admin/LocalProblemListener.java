/*
 * Each time the local-problem row is clicked, starts the FilterUserData screen from the stored
 * activity. A fresh Intent is built for every click.
 */
package com.elnovik.corporate.admin;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;

class LocalProblemListener implements View.OnClickListener {
	
	private final AdminAllInputFromPublic activity;
	
	LocalProblemListener(AdminAllInputFromPublic aaifp){
		activity = aaifp;
	}
	
		@Override
		public void onClick(View v) {
			Intent ourIntent = new Intent(activity, FilterUserData.class);
			activity.startActivity(ourIntent);
		}
	
}
