/*
 * Handles a pick in the leaders spinner by storing the leader's app id and picture URL on the
 * owning Recommend activity, filling the picture and name views, and showing the leader info
 * panel, which is hidden again when nothing is selected.
 */
package com.elnovik.corporate.utility;

import android.view.View;
import android.widget.AdapterView;

class Recommend$3 implements AdapterView.OnItemSelectedListener {
    final Recommend recommend;

    Recommend$3(final Recommend recommend) {
        this.recommend = recommend;
    }
    
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        recommend.appID = recommend.leaders.get(position).getAppId();
        if (!recommend.leaders.get(position).getImageUrl().equals("")) {
            // profilePicUrl keeps the last non-empty URL, which the picture's click handler later
            // loads for the enlarged view.
            recommend.profilePicUrl = recommend.leaders.get(position).getImageUrl();
            recommend.img_profile_picture.setImageUrl(recommend.leaders.get(position).getImageUrl(), recommend.imageLoader);
        }
        if (!recommend.leaders.get(position).getName().equals("")) {
            recommend.txt_name.setText(recommend.leaders.get(position).getName());
        }
        recommend.layout_leader_info.setVisibility(View.VISIBLE);
    }
    
    public void onNothingSelected(final AdapterView<?> adapterView) {
        recommend.layout_leader_info.setVisibility(View.GONE);
    }
}
