/*
 * Holds the display name and profile-picture URL of one user row, keeping a reference to the
 * owning dialog, with plain getters and setters.
 */
package com.elnovik.corporate.publicinfo;

public class UserList_GetDataServer$UserList_GetterSetter
{
	final UserList_GetDataServer outer;
	String Name;
	String ProfilePic;
	
	public UserList_GetDataServer$UserList_GetterSetter(UserList_GetDataServer server, String Name, String ProfilePic)
	{
		this.outer = server;
		this.Name=Name;
		this.ProfilePic=ProfilePic;							

	}

	public String getName()
	{
		return Name;
	}

	public String getProfilePic()
	{
		return ProfilePic;
	}

	public void setName(String name)
	{
		this.Name = name;
	}

	public void setProfilePic(String profilePic)
	{
		this.ProfilePic = profilePic;
	}
	

}
