/*
 * Abstract binding base for a device details screen. It keeps references to layouts, icons and
 * status texts from its layout, and concrete bindings implement setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.DeviceDetailsActivity;

public abstract class DeviceDetailsBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until something else sets it.
     */
    public DeviceDetailsActivity deviceActivity;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The views are held by reference in
     * final fields and stay fixed for the binding's life.
     */
    public DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout updateTipLayout, ConstraintLayout jumpModeLayout, ConstraintLayout connectLayout, ConstraintLayout firmwareLayout, ImageView deviceIconLayout, ImageView modeOneLayout, ImageView modeTwoLayout, TextView connectStatusText, TextView unbindText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateTipLayout = updateTipLayout;
        this.jumpModeLayout = jumpModeLayout;
        this.firmwareLayout = firmwareLayout;
        this.deviceIconLayout = deviceIconLayout;
        this.modeOneLayout = modeOneLayout;
        this.modeTwoLayout = modeTwoLayout;
        this.connectStatusText = connectStatusText;
        this.unbindText = unbindText;
    }

    public abstract void setActivity(DeviceDetailsActivity activity);

    public final ImageView modeTwoLayout;
    public final ImageView deviceIconLayout;
    public final ConstraintLayout updateTipLayout;
    public final ConstraintLayout firmwareLayout;
    public final ConstraintLayout jumpModeLayout;
    public final ImageView modeOneLayout;
    public final TextView connectStatusText;
    public final TextView unbindText;
}
