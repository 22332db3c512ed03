/*
 * Row click handler that opens a zoom dialog on the adapter's admin activity for the row item's
 * profile picture; it does nothing when getProfilepic() returns null or an empty string.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

class MessageAdmin$CustomForAllTheLocalProblemList$1
  implements View.OnClickListener
{
  final MessageAdmin$CustomForAllTheLocalProblemList adapter;
  final ViewInputGetSetAdmin m;

  MessageAdmin$CustomForAllTheLocalProblemList$1(MessageAdmin$CustomForAllTheLocalProblemList adapter, ViewInputGetSetAdmin m)
  {
    this.adapter = adapter;
    this.m = m;
  }

  @Override
  public void onClick(View view)
  {
    // Null is checked first, so equals is never called on null.
    if ((this.m.getProfilepic() != null) && (!this.m.getProfilepic().equals("")))
      ThumnailImageZoomDialouge.showDialouge(this.adapter.admin, this.m.getProfilepic());
  }
}
