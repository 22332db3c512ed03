/*
 * Click listener that switches the screen to compose mode. It shows the PublicPostNew form, its
 * scroll container and the radio-check layout, and hides the previous-queries view. It also gives
 * Query_raise the button_style1 background and dark text, which marks the active tab, while
 * ViewQuery gets the plain style and white text.
 */
package com.elnovik.corporate.uses;

import android.graphics.Color;
import android.view.View;

class PublicPost$2 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$2(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
    public void onClick(View v) {
    	publicPost.PublicPostNew.setVisibility(View.VISIBLE);
    	publicPost.scroll.setVisibility(View.VISIBLE);
    	publicPost.ViewPrevious_query.setVisibility(View.GONE);
    	publicPost.Query_raise.setBackgroundResource(R.drawable.button_style1);
    	publicPost.ViewQuery.setBackgroundResource(R.drawable.button_style);
    	publicPost.Query_raise.setTextColor(Color.parseColor("#08088A"));
    	publicPost.ViewQuery.setTextColor(Color.parseColor("#FFFFFF"));
    	publicPost.layoutRadioCheck.setVisibility(View.VISIBLE);

    }
};
