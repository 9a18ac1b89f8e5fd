/*
 * Contract for an object that exposes a view, its bounds and offset, a background drawable, and
 * its enabled and animating state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHost {
    View getView();

    void setBounds(int l, int t, int r, int b);

    void setOffset(int l, int t);

    Drawable getBackground();

    void setBackground(Drawable drawable);

    boolean isEnabled();

    boolean isAnimating();
}
