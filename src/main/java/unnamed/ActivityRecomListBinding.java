/*
 * Exposes the recommendation list, found by id, for the activity to set up. The activity variable
 * is stored but no view depends on it, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.home.RecomListActivity;

/** Binding of activity_recom_list: the list of recommendations. */
public class ActivityRecomListBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 by id plus the root at slot 0 gives the 2 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.recomListRecyclerView, 1);
    }

    public final RecyclerView recyclerView;
    public RecomListActivity mActivity;
    // flag 0 (0x1L): activity, flag 1 (0x2L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityRecomListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityRecomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; a value of another type throws ClassCastException from
        // the cast.
        if (1 == variableId) {
            setActivity((RecomListActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(RecomListActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings true and requests a rebind; executeBindings
            // writes no view for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so each flag, whether from setActivity or invalidateAll, is simply
        // dropped.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
