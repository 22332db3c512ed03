/*
 * Click handler that shows a dialog for a video: it reads the URL text from the captured TextView
 * and passes it, with the label "Video", to CustomDialog.showAlertDialog on the adapter's
 * activity.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class MessageAdmin$CustomForAllTheLocalProblemList$10
  implements View.OnClickListener
{
  final MessageAdmin$CustomForAllTheLocalProblemList adapter;
  final TextView ContentUrl;

  MessageAdmin$CustomForAllTheLocalProblemList$10(MessageAdmin$CustomForAllTheLocalProblemList adapter, TextView ContentUrl)
  {
    this.adapter = adapter;
    this.ContentUrl = ContentUrl;
  }

  @Override
  public void onClick(View view)
  {
    // The text is read at click time, so the dialog gets whatever the TextView holds then.
    String videoUrl = this.ContentUrl.getText().toString();
    new CustomDialog().showAlertDialog(this.adapter.activity, videoUrl, "Video");
  }
}
