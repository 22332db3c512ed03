package com.elnovik.corporate.other;

/**
 * E-mail check that registration (UserRegister) and the admin contact screen use.
 */
public class EmailValidater {

    public static boolean isEmailValid(String email) {
        return email != null && email.matches("[a-zA-Z0-9._-]+@([a-zA-Z]+\\.+)+[a-zA-Z]+");
    }
}
