/*
 * An immutable-by-convention holder of five strings, set together by the constructor.
 * ExistingAdminRightAdapter displays name, gender, mobile_no and dateTime, and passes upid when
 * editing or deleting the record.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetAuthorizeRightsDetail {

	String name;
	String gender;
	String mobile_no;
	String dateTime;
	String upid;

	/**
	 * Arguments are all Strings in the order name, gender, mobile_no, dateTime, upid, so a swapped
	 * pair still compiles.
	 */
	public GetSetAuthorizeRightsDetail(String name, String gender,
			String mobile_no, String dateTime,String upid) {
		super();
		this.name = name;
		this.gender = gender;
		this.mobile_no = mobile_no;
		this.dateTime = dateTime;
		this.upid=upid;
	}

	public String getDateTime() {
		return dateTime;
	}

	public String getGender() {
		return gender;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getName() {
		return name;
	}
	

	public String getUpid() {
		return upid;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	public void setUpid(String upid) {
		this.upid = upid;
	}
	

}
