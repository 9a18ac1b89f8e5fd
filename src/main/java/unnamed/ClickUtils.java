package unnamed;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a second tap within the interval of the previous accepted one is
 * reported as fast and ignored by the caller.
 */
public class ClickUtils {
    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_DOUBLE_CLICK_MS = 300;
    private static long lastClick;
    private static long lastDoubleClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A fast tap does not move lastClick. Steady taps every 400 ms therefore pass every other
        // time.
        if (lastClick != 0 && now - lastClick < FAST_CLICK_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastDoubleClick != 0 && now - lastDoubleClick < FAST_DOUBLE_CLICK_MS;
        // Unlike isFastClick, every call moves the time, so a steady run under 300 ms stays fast.
        lastDoubleClick = now;
        return fast;
    }
}
