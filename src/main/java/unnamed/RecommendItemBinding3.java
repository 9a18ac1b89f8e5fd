/*
 * Data binding base for a recommendation card; it keeps the card's layout, cover image and text
 * views, plus the bound click handler, context and recommendation item. Of these three, only the
 * click handler has an abstract setter here. The priceTag view passed to the constructor is not
 * stored in a field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public abstract class RecommendItemBinding3 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView coverImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView tagText;

  /**
   * Bound variables filled by the concrete binding; only mClicker has a setter declared in this
   * class.
   */
  public HomeViewModel.RecommendClickHandler mClicker;

  public Context mContext;

  public HomeRecommendBean.RecommDTO mRecommend;

  public RecommendItemBinding3(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, ImageView coverImage, TextView titleText, TextView subtitleText,
      TextView priceTag, TextView priceText, TextView tagText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // The priceText field is set from the priceText parameter, which comes after priceTag in the
    // argument list.
    this.priceText = priceText;
    this.tagText = tagText;
  }

  public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
}
