/*
 * Prepends a fixed tag to a message in prefixMessage. The debug and warning methods call it, and
 * logSilently does nothing with its arguments.
 */
package unnamed;

public class SecurityLogger {

    public static String prefixMessage(String message) {
        return "SecurityComp10105306: " + message;
    }

    public static void logDebug(String message, String systemId) {
        prefixMessage(message);
    }

    public static void logWarning(String message, String systemId) {
        prefixMessage(message);
    }

    public static void logSilently(String message, String systemId) {
    }
}
