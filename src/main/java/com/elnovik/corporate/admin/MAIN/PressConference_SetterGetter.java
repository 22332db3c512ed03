package com.elnovik.corporate.admin.MAIN;

/**
 * One journalist, police or administration contact as listed by Requestfor=36 (Name, Remark,
 * PhoneNo, EmailId).
 */
public class PressConference_SetterGetter {
	String name, remark, number, emailId;

	PressConference_SetterGetter() {
	}

	public PressConference_SetterGetter(String name, String remark, String phoneNo, String emailId) {
		this.name = name;
		this.remark = remark;
		this.number = phoneNo;
		this.emailId = emailId;
	}

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public String getNumber() {
		return number;
	}

	public String getEmaiID() {
		return emailId;
	}
}
