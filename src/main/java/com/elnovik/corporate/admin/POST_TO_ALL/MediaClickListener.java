/*
 * Sets flag 5 and opens the media operations dialog, wrapping it in a MediaCaptureDialog.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.Dialog;
import android.view.View;

import bdcs.corporate.R;

import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;

class MediaClickListener implements View.OnClickListener {
    final PublicPost publicPost;
    MediaClickListener(PublicPost publicPost) {
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void onClick(View v) {


        publicPost.flag=5; {

            // The generator and the capture dialog are kept in fields of the post screen rather
            // than in locals. Each click replaces both with new objects.
            publicPost.dialogGenerator=	new DialogGenerator(  publicPost,R.layout.media_operations );
            Dialog dialog = publicPost.dialogGenerator.getDialog();
            publicPost.mediaCaptureDialogObject=new MediaCaptureDialog(  publicPost,dialog);
            publicPost.mediaCaptureDialogObject.showDialog();
        }


    }
}
