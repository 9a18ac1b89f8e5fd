package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times as locale-aware strings. Without an explicit pattern, the year
 * is dropped when it equals the current year.
 */
public class TimeFormatUtils {

    /**
     * @param startMillis The start time in milliseconds since epoch.
     * @param endMillis The end time in milliseconds since epoch.
     * @return start and end date pair string, first one is start date, the second is end date.
     *     An entry is null when its input is null.
     */
    public static ValuePair<String, String> formatRangeDefault(Long startMillis, Long endMillis) {
        // A null pattern selects the year-dependent default formatting.
        return formatRangeWithPattern(startMillis, endMillis, null);
    }

    /**
     * @param startMillis The start time in milliseconds since epoch.
     * @param endMillis The end time in milliseconds since epoch.
     * @param format the SimpleDateFormat you want the result in. If null, default date pattern
     *     formatter will be used.
     * @return start and end date pair string, first one is start date, the second is end date.
     *     An entry is null when its input is null.
     */
    public static ValuePair<String, String> formatRangeWithPattern(
            Long startMillis, Long endMillis, SimpleDateFormat format) {
        // If only one end is given, that end is formatted as a single relative date, so the range
        // rules below do not apply to it.
        if (startMillis == null && endMillis == null) {
            return ValuePair.create(null, null);
        } else if (startMillis == null) {
            return ValuePair.create(null, formatRelativeDateWithPattern(endMillis, format));
        } else if (endMillis == null) {
            return ValuePair.create(formatRelativeDateWithPattern(startMillis, format), null);
        }

        Calendar now = DateFormatHelper.getCurrentCalendar();
        Calendar startDateTime = DateFormatHelper.createCalendar();
        startDateTime.setTimeInMillis(startMillis);
        Calendar endDateTime = DateFormatHelper.createCalendar();
        endDateTime.setTimeInMillis(endMillis);
        String relativeStartDate;
        String relativeEndDate;
        // An explicit format overrides every year rule and is applied to both ends unchanged.
        if (format != null) {
            relativeStartDate = format.format(new Date(startMillis));
            relativeEndDate = format.format(new Date(endMillis));
            return ValuePair.create(relativeStartDate, relativeEndDate);
        }


        // When both ends share a year, the start never shows it. The end shows the year unless
        // that shared year is the current one. Ends in different years both show their year.
        if (startDateTime.get(Calendar.YEAR) == endDateTime.get(Calendar.YEAR)) {
            if (startDateTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                // Same year, and it is the current year.
                return ValuePair.create(
                        formatMonthDayForLocale(startMillis, Locale.getDefault()), formatMonthDayForLocale(endMillis, Locale.getDefault()));
            } else {
                // Same year, but not the current year.
                return ValuePair.create(
                        formatMonthDayForLocale(startMillis, Locale.getDefault()), formatDateWithYearForLocale(endMillis, Locale.getDefault()));
            }
        } else {
            // Different years.
            return ValuePair.create(
                    formatDateWithYearForLocale(startMillis, Locale.getDefault()), formatDateWithYearForLocale(endMillis, Locale.getDefault()));
        }
    }

    /**
     * @param millis The time in milliseconds since epoch.
     * @return date string; the year is left out when it is the current year.
     */
    public static String formatRelativeDate(long millis) {
        return formatRelativeDateWithPattern(millis, null);
    }

    /**
     * @param millis The time in milliseconds since epoch.
     * @param format the SimpleDateFormat you want the result in. If null, default date pattern
     *     formatter will be used.
     * @return date string; without a format the year is left out when it is the current year.
     */
    public static String formatRelativeDateWithPattern(long millis, SimpleDateFormat format) {
        // The year is compared against the calendar from DateFormatHelper, so the result depends
        // on when the call is made.
        Calendar now = DateFormatHelper.getCurrentCalendar();
        Calendar dateTime = DateFormatHelper.createCalendar();
        dateTime.setTimeInMillis(millis);

        if (format != null) {
            return format.format(new Date(millis));
        }
        if (now.get(Calendar.YEAR) == dateTime.get(Calendar.YEAR)) {
            // Format as month and day.
            return formatMonthDay(millis);
        } else {
            // Format as month, day and year.
            return formatDateWithYear(millis);
        }
    }
    /** Format date as month and day for default locale. */
    public static String formatMonthDay(long millis) {
        return formatMonthDayForLocale(millis, Locale.getDefault());
    }

    /** Format date as month and day. */
    public static String formatMonthDayForLocale(long millis, Locale locale) {
        // On API 24 (N) and later the monthDayFormat formatter is used; older releases use the
        // legacy formatter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatHelper.monthDayFormat(locale).format(new Date(millis));
        }
        return DateFormatHelper.legacyMonthDayFormat(locale).format(new Date(millis));
    }

    /** Format time for default locale. */
    public static String formatTime(long millis) {
        return formatTimeForLocale(millis, Locale.getDefault());
    }

    /** Format time. */
    public static String formatTimeForLocale(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatHelper.timeFormat(locale).format(new Date(millis));
        }
        return DateFormatHelper.legacyTimeFormat(locale).format(new Date(millis));
    }

    /** Format date as month, day and year for default locale. */
    public static String formatDateWithYear(long millis) {
        return formatDateWithYearForLocale(millis, Locale.getDefault());
    }

    /** Format date as month, day and year. */
    public static String formatDateWithYearForLocale(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatHelper.yearMonthDayFormat(locale).format(new Date(millis));
        }
        return DateFormatHelper.legacyYearMonthDayFormat(locale).format(new Date(millis));
    }

    /** Format date and time for default locale. */
    public static String formatDateTime(long millis) {
        return formatDateTimeForLocale(millis, Locale.getDefault());
    }

    /** Format date and time. */
    public static String formatDateTimeForLocale(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatHelper.dateTimeFormat(locale).format(new Date(millis));
        }
        return DateFormatHelper.legacyYearMonthDayFormat(locale).format(new Date(millis))
                + " "
                + DateFormatHelper.legacyTimeFormat(locale).format(new Date(millis));
    }
}
