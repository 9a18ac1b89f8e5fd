/*
 * Two static wrappers: color state lists come from ContextCompat, and drawables come from
 * appcompat's ResourceManagerInternal, a library-internal API covered by the RestrictedAPI
 * suppression.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Loads color state lists and drawables from resources.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableHelper {

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
