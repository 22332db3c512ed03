/*
 * Holds one gallery entry as four mutable strings (date-time, URL, type and content type), with a
 * getter and setter for each and no checks on the values.
 */
package com.elnovik.corporate.publicinfo;

//GalleryFile.java


//Contains gallery file properties
public class GalleryFile {
	private String dateTime;
	private String contentType;
	private String url;
	private String type;
//===============GalleryFile()==========================	
	public GalleryFile(String dateTime,String urlPath, String type,String contentType){
		this.dateTime = dateTime;  this.contentType = contentType;
		this.url = urlPath;
		this.type = type;
	}
//=============Getters=========================	
	public String getContentType() {
		return contentType;
	}
	public String getDateTime() {
		return dateTime;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	
//====================Setters=======================	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
