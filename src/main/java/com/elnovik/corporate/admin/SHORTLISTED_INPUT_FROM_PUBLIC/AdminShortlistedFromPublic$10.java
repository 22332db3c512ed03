/*
 * Click handler that, when a network is available, opens RecommendedJoiningList with a "Name"
 * extra read from the RecommendedUserslist string resource; otherwise it shows the stored network
 * error message.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.RecommendedJoiningList;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

// Opens the recommended joining list screen
class AdminShortlistedFromPublic$10 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$10(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, RecommendedJoiningList.class);
            intent.putExtra("Name", this.this$0.getResources().getString(R.string.RecommendedUserslist));
            // 0x14000000 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP, so if
            // the target already runs in the task, the activities above it are closed.
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
