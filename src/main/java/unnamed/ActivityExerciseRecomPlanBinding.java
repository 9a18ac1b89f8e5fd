/*
 * Binds a recommended-plan list screen that has no variables. The constructor maps four slots,
 * wraps the included title binding and marks a full rebind, and executeBindings only forwards to
 * that include. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * title binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;

/**
 * Binding of the recommended plan list: a pull-to-refresh list.
 */
public class ActivityExerciseRecomPlanBinding extends ExerciseRecomPlanBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0 includes item_title into slot 1, and slots 2 and 3 are the
        // refresh layout and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }

    @NonNull
    public final ItemTitleBinding includeTitle;
    /** Bits: ; 1 = all. */
    public long mDirtyFlags = -1L;

    public ActivityExerciseRecomPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityExerciseRecomPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the RecyclerView and slot 2 as the SmartRefreshLayout; with zero
        // local fields, nothing here is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        this.includeTitle = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the include as well keeps a full rebind of this screen from leaving the
        // title stale.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not tested, since this binding has no views of its own to set;
        // only the title binding's work runs.
        executeBindingsOn(includeTitle);
    }
}
