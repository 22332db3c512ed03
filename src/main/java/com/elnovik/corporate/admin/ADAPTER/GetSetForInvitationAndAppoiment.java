/*
 * Carries one invitation or appointment entry as strings. Three constructors fill different
 * subsets of the fields, and any field a constructor skips stays null until its setter runs. Code
 * reading Id, Time, ReplyId, Mode or vanue must therefore know which constructor built the object.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetForInvitationAndAppoiment {

	String ProfilePic,ContentType,Date,Time,Content,Id,Url,ReplyId,Mode,vanue,SenderUPID;
	
	/**
	 * Sets only the profile picture, sender UPID, content type, date, content and URL, so Id,
	 * Time, ReplyId, Mode and vanue stay null.
	 */
	public GetSetForInvitationAndAppoiment(String profilePic,
			String contentType, String date, String content, String url,String SenderUPID) {
		super();
		ProfilePic = profilePic;
		this.SenderUPID=SenderUPID;
		ContentType = contentType;
		Date = date;
		Content = content;
		Url = url;
	}
	
	/**
	 * The last argument goes into Url, so this form and the six-argument form both expose the
	 * image link through getUrl. Mode stays null here.
	 */
	public GetSetForInvitationAndAppoiment(String profilePic, String id,String SenderUPID,
			String contentType, String vanue, String date, String time,String ReplyId, String Content,String ImageUrl) {
		super();
		this.Id=id;
		ProfilePic = profilePic;
		this.SenderUPID=SenderUPID;
		ContentType = contentType;
		this.vanue = vanue;
		Date = date;
		Time = time;
		this.ReplyId=ReplyId;
		this.Content=Content;
		this.Url=ImageUrl;
		
	}
	
	/**
	 * Sets the same fields as the ten-argument form plus Mode, but in a different order: date
	 * comes before content and the image URL, SenderUPID follows vanue, and time is last.
	 * Arguments cannot be moved between the two forms position for position.
	 */
	public GetSetForInvitationAndAppoiment(String profilePic, String id,
			String contentType, String date, String Content,
			String imageUrl, String vanue, String SenderUPID, String ReplyId,
			String mode, String time) {
		super();
		Id = id;
		ProfilePic = profilePic;
		this.SenderUPID = SenderUPID;
		ContentType = contentType;
		this.vanue = vanue;
		Date = date;
		Time = time;
		this.ReplyId = ReplyId;
		this.Content = Content;
		Url = imageUrl;
		Mode = mode;
	}

	public String getContent() {
		return Content;
	}

	public String getContentType() {
		return ContentType;
	}

	public String getDate() {
		return Date;
	}

	public String getId() {
		return Id;
	}

	public String getMode() {
		return Mode;
	}

	public String getProfilePic() {
		return ProfilePic;
	}

	public String getReplyId() {
		return ReplyId;
	}

	public String getSenderUPID() {
		return SenderUPID;
	}

	public String getTime() {
		return Time;
	}

	public String getUrl() {
		return Url;
	}

	

	public String getVanue() {
		return vanue;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setMode(String mode) {
		Mode = mode;
	}

	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}

	public void setReplyId(String replyId) {
		ReplyId = replyId;
	}

	public void setSenderUPID(String senderUPID) {
		SenderUPID = senderUPID;
	}

	public void setTime(String time) {
		Time = time;
	}

	public void setUrl(String url) {
		Url = url;
	}

	
	
	public void setVanue(String vanue) {
		this.vanue = vanue;
	}

}
