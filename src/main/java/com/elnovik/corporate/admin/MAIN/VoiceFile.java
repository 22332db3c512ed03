/*
 * Holds one voice file record: plain string fields plus a list of communication numbers, each with
 * a getter and a setter, and no value is checked or converted.
 */
package com.elnovik.corporate.admin.MAIN;

import java.util.List;

/**
 * Entity class to hold information of Voice files
 */
public class VoiceFile {

    /**
     * Set from the IvrFileName value by VoiceFilesDownloader.
     */
    private String fileId;
    private String fileUrl;
    private String callingNumber;
    /**
     * VoiceFilesDownloader fills this from the comma-split CommNo value; the setter stores the
     * list reference it is given.
     */
    private List communicationNumbers;
    private String dateTime;
    private String appPresent;
    /**
     * Kept as text exactly as received in TotalNo; it is not parsed as a number.
     */
    private String numberOfCalls;
    private String callerName;
    private String details;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCallingNumber() {
        return callingNumber;
    }

    public void setCallingNumber(String callingNumber) {
        this.callingNumber = callingNumber;
    }

    public List getCommunicationNumbers() {
        return communicationNumbers;
    }

    public void setCommunicationNumbers(List communicationNumbers) {
        this.communicationNumbers = communicationNumbers;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getAppPresent() {
        return appPresent;
    }

    public void setAppPresent(String appPresent) {
        this.appPresent = appPresent;
    }

    public String getNumberOfCalls() {
        return numberOfCalls;
    }

    public void setNumberOfCalls(String numberOfCalls) {
        this.numberOfCalls = numberOfCalls;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
