package unnamed;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * Told of every connection state of the device manager: BluetoothProfile states, 999 once the
 * device accepts writes, 4 after a connect timeout. The device is null when none is connected.
 */
public interface BluetoothScanListener {
    /**
     * newState is not limited to BluetoothProfile values, so handle 999 and 4 as well.
     */
    void onConnectionStateChanged(int newState, DeviceInfo device);
}
