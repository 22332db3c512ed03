// Stand-in for the doubango SIP/video call stack (not served by any registry): a java.util.Timer whose
// thread does not keep the process alive.
package org.doubango.ngn.utils;

import java.util.Timer;

public class NgnTimer extends Timer {

    public NgnTimer() {
        super(true);
    }
}
