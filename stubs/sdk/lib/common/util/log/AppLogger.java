package lib.common.util.log;

import android.util.Log;

/**
 * Stand-in for the vendor library's logger (lib.common.util.log), with the members the app calls:
 * it writes to the platform log.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
