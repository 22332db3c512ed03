/*
 * Whenever the message row is clicked, starts the MessageAdmin screen from the activity passed at
 * construction. A new Intent is built for each click.
 */
package com.elnovik.corporate.admin;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.MessageAdmin;

class MessageListener implements View.OnClickListener {
	
	private final AdminAllInputFromPublic activity;
	
	MessageListener(AdminAllInputFromPublic aaifp){
		activity = aaifp;
	}
	
		@Override
		public void onClick(View v) {
			Intent ourIntent = new Intent(activity, MessageAdmin.class);
			activity.startActivity(ourIntent);
		}
	
}
