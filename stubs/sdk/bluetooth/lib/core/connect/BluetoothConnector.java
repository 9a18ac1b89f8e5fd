// Stand-in for the vendor BLE library's connector (bluetooth.lib.core.connect), which no registry serves.
// It hands on to the app's own BLE stack (unnamed.BluetoothScanManager and BleDeviceManager): connect(type, ...)
// scans for devices of the type (the library's type 1, the trampoline, is the app's type 6) and tells the handler that the scan started (or the refusal code: 1 Bluetooth
// off, 9 a scan already running), of each device found and of the scan's end. The device chosen is connected
// through BluetoothListenerRegistry. The device manager's connection states, its firmware read (the flag) and frames reach the registry's
// listeners as the library's receive beans (com.cynora.pbj.bluetooth.bean.receive), and the device manager's firmware
// transfer (OTA) reports its progress, end and failure code to the registry's firmware listeners. As the library did, the
// real-time beans carry the session's count (a jump counted at each landing, when the height comes back to zero),
// its calories (the app's rule for the time since the last landing) and its time; the
// session is the one the app's training manager runs.
package bluetooth.lib.core.connect;

import android.content.Context;
import android.os.SystemClock;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBatteryBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineFirmwareBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineRealTimeDataBean;
import com.sellevan.fitness.activities.BluetoothListenerRegistry;
import com.sellevan.fitness.listener.FirmwareListener;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

import bluetooth.lib.core.callback.OnDismissHandler;
import bluetooth.lib.core.callback.StateChangeListener;
import unnamed.BatteryFrame;
import unnamed.BleDeviceManager;
import unnamed.BleListener;
import unnamed.BluetoothConnectListener;
import unnamed.BluetoothErrorEvent;
import unnamed.BluetoothScanCallback;
import unnamed.BluetoothScanListener;
import unnamed.BluetoothScanManager;
import unnamed.DeviceUtils;
import unnamed.FitnessDataPacket;
import unnamed.FrameParser;

public class BluetoothConnector implements BluetoothConnectListener, BluetoothScanListener, BleListener {
    public static final int TRAMPOLINE = 1;
    private static final int APP_TRAMPOLINE = 6;
    private static BluetoothConnector instance;
    private Context context;
    private StateChangeListener stateListener;
    private OnDismissHandler handler;
    private BleDeviceManager hooked;
    private long sessionStart;
    private int count;
    private float calorie;
    private int lastHeight;
    private long lastLanding;

    public static synchronized BluetoothConnector getInstance() {
        if (instance == null) {
            instance = new BluetoothConnector();
        }
        return instance;
    }

    public void init(Context context, StateChangeListener listener) {
        this.context = context.getApplicationContext();
        stateListener = listener;
    }

    /** The app's device manager, with this connector listening to it. */
    public BleDeviceManager getDeviceManager() {
        BleDeviceManager manager = BleDeviceManager.getInstance(context);
        if (manager != hooked) {
            hooked = manager;
            manager.addListener(this);
            manager.addCallback(this);
        }
        return manager;
    }

    public void connect(int deviceType, Object filter, OnDismissHandler handler) {
        this.handler = handler;
        getDeviceManager();
        BluetoothScanManager.getInstance().startScan(deviceType == TRAMPOLINE ? APP_TRAMPOLINE : deviceType, null, new BluetoothScanCallback() {
            @Override
            public void onStatus(boolean success, int code) {
                if (BluetoothConnector.this.handler == handler) {
                    handler.onStateChanged(success, code);
                }
            }

            @Override
            public void onDeviceFound(DeviceInfo info) {
                if (BluetoothConnector.this.handler == handler) {
                    handler.onDeviceConnected(info);
                }
            }

            @Override
            public void onScanFinished() {
                if (BluetoothConnector.this.handler == handler) {
                    handler.onRefresh();
                }
            }
        });
    }

    public void stopScan() {
        if (handler != null) {
            handler = null;
            BluetoothScanManager.getInstance().stopScan();
        }
    }

    public void destroy(Context context) {
        stopScan();
        stateListener = null;
    }

    @Override
    public void onConnectionStateChanged(int newState, DeviceInfo device) {
        BluetoothListenerRegistry.onDeviceStatusChanged(newState, device);
        if (stateListener != null) {
            stateListener.onStateChanged(device != null, newState);
        }
    }

    @Override
    public void onNameUpdated(DeviceInfo device) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onFirmwareResult(Boolean result) {
    }

    @Override
    public void onFirmware(FrameParser frame) {
        if (frame instanceof BluetoothErrorEvent) {
            TrampolineFirmwareBean bean = new TrampolineFirmwareBean();
            bean.setCmd(33);
            bean.setDate(frame.getDate());
            bean.setParam(((BluetoothErrorEvent) frame).getDeviceName());
            BluetoothListenerRegistry.onData(bean);
            BluetoothListenerRegistry.onFlagChanged(true);
        }
    }

    @Override
    public void onBattery(BatteryFrame battery) {
        TrampolineBatteryBean bean = new TrampolineBatteryBean();
        bean.setCmd(34);
        bean.setDate(battery.getDate());
        bean.setPower(battery.getBattery());
        BluetoothListenerRegistry.onData(bean);
    }

    /** A real-time frame with the session's count, calories and time that the training manager worked out. */
    @Override
    public void onTrampolineData(FitnessDataPacket data) {
        long start = TrampolineTrainingManager.getInstance(context).startTime;
        long now = SystemClock.elapsedRealtime();
        if (start != sessionStart) {
            sessionStart = start;
            count = 0;
            calorie = 0;
            lastHeight = 0;
            lastLanding = now;
        }
        if (data.getHeight2() == 0 && lastHeight != 0) {
            count++;
            calorie += DeviceUtils.calcExerciseCalories(1, now - lastLanding);
            lastLanding = now;
        }
        lastHeight = data.getHeight2();
        TrampolineRealTimeDataBean bean = new TrampolineRealTimeDataBean();
        bean.setCmd(65535);
        bean.setDate(data.getDate());
        bean.setHeight0(data.getHeight0());
        bean.setAccelerate2(data.getAccelerate2());
        bean.setSpeed2(data.getSpeed2());
        bean.setHeight2(data.getHeight2());
        bean.setCount(count);
        bean.setCalorie(calorie);
        bean.setDuration(System.currentTimeMillis() - start);
        bean.setFreq(data.getFreq());
        BluetoothListenerRegistry.onData(bean);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onError(int error, String message) {
        for (FirmwareListener listener : BluetoothListenerRegistry.getFirmwareListeners()) {
            listener.onConnectError(error, message);
        }
    }

    @Override
    public void onComplete() {
        for (FirmwareListener listener : BluetoothListenerRegistry.getFirmwareListeners()) {
            listener.onUpgradeFinished();
        }
    }

    @Override
    public void onProgress(int progress) {
        for (FirmwareListener listener : BluetoothListenerRegistry.getFirmwareListeners()) {
            listener.onProgress(progress);
        }
    }
}
