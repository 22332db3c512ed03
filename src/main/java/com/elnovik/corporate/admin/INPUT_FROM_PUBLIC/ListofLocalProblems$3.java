/*
 * Removes the communication-number filter on a button press. It hides that button, blanks
 * txt_communcationNumber, recomposes the filter URL, clears the list and calls start() and
 * hideLayout() on the activity, in that order.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

class ListofLocalProblems$3 implements View.OnClickListener {
   final ListofLocalProblems problems;

   ListofLocalProblems$3(ListofLocalProblems problems) {
      this.problems = problems;
   }

   public void onClick(View view) {
      problems.btn_communcationNumber.setVisibility(View.GONE);
      problems.txt_communcationNumber = "";
      // The URL is assembled only after the field is blanked, giving
      // "&communicationno=&source=..." with nothing between the two keys. All other filter values
      // and the page number pass through unchanged.
      problems.txt_urlFilter = "http://service.example/Service.aspx?" + problems.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + problems.RequestType + "&mode=" + 3 + "&adminupid=" + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + problems.txt_fromDate + "&todate=" + problems.txt_toDate + "&PageNumber=" + problems.pageno + "&upid=" + problems.txt_userId + "&communicationno=" + problems.txt_communcationNumber + "&source=" + problems.txt_allSource + "&grporg=" + problems.txt_group + "&areatype=" + problems.txt_areaType + "&areacode=" + problems.txt_areaCode + "&minage=" + problems.txt_minAge + "&maxage=" + problems.txt_maxAge + "&language=" + problems.txt_language + "&gender=" + problems.txt_genderFilter + "&Perscate=" + problems.txt_personNameId;
      problems.list.setAdapter(null);
      problems.start();
      problems.hideLayout();
   }
}
