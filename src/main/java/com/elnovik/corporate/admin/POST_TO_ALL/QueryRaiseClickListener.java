/*
 * Switches the screen to the compose view. It shows the new-post panel, its scroll area and the
 * radio row, hides the previous-query list, and swaps tab backgrounds and text colours so
 * Query_raise looks selected.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.graphics.Color;
import android.view.View;

class QueryRaiseClickListener implements View.OnClickListener {
    final PublicPost publicPost;
    QueryRaiseClickListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }

    @Override
    public void onClick(View v) {


        // ViewQueryClickListener reverses each of these visibility and colour changes.
        publicPost.PublicPostNew.setVisibility(View.VISIBLE);
        publicPost.scroll.setVisibility(View.VISIBLE);
        publicPost.ViewPrevious_query.setVisibility(View.GONE);
        publicPost.Query_raise.setBackgroundResource(bdcs.corporate.R.drawable.smallblue);
        publicPost.ViewQuery.setBackgroundResource(bdcs.corporate.R.drawable.small_white);
        publicPost.Query_raise.setTextColor(Color.parseColor("#08088A"));
        publicPost.ViewQuery.setTextColor(Color.parseColor("#FFFFFF"));
        publicPost.layoutRadioCheck.setVisibility(View.VISIBLE);
    }
}
