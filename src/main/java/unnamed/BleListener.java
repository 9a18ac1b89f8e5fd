/*
 * Callbacks for connection, integer progress, completion, and an error code with a message.
 */
package unnamed;

public interface BleListener {
    void onConnected();
    void onError(int error, String message);
    void onComplete();
    void onProgress(int progress);
}
