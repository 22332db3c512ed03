package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class CalendarPublicInvitation$CustomListAdapter$6
  implements View.OnClickListener
{
  final CalendarPublicInvitation$CustomListAdapter adapter;
  final CalendarPublicInvitationModel model;

  CalendarPublicInvitation$CustomListAdapter$6(CalendarPublicInvitation$CustomListAdapter adapter, CalendarPublicInvitationModel model)
  {
    this.adapter = adapter;
    this.model = model;
  }
  
  public void onClick(View view)
  {
    String callerUpId = model.getRequestedBy();
    adapter.this$0.progressDialog1 = new CustomDialogClass(adapter.activity);
    adapter.this$0.progressDialog1.show(1);
    
    // Fetch the caller's call options, then show them on the UI thread
    String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + model.getRequestedBy() + "&Mode=2";
    
    try
    {
      String result = new JSONParsing().getJSONStringFromUrl(url);
      JSONArray jsonarray = new JSONArray(result);
      JSONObject object = new JSONObject();
      for (int i = 0; i < jsonarray.length(); i++)
      {
        object = jsonarray.getJSONObject(i);
        adapter.optionStatus = object.getString("Status");
        adapter.SenderNo = object.getString("PriNo");
        adapter.Number = object.getString("UserNo");
        adapter.password = object.getString("password");
        adapter.this$0.mobileValidate = object.getString("MobileValidate");
      }
      try
      {
        adapter.this$0.progressDialog1.show(0);
        adapter.activity.runOnUiThread(new CalendarPublicInvitation$CustomListAdapter$6$1(this, callerUpId));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
      adapter.this$0.progressDialog1.show(0);
      Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.MAS_NoResponse), Toast.LENGTH_SHORT).show();
    }
  }

}
