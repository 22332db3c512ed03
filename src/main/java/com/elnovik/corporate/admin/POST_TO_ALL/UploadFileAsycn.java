/*
 * Uploads the selected file in the background by calling publicPost.uploadFile with the path plus
 * the subject id, topic id, message and feild as a string. A progress dialog is created and shown
 * before the upload and hidden afterwards.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.os.AsyncTask;
import android.util.Log;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class UploadFileAsycn extends AsyncTask {
    final PublicPost publicPost;

    UploadFileAsycn(PublicPost publicPost) {
        this.publicPost = publicPost;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Log.e("message type",""+ publicPost.feild);
        // params[0] must be a String path, or the cast fails.
        String param=(String)params[0];
        publicPost.uploadFile(param, publicPost.id_subject, publicPost.id_topic,  publicPost.Message,String.valueOf( publicPost.feild));
        return null;
    }
    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        publicPost.progressDialog1.show(0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        publicPost.progressDialog1 = new CustomDialogClass(publicPost);
        publicPost.progressDialog1.show(1);
    }
}
