package com.elnovik.corporate.utility;

/**
 * A leader the user has shown interest in, filled by Recommend$4 from Name, AppId and ProfilePic
 * and shown by CustomSpinnerAdapter.
 */
public class LeadersInterestedIn {
	private String name;
	private String appId;
	private String imageUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
