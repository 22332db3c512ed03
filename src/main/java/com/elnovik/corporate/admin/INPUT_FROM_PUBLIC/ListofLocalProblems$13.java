/*
 * Pages the problem list as the user scrolls. When scrolling comes to rest with the last row in
 * view and paging is allowed, it advances the activity's page number, rebuilds the filter URL from
 * the activity's filter fields and calls start(). With no connection it shows a toast instead.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;
import android.widget.Toast;

class ListofLocalProblems$13 implements AbsListView.OnScrollListener {
   final ListofLocalProblems problems;

   ListofLocalProblems$13(ListofLocalProblems problems) {
      this.problems = problems;
   }

   /**
    * Left empty because paging is decided only once scrolling settles, not on every scroll frame.
    */
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Load the next page once scrolling has stopped at the end of the list
      if(scrollState == 0) {
         // Fires when the last visible position is at least problems.j - 1 and isScrollable is
         // set. For example, with j = 20, coming to rest at position 19 qualifies.
         if(view.getLastVisiblePosition() >= problems.j - 1 && problems.isScrollable) {
            problems.pageno = 1 + problems.pageno;
            if(problems.check.checkConnection()) {
               try {
                  // Mode is fixed at 3, and PageNumber carries the pageno just incremented, so the
                  // rebuilt URL names the following page.
                  problems.txt_urlFilter = "http://service.example/Service.aspx?" + problems.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + problems.RequestType + "&mode=" + 3 + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + problems.txt_fromDate + "&todate=" + problems.txt_toDate + "&PageNumber=" + problems.pageno + "&upid=" + problems.txt_userId + "&communicationno=" + problems.txt_communcationNumber + "&source=" + problems.txt_allSource + "&grporg=" + problems.txt_group + "&areatype=" + problems.txt_areaType + "&areacode=" + problems.txt_areaCode + "&minage=" + problems.txt_minAge + "&maxage=" + problems.txt_maxAge + "&language=" + problems.txt_language + "&gender=" + problems.txt_genderFilter + "&Perscate=" + problems.txt_personNameId;
                  problems.start();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               Toast.makeText(problems, problems.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
               return;
            }
         }

         return;
      }

   }
}
