// Stand-in for the Android-PickerView library's time picker builder (com.bigkoo.pickerview.builder.TimePickerBuilder,
// which no registry serves; the app's code calls it under obfuscated names, mended to these). Collects what the callers
// set (the listeners, the date range and first date, the title bar's colours and sizes) and builds a TimePickerView.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerBuilder {
    /** Told the picked date when the picker is confirmed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Told the date each time a wheel turns. */
    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    final OptionsPickerBuilder style;
    final OnTimeSelectListener selectListener;
    OnTimeSelectChangeListener changeListener;
    View.OnClickListener cancelListener;
    Calendar start;
    Calendar end;
    Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.style = new OptionsPickerBuilder(context, null);
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute and second show: the picker shows the date (the first three). */
    public TimePickerBuilder setType(boolean[] type) {
        // The argument is ignored, so only the date columns ever show. The library shows each
        // column whose flag is true, including hours, minutes and seconds.
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        style.setSubmitColor(color);
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        style.setCancelColor(color);
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        style.setTitleBgColor(color);
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        style.setTitleColor(color);
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        style.setTitleSize(size);
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        style.setBgColor(color);
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        style.setOutSideColor(color);
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        style.setOutSideCancelable(cancelable);
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        style.isDialog(dialog);
        return this;
    }

    /** The wheels' look: the platform's date wheels draw their own. */
    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
