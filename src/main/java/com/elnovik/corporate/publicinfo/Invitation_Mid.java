package com.elnovik.corporate.publicinfo;

/**
 * One public invitation from the list: the detail and map screen admin.INPUT_FROM_PUBLIC.Invitation_Mid
 * (the row whose id Invitation left in the "com.data" preferences as "inviteid"); going back returns
 * to the list it came from.
 */
public class Invitation_Mid extends com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Invitation_Mid {

	@Override
	public void onBackPressed() {
		finish();
	}
}
