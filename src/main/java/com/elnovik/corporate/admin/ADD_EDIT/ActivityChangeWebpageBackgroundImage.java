package com.elnovik.corporate.admin.ADD_EDIT;

/**
 * Replaces the background picture of the web pages (chat, calls, recording) with a picture from
 * the gallery, through Requestfor=15 Mode=4.
 */
public class ActivityChangeWebpageBackgroundImage extends ChangeBannerUpload {

	@Override
	String uploadMode() {
		return "4";
	}

	@Override
	String fixedName() {
		return "webpagebackground.jpg";
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
