// Stand-in for the doubango SIP/video call stack (not served by any registry): state of a call's media.
package org.doubango.ngn.events;

public enum NgnMediaPluginEventTypes {
    STARTED_OK
}
