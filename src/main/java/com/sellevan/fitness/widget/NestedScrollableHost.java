package com.sellevan.fitness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a horizontally scrolling child inside a pager: while the child can still scroll in the
 * direction of the drag, the parents are asked not to take the touch.
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * X of the last ACTION_DOWN. Each move is compared with it, not with the previous move.
     */
    public float startX;

    public NestedScrollableHost(Context context) {
        super(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                startX = e.getX();
                // Claim the gesture at once, so the pager cannot take it before the first move is
                // seen.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // A finger moving left (x below startX) drags content toward its right end, which
                // canScrollHorizontally checks with a positive direction.
                int direction = e.getX() < startX ? 1 : -1;
                // Once the child reaches its edge this passes false, and the pager may take over
                // the same drag.
                getParent().requestDisallowInterceptTouchEvent(child.canScrollHorizontally(direction));
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
