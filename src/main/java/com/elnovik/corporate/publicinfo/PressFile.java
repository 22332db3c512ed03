/*
 * Holds one press item as strings: a unique number, a URL, date-time text and a type;
 * PressFilesAdapter picks a row layout by the type and builds a web address from the unique
 * number.
 */
package com.elnovik.corporate.publicinfo;

public class PressFile {

	private String uniqueNumber;
	private String url;
	private String dateTime;
	
	public String getDateTime() {
		return dateTime;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	private String type;// use for show type as Press release & Press conference

	public String getUniqueNumber() {
		return uniqueNumber;
	}
	public void setUniqueNumber(String uniqueNumber) {
		this.uniqueNumber = uniqueNumber;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
