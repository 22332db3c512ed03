// Stand-in for the doubango SIP/video call stack (not served by any registry): base of a call session: its
// media type and call state.
package org.doubango.ngn.sip;

import org.doubango.ngn.media.NgnMediaType;

public abstract class NgnInviteSession extends NgnSipSession {

    public enum InviteState {
        NONE,
        INCOMING,
        INPROGRESS,
        REMOTE_RINGING,
        EARLY_MEDIA,
        INCALL,
        TERMINATING,
        TERMINATED
    }

    private final NgnMediaType mediaType;
    private volatile InviteState state = InviteState.NONE;

    protected NgnInviteSession(NgnSipStack stack, NgnMediaType mediaType) {
        super(stack);
        this.mediaType = mediaType;
    }

    public NgnMediaType getMediaType() {
        return mediaType;
    }

    public InviteState getState() {
        return state;
    }

    protected void setState(InviteState state) {
        this.state = state;
    }

    public boolean isActive() {
        InviteState s = state;
        return s != InviteState.NONE && s != InviteState.TERMINATING && s != InviteState.TERMINATED;
    }
}
