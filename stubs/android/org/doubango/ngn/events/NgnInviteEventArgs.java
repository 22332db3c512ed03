// Stand-in for the doubango SIP/video call stack (not served by any registry): payload of a call broadcast.
package org.doubango.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnInviteEventArgs extends NgnEventArgs {

    public static final String ACTION_INVITE_EVENT = "org.doubango.ngn.events.ACTION_INVITE_EVENT";

    private final long sessionId;
    private final NgnInviteEventTypes eventType;
    private final String phrase;

    public NgnInviteEventArgs(long sessionId, NgnInviteEventTypes eventType, String phrase) {
        this.sessionId = sessionId;
        this.eventType = eventType;
        this.phrase = phrase;
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnInviteEventTypes getEventType() {
        return eventType;
    }

    public String getPhrase() {
        return phrase;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeString(eventType.name());
        dest.writeString(phrase);
    }

    public static final Parcelable.Creator<NgnInviteEventArgs> CREATOR = new Parcelable.Creator<NgnInviteEventArgs>() {
        @Override
        public NgnInviteEventArgs createFromParcel(Parcel in) {
            return new NgnInviteEventArgs(in.readLong(), NgnInviteEventTypes.valueOf(in.readString()), in.readString());
        }

        @Override
        public NgnInviteEventArgs[] newArray(int size) {
            return new NgnInviteEventArgs[size];
        }
    };
}
