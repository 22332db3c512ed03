/*
 * Holds one post as five strings (post type, post type name, content, date and user image), all
 * set by the constructor, each readable and replaceable through its own getter and setter.
 */
package com.elnovik.corporate.PratinidhiTesting;

public class DataModel {
	// declare global variable for set and get value
	String userimage;
	String PostType;
	String PostTypeName;
	String Content;
	String Date;

	/**
	 * Arguments come in the order post type, post type name, content, date, image, which differs
	 * from the field order, so callers must follow this signature.
	 */
	public DataModel(String posttype, String posttypename, String content,
			String date,String userimg) {
		this.PostType = posttype;
		this.PostTypeName = posttypename;
		this.Content = content;
		this.Date = date;
		this.userimage=userimg;

	}

	// /////////////////////// Getter Setter //////////////////////////
	public String getContent() {
		return Content;
	}

	public String getDate() {
		return Date;
	}

	public String getPostType() {
		return PostType;
	}

	public String getPostTypeName() {
		return PostTypeName;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setPostType(String postType) {
		PostType = postType;
	}

	public void setPostTypeName(String postTypeName) {
		PostTypeName = postTypeName;
	}

	public String getUserimage() {
		return userimage;
	}

	public void setUserimage(String userimage) {
		this.userimage = userimage;
	}

}
