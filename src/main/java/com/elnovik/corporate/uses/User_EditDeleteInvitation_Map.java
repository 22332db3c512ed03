package com.elnovik.corporate.uses;

import com.elnovik.corporate.admin.POST_TO_ALL.PostInvitation_map;

/**
 * Marks the new place of an invitation being edited (User_EditDeleteInvitation_Edit): the map of
 * admin.POST_TO_ALL.PostInvitation_map, saving latitude, longitude and check "true" to the
 * "user_edit_location" preferences the edit form reads, then going back to it.
 */
public class User_EditDeleteInvitation_Map extends PostInvitation_map {

	public User_EditDeleteInvitation_Map() {
		prefsName = "user_edit_location";
	}

	@Override
	protected void backToInvitation() {
		finish();
	}
}
