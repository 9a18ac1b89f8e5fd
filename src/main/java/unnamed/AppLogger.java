/*
 * Sends static logging calls to a swappable LogDelegate held in one shared static field. Each
 * level method passes its tag and text to the current delegate and returns that delegate's result.
 * The three setters replace the delegate while holding a lock on the class.
 */
package unnamed;

public class AppLogger {
    /**
     * Starts as a LogPrinter, so logging works before any setter is called. The level methods read
     * this field without taking the lock.
     */
    public static LogDelegate delegate = new LogPrinter();

    /**
     * A null sink restores the default LogPrinter; any other sink is wrapped in a ListeningLogger.
     */
    public static void updateDelegate(LogSink sink) {
        synchronized (AppLogger.class) {
            synchronized (AppLogger.class) {
                if (sink == null) {
                    delegate = new LogPrinter();
                } else {
                    delegate = new ListeningLogger(sink);
                }
            }
        }
    }

    public static void resetDelegate() {
        synchronized (AppLogger.class) {
            synchronized (AppLogger.class) {
                delegate = new SinkLogger(null);
            }
        }
    }

    public static void setDelegate(LogSink sink) {
        synchronized (AppLogger.class) {
            synchronized (AppLogger.class) {
                delegate = new SinkLogger(sink);
            }
        }
    }

    public static String debug(String logTag, String txt) {
        return delegate.debug(logTag, txt);
    }

    public static String info(String logTag, String txt) {
        return delegate.info(logTag, txt);
    }

    public static String warn(String logTag, String txt) {
        return delegate.warn(logTag, txt);
    }

    public static String errorWithThrowable(String logTag, String txt, Throwable t) {
        return delegate.errorWithThrowable(logTag, txt, t);
    }

    public static String logThrowable(String logTag, Throwable t) {
        return delegate.logThrowable(logTag, t);
    }

}
