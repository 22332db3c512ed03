package com.elnovik.corporate.utility.other;

import android.os.Bundle;
import android.view.View;

import com.elnovik.corporate.change.Profile_Pic;

/**
 * "Profile picture" tile of Utilities_Details: Profile_Pic's picker and upload (multipart "userfile",
 * Requestfor=16 Mode=4), without its skip, returning to the settings once the picture is saved.
 */
public class Utlity_Upload_Image extends Profile_Pic {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		welcome.setText("Change your profile picture");
		skip.setVisibility(View.GONE);
	}

	@Override
	protected void saved() {
		finish();
	}
}
