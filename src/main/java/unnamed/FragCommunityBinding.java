/*
 * Data binding whose only view is the root constraint layout, with no variables or expressions.
 * invalidateAll sets dirty bit 1 and asks for a rebind, and executeBindings only clears the flags
 * so that hasPendingBindings turns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragCommunityBinding extends BaseDataBinding {
    /**
     * -1 marks work as pending from the start, and the constructor's invalidateAll then sets it to
     * 1.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public FragCommunityBinding(DataBindingComponent sviewsWithIds, View root) {
        // One slot, with the root at index 0; there are no included layouts and no id-only views.
        this(sviewsWithIds, root, mapBindings((sviewsWithIds), root, 1, sIncludes, sViewsWithIds));
    }

    public FragCommunityBinding(DataBindingComponent sviewsWithIds, View root, Object[] bindings) {
        super(sviewsWithIds, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int sviewsWithIds, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, though no value is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

}
