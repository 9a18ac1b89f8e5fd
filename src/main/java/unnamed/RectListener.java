/*
 * Callback that receives the new bounds rectangle when it changes.
 */
package unnamed;

import android.graphics.RectF;

public interface RectListener {
    void onBoundsChanged(RectF bounds);
}
