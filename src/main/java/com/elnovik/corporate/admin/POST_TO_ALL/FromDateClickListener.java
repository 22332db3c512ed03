/*
 * Marks the from-date field as the target with flag 1, then opens dialog id 0, whose chosen date
 * DateSetListener routes by that flag.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;

class FromDateClickListener implements View.OnClickListener {

    final PublicPost publicPost;
    FromDateClickListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }

    @Override
    public void onClick(View v) {

        publicPost.flag=1;


        publicPost.showDialog(0);
    }
}
