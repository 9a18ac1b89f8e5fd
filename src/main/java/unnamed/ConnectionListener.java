package unnamed;

/**
 * Callbacks of one GATT link: notifications enabled on the device's data characteristic, and
 * every connection state change (status, new state) for the device's address.
 */
public interface ConnectionListener {
    void onNotifyEnabled(String mac);
    void onConnectionResult(String mac, int status, int newState);
}
