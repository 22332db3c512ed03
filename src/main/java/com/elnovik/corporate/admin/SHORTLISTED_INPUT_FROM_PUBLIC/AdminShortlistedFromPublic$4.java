/*
 * Click handler that stores code 1 on the activity and, if a network is available, launches
 * FilterUserData with request type "43" and code 1; otherwise it shows the activity's network
 * error toast.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$4 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$4(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this.this$0.code = 1;
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, FilterUserData.class);
            intent.putExtra("RequestType", "43");
            // The extra is read back from the activity field, so FilterUserData receives whatever
            // code was last written there, which here is 1.
            intent.putExtra("code", this.this$0.code);
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
