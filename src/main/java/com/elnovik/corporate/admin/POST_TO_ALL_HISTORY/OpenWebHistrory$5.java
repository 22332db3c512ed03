/*
 * NO button of the download-complete alert; it only closes the dialog, and the downloaded file
 * stays on disk.
 */
package com.elnovik.corporate.admin.POST_TO_ALL_HISTORY;

import android.content.DialogInterface;

class OpenWebHistrory$5 implements android.content.DialogInterface.OnClickListener {

    final OpenWebHistrory histrory;

    OpenWebHistrory$5(final OpenWebHistrory histrory) {
        super();
        this.histrory = histrory;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
