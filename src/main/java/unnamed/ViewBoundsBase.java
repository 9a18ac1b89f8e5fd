package unnamed;

import android.view.View;

/**
 * Base of ViewBoundsSetter: sets a view's left, top, right and bottom in one call.
 */
public abstract class ViewBoundsBase {
    /**
     * Right and bottom are edge positions, not a width and height.
     */
    public abstract void setBounds(View view, int left, int top, int right, int bottom);
}
