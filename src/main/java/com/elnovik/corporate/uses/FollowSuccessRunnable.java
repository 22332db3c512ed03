/*
 * Runs on the UI thread after a successful follow. It raises the post's follower count by one,
 * marks the post as followed and swaps the row icon, then asks the adapter to redraw so getView
 * rebinds the new count.
 */
package com.elnovik.corporate.uses;

import android.util.Log;

class FollowSuccessRunnable implements Runnable {
    final FollowClickListener listener;

    FollowSuccessRunnable(FollowClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        Log.i("IsFollowing", "IsFollowing=========================>>>>>" + this.listener.adapter.ValueofFollow);

        this.listener.adapter.mProgress.show(0);

        // getFollowing must hold a decimal integer: "12" becomes "13", and any other text throws
        // NumberFormatException here.
        int followvalueInt = Integer.parseInt(this.listener.post.getFollowing());
        followvalueInt = followvalueInt + 1;
        this.listener.holder.btn_video.setBackgroundResource(0);
        this.listener.holder.btn_video.setBackgroundResource(R.drawable.support_active);
        this.listener.post.setFollowing(String.valueOf(followvalueInt));
        this.listener.post.setIsFollowing("Yes");
        this.listener.adapter.notifyDataSetChanged();
    }
}
