/*
 * Each time the raise-query row is clicked, opens FilterUserData from the stored activity. This is
 * the same screen that LocalProblemListener opens.
 */
package com.elnovik.corporate.admin;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;

class RaiseQueryListener implements View.OnClickListener {
	
	private final AdminAllInputFromPublic activity;
	
	RaiseQueryListener(AdminAllInputFromPublic aaifp){
		activity = aaifp;
	}
	
		@Override
		public void onClick(View v) {
			Intent ourIntent = new Intent(activity, FilterUserData.class);
			activity.startActivity(ourIntent);
		}
	
}
