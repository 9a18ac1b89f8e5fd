/*
 * A ScrollView that tracks whether its content sits at the top or bottom edge and reports this to
 * an optional ScrollEdgeListener. onOverScrolled updates the edge flags, and on API levels below 9
 * onScrollChanged also does, by comparing scroll offset plus inner visible height with the child's
 * height. Both paths then call notifyScrollEdge, which fires onTopReached, or else
 * onBottomReached, on every update while an edge flag is set.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

	private boolean atTop = true;
	private boolean atBottom = false;
	private ScrollEdgeListener scrollListener;

	public SmartScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void notifyScrollEdge() {
		if (atTop) {
			if (scrollListener != null) {
				scrollListener.onTopReached();
			}
		} else if (atBottom) {
			if (scrollListener != null) {
				scrollListener.onBottomReached();
			}
		}
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		if (scrollY <= 0) {
			atTop = true;
			atBottom = false;
		} else {
			atTop = false;
			// With scrollY above zero, a clamped vertical scroll can only mean the content hit its
			// lower limit, so bottom is set from clampedY.
			atBottom = clampedY;
		}
		notifyScrollEdge();
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (Build.VERSION.SDK_INT < 9) {
			if (getScrollY() == 0) {
				atTop = true;
				atBottom = false;
			} else if (getScrollY() + getHeight() - getPaddingTop()
					- getPaddingBottom() == getChildAt(0).getHeight()) {
				atBottom = true;
				atTop = false;
			} else {
				atTop = false;
				atBottom = false;
			}
			notifyScrollEdge();
		}
	}

	public void setSmartScrollChangedListener(ScrollEdgeListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	public interface ScrollEdgeListener {
		public void onTopReached();
		public void onBottomReached();
	}

}
