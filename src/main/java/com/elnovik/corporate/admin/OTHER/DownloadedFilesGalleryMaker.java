/*
 * Scans one folder and turns its regular files into DownloadedFile entries for the downloads list.
 * Separately, it maps a URL's extension to a MIME type.
 */
package com.elnovik.corporate.admin.OTHER;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;

public class DownloadedFilesGalleryMaker {

    private String folderPath;
    public DownloadedFilesGalleryMaker(String folderPath) {
        this.folderPath=folderPath;
    }

    /**
     * Takes the extension from the URL and looks it up in Android's MIME table. For example, a URL
     * ending in report.pdf gives application/pdf. An extension missing from the table yields null.
     */
    public String fileType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        Log.e("file extension", "" + extension);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * The scan is not recursive: subfolders are skipped. A missing folder makes listFiles return
     * null, which gives an empty list. Entries keep listFiles order, which is not guaranteed.
     */
    public ArrayList getFiles(){
        ArrayList downloadedFileList=new ArrayList();
        File[] listFile;
        File file = new File(folderPath);
        if(file!=null) {
            listFile = file.listFiles();
            if(listFile!=null){
                if(listFile.length!=0){
                    for (File path : listFile)
                    {
                        if(path.isFile()) {
                            DownloadedFile downloadedFile=new DownloadedFile();
                            downloadedFile.setFileName(path.getName());

                            //to get time stamp of last modified file
                            long lastModifiedTimestamp=path.lastModified();
                            // java.sql.Date prints only the date part, as yyyy-mm-dd, so the time
                            // of day is dropped from the shown text.
                            Date date = new Date(lastModifiedTimestamp);
                            Log.e("last modified",""+date.toString());
                            downloadedFile.setDownloadedDate(date.toString());
                            downloadedFileList.add(downloadedFile);
                        }
                    }
                }
            }
        }
        return downloadedFileList;
    }


}
