/*
 * Reads a media type and a media address from two row text views when clicked and opens a viewer
 * for that address. Audio, video and other types go to CustomDialog.showAlertDialog with the
 * matching label and the adapter's activity as context. Images go to ThumnailImageZoomDialouge
 * with the adapter's host as context.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class ListofLocalProblems$CustomForAllTheLocalProblemList$13
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView contentTypeView;
  final TextView contentUrlView;

  ListofLocalProblems$CustomForAllTheLocalProblemList$13(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView contentTypeView, TextView contentUrlView)
  {
    this.adapter = adapter;
    this.contentTypeView = contentTypeView;
    this.contentUrlView = contentUrlView;
  }
  
  public void onClick(View view)
  {
    // Both texts are read at click time, so they reflect what the row views show then, not when
    // the listener was built.
    String contentType = this.contentTypeView.getText().toString();
    String contentUrl = this.contentUrlView.getText().toString();
    if (contentType.equalsIgnoreCase("Audio")) {
      new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Audio");
    } else if (contentType.equalsIgnoreCase("Video")) {
      new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Video");
    }
    // This chain runs after the Audio/Video one; since the four labels differ, a given type opens
    // at most one dialog, and a type matching none of them opens nothing.
    if (contentType.equalsIgnoreCase("Other")) {
      new CustomDialog().showAlertDialog(this.adapter.activity, contentUrl, "Other");
    } else if (contentType.equalsIgnoreCase("Image")) {
      ThumnailImageZoomDialouge.showDialouge(this.adapter.host, contentUrl);
    }
  }
}
