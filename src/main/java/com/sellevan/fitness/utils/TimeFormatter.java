package com.sellevan.fitness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text helpers.
 */
public class TimeFormatter {

    /**
     * Parses text in the given pattern; null or text that does not match gives null.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A birthday as the profile shows and reads it: year-month-day without leading zeros. */
    public static String formatDate(Date date) {
        return format(date, "yyyy-M-d");
    }

    /** Reads a date written year-month-day (with or without leading zeros); other text gives null. */
    public static Date parseDate(String text) {
        return parse(text, "yyyy-M-d");
    }

    /** Formats a date in the given pattern; a null date gives null. */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A time the backend sent (year-month-day hour:minute:second) as the lists show it, to the minute. */
    public static String formatTime(android.content.Context context, String time) {
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? time : format(date, "yyyy-MM-dd HH:mm");
    }
}
