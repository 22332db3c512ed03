/*
 * Opens a zoom dialog for one list item's profile picture, using the activity as the dialog
 * context.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$1
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList this$1;
  /**
   * Captured when the listener is created, so each row's listener shows that row's own picture.
   */
  final ViewInputGetSetAdmin m;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$1(AdminViewPersonalProblem$CustomForAllTheLocalProblemList adapter, ViewInputGetSetAdmin item)
  {
    this.this$1 = adapter;
    this.m = item;
  }
  
  public void onClick(View view)
  {
    ThumnailImageZoomDialouge.showDialouge(this.this$1.this$0, this.m.getProfilepic());
  }
}
