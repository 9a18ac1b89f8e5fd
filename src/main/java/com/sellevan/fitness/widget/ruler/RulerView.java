/*
 * Draws a horizontal scale of tick marks that the user drags or flings sideways, and reports the
 * value under the view's horizontal center once motion stops. Drags, flings, snaps and
 * smoothScrollBy all drive one Scroller, and computeScroll copies its position into the view's
 * scroll offset each frame. When a release is slow, or a fling it started reaches its end,
 * snapToNearest asks RulerHelper for the distance to the nearest tick, scrolls that far and
 * notifies the listener. RulerHelper keeps the range, tick count, center offset and the tick x
 * positions that drawTicks records on its first pass.
 */
package com.sellevan.fitness.widget.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import unnamed.OnScrollSelectedListener;
import unnamed.RulerHelper;
import unnamed.SmoothScrollable;

/**
 * 刻度尺 带滚动。
 */

public class RulerView extends View implements SmoothScrollable {
    public int tickWidth; // 刻度矩形宽度
    public int tickGap; // 刻度间隔
    public int shortTickLength; // 短刻度长度
    public int longTickLength; // 长刻度长度
    public int offsetY; // Y轴偏移量
    public int textOffsetY;
    /**
     * Set by setRange to count × (tickWidth + tickGap), so count 100 with 3 px ticks and 9 px gaps
     * gives 1200 px; onDraw derives maxScroll from it.
     */
    public int contentWidth; // 刻度尺内容宽度

    public int minFlingVelocity;
    /**
     * Stays -1 until an onDraw with at least one tick computes it; from then on it is the
     * right-hand limit of a fling.
     */
    public int maxScroll = -1;
    public float lastDelta = -1;
    public float lastTouchX;
    /**
     * Both flags are true only while a fling started by ACTION_UP is running, and computeScroll
     * needs both to snap at its end; ACTION_DOWN clears both and ACTION_MOVE clears isReleased.
     */
    public boolean isReleased = false;
    public boolean isFlinging = false;

    public Paint linePaint;
    public Paint textPaint;
    public Rect tickRect;
    public Scroller scroller;
    public VelocityTracker velocityTracker;

    public RulerHelper ruleHelper;
    public OnScrollSelectedListener scrollListener;

    /**
     * -1 means not read yet; onDraw copies the layout margins here, leftMarginPx becomes the x of
     * the first tick, and both margins feed maxScroll.
     */
    public int leftMarginPx = -1;
    public int rightMarginPx = -1;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Tick bottoms sit offsetY below the measured height while getTickTop lifts the top by
     * offsetY, so each tick is its length plus 2 × offsetY tall.
     */
    private int getEndY() {
        return getMeasuredHeight() + offsetY;
    }

    /**
     * 平滑滚动指定距离
     */
    @Override
    public void smoothScrollBy(int distance) {
        // A positive distance lowers the scroll x over 300 ms, moving the ticks right;
        // postInvalidate lets this be called from a non-UI thread.
        startScroll(-distance, 0, 300);
        postInvalidate();
    }

    public final void init(Context context) {
        // 初始化常量
        initDimensions();

        ruleHelper = new RulerHelper(this);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dpToPx(12));
        textPaint.setColor(Color.parseColor("#CACACA"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // The stroke width reads tickWidth, so initDimensions must run before this line.
        linePaint.setStrokeWidth(tickWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#CACACA"));

        tickRect = new Rect();

        scroller = new Scroller(context);
        velocityTracker = VelocityTracker.obtain();

        // Measured in pixels per second; ACTION_UP compares the release speed against it to choose
        // between a fling and a snap.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Recycles the tracker and nulls it, so the view must get no further touch events afterwards,
     * because onTouchEvent uses velocityTracker on every event.
     */
    public void release() {
        velocityTracker.recycle();
        velocityTracker = null;
        ruleHelper.release();

        scrollListener = null;
    }

    public final void startScroll(int dx, int dy, int duration) {
        // Starting from getFinalX rather than the current position makes back-to-back calls add up
        // even while the previous scroll is unfinished; with duration 0 the offset shows on the
        // next computeScroll.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy, duration);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Snaps only when a fling launched by a release has reached its final x; a plain drag,
            // or a snap scroll, leaves at least one flag false.
            if (scroller.getCurrX() == scroller.getFinalX()
                    && isReleased && isFlinging) {
                // Clearing the flags before snapping keeps the snap scroll, once it ends, from
                // starting another snap.
                isReleased = false;
                isFlinging = false;
                // 将放手后的惯性滑动结束位置和停留位置对齐
                snapToNearest();
            }

            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }

        super.computeScroll();
    }

    /**
     * dip转换成px
     */
    public final int dpToPx(float dip) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5
        // + 0.5, which is 5 px.
        return (int) (dip * scale + 0.5f);
    }

    public final void initDimensions() {
        tickWidth = dpToPx(1.5f);
        tickGap = dpToPx(4.5f);
        shortTickLength = dpToPx(8);
        longTickLength = dpToPx(13);
        offsetY = dpToPx(0.5f);
        textOffsetY = dpToPx(14);
    }

    public String getCurrentText() {
        return ruleHelper.getCurrentText();
    }

    public void setCurrentItem(String value) {
        ruleHelper.setCurrentItem(value);
    }

    public void setScrollSelected(OnScrollSelectedListener callback) {
        scrollListener = callback;
    }

    public void snapToNearest() {
        // Uses the scroller's final x, so a snap aims from where the current scroll will end;
        // adding the center offset turns the left-edge scroll x into the x under the view's
        // center.
        int scrollX = scroller.getFinalX();
        int targetScrollX = scrollX + ruleHelper.getCenterOffset();

        int snapDx = ruleHelper.getSnapDistance(targetScrollX);

        if (snapDx != 0) {
            // Scrolls by the negated distance RulerHelper returns, over 300 ms, starting from the
            // current final position.
            scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), -snapDx, 0, 300);
            invalidate();
        }

