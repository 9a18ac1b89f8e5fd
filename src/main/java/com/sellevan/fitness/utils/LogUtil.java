package com.sellevan.fitness.utils;

import android.util.Log;

/**
 * The older screens' log helper: each level writes to the Android log under the given tag.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.v(tag, String.valueOf(msg));
    }

    /**
     * Each long name forwards to its short one, so every level writes from one place.
     */
    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /** Whether debug logging is on for the app's tag. */
    public static boolean isDebug() {
        // Depends only on the log level set for tag ZY, not on the tags passed to the other
        // methods.
        return Log.isLoggable("ZY", Log.DEBUG);
    }
}
