package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R$attr;
import com.google.android.material.R$styleable;

public final class CalendarStyles {

    public final hx0 dayStyle;
    public final hx0 dayInvalidStyle;
    public final hx0 daySelectedStyle;
    public final hx0 dayTodayStyle;
    public final Paint rangePaint;
    public final hx0 yearStyle;
    public final hx0 yearSelectedStyle;
    public final hx0 yearTodayStyle;

    public CalendarStyles(Context context) {
        // The calendar style comes from the theme's materialCalendarStyle attribute. Every
        // attribute read must happen before the recycle at the end.
        TypedArray calendarStyle =
                context.obtainStyledAttributes(
                        uy0.c(context, R$attr.materialCalendarStyle, mx0
                                .class.getCanonicalName()),
                        R$styleable.MaterialCalendar);

        // If the attribute is absent, resource id 0 is passed on.
        dayStyle =
                hx0.a(
                        context, calendarStyle.getResourceId(R$styleable.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle =
                hx0.a(
                        context,
                        calendarStyle.getResourceId(R$styleable.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle =
                hx0.a(
                        context,
                        calendarStyle.getResourceId(R$styleable.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle =
                hx0.a(
                        context,
                        calendarStyle.getResourceId(R$styleable.MaterialCalendar_dayTodayStyle, 0));

        final ColorStateList rangeFillColor =
                vy0.a(
                        context, calendarStyle, R$styleable.MaterialCalendar_rangeFillColor);

        yearStyle =
                hx0.a(
                        context, calendarStyle.getResourceId(R$styleable.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle =
                hx0.a(
                        context,
                        calendarStyle.getResourceId(R$styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle =
                hx0.a(
                        context,
                        calendarStyle.getResourceId(R$styleable.MaterialCalendar_yearTodayStyle, 0));

        rangePaint = new Paint();
        // Only the default color is used, so state-specific colors in the list have no effect on
        // the range paint.
        rangePaint.setColor(rangeFillColor.getDefaultColor());

        // Frees the typed array. It must not be read after this.
        calendarStyle.recycle();
    }
}
