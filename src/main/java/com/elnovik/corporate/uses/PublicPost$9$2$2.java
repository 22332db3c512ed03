/*
 * UI-thread step for a reply that could not be parsed. It calls show(0) on the progress dialog,
 * then sendSms(200).
 */
package com.elnovik.corporate.uses;

class PublicPost$9$2$2 implements Runnable {
	final PublicPost$9$2 parent;

	PublicPost$9$2$2(PublicPost$9$2 public_post_9_2) {
		this.parent = public_post_9_2;
	}
    public void run() {
    	parent.parent.publicPost.progressDialog1.show(0);
		parent.parent.publicPost.sendSms(200);
    }
}
