/*
 * Holds the name and profile picture string for one like-list entry, set by the constructor and
 * replaceable through setters.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetterSetterLikeList {

	String Name,ProfilePic;

	public GetterSetterLikeList(String name, String profilePic) {
		super();
		Name = name;
		ProfilePic = profilePic;
	}

	public String getName() {
		return Name;
	}

	public String getProfilePic() {
		return ProfilePic;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}
	
	
	
}
