/*
 * Click listener that switches to view-previous-queries mode, the reverse of the compose switch.
 * It hides the compose form, its scroll container and the radio-check layout, shows
 * ViewPrevious_query, and gives ViewQuery the active button_style1 background and dark text. It
 * then calls Setdate.
 */
package com.elnovik.corporate.uses;

import android.graphics.Color;
import android.view.View;

class PublicPost$3 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$3(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onClick(View v) {
    	publicPost.PublicPostNew.setVisibility(View.GONE);
    	publicPost.ViewPrevious_query.setVisibility(View.VISIBLE);
    	publicPost.scroll.setVisibility(View.GONE);
    	publicPost.Query_raise.setBackgroundResource(R.drawable.button_style);
    	publicPost.ViewQuery.setBackgroundResource(R.drawable.button_style1);
    	publicPost.Query_raise.setTextColor(Color.parseColor("#FFFFFF"));
    	publicPost.ViewQuery.setTextColor(Color.parseColor("#08088A"));
    	publicPost.layoutRadioCheck.setVisibility(View.GONE);
    	publicPost.Setdate();

    }
};
