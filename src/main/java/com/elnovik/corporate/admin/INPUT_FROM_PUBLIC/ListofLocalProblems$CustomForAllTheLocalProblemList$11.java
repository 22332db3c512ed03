/*
 * Opens a dialog listing who supported a post. The post id is read from the row's views, and the
 * dialog is given a service URL built from that id.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.PratinidhiTesting.ListOfLike;

class ListofLocalProblems$CustomForAllTheLocalProblemList$11 implements View.OnClickListener {
   final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;

   ListofLocalProblems$CustomForAllTheLocalProblemList$11(ListofLocalProblems$CustomForAllTheLocalProblemList adapter) {
      this.adapter = adapter;
   }

   public void onClick(View view) {
      // The clicked view's parent must be a RelativeLayout holding a TextView with id txt_PostId;
      // otherwise the cast or the getText call throws.
      RelativeLayout parentLayout = (RelativeLayout)view.getParent();
      String postId = ((TextView)parentLayout.findViewById(R.id.txt_PostId)).getText().toString();
      // Requestfor 10 with Mode 15 selects the supporter list. The id read above is appended as
      // PostID.
      String url = "http://service.example/Service.aspx?" + this.adapter.outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 10 + "&" + "AppID" + "=" + GlobalValue.AppId + "&" + "UPID" + "=" + GlobalValue.User_Id + "&" + "Mode" + "=" + Integer.valueOf(15) + "&" + "PostID" + "=" + postId;
      // The dialog is given both the activity and the URL, then initialised, titled and shown in
      // that order.
      ListOfLike like = new ListOfLike(this.adapter.outer, url, this.adapter.activity);
      like.init(this.adapter.activity, url);
      like.setTitle("People who Support.");
      like.show();
   }
}
