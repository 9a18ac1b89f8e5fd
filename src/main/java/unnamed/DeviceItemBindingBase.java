package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.BindDevicesBean;

/**
 * Base of the bound-device row binding: the icon, name and create-time views, the device shown
 * and the clicker told of taps.
 */
public abstract class DeviceItemBindingBase extends ViewDataBinding {
    public final ImageView deviceIconView;
    public final TextView deviceNameView;
    public final TextView createTimeView;
    /**
     * The row's data and tap target are plain fields that the binding's setters fill.
     */
    public BindDevicesBean.BindDeviceInfo deviceInfo;
    public DeviceListFragment.Clicker clicker;

    public DeviceItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView deviceIconView, TextView deviceNameView, TextView createTimeView) {
        super(bindingComponent, root, localFieldCount);
        this.deviceIconView = deviceIconView;
        this.deviceNameView = deviceNameView;
        this.createTimeView = createTimeView;
    }

    /**
     * Implementations receive the handler that taps on the row go to.
     */
    public abstract void setClicker(DeviceListFragment.Clicker clicker);
}
