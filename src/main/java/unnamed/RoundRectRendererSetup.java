/*
 * Replaces the shared static ShapeRenderers.roundRect with a drawer that draws through
 * Canvas#drawRoundRect. The same radius is used on both axes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Installs a round-rect renderer that draws with {@link Canvas#drawRoundRect}.
 */
public class RoundRectRendererSetup extends RoundRectDrawableDelegate {

    @Override
    public void initStatic() {
        // The assignment replaces any drawer already installed, so the most recent call to
        // initStatic takes effect for every later draw.
        ShapeRenderers.roundRect = new ShapeRenderers.ShapeDrawer() {
            @Override
            public void draw(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }


}
