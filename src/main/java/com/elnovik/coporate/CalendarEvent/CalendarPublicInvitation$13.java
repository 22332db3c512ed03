/*
 * Handles a tap on a row of the public invitation list. If the Google Play services package is
 * present, the tapped invitation's id is saved under "inviteid" in the private "com.data"
 * preferences, this screen is finished and CalendarPublicInvitationMid is started with the current
 * RequestMode. Otherwise a short toast is shown. Any exception is printed and otherwise ignored.
 */
package com.elnovik.coporate.CalendarEvent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class CalendarPublicInvitation$13 implements AdapterView.OnItemClickListener
{
    final CalendarPublicInvitation invitation;

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        try {
            if (this.invitation.appInstalledOrNot("com.google.android.gms")) {
                // The row item must be a CalendarPublicInvitationModel; any other type throws
                // ClassCastException, which lands in the catch below.
                final String id = ((CalendarPublicInvitationModel) this.invitation.lv.getItemAtPosition(n)).getId();
                final SharedPreferences.Editor edit = this.invitation.getSharedPreferences("com.data", Context.MODE_PRIVATE).edit();
                edit.putString("inviteid", id);
                // commit writes synchronously, so the id is stored before this screen is finished
                // and the next one is started.
                edit.commit();
                this.invitation.finish();
                final Intent intent = new Intent(this.invitation, CalendarPublicInvitationMid.class);
                intent.putExtra("RequestMode", CalendarPublicInvitation.RequestMode);
                this.invitation.startActivity(intent);
            } else {
                Toast.makeText(this.invitation.getApplicationContext(),
                        this.invitation.getResources()
                                .getString(R.string.googlePlayService),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    CalendarPublicInvitation$13(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