        // A stop that lands exactly on a tick reports its value too.
        if (null != scrollListener) {
            scrollListener.onSelected(getCurrentText());
        }
    }

    public void setRange(int minValue, int maxValue, int interval) {
        ruleHelper.setRange(minValue, maxValue, interval);
        int count = ruleHelper.getCount();
        contentWidth = count * tickWidth + count * tickGap;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (ruleHelper.getCount() > 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // The widths and layout params are only known after layout, so the -1 sentinels are
            // filled here on a draw that has ticks.
            if (-1 == leftMarginPx || -1 == maxScroll) {
                if (lp != null) {
                    leftMarginPx = lp.leftMargin;
                    rightMarginPx = lp.rightMargin;
                }

                // Content 1200 px wide in a 400 px view with 20 px margins gives a maxScroll of
                // 1200 - 400 + 40 = 840.
                maxScroll = contentWidth - getWidth() + leftMarginPx + rightMarginPx;
                int offsetX = getWidth() / 2;
                // The view's horizontal center is the selection point; snapping adds it to the
                // scroll x, and flings may overshoot both ends by it.
                ruleHelper.setCenterOffset(offsetX);
            }

            drawTicks(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under wrap_content (AT_MOST) the height is fixed at 54 dp; EXACTLY and UNSPECIFIED keep
        // the size from the spec.
        setMeasuredDimension(width, heightMode == MeasureSpec.AT_MOST ? dpToPx(54) : height);
    }

    public final void drawTicks(Canvas canvas) {
        // The loop includes count, so count + 1 ticks are drawn and contentWidth spans from the
        // first tick's left edge to the last one's.
        for (int i = 0; i <= ruleHelper.getCount(); i++) {
            boolean isLong = ruleHelper.isLongTick(i);
            // Each tick starts one tickGap + tickWidth step after the previous one: with a 3 px
            // width, a 9 px gap and a 20 px margin, tick 2 starts at 44 px.
            tickRect.left = tickGap * i + tickWidth * i + leftMarginPx;
            tickRect.top = getTickTop(isLong);
            tickRect.right = tickRect.left + tickWidth;
            tickRect.bottom = getEndY();

            // Positions are added in tick order only until RulerHelper reports them recorded.
            if (!ruleHelper.isTickPositionsRecorded()) {
                ruleHelper.addTickPosition(tickRect.left);
            }

            if (isLong) {
                String text = ruleHelper.getTickText(i);
                // getTickText must return an integer string for long ticks or parseInt throws; of
                // those, only values that are multiples of 10 get a label.
                int textValue = Integer.parseInt(text);
                if (textValue % 10 == 0) {
                    // The label is centered on the tick, with its baseline textOffsetY below the
                    // measured height.
                    canvas.drawText(text, tickRect.centerX(), getMeasuredHeight() + textOffsetY, textPaint);
                }
            }

            canvas.drawRect(tickRect, linePaint);
            tickRect.setEmpty();
        }
    }

    public final int getTickTop(boolean isLong) {
        return isLong ? getMeasuredHeight() - longTickLength - offsetY
                : getMeasuredHeight() - shortTickLength - offsetY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //因为惯性滑动会一直持续，所以如果在滑动中点击就停止滑动
                scroller.forceFinished(true);
                isReleased = false;
                isFlinging = false;
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:

                isReleased = false;

                // Moving the finger right by 10 px gives dx 10 and a scroll of -10, so the ticks
                // follow the finger.
                float dx = event.getX() - lastTouchX;
                if (lastDelta != dx) {
                    startScroll((int) -dx, 0, 0);
                    invalidate();
                }

                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                isReleased = true;
                // A unit of 1000 gives pixels per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float fxVelocity = velocityTracker.getXVelocity();

                if (Math.abs(fxVelocity) >= minFlingVelocity) {
                    isFlinging = true;
                    // 顺着松手时的滑动方向滑一段距离，0.35是松手速度的缩放系数
                    int offset = ruleHelper.getCenterOffset();

                    // The velocity is negated because scroll x moves opposite to the finger; the
                    // bounds reach past both ends by the center offset, so the first and last
                    // ticks can come under the center.
                    scroller.fling(scroller.getCurrX(), 0, -(int) (fxVelocity * 0.35),
                            0, -offset, maxScroll + offset, 0, 0);

                    invalidate();
                } else {
                    isFlinging = false;
                    // 将放手后的惯性滑动结束位置和停留位置对齐
                    snapToNearest();
                }

                // Clearing the tracker keeps this gesture's samples out of the next gesture's
                // velocity.
                velocityTracker.clear();

                break;
        }

        // Consuming every event keeps MOVE and UP arriving for the whole gesture.
        return true;
    }
}
