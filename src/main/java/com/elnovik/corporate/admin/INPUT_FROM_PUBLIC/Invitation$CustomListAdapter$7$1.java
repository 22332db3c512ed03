/*
 * Cancel button handler for the confirmation dialog built by $7; it only dismisses that shared
 * dialog.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;

class Invitation$CustomListAdapter$7$1 implements View.OnClickListener {

	final Invitation$CustomListAdapter$7 owner;
	Invitation$CustomListAdapter$7$1(Invitation$CustomListAdapter$7 customlistadapter$7) {
		this.owner=customlistadapter$7;
	}

	public void onClick(View v) {
		owner.adapter.invitation.dialod.dismiss();
	}
}
