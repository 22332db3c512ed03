package com.cyrazo.services;

import android.app.Activity;

/**
 * Opens the call screens from the main activity set on the Engine.
 */
public interface IScreenService {

	/**
	 * Starts the screen with the session id under the string extra "id".
	 */
	void show(Class<? extends Activity> screen, String id);

	/**
	 * Brings the main activity to the front with the int extra "action" and each {key, value}
	 * pair as a string extra; it receives them in onNewIntent.
	 */
	void bringToFront(int action, String[]... args);
}
