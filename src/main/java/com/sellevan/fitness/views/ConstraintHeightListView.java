/*
 * A ListView that caps its measured height at maxHeight pixels. The cap comes from the first
 * styleable attribute or from setMaxHeight, and defaults to 100.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.sellevan.fitness.R;

/*************************************************************
 * 有高度约束的列表控件
************************************************************/
public class ConstraintHeightListView extends ListView {
    private float maxHeight = 100;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr
        );

        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // Only the attribute at styleable index 0 is read, as a dimension in pixels; all
                // others are skipped.
                case 0:{
                    maxHeight = a.getDimension(attr, -1);
                    break;
                }
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with maxHeight 300 and an offered height of 500, the list is measured AT_MOST
        // 300; with maxHeight 600 or -1, the parent's spec passes through unchanged.
        if(maxHeight > measureHeight || maxHeight <= -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The float cap is truncated to whole pixels, so 300.7 becomes 300.
            int measureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, measureSpec);
        }
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
    }
}
