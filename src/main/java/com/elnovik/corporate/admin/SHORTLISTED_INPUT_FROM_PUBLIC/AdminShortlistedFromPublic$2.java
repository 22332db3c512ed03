/*
 * Click handler that, with a network available, starts ActivityUntagVoiceFile and otherwise shows
 * the network error text held by the activity.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.MAIN.ActivityUntagVoiceFile;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$2 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$2(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            // Unlike the sibling handlers, this intent carries no extras and no launch flags, so
            // the default launch behaviour applies.
            Intent intent = new Intent(this.this$0, ActivityUntagVoiceFile.class);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
