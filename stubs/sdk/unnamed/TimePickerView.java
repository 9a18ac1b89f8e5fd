// Stand-in for the Android-PickerView library's time picker (com.bigkoo.pickerview.view.TimePickerView, which no registry
// serves; the app's code calls it under obfuscated names, mended to these): a real dialog with a title bar (cancel,
// confirm) above the platform's date wheels (android.widget.DatePicker), limited to the builder's range.
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Builds a dialog with a cancel and confirm bar above the platform's DatePicker, bounded by the
 * builder's range and opening on its date or else today. Confirm and every wheel change report the
 * shown day through the builder's listeners.
 */
public class TimePickerView {
    final TimePickerBuilder builder;
    final Dialog dialog;
    final LinearLayout content;
    final DatePicker picker;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        OptionsPickerBuilder style = builder.style;
        dialog = new Dialog(style.context);
        content = new LinearLayout(style.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(style.bgColor);
        LinearLayout bar = new LinearLayout(style.context);
        bar.setBackgroundColor(style.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(android.R.string.cancel, style.cancelColor);
        cancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        TextView confirm = barText(android.R.string.ok, style.submitColor);
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(v -> {
            builder.selectListener.onTimeSelect(selected().getTime(), v);
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(new TextView(style.context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        content.addView(bar);
        picker = new DatePicker(style.context);
        if (builder.start != null) {
            picker.setMinDate(builder.start.getTimeInMillis());
        }
        if (builder.end != null) {
            picker.setMaxDate(builder.end.getTimeInMillis());
        }
        Calendar first = builder.date != null ? builder.date : Calendar.getInstance();
        picker.init(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            if (builder.changeListener != null) {
                builder.changeListener.onTimeSelectChanged(selected().getTime());
            }
        });
        content.addView(picker);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(style.outSideCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(Color.alpha(style.outSideColor) / 255f);
        }
    }

    private TextView barText(int text, int color) {
        TextView view = new TextView(builder.style.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    /** The date the wheels show, at midnight. */
    Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c;
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return content;
    }
}
