package unnamed;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * Adds device delivery and the end of the scan to DeviceCallback.
 */
public interface BluetoothScanCallback extends DeviceCallback {
    public void onDeviceFound(DeviceInfo info);
    public void onScanFinished();
}
