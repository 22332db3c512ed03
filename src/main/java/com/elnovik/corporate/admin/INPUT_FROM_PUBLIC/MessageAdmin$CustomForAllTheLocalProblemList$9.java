/*
 * Opens a row's attached content according to its type text. "Audio", "Video" and "Other", in any
 * letter case, each open a CustomDialog alert with the content URL and that same type name. Any
 * other value, including empty text, falls through to the thumbnail zoom dialog, which receives
 * the URL.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.ThumnailImageZoomDialouge;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialog;

class MessageAdmin$CustomForAllTheLocalProblemList$9 implements View.OnClickListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;
    final TextView contentType;
    final TextView contentUrl;

    MessageAdmin$CustomForAllTheLocalProblemList$9(MessageAdmin$CustomForAllTheLocalProblemList outerList,
                                                   TextView contentTypeView, TextView contentUrlView)
    {
        this.outer = outerList;
        this.contentType = contentTypeView;
        this.contentUrl = contentUrlView;
    }

    public void onClick(View view)
    {
        String type = this.contentType.getText().toString();
        Log.i("Contype", "Contype" + this.contentType);
        String url = this.contentUrl.getText().toString();
        Log.i("contUrl", "contUrlContentType" + url);
        // Each recognised type returns right after showing its dialog, so exactly one dialog opens
        // per click.
        if (type.equalsIgnoreCase("Audio")){
			new CustomDialog().showAlertDialog(this.outer.activity, url, "Audio");
        return;
        }
        if (type.equalsIgnoreCase("Video")){
			new CustomDialog().showAlertDialog(this.outer.activity, url, "Video");
        return;
        }
        if (type.equalsIgnoreCase("Other")){
			new CustomDialog().showAlertDialog(this.outer.activity, url, "Other");
        return;
        }
		// This is the default path, so a misspelled or unknown type is shown as an image zoom of
		// the URL.
		ThumnailImageZoomDialouge.showDialouge(this.outer.activity, url);
    }
}
