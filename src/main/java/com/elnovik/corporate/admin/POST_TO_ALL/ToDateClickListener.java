/*
 * Marks the to-date field as the target with flag 2 before opening dialog id 0, so DateSetListener
 * writes the chosen date there.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;

class ToDateClickListener implements View.OnClickListener {
    final PublicPost publicPost;
    ToDateClickListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }

    @Override
    public void onClick(View v) {

        publicPost.flag=2;
        publicPost.showDialog(0);
    }
}
