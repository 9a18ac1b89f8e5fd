/*
 * Calendar month view for range selection that draws days as circles joined by bands. q() sets
 * circleRadius to two fifths of the smaller of q and p and switches paint h to outline style. x
 * draws an outline circle with h centred in the cell. y fills the selection with paint i: a
 * circle, a half-width band, or a full-width band, depending on its two flags. z draws the day
 * number with a paint chosen from the selection and range state.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import unnamed.CalendarDay;

public class CustomRangeMonthView extends RangeMonthView {

    public int circleRadius;
    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void q() {
        // Integer division happens before the multiply: a minimum of 100 gives 40, but 12 gives 2
        // * 2 = 4.
        circleRadius = Math.min(q,p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void x(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, h);
    }

    @Override
    public boolean y(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isSelectNext) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        // When isSelected is true, the band reaches the cell's left edge. With isSelectNext also
        // true, it spans the whole cell and no circle is drawn; otherwise a circle caps the band
        // at the centre.
        if (isSelected) {
            if (isSelectNext) {
                canvas.drawRect(x, cy - circleRadius, x + q, cy + circleRadius, i);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, i);
                canvas.drawCircle(cx, cy, circleRadius, i);
            }
        } else {
            // When isSelected is false, a band from the centre to the right edge is drawn only if
            // isSelectNext is true; the circle is drawn either way.
            if (isSelectNext) {
                canvas.drawRect(cx, cy - circleRadius, x + q, cy + circleRadius, i);
            }
            canvas.drawCircle(cx, cy, circleRadius, i);
        }
        return false;
    }

    @Override
    public void z(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        float cy = r + y;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        // isSelected uses paint k. Otherwise the calendar's own selected flag picks l; being in
        // range with both checks passing picks j (with scheme) or b (without); anything else gets
        // c.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isSelected() ? l :
                            calendar.isInRange() && isInRange && isEnable ?
                                    j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isSelected() ? l :
                            calendar.isInRange() && isInRange && isEnable ?
                                    b : c);
        }
    }
}
