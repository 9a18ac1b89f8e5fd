/*
 * Checks that Md5Util.md5 gives two known digests as lowercase hex. It also checks that
 * CalendarDate prints as yyyyMMdd with zero padding and compares in date order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilitiesLogicTest {

    private static CalendarDate date(int year, int month, int day) {
        CalendarDate date = new CalendarDate();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        return date;
    }

    @Test
    public void md5GivesLowercaseHexOfKnownDigests() {
        // RFC 1321 test vectors; "abc" has bytes >= 0x80, which catches a sign-extension slip.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
    }

    @Test
    public void calendarDatesOrderByZeroPaddedYearMonthDay() {
        // Month 3 and day 5 are each padded to two digits.
        assertEquals("20240305", date(2024, 3, 5).toString());
        // Without the zero padding "202435" would sort after "20241201".
        assertTrue(date(2024, 3, 5).compareTo(date(2024, 12, 1)) < 0);
        // Padded, "20240310" sorts after "20240309"; unpadded strings would put "202439" after
        // "2024310".
        assertTrue(date(2024, 3, 10).compareTo(date(2024, 3, 9)) > 0);
        assertEquals(0, date(2023, 1, 1).compareTo(date(2023, 1, 1)));
    }
}
