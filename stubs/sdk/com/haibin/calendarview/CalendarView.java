// Stand-in for haibin's CalendarView (com.haibin.calendarview), which no registry serves: a month grid of
// six weeks (days of the neighbouring months fill the first and last rows) in which the user picks a range of
// days. Tapping a day of a neighbouring month moves to that month. The short names (i, f, m, o) are the ones
// the app calls; what each does is read from the call site.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDay;

public class CalendarView extends GridLayout {
    /** Range selection events. */
    public interface i {
        /** A day of a neighbouring month was tapped; the view moves to its month. */
        void a(CalendarDay calendar);

        /** A day became the start (isEnd false) or the end (isEnd true) of the range. */
        void b(CalendarDay calendar, boolean isEnd);

        /** A tapped end day lay before the start day, so it was refused. */
        void c(CalendarDay calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int CELLS = 42;

    private final CalendarDay today;
    private final List<CalendarDay> days = new ArrayList<>();
    private final TextView[] cells = new TextView[CELLS];
    private int shownYear;
    private int shownMonth;
    private CalendarDay rangeStart;
    private CalendarDay rangeEnd;
    private i rangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        Calendar now = Calendar.getInstance();
        today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        for (int n = 0; n < CELLS; n++) {
            final int index = n;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            cell.setOnClickListener(v -> onDayTapped(days.get(index)));
            LayoutParams lp = new LayoutParams(spec(n / 7), spec(n % 7, 1f));
            lp.width = 0;
            addView(cell, lp);
            cells[n] = cell;
        }
        showMonth(today.getYear(), today.getMonth());
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Clears the selected range. */
    public void f() {
        rangeStart = null;
        rangeEnd = null;
        render();
    }

    /** Goes back to the current month. */
    public void m() {
        showMonth(today.getYear(), today.getMonth());
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(i listener) {
        rangeListener = listener;
    }

    /** The days of the grid now shown, first row to last, with the neighbouring months' days. */
    public List<CalendarDay> getCurrentMonthCalendars() {
        return new ArrayList<>(days);
    }

    /** Selects the range from start to end and reports its end. */
    public void o(CalendarDay start, CalendarDay end) {
        rangeStart = start;
        rangeEnd = end;
        render();
        if (rangeListener != null) {
            rangeListener.b(end, true);
        }
    }

    private void onDayTapped(CalendarDay day) {
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            if (rangeListener != null) {
                rangeListener.a(day);
            }
            showMonth(day.getYear(), day.getMonth());
            return;
        }
        if (rangeStart == null || rangeEnd != null) {
            rangeStart = day;
            rangeEnd = null;
            render();
            if (rangeListener != null) {
                rangeListener.b(day, false);
            }
        } else if (day.compareTo(rangeStart) < 0) {
            if (rangeListener != null) {
                rangeListener.c(day, true);
            }
        } else {
            rangeEnd = day;
            render();
            if (rangeListener != null) {
                rangeListener.b(day, true);
            }
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        days.clear();
        for (int n = 0; n < CELLS; n++) {
            days.add(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        for (int n = 0; n < CELLS; n++) {
            CalendarDay day = days.get(n);
            TextView cell = cells[n];
            cell.setText(String.valueOf(day.getDay()));
            boolean inMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            boolean selected = rangeStart != null && (rangeEnd == null ? day.equals(rangeStart)
                    : day.compareTo(rangeStart) >= 0 && day.compareTo(rangeEnd) <= 0);
            cell.setTextColor(selected ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY);
            cell.setBackgroundColor(selected ? 0xFF3F7CF4 : Color.TRANSPARENT);
            cell.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
