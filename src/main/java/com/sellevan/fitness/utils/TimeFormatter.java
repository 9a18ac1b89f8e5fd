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

    /** Reads text in the given pattern; text that does not match gives null. */
    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** Formats a time in milliseconds in the given pattern. */
    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** A duration in seconds as its hours, minutes and seconds, each with its unit; the leading zero parts left out. */
    public static java.util.List<DurationPart> splitDuration(android.content.Context context, Integer seconds) {
        int total = seconds == null ? 0 : seconds;
        java.util.List<DurationPart> parts = new java.util.ArrayList<>();
        int[] values = {total / 3600, total % 3600 / 60, total % 60};
        int[] units = {com.sellevan.fitness.R.string.time_hr_unit, com.sellevan.fitness.R.string.time_min_unit, com.sellevan.fitness.R.string.time_sec_unit};
        for (int i = 0; i < 3; i++) {
            if (values[i] > 0 || !parts.isEmpty() || i == 2) {
                parts.add(new DurationPart(values[i], context.getString(units[i])));
            }
        }
        return parts;
    }

    /** One part of a duration: its value and unit. */
    public static class DurationPart {
        public final int value;
        public final String unit;

        public DurationPart(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
