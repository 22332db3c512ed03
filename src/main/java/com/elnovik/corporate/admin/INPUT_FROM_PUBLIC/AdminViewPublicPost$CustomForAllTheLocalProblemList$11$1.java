package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

/**
 * Runnable that the call-option handler posts to the UI thread. It builds an AdminCallOptionList
 * on the outer activity and initialises it with the optionStatus, SenderNo, Number, password and
 * mobileValidate values that handler has just stored, plus the caller id captured at click time.
 * It then shows the list and a "request proceeded" toast.
 */
class AdminViewPublicPost$CustomForAllTheLocalProblemList$11$1
  implements Runnable
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList$11 this$2;
  final String callerUpId;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$11$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$11 listener, String callerUpId)
  {
    this$2 = listener;
    this.callerUpId = callerUpId;
  }
  
  @Override
  public void run()
  {
    AdminCallOptionList callOptionList = new AdminCallOptionList(this.this$2.this$1.this$0);
    // The shared fields are read when the runnable runs; if the server array was empty they still
    // hold whatever values they had before this click.
    callOptionList.init(this.this$2.this$1.this$0, this.this$2.this$1.optionStatus, this.this$2.this$1.SenderNo, this.this$2.this$1.Number, this.this$2.this$1.password, this.this$2.this$1.this$0.mobileValidate, this.callerUpId);
    callOptionList.show();
    Toast.makeText(this.this$2.this$1.activity, this.this$2.this$1.this$0.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
  }
}
