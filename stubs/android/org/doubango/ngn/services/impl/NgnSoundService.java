// Stand-in for the doubango SIP/video call stack (not served by any registry): the ring tone. No sound is
// played; the service only knows whether the ring tone is on.
package org.doubango.ngn.services.impl;

public class NgnSoundService {

    private boolean ringTonePlaying;

    public synchronized void startRingTone() {
        ringTonePlaying = true;
    }

    public synchronized void stopRingTone() {
        ringTonePlaying = false;
    }

    public synchronized boolean isRingTonePlaying() {
        return ringTonePlaying;
    }
}
