/*
 * Click handler that sets the activity's shared code to 4. It then opens FilterUserData with
 * request type "43" and that code when ConnectionCheck finds a network, or shows the network error
 * toast when it does not.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$3 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$3(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this.this$0.code = 4;
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, FilterUserData.class);
            intent.putExtra("RequestType", "43");
            intent.putExtra("code", this.this$0.code);
            // Uses the same NEW_TASK and CLEAR_TOP flag pair as the other FilterUserData handlers,
            // which differ only in the code they send and, for 6 and 7, a Mode extra.
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
