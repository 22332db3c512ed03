/*
 * Click handler that, with a network available, opens JoinYouYourOrganization and passes a "Name"
 * extra from the RecommendedUsers string resource; with no network it shows the stored network
 * error toast.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.JoinYouYourOrganization;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

// Opens the join-your-organization list screen
class AdminShortlistedFromPublic$9 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$9(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, JoinYouYourOrganization.class);
            // This reads RecommendedUsers, not the RecommendedUserslist resource that the
            // RecommendedJoiningList handler sends, so the two screens receive different names.
            intent.putExtra("Name", this.this$0.getResources().getString(R.string.RecommendedUsers));
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
