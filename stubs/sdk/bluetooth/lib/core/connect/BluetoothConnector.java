// Stand-in for the vendor BLE library's connector (bluetooth.lib.core.connect), which no registry serves.
// init keeps the application's state listener; connect looks for a device of the given type on the phone's
// Bluetooth adapter. Until the older screens are joined to the trampoline stand-in, no device answers: a
// connect ends at once with the listener told that nothing was connected (NOT_FOUND), or that Bluetooth is
// off (BLUETOOTH_OFF).
package bluetooth.lib.core.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import bluetooth.lib.core.callback.OnDismissHandler;
import bluetooth.lib.core.callback.StateChangeListener;

public class BluetoothConnector {
    public static final int NOT_FOUND = 1;
    public static final int BLUETOOTH_OFF = 2;
    private static BluetoothConnector instance;
    private StateChangeListener stateListener;
    private OnDismissHandler handler;

    public static synchronized BluetoothConnector getInstance() {
        if (instance == null) {
            instance = new BluetoothConnector();
        }
        return instance;
    }

    public void init(Context context, StateChangeListener listener) {
        stateListener = listener;
    }

    public void connect(int deviceType, Object filter, OnDismissHandler handler) {
        this.handler = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int error = adapter == null || !adapter.isEnabled() ? BLUETOOTH_OFF : NOT_FOUND;
        if (stateListener != null) {
            stateListener.onStateChanged(false, error);
        }
        handler.onStateChanged(false, error);
        this.handler = null;
    }

    public void stopScan() {
        handler = null;
    }

    public void destroy(Context context) {
        stopScan();
        stateListener = null;
    }
}
