package com.elnovik.coporate.videothumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.util.HashMap;

/**
 * A frame of a video on the server, to show as its thumbnail. Blocking (it reads the video over
 * the network), so callers run it in the background.
 */
public class ThumbnailExtractor {

    private final String url;

    public ThumbnailExtractor(String url) {
        this.url = url;
    }

    /**
     * Returns the frame, or null when the video cannot be read.
     */
    public Bitmap createVideoThumbnail() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            Log.e("ThumbnailExtractor", "no thumbnail for " + url, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w("ThumbnailExtractor", "release failed", e);
            }
        }
    }
}
