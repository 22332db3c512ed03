/*
 * Closes the edit screen by finishing the EditProfile activity when the cancel button is clicked,
 * sending nothing.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final EditProfile activity;

	CancelClickListener(EditProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
