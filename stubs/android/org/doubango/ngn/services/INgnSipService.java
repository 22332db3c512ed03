// Stand-in for the doubango SIP/video call stack (not served by any registry): registration with the SIP
// server.
package org.doubango.ngn.services;

import android.content.Context;

import org.doubango.ngn.sip.NgnSipSession.ConnectionState;
import org.doubango.ngn.sip.NgnSipStack;

public interface INgnSipService {

    ConnectionState getRegistrationState();

    boolean isRegistered();

    boolean register(Context context);

    boolean unRegister();

    boolean stopStack();

    NgnSipStack getSipStack();
}
