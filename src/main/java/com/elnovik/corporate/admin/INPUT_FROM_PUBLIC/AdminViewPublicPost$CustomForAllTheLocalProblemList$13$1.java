/*
 * UI-thread follow-up to the background request in $13. It reads the status string that request
 * stored on the activity and turns it into the shared bool flag: true for "Success" or "Already
 * Liked", false for any status containing "Fail".
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$13$1
        implements Runnable {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList$13 task;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$13$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$13 task) {
        this.task = task;
    }

    public void run() {
        try {
            this.task.list.adminViewPublicPost.progressDialog1.show(0);
            // Comparisons ignore case; a status that matches none of the branches leaves bool as
            // it was.
            if((this.task.list.adminViewPublicPost.status.equalsIgnoreCase("Success"))
                    || (this.task.list.adminViewPublicPost.status.equalsIgnoreCase("Already Liked")))
            {
                this.task.list.adminViewPublicPost.bool = true;
            }
            else if(this.task.list.adminViewPublicPost.status.contains("Fail"))
            {
                this.task.list.adminViewPublicPost.progressDialog1.show(0);
                this.task.list.adminViewPublicPost.bool = false;
            }
        }
        catch(Exception e){
            // Any exception while reading the status shows the retry toast and forces bool to
            // false.
            Toast.makeText(this.task.list.activity, this.task.list.adminViewPublicPost.getResources().getString(R.string.TRY_AFTER_SOMEWHILE_ALERT), Toast.LENGTH_SHORT).show();
            this.task.list.adminViewPublicPost.progressDialog1.show(0);
            e.printStackTrace();
            this.task.list.adminViewPublicPost.bool = false;
        }
    }
}
