/*
 * Cancel button of the hide/restore confirmation dialog built in $6: it just dismisses the
 * adapter's shared dialod, leaving the post's hidden state untouched.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$6$1
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$6 listener;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$6$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$6 listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        this.listener.list.dialod.dismiss();
    }
}
