/*
 * Data-binding class for one device list item: it shows a device's icon, name and creation time,
 * and passes clicks on the click area to a clicker. Setters and field-change callbacks only set
 * bits in dirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears
 * those bits and writes only the views they cover. The constructor starts with every bit set, then
 * calls invalidateAll, which leaves only the full-rebind bit. Clicks read the current clicker and
 * device info when they happen, so neither is copied into views.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.sellevan.fitness.bean.BindDevicesBean;

public class ItemUserDeviceBinding extends DeviceItemBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clickLayout;
    public final View.OnClickListener clickListener;
    // bit 0: device info, bit 1: clicker, bit 2: full rebind
    public long dirtyFlags;

    public void setDeviceInfo(BindDevicesBean.BindDeviceInfo deviceInfo) {
        // Observes the bean in slot 0, so its change notices arrive through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, deviceInfo);
        this.deviceInfo = deviceInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 23 is the id that setVariable routes to setDeviceInfo.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClicker(DeviceListFragment.Clicker clicker) {
        this.clicker = clicker;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 13 is the id that setVariable routes to setClicker.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ItemUserDeviceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with only the full-rebind bit; executeBindings'
            // mask 5 still counts that bit as a device info refresh.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0, the device info bean, is observed; changes from any other slot are reported
        // as not handled.
        return onBindDeviceInfoChanged((BindDevicesBean.BindDeviceInfo) object, fieldId);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DeviceListFragment.Clicker clicker = this.clicker;
        BindDevicesBean.BindDeviceInfo deviceInfo = this.deviceInfo;
        // With no clicker the click is dropped; a null deviceInfo is passed on as is.
        if ((clicker != null ? 1 : 0) != 0) {
            clicker.onDeviceClick(deviceInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 13 and 23, telling the caller whether this layout uses the
        // variable.
        if (13 == variableId) {
            setClicker((DeviceListFragment.Clicker) variable);
        } else if (23 != variableId) {
            return false;
        } else {
            setDeviceInfo((BindDevicesBean.BindDeviceInfo) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding runs are kept for
            // the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindDevicesBean.BindDeviceInfo deviceInfo = this.deviceInfo;
        String deviceName = null;
        String createTime = null;
        Drawable icon = null;
        // Mask 5 covers bit 0 (device info) and bit 2 (full rebind). Flags 4 from invalidateAll
        // give 4, so views refresh; flags 2 from a clicker change give 0 and skip them.
        long deviceInfoFlags = flags & 5L;
        if (deviceInfoFlags != 0L) {
            int deviceType = 0;
            // With no bean, the type stays 0 and both texts stay null, so the trampoline icon
            // shows and both text views get null.
            if (deviceInfo != null) {
                deviceType = deviceInfo.getDeviceType();
                deviceName = deviceInfo.getDeviceName();
                createTime = deviceInfo.getCreateTime();
            }
            // Type 1 picks the rope icon; any other value, including the default 0, picks the
            // trampoline icon.
            boolean isTypeOne = 1 == deviceType;
            if (deviceInfoFlags != 0L) {
                flags |= isTypeOne ? 16L : 8L;
            }
            Context context = this.deviceIconView.getContext();
            int iconRes = isTypeOne ? R.drawable.ic_device_rope_small : R.drawable.ic_device_trampoline_small;
            icon = AppCompatResources.getDrawable(context, iconRes);
        }
        if ((flags & 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.deviceIconView, icon);
            TextViewBindingAdapter.setText(this.deviceNameView, deviceName);
            TextViewBindingAdapter.setText(this.createTimeView, createTime);
        }
        // The listener is attached only on a full rebind. It reads the clicker when clicked, so
        // setClicker alone (bit 1) needs no view update.
        if ((flags & 4L) != 0L) {
            this.clickLayout.setOnClickListener(this.clickListener);
        }
    }

    public final boolean onBindDeviceInfoChanged(BindDevicesBean.BindDeviceInfo deviceInfo, int fieldId) {
        // Only field id 0 marks device info dirty; other ids return false and change nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public ItemUserDeviceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // mapBindings was asked for 5 views: index 0 root, 1 click area, 2 icon, 3 name, 4
        // creation time. The 1 passed to super matches the single observed slot.
        super(bindingComponent, view, 1, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.deviceIconView.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        root.setTag(null);
        ConstraintLayout clickArea = (ConstraintLayout) bindings[1];
        this.clickLayout = clickArea;
        clickArea.setTag(null);
        this.deviceNameView.setTag(null);
        this.createTimeView.setTag(null);
        setRootTag(view);
        // One listener serves for the life of the binding and is attached during the first full
        // rebind.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the flags to 4 and requests the first binding pass.
        invalidateAll();
    }
}
