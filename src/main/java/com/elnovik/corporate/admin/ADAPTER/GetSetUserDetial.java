/*
 * Holds profile details for one user as twelve strings, including userPanchyat,
 * userVidhanParishad, Source, LastSource and LastDays. Only the default constructor exists, so
 * each value is null until set. userAge and LastDays are stored as strings, so no range or format
 * is checked here.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetUserDetial {

	/**
	 * Source and LastSource are separate fields with separate accessors, so setting one never
	 * updates the other.
	 */
	String ProfilePic,
	userName, 
	userGender,
	userAge,
	personType,
	userPanchyat,
	userVidhanParishad,
	userRemark,
	Source,
	upid,
	LastSource,
	LastDays;
	public String getLastDays() {
		return LastDays;
	}
	public String getLastSource() {
		return LastSource;
	}
	public String getPersonType() {
		return personType;
	}
	public String getProfilePic() {
		return ProfilePic;
	}
	public String getSource() {
		return Source;
	}
	public String getUpid() {
		return upid;
	}
	public String getUserAge() {
		return userAge;
	}
	public String getUserGender() {
		return userGender;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserPanchyat() {
		return userPanchyat;
	}
	public String getUserRemark() {
		return userRemark;
	}
	public String getUserVidhanParishad() {
		return userVidhanParishad;
	}
	public void setLastDays(String lastDays) {
		LastDays = lastDays;
	}
	public void setLastSource(String lastSource) {
		LastSource = lastSource;
	}
	public void setPersonType(String personType) {
		this.personType = personType;
	}
	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}
	public void setSource(String source) {
		Source = source;
	}
	public void setUpid(String upid) {
		this.upid = upid;
	}
	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}
	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserPanchyat(String userPanchyat) {
		this.userPanchyat = userPanchyat;
	}
	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}
	public void setUserVidhanParishad(String userVidhanParishad) {
		this.userVidhanParishad = userVidhanParishad;
	}

	
	
	
	

	
	
}
