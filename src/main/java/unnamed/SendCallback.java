package unnamed;

/** Result of sending one frame to the BLE device: success, or the error code of the failed write. */
public interface SendCallback {
    /**
     * On failure, errorCode is the code the write reported.
     */
    void onResult(boolean success, int errorCode);
}
