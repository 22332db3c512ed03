/*
 * Click handler that sets the shared code to 7 and, when online, opens FilterUserData with request
 * type "43", the code and a "Mode" string of "7"; when offline it shows the network error toast.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$6 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$6(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this.this$0.code = 7;
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, FilterUserData.class);
            intent.putExtra("RequestType", "43");
            intent.putExtra("code", this.this$0.code);
            // As in the code-6 handler, Mode repeats the code as a string; the order of the extras
            // does not matter, since an Intent keys extras by name.
            intent.putExtra("Mode", "7");
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
