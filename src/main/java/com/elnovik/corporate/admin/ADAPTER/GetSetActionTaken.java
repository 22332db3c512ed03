/*
 * A mutable holder of string fields for one action on a post, with two constructors that differ
 * only in whether actionId is set. Type is never set by a constructor, only by setType, and
 * actionId has no setter. Neither class adds validation, so every getter returns exactly what was
 * stored, including null.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetActionTaken {
	
	private String Action;
	private String ContentType;
	private String ContentUrl;
	private String Datetime;
	private String Following;
	private String FollowingCount;
	private String Name;
	private String FileType;
	private String Profilepic;
	private String PostID;
	private String Type;
	private String actionId;
	

	
	/**
	 * Parameters come in the order postID, action, contentType, contentUrl, profilepic, datetime,
	 * fileType, followingCount, name, following, which differs from the field order. Callers must
	 * match it, because all are Strings and a swap compiles silently. actionId and Type stay null.
	 */
	public GetSetActionTaken(String postID, String action, String contentType,
			String contentUrl, String profilepic, String datetime,
			String fileType, String followingCount, String name,
			String following) {
		super();
		PostID = postID;
		Action = action;
		ContentUrl = contentUrl;
		Profilepic = profilepic;
		ContentType = contentType;
		Datetime = datetime;
		Following = following;
		FollowingCount = followingCount;
		Name = name;
		FileType = fileType;
	}
	
	/**
	 * Same order as the first constructor, with actionId appended last.
	 */
	public GetSetActionTaken(String postID, String action, String contentType,
			String contentUrl, String profilepic, String datetime,
			String fileType, String followingCount, String name,
			String following,String actionId) {
		super();
		PostID = postID;
		Action = action;
		ContentUrl = contentUrl;
		Profilepic = profilepic;
		ContentType = contentType;
		Datetime = datetime;
		Following = following;
		FollowingCount = followingCount;
		Name = name;
		FileType = fileType;
		this.actionId=actionId;
	}
	
	
	
	public String getAction() {
		return Action;
	}
	public String getActionId() {
		// Null when the ten-argument constructor was used, since no setter writes this field.
		return actionId;
	}
	public String getContentType() {
		return ContentType;
	}
	public String getContentUrl() {
		return ContentUrl;
	}
	public String getDatetime() {
		return Datetime;
	}
	
	public String getFileType() {
		return FileType;
	}
	public String getFollowing() {
		return Following;
	}
	public String getFollowingCount() {
		return FollowingCount;
	}
	public String getName() {
		return Name;
	}
	public String getPostID() {
		return PostID;
	}
	public String getProfilepic() {
		return Profilepic;
	}
	public String getType() {
		// Null until setType is called; no constructor assigns it.
		return Type;
	}
	public void setAction(String action) {
		Action = action;
	}
	
	public void setContentType(String contentType) {
		ContentType = contentType;
	}
	public void setContentUrl(String contentUrl) {
		ContentUrl = contentUrl;
	}
	public void setDatetime(String datetime) {
		Datetime = datetime;
	}
	public void setFileType(String fileType) {
		FileType = fileType;
	}
	public void setFollowing(String following) {
		Following = following;
	}
	public void setFollowingCount(String followingCount) {
		FollowingCount = followingCount;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPostID(String postID) {
		PostID = postID;
	}
	public void setProfilepic(String profilepic) {
		Profilepic = profilepic;
	}
	public void setType(String type) {
		Type = type;
	}
}
