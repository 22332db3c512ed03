/*
 * Click listener for a row's picture that opens ThumnailImageZoomDialouge over the adapter's
 * activity, showing the profile picture of the model captured when the listener was created, so
 * each row shows its own picture.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class CalendarPublicInvitation$CustomListAdapter$1 implements View.OnClickListener
{
    final CalendarPublicInvitation$CustomListAdapter adapter;
    final CalendarPublicInvitationModel model;

    @Override
    public void onClick(final View view) {
        ThumnailImageZoomDialouge.showDialouge(this.adapter.activity, this.model.getProfilepic());
    }

    CalendarPublicInvitation$CustomListAdapter$1(final CalendarPublicInvitation$CustomListAdapter adapter, final CalendarPublicInvitationModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
