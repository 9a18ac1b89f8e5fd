/*
 * A custom view that draws a clockwise ring growing from the top in proportion to progress out of
 * maxProgress. In its centre it writes leftSeconds minus progress. Each setter stores its value
 * and calls invalidate, so the next draw uses the new state.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as the seconds of a countdown pass, with the seconds left written inside.
 */
public class CustomCircleProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftSeconds;
    private int maxProgress = 1;
    private int progress;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // The stroke is 8 dp and the text 28 dp, scaled by the screen density.
        ring.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.rgb(0xFF, 0x6D, 0x00));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(28 * getResources().getDisplayMetrics().density);
    }

    public void setLeftSeconds(int seconds) {
        leftSeconds = seconds;
        invalidate();
    }

    public void setMaxProgress(int max) {
        // Never below 1, so the sweep in onDraw never divides by zero.
        maxProgress = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pulling the arc in by the stroke width keeps the stroke from being clipped at the view's
        // edges.
        float inset = ring.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees (the top). For example, progress 15 of 60 sweeps 90
        // degrees; progress above the maximum is capped, so the ring never goes past a full
        // circle.
        canvas.drawArc(box, -90, 360f * Math.min(progress, maxProgress) / maxProgress, false, ring);
        // The shown number never goes below 0. Lowering the baseline by a third of the text size
        // roughly centres the digits vertically.
        canvas.drawText(String.valueOf(Math.max(0, leftSeconds - progress)), getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3, text);
    }
}
