/*
 * Loads a video thumbnail off the main thread. doInBackground builds it with ThumbnailExtractor
 * from the url, and onPostExecute, on the UI thread, puts it in img_video_thumbnail or falls back
 * to a placeholder, then hides the network image view.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;

class MessageAdmin$CustomForAllTheLocalProblemList$2 extends AsyncTask<Void, Void, Bitmap>
{
  final MessageAdmin$CustomForAllTheLocalProblemList adapter;
  final String url;
  final ImageView img_video_thumbnail;
  final NetworkImageView thumbNailVideo;

  MessageAdmin$CustomForAllTheLocalProblemList$2(MessageAdmin$CustomForAllTheLocalProblemList adapter, String url, ImageView img_video_thumbnail, NetworkImageView thumbNailVideo)
  {
    this.adapter = adapter;
    this.url = url;
    this.img_video_thumbnail = img_video_thumbnail;
    this.thumbNailVideo = thumbNailVideo;
  }

  @Override
  protected Bitmap doInBackground(Void... params)
  {
    return new ThumbnailExtractor(this.url).createVideoThumbnail();
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    Log.e("bitmap", "   onPostExecute " + bitmap);
    // On a null bitmap the placeholder is set as the background, not as the image content.
    if (bitmap != null)
      this.img_video_thumbnail.setImageBitmap(bitmap);
    else
      this.img_video_thumbnail.setBackgroundResource(R.drawable.video_thumbnail_placeholder);
    // Both branches end by showing the local image view and hiding thumbNailVideo, so only one
    // thumbnail view is visible.
    this.img_video_thumbnail.setVisibility(View.VISIBLE);
    this.thumbNailVideo.setVisibility(View.GONE);
  }
}
