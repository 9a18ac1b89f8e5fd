package unnamed;

import android.os.SystemClock;

/** A second tap within FAST_CLICK_MS of the last accepted one is reported as fast. */
public class FastClickUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < FAST_CLICK_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
