// Stand-in for the doubango SIP/video call stack (not served by any registry): base of a SIP session: its id,
// the stack it runs on and the remote party.
package org.doubango.ngn.sip;

import java.util.concurrent.atomic.AtomicLong;

public abstract class NgnSipSession {

    public enum ConnectionState {
        NONE,
        CONNECTING,
        CONNECTED,
        TERMINATING,
        TERMINATED
    }

    private static final AtomicLong nextId = new AtomicLong(1);

    private final long id;
    private final NgnSipStack stack;
    private volatile String remotePartyUri;

    protected NgnSipSession(NgnSipStack stack) {
        this.id = nextId.getAndIncrement();
        this.stack = stack;
    }

    public long getId() {
        return id;
    }

    public NgnSipStack getStack() {
        return stack;
    }

    public String getRemotePartyUri() {
        return remotePartyUri;
    }

    public void setRemotePartyUri(String uri) {
        remotePartyUri = uri;
    }
}
