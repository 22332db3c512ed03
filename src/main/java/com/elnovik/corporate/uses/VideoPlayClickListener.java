/*
 * Plays a row's video when its play button is tapped. The URL is read from the row's hidden
 * thumbnail-path text view and passed to CustomDialog in "Video" mode on the adapter's activity.
 */
package com.elnovik.corporate.uses;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class VideoPlayClickListener implements View.OnClickListener {
    final PublicPost$CustomListAdapter adapter;
    final TextView contentUrlView;
    final TextView textTypeView;
    final TextView messageView;

    VideoPlayClickListener(PublicPost$CustomListAdapter adapter, TextView contentUrlView, TextView textTypeView, TextView messageView) {
        this.adapter = adapter;
        this.contentUrlView = contentUrlView;
        this.textTypeView = textTypeView;
        this.messageView = messageView;
    }

    public void onClick(View view) {

        // The URL is read at click time, so it matches the post most recently bound to this row.
        String contentUrl = this.contentUrlView.getText().toString();



        this.textTypeView.getText().toString();

        this.messageView.getText().toString();

        CustomDialog customDialog = new CustomDialog();



        customDialog.showAlertDialog(this.adapter.activity, contentUrl, "Video");
    }
}
