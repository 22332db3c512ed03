/*
 * Runnable posted to the UI thread by the $6 click handler. It builds an AdminCallOptionList
 * dialog from the option, number and password values that handler stored on the adapter, plus the
 * requester ID passed in. Any exception while building or showing it becomes a short "try again
 * later" toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

class Invitation$CustomListAdapter$6$1 implements Runnable {

	final  Invitation$CustomListAdapter$6 owner;
	final String callerUpId;
	
	Invitation$CustomListAdapter$6$1(
			Invitation$CustomListAdapter$6 customlistadapter$6, String callerUpId) {
		this.owner = customlistadapter$6;
		this.callerUpId=callerUpId;
		
	}

	public void run() {
		try {
		AdminCallOptionList dialog = new AdminCallOptionList(owner.adapter.invitation);
		dialog.init(owner.adapter.invitation, owner.adapter.optionStatus, owner.adapter.SenderNo,
				owner.adapter.Number,owner.adapter.password, owner.adapter.invitation.mobileValidate,callerUpId);
		dialog.show();
		} catch (Exception e) {
		Toast.makeText(
				owner.adapter.activity,
				owner.adapter.invitation.getResources().getString(
						R.string.pleaseTryAgainLater), Toast.LENGTH_SHORT).show();
		}
	}

}
