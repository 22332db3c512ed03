/*
 * Click handler that removes the age-range filter. It hides btn_Age and empties both txt_minAge
 * and txt_maxAge, because one button stands for the pair. It then rebuilds txt_urlFilter from
 * every current filter field with pageno unchanged, clears the list adapter, calls the outer
 * start() and hides the filter layout.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

class AdminViewPublicPost$4
  implements View.OnClickListener
{
  final AdminViewPublicPost this$0;
  
  AdminViewPublicPost$4(AdminViewPublicPost post)
  {
    this$0 = post;
  }
  
  @Override
  public void onClick(View view)
  {
    this.this$0.btn_Age.setVisibility(View.GONE);
    this.this$0.txt_minAge = "";
    // Both bounds are cleared together, so the URL carries &minage=&maxage= rather than a
    // half-open range.
    this.this$0.txt_maxAge = "";
    this.this$0.txt_urlFilter = "http://api.example/Service.aspx?" + this.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + this.this$0.RequestType + "&mode=2&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + this.this$0.txt_fromDate + "&todate=" + this.this$0.txt_toDate + "&PageNumber=" + this.this$0.pageno + "&upid=" + this.this$0.txt_userId + "&communicationno=" + this.this$0.txt_communcationNumber + "&source=" + this.this$0.txt_allSource + "&grporg=" + this.this$0.txt_group + "&areatype=" + this.this$0.txt_areaType + "&areacode=" + this.this$0.txt_areaCode + "&minage=" + this.this$0.txt_minAge + "&maxage=" + this.this$0.txt_maxAge + "&language=" + this.this$0.txt_language + "&gender=" + this.this$0.txt_genderFilter + "&Perscate=" + this.this$0.txt_personNameId;
    this.this$0.list.setAdapter(null);
    this.this$0.start();
    this.this$0.hideLayout();
  }
}
