/*
 * Checks adapter state and inputs before each Bluetooth operation (scanning, connecting,
 * disconnecting, sending commands, registering listeners), then hands it to the PermissionManager
 * singleton. init keeps a weak reference to the application context and initialises
 * PermissionManager with it; attachContext initialises it again with whatever context is supplied.
 * Status and send results reach callbacks on the UI thread through ThreadUtils. When a check
 * fails, the operation returns false or is skipped.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.cynora.pbj.bean.DeviceInfo;

import java.lang.ref.WeakReference;

public class BluetoothConnectionManager {
    /**
     * Takes the simple name of BluetoothScanManager, not of this class, so log lines carry that
     * name.
     */
    public final static String TAG = BluetoothScanManager.class.getSimpleName();
    /**
     * Holds the application context weakly; it stays null until init runs.
     */
    public WeakReference<Context> contextRef;

    /**
     * 初始化BluetoothManager
     *
     * @param context  Context
     * @param callback StatusCallback
     */
    public void init(Context context, StatusCallback callback) {
        // getApplicationContext keeps the caller's context (for example an activity) from being
        // held here; the callback argument is not used.
        contextRef = new WeakReference<>(context.getApplicationContext());
        PermissionManager.getInstance().init(contextRef.get());
    }

    public void attachContext(Context context) {
        PermissionManager.getInstance().init(context);
    }

    public void stop() {
        PermissionManager.getInstance().stopScan();
    }

    public void queryStatus(Integer groupID, Long count, BluetoothScanCallback callback) {
        // A return code of 0 is reported as success; any other code goes to the callback
        // unchanged, with failure.
        int code = PermissionManager.getInstance().startScan2(groupID, count, callback);
        if (code == 0) {
            notifyCallback(callback, true, 0);
        } else {
            notifyCallback(callback, false, code);
        }
    }

    public final boolean isBluetoothEnabled() {
        return PermissionManager.getInstance().isBluetoothEnabled();
    }

    /**
     * Returns true when the command may be sent. A null payload (code 3) takes precedence over
     * Bluetooth being off (code 1); e.g. null data with the adapter disabled reports 3. On refusal
     * the callback, if given, receives onResult(false, code) on the UI thread. cmdId is not
     * examined.
     */
    public final boolean checkSendPermission(int cmdId, Object data, SendCallback callBack) {
        int code = -1;
        boolean enabled = isBluetoothEnabled();
        if (data == null) {
            code = 3;
        } else if (!enabled) {
            code = 1;
        }
        if (code != -1) {
            if (callBack != null) {
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                int finalCode = code;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResult(false, finalCode);
                    }
                });
            }
            return false;
        }
        return true;
    }

    public final boolean canConnect(String address) {
        LogUtils.logInfo("ZY", "canconnect isEnabled " + isBluetoothEnabled() + ";checkAddr " + BluetoothAdapter.checkBluetoothAddress(address));
        // Requires Bluetooth to be enabled and the address to pass checkBluetoothAddress, which
        // accepts only the upper-case colon-separated form such as 00:11:22:33:44:55.
        return isBluetoothEnabled() && (BluetoothAdapter.checkBluetoothAddress(address));
    }

    public final boolean canConnectAddress(String address) {
        return canConnect(address);
    }

    /**
     * 连接设备
     *
     * @param info        the device to connect to
     * @param otaCallback connection listener
     * @return whether the connection was started
     */
    public boolean connectDevice(DeviceInfo info, ConnectionListener otaCallback) {
        // Stays false unless the address check passes and PermissionManager.connect returns true.
        boolean canConnect = false;
        LogUtils.logInfo("ZY", "connect 1");
        if (canConnect(info.getMac())) {
            LogUtils.logInfo("ZY", "connect 2");
            // The listener is registered before connect, so it is in place before the connection
            // attempt begins.
            PermissionManager.getInstance().setOtaListener(otaCallback);
            canConnect = PermissionManager.getInstance().connect(info);
        } else {
            LogUtils.logError(TAG, "connectToDevice permission denied!");
        }
        return canConnect;
    }

    /**
     * 断开设备
     *
     * @param address device address
     * @return whether the disconnect was requested
     */
    public boolean disconnectDevice(String address) {
        boolean canDisconnect = false;
        // Uses the same adapter and address check as connecting. A true result only means the
        // request was passed on, not that the link has dropped.
        if (canConnectAddress(address)) {
            LogUtils.logInfo("ZY", "disconnect 3");
            PermissionManager.getInstance().disconnect(address);
            canDisconnect = true;
        } else {
            LogUtils.logError(TAG, "disconnectToDevice permission denied!");
        }
        return canDisconnect;
    }

    /**
     * 发送指令
     *
     * @param cmdId    int
     * @param data     Object
     * @param callBack SendCallback
     */
    public void sendCommand(int cmdId, Object data, SendCallback callBack) {
        LogUtils.logInfo("ZY", "sendCmd " + cmdId);
        // On refusal, checkSendPermission has already notified the callback.
        if (checkSendPermission(cmdId, data, callBack)) {
            PermissionManager.getInstance().sendCmd(cmdId, data, callBack);
        } else {
            LogUtils.logError(TAG, "sendCmd permission denied!");
        }
    }

    /**
     * 设置监听数据的接口
     *
     * @param dataListener BleListener
     */
    public void setDataListener(BleListener dataListener) {
        // With Bluetooth off, the listener is not registered, and no log or callback reports this.
        if (isBluetoothEnabled()) {
            PermissionManager.getInstance().setBleListener(dataListener);
        }
    }

    /**
     * 设置监听设备的接口
     *
     * @param deviceListener LoadListener
     */
    public void setListener(LoadListener deviceListener) {
        if (isBluetoothEnabled()) {
            PermissionManager.getInstance().setDeviceListener(deviceListener);
        }
    }

    /**
     * Posts the status to the UI thread; nothing is posted for a null callback.
     */
    public final void notifyCallback(StatusCallback callback, boolean isSuccess, int code) {
        if (callback != null) {
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onStatus(isSuccess, code);
                }
            });
        }
    }
}
