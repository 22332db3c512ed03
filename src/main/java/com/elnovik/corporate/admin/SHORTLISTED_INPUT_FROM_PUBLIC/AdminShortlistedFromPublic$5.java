/*
 * Click handler that sets the shared code to 6 and, when online, opens FilterUserData with request
 * type "43", a "Mode" of "6" and that code; when offline it shows the network error toast.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.FilterUserData;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class AdminShortlistedFromPublic$5 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$5(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this.this$0.code = 6;
        if(ConnectionCheck.isNetworkAvailable(this.this$0)) {
            Intent intent = new Intent(this.this$0, FilterUserData.class);
            intent.putExtra("RequestType", "43");
            // Mode travels as the string "6" while code travels as the int 6, so the receiver can
            // read either key with its own type.
            intent.putExtra("Mode", "6");
            intent.putExtra("code", this.this$0.code);
            intent.addFlags(0x14000000);
            this.this$0.startActivity(intent);
        }
        else {
            this.this$0.showMessage(this.this$0.NETWORKMESSAGE);
        }
    }
}
