/*
 * Data binding base for a layout with a pager banner, an indicator row, a button row and a
 * RecyclerView; it keeps those four views and a SecondTabFragment variable. The remaining views
 * passed to the constructor are not stored in fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.to.aboomy.pager2banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
  public final Banner banner;

  public final LinearLayout indicatorLayout;

  public final LinearLayout buttonLayout;

  public final RecyclerView recyclerView;

  /**
   * Bound variable; it is set through the abstract setViewModel, which a concrete subclass must
   * implement.
   */
  public SecondTabFragment viewModel;

  public BannerBinding(Object bindingComponent, View root, int localFieldCount,
      Banner banner, ImageView imageView, ImageView imageView2,
      LinearLayout indicatorLayout, LinearLayout buttonLayout, RecyclerView recyclerView,
      TextView textView, TextView textView2) {
    // The superclass keeps the root view and the count of observed fields.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.indicatorLayout = indicatorLayout;
    this.buttonLayout = buttonLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SecondTabFragment viewModel);
}
