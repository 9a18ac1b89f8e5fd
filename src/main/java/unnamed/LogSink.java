package unnamed;

/**
 * Receives each line written through AppLogger's delegate.
 */
public interface LogSink {
    /**
     * Gets the line exactly as the delegate returned it, such as "Net: timeout" from LogPrinter.
     */
    void onLog(String line);
}
