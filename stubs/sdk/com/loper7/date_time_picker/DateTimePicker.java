// Stand-in for loper7's DateTimePicker (com.loper7.date_time_picker), which no registry serves: a row of real
// android.widget.NumberPicker wheels, one per displayed field (YEAR..SECOND), over one Calendar value. By default
// it builds the wheels itself; setLayout() uses a layout whose NumberPicker views, in order, become the wheels.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends FrameLayout {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MIN = 4;
    private static final int SECOND = 5;

    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar value = Calendar.getInstance();
    private int layoutId;
    private int[] displayTypes = {YEAR, MONTH, DAY, HOUR, MIN, SECOND};
    private boolean showLabel = true;
    private boolean wrapSelectorWheel = true;
    private int themeColor;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final List<Integer> wheelTypes = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout; the real picker also reads its own XML
        // attributes, such as theme colour, layout and whether labels show.
        super(context, attrs);
        value.set(Calendar.MILLISECOND, 0);
        build();
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
        build();
    }

    public void setDisplayType(int[] types) {
        displayTypes = types.clone();
        build();
    }

    public void setDefaultMillisecond(long millisecond) {
        value.setTimeInMillis(millisecond);
        value.set(Calendar.MILLISECOND, 0);
        refreshWheels();
    }

    public void showLabel(boolean show) {
        showLabel = show;
        for (TextView label : labels) {
            label.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(wrap);
        }
    }

    /** Colour of the wheels' text and of the labels. */
    public void setThemeColor(int color) {
        themeColor = color;
        for (NumberPicker wheel : wheels) {
            wheel.setTextColor(color);
        }
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public long getMillisecond() {
        return value.getTimeInMillis();
    }

    private void build() {
        removeAllViews();
        wheels.clear();
        wheelTypes.clear();
        labels.clear();
        if (layoutId != 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(content);
            List<NumberPicker> found = new ArrayList<>();
            collectPickers(content, found);
            // Wheels get their display types from their order in the layout; the real picker finds
            // its wheels by fixed view ids, and they must be its own NumberPicker class.
            for (int i = 0; i < displayTypes.length && i < found.size(); i++) {
                addWheel(found.get(i), displayTypes[i]);
            }
            for (int i = displayTypes.length; i < found.size(); i++) {
                found.get(i).setVisibility(View.GONE);
            }
        } else {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            for (int type : displayTypes) {
                NumberPicker wheel = new NumberPicker(getContext());
                row.addView(wheel);
                TextView label = new TextView(getContext());
                label.setText(LABELS[type]);
                label.setVisibility(showLabel ? View.VISIBLE : View.GONE);
                if (themeColor != 0) {
                    label.setTextColor(themeColor);
                }
                row.addView(label);
                labels.add(label);
                addWheel(wheel, type);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        refreshWheels();
    }

    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPickers(group.getChildAt(i), out);
            }
        }
    }

    private void addWheel(NumberPicker wheel, int type) {
        wheel.setWrapSelectorWheel(wrapSelectorWheel);
        if (themeColor != 0) {
            wheel.setTextColor(themeColor);
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int field = CALENDAR_FIELDS[type];
            int fieldValue = type == MONTH ? newVal - 1 : newVal;
            if (type == YEAR || type == MONTH) {
                // Keep the day inside the new month, e.g. Mar 31 -> Feb gives Feb 28/29.
                int day = value.get(Calendar.DAY_OF_MONTH);
                value.set(Calendar.DAY_OF_MONTH, 1);
                value.set(field, fieldValue);
                value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                value.set(field, fieldValue);
            }
            refreshWheels();
        });
        wheels.add(wheel);
        wheelTypes.add(type);
    }

    private void refreshWheels() {
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            int type = wheelTypes.get(i);
            int min;
            int max;
            int current = value.get(CALENDAR_FIELDS[type]);
            switch (type) {
                case YEAR:
                    // Years are fixed to 1900 through 2100 here; in the real picker the range
                    // follows setMinMillisecond and setMaxMillisecond.
                    min = 1900;
                    max = 2100;
                    break;
                case MONTH:
                    min = 1;
                    max = 12;
                    current += 1;
                    break;
                case DAY:
                    min = 1;
                    max = value.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case HOUR:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(current);
            wheel.setWrapSelectorWheel(wrapSelectorWheel);
        }
    }
}
