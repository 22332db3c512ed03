/*
 * YES button of the download-complete alert; it opens the file that DownloadPDF saved under the
 * activity's filename field through displayPdf.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.content.DialogInterface;

class OpenWebHistrory$4 implements android.content.DialogInterface.OnClickListener {

    final OpenWebHistrory histrory;

    OpenWebHistrory$4(final OpenWebHistrory histrory) {
        super();
        this.histrory = histrory;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        histrory.displayPdf(histrory.filename);
    }
}
