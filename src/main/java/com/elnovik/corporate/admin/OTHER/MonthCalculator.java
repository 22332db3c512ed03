package com.elnovik.corporate.admin.OTHER;

/**
 * Month number of an English month name or its three-letter short form ("Mar" or "March" gives 3).
 */
public class MonthCalculator {

    private static final String[] MONTHS = {"jan", "feb", "mar", "apr", "may", "jun",
            "jul", "aug", "sep", "oct", "nov", "dec"};

    /**
     * Returns 1..12, or 0 for a text that names no month.
     */
    public int toIntMonth(String month) {
        String shortName = month.trim().toLowerCase();
        if (shortName.length() > 3)
            shortName = shortName.substring(0, 3);
        for (int i = 0; i < MONTHS.length; i++) {
            if (MONTHS[i].equals(shortName))
                return i + 1;
        }
        return 0;
    }
}
