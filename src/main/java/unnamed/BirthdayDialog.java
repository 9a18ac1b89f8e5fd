package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

/**
 * Picks a birthday (not after today); the callback gets it as "yyyy-MM-dd" when the dialog closes.
 */
public class BirthdayDialog extends Dialog {

    public interface OnDateSelected {
        void onSelected(String date);
    }

    public BirthdayDialog(Context context, LifecycleOwner owner, OnDateSelected callback) {
        super(context);
        DatePicker picker = new DatePicker(context);
        // The maximum is the current moment, so future dates cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        setContentView(picker);
        // This runs on every dismissal, cancel included. Month is zero-based, hence the +1, so
        // March gives "03".
        setOnDismissListener(d -> callback.onSelected(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth())));
    }
}
