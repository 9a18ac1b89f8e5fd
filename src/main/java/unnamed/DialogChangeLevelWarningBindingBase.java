package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the level-warning dialog binding: its picture, close icon, action text and title, and
 * the handler its clicks go to.
 */
public abstract class DialogChangeLevelWarningBindingBase extends ViewDataBinding {
    public final ImageView contentImage;
    public final ImageView closeImage;
    public final TextView actionText;
    public final TextView titleText;
    /**
     * Null until assigned. Subclasses receive the handler through setViewModel.
     */
    public LevelWarningHandler viewModel;

    /**
     * The four views arrive already found, and this base only stores them.
     */
    public DialogChangeLevelWarningBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView contentImage, ImageView closeImage, TextView actionText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentImage = contentImage;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(LevelWarningHandler viewModel);
}
