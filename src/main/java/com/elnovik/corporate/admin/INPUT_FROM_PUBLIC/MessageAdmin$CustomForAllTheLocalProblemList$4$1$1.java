/*
 * Runs on the UI thread after the background loader has stored its results. It shows the shared
 * progress dialog with argument 0. It then opens an AdminCallOptionList initialised from the
 * status, numbers, password and mobileValidate fields that the loader wrote, plus the caller's
 * UPID.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

class MessageAdmin$CustomForAllTheLocalProblemList$4$1$1 implements Runnable {
    final MessageAdmin$CustomForAllTheLocalProblemList$4$1 outer;

    MessageAdmin$CustomForAllTheLocalProblemList$4$1$1(MessageAdmin$CustomForAllTheLocalProblemList$4$1 loader)
    {
        this.outer = loader;
    }

    public void run()
    {
        this.outer.outer.outer.admin.progressDialog1.show(0);
        AdminCallOptionList callOptionList = new AdminCallOptionList(this.outer.outer.outer.admin);
        callOptionList.init1(this.outer.outer.outer.admin, this.outer.outer.outer.optionStatus, this.outer.outer.outer.SenderNo, this.outer.outer.outer.Number, this.outer.outer.outer.password, this.outer.outer.outer.admin.mobileValidate, this.outer.callerUpId);
        callOptionList.show();
    }
}
