/*
 * Binds one weekday label. setName stores the string, sets bit 1 and requests a rebind;
 * executeBindings writes the name into the root text view when that bit or the full-rebind bit 2
 * is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of one weekday name over the target calendar.
 */
public class ItemWeeknameBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView weekName;
    @Nullable
    public String name;
    /** Bits: 1 name; 2 = all. */
    public long mDirtyFlags = -1L;

    public ItemWeeknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is the text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemWeeknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.weekName = (TextView) bindings[0];
        this.weekName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is bit 2 here, because the one variable takes bit 1.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 86 is known; other ids return false and change no state.
        if (86 == variableId) {
            setName((String) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            // The bit stays set until the next pass, so several setName calls before it yield one
            // text update with the last name.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a setName that arrives during the
            // pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 is name (1) or full rebind (2); a null name clears the text.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.weekName, name == null ? null : name);
        }
    }
}
