/*
 * Holds one entry of the list that ToWhomeITrack fetches, as six strings: user id, user name,
 * status, a flag value, a date and a profile picture URL. The constructor fills all six. Each
 * field has a getter and a setter that read or replace it with no checks, so a null is stored as
 * given.
 */
package com.elnovik.corporate.utility.other;

public class GetterSetterForFriendRequest {
	String UserId;
	String UserName;
	String Sataus;
	String FlagValue;
	String Date;
	String ProfilePic;
	
	/**
	 * Parameter order matters: ToWhomeITrack passes RecUPID, UserName, Status, its Mode extra, an
	 * empty date and ProfilePic, in that order.
	 */
	public GetterSetterForFriendRequest(String UserId,String UserName,String Sataus,String flagValue,String date,String profilePic){
		this.UserId=UserId;
		this.UserName=UserName;
		this.Sataus=Sataus;
		this.FlagValue=flagValue;
		this.Date=date;
		this.ProfilePic=profilePic;
	}
	public String getDate() {
		return Date;
	}

	public String getFlagValue() {
		return FlagValue;
	}

	public String getProfilePic() {
		return ProfilePic;
	}

	public String getSataus() {
		return Sataus;
	}

	public String getUserId() {
		return UserId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setFlagValue(String flagValue) {
		FlagValue = flagValue;
	}

	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}

	public void setSataus(String sataus) {
		Sataus = sataus;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}
	
}
