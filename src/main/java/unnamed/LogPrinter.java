/*
 * Implements LogDelegate by writing each call at the matching android.util.Log level and returning
 * the same text as "tag: message", so a caller can pass the line on. The interface methods debug,
 * info, warn and errorWithThrowable forward to d, i, w and logWithThrowable, while logThrowable
 * serves the interface directly.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to android.util.Log and returns the written line.
 */
public class LogPrinter implements LogDelegate {

    /**
     * For example, tag "Net" and message "timeout" give "Net: timeout".
     */
    public String format(String tag, String message) {
        return tag + ": " + message;
    }

    public String d(String tag, String message) {
        Log.d(tag, message);
        return format(tag, message);
    }

    public String i(String tag, String message) {
        Log.i(tag, message);
        return format(tag, message);
    }

    public String w(String tag, String message) {
        Log.w(tag, message);
        return format(tag, message);
    }

    public String e(String tag, String message) {
        Log.e(tag, message);
        return format(tag, message);
    }

    public String logWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        // The returned line is the message, a newline, then the throwable's stack trace.
        return format(tag, message + "\n" + Log.getStackTraceString(throwable));
    }

    public String logThrowable(String tag, Throwable throwable) {
        // String.valueOf turns a null throwable into the text "null", so Log still gets a message.
        Log.e(tag, String.valueOf(throwable), throwable);
        return format(tag, Log.getStackTraceString(throwable));
    }

    @Override
    public String debug(String tag, String message) {
        return d(tag, message);
    }

    @Override
    public String info(String tag, String message) {
        return i(tag, message);
    }

    @Override
    public String warn(String tag, String message) {
        return w(tag, message);
    }

    @Override
    public String errorWithThrowable(String tag, String message, Throwable throwable) {
        return logWithThrowable(tag, message, throwable);
    }
}
