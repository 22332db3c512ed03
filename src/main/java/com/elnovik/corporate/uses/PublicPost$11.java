/*
 * Runnable that shows the activity's turn-on-location string resource as a toast through
 * PublicPost.showToast. It changes no other state.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

class PublicPost$11 implements Runnable {
	final PublicPost publicPost;

	PublicPost$11(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void run() {
    	if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
    		publicPost.showToast(publicPost.getResources().getString(R.string.turnonlocation));
    	}else{
    	publicPost.showToast(publicPost.getResources().getString(R.string.turnonlocation));
    	}
    }
}
