/*
 * Data binding base for a title bar with back, placeholder and share images, a container and three
 * text views. It also holds bound rating, count, score, text, selection and drawable variables.
 * setRightText drives the right-hand text together with the bound selected flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView leftPlaceholder;

  public final ImageView shareButton;

  public final ConstraintLayout container;

  public final TextView rightText;

  public final TextView descriptionText;

  public final TextView priceText;

  /**
   * These bound values are filled by setters on the concrete binding; the abstract ones declared
   * here cover subtitle, title, selected and icon.
   */
  public Integer rating;

  public Integer reviewCount;

  public Integer score;

  public String subtitle;

  public String title;

  public Boolean selected;

  public Drawable icon;

  public Drawable background;

  public ItemTitleBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backButton, ImageView leftPlaceholder, ImageView shareButton, ConstraintLayout container,
      TextView rightText, TextView descriptionText, TextView priceText) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.leftPlaceholder = leftPlaceholder;
    this.shareButton = shareButton;
    this.container = container;
    this.rightText = rightText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setSelected(Boolean selected);

  public abstract void setIcon(Drawable icon);

  /** The text on the right end of the bar; it shows while a text is set. */
  public void setRightText(String text) {
    // The text is applied first, and then selected becomes true for any non-null text, including
    // an empty string, and false for null.
    rightText.setText(text);
    setSelected(text != null);
  }
}
