/*
 * Builds a horizontal row of five equal-width labels for consecutive calendar periods (weeks,
 * months or years), with the current period last. setTimeLabelType rebuilds the row: it truncates
 * the present moment to the start of the current period, steps back four periods, then walks
 * forward one period per label. Each label's click runs select, which marks only that label
 * selected and passes its type and DateLabelInfo to the listener from setOnLabelSelectCallback.
 * The last label is clicked at the end of setTimeLabelType, so a listener set beforehand hears the
 * initial selection during that call.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig.TimeLabelType;
import com.sellevan.fitness.devdatas.DateLabelInfo;
import com.sellevan.fitness.listener.PageListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A row of the last five weeks, months or years, the current one last; the current one is
 * selected when the type is set, and a tap selects another. The listener gets each selected
 * period from its first to its last millisecond.
 */
public class TimeLabelView extends LinearLayout {
    /**
     * Number of labels, and also how far back the row reaches: the start is moved by 1 - COUNT,
     * which is four periods.
     */
    private static final int COUNT = 5;
    private PageListener callback;

    public TimeLabelView(Context context) {
        this(context, null);
    }

    public TimeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnLabelSelectCallback(PageListener callback) {
        this.callback = callback;
    }

    /**
     * Clears any previous labels, so calling this again replaces the row instead of appending to
     * it. The start is truncated to midnight and then to the first day of the period. For MONTH,
     * that is the first of the current month moved back four months, so the labels run from four
     * months ago to the current month.
     */
    public void setTimeLabelType(TimeLabelType type) {
        removeAllViews();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // WEEK and MONTH pick their own Calendar fields; any other type steps by whole years.
        int field = type == TimeLabelType.WEEK ? Calendar.WEEK_OF_YEAR : type == TimeLabelType.MONTH ? Calendar.MONTH : Calendar.YEAR;
        if (type == TimeLabelType.WEEK) {
            // Moves to the locale's first day of the current week, so week boundaries follow
            // Calendar.getFirstDayOfWeek.
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        } else {
            start.set(Calendar.DAY_OF_MONTH, 1);
            if (type == TimeLabelType.YEAR) {
                start.set(Calendar.MONTH, Calendar.JANUARY);
            }
        }
        // Steps back four periods so that the fifth label, built last, covers the current period.
        start.add(field, 1 - COUNT);
        // Holds the label built last, which is clicked once the loop finishes.
        TextView current = null;
        for (int i = 0; i < COUNT; i++) {
            final DateLabelInfo label = new DateLabelInfo();
            label.setType(type);
            label.setBegin(start.getTimeInMillis());
            // Calendar.add moves to the next period's start and handles months of different
            // lengths.
            start.add(field, 1);
            // The end is one millisecond before the next period begins, so adjacent periods meet
            // without overlapping.
            label.setEnd(start.getTimeInMillis() - 1);
            current = new TextView(getContext());
            current.setText(text(type, label));
            current.setGravity(Gravity.CENTER);
            current.setTextSize(12);
            current.setPadding(8, 16, 8, 16);
            current.setTextColor(getResources().getColorStateList(R.color.time_label_text, null));
            current.setOnClickListener(v -> select((TextView) v, type, label));
            // A width of 0 with weight 1 splits the row evenly among the five labels.
            addView(current, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        ((TextView) current).performClick();
    }

    /**
     * Sets the selected state on the tapped label only, which drives the time_label_text color
     * state list. When no callback is set, the selection is still shown.
     */
    private void select(TextView view, TimeLabelType type, DateLabelInfo label) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == view);
        }
        if (callback != null) {
            callback.onLabelSelect(type, label);
        }
    }

    /**
     * A week shows the day of its first and last millisecond, for example "M.d-M.d". A month shows
     * year and month, and any other type shows the year alone. Each call creates new formatters in
     * the default locale.
     */
    private static String text(TimeLabelType type, DateLabelInfo label) {
        switch (type) {
            case WEEK:
                SimpleDateFormat day = new SimpleDateFormat("M.d", Locale.getDefault());
                return day.format(label.getBegin()) + "-" + day.format(label.getEnd());
            case MONTH:
                return new SimpleDateFormat("yyyy.M", Locale.getDefault()).format(label.getBegin());
            default:
                return new SimpleDateFormat("yyyy", Locale.getDefault()).format(label.getBegin());
        }
    }
}
