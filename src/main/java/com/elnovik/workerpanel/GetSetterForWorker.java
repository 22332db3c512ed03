/*
 * Holds one worker or activity record for the worker list adapter. One of three constructors fills
 * a subset of the fields, and any field a constructor does not set stays null until its setter is
 * called. The adapter reads ProfilePic, Name, Status, DateTime, UPID and ID through the getters.
 */
package com.elnovik.workerpanel;

public class GetSetterForWorker {

	/**
	 * Worker-row fields; OnlineStatus holds the constructor's isLocked argument.
	 */
	String ProfilePic,UPID,ID,Name,DateTime,Status,Phone,OnlineStatus;
	/**
	 * Activity-entry fields; ContentUrl is set only through setContentUrl.
	 */
	String ActivityMenu,ReportType,Message,AttachementUrl,ContentType,ContentUrl;
	
	
	/**
	 * Fills the worker-row shape; ID and the activity fields stay null.
	 */
	public GetSetterForWorker(String  profilePic,String  dateTime,String status, 
			String name, String phoneNo, String isLocked,String UPID) {
		super();
		ProfilePic = profilePic;
		this.Status = status;
		this.DateTime = dateTime;
		this.Name = name;
		Phone = phoneNo;
		OnlineStatus=isLocked;
		this.UPID=UPID;
	}
	
	/**
	 * Fills the activity-entry shape; Status, Phone, OnlineStatus, UPID and ID stay null.
	 */
	public GetSetterForWorker(String  profilePic,String dateTime,String activityMenu, 
			String name, String reportType, String message,String contentType,String attachementUrl) {
		super();
		ProfilePic = profilePic;
		ActivityMenu=activityMenu;
		this.DateTime = dateTime;
		this.Name = name;
		ReportType=reportType;
		Message=message;
		AttachementUrl=attachementUrl;
		ContentType=contentType;
	}

/**
 * Same as the seven-argument constructor, and also stores id, which the adapter's call dialog
 * needs.
 */
public GetSetterForWorker(String  profilePic,String  dateTime,String status, 
		String name, String phoneNo, String isLocked,String UPID,
		final String id,final String dateAndTiem) {
	super();
	ProfilePic = profilePic;
	this.Status = status;
	this.DateTime = dateTime;
	this.Name = name;
	Phone = phoneNo;
	OnlineStatus=isLocked;
	this.UPID=UPID;
	this.ID=id;
}

	public String getActivityMenu() {
		return ActivityMenu;
	}

	public String getAttachementUrl() {
		return AttachementUrl;
	}

	public String getContentType() {
		return ContentType;
	}

	public String getContentUrl() {
		return ContentUrl;
	}

	public String getDateTime() {
		return DateTime;
	}

	/**
	 * Null unless the nine-argument constructor or setID has set it.
	 */
	public String getID() {
		return ID;
	}

	public String getMessage() {
		return Message;
	}

	public String getName() {
		return Name;
	}

	public String getOnlineStatus() {
		return OnlineStatus;
	}

	public String getPhone() {
		return Phone;
	}

	/**
	 * The adapter calls equalsIgnoreCase on this value, so it must be non-null for worker rows; an
	 * empty string means no picture.
	 */
	public String getProfilePic() {
		return ProfilePic;
	}

	public String getReportType() {
		return ReportType;
	}

	public String getStatus() {
		return Status;
	}

	/**
	 * Sent as GroupID in the adapter's tracking and message queries.
	 */
	public String getUPID() {
		return UPID;
	}

	public void setActivityMenu(String activityMenu) {
		ActivityMenu = activityMenu;
	}

	public void setAttachementUrl(String attachementUrl) {
		AttachementUrl = attachementUrl;
	}

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public void setContentUrl(String contentUrl) {
		ContentUrl = contentUrl;
	}

	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}

	public void setID(String id) {
		ID = id;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOnlineStatus(String onlineStatus) {
		OnlineStatus = onlineStatus;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}

	public void setReportType(String reportType) {
		ReportType = reportType;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setUPID(String uPID) {
		UPID = uPID;
	}
	
}
