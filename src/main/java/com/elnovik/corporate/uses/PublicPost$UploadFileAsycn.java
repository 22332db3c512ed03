/*
 * Uploads a post's attached file in the background. onPreExecute creates and shows progressDialog1
 * on the screen. doInBackground passes the path given to execute(), plus the screen's subject and
 * topic ids, message and feild, to uploadFile. onPostExecute then closes the dialog if it exists.
 */
package com.elnovik.corporate.uses;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

class PublicPost$UploadFileAsycn extends AsyncTask<Object, Object, Object> {
    final PublicPost publicPost;

    PublicPost$UploadFileAsycn(PublicPost publicPost) {
        this.publicPost = publicPost;
    }

    protected Object doInBackground(Object... params) {
        // The file path must be the first execute() argument; feild is sent as its decimal string,
        // e.g. 2 becomes "2".
        publicPost.uploadFile((String) params[0], publicPost.id_subject, publicPost.id_topic, publicPost.Message, String.valueOf(publicPost.feild));
        return null;
    }

    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (publicPost.progressDialog1 != null) {
            publicPost.progressDialog1.show(0);
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        publicPost.progressDialog1 = new CustomDialogClass(publicPost);
        publicPost.progressDialog1.show(1);
    }
}
