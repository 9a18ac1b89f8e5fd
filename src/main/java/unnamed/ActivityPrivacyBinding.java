/*
 * Ties two rows of the privacy screen to the activity through two ClickHandlers and hosts the
 * included item_title binding. Pending checks, invalidation, lifecycle owner and execution are all
 * forwarded to that child. The full-rebind pass writes the title subtitle and attaches both row
 * listeners once. onClick resolves mActivity at tap time and picks the action by the handler's
 * source id. The switch is found by id only, and nothing here writes its checked state.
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
import com.sellevan.fitness.ui.my.PrivacyActivity;

/**
 * Binds the privacy screen: the personalised-content row (click id 1) goes to onPrivacyToggle,
 * which flips the switch itself; the device permissions row (click id 2) opens
 * DevicePrivacyActivity. Bit 0x1 means a new activity, 0x2 a full rebind.
 */
public class ActivityPrivacyBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 4 holds the included item_title binding inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots: the root at 0, the two tagged rows at 1 and 2, and the switch found by id at
        // 3.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacy_switch, 3);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout privacyRow;
    public final LinearLayout devicePrivacyRow;
    public final SwitchCompat privacySwitch;
    public final ItemTitleBinding titleBinding;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public PrivacyActivity mActivity;
    public long mDirtyFlags = -1L;

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyRow = (LinearLayout) bindings[1];
        this.privacyRow.setTag(null);
        this.devicePrivacyRow = (LinearLayout) bindings[2];
        this.devicePrivacyRow.setTag(null);
        this.privacySwitch = (SwitchCompat) bindings[3];
        this.titleBinding = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // The ids 1 and 2 given here must match the cases in onClick; a new row needs both a new
        // id and a new case.
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the included title has work, even when this binding's own flags are zero.
        return titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rewrite the title.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; the cast throws ClassCastException for any other type.
        if (2 == variableId) {
            setActivity((PrivacyActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(PrivacyActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // executeBindings does not test bit 0x1. The callbacks read mActivity when tapped, so
            // no view needs rewriting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes LiveData with the same owner.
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
        // Listeners are attached only on the full-rebind bit 0x2, which the constructor's
        // invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {
            titleBinding.setSubtitle(getRoot().getResources().getString(R.string.privacy_title));
            privacyRow.setOnClickListener(mCallback1);
            devicePrivacyRow.setOnClickListener(mCallback2);
        }
        // Flushes the child's pending bindings in this same pass, after its subtitle may have
        // changed.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PrivacyActivity activity = mActivity;
        // A tap before the activity is set, or after it is cleared, does nothing.
        if (activity == null) {
            return;
        }
        // An unknown source id matches neither case and is ignored.
        switch (sourceId) {
            case 1:
                activity.onPrivacyToggle();
                break;
            case 2:
                activity.openDevicePrivacy();
                break;
        }
    }
}
