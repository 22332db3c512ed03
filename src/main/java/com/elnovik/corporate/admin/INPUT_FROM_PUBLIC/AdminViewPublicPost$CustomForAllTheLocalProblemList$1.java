/*
 * Per-row click handler holding that row's data object m; on click it opens
 * ThumnailImageZoomDialouge over the outer activity, passing m.getProfilepic() as it stands at
 * click time.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$1
  implements View.OnClickListener
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList this$1;
  final ViewInputGetSetAdmin m;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$1(AdminViewPublicPost$CustomForAllTheLocalProblemList list, ViewInputGetSetAdmin admin)
  {
    this$1 = list;
    m = admin;
  }
  
  @Override
  public void onClick(View view)
  {
    ThumnailImageZoomDialouge.showDialouge(this.this$1.this$0, this.m.getProfilepic());
  }
}
