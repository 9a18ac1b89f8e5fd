/*
 * A blank view that measures to the full offered width and exactly the system status bar's height,
 * reserving that space in a layout. The height is read from the platform "status_bar_height" dimen
 * and cached in a static field shared by all instances. The constructor fills it only on API 19
 * and above, so on older levels the view measures zero tall unless getStatusBarHeight was called
 * elsewhere.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    private static int statusBarHeight = 0;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 19)
            statusBarHeight = getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        // A zero cache triggers a lookup; if the dimen is missing the value stays 0 and later
        // calls retry.
        if (statusBarHeight == 0) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, statusBarHeight);
    }

}
