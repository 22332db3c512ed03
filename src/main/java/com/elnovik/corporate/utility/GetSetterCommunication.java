/*
 * Holds one communication record as plain strings, with a getter and a setter for each field and
 * no checking or conversion of any value. The constructor fills seven of the eleven fields, so
 * PostId, PostType, ForwordedId and IsForword stay null until their setters are called.
 */
package com.elnovik.corporate.utility;

public class GetSetterCommunication {
	/**
	 * Fields are package-private, so other classes in this package can read or write them directly
	 * without going through the setters.
	 */
	String PostId,Title,CommunicationNo,PostedDate,Responded,ForwordedDateTime,IsForword,PostType,ForwordedId,Type,Comment;



	/**
	 * The PostedDAte parameter is stored in PostedDate; parameter order differs from field order,
	 * so callers must match this signature exactly.
	 */
	public GetSetterCommunication(String CommunicationNo,String PostedDAte,String Responded,
								  String ForwordedDateTime,String Type,String Comment,String Title) {
		this.CommunicationNo=CommunicationNo;
		this.PostedDate=PostedDAte;
		this.Responded=Responded;
		this.ForwordedDateTime=ForwordedDateTime;
		this.Title=Title;
		this.Type=Type;
		this.Comment=Comment;
		
	}

	public String getComment() {
		return Comment;
	}

	public String getCommunicationNo() {
		return CommunicationNo;
	}

	public String getForwordedDateTime() {
		return ForwordedDateTime;
	}

	public String getForwordedId() {
		return ForwordedId;
	}

	public String getIsForword() {
		return IsForword;
	}

	public String getPostId() {
		return PostId;
	}

	public String getPostType() {
		return PostType;
	}

	public String getPostedDate() {
		return PostedDate;
	}

	public String getResponded() {
		return Responded;
	}

	public String getTitle() {
		return Title;
	}

	public String getType() {
		return Type;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public void setCommunicationNo(String communicationNo) {
		CommunicationNo = communicationNo;
	}

	public void setForwordedDateTime(String forwordedDateTime) {
		ForwordedDateTime = forwordedDateTime;
	}

	public void setForwordedId(String forwordedId) {
		ForwordedId = forwordedId;
	}

	public void setIsForword(String isForword) {
		IsForword = isForword;
	}

	public void setPostId(String postId) {
		PostId = postId;
	}

	public void setPostType(String postType) {
		PostType = postType;
	}

	public void setPostedDate(String postedDate) {
		PostedDate = postedDate;
	}

	public void setResponded(String responded) {
		Responded = responded;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(String type) {
		Type = type;
	}


}
