/*
 * Opens ExpendTextShow with the item's full content when clicked.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

import com.elnovik.dialog.ExpendTextShow;

class ListofLocalProblems$CustomForAllTheLocalProblemList$6
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final ViewInputGetSetAdmin item;

  ListofLocalProblems$CustomForAllTheLocalProblemList$6(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, ViewInputGetSetAdmin item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    // Only long content is shown in the expanded dialog
    if (this.item.getContent().length() > GlobalValue.textSize) {
      new ExpendTextShow(this.adapter.host, this.item.getContent()).show();
    }
  }
}
