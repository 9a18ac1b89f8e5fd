/*
 * Draws a single dashed line through the middle of the view, horizontal or vertical. The
 * constructor builds one stroke Paint from the styled attributes, and onDraw uses it for each
 * frame; setBgColor changes its colour and redraws.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sellevan.fitness.R;

/**
 * 自定义分割线
 */

public class DividerView extends View {

    /**
     * The only orientation value named here; onDraw draws any other value as a vertical line.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    private int orientation = 0;

    public DividerView(Context context){
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs){
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        // Pixel defaults that apply when an attribute is missing. The finally block recycles the
        // array even if a read throws.
        int realOffset = 5;
        int weightOffset = 5;
        int strokeWidth = 3;
        int color = Color.BLACK;
        try{
            realOffset = typedArray.getDimensionPixelSize(0, 5);
            weightOffset = typedArray.getDimensionPixelSize(1, 5);
            strokeWidth = typedArray.getDimensionPixelSize(2, 3);
            color = typedArray.getColor(3, Color.BLACK);
            orientation = typedArray.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The array is {dash, gap}: with the defaults of 5 and 5, the line draws 5px, leaves 5px,
        // and repeats.
        paint.setPathEffect(new DashPathEffect(new float[]{realOffset, weightOffset}, 0));
    }

    private Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL){
            // The line runs across the full width at half the height; for example, a view 10px
            // tall is drawn at y = 5.
            canvas.drawLine(0, getHeight() * 0.5f, getWidth(), getHeight() * 0.5f, paint);
        } else {
            canvas.drawLine(getWidth() * 0.5f, 0, getWidth() * 0.5f, getHeight(), paint);
        }
    }

    public void setBgColor(int color){
        paint.setColor(color);
        // invalidate is needed because changing the paint alone does not trigger a redraw.
        invalidate();
    }
}
