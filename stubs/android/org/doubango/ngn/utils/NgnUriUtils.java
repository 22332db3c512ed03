// Stand-in for the doubango SIP/video call stack (not served by any registry): SIP/tel URI helpers. A bare
// number or name becomes sip:<it>@<realm of the configuration>; a number starting with + becomes tel:.
package org.doubango.ngn.utils;

import org.doubango.ngn.NgnEngine;

public final class NgnUriUtils {

    private NgnUriUtils() {
    }

    public static String makeValidSipUri(String uri) {
        if (NgnStringUtils.isNullOrEmpty(uri) || uri.trim().length() == 0) {
            return null;
        }
        String s = uri.trim();
        if (s.startsWith("sip:") || s.startsWith("sips:") || s.startsWith("tel:")) {
            return s;
        }
        if (s.indexOf('@') > 0) {
            return "sip:" + s;
        }
        String number = cleanNumber(s);
        if (number != null && number.startsWith("+")) {
            return "tel:" + number;
        }
        if (number == null && !s.matches("[A-Za-z0-9._~!$&'*+=;?/-]+")) {
            return null;
        }
        String realm = NgnEngine.getInstance().getConfigurationService().getString(NgnConfigurationEntry.NETWORK_REALM, null);
        if (NgnStringUtils.isNullOrEmpty(realm)) {
            return null;
        }
        String domain = realm.startsWith("sip:") ? realm.substring(4) : realm;
        return "sip:" + (number != null ? number : s) + "@" + domain;
    }

    public static String getValidPhoneNumber(String uri) {
        String user = userPart(uri);
        return user == null ? null : cleanNumber(user);
    }

    public static String getDisplayName(String uri) {
        return userPart(uri);
    }

    // the user part of a sip:/sips: URI, the number of a tel: URI, anything else as it is
    private static String userPart(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("tel:")) {
            return uri.substring(4);
        }
        if (uri.startsWith("sip:") || uri.startsWith("sips:")) {
            String rest = uri.substring(uri.indexOf(':') + 1);
            int at = rest.indexOf('@');
            return at >= 0 ? rest.substring(0, at) : rest;
        }
        return uri;
    }

    // digits with an optional leading +, visual separators dropped; null if not a phone number
    private static String cleanNumber(String s) {
        String number = s.replaceAll("[\\s\\-().]", "");
        return number.matches("\\+?[0-9]+") ? number : null;
    }
}
