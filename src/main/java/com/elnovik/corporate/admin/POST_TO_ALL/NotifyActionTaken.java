package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import java.net.URLEncoder;

/**
 * The admin notifies all of an action taken (Requestfor=10 Mode=9): a text and an optional photo,
 * as on LocalProblem. The "id" extra is the kind of notice ("1" from the post-to-all menu). The
 * notice is listed among the actions taken that users see.
 */
public class NotifyActionTaken extends LocalProblem {

	@Override
	String request(String text, String contentType) throws Exception {
		String type = getIntent().getStringExtra("id");
		return "&Requestfor=10&AppID=" + GlobalValue.AppId
				+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
				+ "&Mode=9&Type=" + (type == null ? "1" : type)
				+ "&PostID=&ContentType=" + contentType
				+ "&Action=" + URLEncoder.encode(text, "UTF-8")
				+ "&Language=English&Source=App&via=ADMIN";
	}
}
