package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Builds ripple color lists from a base color list and normalises null lists.
 */
public class ColorStateListUtils {

    /**
     * Checked once when the class loads; it decides both the table layout and whether alpha is
     * doubled.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final String TAG = ColorStateListUtils.class.getSimpleName();

    public static final int[] STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_HOVERED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_HOVERED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_HOVERED_FOCUSED = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] STATE_HOVERED = new int[]{android.R.attr.state_hovered};
    public static final int[] STATE_ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};


    public static ColorStateList createRippleColorStateList(ColorStateList baseColorStateList) {
        int[][] states;
        int[] rippleColors;

        // Only two entries are built on API 21 and later, and their colors get doubled alpha
        // through getColorForStateAdjusted.
        if (isLollipop) {
            // On Lollipop only a selected and a default state are built; their colors get doubled alpha.
            states = new int[2][];
            rippleColors = new int[2];

            // selected + pressed ripples
            states[0] = STATE_SELECTED;
            rippleColors[0] = getColorForStateAdjusted(baseColorStateList, STATE_SELECTED_PRESSED);

            // default ripples
            states[1] = StateSet.NOTHING;
            rippleColors[1] = getColorForStateAdjusted(baseColorStateList, STATE_PRESSED);
        } else {
            // On older OS versions every interactive state gets its own entry;
            // plain selected and default states are transparent.
            states = new int[10][];
            rippleColors = new int[10];

            // selected + pressed
            states[0] = STATE_SELECTED_PRESSED;
            rippleColors[0] = getColorForStateAdjusted(baseColorStateList, STATE_SELECTED_PRESSED);

            //Add states for focused/selected.
            states[1] = STATE_SELECTED_HOVERED_FOCUSED;
            rippleColors[1] = getColorForStateAdjusted(baseColorStateList, STATE_SELECTED_HOVERED_FOCUSED);

            states[2] = STATE_SELECTED_FOCUSED;
            rippleColors[2] = getColorForStateAdjusted(baseColorStateList, STATE_SELECTED_FOCUSED);

            states[3] = STATE_SELECTED_HOVERED;
            rippleColors[3] = getColorForStateAdjusted(baseColorStateList, STATE_SELECTED_HOVERED);

            // selected
            states[4] = STATE_SELECTED;
            // Selected with no interaction gets no ripple.
            rippleColors[4] = Color.TRANSPARENT;

            // pressed
            states[5] = STATE_PRESSED;
            rippleColors[5] = getColorForStateAdjusted(baseColorStateList, STATE_PRESSED);

            //Add states for focused/hovered.
            states[6] = STATE_HOVERED_FOCUSED;
            rippleColors[6] = getColorForStateAdjusted(baseColorStateList, STATE_HOVERED_FOCUSED);

            states[7] = STATE_FOCUSED;
            rippleColors[7] = getColorForStateAdjusted(baseColorStateList, STATE_FOCUSED);

            states[8] = STATE_HOVERED;
            rippleColors[8] = getColorForStateAdjusted(baseColorStateList, STATE_HOVERED);

            // default
            states[9] = StateSet.NOTHING;
            rippleColors[9] = Color.TRANSPARENT;
        }

        return new ColorStateList(states, rippleColors);
    }

    /**
     * Returns a new color with its alpha component of the input color doubled, capped at 255.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int doubleAlpha(int color) {
        // Example: alpha 0x60 (96) becomes 192, and alpha 200 becomes 255 because of the cap; RGB
        // is kept.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /*
     * Returns the color for the state in a ColorStateList, doubling its alpha if we're on lollipop
     */
    public static int getColorForStateAdjusted(ColorStateList colorStateList, int[] state) {
        // A null list gives color 0, which stays 0 even after doubling.
        int color = 0;
        if (colorStateList != null) {
            // States the list doesn't match fall back to its default color.
            color = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        }
        return isLollipop ? doubleAlpha(color) : color;
    }

    /**
     * Returns the given list unchanged, or a transparent list when it is null.
     */
    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        // The version-gated branch has no effect, so a non-null list is always returned as it is.
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                // the result is not used
                Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT));
            }
            return colorStateList;
        }
        // Null is replaced by a transparent list so callers never get null back.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Returns whether the state set contains {@link android.R.attr#state_enabled} together with at
     * least one of {@link android.R.attr#state_focused}, {@link android.R.attr#state_pressed} or
     * {@link android.R.attr#state_hovered}.
     */
    public static boolean hasEnabledInteractiveState(int state[]) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed
                    || s == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return hasEnabledState && hasInteractiveState;
    }
}
