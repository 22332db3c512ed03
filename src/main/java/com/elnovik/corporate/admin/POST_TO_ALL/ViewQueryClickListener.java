/*
 * Switches the screen to the previous-query view, the reverse of QueryRaiseClickListener. It hides
 * the compose panel, scroll area and radio row, marks ViewQuery as the selected tab, and then
 * calls Setdate.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.graphics.Color;
import android.view.View;

class ViewQueryClickListener implements android.view.View.OnClickListener {
    final PublicPost publicPost;
    ViewQueryClickListener(PublicPost publicPost){
        super();
        this.publicPost=publicPost;

    }
    @Override
    public void onClick(View v) {
        publicPost.PublicPostNew.setVisibility(View.GONE);
        publicPost.ViewPrevious_query.setVisibility(View.VISIBLE);
        publicPost.scroll.setVisibility(View.GONE);
        publicPost.Query_raise.setBackgroundResource(bdcs.corporate.R.drawable.small_white);
        publicPost.ViewQuery.setBackgroundResource(bdcs.corporate.R.drawable.smallblue);
        publicPost.Query_raise.setTextColor(Color.parseColor("#FFFFFF"));
        publicPost.ViewQuery.setTextColor(Color.parseColor("#08088A"));
        publicPost.layoutRadioCheck.setVisibility(View.GONE);
        // Setdate runs after the layout switch, once the previous-query view is already visible.
        publicPost.Setdate();
    }
}
