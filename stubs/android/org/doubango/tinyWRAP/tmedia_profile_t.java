// Stand-in for the doubango SIP/video call stack (not served by any registry): media profiles.
package org.doubango.tinyWRAP;

public enum tmedia_profile_t {
    tmedia_profile_default
}
