/*
 * Click listener that asks the owning PublicPost activity to run ViewQueryDate; any exception it
 * throws is printed instead of propagated.
 */
package com.elnovik.corporate.uses;

import android.view.View;

class PublicPost$1 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$1(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onClick(View v) {
    	try{
    		 publicPost.ViewQueryDate();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}

    }
}
