/*
 * Click handler that sets the activity's shared code to 5 and, when ConnectionCheck reports a
 * network, opens FilterUserData with request type "43" and that code. Without a network it shows
 * the activity's network error toast.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$1 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$1(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        // The code is written before the connectivity check, so it changes even when no screen
        // opens.
        this.this$0.code = 5;
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, FilterUserData.class);
            intent.putExtra("RequestType", "43");
            intent.putExtra("code", this.this$0.code);
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
