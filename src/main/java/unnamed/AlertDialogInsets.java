/*
 * Reads the four dialog background insets from the MaterialAlertDialog theme attributes, falling
 * back to the library's default dimensions. It then turns start and end into left and right for
 * the current layout direction. The returned Rect is meant for insetDrawable, which wraps a
 * background so it is drawn inside those margins.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * Resolve dialog background inset from theme attributes and insert into dialog's background
 * drawable.
 */
public class AlertDialogInsets {

  /**
   * tag and value go to obtainStyledAttributes as the default style attribute and the default
   * style resource, in that order.
   */
  public static Rect resolveBackgroundInsets(Context context, int tag, int value) {
    TypedArray array =
        ThemeEnforcement.obtainStyledAttributes(
            context, null, R.styleable.MaterialAlertDialog, tag, value);
    // An attribute set in neither the theme nor the style falls back to the library's dimension
    // resource, so each inset always has a pixel value.
    final int inset_start =
        array.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetStart,
            context
                .getResources()
                .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
    final int inset_top =
        array.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetTop,
            context
                .getResources()
                .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    final int inset_end =
        array.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            context
                .getResources()
                .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    final int inset_bottom =
        array.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            context
                .getResources()
                .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    // Recycled after all four values are read; the array must not be used after this.
    array.recycle();
    int inset_left, inset_right;
    // Before API 17 there is no layout direction, so start is taken as left. For example, start
    // 24px and end 16px give left 24 and right 16 in left-to-right, and left 16 and right 24 in
    // right-to-left.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
        || context.getResources().getConfiguration().getLayoutDirection()
            != ViewCompat.LAYOUT_DIRECTION_RTL) {
      inset_left = inset_start;
      inset_right = inset_end;
    } else {
      inset_left = inset_end;
      inset_right = inset_start;
    }
    return new Rect(inset_left, inset_top, inset_right, inset_bottom);
  }

  /**
   * The Rect is used as left, top, right and bottom, already resolved for direction by
   * resolveBackgroundInsets.
   */
  public static InsetDrawable insetDrawable(Drawable defaultBackground, Rect insets) {
    return new InsetDrawable(
        defaultBackground, insets.left, insets.top, insets.right, insets.bottom);
  }
}
