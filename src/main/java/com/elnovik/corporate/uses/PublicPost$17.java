/*
 * Click listener for the from-date field. It sets flag to 1 so that the date-set callback writes
 * into fromdate, then opens dialog 0.
 */
package com.elnovik.corporate.uses;

import android.view.View;

class PublicPost$17 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$17(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onClick(View v) {

                publicPost.flag = 1;
                publicPost.showDialog(0);

    }};
