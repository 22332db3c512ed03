/*
 * Shows the network-issue toast from the app's string resources. The hi check leads to the same
 * resource either way, so the shown text follows the normal resource lookup.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

class ShowToastRunnable implements Runnable {
    final PublicPost publicPost;
    ShowToastRunnable(PublicPost publicPost){
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void run() {
        if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
        {
            publicPost.showToast(publicPost.getResources().getString(R.string.network_issue));
        }
        else
        {
            publicPost.showToast(publicPost.getResources().getString(R.string.network_issue));
        }
    }
}
