package com.elnovik.corporate.admin.OTHER;

/**
 * The folders an untagged voice message can be filed into, in English and in Hindi. Position i
 * holds the folder whose id (the PostType sent with Requestfor=69 Mode=2) is i + 1; "Recommend"
 * is id 8.
 */
public class Folders {

    public static String[] folders = {"Local Problem", "Public Post", "Invitation",
            "Personal Problem", "Message", "Appointment", "Event", "Recommend", "Other"};

    public static String[] hiFolders = {"स्थानीय समस्या", "सार्वजनिक पोस्ट", "निमंत्रण",
            "व्यक्तिगत समस्या", "संदेश", "मुलाकात", "कार्यक्रम", "सिफारिश", "अन्य"};
}
