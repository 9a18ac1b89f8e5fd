/*
 * Static helpers that pick an edge treatment by a type code, create a layout helper, and pass a
 * corner radius or a parent offset to a view's background. The background is changed only when it
 * is a ShadowDrawable, and views with any other background are left as they are.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundShadowUtils {
    public static ShapeEdgeTreatment createShadowDrawable(int type) {
        switch (type) {
            case 0:
                return new DefaultShapeEdgeTreatment();
            case 1:
                return new AlternateShapeEdgeTreatment();
            default:
                // Any other code, such as -1 or 2, falls back to the default treatment.
                return createDefaultShadowDrawable();
        }

    }

    public static ShapeEdgeTreatment createDefaultShadowDrawable() {
        return new DefaultShapeEdgeTreatment();
    }

    public static ViewLayoutHelper createOutlineHelper() {
        return new ViewLayoutHelper();
    }

    public static void setViewRadius(View view, float radius) {
        Drawable background = view.getBackground();
        // A null background fails instanceof, so it is skipped without error.
        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable) background).setRadius(radius);
        }
    }

    public static void updateBackground(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            applyViewOffset(view, (ShadowDrawable) background);
        }
    }

    public static void applyViewOffset(View view, ShadowDrawable shadowDrawable) {
        // Only drawables with the offset enabled take the offset computed from the view's parents.
        if (shadowDrawable.isOffsetEnabled()) {
            shadowDrawable.setParentOffset(ViewOffsetUtils.getParentOffset(view));
        }
    }

}
