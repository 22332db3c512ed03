/*
 * Holds one message entry as strings: sender, content, timing, reply counts, attachment, post and
 * source fields, each with a getter and setter. The two constructors differ only in fileType: the
 * fourteen-argument form leaves it null, and the fifteen-argument form sets it.
 */
package com.elnovik.corporate.publicforum;

public class GetSetViewTrail
{
	String MessageID;
	String ByUSer;
	String SenderUpid;
	String MessageType;
	String MessageContent;
	String DateTime;
	String TotalReply;
	String NewReply;
	String profilepic;
	String FileUrl;
	String MsgType;
	String PostId;
	String NewOrReply;
	String Source;
	/**
	 * Set only by the fifteen-argument constructor or by setFileType; otherwise null.
	 */
	String fileType;
	
	/**
	 * Every parameter is a String, so arguments passed in the wrong order still compile and land
	 * in the wrong fields; callers must follow the declared order starting with MessageID and
	 * ByUSer.
	 */
	public GetSetViewTrail(String MessageID,String ByUSer,String SenderUpid,String MessageType,
			String MessageContent,String DateTime,String TotalReply,String NewReply,String profilepic,
			String FileUrl,String MsgType,String PostId,String NewOrReply,String Source)
	{
		this.ByUSer=ByUSer;
		this.MessageID=MessageID;
		this.SenderUpid=SenderUpid;
		this.MessageType=MessageType;
		this.MessageContent=MessageContent;
		this.DateTime=DateTime;
		this.TotalReply=TotalReply;
		this.NewReply=NewReply;
		this.profilepic=profilepic;
		this.FileUrl=FileUrl;
		this.MsgType=MsgType;
		this.PostId=PostId;
		this.NewOrReply=NewOrReply;
		this.Source=Source;
	}
	
	/**
	 * Same parameter order as the shorter constructor, with fileType appended as the fifteenth
	 * argument.
	 */
	public GetSetViewTrail(String MessageID,String ByUSer,String SenderUpid,String MessageType,
			String MessageContent,String DateTime,String TotalReply,String NewReply,String profilepic,
			String FileUrl,String MsgType,String PostId,String NewOrReply,String Source,String fileType)
	{
		this.ByUSer=ByUSer;
		this.MessageID=MessageID;
		this.SenderUpid=SenderUpid;
		this.MessageType=MessageType;
		this.MessageContent=MessageContent;
		this.DateTime=DateTime;
		this.TotalReply=TotalReply;
		this.NewReply=NewReply;
		this.profilepic=profilepic;
		this.FileUrl=FileUrl;
		this.MsgType=MsgType;
		this.PostId=PostId;
		this.NewOrReply=NewOrReply;
		this.Source=Source;
		this.fileType=fileType;
	}

	public String getByUSer()
	{
		return ByUSer;
	}

	public void setByUSer(String byUSer)
	{
		ByUSer = byUSer;
	}

	public String getMessageID()
	{
		return MessageID;
	}

	public void setMessageID(String messageID)
	{
		MessageID = messageID;
	}

	public String getSenderUpid()
	{
		return SenderUpid;
	}

	public void setSenderUpid(String senderUpid)
	{
		SenderUpid = senderUpid;
	}

	public String getMessageType()
	{
		return MessageType;
	}

	public void setMessageType(String messageType)
	{
		MessageType = messageType;
	}

	public String getMessageContent()
	{
		return MessageContent;
	}

	public void setMessageContent(String messageContent)
	{
		MessageContent = messageContent;
	}

	public String getDateTime()
	{
		return DateTime;
	}

	public void setDateTime(String dateTime)
	{
		DateTime = dateTime;
	}

	public String getTotalReply()
	{
		return TotalReply;
	}

	public void setTotalReply(String totalReply)
	{
		TotalReply = totalReply;
	}

	public String getNewReply()
	{
		return NewReply;
	}

	public void setNewReply(String newReply)
	{
		NewReply = newReply;
	}

	public String getProfilepic() 
	{
		return profilepic;
	}

	public void setProfilepic(String profilepic)
	{
		this.profilepic = profilepic;
	}

	public String getFileUrl()
	{
		return FileUrl;
	}

	public void setFileUrl(String fileUrl)
	{
		FileUrl = fileUrl;
	}

	/**
	 * MsgType is a separate field from MessageType; each has its own getter and setter, and
	 * nothing here keeps them in step.
	 */
	public String getMsgType() {
		return MsgType;
	}

	public void setMsgType(String msgType) {
		MsgType = msgType;
	}

	public String getPostId() {
		return PostId;
	}

	public void setPostId(String postId) {
		PostId = postId;
	}

	public String getNewOrReply() {
		return NewOrReply;
	}

	public void setNewOrReply(String newOrReply) {
		NewOrReply = newOrReply;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String source) {
		Source = source;
	}

	/**
	 * Returns null for objects built with the fourteen-argument constructor unless setFileType was
	 * called afterwards.
	 */
	public String getFileType()
	{
		return fileType;
	}

	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}
	
}
