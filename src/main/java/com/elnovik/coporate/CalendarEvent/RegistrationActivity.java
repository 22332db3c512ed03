package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue_2;

/**
 * Profile id of the signed-in user sent as _FK to the web audio/video call pages. Read first by
 * CalendarPublicInvitation, after its onCreate has loaded GlobalValue_2.User_Id.
 */
public class RegistrationActivity {
	public static String user_profile_ID = GlobalValue_2.User_Id;
}
