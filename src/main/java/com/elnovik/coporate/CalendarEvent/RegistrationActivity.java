package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

/**
 * Profile id of the signed-in user sent as _FK to the web audio/video call pages. Read first by
 * CalendarPublicInvitation, after its onCreate has loaded GlobalValue.User_Id.
 */
public class RegistrationActivity {
	public static String user_profile_ID = GlobalValue.User_Id;
}
