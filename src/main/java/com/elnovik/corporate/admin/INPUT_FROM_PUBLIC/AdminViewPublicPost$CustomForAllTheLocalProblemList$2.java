/*
 * AsyncTask that builds a video thumbnail for a row off the main thread and then swaps the row's
 * views. The plain ImageView is shown with the result, and the NetworkImageView is hidden.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$2 extends AsyncTask<Void,Void,Bitmap> {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final String url;
    final ImageView img_video_thumbnail;
    final NetworkImageView thumbNailVideo;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$2(AdminViewPublicPost$CustomForAllTheLocalProblemList list, String url, ImageView img_video_thumbnail, NetworkImageView thumbNailVideo) {
        this.list = list;
        this.url = url;
        this.img_video_thumbnail = img_video_thumbnail;
        this.thumbNailVideo = thumbNailVideo;
    }

    protected Bitmap doInBackground(Void... params) {
        // Runs on a worker thread with the video URL; a null bitmap is allowed and handled in
        // onPostExecute.
        return new ThumbnailExtractor(this.url).createVideoThumbnail();
    }

    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            this.img_video_thumbnail.setImageBitmap(bitmap);
        } else {
            // Without a bitmap, the logo drawable becomes the background instead; in both cases
            // the ImageView is made visible and the network view gone.
            this.img_video_thumbnail.setBackgroundResource(R.drawable.logo1);
        }
        this.img_video_thumbnail.setVisibility(View.VISIBLE);
        this.thumbNailVideo.setVisibility(View.GONE);
    }
}
