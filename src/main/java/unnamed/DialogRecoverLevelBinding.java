/*
 * Holds a dialog layout's root LinearLayout and its message and confirm TextViews, the last two
 * reached by id. Construction maps three views, stores them, ties the binding to the root and sets
 * the dirty flag. The only binding work is clearing that flag again, as nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/**
 * Binding of dialog_recover_level: the dialog that restores the last device level, with its message and confirm button.
 */
public class DialogRecoverLevelBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The message id goes to slot 1 and the confirm id to slot 2; the casts in the constructor
     * assume this.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recover_level_message, 1);
        sViewsWithIds.put(R.id.recover_level_confirm, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView confirmText;
    public long dirtyFlags = -1L;

    public DialogRecoverLevelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogRecoverLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is untagged; the id-mapped TextViews are stored as found.
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.confirmText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from invalidateAll until executeBindings, and read under the lock that both
            // of those hold.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
