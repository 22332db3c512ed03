/*
 * Click listener that starts a picture upload. With a connection, it sets flag to 5, which differs
 * from the date values 1 and 2. It then builds a dialog from the upload_picture_dialog layout,
 * wraps it in a MediaCaptureDialog stored on the activity, and shows it. Without a connection it
 * shows a short connect-to-internet toast.
 */
package com.elnovik.corporate.uses;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;

class PublicPost$5 implements View.OnClickListener {
	final PublicPost publicPost;

	PublicPost$5(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
        public void onClick(View v) {
            if (publicPost.check.checkConnection()) {
                publicPost.flag  = 5;
                publicPost.dialogGenerator = new DialogGenerator(publicPost, R.layout.upload_picture_dialog);
                Dialog exportLogDialog = publicPost.dialogGenerator.getDialog();
                publicPost.mediaCaptureDialogObject = new MediaCaptureDialog(publicPost, exportLogDialog);
                publicPost.mediaCaptureDialogObject.showDialog();
            } else {
                Toast.makeText(publicPost, publicPost.getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        }};
