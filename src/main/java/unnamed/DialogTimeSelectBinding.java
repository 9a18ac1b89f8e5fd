/*
 * Binds a time-picker dialog layout. The cancel and confirm TextViews get ClickHandler listeners
 * with ids 1 and 2, and onClick routes id 1 to the handler's cancel and id 2 to its submit.
 * setHandler stores the handler, which is read at click time; the listeners are attached only on a
 * pass after invalidateAll sets bit 0x2.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.loper7.date_time_picker.DateTimePicker;

public class DialogTimeSelectBinding extends DialogTimePickerBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 sets the handler; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (24 == variableId) {
            setHandler((TimePickerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The date-time picker has an id but no expression and goes in slot 3; slots 1 and 2 hold
        // cancel and confirm.
        sViewsWithIds.put(R.id.dpDateTime, 3);
    }

    public DialogTimeSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogTimeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (DateTimePicker) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        switch(callbackId) {
            case 1: {
                // Cancel needs only Dialog's cancel, so the handler is held under that type here;
                // with no handler set, the click does nothing.
                Dialog handler = mHandler;
                if (handler != null) {
                    handler.cancel();
                }
                break;
            }
            case 2: {
                // Confirm calls submit on the TimePickerDialog itself; the braces give each case
                // its own handler variable.
                TimePickerDialog handler = mHandler;
                if (handler != null) {
                    handler.submit();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setHandler sets only 0x1, which this mask excludes, so a handler change triggers a pass
        // that touches no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCancel.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void setHandler(TimePickerDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
