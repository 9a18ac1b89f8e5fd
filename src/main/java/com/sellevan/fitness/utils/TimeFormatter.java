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

    /** Formats a date in the given pattern; a null date gives null. */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
