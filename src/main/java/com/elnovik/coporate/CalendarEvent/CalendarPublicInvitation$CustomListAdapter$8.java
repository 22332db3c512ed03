package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Invitation_UserList_GetDataServer;

/**
 * Opens the invited-user list for a row. The clicked view's tag gives its model, whose id is
 * stored in this$0.unique_id and sent as ContentID in request 6 (Mode 11, class I) for
 * GlobalValue.User_Id. Invitation_UserList_GetDataServer is then built and init-ed with that URL.
 */
class CalendarPublicInvitation$CustomListAdapter$8
  implements View.OnClickListener
{
  final CalendarPublicInvitation$CustomListAdapter adapter;

  CalendarPublicInvitation$CustomListAdapter$8(CalendarPublicInvitation$CustomListAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  public void onClick(View v)
  {
    // The clicked view must be a TextView whose tag holds a CalendarPublicInvitationModel. Any
    // other tag throws a ClassCastException, and a null tag fails on getId.
    CalendarPublicInvitationModel Invitaion_model_obj = (CalendarPublicInvitationModel)((TextView)v).getTag();
    adapter.this$0.unique_id = Invitaion_model_obj.getId();
    String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=6&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=11&class=I&ContentID=" + adapter.this$0.unique_id;
    Invitation_UserList_GetDataServer obj_Invitation_userlist = new Invitation_UserList_GetDataServer(adapter.this$0, url, adapter.activity);
    obj_Invitation_userlist.init(adapter.activity, url);
  }
}
