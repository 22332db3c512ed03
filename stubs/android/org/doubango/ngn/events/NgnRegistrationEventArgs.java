// Stand-in for the doubango SIP/video call stack (not served by any registry): payload of a registration broadcast.
package org.doubango.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnRegistrationEventArgs extends NgnEventArgs {

    public static final String ACTION_REGISTRATION_EVENT = "org.doubango.ngn.events.ACTION_REGISTRATION_EVENT";

    private final NgnRegistrationEventTypes eventType;
    private final String phrase;

    public NgnRegistrationEventArgs(NgnRegistrationEventTypes eventType, String phrase) {
        this.eventType = eventType;
        this.phrase = phrase;
    }

    public NgnRegistrationEventTypes getEventType() {
        return eventType;
    }

    public String getPhrase() {
        return phrase;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType.name());
        dest.writeString(phrase);
    }

    public static final Parcelable.Creator<NgnRegistrationEventArgs> CREATOR = new Parcelable.Creator<NgnRegistrationEventArgs>() {
        @Override
        public NgnRegistrationEventArgs createFromParcel(Parcel in) {
            return new NgnRegistrationEventArgs(NgnRegistrationEventTypes.valueOf(in.readString()), in.readString());
        }

        @Override
        public NgnRegistrationEventArgs[] newArray(int size) {
            return new NgnRegistrationEventArgs[size];
        }
    };
}
