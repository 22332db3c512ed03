/*
 * Holds a downloaded file's name and its last-modified date text. DownloadedFilesGalleryMaker
 * fills it, and DownloadedFileAdapter shows it.
 */
package com.elnovik.corporate.admin.OTHER;

public class DownloadedFile {

    private String fileName;
    private String downloadedDate;

    public String getDownloadedDate() {
        return downloadedDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setDownloadedDate(String downloadedDate) {
        this.downloadedDate = downloadedDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
