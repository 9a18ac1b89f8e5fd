package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.DeviceDetailsActivity;

/**
 * Base binding for the device details layout; keeps references to the inflated views for the
 * screen.
 */
public abstract class DeviceDetailsBinding extends ViewDataBinding {

    /**
     * Stays null until setActivity is called.
     */
    public DeviceDetailsActivity mActivity;

    /**
     * The views are already inflated when passed in; this constructor only keeps the references.
     */
    public DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout layoutItem1, ConstraintLayout layoutItem2, ConstraintLayout headerLayout, ImageView deviceIcon, ImageView statusIcon, ImageView arrowIcon, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.deviceIcon = deviceIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    /**
     * Supplies the activity this layout's bindings call into.
     */
    public abstract void setActivity(DeviceDetailsActivity activity);

    public final ImageView arrowIcon;
    public final ImageView deviceIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView statusText;
}
