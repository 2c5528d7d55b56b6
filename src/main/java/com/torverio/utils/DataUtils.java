/*
 * Builds the label lists for year and month pickers.
 */
package com.torverio.utils;

import java.util.ArrayList;
import java.util.Calendar;

public class DataUtils {
    private static final int FIRST_YEAR = 1950;

    /**
     * "2018年" style labels from this year back to 1950.
     */
    public static ArrayList<String> getYears() {
        ArrayList<String> years = new ArrayList<>();
        // The year comes from the device clock on each call, so the list holds currentYear − 1949
        // labels, newest first, and is empty if the clock is before 1950.
        for (int y = Calendar.getInstance().get(Calendar.YEAR); y >= FIRST_YEAR; y--) {
            years.add(y + "年");
        }
        return years;
    }

    /**
     * "1月" to "12月".
     */
    public static ArrayList<String> getMonths() {
        ArrayList<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        return months;
    }
}
