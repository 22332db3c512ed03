/*
 * AsyncTask that compresses the video at PublicPost.picturePath off the UI thread and then uploads
 * it. onPreExecute replaces progressDialog1 with a new CustomDialogClass and calls show(1).
 * doInBackground runs VideoCompressor. onPostExecute calls show(0) and starts
 * PublicPost$UploadFileAsycn with the compressed file's path.
 */
package com.elnovik.corporate.uses;

import android.os.AsyncTask;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.VideoCompressor;

class PublicPost$9$1 extends AsyncTask<Void, Void, String>{
	final PublicPost$9 parent;

	PublicPost$9$1(PublicPost$9 public_post_9) {
		this.parent = public_post_9;
	}
	 @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // A new dialog is created on every run, and later steps reach it through the
	        // activity's progressDialog1 field.
	        parent.publicPost.progressDialog1 = new CustomDialogClass(parent.publicPost);
	        parent.publicPost.progressDialog1.show(1);       
	    }

	    @Override
	    protected String doInBackground(Void... params) {
	        VideoCompressor videoCompressor = new VideoCompressor();
	        String newFilePath = videoCompressor.compressVideo(PublicPost.picturePath);
	        return newFilePath;
	    }

	    @Override
	    protected void onPostExecute(String newFilePath) {
	    	parent.publicPost.progressDialog1.show(0);
	    	// fall back to the original file if compression failed
	    	if(newFilePath != null){
	    		new PublicPost$UploadFileAsycn(parent.publicPost).execute(newFilePath);
	    	}else{
	    		new PublicPost$UploadFileAsycn(parent.publicPost).execute(PublicPost.picturePath);
	    	}
	        
	    }
}
