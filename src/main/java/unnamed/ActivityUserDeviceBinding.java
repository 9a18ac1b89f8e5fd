/*
 * Holds the tabs and the pager of the device screen, found by id, for the screen's code to set up;
 * nothing in the layout is bound. It still keeps a dirty flag. The constructor's invalidateAll
 * sets the flag and requests a rebind, and executeBindings only clears it, so hasPendingBindings
 * stays true until the first bind pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;

/**
 * Binding of activity_user_device: tabs over a pager of bound-device lists.
 */
public class ActivityUserDeviceBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Starts with all bits set and is overwritten with 1 by invalidateAll; any nonzero value
     * counts as pending.
     */
    public long dirtyFlags = -1L;

    public ActivityUserDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityUserDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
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
            return this.dirtyFlags != 0;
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
        // There is no view work, so clearing the flag under the lock is all a pass does; this
        // makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
