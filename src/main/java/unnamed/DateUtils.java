package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for plan days, charts and profiles. Day keys are "yyyy-MM-dd" in the device's time
 * zone. Day arithmetic works on whole days: the time of day is dropped by formatting the date as a
 * day key and parsing it back.
 */
public class DateUtils {
    public static final String DAY_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static String format(Date date, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /** The day key of date, or "" for no date. */
    public static String formatDate(Date date) {
        return date == null ? "" : format(date, DAY_PATTERN);
    }

    public static String dateToString(Date date) {
        return formatDate(date);
    }

    /** The date of a day key, or null when the text is no day key. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return parse(text, DAY_PATTERN);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringToDate(String text) {
        return parseDate(text);
    }

    /** Start of the day days after date's day (negative days go back). */
    public static Date addDays(Date date, long days) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // The round trip through the day key drops the time of day, so 18:30 becomes 00:00 of the
        // same day.
        calendar.setTime(parse(formatDate(date), DAY_PATTERN));
        // The cast to int truncates day counts outside int range.
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return calendar.getTime();
    }

    public static Date minusDays(Date date, long days) throws ParseException {
        return addDays(date, -days);
    }

    /** Whole calendar days from start's day to end's day; negative when end is earlier. */
    public static int daysBetween(Date start, Date end) throws ParseException {
        // Both ends are cut to midnight first, so 23:00 one day and 01:00 the next still count as
        // 1 day.
        long from = parse(formatDate(start), DAY_PATTERN).getTime();
        long to = parse(formatDate(end), DAY_PATTERN).getTime();
        // Rounding absorbs the hour gained or lost across a daylight-saving change.
        return (int) Math.round((to - from) / (double) DAY_MS);
    }

    /** Full years from birthday to today; 0 for no birthday. */
    public static long getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        // The year difference drops by one until this year's birthday is reached; someone born in
        // June and asked in May is a year younger.
        long age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives 0, never a negative age.
        return Math.max(age, 0);
    }

    /** The weekday name, in the device's language, of a day key; "" when it is no day key. */
    public static String getWeekday(String dayKey) {
        Date date = parseDate(dayKey);
        return date == null ? "" : format(date, "EEEE");
    }

    /** The weekday name of a day; month runs from 1 to 12. */
    public static String getWeekdayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so only the date set next counts.
        calendar.clear();
        // Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, day);
        return format(calendar.getTime(), "EEEE");
    }

    public static LocalDateTime parseDateTime(String text) {
        // Throws DateTimeParseException for text not in yyyy-MM-dd HH:mm:ss.
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(DATE_TIME_PATTERN));
    }

    public static Date toDate(LocalDateTime dateTime) {
        // The wall time is read in the device's time zone.
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    /** The time of day of millis as "HH:mm". */
    public static String formatTime(long millis) {
        return format(new Date(millis), "HH:mm");
    }

    /** A length in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(int seconds) {
        // For example, 3725 seconds gives 1:02:05, and 125 gives 02:05.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
