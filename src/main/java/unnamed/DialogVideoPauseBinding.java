/*
 * Builds the portrait pause dialog's binding. mapBindings fills three slots: the root through its
 * binding tag and the two buttons through the id table. The buttons go to the parent class, and
 * the root layout stays here. The dirty bit starts as all ones. The constructor's invalidateAll
 * narrows it to one and asks for a pass, and executeBindings clears it without writing to any
 * view. Every access to the bit is under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/** Binding of layout dialog_video_pause: no variables; it maps the pause dialog's buttons. */
public class DialogVideoPauseBinding extends VideoPauseDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // continue_button lands in slot 1 and quit_button in slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.continue_button, 1);
        sViewsWithIds.put(R.id.quit_button, 2);
    }
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public DialogVideoPauseBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogVideoPauseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the parent in that order, so the table fixes which parent field gets
        // which button.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
