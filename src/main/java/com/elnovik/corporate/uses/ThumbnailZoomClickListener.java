/*
 * When a row's rounded thumbnail is tapped, shows that post's thumbnail URL in the zoom dialog on
 * the owning screen. The post is the one bound when getView attached the listener.
 */
package com.elnovik.corporate.uses;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;

import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;

class ThumbnailZoomClickListener implements View.OnClickListener {
    final PublicPost$CustomListAdapter adapter;
    final ListOfPublicPost post;

    ThumbnailZoomClickListener(PublicPost$CustomListAdapter adapter, ListOfPublicPost post) {
        this.adapter = adapter;
        this.post = post;
    }

    public void onClick(View view) {
        ThumnailImageZoomDialouge.showDialouge(this.adapter.publicPost, this.post.getThumbnailUrl());
    }
}
