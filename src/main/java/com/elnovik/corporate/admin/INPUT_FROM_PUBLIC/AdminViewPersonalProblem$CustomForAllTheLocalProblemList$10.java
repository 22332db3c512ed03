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

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$10(AdminViewPersonalProblem$CustomForAllTheLocalProblemList paramCustomForAllTheLocalProblemList, TextView paramTextView1, TextView paramTextView2)
  {
    this.problemList = paramCustomForAllTheLocalProblemList;
    this.contentType = paramTextView1;
    this.contentUrl = paramTextView2;
  }
  
  public void onClick(View paramView)
  {
    String str = this.contentType.getText().toString();
    Log.i("Contype", "Contype" + this.contentType);
    str = this.contentUrl.getText().toString();
    new CustomDialog().showAlertDialog(this.problemList.activity, str, "Video");
  }
}
