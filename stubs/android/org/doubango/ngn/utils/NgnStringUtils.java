// Stand-in for the doubango SIP/video call stack (not served by any registry): string helpers.
package org.doubango.ngn.utils;

public final class NgnStringUtils {

    private NgnStringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static long parseLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
