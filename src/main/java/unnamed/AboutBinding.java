package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.AboutActivity;

/**
 * Base of the about screen's binding (layout activity_about): the new-version mark and the activity.
 */
public abstract class AboutBinding extends ViewDataBinding {
    public final ImageView logoView;
    public AboutActivity mActivity;

    /**
     * localFieldCount is the number of observables the subclass registers; it goes straight to
     * ViewDataBinding.
     */
    public AboutBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoView) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
    }

    public abstract void setActivity(AboutActivity activity);

    /** Hands the activity to the layout. */
    public void initStatusBar(AboutActivity activity) {
        // Does nothing beyond setActivity.
        setActivity(activity);
    }
}
