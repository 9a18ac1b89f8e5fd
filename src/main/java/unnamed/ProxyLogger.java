/*
 * Logging entry points gated by the static enabled flag. Apart from logException, which prints the
 * stack trace, each method only calls TextUtils.isEmpty on the message and discards the result.
 */
package unnamed;

import android.text.TextUtils;

public class ProxyLogger {

    /**
     * Public and static, so one switch controls every method here.
     */
    public static boolean enabled = true;

    public static void log(String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    public static void logException(String message, Exception e) {
        if (enabled) {
            TextUtils.isEmpty(message);
            e.printStackTrace();
        }
    }

    public static void logWithTag(String tag, String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    //关键调试信息
    public static void debug(String message) {
        // debug and info route to the tag variants with a fixed tag; those also skip null
        // messages.
        logWithTagNonNull("HttpProxyCacheDebuger", message);
    }

    public static void logWithTagNonNull(String tag, String message) {
        if (enabled && message != null) {
            TextUtils.isEmpty(message);
        }
    }

    //关键调试信息
    public static void info(String message) {
        infoWithTag("HttpProxyCacheDebuger", message);
    }

    public static void infoWithTag(String tag, String message) {
        if (enabled && message != null) {
            TextUtils.isEmpty(message);
        }
    }
}
