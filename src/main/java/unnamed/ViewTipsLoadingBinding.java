/*
 * Maps the layout in one pass: mapBindings fills a two-slot array with the root at 0 and
 * messageText at 1, and the second constructor hands the text view to LoadingDialogBinding.
 * Because there are no variables, the dirty flags only record that a first bind is pending, and
 * executeBindings clears them without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/** Binding of view_tips_loading: no variables, the dialog sets the text itself. */
public class ViewTipsLoadingBinding extends LoadingDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index cast in the second constructor, and the array size 2 passed
        // to mapBindings must stay one above it.
        sViewsWithIds.put(R.id.messageText, 1);
    }

    public final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is already true before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ViewTipsLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ViewTipsLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returning false tells the caller the id was not taken.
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
