/*
 * Formats every level as "tag: message" and passes it through send, so debug, info and warn
 * produce identical lines. Each method returns the line it built, whether or not a sink received
 * it.
 */
package unnamed;

/**
 * Sends each line only to its sink (none when the sink is null), not to android.util.Log.
 */
public class SinkLogger implements LogDelegate {
    public LogSink sink;

    public SinkLogger(LogSink sink) {
        this.sink = sink;
    }

    public String send(String line) {
        // Read once into a local, so a sink cleared by another thread after the null check is not
        // dereferenced.
        LogSink sink = this.sink;
        if (sink != null) {
            sink.onLog(line);
        }
        return line;
    }

    @Override
    public String debug(String tag, String message) {
        return send(tag + ": " + message);
    }

    @Override
    public String info(String tag, String message) {
        return send(tag + ": " + message);
    }

    @Override
    public String warn(String tag, String message) {
        return send(tag + ": " + message);
    }

    @Override
    public String errorWithThrowable(String tag, String message, Throwable throwable) {
        return send(tag + ": " + message + "\n" + android.util.Log.getStackTraceString(throwable));
    }

    @Override
    public String logThrowable(String tag, Throwable throwable) {
        return send(tag + ": " + android.util.Log.getStackTraceString(throwable));
    }
}
