/*
 * Base binding for a privacy screen that carries only the activity variable; a generated subclass
 * implements setActivity and stores the value in mActivity.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.DevicePrivacyActivity;

/**
 * Base of the device privacy screen's binding (layout activity_device_privacy).
 */
public abstract class ActivityDevicePrivacyBindingBase extends ViewDataBinding {
    public DevicePrivacyActivity mActivity;

    public ActivityDevicePrivacyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(DevicePrivacyActivity activity);
}
