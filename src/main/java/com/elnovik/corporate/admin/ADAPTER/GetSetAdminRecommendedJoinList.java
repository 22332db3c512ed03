/*
 * A plain holder with a getter and setter for each string field and no constructor, so every field
 * stays null until its setter runs. Nothing is parsed or checked; dates, status and file names are
 * kept as given strings.
 */
package com.elnovik.corporate.admin.ADAPTER;

/**
 * Built empty and filled field by field; callers must set every value they later read.
 */
public class GetSetAdminRecommendedJoinList {

	private String JoinOrg;
	private String Date;
	private String Remark;
	private String Ivrfilename;
	private String UpId;
	private String recommendedBy;
	private String RecName;
	private String mobileNo;

	/**
	 * The Rec-prefixed fields and recommendedBy are stored apart from address, mobileNo and
	 * userName; each setter writes only its own field.
	 */
	private String RecMobile;
	private String RecAddress;

	private String groupname;
	private String address;
	private String userName;
	private String profilePic;
	private String blockedStatus;

	

	public String getAddress() {
		return address;
	}

	public String getBlockedStatus() {
		// Returned exactly as set, as a string; it is not converted to a boolean.
		return blockedStatus;
	}

	public String getDate() {
		return Date;
	}

	public String getGroupname() {
		return groupname;
	}

	public String getIvrfilename() {
		return Ivrfilename;
	}

	public String getJoinOrg() {
		return JoinOrg;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getProfilePic() {
		return profilePic;
	}

	public String getRecAddress() {
		return RecAddress;
	}

	public String getRecMobile() {
		return RecMobile;
	}

	public String getRecName() {
		return RecName;
	}

	public String getRecommendedBy() {
		return recommendedBy;
	}

	public String getRemark() {
		return Remark;
	}

	public String getUpId() {
		return UpId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBlockedStatus(String blockedStatus) {
		this.blockedStatus = blockedStatus;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public void setIvrfilename(String ivrfilename) {
		Ivrfilename = ivrfilename;
	}

	public void setJoinOrg(String joinOrg) {
		JoinOrg = joinOrg;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
	}

	public void setRecAddress(String recAddress) {
		RecAddress = recAddress;
	}

	public void setRecMobile(String recMobile) {
		RecMobile = recMobile;
	}

	public void setRecName(String recName) {
		RecName = recName;
	}

	public void setRecommendedBy(String recommendedBy) {
		this.recommendedBy = recommendedBy;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setUpId(String upId) {
		UpId = upId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
