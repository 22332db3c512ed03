/*
 * UI-thread step after a successful support request. It raises the row's follow count by one and
 * shows it, switches the support icon to the heart drawable, and marks the model with extra1 "Yes"
 * before refreshing the adapter.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$5$1
        implements Runnable {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$5 listener;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$5$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$5 listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.list.adminViewPublicPost.progressDialog1.show(0);
        // For example, a stored count of "4" becomes 5; a non-numeric count throws
        // NumberFormatException.
        int count = 1 + Integer.parseInt(this.listener.m.getFollowCount());
        this.listener.holder.noOfcount.setText(String.valueOf(count));
        // Clearing to 0 first drops the old background before the heart is set.
        this.listener.holder.GiveSupport.setBackgroundResource(0);
        this.listener.holder.GiveSupport.setBackgroundResource(R.drawable.heart_love);
        this.listener.m.setFollowCount(String.valueOf(count));
        this.listener.m.setExtra1("Yes");
        this.listener.list.notifyDataSetChanged();
    }
}
