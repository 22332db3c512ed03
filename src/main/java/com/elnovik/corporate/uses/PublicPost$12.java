package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue_2;

class PublicPost$12 implements Runnable {
	final PublicPost publicPost;

	PublicPost$12(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void run() {
    	if(GlobalValue_2.GlobalLang.equalsIgnoreCase("hi")){
    		publicPost.showToast(publicPost.getResources().getString(R.string.turnonlocation));
    	}else{
    	publicPost.showToast(publicPost.getResources().getString(R.string.turnonlocation));
    	}
    }
}
