/*
 * Abstract binding of the time picker dialog. A subclass passes in the picker and its two text
 * buttons, and they are kept as fixed fields. setHandler is left to the subclass, which attaches
 * the dialog object.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.loper7.date_time_picker.DateTimePicker;

/**
 * Views and variable of the time picker dialog (dialog_time_select).
 */
public abstract class DialogTimePickerBinding extends ViewDataBinding {
    public final DateTimePicker dateTimePicker;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public TimePickerDialog mHandler;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observables the subclass watches.
     */
    public DialogTimePickerBinding(Object bindingComponent, View root, int localFieldCount, DateTimePicker dateTimePicker, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.dateTimePicker = dateTimePicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setHandler(TimePickerDialog handler);
}
