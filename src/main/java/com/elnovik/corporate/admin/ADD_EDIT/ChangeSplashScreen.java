package com.elnovik.corporate.admin.ADD_EDIT;

/**
 * Replaces the splash picture that Start shows (Images/Banners/<AppId>/tiranga_splash_updated.jpg)
 * with a picture from the gallery, through Requestfor=15 Mode=3.
 */
public class ChangeSplashScreen extends ChangeBannerUpload {

	@Override
	String uploadMode() {
		return "3";
	}

	@Override
	String fixedName() {
		return "tiranga_splash_updated.jpg";
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
