/*
 * Draws a circular progress indicator: a full background circle, then an arc from startAngle whose
 * sweep is progress as a share of max. Colours, stroke widths, max, style and start angle come
 * from the SimpleRoundProgress attributes. Style 0 gives a ring with an open arc, and style 1
 * gives a filled disc with a pie wedge. setProgress clamps the value and requests a redraw from
 * any thread.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sellevan.fitness.R;

public class RoundProgress extends View {
    public Paint paint = new Paint();
    public int backgroundColor;
    public float strokeWidth;
    public int progressColor;
    public float progressStrokeWidth;
    public int max;
    public int progress;
    public int style;
    public int startAngle;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundProgress);
        backgroundColor = typedArray.getColor(3, Color.RED);
        // These defaults are raw pixels: a 5 px stroke, and the progress stroke matches the
        // background stroke unless it is set.
        strokeWidth = typedArray.getDimension(4, 5);
        progressColor = typedArray.getColor(1, Color.GREEN);
        progressStrokeWidth = typedArray.getDimension(2, strokeWidth);
        max = typedArray.getInteger(0, 100);
        style = typedArray.getInt(6, 0);
        // Angles follow Canvas.drawArc, clockwise from three o'clock, so the default of 90 starts
        // the arc at the bottom.
        startAngle = typedArray.getInt(5, 90);
        typedArray.recycle();
    }

    public synchronized int getProgress() {
        return  this.progress;
    }

    @Override
    public  void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Only the width sets the geometry. Insetting by half a stroke keeps the stroked circle
        // inside the view, e.g. width 200 and stroke 10 give centre 100 and radius 95.
        int centre = getWidth() / 2;
        int radius = (int) (((float) centre) - (strokeWidth / 2.0f));
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // Other style values leave the paint style unchanged and skip the arc below.
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }

        canvas.drawCircle((float) centre, (float) centre, (float) radius, paint);
        paint.setStrokeWidth(progressStrokeWidth);
        // Round caps extend each arc end by half the progress stroke past the computed sweep.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        RectF oval = new RectF(((float) centre) - ((float) radius), ((float) centre) - ((float) radius), ((float) centre) + ((float) radius), ((float) centre) + ((float) radius));
        // Integer maths truncates, e.g. progress 33 of 100 gives 118 degrees. A max of zero
        // gives an empty sweep.
        int sweepAngle = this.max > 0 ? (this.progress * 360) / this.max : 0;
        switch (style) {
            case 0:
                canvas.drawArc(oval, (float) startAngle, (float) sweepAngle, false, paint);
                break;
            case 1:
                // useCenter true closes the arc through the centre, giving a pie wedge.
                canvas.drawArc(oval, (float) startAngle, (float) sweepAngle, true, paint);
                break;
        }
    }

    public  synchronized void  setMax(int max) {
        if (max < 0) {
            throw  new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public  synchronized void  setProgress(int progress) {
        if (progress < 0) {
            throw  new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, e.g. max 100 and progress 150 store 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= this.max) {
            this.progress = progress;
            // postInvalidate rather than invalidate lets this be called off the UI thread.
            postInvalidate();
        }
    }
}
