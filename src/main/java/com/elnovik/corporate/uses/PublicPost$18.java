/*
 * Click listener for the to-date field. It sets flag to 2 so that the date-set callback writes
 * into todate, then opens dialog 0.
 */
package com.elnovik.corporate.uses;

import android.view.View;

class PublicPost$18 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$18(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onClick(View v) {
                publicPost.flag = 2;
                publicPost.showDialog(0);


    }
};
