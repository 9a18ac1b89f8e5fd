/*
 * Shows a bottom dialog wrapping a date-time picker set up with display types 3 and 4, preset from
 * a time string and reporting the chosen time to a listener. The constructor prefixes a fixed date
 * and appends seconds, so "07:30" becomes "<date> 07:30:00". onCreate inflates the binding,
 * registers this dialog as its handler, configures the picker, then sets the content view at the
 * bottom. submit formats the picker's milliseconds, passes the result to the listener and then
 * cancels the dialog.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.base.BaseActivity;

public class TimePickerDialog extends Dialog {
    public interface OnTimeSetListener {
        void onTimeSet(String time);
    }

    public int[] displayTypes = new int[]{3, 4};
    public BaseActivity activity;
    public DialogTimePickerBinding binding;
    public OnTimeSetListener listener;
    public String dateTime;

    public TimePickerDialog(BaseActivity activity, Context context,
                            String timeText,
                            OnTimeSetListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.activity = activity;
        this.listener = listener;
        dateTime = "2010-01-01 " + timeText + ":00";
    }

    /**
     * Must run after onCreate has inflated the binding, since every step here dereferences it.
     */
    public final void setupPicker() {
        binding.dateTimePicker.setLayout(R.layout.time_picker_wheels);
        binding.dateTimePicker.setDisplayType(displayTypes);
        try {
            // If parsing fails, the trace is printed and the picker keeps its own default time.
            binding.dateTimePicker.setDefaultMillisecond(DateUtils.toDate(DateUtils.parseDateTime(dateTime)).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.dateTimePicker.showLabel(true);
        binding.dateTimePicker.setWrapSelectorWheel(false);
        binding.dateTimePicker.setThemeColor(ContextCompat.getColor(activity, R.color.time_picker_theme_color));
    }

    public void submit() {
        String time = DateUtils.formatTime(binding.dateTimePicker.getMillisecond());
        // The listener is notified before cancel, while the binding is still valid.
        listener.onTimeSet(time);
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = (DialogTimePickerBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_time_select, null, false);
        binding.setHandler(this);

        setupPicker();

        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }
}
