/*
 * Handles a tap on a row's thumbnail by reading the content type and URL back from that row's
 * hidden TextViews, which the adapter's getView fills, and opening a viewer on the adapter's
 * activity. Because the text is read at click time, the dialog shows whatever those views hold
 * when the tap happens, not what they held when the listener was attached.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$9 implements View.OnClickListener {
   final AdminViewPersonalProblem$CustomForAllTheLocalProblemList adapter;
   final TextView ContentType;
   final TextView ContentUrl;

   AdminViewPersonalProblem$CustomForAllTheLocalProblemList$9(AdminViewPersonalProblem$CustomForAllTheLocalProblemList adapter, TextView contentTypeView, TextView contentUrlView) {
      this.adapter = adapter;
      this.ContentType = contentTypeView;
      this.ContentUrl = contentUrlView;
   }

   public void onClick(View view) {
      String contentType = this.ContentType.getText().toString();
      Log.i("Contype", "Contype" + String.valueOf(this.ContentType));
      String contentUrl = this.ContentUrl.getText().toString();
      Log.i("contUrl", "contUrl" + contentUrl);
      // The type match ignores case. Audio, Video and Other each open CustomDialog with that same
      // label, Image opens the zoom dialog, and any other value, such as Text or an empty string,
      // does nothing.
      if(contentType.equalsIgnoreCase("Audio")) {
         (new CustomDialog()).showAlertDialog(this.adapter.activity, contentUrl, "Audio");
      } else if(contentType.equalsIgnoreCase("Video")) {
         (new CustomDialog()).showAlertDialog(this.adapter.activity, contentUrl, "Video");
      } else if(contentType.equalsIgnoreCase("Other")) {
         (new CustomDialog()).showAlertDialog(this.adapter.activity, contentUrl, "Other");
      } else if(contentType.equalsIgnoreCase("Image")) {
         ThumnailImageZoomDialouge.showDialouge(this.adapter.activity, contentUrl);
      }

   }
}
