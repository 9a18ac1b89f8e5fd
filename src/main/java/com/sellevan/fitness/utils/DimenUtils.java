package com.sellevan.fitness.utils;

import android.content.Context;

/**
 * Converts sizes between the screen's units.
 */
public class DimenUtils {

    /** Pixels as scaled points (sp) on this screen, rounded. */
    public static int pxToSp(Context context, float px) {
        // e.g. 42 px at scaledDensity 3 gives 14 sp; the user's font size enters through
        // scaledDensity.
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }
}
