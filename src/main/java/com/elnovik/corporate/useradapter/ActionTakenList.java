/*
 * Mutable holder for one post entry, such as sender, content, follow data and timestamps, with a
 * getter and setter for each field. The constructor fills twelve fields. App_Id, dateTime and
 * DeletePermision stay null until their setters are called.
 */
package com.elnovik.corporate.useradapter;

public class ActionTakenList 
{
	/**
	 * All fields are package-private strings, so numeric values such as FollowCount are kept
	 * unparsed.
	 */
	String  PostID,SenderUPID,Profilepic,ActionTaken,ContentUrl,Content,FollowCount,Follow,ContentType,PostDateTime,App_Id,trail,fileType,dateTime,DeletePermision;

	/**
	 * fileType comes before trail in the parameter list, so callers passing them positionally must
	 * keep that order. postDateTime fills PostDateTime; the separate dateTime field is not set
	 * here.
	 */
	public ActionTakenList(String postID, String senderUPID, String profilepic, String actionTaken, String contentUrl, String content, String followCount, String follow, String contentType, String postDateTime ,String fileType, String trail)
	{
		super();
		PostID = postID;
		SenderUPID = senderUPID;
		Profilepic = profilepic;
		ActionTaken = actionTaken;
		ContentUrl = contentUrl;
		Content = content;
		FollowCount = followCount;
		Follow = follow;
		ContentType = contentType;
		PostDateTime = postDateTime;
		this.fileType=fileType;
	    this.trail=trail;
	}
	
	public String getPostID() {
		return PostID;
	}

	public void setPostID(String postID) {
		PostID = postID;
	}

	public String getSenderUPID() {
		return SenderUPID;
	}

	public void setSenderUPID(String senderUPID) {
		SenderUPID = senderUPID;
	}

	public String getProfilepic() {
		return Profilepic;
	}

	public void setProfilepic(String profilepic) {
		Profilepic = profilepic;
	}

	public String getActionTaken() {
		return ActionTaken;
	}

	public void setActionTaken(String actionTaken) {
		ActionTaken = actionTaken;
	}

	public String getContentUrl() {
		return ContentUrl;
	}

	public void setContentUrl(String contentUrl) {
		ContentUrl = contentUrl;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getFollowCount() {
		return FollowCount;
	}

	public void setFollowCount(String followCount) {
		FollowCount = followCount;
	}

	public String getFollow() {
		return Follow;
	}

	public void setFollow(String follow) {
		Follow = follow;
	}

	public String getContentType() {
		return ContentType;
	}

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public String getPostDateTime() {
		return PostDateTime;
	}

	public void setPostDateTime(String postDateTime) {
		PostDateTime = postDateTime;
	}

	/**
	 * Returns null unless setApp_Id was called, because the constructor never assigns App_Id.
	 */
	public String getApp_Id() {
		return App_Id;
	}

	public void setApp_Id(String app_Id) {
		App_Id = app_Id;
	}

	public String getTrail() {
		return trail;
	}

	public void setTrail(String trail) {
		this.trail = trail;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	/**
	 * Unrelated to PostDateTime. It holds only what setDateTime stored, otherwise null.
	 */
	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	/**
	 * Null by default. Nothing in this class sets it except this setter.
	 */
	public String getDeletePermision() {
		return DeletePermision;
	}

	public void setDeletePermision(String deletePermision) {
		DeletePermision = deletePermision;
	}
}
