package com.elnovik.corporate.admin.POST_TO_ALL;

/**
 * The send button's video path: the picked video is compressed first, then uploaded with the post
 * (or the original file, if it could not be compressed).
 */
class SendClickListenerTask extends CompressVideoTask {

    SendClickListenerTask(SendClickListener listener) {
        super(new MediaUploader(listener.publicPost));
    }
}
