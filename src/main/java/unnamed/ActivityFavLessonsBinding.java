/*
 * Binds the favourite lessons screen: a constraint layout root holding an included title layout, a
 * refresh layout and a recycler view. The constructor maps four views, passes the refresh layout
 * and the recycler view to the base class, and calls invalidateAll so that the first
 * executeBindings pass sets the title's subtitle from a string resource. Every pass ends by
 * running the included title binding, and no field is observed, so onFieldChange always returns
 * false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;

public class ActivityFavLessonsBinding extends ActivityMyFavLessonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included title at 1, and the two views found by id at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{ "item_title" },
                new int[]{ 1 },
                new int[]{ R.layout.item_title });
        // Views with these ids are found by id and placed at indexes 2 and 3, which match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout root;
    // binding
    public final ItemTitleBinding mboundView1;
    /**
     * Starts with every bit set; bit 0x1 is the only one this binding tests.
     */
    @androidx.annotation.NonNull
    public long mDirtyFlags = -1;

    public ActivityFavLessonsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityFavLessonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                );
        this.mboundView1 = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.root = (ConstraintLayout) bindings[0];
        // setRootTag below receives the constructor's root parameter, not this field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a rebind requested during this pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setSubtitle(getRoot().getResources().getString(R.string.fav_lessons_title));

        }
        // Runs the title binding's own pending work on every pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the subtitle for setting, invalidates the included title binding, then
            // schedules a pass.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
