/*
 * Carries one entry of an app or person listing as six strings, all set by the constructor and
 * then read or replaced through matching getters and setters, with no validation, so IsFollowing
 * keeps whatever text the caller passed.
 */
package com.elnovik.corporate.utility;

public class InterestedGetterSetter {
	String AppId,AppType,AppName,Name,IsFollowing,ProfilePic;
	/**
	 * Name comes second and AppType third here, unlike the field declaration order, so arguments
	 * must follow this signature.
	 */
	public InterestedGetterSetter(String AppId, String Name,
			String AppType, String AppName, String IsFollowing, String ProfilePic)
	{
		this.AppId=AppId;
		this.Name=Name;
		this.AppType=AppType;
		this.AppName=AppName;
		this.IsFollowing=IsFollowing;
		this.ProfilePic=ProfilePic;

	}
    public String getAppId() {
        return AppId;
    }

    public String getAppName() {
        return AppName;
    }

    public String getAppType() {
        return AppType;
    }

    public String getIsFollowing() {
        return IsFollowing;
    }

    public String getName() {
        return Name;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
    }

    public void setIsFollowing(String IsFollowing) {
        this.IsFollowing = IsFollowing;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setProfilePic(String ProfilePic) {
        this.ProfilePic = ProfilePic;
    }


}
