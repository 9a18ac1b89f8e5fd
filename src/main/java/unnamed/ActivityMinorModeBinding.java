/*
 * Combines this screen's own views with the included item_title binding. The child is registered
 * as contained, so pending state, invalidation, lifecycle owner and each executeBindings pass are
 * forwarded to it. On a full rebind the title subtitle is filled from a string resource and the
 * row gets its ClickHandler; the click is resolved against mActivity only when tapped. Setting the
 * activity marks bit 0x1, which executeBindings never tests, so that pass only runs the child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.MinorModeActivity;

/**
 * Binds the minor-mode screen: a tap on the row goes to onMinorModeToggle, which reads and sets
 * the switch itself (the switch takes no taps of its own). Bit 0x1 means a new activity, 0x2 a
 * full rebind.
 */
public class ActivityMinorModeBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 3 holds the included item_title binding inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Four slots in total: the root at 0, the tagged row at 1 and the switch found by id at 2.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minor_mode_switch, 2);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout minorModeRow;
    public final SwitchCompat minorModeSwitch;
    public final ItemTitleBinding titleBinding;
    public final View.OnClickListener mCallback1;
    public MinorModeActivity mActivity;
    public long mDirtyFlags = -1L;

    public ActivityMinorModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMinorModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minorModeRow = (LinearLayout) bindings[1];
        this.minorModeRow.setTag(null);
        this.minorModeSwitch = (SwitchCompat) bindings[2];
        // The switch is found by id only, so no tag is cleared and nothing in this binding writes
        // to it.
        this.titleBinding = (ItemTitleBinding) bindings[3];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included title still has work, even when this
        // binding's own flags are clear.
        return titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rewrite the title along with this
        // screen.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is taken; a value of the wrong type throws ClassCastException from the cast.
        if (2 == variableId) {
            setActivity((MinorModeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(MinorModeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the title layout is observed with the same owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            titleBinding.setSubtitle(getRoot().getResources().getString(R.string.minor_mode_title));
            minorModeRow.setOnClickListener(mCallback1);
        }
        // Runs the child's pending bindings in the same pass, after its subtitle may just have
        // been set.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MinorModeActivity activity = mActivity;
        if (activity != null) {
            activity.onMinorModeToggle();
        }
    }
}
