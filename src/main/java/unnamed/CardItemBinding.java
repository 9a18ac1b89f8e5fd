/*
 * Data-binding base for a card layout with one image and two text views. It exposes the bound
 * CardViewModel, and subclasses implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public CardViewModel viewModel;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The image, title and subtitle views passed in are kept as final fields so callers can reach
     * them directly.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
            TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(CardViewModel viewModel);
}
