/*
 * Runnable that updates the UI after a user-call request: it shows progressDialog1 via show(0),
 * hides the admin's btn_usercall, reveals the adapter's UserCall view and shows the
 * request-proceeded toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.Toast;

class MessageAdmin$CustomForAllTheLocalProblemList$12
  implements Runnable
{
  final MessageAdmin$CustomForAllTheLocalProblemList adapter;

  MessageAdmin$CustomForAllTheLocalProblemList$12(MessageAdmin$CustomForAllTheLocalProblemList adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void run()
  {
    // It touches views, so it must run on the main thread.
    this.adapter.admin.progressDialog1.show(0);
    this.adapter.admin.btn_usercall.setVisibility(View.GONE);
    this.adapter.UserCall.setVisibility(View.VISIBLE);
    Toast.makeText(this.adapter.activity, this.adapter.admin.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
  }
}
