// Stand-in for the doubango SIP/video call stack (not served by any registry): the engine that owns the
// services. One instance per process: the constructor makes the new engine the one getInstance()
// returns, so an app subclass takes the place by being constructed (e.g. in its own getInstance()).
package org.doubango.ngn;

import android.app.Activity;

import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.services.impl.NgnConfigurationService;
import org.doubango.ngn.services.impl.NgnContactService;
import org.doubango.ngn.services.impl.NgnSipService;
import org.doubango.ngn.services.impl.NgnSoundService;

public class NgnEngine {

    protected static NgnEngine sInstance;

    private final INgnConfigurationService configurationService = new NgnConfigurationService();
    private final INgnSipService sipService = new NgnSipService(configurationService);
    private final NgnContactService contactService = new NgnContactService(this);
    private final NgnSoundService soundService = new NgnSoundService();
    private volatile boolean started;
    private volatile Activity mainActivity;

    protected NgnEngine() {
        sInstance = this;
    }

    public static synchronized NgnEngine getInstance() {
        if (sInstance == null) {
            new NgnEngine();
        }
        return sInstance;
    }

    public synchronized boolean start() {
        started = true;
        return true;
    }

    public synchronized boolean stop() {
        sipService.stopStack();
        soundService.stopRingTone();
        started = false;
        return true;
    }

    public boolean isStarted() {
        return started;
    }

    public INgnSipService getSipService() {
        return sipService;
    }

    public INgnConfigurationService getConfigurationService() {
        return configurationService;
    }

    public NgnContactService getContactService() {
        return contactService;
    }

    public NgnSoundService getSoundService() {
        return soundService;
    }

    public void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }
}
