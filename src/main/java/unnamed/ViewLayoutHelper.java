/*
 * Adds a straight line to the shape path, ending at (offset, 0).
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public class ViewLayoutHelper {
    public void transform(float offset, float scale, float alpha, ShapePath viewTransformer) {
        viewTransformer.lineTo(offset,.0f);
    }
}
