/*
 * Removes the area-type filter. It hides btn_areaType, clears txt_areaType and rebuilds
 * txt_urlFilter from the remaining filters, then detaches the list adapter and calls start and
 * hideLayout.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;

import java.net.URLEncoder;

class AdminViewPersonalProblem$5
  implements View.OnClickListener
{
  final AdminViewPersonalProblem this$0;

  AdminViewPersonalProblem$5(AdminViewPersonalProblem activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    this.this$0.btn_areaType.setVisibility(View.GONE);
    // Only the type is cleared: txt_areaCode is left alone and is still sent as areacode.
    this.this$0.txt_areaType = "";
    try
    {
      // pageno is sent unchanged. If building fails, for example on a null date, txt_urlFilter
      // keeps its old value and start still runs.
      this.this$0.txt_urlFilter = ("http://api.example/Service.aspx?" + this.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + this.this$0.RequestType + "&mode=4" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + URLEncoder.encode(this.this$0.txt_fromDate, "UTF-8") + "&todate=" + URLEncoder.encode(this.this$0.txt_toDate, "UTF-8") + "&PageNumber=" + this.this$0.pageno + "&upid=" + this.this$0.txt_userId + "&communicationno=" + this.this$0.txt_communcationNumber + "&source=" + this.this$0.txt_allSource + "&grporg=" + this.this$0.txt_group + "&areatype=" + this.this$0.txt_areaType + "&areacode=" + this.this$0.txt_areaCode + "&minage=" + this.this$0.txt_minAge + "&maxage=" + this.this$0.txt_maxAge + "&language=" + this.this$0.txt_language + "&gender=" + this.this$0.txt_genderFilter + "&Perscate=" + this.this$0.txt_personNameId);
      Log.d("URL Filter", this.this$0.txt_urlFilter);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.this$0.list.setAdapter(null);
    this.this$0.start();
    this.this$0.hideLayout();
  }
}
