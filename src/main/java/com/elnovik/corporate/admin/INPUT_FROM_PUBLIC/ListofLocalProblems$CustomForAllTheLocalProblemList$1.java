/*
 * Builds a thumbnail for a video row off the UI thread. On completion it swaps the row from its
 * network image view to a plain image view showing either the thumbnail or a placeholder.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;

class ListofLocalProblems$CustomForAllTheLocalProblemList$1 extends AsyncTask<Void, Void, Bitmap> {
   final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
   final String url;
   final ImageView img_video_thumbnail;
   final NetworkImageView thumbNailVideo;

   ListofLocalProblems$CustomForAllTheLocalProblemList$1(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, String url, ImageView img_video_thumbnail, NetworkImageView thumbNailVideo) {
      this.adapter = adapter;
      this.url = url;
      this.img_video_thumbnail = img_video_thumbnail;
      this.thumbNailVideo = thumbNailVideo;
   }

   /**
    * Runs on a background thread, so ThumbnailExtractor can work on the video at url without
    * blocking the list. A null result is handled in onPostExecute.
    */
   protected Bitmap doInBackground(Void... params) {
      return (new ThumbnailExtractor(this.url)).createVideoThumbnail();
   }

   /**
    * Runs on the UI thread once extraction ends, which is why the views are touched here and not
    * in doInBackground.
    */
   protected void onPostExecute(Bitmap bitmap) {
      if(bitmap != null) {
         this.img_video_thumbnail.setImageBitmap(bitmap);
      } else {
         // When no bitmap could be made, the placeholder is set as the background so the row still
         // shows a video marker.
         this.img_video_thumbnail.setBackgroundResource(R.drawable.video_thumbnail_placeholder);
      }

      // The image view is shown and the network image view hidden in both cases, so each row ends
      // with exactly one of the two visible.
      this.img_video_thumbnail.setVisibility(View.VISIBLE);
      this.thumbNailVideo.setVisibility(View.GONE);
   }
}
