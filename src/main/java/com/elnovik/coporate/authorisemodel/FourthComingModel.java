package com.elnovik.coporate.authorisemodel;

/**
 * One forthcoming press conference: UPID, conference date, unique number and whether the user
 * marked interest ("1" = interested).
 */
public class FourthComingModel {
	String upid, conferenceDateTime, uniqueNumber, checked;

	public FourthComingModel(String upid, String conferenceDateTime, String uniqueNumber,
			String checked) {
		this.upid = upid;
		this.conferenceDateTime = conferenceDateTime;
		this.uniqueNumber = uniqueNumber;
		this.checked = checked;
	}

	public String getConferenceDateTime() {
		return conferenceDateTime;
	}

	public String getUniqueNumber() {
		return uniqueNumber;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}
}
