/*
 * Per-row click handler bound to one row's ContentUrl text view. On click it reads the view's text
 * at that moment, not when the handler was built. It passes that text to
 * CustomDialog.showAlertDialog on the adapter's activity with the label "Video".
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$10
  implements View.OnClickListener
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList this$1;
  final TextView ContentUrl;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$10(AdminViewPublicPost$CustomForAllTheLocalProblemList list, TextView contentUrl)
  {
    this$1 = list;
    ContentUrl = contentUrl;
  }
  
  @Override
  public void onClick(View view)
  {
    String str = this.ContentUrl.getText().toString();
    new CustomDialog().showAlertDialog(this.this$1.activity, str, "Video");
  }
}
