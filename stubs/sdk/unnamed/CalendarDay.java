// Stand-in for the day type of haibin's CalendarView library (com.haibin.calendarview's calendar day, which the
// app's code names unnamed.CalendarDay): one day of the calendar grid, month counted from 1.
package unnamed;

public class CalendarDay {
    private int year;
    private int month;
    private int day;
    private boolean selected;
    private boolean inRange;

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Days compare by date: negative when this one is earlier. */
    public int compareTo(CalendarDay other) {
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    /** Whether the day is a picked end of the range. */
    public boolean isSelected() {
        return selected;
    }

    /** Whether the day lies inside the picked range. */
    public boolean isInRange() {
        return inRange;
    }
}
