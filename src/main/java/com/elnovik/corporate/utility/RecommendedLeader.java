/*
 * Plain holder for one recommended leader as filled by RecommnededLeaders, with every value,
 * including the recommendation count, kept as the raw string and never validated.
 */
package com.elnovik.corporate.utility;

public class RecommendedLeader {
	private String leaderName;
	private String profilePictureUrl;
	private String appId;
	private String numberOfRecommendations;

	public String getAppId() {
		return appId;
	}
	

	public String getLeaderName() {
		return leaderName;
	}
	
	public String getNumberOfRecommendations() {
		return numberOfRecommendations;
	}
	

	public String getProfilePictureUrl() {
		return profilePictureUrl;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}
	

	public void setNumberOfRecommendations(String numberOfRecommendations) {
		this.numberOfRecommendations = numberOfRecommendations;
	}
	

	public void setProfilePictureUrl(String profilePictureUrl) {
		this.profilePictureUrl = profilePictureUrl;
	}

}
