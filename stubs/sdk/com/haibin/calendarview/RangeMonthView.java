// Stand-in for haibin's RangeMonthView (com.haibin.calendarview), which no registry serves: the base of a
// month view that draws a selected range of days. Only the members the app's subclass uses are here, under
// the short names it calls: q/p item width and height, r text baseline, the paints, the hook q() and the
// drawing callbacks x (scheme), y (selected day) and z (day text); d tells whether a day is in the allowed
// range and e whether a day is blocked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import unnamed.CalendarDay;

public abstract class RangeMonthView extends View {
    public int q;
    public int p;
    public float r;
    public Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint h = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeMonthView(Context context) {
        super(context);
    }

    public void q() {
    }

    /**
     * Nothing in this stub calls x, y or z, while the library's month view calls them as it draws
     * each day.
     */
    public abstract void x(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    public abstract boolean y(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isSelectNext);

    public abstract void z(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Every day is in the allowed range. */
    public boolean d(CalendarDay calendar) {
        return true;
    }

    /** No day is blocked. */
    public boolean e(CalendarDay calendar) {
        return false;
    }
}
