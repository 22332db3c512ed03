/*
 * Guesses a MIME type from the extension of a path or URL using MimeTypeMap, logging both; the
 * extension is looked up as-is, not lower-cased, and null means no match.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import android.util.Log;
import android.webkit.MimeTypeMap;

public class SpecificFileType {
    private static int DOCUMENT_FILS=1;
    
    public String getMimeType(String filePath){
        String mimeType=null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        Log.e("EXTENSION","Extension value===================>>>>>>>"+extension);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Log.e("TAG","Mime Type return5555====>>>>>>>>>>>"+mimeType);
        }
        return mimeType;
    }
}
