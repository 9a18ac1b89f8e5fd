package unnamed;

/**
 * What AppLogger forwards to; each call returns the line it wrote.
 */
public interface LogDelegate {
    String debug(String tag, String message);

    String info(String tag, String message);

    String warn(String tag, String message);

    String errorWithThrowable(String tag, String message, Throwable throwable);

    /**
     * Unlike errorWithThrowable, it takes no message; the throwable alone describes the failure.
     */
    String logThrowable(String tag, Throwable throwable);
}
