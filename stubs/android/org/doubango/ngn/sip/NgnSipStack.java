// Stand-in for the doubango SIP/video call stack (not served by any registry): the device's SIP stack and its
// registration with the server. The server side accepts an identity that names a sip: user at a
// domain (IMPU), a private id (IMPI) and a proxy host; each step is broadcast through the app's
// context as NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.
package org.doubango.ngn.sip;

import android.content.Context;
import android.content.Intent;

import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventTypes;
import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.sip.NgnSipSession.ConnectionState;
import org.doubango.ngn.utils.NgnConfigurationEntry;
import org.doubango.ngn.utils.NgnStringUtils;

public class NgnSipStack {

    private final Context context;
    private final INgnConfigurationService configuration;
    private ConnectionState state = ConnectionState.NONE;

    public NgnSipStack(Context context, INgnConfigurationService configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public Context getContext() {
        return context;
    }

    public synchronized ConnectionState getState() {
        return state;
    }

    public synchronized boolean isRegistered() {
        return state == ConnectionState.CONNECTED;
    }

    public synchronized boolean register() {
        state = ConnectionState.CONNECTING;
        broadcast(NgnRegistrationEventTypes.REGISTRATION_INPROGRESS, "Trying");
        String impu = configuration.getString(NgnConfigurationEntry.IDENTITY_IMPU, null);
        String impi = configuration.getString(NgnConfigurationEntry.IDENTITY_IMPI, null);
        String proxy = configuration.getString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, null);
        if (impu != null && impu.startsWith("sip:") && impu.indexOf('@') > 4
                && !NgnStringUtils.isNullOrEmpty(impi) && !NgnStringUtils.isNullOrEmpty(proxy)) {
            state = ConnectionState.CONNECTED;
            broadcast(NgnRegistrationEventTypes.REGISTRATION_OK, "OK");
            return true;
        }
        state = ConnectionState.TERMINATED;
        broadcast(NgnRegistrationEventTypes.REGISTRATION_NOK, "Identity or proxy host not set");
        return false;
    }

    public synchronized boolean unRegister() {
        if (state != ConnectionState.CONNECTED) {
            return false;
        }
        state = ConnectionState.TERMINATING;
        broadcast(NgnRegistrationEventTypes.UNREGISTRATION_INPROGRESS, "Trying");
        state = ConnectionState.TERMINATED;
        broadcast(NgnRegistrationEventTypes.UNREGISTRATION_OK, "OK");
        return true;
    }

    // stops without telling the server; the registration is gone
    public synchronized void stop() {
        state = ConnectionState.NONE;
    }

    // ENUM (E.164 number to SIP URI) lookup: the stand-in server publishes no ENUM records, so
    // there is never an answer and the caller keeps its tel: URI.
    public String dnsENUM(String service, String e164num, String domain) {
        return null;
    }

    private void broadcast(NgnRegistrationEventTypes type, String phrase) {
        Intent intent = new Intent(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT);
        intent.putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnRegistrationEventArgs(type, phrase));
        context.sendBroadcast(intent);
    }
}
