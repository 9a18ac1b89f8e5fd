/*
 * Combines a RulerView with an indicator image fixed at its horizontal center, and passes the
 * ruler's stop value on to its own OnSelectListener. Both children are created in onFinishInflate,
 * so they exist only when the layout is inflated from XML, and the other methods check for null
 * before using them. setRange and setCurrentItem are forwarded to the ruler, and detaching from
 * the window releases the ruler and drops both children.
 */
package com.sellevan.fitness.widget.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellevan.fitness.R;

import unnamed.OnScrollSelectedListener;

public class ScrollRulerLayout extends ViewGroup implements OnScrollSelectedListener {
  public static interface OnSelectListener {
    void onSelect(String value);
  }

  public RulerView rulerView;
  public ImageView indicatorView;
  public OnSelectListener listener;
  /**
   * Set to 10 dp in init, which the constructor runs before onFinishInflate uses it as the ruler's
   * left and right margin.
   */
  public int edgeMargin;

  public ScrollRulerLayout(Context context) {
    this(context, null);
  }

  public ScrollRulerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollRulerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void setListener(final OnSelectListener l) {
    listener = l;
  }

  @Override
  public void onSelected(String value) {
    // setListener must be called before the ruler first reports a stop, because listener is used
    // here without a null check.
    listener.onSelect(value);
  }

  public final int dpToPx(float dip) {
    final float scale = getContext().getResources().getDisplayMetrics().density;
    return (int) (dip * scale + 0.5f);
  }

  public final void init(Context context) {
    edgeMargin = dpToPx(10);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  @Override
  public void onDetachedFromWindow() {
    // Skips the release if the view is detached a second time, because rulerView is already null by then.
    if (null != rulerView) {
      rulerView.release();
    }
    rulerView = null;
    indicatorView = null;
    super.onDetachedFromWindow();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    rulerView = new RulerView(getContext());
    indicatorView = new ImageView(getContext());
    indicatorView.setImageResource(R.mipmap.scroll_ruler_indicator);

    // Edit ruler view layout parameter
    MarginLayoutParams lpRuler = new MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // RulerView reads these margins in onDraw as the x of its first tick and as part of maxScroll.
    lpRuler.leftMargin = lpRuler.rightMargin = edgeMargin;
    rulerView.setLayoutParams(lpRuler);

    // Edit indicator image view layout parameter
    lpRuler.width = dpToPx(12);
    lpRuler.height = ViewGroup.LayoutParams.MATCH_PARENT;
    indicatorView.setLayoutParams(lpRuler);

    // The layout then receives each stop value from snapToNearest and hands it on through
    // onSelected.
    rulerView.setScrollSelected(this);

    addView(rulerView);
    addView(indicatorView);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (null != rulerView) {
      MarginLayoutParams lpRuler = (MarginLayoutParams) rulerView.getLayoutParams();
      int left = this.getPaddingLeft();
      // The ruler is placed 18 dp above the top padding, and its right and bottom edges are the
      // measured size plus the matching padding.
      int top = this.getPaddingTop() - dpToPx(18);
      int right = getPaddingRight() + getMeasuredWidth();
      int bottom = this.getPaddingBottom() + this.getMeasuredHeight();

      // Layout ruler view
      rulerView.layout(left, top, right, bottom);
    }

    if (null != indicatorView) {
      // Layout indicator image view
      int w = indicatorView.getMeasuredWidth();
      // The indicator is centered on midX and starts 15 dp above the top; a 400 px layout with no
      // padding and a 36 px image spans 182 to 218 px.
      int midX = (getWidth() + getPaddingLeft() + getPaddingRight())/2;

      indicatorView.layout(midX - w/2, -dpToPx(15), midX + w/2, getHeight());
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (null != rulerView) {
      // The ruler is measured with the parent's specs unchanged.
      rulerView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    if (null != indicatorView ) {
      ViewGroup.LayoutParams lpIndicator = indicatorView.getLayoutParams();
      indicatorView.measure(lpIndicator.width, heightMeasureSpec);
    }
  }

  public void setCurrentItem(String value) {
    if (null != rulerView) {
      rulerView.setCurrentItem(value);
    }
  }

  public void setRange(int min, int max, int interval) {
    if (null != rulerView) {
      rulerView.setRange(min, max, interval);
    }
  }
}
