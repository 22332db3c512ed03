/*
 * Drives paging for the list. When scrolling stops with the last loaded row visible, it advances
 * pageno, rebuilds txt_urlFilter from every current filter and calls start. If there is no
 * connection, it shows a connect-to-internet toast instead.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.Toast;

import java.net.URLEncoder;

class AdminViewPersonalProblem$13
  implements AbsListView.OnScrollListener
{
  final AdminViewPersonalProblem this$0;

  AdminViewPersonalProblem$13(AdminViewPersonalProblem activity)
  {
    this.this$0 = activity;
  }
  
  /**
   * Position updates are ignored; paging reacts only to state changes.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Load the next page once scrolling stops at the last loaded item
    if ((scrollState == 0) && (view.getLastVisiblePosition() >= -1 + this.this$0.j) && (this.this$0.isScrollable))
    {
      // pageno rises before the connection check, so it stays raised when the offline toast is
      // shown.
      this.this$0.pageno = (1 + this.this$0.pageno);
      if (this.this$0.check.checkConnection()) {
        try
        {
          // Only the two dates are URL-encoded as UTF-8; the other values are appended as they
          // are. A null date throws, is caught below, and start is then skipped.
          this.this$0.txt_urlFilter = ("http://api.example/Service.aspx?" + this.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + this.this$0.RequestType + "&mode=4" + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + URLEncoder.encode(this.this$0.txt_fromDate, "UTF-8") + "&todate=" + URLEncoder.encode(this.this$0.txt_toDate, "UTF-8") + "&PageNumber=" + this.this$0.pageno + "&upid=" + this.this$0.txt_userId + "&communicationno=" + this.this$0.txt_communcationNumber + "&source=" + this.this$0.txt_allSource + "&grporg=" + this.this$0.txt_group + "&areatype=" + this.this$0.txt_areaType + "&areacode=" + this.this$0.txt_areaCode + "&minage=" + this.this$0.txt_minAge + "&maxage=" + this.this$0.txt_maxAge + "&language=" + this.this$0.txt_language + "&gender=" + this.this$0.txt_genderFilter + "&Perscate=" + this.this$0.txt_personNameId);
          Log.d("txt_urlFilter", this.this$0.txt_urlFilter);
          this.this$0.start();
          return;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return;
        }
      }
      Toast.makeText(this.this$0, this.this$0.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
