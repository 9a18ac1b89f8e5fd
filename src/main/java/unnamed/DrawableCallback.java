/*
 * Callback for a target that receives a drawable and its bounds.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void setDrawable(Drawable drawable);
    boolean hasDrawable();
    void setBounds(int left, int top, int right, int bottom);
}
