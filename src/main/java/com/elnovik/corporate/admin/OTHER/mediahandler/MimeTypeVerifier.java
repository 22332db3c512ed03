/*
 * Treats any non-null MIME type as a document unless it starts with audio, video or image; e.g.
 * application/pdf gives true, null gives false.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

public class MimeTypeVerifier {
    public boolean isDocumentFile(String mimeType) {

        boolean documentType = false;
        if (mimeType != null) {
            documentType = true;
            if (mimeType.startsWith("audio") || mimeType.startsWith("video") || mimeType.startsWith("image")) {
                documentType = false;
            }

        }
        return documentType;
    }
}
