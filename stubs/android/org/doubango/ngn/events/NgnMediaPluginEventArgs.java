// Stand-in for the doubango SIP/video call stack (not served by any registry): payload of a media broadcast
// (sent when a call's media starts).
package org.doubango.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnMediaPluginEventArgs extends NgnEventArgs {

    public static final String ACTION_MEDIA_PLUGIN_EVENT = "org.doubango.ngn.events.ACTION_MEDIA_PLUGIN_EVENT";

    private final long sessionId;
    private final NgnMediaPluginEventTypes eventType;

    public NgnMediaPluginEventArgs(long sessionId, NgnMediaPluginEventTypes eventType) {
        this.sessionId = sessionId;
        this.eventType = eventType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnMediaPluginEventTypes getEventType() {
        return eventType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeString(eventType.name());
    }

    public static final Parcelable.Creator<NgnMediaPluginEventArgs> CREATOR = new Parcelable.Creator<NgnMediaPluginEventArgs>() {
        @Override
        public NgnMediaPluginEventArgs createFromParcel(Parcel in) {
            return new NgnMediaPluginEventArgs(in.readLong(), NgnMediaPluginEventTypes.valueOf(in.readString()));
        }

        @Override
        public NgnMediaPluginEventArgs[] newArray(int size) {
            return new NgnMediaPluginEventArgs[size];
        }
    };
}
