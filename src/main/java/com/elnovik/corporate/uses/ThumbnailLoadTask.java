/*
 * Builds a video preview for a row off the UI thread. ThumbnailExtractor creates a bitmap from the
 * URL in doInBackground. onPostExecute, on the UI thread, puts that bitmap in the given ImageView
 * or, if it is null, sets a placeholder background; either way the view becomes visible.
 */
package com.elnovik.corporate.uses;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;

class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final PublicPost$CustomListAdapter adapter;
    final String url;
    final ImageView thumbnailView;

    ThumbnailLoadTask(PublicPost$CustomListAdapter adapter, String url, ImageView thumbnailView) {
        this.adapter = adapter;
        this.url = url;
        this.thumbnailView = thumbnailView;
    }

    protected Bitmap doInBackground(Void... params) {
        Bitmap bitmap = new ThumbnailExtractor(url).createVideoThumbnail();
        return bitmap;
    }

    protected void onPostExecute(final Bitmap emailImage) {

        Log.e("bitmap", "   onPostExecute " + emailImage);

        // On success only the image content is set and the background is left unchanged; a null
        // bitmap falls back to the placeholder background instead.
        if (emailImage != null) {
            thumbnailView.setImageBitmap(emailImage);
            thumbnailView.setVisibility(View.VISIBLE);
        }else{
            thumbnailView.setBackgroundResource(R.drawable.video_thumbnail_placeholder);
            thumbnailView.setVisibility(View.VISIBLE);
        }
    }
}
