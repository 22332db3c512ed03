/*
 * UI step that builds an AdminCallOptionList from the call details the click listener just stored
 * on the adapter and host. It shows the list with the sender's UP id and then shows a sent toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

class ListofLocalProblems$CustomForAllTheLocalProblemList$3$1
  implements Runnable
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList$3 listener;
  final String callerUpId;

  ListofLocalProblems$CustomForAllTheLocalProblemList$3$1(ListofLocalProblems$CustomForAllTheLocalProblemList$3 listener, String callerUpId)
  {
    this.listener = listener;
    this.callerUpId = callerUpId;
  }

  public void run()
  {
    // Fields are read when this runs, so they hold whatever the click listener's parse loop stored
    // last.
    AdminCallOptionList callOptionList = new AdminCallOptionList(this.listener.adapter.host);
    callOptionList.init(this.listener.adapter.host, this.listener.adapter.optionStatus, this.listener.adapter.SenderNo, this.listener.adapter.Number, this.listener.adapter.password, this.listener.adapter.host.mobileValidate, this.callerUpId);
    callOptionList.show();
    Toast.makeText(this.listener.adapter.activity, this.listener.adapter.host.getResources().getString(R.string.successfullysent), Toast.LENGTH_SHORT).show();
  }
}
