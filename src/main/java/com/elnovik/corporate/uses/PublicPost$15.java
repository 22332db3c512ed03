/*
 * Runnable that captures a URL and a message type when it is built and, when run, passes both to
 * PublicPost.audioVideoDialoge.
 */
package com.elnovik.corporate.uses;

class PublicPost$15 implements Runnable {
    final PublicPost publicPost;
    final String url;
    final String msgType;

    PublicPost$15(PublicPost publicPost, String str, String str2) {
        this.publicPost = publicPost;
        this.url = str;
        this.msgType = str2;
    }

    public void run() {
        this.publicPost.audioVideoDialoge(this.url, this.msgType);
    }
}
