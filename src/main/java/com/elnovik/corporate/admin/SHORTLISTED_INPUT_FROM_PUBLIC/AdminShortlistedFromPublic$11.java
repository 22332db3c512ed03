/*
 * Click handler tied to the activity whose onClick takes no action, so a click on any view using
 * it does nothing.
 */
package com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC;

import android.view.View;

class AdminShortlistedFromPublic$11 implements View.OnClickListener {
    final /* synthetic */ AdminShortlistedFromPublic this$0;

    AdminShortlistedFromPublic$11(AdminShortlistedFromPublic activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
