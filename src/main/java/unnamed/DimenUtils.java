package unnamed;

import android.content.Context;

/** Conversions between dp, sp and pixels for the context's display, rounded to whole pixels. */
public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        // Example: 16 dp at density 2.75 is 44 px. 10.5 dp gives 28.875, which rounds to 29.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the result changes with that setting.
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }
}
