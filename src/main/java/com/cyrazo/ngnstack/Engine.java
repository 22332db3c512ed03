package com.cyrazo.ngnstack;

import com.cyrazo.services.IScreenService;
import com.cyrazo.services.ScreenService;

import org.doubango.ngn.NgnEngine;

/**
 * The app's call engine: the doubango engine plus the screen service that opens the call screens
 * from the main activity (Home, set through setMainActivity). getInstance() makes this subclass
 * the process's one engine.
 */
public class Engine extends NgnEngine {

	/** Application name, set by Start. */
	public static String CONTENT_TITLE = "";

	private IScreenService mScreenService;

	protected Engine() {
		super();
	}

	public static synchronized NgnEngine getInstance() {
		if (!(sInstance instanceof Engine)) {
			new Engine();
		}
		return sInstance;
	}

	public IScreenService getScreenService() {
		if (mScreenService == null) {
			mScreenService = new ScreenService();
		}
		return mScreenService;
	}
}
