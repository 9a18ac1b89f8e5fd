package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an item layout; rating, reviewCount and score have no setter here, and all boxed
 * fields may be null.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final ImageView badge;

  public final ImageView cover;

  public final ConstraintLayout container;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView priceText;

  public Integer rating;

  public Integer reviewCount;

  public Integer score;

  public String subtitle;

  public String title;

  public Boolean selected;

  public Drawable icon;

  public Drawable background;

  /**
   * Views are matched by position; the three ImageViews and three TextViews can be swapped without
   * a compile error.
   */
  public ItemTitleBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView avatar, ImageView badge, ImageView cover, ConstraintLayout container,
      TextView nameText, TextView descriptionText, TextView priceText) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.cover = cover;
    this.container = container;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setSelected(Boolean selected);

  public abstract void setIcon(Drawable icon);
}
