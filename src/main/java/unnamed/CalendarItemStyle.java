/*
 * Holds the fill, text and stroke colors, stroke width, shape and insets of one calendar day item,
 * read from a style resource by create. applyStyle paints them onto a TextView. It sets the text
 * color and builds a filled, stroked shape drawable, which it wraps in a ripple on API 21 and
 * later. It then insets the result by the stored margins and sets it as the background.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearanceModel;
    public final ColorStateList fillColor;
    public final ColorStateList textColor;

    /**
     * Each inset side must be zero or more, otherwise Preconditions throws
     * IllegalArgumentException. The Rect is stored as given, not copied, and strokeWidth is not
     * range-checked.
     */
    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearanceModel, Rect insets) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        // A style id of 0 is rejected with IllegalArgumentException before any attribute is read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // A missing inset attribute defaults to 0 on that side, so a style without insets yields
        // an empty Rect.
        Rect rect = new Rect(attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0), attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0), attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0), attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ColorStateList fillColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds the width and raises a non-zero value below one pixel to 1,
        // unlike the truncating offsets used for the insets; a missing attribute gives a stroke of
        // 0.
        int dimensionPixelSize = attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The overlay shape appearance is applied over the base one; either resource id is 0 when
        // its attribute is missing.
        ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(context, attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycled only after the last read, since the TypedArray must not be used afterwards.
        attributes.recycle();
        return new CalendarItemStyle(fillColor, textColor, strokeColor, dimensionPixelSize, shapeAppearance, rect);
    }

    public int getBottomInset() {
        return this.insets.bottom;
    }

    public int getTopInset() {
        return this.insets.top;
    }

    public void applyStyle(TextView textView) {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        // The mask uses the same shape, so the ripple is clipped to the background's outline.
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable();
        backgroundDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
        maskDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
        backgroundDrawable.setFillColor(this.fillColor);
        backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple color is the text color at alpha 30 of 255, about 12 percent. withAlpha is
        // called on textColor, so a null textColor fails here on API 21 and later; older versions
        // use the plain background.
        Drawable rippleDrawable = Build.VERSION.SDK_INT >= 21 ? new RippleDrawable(this.textColor.withAlpha(30), backgroundDrawable, maskDrawable) : backgroundDrawable;
        Rect rect = this.insets;
        // InsetDrawable shrinks the drawn area on each side, so an insetTop of 4 starts the
        // background 4 pixels below the view's top, matching getTopInset.
        ViewCompat.setBackground(textView, new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom));
    }
}
