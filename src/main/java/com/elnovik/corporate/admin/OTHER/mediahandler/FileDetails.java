/*
 * Reports a file's size in megabytes as bytes divided by 1024*1024, e.g. 3145728 bytes gives 3.0,
 * and 0.0 when no file exists at the path.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import android.util.Log;

import java.io.File;

public class FileDetails {

    public double getFileSize(String filePath) {
        double fileSizeInMb = 0.0;
        File file = new File(filePath);
        if (file.exists()) {
            double bytes = file.length();
            Log.e("file size", bytes + "");
            fileSizeInMb = (bytes / (1024 * 1024));
            return fileSizeInMb;
        }

        return fileSizeInMb;
    }
    
}
