package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class MessageAdmin$13
  implements View.OnClickListener
{
  final MessageAdmin messageAdmin;

  MessageAdmin$13(MessageAdmin messageAdmin)
  {
    this.messageAdmin = messageAdmin;
  }

  @Override
  public void onClick(View view)
  {
    if (messageAdmin.check.checkConnection())
    {
      messageAdmin.pageno = 1 + messageAdmin.pageno;
      try
      {
        messageAdmin.txt_urlFilter = ("http://service.example/Service.aspx?" + messageAdmin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + messageAdmin.RequestType + "&mode=1&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + messageAdmin.txt_fromDate + "&todate=" + messageAdmin.txt_toDate + "&PageNumber=" + messageAdmin.pageno + "&upid=" + messageAdmin.txt_userId + "&communicationno=" + messageAdmin.txt_communcationNumber + "&source=" + messageAdmin.txt_allSource + "&grporg=" + messageAdmin.txt_group + "&areatype=" + messageAdmin.txt_areaType + "&areacode=" + messageAdmin.txt_areaCode + "&minage=" + messageAdmin.txt_minAge + "&maxage=" + messageAdmin.txt_maxAge + "&language=" + messageAdmin.txt_language + "&gender=" + messageAdmin.txt_genderFilter + "&Perscate=" + messageAdmin.txt_personNameId);
        Log.d("txt_urlFilter", messageAdmin.txt_urlFilter);
        messageAdmin.start();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      Toast.makeText(messageAdmin, messageAdmin.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
