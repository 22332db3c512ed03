/*
 * Runnable that shows the no-internet-connection string as a toast, then closes the PublicPost
 * activity with RESULT_CANCELED and an empty result Intent.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.content.Intent;

class PublicPost$10 implements Runnable {
	final PublicPost publicPost;

	PublicPost$10(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void run() {
    	if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
    		publicPost.showToast(publicPost.getResources().getString(R.string.nointernetconnection));
    	}else{
    	publicPost.showToast(publicPost.getResources().getString(R.string.nointernetconnection));
    	}
    	Intent intent = new Intent();
    	// The result is set before finish so that the calling activity receives the cancelled
    	// result.
    	publicPost.setResult(PublicPost.RESULT_CANCELED,intent);
    	publicPost.finish();
    }
}
