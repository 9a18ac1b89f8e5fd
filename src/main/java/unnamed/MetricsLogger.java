/*
 * Gives static entry points that accept an EventSink together with a request, failure, message,
 * duration, progress or exception. Every body is empty, so each call has no effect and ignores its
 * arguments, null included.
 */
package unnamed;

/**
 * Static no-op handlers for {@link EventSink} events.
 */
public final class MetricsLogger {

    @Deprecated
    public static void logRequest(EventSink sink, RequestInfo info) {
    }

    public static void logFailure(EventSink sink, Exception problem) {
    }

    public static void logMessage(EventSink sink, String textDescription) {
    }

    public static void logDuration(EventSink sink, long durationInMS) {
    }

    public static void logProgress(EventSink sink, int currentPosition, long totalSize,
            long totalDurationInMS) {
    }

    public static void logException(EventSink sink, Exception problem) {
    }
}
