package com.elnovik.corporate.admin.MAIN;

/**
 * A contact typed into the add-journalist dialog. It goes into the same list that
 * PressConference_CustomAdapter reads as PressConference_SetterGetter, so it is one; the e-mail
 * stays empty.
 */
public class SetterGetter extends PressConference_SetterGetter {

	public SetterGetter() {
		emailId = "";
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
