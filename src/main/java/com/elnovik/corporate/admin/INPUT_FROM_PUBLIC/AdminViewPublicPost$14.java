package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;
import android.widget.Toast;

class AdminViewPublicPost$14
  implements AbsListView.OnScrollListener
{
  final AdminViewPublicPost this$0;
  
  AdminViewPublicPost$14(AdminViewPublicPost post)
  {
    this$0 = post;
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Load the next page once scrolling stops at the end of the list
    if ((scrollState == 0) && 
      (view.getLastVisiblePosition() >= this.this$0.j - 1) && (this.this$0.isScrollable))
    {
      if (this.this$0.check.checkConnection())
      {
        this.this$0.pageno++;
        try
        {
          this.this$0.txt_urlFilter = "http://api.example/Service.aspx?" + this.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + this.this$0.RequestType + "&mode=2&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + this.this$0.txt_fromDate + "&todate=" + this.this$0.txt_toDate + "&PageNumber=" + this.this$0.pageno + "&upid=" + this.this$0.txt_userId + "&communicationno=" + this.this$0.txt_communcationNumber + "&source=" + this.this$0.txt_allSource + "&grporg=" + this.this$0.txt_group + "&areatype=" + this.this$0.txt_areaType + "&areacode=" + this.this$0.txt_areaCode + "&minage=" + this.this$0.txt_minAge + "&maxage=" + this.this$0.txt_maxAge + "&language=" + this.this$0.txt_language + "&gender=" + this.this$0.txt_genderFilter + "&Perscate=" + this.this$0.txt_personNameId;
          this.this$0.start();
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
      }
      else
      {
        Toast.makeText(this.this$0, this.this$0.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
