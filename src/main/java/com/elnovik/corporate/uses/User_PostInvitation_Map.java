package com.elnovik.corporate.uses;

import com.elnovik.corporate.admin.POST_TO_ALL.PostInvitation_map;

/**
 * Marks the place of the invitation a citizen posts (uses.Invitation, User_PostInvitation): the
 * map of admin.POST_TO_ALL.PostInvitation_map, saving latitude, longitude and check "true" to the
 * "com.elnovik.corporate.uses" preferences those forms read, then going back to the form.
 */
public class User_PostInvitation_Map extends PostInvitation_map {

	public User_PostInvitation_Map() {
		prefsName = "com.elnovik.corporate.uses";
	}

	@Override
	protected void backToInvitation() {
		finish();
	}
}
