// Stand-in for the doubango SIP/video call stack (not served by any registry): base of the event payloads
// that the stack puts into its broadcasts under EXTRA_EMBEDDED.
package org.doubango.ngn.events;

import android.os.Parcelable;

public abstract class NgnEventArgs implements Parcelable {

    public static final String EXTRA_EMBEDDED = "org.doubango.ngn.events.EXTRA_EMBEDDED";

    @Override
    public int describeContents() {
        return 0;
    }
}
