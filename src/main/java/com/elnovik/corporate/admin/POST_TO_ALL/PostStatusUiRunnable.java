/*
 * Reports the post result on the UI thread. It first calls show(0) on the progress dialog if one
 * exists; then a Success status clears the message box and shows a toast.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import bdcs.corporate.R;

class PostStatusUiRunnable implements Runnable {
    final PostStatusRunnable receiver;

    PostStatusUiRunnable(PostStatusRunnable receiver) {
        super();
        this.receiver=receiver;
    }

    @Override
    public void run() {
        try{
            if(receiver.uploader.publicPost.progressDialog1 != null)
            {
                receiver.uploader.publicPost.progressDialog1.show(0);
            }
            // The match ignores case. Any other status leaves the message text in place and shows
            // nothing, and a null status1 throws into the catch.
            if(receiver.uploader.publicPost.status1.equalsIgnoreCase("Success")){
                receiver.uploader.publicPost.messagePost.setText("");

                if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
                {receiver.uploader.publicPost.showToast(receiver.uploader.publicPost.getResources().getString(R.string.post_send_successfully));
                }
                else{ receiver.uploader.publicPost.showToast(receiver.uploader.publicPost.getResources().getString(R.string.post_send_successfully));
                }

            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }
}
