/*
 * Runs on the UI thread once a follow request answers "Already Liked". It re-enables the row's
 * follow image so it can be tapped again, then shows the already-liked message as a toast through
 * the owning screen.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.util.Log;

class AlreadyLikedRunnable implements Runnable {
    final FollowClickListener listener;

    AlreadyLikedRunnable(FollowClickListener listener) {
        this.listener = listener;
    }
    public void run() {
        Log.i("Already Liked", "Already Liked ");

        this.listener.holder.btn_video.setEnabled(true);

        this.listener.holder.btn_video.setClickable(true);

        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
            this.listener.adapter.publicPost.showToast(this.listener.adapter.publicPost.getResources().getString(R.string.already_liked));
        } else {
            this.listener.adapter.publicPost.showToast(this.listener.adapter.publicPost.getResources().getString(R.string.already_liked));
        }
    }
}
