// Stand-in for the doubango SIP/video call stack (not served by any registry): the SIP service; it makes the
// stack on the first register(Context) and drops it in stopStack().
package org.doubango.ngn.services.impl;

import android.content.Context;

import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.sip.NgnSipSession.ConnectionState;
import org.doubango.ngn.sip.NgnSipStack;

public class NgnSipService implements INgnSipService {

    private final INgnConfigurationService configuration;
    private NgnSipStack stack;

    public NgnSipService(INgnConfigurationService configuration) {
        this.configuration = configuration;
    }

    @Override
    public synchronized ConnectionState getRegistrationState() {
        return stack == null ? ConnectionState.NONE : stack.getState();
    }

    @Override
    public synchronized boolean isRegistered() {
        return stack != null && stack.isRegistered();
    }

    @Override
    public synchronized boolean register(Context context) {
        if (stack == null) {
            stack = new NgnSipStack(context.getApplicationContext(), configuration);
        }
        return stack.register();
    }

    @Override
    public synchronized boolean unRegister() {
        return stack != null && stack.unRegister();
    }

    @Override
    public synchronized boolean stopStack() {
        if (stack != null) {
            stack.stop();
            stack = null;
        }
        return true;
    }

    @Override
    public synchronized NgnSipStack getSipStack() {
        return stack;
    }
}
