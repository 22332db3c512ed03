/*
 * AsyncTask that makes a thumbnail for a video URL off the main thread and then swaps which view
 * displays it. doInBackground runs ThumbnailExtractor on a worker thread. onPostExecute then runs
 * on the UI thread and gives the result to the plain ImageView, which it shows while hiding the
 * NetworkImageView.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$2
  extends AsyncTask<Void, Void, Bitmap>
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final String url;
  final ImageView imgVideoThumbnail;
  final NetworkImageView thumbNailVideo;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$2(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, String url, ImageView imgVideoThumbnail, NetworkImageView thumbNailVideo)
  {
    this.problemList = problemList;
    this.url = url;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.thumbNailVideo = thumbNailVideo;
  }
  
  protected Bitmap doInBackground(Void... params)
  {
    // Only the extraction runs in the background; no view is touched here, since views may only be
    // changed on the UI thread.
    return new ThumbnailExtractor(this.url).createVideoThumbnail();
  }
  
  protected void onPostExecute(Bitmap bitmap)
  {
    Log.e("bitmap", "   onPostExecute " + bitmap);
    // A null bitmap means extraction produced nothing. The placeholder is set as the background so
    // the ImageView still shows something. In both cases the ImageView then replaces the network
    // view.
    if (bitmap != null) {
      this.imgVideoThumbnail.setImageBitmap(bitmap);
    } else {
      this.imgVideoThumbnail.setBackgroundResource(R.drawable.video_thumbnail_placeholder);
    }
    this.imgVideoThumbnail.setVisibility(View.VISIBLE);
    this.thumbNailVideo.setVisibility(View.GONE);
  }
}
