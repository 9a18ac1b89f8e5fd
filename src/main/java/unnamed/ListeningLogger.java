/*
 * Each of the five overrides calls the matching superclass method, passes the returned line to the
 * LogSink if one is set, and returns that line unchanged.
 */
package unnamed;

public class ListeningLogger extends LogPrinter {
    /**
     * Public and mutable: null disables forwarding, and the sink may be replaced between calls.
     */
    public LogSink logSink;

    public ListeningLogger(LogSink logSink) {
        this.logSink = logSink;
    }

    @Override
    public String logThrowable(String message, Throwable throwable) {
        String line = super.logThrowable(message, throwable);
        // Reading the field once into a local keeps the null check and the call on the same sink,
        // even if the field changes meanwhile.
        LogSink logSink = this.logSink;
        if (logSink != null) {
            logSink.onLog(line);
        }
        return line;
    }

    @Override
    public String i(String tag, String message) {
        String line = super.i(tag, message);
        LogSink logSink = this.logSink;
        if (logSink != null) {
            logSink.onLog(line);
        }
        return line;
    }

    @Override
    public String e(String tag, String message) {
        String line = super.e(tag, message);
        LogSink logSink = this.logSink;
        if (logSink != null) {
            logSink.onLog(line);
        }
        return line;
    }

    @Override
    public String logWithThrowable(String tag, String message, Throwable throwable) {
        String line = super.logWithThrowable(tag, message, throwable);
        LogSink logSink = this.logSink;
        if (logSink != null) {
            logSink.onLog(line);
        }
        return line;
    }

    @Override
    public String w(String tag, String message) {
        String line = super.w(tag, message);
        LogSink logSink = this.logSink;
        if (logSink != null) {
            logSink.onLog(line);
        }
        return line;
    }
}
