/*
 * Finds a MIME type for a URI: content URIs ask the ContentResolver, any other scheme maps its
 * lower-cased file extension through MimeTypeMap. Null comes back when neither source knows the
 * type.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class FileType {
    public String getMimeTypeOfFile(Uri fileUrl, Context context) {
        String mimeTypeOfFile = null;
        if ("content".equals(fileUrl.getScheme())) {
            mimeTypeOfFile = context.getContentResolver().getType(fileUrl);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl.toString());
            mimeTypeOfFile = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }

        return mimeTypeOfFile;
    }

}
