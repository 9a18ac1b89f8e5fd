/*
 * A seek bar used purely as a display: it draws its progress through the normal AppCompat path but
 * ignores touch, so dragging cannot move the thumb.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class NoTouchSeekbar extends AppCompatSeekBar {
    public NoTouchSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTouchSeekbar(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public  boolean onTouchEvent(final MotionEvent event) {
        // Returning false leaves every touch unconsumed, so it passes on to parent views.
        return false;
    }

}
