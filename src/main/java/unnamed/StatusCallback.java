package unnamed;

/**
 * Answer to a scan request: success, or the refusal code (1 Bluetooth off, 9 already scanning).
 */
public interface StatusCallback {
    /**
     * code gives the refusal reason when success is false: 1 or 9.
     */
    void onStatus(boolean success, int code);
}
