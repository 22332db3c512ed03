package com.elnovik.corporate.other;

/**
 * E-mail check, the same rule registration uses (UserRegister).
 */
public class EmailValidater {

    public static boolean isEmailValid(String email) {
        return email != null && email.matches("[a-zA-Z0-9._-]+@([a-zA-Z]+\\.+)+[a-zA-Z]+");
    }
}
