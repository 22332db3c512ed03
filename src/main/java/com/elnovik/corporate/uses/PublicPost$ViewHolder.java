/*
 * Per-row holder kept in each row view's tag; getView fills btn_video and noOfCount, and the
 * follow runnables use btn_video.
 */
package com.elnovik.corporate.uses;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class PublicPost$ViewHolder {

        ImageView btn_video;
        TextView noOfCount;
        NetworkImageView thumbNailVideo;
        ImageView img_video_thumbnail;

}
