/*
 * Reads the theme's Material calendar style once and turns each day and year item style it names
 * into a CalendarItemStyle, plus a Paint filled with the range fill colour. Every value is taken
 * from one TypedArray, which is recycled at the end of the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyles {

    public final CalendarItemStyle dayStyle;
    public final CalendarItemStyle dayInvalidStyle;
    public final CalendarItemStyle daySelectedStyle;
    public final CalendarItemStyle dayTodayStyle;
    public final Paint rangePaint;
    public final CalendarItemStyle yearStyle;
    public final CalendarItemStyle yearSelectedStyle;
    public final CalendarItemStyle yearTodayStyle;

    public CalendarStyles(Context context) {
        // resolveOrThrow fails if the theme lacks materialCalendarStyle, naming MaterialCalendar
        // in the error.
        TypedArray calendarStyle =
                context.obtainStyledAttributes(
                        MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar
                                .class.getCanonicalName()),
                        R.styleable.MaterialCalendar);

        // A missing style attribute yields resource id 0, which is passed on to
        // CalendarItemStyle.create unchanged.
        dayStyle =
                CalendarItemStyle.create(
                        context, calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle =
                CalendarItemStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle =
                CalendarItemStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle =
                CalendarItemStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));

        // Read here, before recycle, since the TypedArray can't be used after that call.
        final ColorStateList rangeFillColor =
                MaterialResources.getColorStateList(
                        context, calendarStyle, R.styleable.MaterialCalendar_rangeFillColor);

        yearStyle =
                CalendarItemStyle.create(
                        context, calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle =
                CalendarItemStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle =
                CalendarItemStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));

        rangePaint = new Paint();
        // Only the default colour is kept, so any state-specific colours in the list have no
        // effect on the paint.
        rangePaint.setColor(rangeFillColor.getDefaultColor());

        // Must stay after every read above; the array is released here.
        calendarStyle.recycle();
    }
}
