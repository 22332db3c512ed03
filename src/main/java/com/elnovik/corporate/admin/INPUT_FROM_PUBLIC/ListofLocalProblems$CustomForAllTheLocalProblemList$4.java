/*
 * Opens ThumnailImageZoomDialouge with the profile picture value of the item captured when the
 * listener was built, using the adapter's host as context.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class ListofLocalProblems$CustomForAllTheLocalProblemList$4
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final ViewInputGetSetAdmin item;

  ListofLocalProblems$CustomForAllTheLocalProblemList$4(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, ViewInputGetSetAdmin item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    ThumnailImageZoomDialouge.showDialouge(this.adapter.host, this.item.getProfilepic());
  }
}
