/*
 * Reacts to a choice in the recommended-leaders spinner by recording that leader's app id and
 * filling the picture, name and recommendation count from recommendedLeaders on the owning
 * Recommend activity. It then hides the user list and shows the leader info panel; clearing the
 * selection hides the panel again. A click listener is also put on the picture to open it
 * enlarged, so recommendedLeaders must hold an entry for every spinner position.
 */
package com.elnovik.corporate.utility;

import GlobalValue.ThumnailImageZoomDialouge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class Recommend$2 implements AdapterView.OnItemSelectedListener {
    final Recommend recommend;

    Recommend$2(final Recommend recommend) {
        this.recommend = recommend;
    }
    
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // recommndedAppID is set before any field check, so it changes even when every displayed
        // value is blank.
        recommend.recommndedAppID = recommend.recommendedLeaders.get(position).getAppId();
        // Each view is written only for a non-empty value; a blank value leaves whatever the
        // previous selection showed.
        if (!recommend.recommendedLeaders.get(position).getProfilePictureUrl().equals("")) {
            recommend.img_recommended_leader_profile.setImageUrl(recommend.recommendedLeaders
                    .get(position).getProfilePictureUrl(), recommend.imageLoader);
        }
        if (!recommend.recommendedLeaders.get(position).getLeaderName().equals("")) {
            recommend.txt_recommended_leader_name.setText(recommend.recommendedLeaders
                    .get(position).getLeaderName());
        }
        if (!recommend.recommendedLeaders.get(position).getNumberOfRecommendations().equals("")) {
            // The count follows the localized label and a tab, for example the label, a tab, then
            // 12.
            recommend.txt_recommended_count.setText(recommend
                    .getResources().getString(R.string.recommendations) 
                    + '\t' + recommend.recommendedLeaders
                    .get(position).getNumberOfRecommendations());
        }
        // Tapping the picture opens it enlarged
        recommend.img_recommended_leader_profile.setOnClickListener(new View.OnClickListener() {
            private Bitmap getBitmapFromURL(final String urlString) {
                Bitmap bitmap;
                try {
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                return bitmap;
            }

            // position is captured from this selection, so the URL is read from recommendedLeaders
            // again at click time.
            public void onClick(final View view) {
                ThumnailImageZoomDialouge.showDialouge(recommend,
                        recommend.recommendedLeaders.get(position).getProfilePictureUrl());
            }
        });
        recommend.list_recommended_users.setVisibility(View.GONE);
        recommend.layout_recommended_leader_info.setVisibility(View.VISIBLE);
    }
    
    public void onNothingSelected(final AdapterView<?> adapterView) {
        recommend.layout_recommended_leader_info.setVisibility(View.GONE);
    }
}
