/*
 * Click listener for a row's respond control that chooses between answering and viewing replies,
 * based on the text of the row's trail id view. A trail of "0" opens a CalRespondUser dialog
 * initialised with the post id from the id view, the model's requester, the adapter's activity and
 * RequestType. Any other trail opens CalendarReplyList with the trail id, RequestType, the
 * requester and the model id as extras.
 */
package com.elnovik.coporate.CalendarEvent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CalendarPublicInvitation$CustomListAdapter$4 implements View.OnClickListener
{
    final CalendarPublicInvitation$CustomListAdapter adapter;
    final TextView trailIdView;
    final TextView idView;
    final CalendarPublicInvitationModel model;

    // Without a reply trail the respond dialog opens, otherwise the reply list
    @Override
    public void onClick(final View view) {
        final String string = this.trailIdView.getText().toString();
        // With a "0" trail the dialog opens whatever RequestMode holds, since the next branch
        // repeats the same setup. equalsIgnoreCase matters only for letters, so "0" is matched
        // exactly.
        if (CalendarPublicInvitation.RequestMode.equals("") && string.equalsIgnoreCase("0")) {
            final CalRespondUser user = new CalRespondUser(this.adapter.this$0);
            user.init(this.adapter.this$0, this.idView.getText().toString(), this.model.getRequestedBy(), this.adapter.activity, this.adapter.this$0.RequestType);
            user.show();
        } else if (string.equalsIgnoreCase("0")) {
            final CalRespondUser user2 = new CalRespondUser(this.adapter.this$0);
            user2.init(this.adapter.this$0, this.idView.getText().toString(), this.model.getRequestedBy(), this.adapter.activity, this.adapter.this$0.RequestType);
            user2.show();
        } else {
            // For example, a trail text of "15" sends Id=15, while postId carries the model id, so
            // the reply screen gets both the trail and the post.
            final Intent intent = new Intent(this.adapter.activity, CalendarReplyList.class);
            intent.putExtra("Id", string);
            // RequestType is sent under both the Mode and the RequestType keys.
            intent.putExtra("Mode", this.adapter.this$0.RequestType);
            intent.putExtra("RequestType", this.adapter.this$0.RequestType);
            intent.putExtra("senderupid", this.model.getRequestedBy());
            intent.putExtra("postId", this.model.getId());
            this.adapter.activity.startActivity(intent);
        }
    }

    CalendarPublicInvitation$CustomListAdapter$4(CalendarPublicInvitation$CustomListAdapter adapter, TextView trailIdView, TextView idView, CalendarPublicInvitationModel model) {
        this.adapter = adapter;
        this.trailIdView = trailIdView;
        this.idView = idView;
        this.model = model;
    }
}
