/*
 * Binds a device-details screen to a DeviceDetailsActivity. It observes the activity's title, mode
 * and device LiveData plus the device info object, and records which inputs changed as bits in
 * dirtyFlags; executeBindings later recomputes only the views those bits touch. Change callbacks
 * arrive through onFieldChange and set one low bit each, while setActivity and invalidateAll set
 * the activity and full-refresh bits and request a rebind. Five ClickHandler listeners route taps
 * back into onClick by a fixed id, which calls the matching activity method. The nested title
 * binding is kept in step for lifecycle, invalidation, pending checks and execution.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.ui.my.DeviceDetailsActivity;

public class ActivityDeviceDetailsBinding extends DeviceDetailsBinding implements ClickHandler.ClickListener {

    /**
     * Describes the single included layout, item_title, which is placed at mapped view index 12;
     * the static block fills it in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to view indices 13 to 15, for views that have ids but no binding expression
     * in this class.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView deviceNameText;
    public final TextView firmwareText;
    public final ItemTitleBinding titleBinding;
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags;
    /**
     * Each click listener is a ClickHandler with a fixed id that onClick switches on: firmware 1,
     * mode one 2, mode two 3, mode three 4, unbind 5.
     */
    public final View.OnClickListener modeTwoClickListener;
    public final View.OnClickListener modeThreeClickListener;
    public final View.OnClickListener firmwareClickListener;
    public final View.OnClickListener unbindClickListener;
    public final View.OnClickListener modeOneClickListener;
    public final TextView macText;
    public final TextView modeThreeText;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the lock because change callbacks set them under the same
        // lock; if none are set, the included title binding decides.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit and is part of every mask in executeBindings, so the
            // next pass recomputes and reassigns every view and listener.
            this.dirtyFlags = 0x20;
        }

        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object observable, int changeId) {
        // Field ids are the registration slots used in executeBindings: 0 title, 1 mode, 2 device
        // LiveData, 3 the device info object; any other id returns false.
        switch (fieldId) {
            case 0:
                return this.onTitleLiveDataChanged((MutableLiveData) observable, changeId);
            case 1:
                return this.onModeLiveDataChanged((MutableLiveData) observable, changeId);
            case 2:
                return this.onDeviceLiveDataChanged((MutableLiveData) observable, changeId);
            case 3:
                return this.onBindDeviceInfoChanged((BindDevicesBean.BindDeviceInfo) observable, changeId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int clickId, View view) {
        DeviceDetailsActivity activity;
        boolean hasActivity;
        // Every case does nothing while no activity is set, so taps before setActivity are
        // ignored.
        switch (clickId) {
            case 1:
                activity = this.deviceActivity;
                hasActivity = activity != null;
                if (hasActivity) {
                    activity.startFirmwareUpdate();
                }
                break;
            case 2:
                activity = this.deviceActivity;
                hasActivity = activity != null;
                if (hasActivity) {
                    // The mode-one, mode-two and mode-three listeners map to hints 0, 1 and 2
                    // respectively.
                    activity.showHint(0);
                }
                break;
            case 3:
                activity = this.deviceActivity;
                hasActivity = activity != null;
                if (hasActivity) {
                    activity.showHint(1);
                }
                break;
            case 4:
                activity = this.deviceActivity;
                hasActivity = activity != null;
                if (hasActivity) {
                    activity.showHint(2);
                }
                break;
            case 5:
                activity = this.deviceActivity;
                hasActivity = activity != null;
                if (hasActivity) {
                    activity.confirmUnbind();
                }
        }

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        boolean handled = true;
        // Only variable id 2, the activity, is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (2 == fieldId) {
            this.setActivity((DeviceDetailsActivity) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are read and cleared together under the lock, so a change that arrives during this
        // pass sets fresh bits that stay for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DeviceDetailsActivity activity = this.deviceActivity;
        String title;
        LiveData modeLiveData;
        Integer modeValue;
        boolean modeIsZero;
        String firmware;
        String deviceName;
        String mac;
        int updateTipVisibility;
        Drawable deviceIcon;
        int mode;

        // Low bits: 1 title, 2 mode, 4 device LiveData, 8 device info, 16 activity, 32 full
        // refresh. Higher bits (64 to 32768) are set only inside this method, to record which
        // branch a derived value took.
        if ((dirty & 0x3fL) != 0L) {
            // 0x31 means title, activity or full refresh; re-registering slot 0 lets a new
            // activity's title LiveData replace the old observer.
            if ((dirty & 0x31L) != 0L) {
                LiveData titleLiveData = activity != null ? activity.title : null;
                this.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if ((dirty & 0x32L) != 0L) {
                modeLiveData = activity != null ? activity.modeLiveData : null;
                this.updateLiveDataRegistration(1, modeLiveData);
                if (modeLiveData != null) {
                    modeValue = (Integer) modeLiveData.getValue();
                } else {
                    modeValue = null;
                }

                // safeUnbox turns a null mode into 0, so a missing activity or an empty mode
                // LiveData shows as mode zero.
                mode = ViewDataBinding.safeUnbox(modeValue);
                modeIsZero = 0 == mode;
                // Mode zero sets 2048 and needs nothing more; any other mode sets 1024, which
                // sends it through the mode-one and mode-two checks below.
                if (modeIsZero) {
                    dirty |= 2048L;
                } else {
                    dirty |= 1024L;
                }
            } else {
                modeLiveData = null;
                modeValue = null;
                mode = 0;
                modeIsZero = false;
            }

            // 60 means device LiveData, device info, activity or full refresh.
            if ((dirty & 60L) != 0L) {
                LiveData deviceLiveData = activity != null ? activity.deviceLiveData : null;
                this.updateLiveDataRegistration(2, deviceLiveData);
                BindDevicesBean.BindDeviceInfo deviceInfo;
                if (deviceLiveData != null) {
                    deviceInfo = (BindDevicesBean.BindDeviceInfo) deviceLiveData.getValue();
                } else {
                    deviceInfo = null;
                }

                // The device info object is observed in slot 3 as well, so changes to its own
                // properties refresh these views, not just a new LiveData value.
                this.updateRegistration(3, deviceInfo);
                int deviceType;
                if (deviceInfo != null) {
                    firmware = deviceInfo.getFirmware();
                    deviceName = deviceInfo.getDeviceName();
                    deviceType = deviceInfo.getDeviceType();
                    mac = deviceInfo.getMac();
                } else {
                    // With no device info the type is 0, which hides the update tip and picks the
                    // trampoline icon.
                    deviceType = 0;
                    mac = null;
                    firmware = null;
                    deviceName = null;
                }

                boolean notTypeSix = 6 != deviceType;
                boolean isTypeOne = 1 == deviceType;

                if (notTypeSix) {
                    dirty |= 8192L;
                } else {
                    dirty |= 4096L;
                }

                if (isTypeOne) {
                    dirty |= 512L;
                } else {
                    dirty |= 256L;
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so the update tip shows only for device
                // type 6; type 1, for example, gives 8 and hides it.
                updateTipVisibility = notTypeSix ? 8 : 0;

                // Type 1 gets the rope icon; every other type, including 0 and 6, gets the
                // trampoline icon.
                if (isTypeOne) {
                    deviceIcon = DrawableHelper.getDrawable(this.deviceIconLayout.getContext(), R.drawable.ic_device_rope);
                } else {
                    deviceIcon = DrawableHelper.getDrawable(this.deviceIconLayout.getContext(), R.drawable.ic_device_trampoline);
                }
            } else {
                updateTipVisibility = 0;
                deviceIcon = null;
                mac = null;
                firmware = null;
                deviceName = null;
            }
        } else {
            title = null;
            updateTipVisibility = 0;
            deviceIcon = null;
            mac = null;
            firmware = null;
            modeLiveData = null;
            deviceName = null;
            modeValue = null;
            mode = 0;
            modeIsZero = false;
        }

        boolean modeIsOne;
        // Reached only for a non-zero mode. The mode is read again from the LiveData, falling back
        // to the value from the earlier read.
        if ((dirty & 1024L) != 0L) {
            if (activity != null) {
                modeLiveData = activity.modeLiveData;
            }

            this.updateLiveDataRegistration(1, modeLiveData);
            mode = ViewDataBinding.safeUnbox(modeLiveData != null ? (Integer) modeLiveData.getValue() : modeValue);
            modeIsOne = 1 == mode;
            if (modeIsOne) {
                dirty |= 32768L;
            } else {
                dirty |= 16384L;
            }
        } else {
            modeIsOne = false;
        }

        String status;
        // Runs for modes other than 0 and 1: mode 2 gives device_mode_2, and anything else, such
        // as 3 or -1, gives device_mode_other.
        if ((dirty & 16384L) != 0L) {
            boolean modeIsTwo = 2 == mode;
            if (modeIsTwo) {
                dirty |= 128L;
            } else {
                dirty |= 64L;
            }

            status = this.statusText.getResources().getString(modeIsTwo ? R.string.device_mode_2 : R.string.device_mode_other);
        } else {
            status = null;
        }

        // For mode 1 this replaces the text, and for other non-zero modes the text from the step
        // above is kept. Without bit 1024 (mode 0, or mode not recomputed) status is cleared here.
        if ((dirty & 1024L) != 0L) {
            if (modeIsOne) {
                status = this.statusText.getResources().getString(R.string.device_mode_1);
            }
        } else {
            status = null;
        }

        // 50 means mode, activity or full refresh, and the status text is written only when one of
        // these changed. For mode 0, bit 2048 was set, so status was cleared above and becomes
        // device_mode_0 here; for mode 2 it keeps device_mode_2.
        long statusDirty = dirty & 50L;
        if (statusDirty != 0L) {
            if (modeIsZero) {
                status = this.statusText.getResources().getString(R.string.device_mode_0);
            }
        } else {
            status = null;
        }

        if ((dirty & 60L) != 0L) {
            this.updateTipLayout.setVisibility(updateTipVisibility);
            ViewBindingAdapter.setBackground(this.deviceIconLayout, deviceIcon);
            TextViewBindingAdapter.setText(this.deviceNameText, deviceName);
            TextViewBindingAdapter.setText(this.macText, mac);
            TextViewBindingAdapter.setText(this.firmwareText, firmware);
        }

        // Listeners are attached only on a full refresh, which the constructor triggers once
        // through invalidateAll.
        if ((dirty & 32L) != 0L) {
            this.firmwareLayout.setOnClickListener(this.firmwareClickListener);
            this.modeOneLayout.setOnClickListener(this.modeOneClickListener);
            this.modeTwoLayout.setOnClickListener(this.modeTwoClickListener);
            this.modeThreeText.setOnClickListener(this.modeThreeClickListener);
            this.unbindText.setOnClickListener(this.unbindClickListener);
        }

        // 49 is the same mask as the 0x31 used when the title is read.
        if ((dirty & 49L) != 0L) {
            this.titleBinding.setTitle(title);
        }

        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }

        // Runs the included title binding after setTitle so it shows the new title in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public void setActivity(DeviceDetailsActivity activity) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads all
        // three LiveData fields from the new activity.
        this.deviceActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        // 2 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only change id 0 marks the title bit; other change ids are reported as not handled.
     */
    public final boolean onTitleLiveDataChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only change id 0 marks the mode bit.
     */
    public final boolean onModeLiveDataChanged(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only change id 0 marks the device LiveData bit.
     */
    public final boolean onDeviceLiveDataChanged(MutableLiveData<BindDevicesBean.BindDeviceInfo> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only change id 0 marks the device info bit.
     */
    public final boolean onBindDeviceInfoChanged(BindDevicesBean.BindDeviceInfo info, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public ActivityDeviceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the number of view slots: indices 0 to 12 are bound views and the include, and 13
        // to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] viewObjList) {
        // 4 tells the base class how many observed field slots (0 to 3) to allocate for
        // onFieldChange.
        super(bindingComponent, root, 4, (ConstraintLayout) viewObjList[6], (ConstraintLayout) viewObjList[15], (ConstraintLayout) viewObjList[14], (ConstraintLayout) viewObjList[4], (ImageView) viewObjList[1], (ImageView) viewObjList[8], (ImageView) viewObjList[9], (TextView) viewObjList[13], (TextView) viewObjList[11]);
        // All bits are set first; invalidateAll at the end replaces this with the full-refresh
        // bit.
        this.dirtyFlags = -1L;
        this.updateTipLayout.setTag(null);
        this.firmwareLayout.setTag(null);
        this.deviceIconLayout.setTag(null);
        this.modeOneLayout.setTag(null);
        this.modeTwoLayout.setTag(null);
        this.titleBinding = (ItemTitleBinding) viewObjList[12];
        // Registers the included title binding as a child so the base class manages it together
        // with this binding.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (ConstraintLayout) viewObjList[0];
        this.rootLayout.setTag(null);
        this.modeThreeText = (TextView) viewObjList[10];
        this.modeThreeText.setTag(null);
        this.deviceNameText = (TextView) viewObjList[2];
        this.deviceNameText.setTag(null);
        this.macText = (TextView) viewObjList[3];
        this.macText.setTag(null);
        this.firmwareText = (TextView) viewObjList[5];
        this.firmwareText.setTag(null);
        this.statusText = (TextView) viewObjList[7];
        this.statusText.setTag(null);
        this.unbindText.setTag(null);
        this.setRootTag(root);
        // These ids must match the cases in onClick.
        this.modeTwoClickListener = new ClickHandler(this, 3);
        this.modeThreeClickListener = new ClickHandler(this, 4);
        this.firmwareClickListener = new ClickHandler(this, 1);
        this.unbindClickListener = new ClickHandler(this, 5);
        this.modeOneClickListener = new ClickHandler(this, 2);
        // Runs last, so the first executeBindings sees every field assigned and attaches the
        // listeners.
        this.invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includes;
        int[] includeIndexes = new int[1];
        int[] includeLayoutIds = new int[1];
        includeIndexes[0] = 12;
        includeLayoutIds[0] = R.layout.item_title;
        // The include belongs to the view at index 0, the root layout, and fills slot 12 with
        // item_title.
        includes.setIncludes(0, new String[]{"item_title"}, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connect_status_text, 13);
        sViewsWithIds.put(R.id.connect_layout, 14);
        sViewsWithIds.put(R.id.jump_mode_layout, 15);
    }
}
