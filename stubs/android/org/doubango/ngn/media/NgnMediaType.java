// Stand-in for the doubango SIP/video call stack (not served by any registry): kind of media a call carries.
package org.doubango.ngn.media;

public enum NgnMediaType {
    Audio,
    Video,
    AudioVideo
}
