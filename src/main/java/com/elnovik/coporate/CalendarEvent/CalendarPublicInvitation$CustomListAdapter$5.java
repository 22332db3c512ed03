/*
 * Opens the reply list for one row: on click it reads the row id from the id TextView and starts
 * CalendarReplyList with that id, the this$0 RequestType under both "Mode" and "RequestType", and
 * the model's requester as "senderupid".
 */
package com.elnovik.coporate.CalendarEvent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CalendarPublicInvitation$CustomListAdapter$5
  implements View.OnClickListener
{
  final CalendarPublicInvitation$CustomListAdapter adapter;
  final TextView idView;
  final CalendarPublicInvitationModel model;

  CalendarPublicInvitation$CustomListAdapter$5(CalendarPublicInvitation$CustomListAdapter adapter, TextView idView, CalendarPublicInvitationModel model)
  {
    this.adapter = adapter;
    this.idView = idView;
    this.model = model;
  }
  
  public void onClick(View view)
  {
    // The id comes from the view's text at click time, not from the model, so it is whatever the
    // row currently shows.
    String id = idView.getText().toString();
    Intent intent = new Intent(adapter.activity, CalendarReplyList.class);
    intent.putExtra("Id", id);
    intent.putExtra("Mode", adapter.this$0.RequestType);
    intent.putExtra("RequestType", adapter.this$0.RequestType);
    intent.putExtra("senderupid", model.getRequestedBy());
    adapter.activity.startActivity(intent);
  }
}
