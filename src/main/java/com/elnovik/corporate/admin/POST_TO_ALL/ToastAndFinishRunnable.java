/*
 * Shows the file-uploaded toast, then returns to the caller with an empty intent and closes the
 * screen.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.content.Intent;

class ToastAndFinishRunnable implements Runnable {
    final PublicPost publicPost;
    ToastAndFinishRunnable(PublicPost publicPost){
        super();
        this.publicPost=publicPost;
    }
    @Override
    public void run() {
        if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
        {
            publicPost.showToast(publicPost.getResources().getString(R.string.file_uploaded_successfully));
        }
        else
        { 
            publicPost.showToast(publicPost.getResources().getString(R.string.file_uploaded_successfully));
        }
        Intent intent = new Intent();
        // Result code 0 equals Activity.RESULT_CANCELED. setResult must come before finish for the
        // result to reach the caller.
        publicPost.setResult(0,intent);
        publicPost.finish();
    }
}
