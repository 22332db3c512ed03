/*
 * Captures a post screen, a media URL and a message type so that audioVideoDialoge can run later
 * with them as a single Runnable.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

class AudioVideoDialogRunnable implements Runnable {
    final PublicPost publicPost;
    final String msgType;
    final String url;
    AudioVideoDialogRunnable(PublicPost publicPost, String url, String msgType) {
        super();
        this.publicPost=publicPost;
        this.url=url;
        this.msgType=msgType;
    }
    @Override
    public void run() {
        publicPost.audioVideoDialoge(url,msgType);
    }}
