package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.AgreementActivity;

/**
 * Binding base of the agreement page (activity_agreement): the title bar and the container that
 * receives the web view. initStatusBar binds the activity.
 */
public abstract class AgreementBinding extends ViewDataBinding {
    /**
     * The title bar is the included item_title layout.
     */
    public final ItemTitleBinding includedTitle;
    /**
     * The layout leaves this empty; the web view is put into it at run time.
     */
    public final LinearLayout webContainer;
    public AgreementActivity mActivity;

    public AgreementBinding(Object bindingComponent, View root, int localFieldCount,
                            ItemTitleBinding includedTitle, LinearLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        this.webContainer = webContainer;
    }

    /**
     * Despite its name, this is where the activity is bound.
     */
    public abstract void initStatusBar(AgreementActivity activity);
}
