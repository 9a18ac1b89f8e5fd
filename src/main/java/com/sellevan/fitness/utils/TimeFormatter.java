package com.sellevan.fitness.utils;

import android.content.Context;

import com.sellevan.fitness.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
            // A new SimpleDateFormat is made per call because one must not be shared between
            // threads. Parsing reads from the start of the text, and text left after the pattern
            // does not make it fail.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A birthday as the profile shows and reads it: year-month-day without leading zeros. */
    public static String formatDate(Date date) {
        // The single M and d write no padding: month 3 and day 5 come out as 3 and 5, not 03 and
        // 05.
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
        // Text in another shape comes back unchanged, and so does null. The seconds are dropped,
        // not rounded.
        return date == null ? time : format(date, "yyyy-MM-dd HH:mm");
    }

    /** One number of a duration with its unit, as the course screens show it (12 min). */
    public static class DurationPart {
        public final int value;
        public final String unit;

        DurationPart(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }

    /** Splits seconds into hours, minutes and seconds, leaving out the parts that are 0 (0 s gives 0 s). */
    public static List<DurationPart> splitDuration(Context context, Integer seconds) {
        // A null count is 0 seconds.
        int total = seconds == null ? 0 : seconds;
        List<DurationPart> parts = new ArrayList<>();
        // For example, 3725 gives 1 h, 2 min, 5 s; 3600 gives only 1 h; 60 gives only 1 min.
        if (total >= 3600) {
            parts.add(new DurationPart(total / 3600, context.getString(R.string.unit_hour)));
        }
        if (total % 3600 >= 60) {
            parts.add(new DurationPart(total % 3600 / 60, context.getString(R.string.unit_minute)));
        }
        // The seconds part is also added when nothing came before it, so 0 gives 0 s instead of an
        // empty list.
        if (total % 60 != 0 || parts.isEmpty()) {
            parts.add(new DurationPart(total % 60, context.getString(R.string.unit_second)));
        }
        return parts;
    }

    /** The seconds as the parts of splitDuration, written one after the other. */
    public static String formatDuration(Context context, Integer seconds) {
        StringBuilder text = new StringBuilder();
        for (DurationPart part : splitDuration(context, seconds)) {
            // No separator goes between parts: each value is followed straight by its unit.
            text.append(part.value).append(part.unit);
        }
        return text.toString();
    }

    /** Seconds as minutes and seconds, 75 as 01:15 (hours are counted in the minutes). */
    public static String formatSeconds(long seconds) {
        // Minutes are not capped at 59, so 3725 gives 62:05. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A session's training time, 3725 seconds as 01:02:05. */
    public static String formatTrainingTime(int seconds) {
        // Hours take more than two digits when needed: 360000 gives 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Now, in the given pattern. */
    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    /** The date in the given pattern. */
    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Reads text in the given pattern; text that does not match gives null. */
    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** Formats a time in milliseconds in the given pattern. */
    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }
}
