/*
 * Base binding that keeps the avatar image and the logout view for direct use by the settings
 * screen. It also holds a field for the SettingsActivity, which subclasses fill through
 * setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.SettingsActivity;

/**
 * Base of the settings screen's binding (layout activity_settings).
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView logoutView;
    public SettingsActivity mActivity;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable fields this
     * binding tracks.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView logoutView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.logoutView = logoutView;
    }

    public abstract void setActivity(SettingsActivity activity);
}
