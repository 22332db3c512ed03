/*
 * Opens the media of a tapped row. It reads the type and URL back from the row's hidden text
 * views. Audio, Video and Other go to a CustomDialog in the matching mode, and Image shows the
 * post's media URL in the zoom dialog. Any other type does nothing.
 */
package com.elnovik.corporate.uses;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.OTHER.CustomDialog;

class MediaClickListener implements View.OnClickListener {
    final PublicPost$CustomListAdapter adapter;
    final TextView contentUrlView;
    final TextView textTypeView;
    final ListOfPublicPost post;

    MediaClickListener(PublicPost$CustomListAdapter adapter, TextView contentUrlView, TextView textTypeView, ListOfPublicPost post) {
        this.adapter = adapter;
        this.contentUrlView = contentUrlView;
        this.textTypeView = textTypeView;
        this.post = post;
    }

    public void onClick(View view) {

        // These values come from the text views that getView filled, so they belong to the post
        // bound when the row was last drawn.
        String contentUrl = this.contentUrlView.getText().toString();
        String textType = this.textTypeView.getText().toString();

        if (textType.equalsIgnoreCase("Audio")) {
            new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Audio");
        }
        else if (textType.equalsIgnoreCase("Video")) {
            new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Video");
        } else if (textType.equalsIgnoreCase("Other")) {
            new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Other");
        } else if  (textType.equalsIgnoreCase("Image")) {


            ThumnailImageZoomDialouge.showDialouge(this.adapter.publicPost, this.post.getThumbnailUrlVideo());
        }
    }
}
