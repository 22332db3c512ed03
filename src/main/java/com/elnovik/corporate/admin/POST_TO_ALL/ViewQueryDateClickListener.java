/*
 * Runs ViewQueryDate on click and prints any exception it throws, so a failure there leaves the
 * screen open instead of ending the click in a crash.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;

class ViewQueryDateClickListener implements View.OnClickListener {
    final PublicPost publicPost;
    ViewQueryDateClickListener(PublicPost publicPost){
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void onClick(View v) {
        try
        {
            publicPost.ViewQueryDate();
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
    }
}
