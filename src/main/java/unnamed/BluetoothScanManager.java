package unnamed;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * The app's one BluetoothConnectionManager, under the names the screens and managers call.
 */
public class BluetoothScanManager extends BluetoothConnectionManager {
    public static BluetoothScanManager instance;

    /**
     * The manager is created on the first call. Every later call returns that same manager.
     */
    public static BluetoothScanManager getInstance() {
        if (instance == null) {
            instance = new BluetoothScanManager();
        }
        return instance;
    }

    /** Scans for devices of the type; a null timeout means the default 6 s. */
    public void startScan(Integer deviceType, Long timeout, BluetoothScanCallback callback) {
        queryStatus(deviceType, timeout, callback);
    }

    public void stopScan() {
        stop();
    }

    /**
     * cmdId and frame are passed unchanged to sendCommand.
     */
    public void sendFrame(int cmdId, Object frame, SendCallback callback) {
        sendCommand(cmdId, frame, callback);
    }

    public boolean connect(DeviceInfo info, ConnectionListener listener) {
        return connectDevice(info, listener);
    }

    public boolean disconnect(String address) {
        return disconnectDevice(address);
    }

    /**
     * This goes to setDataListener.
     */
    public void setBleListener(BleListener listener) {
        setDataListener(listener);
    }

    /**
     * This goes to setListener, not setDataListener, since BleDataCallback is the stream's
     * LoadListener.
     */
    public void setDataCallback(BleDataCallback callback) {
        setListener(callback);
    }
}
