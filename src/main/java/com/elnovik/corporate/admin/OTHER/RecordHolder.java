/*
 * Holds one row's two TextViews, found once when DownloadedFileAdapter inflates the row and reused
 * through the row's tag.
 */
package com.elnovik.corporate.admin.OTHER;

import android.widget.TextView;

class RecordHolder{
    final DownloadedFileAdapter adapter;

    RecordHolder(DownloadedFileAdapter adapter) {
        this.adapter=adapter;
    }

    TextView txt_last_modified;
    TextView txt_file_name;

}
