/*
 * Holds the four row views that CustomListAdapter caches in each inflated row's tag.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ViewHolder {
    ImageView btn_video;
    ImageView img_video_thumbnail;
    TextView noOfCount;
    NetworkImageView thumbNailVideo;
}
