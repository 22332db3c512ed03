package com.elnovik.corporate.admin.OTHER;

/**
 * Folder id (PostType) of a folder name listed in Folders.
 */
public class Folder {

    /**
     * Id of an English folder name, "0" when the name is not listed.
     */
    public static String getFolderId(String name) {
        return idIn(Folders.folders, name);
    }

    /**
     * Id of a Hindi folder name, "0" when the name is not listed.
     */
    public static String getHiFolderId(String hiName) {
        return idIn(Folders.hiFolders, hiName);
    }

    private static String idIn(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name))
                return String.valueOf(i + 1);
        }
        return "0";
    }
}
