/*
 * Holds one folder row's name label and checkbox, plus the adapter that built it.
 */
package com.elnovik.corporate.admin.MAIN;

import android.widget.CheckBox;
import android.widget.TextView;

class FolderHolder {
    TextView txt_folder_name;
    CheckBox cb;

    final FolderAdapter folderAdapter;

    FolderHolder(FolderAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }
}
