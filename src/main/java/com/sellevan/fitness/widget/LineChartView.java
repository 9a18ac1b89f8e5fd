/*
 * Draws the values in the public list as one polyline across the padded area. Points are spaced
 * evenly from the left edge to the right edge, and each height is scaled against the largest
 * value. setValues copies the data into the list and invalidates the view. onDraw draws nothing
 * when there are fewer than two points.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain line chart of the training's samples (for example the height of each jump), scaled so
 * the highest value touches the top.
 */
public class LineChartView extends View {
    /**
     * Public and mutable; editing it directly does not trigger a redraw, unlike setValues.
     */
    public final List<Integer> values = new ArrayList<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF1E90FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, converted with the display density.
        linePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Replaces the plotted values; null clears the chart. */
    public void setValues(List<Integer> data) {
        values.clear();
        if (data != null) {
            values.addAll(data);
        }
        // Requests a redraw so the new values appear.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points there is no line to draw, and the step calculation below
        // would divide by zero.
        if (values.size() < 2) {
            return;
        }
        // Starts at 1, so the divisor is never zero even when every value is 0 or below.
        int max = 1;
        for (int value : values) {
            max = Math.max(max, value);
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, five values across 400 px of content width gives a step of 100 px.
        float step = width / (values.size() - 1);
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = getPaddingLeft() + i * step;
            // Screen y grows downward, so the value is measured up from the bottom. With a height
            // of 100, a maximum of 50 and a value of 25, y is top padding plus 50.
            float y = getPaddingTop() + height - height * values.get(i) / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
