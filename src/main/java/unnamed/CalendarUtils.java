package unnamed;

/**
 * Date helpers for CalendarDate.
 */
public class CalendarUtils {

    /**
     * Orders two dates by year, then month, then day: negative, zero or positive.
     */
    public static int compare(CalendarDate a, CalendarDate b) {
        // Integer.compare is used, so only the sign matters: year 2023 against 2024 gives -1.
        if (a.getYear() != b.getYear()) {
            return Integer.compare(a.getYear(), b.getYear());
        }
        if (a.getMonth() != b.getMonth()) {
            return Integer.compare(a.getMonth(), b.getMonth());
        }
        return Integer.compare(a.getDay(), b.getDay());
    }
}
