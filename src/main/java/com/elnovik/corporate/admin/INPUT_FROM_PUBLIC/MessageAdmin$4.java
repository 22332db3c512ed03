/*
 * Removes the age-range filter and reloads the list: hides btn_Age, clears both age bounds, resets
 * paging, rebuilds txt_urlFilter with Perscate, detaches the adapter, calls start() and hides the
 * layout.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

class MessageAdmin$4
  implements View.OnClickListener
{
  final MessageAdmin messageAdmin;

  MessageAdmin$4(MessageAdmin messageAdmin)
  {
    this.messageAdmin = messageAdmin;
  }

  @Override
  public void onClick(View view)
  {
    messageAdmin.btn_Age.setVisibility(View.GONE);
    // Both bounds are cleared together because one button covers the pair, and the query then
    // carries "&minage=&maxage=".
    messageAdmin.txt_minAge = "";
    messageAdmin.txt_maxAge = "";
    // This must come before the URL build, which reads pageno.
    messageAdmin.resetPaging();
    messageAdmin.txt_urlFilter = ("http://service.example/Service.aspx?" + messageAdmin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + messageAdmin.RequestType + "&mode=1&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + messageAdmin.txt_fromDate + "&todate=" + messageAdmin.txt_toDate + "&PageNumber=" + messageAdmin.pageno + "&upid=" + messageAdmin.txt_userId + "&communicationno=" + messageAdmin.txt_communcationNumber + "&source=" + messageAdmin.txt_allSource + "&grporg=" + messageAdmin.txt_group + "&areatype=" + messageAdmin.txt_areaType + "&areacode=" + messageAdmin.txt_areaCode + "&minage=" + messageAdmin.txt_minAge + "&maxage=" + messageAdmin.txt_maxAge + "&language=" + messageAdmin.txt_language + "&gender=" + messageAdmin.txt_genderFilter + "&Perscate=" + messageAdmin.txt_personNameId);
    // The null adapter leaves the list view empty before start() is called.
    messageAdmin.list.setAdapter(null);
    messageAdmin.start();
    messageAdmin.hideLayout();
  }
}
