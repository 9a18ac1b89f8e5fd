package com.sellevan.fitness.utils;

import android.view.SoundEffectConstants;
import android.view.View;

/**
 * What every tap on the older screens' views does first.
 */
public class ViewUtils {
    /** The system's click sound. */
    public static void onViewClick(View view) {
        // The sound plays only when the view's sound effects and the system's touch sounds are on.
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }
}
