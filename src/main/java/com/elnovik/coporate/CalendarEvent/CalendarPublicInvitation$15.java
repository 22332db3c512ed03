/*
 * Dialog button listener that only dismisses its own dialog and changes nothing on the enclosing
 * invitation screen.
 */
package com.elnovik.coporate.CalendarEvent;

import android.content.DialogInterface;

class CalendarPublicInvitation$15 implements DialogInterface.OnClickListener
{
    final CalendarPublicInvitation invitation;

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }

    CalendarPublicInvitation$15(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
