/*
 * Click handler that shows a row's video link in an alert. When clicked, it reads the current text
 * of the row's content-URL view and passes it to a CustomDialog alert on the adapter's activity,
 * titled "Video". The text is read at click time, so the dialog shows whatever the view holds
 * then.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$10
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final TextView contentType;
  final TextView contentUrl;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$10(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, TextView contentType, TextView contentUrl)
  {
    this.problemList = problemList;
    this.contentType = contentType;
    this.contentUrl = contentUrl;
  }
  
  public void onClick(View view)
  {
    String str = this.contentType.getText().toString();
    Log.i("Contype", "Contype" + this.contentType);
    str = this.contentUrl.getText().toString();
    new CustomDialog().showAlertDialog(this.problemList.activity, str, "Video");
  }
}
