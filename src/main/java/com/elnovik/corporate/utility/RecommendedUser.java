package com.elnovik.corporate.utility;

/**
 * A person the user recommended to a leader, filled by RecommnededUsers from Name, MobileNo,
 * Email, Address, Date and profilepic and shown by RecommendedUserListAdapter.
 */
public class RecommendedUser {
	private String userName;
	private String mobileNUmber;
	private String email;
	private String address;
	private String date;
	private String profilePictureUrl;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobileNUmber() {
		return mobileNUmber;
	}

	public void setMobileNUmber(String mobileNUmber) {
		this.mobileNUmber = mobileNUmber;
	}

	public String getProfilePictureUrl() {
		return profilePictureUrl;
	}

	public void setProfilePictureUrl(String profilePictureUrl) {
		this.profilePictureUrl = profilePictureUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
