/*
 * Holds one user's name and profile-picture URL for a list row; ShowValueInList creates one for
 * each JSON element, and the adapter reads them through the getters.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

public class UserList_GetDataServer$UserList_GetterSetter
{

    String Name;
    /**
     * Keeps the owning dialog; nothing in this class reads it.
     */
    final UserList_GetDataServer server;
    String ProfilePic;

    public UserList_GetDataServer$UserList_GetterSetter(final UserList_GetDataServer server, String name, String profilePic)
    {
        super();
        this.server = server;
        Name = name;
        ProfilePic = profilePic;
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
        Name = name;
    }

    public void setProfilePic(String profilePic)
    {
        ProfilePic = profilePic;
    }
}
