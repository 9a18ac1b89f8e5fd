/*
 * Keeps one BLE peripheral as the app's current device and fans its state out to registered
 * listeners and callbacks. connectDevice hands a device to BluetoothScanManager with
 * connectCallback. If another device is already connected, it first disconnects that one and waits
 * on an io thread until connectCallback clears connectedDevice. connectCallback tracks
 * connectingDevice and connectedDevice, stores a connection record, retries once on status 133 or
 * 22, and reports through notifyListeners and notifyCallbacks. Frames arrive through
 * bleDataCallback: a firmware reply enables the device, binds it to the server and starts battery
 * polling, and a rename acknowledgement sends the name's second page. The class also builds gear
 * commands and checks for app updates.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.DcUpdateInfo;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.ui.competition.CompetitionStartActivity;
import com.sellevan.fitness.ui.lesson.GameActivity;
import com.sellevan.fitness.ui.lesson.LessonVideoActivity;
import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.bluetooth.DeviceRecordDaoUtils;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.widget.Battery2LowDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BleDeviceManager {
    /**
     * Keyed by the listener's canonical class name, so only one listener per class is kept. Weak
     * references do not keep listeners alive; a cleared entry is skipped by notifyListeners but
     * stays in the map.
     */
    public HashMap<String, WeakReference<BluetoothConnectListener>> deviceListeners = new HashMap<>();
    /**
     * Keyed and held the same way as deviceListeners and read by notifyCallbacks, which passes
     * connection states and the pseudo-state 999.
     */
    public HashMap<String, WeakReference<BluetoothScanListener>> deviceCallbacks = new HashMap<>();

    // mac,type,name,firmware
    public volatile DeviceInfo connectedDevice;
    /**
     * Set just before a connection attempt and read by connectCallback. It is the device that an
     * automatic retry reconnects to.
     */
    public DeviceInfo connectingDevice;
    public DeviceRecordDaoUtils recordDao;
    public boolean retryEnabled = true;
    /**
     * Period of the battery poll in restartBatteryPolling. The first query comes 1 s after the
     * poll starts.
     */
    public int batteryIntervalSeconds = 300;
    public Disposable batteryQueryDisposable = null;
    /**
     * The Handler has no explicit Looper, so it runs on the looper of the thread that builds this
     * manager. Message 1003 carries the Boolean retry flag set by postFirmwareRequest. Returning
     * true marks every message as handled.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:// back to login
                    if (AppApplication.getManager() != null) {
                        AppApplication.getManager().finishActivity(MainActivity.class);
                        LoginActivity.start(AppApplication.getManager().currentActivity());
                    }
                    break;
                case 1003:// firmware
                    if (msg.obj instanceof Boolean) {
                        Boolean bo = (Boolean) msg.obj;
                        requestFirmware(bo);
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * notifyListeners turns each event into a call on BluetoothConnectListener.
     */
    public enum DeviceEvent {
        UPDATE_NAME, DISCONNECT, TRAMPOLINE_DATA_INFO, TRAMPOLINE_BATTERY, TRAMPOLINE_FIRMWARE, TRAMPOLINE_RESET
    }

    /**
     * Non-null and not yet disposed only while connectDeviceInternal waits for the old device to
     * drop. During that time connectDeviceInternal ignores new connect requests.
     */
    public Disposable connectDisposable = null;

    /**
     * Receives connection reports from BluetoothScanManager. It is the only code shown that moves
     * connectingDevice to connectedDevice, and it clears both fields on disconnect.
     */
    public final ConnectionListener connectCallback = new ConnectionListener() {

        @Override
        public void onNotifyEnabled(String mac) {
            LogUtils.d("ZY", "onServiceDisconvered " + mac);
            postFirmwareRequest(true);
            if (null != connectedDevice && 6 == connectedDevice.getDeviceType()) {
                connectedDevice.setEnabled(true);
                DeviceInfoLiveData.getInstance().postValue(connectedDevice);
                bindDeviceToServer(connectedDevice);
                final DeviceInfo deviceInfo = connectedDevice;
                notifyCallbacks(999, deviceInfo);
            }
        }

        @Override
        public void onConnectionResult(String mac, int status, int newState) {
            final DeviceInfo infoCandidate = connectingDevice;
            // A report for a MAC other than the one being connected is dropped and stops retries.
            // When nothing is connecting, every report goes through.
            if (null != connectingDevice && !mac.equals(connectingDevice.getMac())) {
                retryEnabled = false;
                return;
            }
            LogUtils.d("ZY", "dev mConnStatusChangedCallback++++++newState:" + newState + ";status " + status + ";mac " + mac + ";code " + (connectingDevice == null ? "null" : connectingDevice.getDeviceType() + ";" + connectingDevice.getMac()));
            // A new connection starts disabled, and the LiveData gets null. The device only counts
            // as ready after a firmware reply or onNotifyEnabled sets it enabled.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectedDevice = connectingDevice;
                if (null != connectedDevice) {
                    connectedDevice.setEnabled(false);
                    DeviceInfoLiveData.getInstance().postValue(null);
                }
                notifyListeners(DeviceEvent.UPDATE_NAME, null);
                if (connectedDevice != null) {
                    LogUtils.d("ZY", "dev setLastConnectedDevice " + connectedDevice.getMac() + ";deviceCode" + connectedDevice.getDeviceType());
                    DeviceUtils.saveLastDevice(context, connectedDevice);
                }
                notifyCallbacks(newState, connectedDevice);

                // The DAO is created on first use. Records are looked up by MAC without colons; an
                // existing record only gets a new timestamp, otherwise a new record is built from
                // connectedDevice.
                if (null == recordDao) recordDao = new DeviceRecordDaoUtils(context);
                DeviceRecord deviceRecord = recordDao.queryRecordByMac(DeviceUtils.removeColons(mac));
                LogUtils.d("ZY", "dev saveRecord is " + deviceRecord);
                if (deviceRecord != null) {
                    deviceRecord.setTimeStamp(System.currentTimeMillis());
                    recordDao.saveRecord(deviceRecord);
                } else {
                    deviceRecord = new DeviceRecord();
                    deviceRecord.setMac(connectedDevice.getMacWithoutColons());
                    deviceRecord.setTimeStamp(System.currentTimeMillis());
                    deviceRecord.setType(connectedDevice.getDeviceType());
                    deviceRecord.setName(connectedDevice.getCid());
                    deviceRecord.setConnectedBefore(true);
                    recordDao.insertRecord(deviceRecord);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The try keeps an exception in the notification steps from skipping the retry
                // block that follows it.
                try {
                    boolean lastSuccess = false;
                    if (connectedDevice != null) {
                        // Whether the device was ready for the connecting type decides which of
                        // the two disconnect messages the lesson dialog shows.
                        lastSuccess = connectedDevice.isEnabledFor(connectingDevice.getDeviceType());
                        connectedDevice.setEnabled(false);
                        DeviceInfoLiveData.getInstance().postValue(null);
                    }
                    // 非133时清空连接信息
                    if (status != 133) {
                        // Status 133 keeps both fields so the retry block below can still see
                        // them.
                        connectingDevice = null;
                        connectedDevice = null;
                    }

                    // With no current activity there is no screen to notify, so the method returns
                    // without retrying or reporting.
                    if (AppApplication.getManager() == null || AppApplication.getManager().currentActivity() == null) {
                        retryEnabled = false;// don't retry
                        return;
                    }
                    notifyListeners(DeviceEvent.DISCONNECT, null);
                    // For 133 and 22 the callbacks are told only in the retry block, and only when
                    // no retry happens.
                    if (status != 133 && status != 22) {
                        notifyCallbacks(newState, null);
                    }
                    // Inside a lesson or a competition, the sticky dialog's listener finishes the
                    // current activity.
                    if (isInLessonOrCompetition()) {
                        DialogHelper.showDialogStickyListener(context, context.getString(lastSuccess ? R.string.disconnect_tips : R.string.disconnect_action), false, null, () -> DialogHelper.dismissNormal(true), true, dialog -> AppApplication.getManager().finishCurrentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // status为133或22时尝试自动重连
                if (status == 133 || status == 22) {
                    LogUtils.d("ZY", "dev mRetry " + retryEnabled + ";dev " + (infoCandidate == null ? "null" : infoCandidate.getMac()));
                    if (null != infoCandidate && retryEnabled) {
                        connectedDevice = null;
                        connectDeviceInternal(infoCandidate, true);
                    } else {
                        connectingDevice = null;
                        connectedDevice = null;
                        notifyListeners(DeviceEvent.DISCONNECT, null);
                        notifyCallbacks(newState, null);
                    }
                }
            } else if (newState == 999) {
                postFirmwareRequest(true);
                LogUtils.d("ZY", "dev WRITE_ENABLED deivceType " + connectedDevice.getDeviceType());
            } else if (newState == 4) {
                if (connectingDevice != null) {
                    disconnectDevice(connectingDevice);
                } else if (connectedDevice != null) {
                    disconnectDevice(connectedDevice);
                }

                connectingDevice = null;
                connectedDevice = null;
                if (AppApplication.getManager() == null || AppApplication.getManager().currentActivity() == null) {
                    return;
                }
                notifyListeners(DeviceEvent.DISCONNECT, null);
                notifyCallbacks(newState, null);
                if (isInLessonOrCompetition()) {
                    DialogHelper.showDialogStickyListener(context, context.getString(R.string.disconnect_action), false, null, () -> DialogHelper.dismissNormal(true), true, dialog -> AppApplication.getManager().finishCurrentActivity());
                }
            }

            // Runs for every STATE_DISCONNECTED report after a retry has been started, so that
            // retry's own failure will not retry again.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) retryEnabled = false;
        }
    };

    public Context context;
    /**
     * Created lazily and without synchronization.
     */
    public static BleDeviceManager instance;

    /**
     * The first non-null context creates the instance, and later contexts are ignored. A null
     * context before any creation returns null.
     */
    public static BleDeviceManager getInstance(Context context) {
        if (null == instance && null != context) {
            instance = new BleDeviceManager(context);
        }
        return instance;
    }

    /**
     * Initializes the shared BluetoothScanManager with this context and no listener.
     */
    public BleDeviceManager(Context context) {
        this.context = context;
        BluetoothScanManager.getInstance().init(context, null);
    }

    public BleListener bleListener = null;

    public final BleDataCallback bleDataCallback = new BleDataCallback() {
        @Override
        public void onFrame(FrameParser frame) {
            if (frame != null) {
                // 版本信息
                if (frame.getCmd() == 0x21) {
                    LogUtils.d("ZY", "dev firmware receive");
                    final DeviceInfo device = getConnectedDeviceInfo();
                    if (null != device && frame instanceof BluetoothErrorEvent) {
                        device.setAlias(((BluetoothErrorEvent) frame).getDeviceName());
                        bindDeviceToServer(device);
                        if (null != connectedDevice) {
                            connectedDevice.setEnabled(true);
                            DeviceInfoLiveData.getInstance().postValue(connectedDevice);
                        }
                        final DeviceInfo deviceInfo = connectedDevice;
                        notifyCallbacks(999, deviceInfo);
                        LogUtils.d("ZY", "dev WRITE_ENABLED deivceType " + connectedDevice.getDeviceType());
                        // 开启定时获取电量
                        restartBatteryPolling();
                    }
                }
                // 电池电量
                else if (frame.getCmd() == 0x22) {
                    if (frame instanceof BatteryFrame) {
                        int battery = ((BatteryFrame) frame).getBattery();
                        LogUtils.d("ZY", "battery is " + battery);
                        // Each battery reading below 20 asks for the low-battery dialog;
                        // showBatteryLowDialog keeps it from stacking.
                        if (battery < 20) {
                            showBatteryLowDialog();
                        }
                    }
                } // 设置名称返回
                else if (frame.getCmd() == 0xC0) {
                    if (frame instanceof ByteCommand) {
                        int pkg = ((ByteCommand) frame).getValue();
                        LogUtils.d("ZY", "setNameAck pkg " + pkg + ";" + bleName + ";" + nameCallback);
                        if (pkg == 0 && bleName != null) {
                            BluetoothScanManager.getInstance().sendCommand(23, new SetNameCommand(bleName, 1), new SendCallback() {
                                @Override
                                public void onResult(boolean success, int error) {
                                    if (success) {
                                        LogUtils.d("ZY", "setBleName send success2");
                                        if (nameCallback != null)
                                            nameCallback.onSuccess(true);
                                    } else {
                                        LogUtils.d("ZY", "setBleName Send failed2 " + error);
                                        if (nameCallback != null)
                                            nameCallback.onFailure(false);
                                    }
                                }
                            });
                        }
                    }
                }
            }
            // 运动相关
            TrampolineTrainingManager.getInstance(context).onDeviceCommand(frame);
        }

        @Override
        public void onByteFrame(ByteFrame w) {
            if (w != null) {
                // 版本信息
                if (w.getCmd() == 0xF9) {
                    LogUtils.d("ZY", "nano dev firmware receive");
                    final DeviceInfo device = getConnectedDeviceInfo();
                    if (null != device && w instanceof FirmwareEvent) {
                        device.setAlias(((FirmwareEvent) w).getFirmware());
                        bindDeviceToServer(device);
                        if (null != connectedDevice) {
                            connectedDevice.setEnabled(true);
                            DeviceInfoLiveData.getInstance().postValue(connectedDevice);
                        }
                        final DeviceInfo deviceInfo = connectedDevice;
                        notifyCallbacks(999, deviceInfo);
                        LogUtils.d("ZY", "dev WRITE_ENABLED deivceType " + connectedDevice.getDeviceType());

                        // Builds a command-33 (0x21) event with the alias, so the training manager
                        // sees the same shape as a firmware frame from onFrame.
                        BluetoothErrorEvent nanoFirmwareRequest = new BluetoothErrorEvent();
                        nanoFirmwareRequest.setCmd(33);
                        nanoFirmwareRequest.setDeviceName(device.getAlias());
                        TrampolineTrainingManager.getInstance(context).onDeviceCommand(nanoFirmwareRequest);
                    }
                }
            }
        }
    };

    /**
     * There are four outcomes. A missing MAC shows a toast. A pending wait ignores the call. The
     * same MAC as the connected device does nothing. A different MAC disconnects the old device
     * and waits. With nothing connected, it connects directly. The reconnect flag only decides
     * whether retryEnabled is re-armed.
     */
    public final void connectDeviceInternal(DeviceInfo deviceInfo, boolean reconnect) {
        if (null == deviceInfo || null == deviceInfo.getMac()) {
            connectedDevice = null;
            Toast.makeText(context, R.string.no_address, Toast.LENGTH_LONG).show();
            return;
        }
        // 正在等待切换设备时不重复连接
        if (null != connectDisposable && !connectDisposable.isDisposed())
            return;

        // 已连接外设，先断开原来的连接
        if (null != connectedDevice) {
            // 已连接外设，且要连接的外设和已连接外设的mac相同
            if (deviceInfo.getMac().equalsIgnoreCase(connectedDevice.getMac())) {
                return;
            } else { // 先断开外设
                disconnectDevice(connectedDevice);
            }
            Observable.create(new ObservableOnSubscribe<DeviceInfo>() {
                @Override
                public void subscribe(ObservableEmitter<DeviceInfo> emitter) throws Exception {
                    // 等待原设备断开后再连接
                    while (null != connectedDevice && !emitter.isDisposed()) {
                        Thread.sleep(1000);
                    }
                    emitter.onNext(deviceInfo);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeviceInfo>() {
                @Override
                public void onNext(DeviceInfo di) {
                    if (null != connectDisposable && !connectDisposable.isDisposed()) {
                        connectDisposable.dispose();
                    }
                    connectDisposable = null;
                    if (null != di) {
                        connectDevice(di);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (null != connectDisposable && !connectDisposable.isDisposed()) {
                        connectDisposable.dispose();
                    }
                    connectDisposable = null;
                }

                @Override
                public void onComplete() {
                    if (null != connectDisposable && !connectDisposable.isDisposed()) {
                        connectDisposable.dispose();
                    }
                    connectDisposable = null;
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Called at subscription, before the io work emits, so the pending-wait check
                    // sees the wait at once.
                    connectDisposable = d;
                }
            });
        } else {
            if (!reconnect) retryEnabled = true;
            LogUtils.d("ZY", "dev connectToDevice " + deviceInfo.getCid() + ";code " + deviceInfo.getDeviceType()
                    + ";" + deviceInfo.getMac() + ";type " + deviceInfo.getDeviceType());
            connectingDevice = deviceInfo;
            // On a failed connect call, connectCallback is invoked with status -1 and state 0
            // (STATE_DISCONNECTED). That status is neither 133 nor 22, so listeners and callbacks
            // hear a disconnect, and no retry runs.
            boolean ok = BluetoothScanManager.getInstance().connect(connectingDevice, connectCallback);
            if (!ok) {
                LogUtils.d("ZY", "dev can't connect");
                connectingDevice = null;
                connectCallback.onConnectionResult(deviceInfo.getMac(), -1, 0);
                return;
            }
            BluetoothScanManager.getInstance().setDataCallback(bleDataCallback);
        }
    }

    /**
     * Sends the disconnect command to the device, then asks the scan manager to drop the link. The
     * fields are cleared later, when connectCallback gets the disconnect report.
     */
    public void disconnect() {
        sendDisconnectCommand();
        if (null != connectedDevice) {
            LogUtils.d("ZY", "dev disconnect 11 " + connectedDevice.getMac());
            BluetoothScanManager.getInstance().disconnect(connectedDevice.getMac());
        }
    }

    /**
     * Same as disconnect, but for the given device, which may be one that is still connecting.
     */
    public final void disconnectDevice(DeviceInfo deviceInfo) {
        sendDisconnectCommand();
        if (null != deviceInfo) {
            LogUtils.d("ZY", "dev disconnect " + deviceInfo.getMac());
            BluetoothScanManager.getInstance().disconnect(deviceInfo.getMac());
        }
    }

    /**
     * newState is a BluetoothProfile state, 999, or 4 as received by connectCallback. On
     * disconnects, device is null.
     */
    public void notifyCallbacks(int newState, DeviceInfo device) {
        if (null != deviceCallbacks && deviceCallbacks.size() > 0) {
            for (String key : deviceCallbacks.keySet()) {
                WeakReference<BluetoothScanListener> callback = deviceCallbacks.get(key);
                if (null != callback && null != callback.get()) {
                    callback.get().onConnectionStateChanged(newState, device);
                }
            }
        }
    }

    /**
     * UPDATE_NAME ignores object and passes connectedDevice. The other events deliver object only
     * when it has the expected type, and a mismatched object is dropped silently.
     */
    public void notifyListeners(DeviceEvent event, Object object) {
        if (null != deviceListeners && deviceListeners.size() > 0) {
            for (String key : deviceListeners.keySet()) {
                WeakReference<BluetoothConnectListener> listener = deviceListeners.get(key);
                if (null != listener) {
                    BluetoothConnectListener reference = listener.get();
                    if (null != reference) {
                        switch (event) {
                            case UPDATE_NAME:
                                reference.onNameUpdated(connectedDevice);
                                break;
                            case DISCONNECT:
                                reference.onDisconnected();
                                break;
                            case TRAMPOLINE_DATA_INFO:
                                if (object instanceof FitnessDataPacket) {
                                    FitnessDataPacket result = (FitnessDataPacket) object;
                                    reference.onTrampolineData(result);
                                }
                                break;
                            case TRAMPOLINE_BATTERY:
                                if (object instanceof BatteryFrame) {
                                    BatteryFrame result = (BatteryFrame) object;
                                    reference.onBattery(result);
                                }
                                break;
                            // TRAMPOLINE_FIRMWARE carries either a Boolean bind or send result, or
                            // a BluetoothErrorEvent firmware frame, and each is routed to its own method.
                            case TRAMPOLINE_FIRMWARE:
                                if (object instanceof Boolean) {
                                    Boolean result = (Boolean) object;
                                    reference.onFirmwareResult(result);
                                }
                                if (object instanceof BluetoothErrorEvent) {
                                    reference.onFirmware((BluetoothErrorEvent) object);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    public DeviceInfo getConnectedDeviceInfo() {
        return connectedDevice;
    }

    /**
     * Prefers the device still being connected over the connected one.
     */
    public DeviceInfo getCurrentDevice() {
        return connectingDevice != null ? connectingDevice : connectedDevice;
    }

    /**
     * Returns false when no device is connected.
     */
    public boolean supportsFeature(int feature) {
        return connectedDevice != null && connectedDevice.isEnabledFor(feature);
    }

    /**
     * Because the key is the class name, a second instance of the same class replaces the first
     * registration.
     */
    public void addCallback(BluetoothScanListener callback) {
        if (null != callback) {
            removeCallback(callback);
            LogUtils.d("ZY", "add callback");
            deviceCallbacks.put(callback.getClass().getCanonicalName(), new WeakReference<>(callback));
        }
    }

    /**
     * Removes by class name, so any instance of that class removes whichever instance was
     * registered.
     */
    public void removeCallback(BluetoothScanListener callback) {
        if (null != callback && deviceCallbacks.containsKey(callback.getClass().getCanonicalName())) {
            LogUtils.d("ZY", "remove callback");
            deviceCallbacks.remove(callback.getClass().getCanonicalName());
        }
    }

    public void addListener(BluetoothConnectListener listener) {
        if (null != listener) {
            removeListener(listener);
            deviceListeners.put(listener.getClass().getCanonicalName(), new WeakReference<>(listener));
        }
    }

    public void removeListener(BluetoothConnectListener listener) {
        if (null != listener && null != deviceListeners
                && deviceListeners.containsKey(listener.getClass().getCanonicalName())) {
            deviceListeners.remove(listener.getClass().getCanonicalName());
        }
    }

    /**
     * The send result is only logged; the method returns true whatever the outcome.
     */
    public boolean sendDisconnectCommand() {
        BluetoothScanManager.getInstance().sendCommand(0x1A, new DisconnectCommand(), new SendCallback() {
            @Override
            public void onResult(boolean success, int error) {
                if (success) {
                    LogUtils.d("ZY", "disconnect send success");
                } else {
                    LogUtils.d("ZY", "disconnect Send failed " + error);
                }
            }
        });
        return true;
    }

    /**
     * Removing pending 1003 messages merges calls made within 100 ms into one request. For
     * example, onNotifyEnabled followed by state 999 sends a single firmware request.
     */
    public final void postFirmwareRequest(boolean retry) {
        handler.removeMessages(1003);

        Message message = Message.obtain();
        message.what = 1003;
        message.obj = retry;
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * If the send fails with retry on, the request is queued again every 100 ms while a device is
     * connected. With retry off, listeners get TRAMPOLINE_FIRMWARE false.
     */
    public void requestFirmware(boolean retry) {
        BluetoothScanManager.getInstance().sendCommand(0x0D, new FirmwareRequestCommand(), new SendCallback() {
            @Override
            public void onResult(boolean success, int error) {
                if (success) {
                    LogUtils.d("ZY", "getfirmware send success");
                } else {
                    LogUtils.d("ZY", "getfirmware send failed " + error);
                    if (!retry) {
                        notifyListeners(DeviceEvent.TRAMPOLINE_FIRMWARE, false);
                    } else {
                        if (null != getConnectedDeviceInfo()) {
                            postFirmwareRequest(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Level 0 steps up and level 1 steps down along the ladder 0, 4, 6, 7. Level 2 picks rung 1 to
     * 4, and any other level sends gear itself. At a limit it returns an error string without
     * sending; otherwise it returns an empty string before the send finishes. Example: gear 4 at
     * level 0 gives 6, which sends {0x06} with ack {0x07}.
     */
    public String setGearLevel(int gear, int level) {
        final int value;
        if (7 == gear && level == 0) {    // 已经是最大了，不能再增加了
            String error = context.getString(R.string.gear_max);
            return error;
        } else if (gear == 0 && 1 == level) {// 已经是最小了，不能再减了
            String error = context.getString(R.string.gear_min);
            return error;
        }
        // 档位加
        if (level == 0) {
            if (gear == 0)
                value = 4;
            else if (gear == 4)
                value = 6;
            else if (gear == 6)
                value = 7;
            else
                value = 0;
        } else if (1 == level) {//档位减
            if (gear == 4)
                value = 0;
            else if (gear == 6)
                value = 4;
            else if (gear == 7)
                value = 6;
            else
                value = 0;
        } else if (2 == level) {// 设置当前档位
            if (gear == 1)
                value = 0;
            else if (gear == 2)
                value = 4;
            else if (gear == 3)
                value = 6;
            else if (gear == 4)
                value = 7;
            else
                value = 0;
        } else
            value = gear;

        // For values 0 to 7 the ack byte is the value plus one. Any other value sends both arrays
        // empty.
        byte[] gearValue = new byte[0], ackValue = new byte[0];
        switch (value) {
            case 0:
                gearValue = new byte[]{0x00};
                ackValue = new byte[]{0x01};
                break;
            case 1:
                gearValue = new byte[]{0x01};
                ackValue = new byte[]{0x02};
                break;
            case 2:
                gearValue = new byte[]{0x02};
                ackValue = new byte[]{0x03};
                break;
            case 3:
                gearValue = new byte[]{0x03};
                ackValue = new byte[]{0x04};
                break;
            case 4:
                gearValue = new byte[]{0x04};
                ackValue = new byte[]{0x05};
                break;
            case 5:
                gearValue = new byte[]{0x05};
                ackValue = new byte[]{0x06};
                break;
            case 6:
                gearValue = new byte[]{0x06};
                ackValue = new byte[]{0x07};
                break;
            case 7:
                gearValue = new byte[]{0x07};
                ackValue = new byte[]{0x08};
                break;
        }
        BluetoothScanManager.getInstance().sendCommand(0x1B, new SetGearCommand(gearValue, ackValue), new SendCallback() {
            @Override
            public void onResult(boolean success, int error) {
                LogUtils.print("---------->", "设置档位: " + value + "  " + success);
            }
        });
        return "";
    }

    /**
     * The FirmwareInfo object is the body of command 0x08; the result is only logged.
     */
    public void sendUpdate(FirmwareInfo firmwareInfo) {
        BluetoothScanManager.getInstance().sendCommand(0x08, firmwareInfo, new SendCallback() {
            @Override
            public void onResult(boolean success, int error) {
                LogUtils.d("ZY", "dev on update result " + success + ";" + error);
            }
        });
    }

    public void setBleListener(BleListener listener) {
        bleListener = listener;
        BluetoothScanManager.getInstance().setBleListener(bleListener);
    }

    /**
     * 更新设备信息给后台
     */
    public void bindDeviceToServer(DeviceInfo info) {
        com.sellevan.fitness.bean.DeviceInfo deviceInfo = new com.sellevan.fitness.bean.DeviceInfo();
        deviceInfo.setDeviceType(info.getDeviceType());
        deviceInfo.setMac(info.getMacWithoutColons());
        deviceInfo.setDeviceName(info.getCid());
        deviceInfo.setFirmware(info.getAlias());
        // The location comes from the screen in front when it is one of the app's (an older screen
        // has none to give).
        Activity front = AppApplication.getManager().currentActivity();
        AMapLocation location = front instanceof BaseActivity ? ((BaseActivity) front).getLocation() : null;
        if (location != null) {
            deviceInfo.setCountry(location.getCountry());
            deviceInfo.setProvince(location.getProvince());
            deviceInfo.setCity(location.getCity());
            deviceInfo.setDistrict(location.getDistrict());
            deviceInfo.setAddress(location.getAddress());
        }
        ApiPostRequest native_parms = HttpClient.postJson("api/devices/bind");
        native_parms.addAll(deviceInfo);
        native_parms.asClass(StringDataBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringDataBean>() {
                    @Override
                    public void accept(StringDataBean stringDataBean) {
                        if (context != null)
                            notifyListeners(DeviceEvent.TRAMPOLINE_FIRMWARE, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (context != null)
                            notifyListeners(DeviceEvent.TRAMPOLINE_FIRMWARE, false);
                    }
                });
    }

    public Battery2LowDialog batteryLowDialog;

    /**
     * One dialog is kept per front activity. When the front activity changes, the old dialog is
     * dismissed and a new one is built. It is shown only when not already showing, so repeated low
     * readings don't stack.
     */
    public final void showBatteryLowDialog() {
        Activity activity = AppApplication.getManager().currentActivity();
        if (activity != null) {
            if (batteryLowDialog == null) {
                batteryLowDialog = new Battery2LowDialog(activity);
            } else if (batteryLowDialog.getOwnerActivity() != activity) {
                if (batteryLowDialog.isShowing()) batteryLowDialog.dismiss();
                batteryLowDialog = new Battery2LowDialog(activity);
            }
            if (!batteryLowDialog.isShowing()) batteryLowDialog.show();
        }
    }

    /**
     * Disposing the previous subscription first keeps only one poll running.
     */
    public final void restartBatteryPolling() {
        if (null != batteryQueryDisposable && !batteryQueryDisposable.isDisposed()) {
            batteryQueryDisposable.dispose();
        }

        // With the default 300 s, queries run at 1 s, 301 s, 601 s and so on. A tick with no
        // connected device ends the poll, and ticks during LessonVideoActivity or GameActivity are
        // skipped.
        Observable.interval(1, batteryIntervalSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                batteryQueryDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                DeviceInfo deviceInfo = getConnectedDeviceInfo();
                LogUtils.d("ZY", "query battery " + deviceInfo);
                if (deviceInfo != null) {
                    if (AppApplication.getManager() != null && (AppApplication.getManager().currentActivity() instanceof LessonVideoActivity || AppApplication.getManager().currentActivity() instanceof GameActivity)) {// 跳舞时不获取电量
                        LogUtils.d("ZY", "jumping don't get battery ");
                    } else {
                        TrampolineTrainingManager.getInstance(context).queryBattery(context, deviceInfo.getMacWithoutColons(), false);
                    }
                } else {
                    if (null != batteryQueryDisposable && !batteryQueryDisposable.isDisposed()) {
                        batteryQueryDisposable.dispose();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The loading dialog and the "skipped" toast appear only when the user asked for the check.
     * HAS_NEW_VERSION records the outcome, and an error counts as no update.
     */
    public void checkAppUpdate(final Context context, final boolean requestFromUser) {
        if (requestFromUser) {
            DialogHelper.showLoading(context, "", false);
        }
        HttpClient.get("api/common/update/app")
                .add("verCode", AppUtils.getVersionCode(context))
                .add("mac", MacUtils.getMac(context))
                .add("channel", AppApplication.getChannel())
                .asClass(DcUpdateInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DcUpdateInfo>() {
                    @Override
                    public void accept(DcUpdateInfo info) {
                        DialogHelper.dismissLoading();
                        // Code 30030, a null reply, or no current activity all take the no-update
                        // branch.
                        if (info != null && AppApplication.getManager().currentActivity() != null && 30030 != info.getCode()) {
                            SpUtils.put("HAS_NEW_VERSION", true);
                            new UpdateDialog(AppApplication.getManager().currentActivity(), info).show();
                        } else {
                            // 不需要更新跳过
                            if (requestFromUser && context != null) ToastUtils.showLong(R.string.skipped);
                            SpUtils.put("HAS_NEW_VERSION", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogHelper.dismissLoading();
                        SpUtils.put("HAS_NEW_VERSION", false);
                        if (requestFromUser && BleDeviceManager.this.context != null) ToastUtils.showLong(R.string.skipped);
                    }
                });
    }

    /**
     * Held between sending the name's first page and the 0xC0 acknowledgement handled in
     * bleDataCallback.
     */
    public String bleName = null;
    public NameCallback nameCallback = null;

    /**
     * Renames the connected device: the name's first page is sent here, its acknowledgement sends
     * the second (bleDataCallback), and the callback hears how that went.
     */
    public void setBleName(String name, NameCallback callback) {
        bleName = name;
        nameCallback = callback;
        // Page 0 is sent here. A failed send is reported at once, while success waits for the
        // acknowledgement.
        BluetoothScanManager.getInstance().sendCommand(23, new SetNameCommand(name, 0), new SendCallback() {
            @Override
            public void onResult(boolean success, int error) {
                LogUtils.d("ZY", "setBleName send " + success + ";" + error);
                if (!success && callback != null) callback.onFailure(false);
            }
        });
    }

    /**
     * Looks only at the top activity. Battery polling checks a different set of screens (lesson
     * and game).
     */
    public final boolean isInLessonOrCompetition() {
        if (null == AppApplication.getManager())
            return false;
        final Activity topActivity = AppApplication.getManager().currentActivity();
        if (null == topActivity) return false;

        return topActivity instanceof LessonVideoActivity ||
                topActivity instanceof CompetitionStartActivity;
    }

    /**
     * The hint shown when the user picks jump mode type (0, 1 or 2) on a device at the given level.
     */
    public String getWarningHint(int level, int type) {
        // The type is shown 1-based; for example, type 0 at level 3 formats the hint with 1 and 3.
        return context.getString(R.string.device_mode_hint, type + 1, level);
    }

    /**
     * The public entry for a new connection. It passes reconnect false, so retries are re-armed.
     */
    public void connectDevice(final DeviceInfo info) {
        connectDeviceInternal(info, false);
    }

}
