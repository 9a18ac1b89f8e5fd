/*
 * Binds the children-stamina screen to its views and to two variables, a title string and a
 * ChildrenStaminaActivity. The constructor takes views from a 14-slot array, hands most of them to
 * the base class, nests the item_title binding and builds three click callbacks. Setters record
 * change bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, pushes the title into the nested binding as its subtitle, attaches the click listeners on
 * a full rebind, and then runs the nested binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.lesson.ChildrenStaminaActivity;

public class ActivityChildrenStaminaBinding extends ActivityChildrenStaminaBindingBase implements ClickHandler.ClickListener {

    /**
     * Slot 0, the root, includes the item_title layout, and that layout's binding lands in slot 4
     * of the 14-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"item_title"},
                new int[]{4},
                new int[]{R.layout.item_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.actionBar, 5);
        VIEWS_WITH_IDS.put(R.id.textView2, 6);
        VIEWS_WITH_IDS.put(R.id.age_btn, 7);
        VIEWS_WITH_IDS.put(R.id.age_btn_reset, 8);
        VIEWS_WITH_IDS.put(R.id.area_list, 9);
        VIEWS_WITH_IDS.put(R.id.area_list_left, 10);
        VIEWS_WITH_IDS.put(R.id.area_list_right, 11);
        VIEWS_WITH_IDS.put(R.id.areaer, 12);
        VIEWS_WITH_IDS.put(R.id.area_list_right_area, 13);
    }

    // views
    public final ItemTitleBinding itemTitle;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    /**
     * Bit 1 marks the title, bit 2 the activity and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityChildrenStaminaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityChildrenStaminaBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[7],
                (SmartRefreshLayout) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[6]);
        this.itemTitle = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.itemTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.age.setTag(null);
        this.category.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone makes executeBindings do both of
            // its steps: the title test uses mask 5, which is bits 1 and 4.
            mDirtyFlags = 4;
        }
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 78 and 2 are the ids that setTitle and setActivity notify with; any other id returns
        // false as not handled.
        if (78 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setActivity((ChildrenStaminaActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String subtitle = this.mTitle;
        // The title is pushed when it changed or on a full rebind; with flags equal to 2 (only the
        // activity changed) this step is skipped.
        if ((5 & dirtyFlags) != 0) {
            this.itemTitle.setSubtitle(subtitle);
        }
        // Listeners are attached only on a full rebind, and they read mActivity at click time, so
        // a new activity needs no reattachment.
        if ((dirtyFlags & 4) != 0) {
            this.age.setOnClickListener(mCallback2);
            this.category.setOnClickListener(mCallback3);
            this.type.setOnClickListener(mCallback1);
        }
        ViewDataBinding.executeBindingsOn(itemTitle);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The ids come from the constructor, and executeBindings gave id 1 to type, 2 to age and 3
        // to category.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                final ChildrenStaminaActivity activity = mActivity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                // mActivity is read once into a local so the null check and the call see the same
                // reference; with no activity set, the click does nothing.
                if (activityJavaLangObjectNull) {
                    activity.resetCategoryFilter(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                final ChildrenStaminaActivity activity = mActivity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.resetAgeFilter(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                final ChildrenStaminaActivity activity = mActivity;
                // activity != null
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.resetTypeFilter(true);
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(ChildrenStaminaActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 2 triggers no work in executeBindings, so the new activity only takes effect on
            // the next click.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
}
