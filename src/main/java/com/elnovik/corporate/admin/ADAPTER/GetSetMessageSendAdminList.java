/*
 * Holds one sent-message row for an admin list as strings, filled by one of two constructors whose
 * argument orders differ. The five-argument form leaves both thumbnail URLs, NewReply and
 * Attachment null. The nine-argument form sets all nine fields.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetMessageSendAdminList {
	String userName, message, datetime, MessageType,
			MessageID, thumbnailUrl, thumbnailUrlVideo,NewReply,Attachment;

	/**
	 * Sets only the user name, message, datetime, MessageType and MessageID.
	 */
	public GetSetMessageSendAdminList(String userName, String message,
			String datetime, String MessageType, String MessageID) {
		super();
		this.userName = userName;
		this.message = message;
		this.datetime = datetime;
		this.MessageType = MessageType;
		this.MessageID = MessageID;
	}

	/**
	 * Here thumbnailUrl sits between message and datetime, and thumbnailUrlVideo follows datetime.
	 * In the five-argument form datetime is third, so the positions do not line up between the
	 * two.
	 */
	public GetSetMessageSendAdminList(String userName, String message,
			String thumbnailUrl, String datetime, String thumbnailUrlVideo,
			String MessageType, String MessageID, String NewReply, String Attachment) {
		super();
		this.userName = userName;
		this.message = message;
		this.thumbnailUrl = thumbnailUrl;
		this.thumbnailUrlVideo = thumbnailUrlVideo;
		this.datetime = datetime;
		this.MessageType = MessageType;
		this.MessageID = MessageID;
		this.NewReply=NewReply;
		this.Attachment=Attachment;
	}

	public String getAttachment() {
		return Attachment;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageID() {
		return MessageID;
	}

	public String getMessageType() {
		return MessageType;
	}

	public String getNewReply() {
		return NewReply;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getThumbnailUrlVideo() {
		return thumbnailUrlVideo;
	}

	public String getUserName() {
		return userName;
	}

	public void setAttachment(String attachment) {
		Attachment = attachment;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageID(String messageID) {
		MessageID = messageID;
	}

	public void setMessageType(String messageType) {
		MessageType = messageType;
	}

	public void setNewReply(String newReply) {
		NewReply = newReply;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setThumbnailUrlVideo(String thumbnailUrlVideo) {
		this.thumbnailUrlVideo = thumbnailUrlVideo;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
