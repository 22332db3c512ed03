// Stand-in for the doubango SIP/video call stack (not served by any registry): what happened to a call.
// MEDIA_UPDATED and REMOTE_TRANSFER_INPROGESS are listened for by the app; this stand-in carries
// no media and no transfers, so it never sends them.
package org.doubango.ngn.events;

public enum NgnInviteEventTypes {
    INCOMING,
    INPROGRESS,
    RINGING,
    CONNECTED,
    LOCAL_HOLD_OK,
    TERMINATED,
    MEDIA_UPDATED,
    REMOTE_TRANSFER_INPROGESS
}
