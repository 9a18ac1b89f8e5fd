/*
 * Data binding base for an image-and-text item; it keeps the ImageView, the first TextView and a
 * DetailViewModel2 variable, which is set through the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView text;

  public DetailViewModel2 viewModel;

  public ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView image, TextView text, TextView textView2) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setViewModel(DetailViewModel2 viewModel);
}
