package com.elnovik.corporate.publicforum;

import android.app.Activity;

import com.elnovik.corporate.admin.POST_TO_ALL.UserList_GetDataServer;

/**
 * Dialog listing the users who liked a forum post (Requestfor=7 Mode=7 reply: Name, ProfilePic);
 * the list dialog of POST_TO_ALL does the work.
 */
public class PublicPost_UserList_GetDataServer extends UserList_GetDataServer {

	public PublicPost_UserList_GetDataServer(PublicPost context, String url, Activity act) {
		super(context, url, act);
	}
}
