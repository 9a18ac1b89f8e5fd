/*
 * Draws a disc in the line colour and erases its part above a fixed fraction of the view height,
 * leaving only a lower segment. The drawing is done in an offscreen square bitmap sized to the
 * smaller side, because clearing pixels with CLEAR mode there leaves real transparency, which is
 * then copied onto the view's canvas. A new bitmap and paint are allocated on every draw.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.sellevan.fitness.R;

import androidx.core.content.ContextCompat;

public class FractionCircleView extends View {

    public FractionCircleView(Context context) {
        super(context);
    }

    public FractionCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FractionCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_color_20));
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);


        //用canvas2对bitmap进行相关绘制
        Canvas canvas2 = new Canvas(bitmap);
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The circle is centred on the measured view centre, with a radius of half the square
        // bitmap's side.
        canvas2.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, width / 2, mPaint);
        canvas2.save();
        // The clip limits the clear to the rows above the cut, e.g. rows 0 to 147 for a 200 px
        // tall view; save and restore drop the clip again afterwards.
        canvas2.clipRect(0, 0, getMeasuredWidth(), (int) (getMeasuredHeight() * 0.7386363636363636));
        canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas2.restore();
        //将绘制的bitmap加入主canvas中
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
