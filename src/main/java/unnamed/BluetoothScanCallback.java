package unnamed;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * Adds device info delivery and a disconnect notice to DeviceCallback.
 */
public interface BluetoothScanCallback extends DeviceCallback {
    public void onDeviceInfo(DeviceInfo info);
    public void onDisconnected();
}
