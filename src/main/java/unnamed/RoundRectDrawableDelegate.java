/*
 * Draws a rounded-rectangle background with a shadow. It stores a ShapeRenderers drawable as the
 * host's background, and every getter and setter reads it back through getDelegate. Changes that
 * affect size (radius, max elevation, animating) then call updatePadding. updatePadding passes the
 * drawable's minimum width and height to the host as its offset, and the drawable's padding as its
 * bounds. initStatic installs a shared drawer that builds the shape from four quarter-circle arcs
 * and three rectangles.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectDrawableDelegate implements BackgroundImpl {
    /**
     * Reused by the corner drawer on every draw, so no new oval is allocated per call.
     */
    public final RectF cornerRect = new RectF();

    @Override
    public void initialize(DrawableHost drawableHost, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // Must run before any other method, because getDelegate casts the host's background to
        // ShapeRenderers.
        ShapeRenderers createDelegate = createDelegate(context, colorStateList, f, f2, f3);
        createDelegate.setAnimating(drawableHost.isAnimating());
        drawableHost.setBackground(createDelegate);
        updatePadding(drawableHost);
    }

    @Override
    public void setRadius(DrawableHost drawableHost, float f) {
        getDelegate(drawableHost).setCornerRadius(f);
        updatePadding(drawableHost);
    }

    @Override
    public float getMaxElevation(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getMaxShadowSize();
    }

    @Override
    public float getRadius(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getCornerRadius();
    }

    @Override
    public void onPaddingChanged(DrawableHost drawableHost) {
    }

    @Override
    public void setElevation(DrawableHost drawableHost, float f) {
        getDelegate(drawableHost).setShadowSize(f);
    }

    @Override
    public float getElevation(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getShadowSize();
    }

    @Override
    public ColorStateList getBackgroundColor(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getColor();
    }

    @Override
    public void updatePadding(DrawableHost drawableHost) {
        Rect rect = new Rect();
        getDelegate(drawableHost).getPadding(rect);
        // The minimum sizes are rounded up, so a minimum width of 12.3 gives an offset of 13.
        drawableHost.setOffset((int) Math.ceil(getWidthPadding(drawableHost)), (int) Math.ceil(getHeightPadding(drawableHost)));
        drawableHost.setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void initStatic() {
        ShapeRenderers.roundRectDrawer = new ShapeRenderers.ShapeDrawer() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rectF, float f, Paint paint) {
                // Each corner is a quarter circle of radius f+0.5. After the first, the canvas is
                // rotated 90 degrees and moved along the inner width or height to reach the next
                // corner. For a 100x60 rect with f=10, width is 79, height is 39 and f3 is 10.5.
                // The origin starts at (left+10.5, top+10.5), and the first move reaches
                // right-10.5.
                float f2 = 2.0f * f;
                float width = (rectF.width() - f2) - 1.0f;
                float height = (rectF.height() - f2) - 1.0f;
                // With a radius below 1 the arcs and the top and bottom strips are skipped, and
                // only the center band is drawn.
                if (f >= 1.0f) {
                    float f3 = f + 0.5f;
                    RoundRectDrawableDelegate.this.cornerRect.set(-f3, -f3, f3, f3);
                    int save = canvas.save();
                    canvas.translate(rectF.left + f3, rectF.top + f3);
                    canvas.drawArc(RoundRectDrawableDelegate.this.cornerRect, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(RoundRectDrawableDelegate.this.cornerRect, 180.0f, 90.0f, true, paint);
                    canvas.translate(height, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(RoundRectDrawableDelegate.this.cornerRect, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(RoundRectDrawableDelegate.this.cornerRect, 180.0f, 90.0f, true, paint);
                    canvas.restoreToCount(save);
                    // The top and bottom strips between the corners reach 1 pixel past the arc
                    // centers on each side, so they overlap the arcs.
                    canvas.drawRect((rectF.left + f3) - 1.0f, rectF.top, (rectF.right - f3) + 1.0f, rectF.top + f3, paint);
                    canvas.drawRect((rectF.left + f3) - 1.0f, rectF.bottom - f3, (rectF.right - f3) + 1.0f, rectF.bottom, paint);
                }
                // The full-width center band covers the area from top+f to bottom-f.
                canvas.drawRect(rectF.left, rectF.top + f, rectF.right, rectF.bottom - f, paint);
            }
        };
    }

    @Override
    public float getHeightPadding(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getMinHeight();
    }

    @Override
    public float getWidthPadding(DrawableHost drawableHost) {
        return getDelegate(drawableHost).getMinWidth();
    }

    @Override
    public void onAnimatingChanged(DrawableHost drawableHost) {
        getDelegate(drawableHost).setAnimating(drawableHost.isAnimating());
        updatePadding(drawableHost);
    }

    @Override
    public void setBackgroundColor(DrawableHost drawableHost, ColorStateList colorStateList) {
        getDelegate(drawableHost).setColor(colorStateList);
    }

    @Override
    public void setMaxElevation(DrawableHost drawableHost, float f) {
        getDelegate(drawableHost).setMaxShadowSize(f);
        updatePadding(drawableHost);
    }

    public final ShapeRenderers createDelegate(Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        return new ShapeRenderers(context.getResources(), colorStateList, f, f2, f3);
    }

    public final ShapeRenderers getDelegate(DrawableHost drawableHost) {
        // The cast fails unless initialize has set a ShapeRenderers as the host background.
        return (ShapeRenderers) drawableHost.getBackground();
    }
}
