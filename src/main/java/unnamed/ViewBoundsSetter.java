/*
 * Sets a view's bounds with setLeftTopRightBottom. The first NoSuchMethodError clears the shared
 * static flag, and after that every call returns without doing anything.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

// uses View.setLeftTopRightBottom until it turns out to be missing
public class ViewBoundsSetter extends ViewBoundsBase {
    public static boolean useNativeSetBounds = true;

    @SuppressLint("NewApi")
    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (!useNativeSetBounds) return;
        try {
            view.setLeftTopRightBottom(left, top, right, bottom);
        } catch (NoSuchMethodError ignore) {
            useNativeSetBounds = false;
        }
    }
}
