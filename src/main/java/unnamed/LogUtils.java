/*
 * Static logging wrappers over android.util.Log. logError, d, i, w and print forward to Log and
 * return its result. logWarning, logInfo and logVerbose drop the message and return -1, and
 * isDebugEnabled always reports false.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static boolean isDebugEnabled() {
        return false;
    }

    public static int logWarning(String tag, String msg) {
        return -1;
    }

    public static int logError(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int logInfo(String tag, String msg) {
        return -1;
    }

    public static int logVerbose(String tag, String msg) {
        return -1;
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int print(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
