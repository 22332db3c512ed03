/*
 * Compresses the video at the shared picture path on a worker thread, then hands a file path to
 * UploadFileAsycn for upload. onPreExecute creates and shows a fresh progress dialog with show(1).
 * doInBackground runs the compression. onPostExecute calls show(0) on that same dialog before it
 * starts the upload.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.VideoCompressor;

class CompressVideoTask extends AsyncTask<Void, Void, String> {
    final MediaUploader uploader;

    CompressVideoTask(MediaUploader uploader) {
        super();
        this.uploader=uploader;
    }

    protected String doInBackground(Void[] params) {
        // picturePath is a static field, so it must be set before execute() is called. It is read
        // again in onPostExecute when compression returns null.
        String str=	new VideoCompressor().compressVideo(PublicPost.picturePath);
        return str;
    }

    // Upload the compressed file, or the original one if compression failed
    protected void onPostExecute(String message) {
        uploader.publicPost.progressDialog1.show(0);
        if (message != null) {

            new UploadFileAsycn(uploader.publicPost).execute(new String[]{message});
        } else {

            new UploadFileAsycn(uploader.publicPost).execute(new String[]{PublicPost.picturePath});
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        uploader.publicPost.	progressDialog1=	new CustomDialogClass(uploader.publicPost);
        uploader.publicPost.progressDialog1.show(1);
    }
}
