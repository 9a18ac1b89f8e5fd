/*
 * Concrete binding for the device-search layout, spread over four slots with no includes. Slot 1,
 * the rescan button, is found by its binding tag; the other two views are found by id. The
 * constructor clears the tags and calls invalidateAll. The next executeBindings then attaches one
 * click listener that forwards to the activity's onRescanClick. Setting the activity only marks
 * bit 1L; the click reads mActivity when it happens, so a later activity is used without rewiring.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.widget.BleSearchingView;

/**
 * Binding of activity_bluetooth_search; the rescan button calls the activity's onRescanClick.
 * Dirty bit 0 is the activity, bit 1 a full rebind.
 */
public class ActivityBluetoothSearchBinding2 extends ActivityBluetoothSearchBinding implements ClickHandler.ClickListener {
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The animation goes to slot 2 and the device list to slot 3; slot 0 is the root.
        sViewsWithIds.put(R.id.search_anim, 2);
        sViewsWithIds.put(R.id.list_devices, 3);
    }

    public final LinearLayout rootLayout;
    public final View.OnClickListener rescanClickListener;
    public long dirtyFlags = -1L;

    public ActivityBluetoothSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityBluetoothSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots into the base-class order: animation, then button, then list.
        super(bindingComponent, root, 0, (BleSearchingView) bindings[2], (Button) bindings[1], (ListView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that let mapBindings find the button in slot 1.
        this.btnRescan.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onClick; only one callback exists here.
        this.rescanClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit, so the listener is attached on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own bits count.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the activity, is accepted.
        if (2 == variableId) {
            setActivity((BluetoothSearchActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(BluetoothSearchActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1L marks the activity change; executeBindings needs nothing from it, since the
            // click reads mActivity directly.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is attached only on a full rebind.
        if ((flags & 2L) != 0L) {
            this.btnRescan.setOnClickListener(this.rescanClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        BluetoothSearchActivity activity = this.mActivity;
        // A tap before an activity is set is ignored.
        if (activity != null) {
            activity.onRescanClick();
        }
    }
}
