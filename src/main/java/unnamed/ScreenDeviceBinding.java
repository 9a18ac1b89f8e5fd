/*
 * Abstract data-binding holder for a screen-device row. It keeps the icon view passed to it, plus
 * fields for service info, state and a click callback; subclasses supply setClicker.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public abstract class ScreenDeviceBinding extends ViewDataBinding {
    public final ImageView iconView;
    public LelinkServiceInfo mServiceInfo;
    public Integer mState;
    public ScreenDeviceAdapter.Clicker mClicker;

    public ScreenDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setClicker(ScreenDeviceAdapter.Clicker clicker);
}
