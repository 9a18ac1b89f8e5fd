package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

/** Cells of a month calendar whose weeks start on Sunday. */
public class MonthDayUtils {

    /**
     * The month monthOffset months from the current one: one 0 for each weekday before the 1st,
     * then the day numbers 1 to the month's last day.
     */
    public static ArrayList<Integer> getMonthDays(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        // Moving to the 1st before adding months keeps the day from clamping, and makes
        // DAY_OF_WEEK below the weekday of the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        ArrayList<Integer> days = new ArrayList<>();
        // SUNDAY is 1, so a 1st on a Wednesday (4) gives 3 blanks.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            days.add(0);
        }
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= last; day++) {
            days.add(day);
        }
        return days;
    }
}
