/*
 * Runnable that updates the screen after a user-call request proceeds. It calls show(0) on the
 * activity's progressDialog1, hides btn_usercall, reveals the adapter's UserCall view and toasts
 * the proceeded message. Because it changes views and shows a Toast, it has to run on the UI
 * thread.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.Toast;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$12
  implements Runnable
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$12(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList)
  {
    this.problemList = problemList;
  }
  
  public void run()
  {
    this.problemList.admin.progressDialog1.show(0);
    this.problemList.admin.btn_usercall.setVisibility(View.GONE);
    this.problemList.UserCall.setVisibility(View.VISIBLE);
    Toast.makeText(this.problemList.activity, this.problemList.admin.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
  }
}
