/*
 * UI-thread step after the subject and topic download. It calls show(0) on the progress dialog,
 * then passes the loaded subject and topic name lists to setSubjectNameAndTopic.
 */
package com.elnovik.corporate.uses;

class PublicPost$8$1 implements Runnable {
	final PublicPost$8 parent;

	PublicPost$8$1(PublicPost$8 public_post_8) {
		this.parent = public_post_8;
	}
    public void run() {
    	parent.publicPost.progressDialog1.show(0);
    	parent.publicPost.setSubjectNameAndTopic(parent.publicPost.subjectName,parent.publicPost.topicName);
    }
}
