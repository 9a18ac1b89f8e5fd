/*
 * ImageView the user can drag with a finger, gated by moveable. ACTION_DOWN records the raw touch
 * point and the current bounds. Each ACTION_MOVE relayouts the view by the total offset since the
 * down event. ACTION_UP treats a movement under 5 px in both axes as a click; otherwise it commits
 * a snapped position through RelativeLayout params.
 */
package com.sellevan.fitness.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;

@SuppressLint("AppCompatCustomView")
public class DragImageView extends ImageView {


    /**
     * Bounds captured at ACTION_DOWN; every move is applied to these, not to the previous move's
     * position.
     */
    public int startLeft, startTop, startRight, startBottom;

    public boolean moveable = true;
    public int downRawX;
    public int downRawY;
    public int lastRawX, lastRawY;
    public Context context;

    public DragImageView(Context context) {
        super(context);
        this.context = context;
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public boolean isMoveable() {
        return moveable;
    }

    /**
     * layout() moves the view only until the next layout pass; adjustLayout stores the position in
     * layout params so it lasts.
     */
    public final void dragLayout(int l, int t, int r, int b) {
        if (!isMoveable()) {
            return;
        }
        layout(l, t, r, b);
    }

    public void adjustLayout(int l, int t, int r, int b) {
        if (!isMoveable()) {
            return;
        }

        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The horizontal drop position is always replaced: right ends 43 pt and left 181 pt from
        // the screen's right edge, a 138 pt wide view pinned to the right side.
        if (r != screenWidth - AdaptScreenUtils.pt2Px(43)) {
            r = (int) screenWidth - AdaptScreenUtils.pt2Px(43);
            l = (int) screenWidth - AdaptScreenUtils.pt2Px(181);
        }
        float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Vertically the view is only pulled up when its bottom falls below screen height minus
        // 650 pt; it is then placed 138 pt tall ending there. Otherwise the dragged top and bottom
        // are kept.
        if (b > screenHeight - AdaptScreenUtils.pt2Px(650)) {
            b = (int) screenHeight - AdaptScreenUtils.pt2Px(650);
            t = (int) screenHeight - AdaptScreenUtils.pt2Px(788);
        }

        // The params are RelativeLayout ones, so the view must sit directly in a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(r - l, b - t);

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);

        View v1 = (View) DragImageView.this.getParent();
        // All four edges are aligned to the parent, and the margins fix the position. The right
        // and bottom margins are measured from the parent's current size, e.g. parent width 1080
        // and r 1000 give a right margin of 80.
        params.setMargins(l, t, v1.getWidth() - r, v1.getHeight() - b);

        setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps pointer-index bits, so actions of secondary pointers match no case and
        // change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();

                startLeft = getLeft();
                startTop = getTop();
                startRight = getRight();
                startBottom = getBottom();

                String msg = "x:" + downRawX + ",rawX," + event.getRawX() + ",left:" + getLeft();

                break;
            case MotionEvent.ACTION_MOVE:

                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                // Offsets are measured from the down point. Example: down at rawX 300, now 340,
                // startLeft 100 gives a new left of 140.
                int dx = lastRawX - downRawX, dy = lastRawY - downRawY;
                int new_startLeft = startLeft + dx, new_startTop = startTop + dy;
                int new_startRight = startRight + dx, new_startBottom = startBottom + dy;
                dragLayout(new_startLeft, new_startTop, new_startRight, new_startBottom);

                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                invalidate();
                break;
            case MotionEvent.ACTION_UP:

                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                int dx1 = lastRawX - downRawX, dy1 = lastRawY - downRawY;
                // A tap only fires the click listener; the small movement is discarded and the
                // position is not adjusted.
                if (-5 < dx1 && dx1 < 5 && -5 < dy1 && dy1 < 5) {
                    DragImageView.this.callOnClick();
                } else {
                    int new_startLeft1 = startLeft + dx1, new_startTop1 = startTop + dy1;
                    int new_startRight1 = startRight + dx1, new_startBottom1 = startBottom + dy1;
                    adjustLayout(new_startLeft1, new_startTop1, new_startRight1, new_startBottom1);

                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    invalidate();
                }

                break;
        }
        // Every event is consumed, even when not moveable, so this view always receives the whole
        // gesture.
        return true;
    }

    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }
}
