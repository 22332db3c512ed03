/*
 * UI step after a successful submission. It calls progressDialog1.show(0), hides the host's
 * btn_usercall, makes the adapter's UserCall view visible and shows a submitted toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.Toast;

class ListofLocalProblems$CustomForAllTheLocalProblemList$17
  implements Runnable
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;

  ListofLocalProblems$CustomForAllTheLocalProblemList$17(ListofLocalProblems$CustomForAllTheLocalProblemList adapter)
  {
    this.adapter = adapter;
  }
  
  public void run()
  {
    this.adapter.host.progressDialog1.show(0);
    this.adapter.host.btn_usercall.setVisibility(View.GONE);
    this.adapter.UserCall.setVisibility(View.VISIBLE);
    Toast.makeText(this.adapter.activity, this.adapter.host.getResources().getString(R.string.submitted_successfully),Toast.LENGTH_SHORT).show();
  }
}
