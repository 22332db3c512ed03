package com.elnovik.coporate.CalendarEvent;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the respond dialog for a row. It maps this$0.RequestType "5", "6" and "7" to "15", "16"
 * and "17", then passes the post id from idView, the requester, the activity and the type to
 * CalRespondUser and shows it.
 */
class CalendarPublicInvitation$CustomListAdapter$9
  implements View.OnClickListener
{
  final CalendarPublicInvitation$CustomListAdapter adapter;
  final TextView idView;
  final CalendarPublicInvitationModel model;

  CalendarPublicInvitation$CustomListAdapter$9(CalendarPublicInvitation$CustomListAdapter adapter, TextView idView, CalendarPublicInvitationModel model)
  {
    this.adapter = adapter;
    this.idView = idView;
    this.model = model;
  }
  
  public void onClick(View v)
  {
    // The mapping writes back into the shared this$0.RequestType, so the change stays for later
    // handlers. Any other value, including an already mapped one like "15", passes through
    // unchanged.
    if (adapter.this$0.RequestType.equals("5")) {
      adapter.this$0.RequestType = "15";
    } else if (adapter.this$0.RequestType.equals("6")) {
      adapter.this$0.RequestType = "16";
    } else if (adapter.this$0.RequestType.equals("7")) {
      adapter.this$0.RequestType = "17";
    }
    String postid = idView.getText().toString();
    String callerupid = model.getRequestedBy();
    CalRespondUser cdd = new CalRespondUser(adapter.this$0);
    cdd.init(adapter.this$0, postid, callerupid, adapter.activity, adapter.this$0.RequestType);
    cdd.show();
  }
}
