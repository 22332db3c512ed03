/*
 * UI-thread step for an "Already Liked" reply: it re-enables the row's support button, making it
 * clickable again, and shows the Like_Alert toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$5$2
        implements Runnable {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$5 listener;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$5$2(AdminViewPublicPost$CustomForAllTheLocalProblemList$5 listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.holder.GiveSupport.setEnabled(true);
        this.listener.holder.GiveSupport.setClickable(true);
        Toast.makeText(this.listener.list.activity, this.listener.list.adminViewPublicPost.getResources().getString(R.string.Like_Alert), Toast.LENGTH_SHORT).show();
    }
}
