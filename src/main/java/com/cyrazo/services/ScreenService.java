package com.cyrazo.services;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cyrazo.ngnstack.Engine;

/**
 * IScreenService over the main activity (Home) that SipConfiguration sets on the Engine. Nothing
 * is started while no main activity is set.
 */
public class ScreenService implements IScreenService {

	private static final String TAG = ScreenService.class.getCanonicalName();

	private Activity getMainActivity() {
		return ((Engine) Engine.getInstance()).getMainActivity();
	}

	@Override
	public void show(Class<? extends Activity> screen, String id) {
		Activity mainActivity = getMainActivity();
		if (mainActivity == null) {
			Log.e(TAG, "No main activity to show " + screen.getName());
			return;
		}
		Intent intent = new Intent(mainActivity, screen);
		intent.putExtra("id", id);
		mainActivity.startActivity(intent);
	}

	@Override
	public void bringToFront(int action, String[]... args) {
		Activity mainActivity = getMainActivity();
		if (mainActivity == null) {
			Log.e(TAG, "No main activity to bring to front");
			return;
		}
		Intent intent = new Intent(mainActivity, mainActivity.getClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("action", action);
		for (String[] arg : args) {
			if (arg.length == 2) {
				intent.putExtra(arg[0], arg[1]);
			}
		}
		mainActivity.startActivity(intent);
	}
}
