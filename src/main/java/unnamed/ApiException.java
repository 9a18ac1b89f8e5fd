package unnamed;

/**
 * A request that came back without a usable result: the server's code (or the HTTP status) and
 * its message. A success code with no data also arrives here, so callers check the code.
 */
public class ApiException extends Exception {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        // The code is a string because it may hold either the server's code or an HTTP status.
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
