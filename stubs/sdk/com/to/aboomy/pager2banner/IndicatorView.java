// Stand-in for Pager2Banner's IndicatorView (com.to.aboomy.pager2banner): a row of dots, one per banner page,
// the current one in its own colour. The short setter names are the ones the app calls; what each sets is
// read from its arguments at the call sites.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private float radius;
    private float spacing;
    private float selectedRatio = 1f;
    private int selectedColor = 0xFFFFFFFF;
    private int color = 0x88FFFFFF;
    private int style;
    private ViewGroup.LayoutParams bannerParams;
    private int pageCount;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 4 * density;
    }

    /** Dot radius, in dp. */
    public IndicatorView r(int radiusDp) {
        radius = radiusDp * density;
        requestLayout();
        return this;
    }

    /** Gap between dots, in dp. */
    public IndicatorView q(int spacingDp) {
        spacing = spacingDp * density;
        requestLayout();
        return this;
    }

    /** Length of the current page's mark as a multiple of a dot's width (the sign is ignored); used by style 2. */
    public IndicatorView t(float ratio) {
        selectedRatio = Math.max(1f, Math.abs(ratio));
        requestLayout();
        return this;
    }

    /** Colour of the current page's mark. */
    public IndicatorView p(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    /** Colour of the other dots. */
    public IndicatorView s(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    /** Where the banner places this view. */
    public IndicatorView v(ViewGroup.LayoutParams params) {
        bannerParams = params;
        return this;
    }

    /** Style: 2 draws the current page as a rounded bar stretched by the ratio of t(); others draw round dots. */
    public IndicatorView u(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    ViewGroup.LayoutParams getBannerParams() {
        return bannerParams;
    }

    void setPageCount(int count) {
        pageCount = count;
        requestLayout();
        invalidate();
    }

    void setCurrent(int position) {
        current = position;
        invalidate();
    }

    private float selectedWidth() {
        return style == 2 ? 2 * radius * selectedRatio : 2 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageCount == 0 ? 0 : (pageCount - 1) * (2 * radius + spacing) + selectedWidth();
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pageCount; i++) {
            float width = i == current ? selectedWidth() : 2 * radius;
            paint.setColor(i == current ? selectedColor : color);
            rect.set(left, top, left + width, top + 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
    }
}
