/*
 * Declares the views of a share dialog and a view-model field. Subclasses pass the views in and
 * implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the share-image dialog (dialog_share_img): the close area, the three share
 * targets (image, poster, link) and the action text.
 */
public abstract class DialogShareImgBindingBase extends ViewDataBinding {
    public final ConstraintLayout closeLayout;
    public final LinearLayout shareLinkLayout;
    public final LinearLayout sharePosterLayout;
    public final TextView actionText;
    public final TextView shareImgText;
    public DialogShareViewModel mViewModel;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps the five
     * views as given.
     */
    public DialogShareImgBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout closeLayout,
                                     LinearLayout shareLinkLayout, LinearLayout sharePosterLayout, TextView actionText,
                                     TextView shareImgText) {
        super(bindingComponent, root, localFieldCount);
        this.closeLayout = closeLayout;
        this.shareLinkLayout = shareLinkLayout;
        this.sharePosterLayout = sharePosterLayout;
        this.actionText = actionText;
        this.shareImgText = shareImgText;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(DialogShareViewModel viewModel);
}
