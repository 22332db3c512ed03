/*
 * Click handler that AdminAllInputFromPublic attaches to its view-invitation row. It stores that
 * activity.
 */
package com.elnovik.corporate.admin;

import android.view.View;

class ViewInvitationListener implements View.OnClickListener {
	
	private final AdminAllInputFromPublic activity;
	
	ViewInvitationListener(AdminAllInputFromPublic aaifp){
		activity = aaifp;
	}
	
		@Override
		public void onClick(View v) {
		}
	
}
