/*
 * Represents one inbox row as strings, built empty, with only an organization name and ID, or with
 * sender, message type, message, date and two thumbnail URLs. Fields a constructor does not set
 * stay null. PostId, fileType, Source, NewOrReply, msg_type and time can be filled only through
 * setters. message_type and msg_type are separate fields with separate accessors, so a value
 * written to one never appears through the other.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetMessageInbox {

	String PostId;
	String senderName, message_type, message, date, thumbnailUrl,thumbnailUrlVideo,Source,
	NewOrReply,OrganizationName,ID,msg_type,time;
	private String fileType;

	/**
	 * Leaves every field null so a caller can fill only what it needs through the setters.
	 */
	public GetSetMessageInbox() {
	}

	/**
	 * Sets only OrganizationName and ID, leaving all message fields null.
	 */
	public GetSetMessageInbox(String OrganizationName,String ID) 
	{
		this.OrganizationName=OrganizationName;
		this.ID=ID;
	}

	/**
	 * The sixth argument goes to thumbnailUrlVideo, which is kept apart from the image thumbnail
	 * in thumbnailUrl.
	 */
	public GetSetMessageInbox(String senderName, String message_type,
			String message, String date, String thumbnailUrl, String thumbnailUrlVideo) 
	{
		this.senderName = senderName;
		this.message_type = message_type;
		this.message = message;
		this.date = date;
		this.thumbnailUrl = thumbnailUrl;
		this.thumbnailUrlVideo=thumbnailUrlVideo;
	}

	public String getDate() 
	{
		return date;
	}

	public String getFileType() 
	{
		return fileType;
	}

	public String getID()
	{
		return ID;
	}

	public String getMessage() 
	{
		return message;
	}

	public String getMessage_type() 
	{
		return message_type;
	}

	public String getMsg_type() 
	{
		return msg_type;
	}

	public String getNewOrReply() 
	{
		return NewOrReply;
	}

	public String getOrganizationName() 
	{
		return OrganizationName;
	}

	public String getPostId() 
	{
		return PostId;
	}

	public String getSenderName()
	{
		return senderName;
	}

	public String getSource()
	{
		return Source;
	}

	public String getThumbnailUrl() 
	{
		return thumbnailUrl;
	}

	public String getThumbnailUrlVideo()
	{
		return thumbnailUrlVideo;
	}

	public String getTime() 
	{
		return time;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setMessage_type(String message_type)
	{
		this.message_type = message_type;
	}

	public void setMsg_type(String msg_type)
	{
		this.msg_type = msg_type;
	}

	public void setNewOrReply(String newOrReply) 
	{
		NewOrReply = newOrReply;
	}

	public void setOrganizationName(String organizationName) 
	{
		OrganizationName = organizationName;
	}

	public void setPostId(String postId) 
	{
		PostId = postId;
	}

	public void setSenderName(String senderName)
	{
		this.senderName = senderName;
	}

	public void setSource(String source) 
	{
		Source = source;
	}

	public void setThumbnailUrl(String thumbnailUrl) 
	{
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setThumbnailUrlVideo(String thumbnailUrlVideo)
	{
		this.thumbnailUrlVideo = thumbnailUrlVideo;
	}

	public void setTime(String time)
	{
		this.time = time;
	}
}
