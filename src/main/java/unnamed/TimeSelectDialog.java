package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TimePicker;

import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

/**
 * Picks a time of day; the callback gets it as "HH:mm". The start time is the given "HH:mm" text
 * when it is one, else the picker's current time.
 */
public class TimeSelectDialog extends Dialog {

    public interface OnTimeSelected {
        void onSelected(String time);
    }

    public TimeSelectDialog(Context context, LifecycleOwner owner, String time, OnTimeSelected callback) {
        super(context);
        TimePicker picker = new TimePicker(context);
        // The 24-hour view keeps the hour at 0 to 23, matching "HH".
        picker.setIs24HourView(true);
        // Both "9:30" and "09:30" are accepted; other text leaves the picker's current time.
        if (time != null && time.matches("\\d{1,2}:\\d{2}")) {
            String[] parts = time.split(":");
            picker.setHour(Integer.parseInt(parts[0]));
            picker.setMinute(Integer.parseInt(parts[1]));
        }
        setContentView(picker);
        // Any dismissal, including Back or a touch outside, reports the time shown. Locale.US
        // keeps ASCII digits: 9 and 5 become "09:05".
        setOnDismissListener(d -> callback.onSelected(String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute())));
    }
}
