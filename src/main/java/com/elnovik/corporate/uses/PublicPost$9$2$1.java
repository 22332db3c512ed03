/*
 * UI-thread result step for the status request. After calling show(0) on the progress dialog, a
 * Status of "Success" in any case shows the post-done toast and clears messagePost. Any other
 * status falls back to sendSms(200).
 */
package com.elnovik.corporate.uses;

import android.widget.Toast;

class PublicPost$9$2$1 implements Runnable {
	final PublicPost$9$2 parent;

	PublicPost$9$2$1(PublicPost$9$2 public_post_9_2) {
		this.parent = public_post_9_2;
	}
    public void run() {
		parent.parent.publicPost.progressDialog1.show(0);
    	if(parent.parent.publicPost.status1.equalsIgnoreCase("Success")){
    		Toast.makeText(parent.parent.publicPost, parent.parent.publicPost.getResources().getString(R.string.message_post_done), Toast.LENGTH_SHORT).show();
    		parent.parent.publicPost.messagePost.setText("");
    	}
    	else
    	{
    		parent.parent.publicPost.sendSms(200);
    	}
    }
}
