// Stand-in for the vendor BLE library's adapter-state listener (bluetooth.lib.core.callback), which no registry
// serves: told when the connection state changes, with the library's error code.
package bluetooth.lib.core.callback;

public interface StateChangeListener {
    void onStateChanged(boolean connected, int errCode);
}
