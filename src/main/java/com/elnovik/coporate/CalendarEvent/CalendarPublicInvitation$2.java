/*
 * Button listener that hands the tap straight to the enclosing screen's groupAudioVideoCall, with
 * no checks or state of its own.
 */
package com.elnovik.coporate.CalendarEvent;

import android.view.View;

class CalendarPublicInvitation$2 implements View.OnClickListener
{
    final CalendarPublicInvitation invitation;

    @Override
    public void onClick(final View view) {
        this.invitation.groupAudioVideoCall();
    }

    CalendarPublicInvitation$2(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
