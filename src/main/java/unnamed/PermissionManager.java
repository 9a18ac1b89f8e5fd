/*
 * Manages Bluetooth LE scanning, the list of known devices and the connections, all through one
 * shared instance. init looks up the adapter, rebuilds the device list from bonded devices, starts
 * a handler thread for the scan timeout and binds BleService. Before init, the scan and command
 * methods return early because Bluetooth reports as disabled. Scan results are filtered, parsed
 * into DeviceConfig, added to mDeviceConnections under mReadWriteLock and reported on the main
 * thread, while connect, disconnect and sendCmd forward to the bound service. release stops
 * scanning, unbinds, closes every GATT and clears the list.
 */
package unnamed;

import android.Manifest;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.BleService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PermissionManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static PermissionManager instance;

    /**
     * Used both as the log tag and as the name of the scan handler thread.
     */
    public static final String TAG = "r31";

    /**
     * startScan2 sets this (200 when given null), and connect overwrites it with the DeviceInfo's
     * device type. Every scan result is reported with the current value.
     */
    public int mConnectInterval = 1;
    /**
     * Set from ConnectStateEvent in dispatchEvent and cleared by state updates, disconnect calls
     * and closeAllBLeConnect; isConnecting returns it.
     */
    public boolean mConnecting = false;

    /**
     * Known devices, guarded by mReadWriteLock. Bonded or newly connected devices move to the
     * front, and devices that lose their bond move to the end.
     */
    public List<BleDeviceConnection> mDeviceConnections = new ArrayList<>();
    /**
     * Null until onServiceConnected runs and again after the service dies. While it is null,
     * sendCmd reports error 2 and connect returns false.
     */
    public BleService bleService;
    public boolean mScanning = false;

    /**
     * processScanResult ignores every result while this is not 0, so results arriving after a stop
     * are dropped.
     */
    public int mScanningCode = 0;   //0 正在搜索，-1 停止搜索

    /**
     * Delay in milliseconds before message 100 reaches the scan handler; startScan2 resets it to
     * 6000 when given null.
     */
    public long timeout = 6000;    //搜索超时时间

    /**
     * Guards mDeviceConnections. A read lock cannot be upgraded to a write lock, so the methods
     * here release the read lock before taking the write lock.
     */
    public ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock(false);

    public BluetoothScanCallback mBluetoothScanCallback;
    /**
     * Fallback target for callbackResult when a command has no listener of its own;
     * clearCmdListener drops it.
     */
    public SendCallback mResultCallback;
    /**
     * Receives dispatchData and dispatchEvent on the main thread.
     */
    public LoadListener mLoadListener;
    /**
     * Receives notifyResult and notifyProgress on the main thread.
     */
    public BleListener mBleListener;
    /**
     * Passed to bleService with every connect request; set through setOtaListener.
     */
    public ConnectionListener mConnectionListener;
    /**
     * Legacy scan callback, used when the SDK is M or lower. adv is true only for a non-empty name
     * containing BK_, and it is handed to DeviceConfig.parse together with the raw record. A null
     * parse result is dropped in processScanResult.
     */
    public BluetoothAdapter.LeScanCallback converLeScanCallback = (device, rssi, scanRecord) -> {
        //过滤
        boolean adv = device != null && device.getName() != null && !device.getName().equals("") && device.getName().contains("BK_");
        DeviceConfig deviceConfig = DeviceConfig.parse(scanRecord, adv);
        processScanResult(deviceConfig, device);
    };
    /**
     * Scan callback for SDKs above M, applying the same name check to the result's device before
     * parsing its record bytes.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @SuppressLint("HandlerLeak")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            //过滤
            boolean adv = result != null && result.getDevice() != null && result.getDevice().getName() != null && !result.getDevice().getName().equals("") && result.getDevice().getName().contains("BK_");
            DeviceConfig deviceConfig = DeviceConfig.parse(result.getScanRecord().getBytes(), adv);
            processScanResult(deviceConfig, result.getDevice());
        }
    };

    /**
     * Fetched again on every scan start for SDKs above M, and kept so that stopScan and
     * setScanning(false) stop that same scan.
     */
    public BluetoothLeScanner mBleScanner;
    /**
     * Set by init only when the system reports the BLE and Bluetooth features; while it is null,
     * isBluetoothEnabled is false.
     */
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothManager manager;
    /**
     * Kept for the object's lifetime so that release can unbind with the same connection that init
     * bound.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(TAG, "before bleservice connected");
            // A binder of any other type leaves bleService null.
            if (service instanceof BleService.LocalBinder) {
                bleService = ((BleService.LocalBinder) service).getService();

                LogUtils.i(TAG, "bleservice connected");
            }
        }

        //在Service崩溃或被杀死时回调
        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
            LogUtils.w(TAG, "ble service disconnected");
        }
    };
    /**
     * Low-latency settings, built only on Lollipop and later; on older versions this stays null.
     */
    public ScanSettings mScanSettings;
    /**
     * Non-null from init until release; init skips thread creation and service binding while it is
     * set.
     */
    public HandlerThread handlerThread;
    /**
     * Runs ScanHandlerCallback on handlerThread and carries the delayed scan-timeout message 100.
     */
    public Handler scanTimeoutHandler;
    /**
     * Holds the application context from init; hasBleFeature reads the package manager through it.
     */
    public WeakReference<Context> weakReference;

    public static PermissionManager getInstance() {
        // Double-checked creation: the class lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public PermissionManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScanSettings.Builder settingbBuilder = new ScanSettings.Builder();
            settingbBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            mScanSettings = settingbBuilder.build();
        }
    }

    //---------------------------------- 搜索，关闭ble
    public int startScan2(Integer connectInterval, Long timeout, BluetoothScanCallback listener) {
        // Returns 0 when the scan starts, 1 when Bluetooth is off or init has not set an adapter,
        // and 9 when a scan is already running.
        if (!getInstance().isBluetoothEnabled()) {
            return 1;
        }

        if (mScanning) {
            return 9;
        }

        // Re-enables processScanResult, which was set to -1 by stopScan or by the end of a scan.
        this.mScanningCode = 0;
        mBluetoothScanCallback = listener;
        mConnectInterval = connectInterval == null ? 200 : connectInterval;
        LogUtils.isDebugEnabled();
        this.timeout = timeout == null ? 6000 : timeout;

        // Pruning before the scan starts leaves only bonded devices and connected type-2 devices;
        // the rest come back only if fresh results find them.
        removeStaleDevices();
        setScanning(true);
        return 0;
    }

    /**
     * Unlike setScanning(false), this stops the scan without posting onScanFinished, and it sets
     * mScanning to false directly.
     */
    public void stopScan() {
        if (!getInstance().isBluetoothEnabled()) {
            return;
        }
        // Cancels the pending timeout so it does not fire after a manual stop.
        scanTimeoutHandler.removeMessages(100);
        mScanningCode = -1;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (manager != null) {
                // The stop call must get the same callback object that started the scan, which is
                // why the callbacks are kept in fields.
                manager.getAdapter().stopLeScan(converLeScanCallback);
            }

        } else {
            if (mBleScanner != null) {
                mBleScanner.stopScan(scanCallback);
            }
        }

        mScanning = false;
    }


    /**
     * Does nothing when the flag already matches. Starting replaces any pending timeout with one
     * due after timeout ms and starts the platform scan. Stopping sets mScanningCode to -1, posts
     * onScanFinished to the main thread and stops the scan.
     */
    public void setScanning(boolean scanning) {
        if (mScanning == scanning) {
            return;
        }
        mScanning = scanning;
        if (mScanning) {
            // Removing first keeps at most one timeout message pending.
            scanTimeoutHandler.removeMessages(100);
            scanTimeoutHandler.sendEmptyMessageDelayed(100, timeout);

            if (mBluetoothAdapter != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    mBluetoothAdapter.startLeScan(converLeScanCallback);
                } else {
                    mBleScanner = manager.getAdapter().getBluetoothLeScanner();
                    // No platform filters are given, so every advertisement reaches scanCallback
                    // and is filtered there.
                    mBleScanner.startScan(null, mScanSettings, scanCallback);
                }
            }
        } else {
            // Set before anything else so that results still in flight are ignored.
            mScanningCode = -1;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mBluetoothScanCallback != null) {
                        //结束
                        mBluetoothScanCallback.onScanFinished();
                    }
                }
            });

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (manager != null) {
                    manager.getAdapter().stopLeScan(converLeScanCallback);
                }

            } else {
                // With Bluetooth off the scanner is left alone, but mScanning is already false and
                // the callback is still told that the scan finished.
                if (mBleScanner != null && getInstance().isBluetoothEnabled()) {
                    mBleScanner.stopScan(scanCallback);
                }
            }
        }
    }

    //-------------------------普通指令
    public void sendCmd(int cmd, Object data, SendCallback listener) {
        // Failures go to callbackResult on a worker thread: 1 when Bluetooth is off, 2 when the
        // service is not bound, and 3 for an unknown command or for command 8 without a
        // FirmwareInfo. The listed commands pass the listener on to dispatchMessage. Command 8
        // calls handleCommand without it, so on that path this method gives the listener no
        // answer.
        if (!isBluetoothEnabled()) {
            callbackResult(false, 1, listener);
            return;
        }

        if (bleService == null) {
            LogUtils.i("Ble", "bleService null");
            callbackResult(false, 2, listener);
            return;
        }

        switch (cmd) {
            case 9:
            case 12:
            case 13:
            case 14:
            case 20:
            case 22:
            case 23:
            case 26:
            case 27:
            case 28:
                bleService.dispatchMessage(cmd, data, listener);
                break;

            case 21:
            case 24:
                bleService.dispatchMessage(cmd, data, listener);
                break;

            case 8:
                LogUtils.i("ZY", "sendCmd CMD_UPDATE_OTA " + data);
                if (data == null || !(data instanceof FirmwareInfo)) {
                    callbackResult(false, 3, listener);
                    return;
                }
                bleService.handleCommand((FirmwareInfo) data);
                break;
            default:
                callbackResult(false, 3, listener);
                return;
        }
    }

    /**
     * The listener stored here goes to bleService on every later connect.
     */
    public void setOtaListener(ConnectionListener otaListener) {
        mConnectionListener = otaListener;
    }

    //-----------------------数据
    public void setDeviceListener(LoadListener listener) {
        // A listener set while Bluetooth is off is ignored, so it has to be set after Bluetooth is
        // enabled.
        if (!isBluetoothEnabled()) {
            return;
        }
        mLoadListener = listener;
    }

    public void setBleListener(BleListener bleListener) {
        mBleListener = bleListener;
    }

    public void release(Context context) {
        // Stops any running scan and posts onScanFinished; does nothing when no scan is running.
        setScanning(false);

        // Unbinding only while handlerThread is set lets a second release skip it and keeps conn for a later init.
        if (conn != null && handlerThread != null) {
            context.unbindService(conn);
        }

        // Closes every GATT and empties the list; the next init rebuilds it from bonded devices.
        closeAllBLeConnect();

        if (scanTimeoutHandler != null) {
            // A null token removes every pending message and callback, including the timeout.
            scanTimeoutHandler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            // quitSafely lets messages that are already due run and drops later ones.
            handlerThread.quitSafely();
        }
        // Nulling this lets the next init start a new thread and bind the service again.
        handlerThread = null;
    }

    /**
     * A device that is not in the list yields null, which updateDeviceState ignores.
     */
    public void updateState(BluetoothDevice device, int bond, int connectState) {
        BleDeviceConnection bleDeviceConnection = getDeviceObj(device);
        updateDeviceState(bleDeviceConnection, bond, connectState);
    }

    //更新设备状态
    public void updateDeviceState(BleDeviceConnection connection, int bond, int connect) {
        // Every handled state clears mConnecting; any other value changes nothing.
        if (connection == null) {
            return;
        }

        switch (connect) {
            case -1:
                mConnecting = false;
                // -1 rolls back a transition in progress: CONNECTING returns to DISCONNECTED and
                // DISCONNECTING returns to CONNECTED, while any other state is stored as -1.
                if (connection.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
                    connection.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                } else if (connection.getConnectionState() == BluetoothProfile.STATE_DISCONNECTING) {
                    connection.setConnectionState(BluetoothProfile.STATE_CONNECTED);
                } else {
                    connection.setConnectionState(connect);
                }
                break;
            case BluetoothProfile.STATE_CONNECTED:
                //连接成功状态
                mConnecting = false;
                connection.setConnectionState(connect);
                this.mReadWriteLock.writeLock().lock();
                int index = mDeviceConnections.indexOf(connection);
                // indexOf gives -1 when the connection is not in the list; remove then does
                // nothing and add inserts it, so a connected device always ends up first.
                if (index != 0) {
                    mDeviceConnections.remove(connection);
                    mDeviceConnections.add(0, connection);
                }
                this.mReadWriteLock.writeLock().unlock();
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                mConnecting = false;
                this.mReadWriteLock.writeLock().lock();
                // Devices with no bond go to the end; bonded devices keep their place.
                if (connection.getBondState() == BluetoothDevice.BOND_NONE) {
                    mDeviceConnections.remove(connection);
                    mDeviceConnections.add(connection);
                }
                connection.setConnectionState(connect);
                // The gatt is read under the lock and closed after unlocking.
                BluetoothGatt gatt = connection.getGatt();
                this.mReadWriteLock.writeLock().unlock();
                if (gatt != null) {
                    // Cleared before closing, so a repeated DISCONNECTED update finds no gatt and
                    // does not close it twice.
                    connection.setGatt(null);
                    gatt.disconnect();
                    gatt.close();
                    LogUtils.i("ZY", "BluetoothProfile.STATE_DISCONNECTED close gatt");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Drops results with no name, results that arrive while mScanningCode is not 0, and null
     * parses; all others are registered and reported. Nothing removes duplicates here, so a device
     * seen in many advertisements is reported each time.
     */
    public final void processScanResult(DeviceConfig deviceConfig, BluetoothDevice device) {
        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        if (this.mScanningCode != 0) {
            return;
        }

        if (device == null) {
            return;
        }

        if (deviceConfig == null) {
            return;
        }

        getOrAddDevice(deviceConfig, device);

        if (mBluetoothScanCallback != null) {
            // Built before posting, so the values are those at the time the result was received.
            DeviceInfo deviceInfo = new DeviceInfo(device.getName(), device.getAddress(), deviceConfig.getVersion(), mConnectInterval);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mBluetoothScanCallback.onDeviceFound(deviceInfo);
                }
            });
        }
    }

    /**
     * Walks the whole list, so with duplicate addresses the last match wins. If the live bond
     * state differs from the cached one, the entry is refreshed and moved. A lost bond resets its
     * connection state to 0 and moves it last; a new bond moves it first.
     */
    public final BleDeviceConnection findDevice(BluetoothDevice device) {

        lockRead();

        BleDeviceConnection target = null;
        boolean found = false;
        for (BleDeviceConnection temp : mDeviceConnections) {
            if (temp.getAddress().equals(device.getAddress())) {
                target = temp;
                found = true;
            }
        }

        // The read lock is released before any write lock is taken, since it cannot be upgraded.
        unlockRead();

        int bondState = device.getBondState();

        // found is tested first, so target is never dereferenced when it is null.
        if (found && bondState != target.getCachedBondState()) {
            target.refreshBondState();
            if (bondState == BluetoothDevice.BOND_NONE) {
                //取消配对加上
                lockWrite();
                target.setConnectionState(0);
                mDeviceConnections.remove(target);
                mDeviceConnections.add(target);
                unlockWrite();
            } else if (bondState == BluetoothDevice.BOND_BONDED) {
                //配对完成加到最前面
                lockWrite();
                // Skips the move when the entry is already first.
                if (mDeviceConnections.indexOf(target) > 0) {
                    mDeviceConnections.remove(target);
                    mDeviceConnections.add(0, target);
                }
                unlockWrite();
            }
        }
        return target;
    }

    public BleDeviceConnection getOrAddDevice(final DeviceConfig config, final BluetoothDevice device) {
        // An existing entry is returned as it is, after findDevice's bond check; config is used
        // only for a new entry.
        BleDeviceConnection connection = findDevice(device);
        if (connection == null) {
            lockWrite();
            connection = new BleDeviceConnection(config, device);
            mDeviceConnections.add(connection);
            unlockWrite();
        }

        return connection;
    }

    public BleDeviceConnection getOrAddDeviceWithGatt(final DeviceConfig config, final BluetoothDevice device, BluetoothGatt gatt) {
        BleDeviceConnection connection = findDevice(device);
        if (connection == null) {
            lockWrite();
            connection = new BleDeviceConnection(config, device);
            // The gatt is attached only to a newly made entry; an existing entry keeps its own.
            if (gatt != null) {
                connection.setGatt(gatt);
            }
            mDeviceConnections.add(connection);
            unlockWrite();
        }

        return connection;
    }

    /**
     * These wrap mReadWriteLock. Each lock must be matched by an unlock on the same thread, or
     * ReentrantReadWriteLock throws IllegalMonitorStateException.
     */
    public final void lockRead() {
        this.mReadWriteLock.readLock().lock();
    }

    public final void unlockRead() {
        this.mReadWriteLock.readLock().unlock();
    }

    public final void lockWrite() {
        this.mReadWriteLock.writeLock().lock();
    }

    public final void unlockWrite() {
        this.mReadWriteLock.writeLock().unlock();
    }

    //关闭所有连接
    public void closeAllBLeConnect() {

        // GATTs are closed under the read lock, since only the entries change, and then the list
        // is cleared under the write lock. An empty list still resets mConnecting.
        lockRead();

        mConnecting = false;


        if (mDeviceConnections.size() <= 0) {
            unlockRead();
            return;
        }

        for (BleDeviceConnection connection : mDeviceConnections) {
            BluetoothGatt gatt = connection.getGatt();
            if (gatt != null) {
                LogUtils.i("ZY", "closeAllBleConnect close gatt");
                // A failing disconnect is swallowed so that close and setGatt(null) still run for
                // this entry and the remaining ones.
                try {
                    gatt.disconnect();
                } catch (Exception ignored) {
                }
                gatt.close();
                connection.setGatt(null);
            }
        }

        unlockRead();

        lockWrite();

        mDeviceConnections.clear();

        unlockWrite();

    }

    //--------------------ble链接
    public boolean connect(DeviceInfo deviceInfo) {
        // Returns false when Bluetooth is off, the service is not bound or no device can be made;
        // otherwise returns the service's answer. A listed address connects through its
        // BleDeviceConnection, and an unknown one goes through getRemoteDevice and
        // requestConnectDevice.
        String address = deviceInfo.getMac();
        if (!isBluetoothEnabled()) {
            return false;
        }

        BleDeviceConnection target = null;

        this.mReadWriteLock.readLock().lock();
        for (BleDeviceConnection temp : mDeviceConnections) {
            if (temp.getAddress().equals(address)) {
                target = temp;
                break;
            }
        }
        // From here on mConnectInterval holds the device type, and later scan results are reported
        // with it.
        mConnectInterval = deviceInfo.getDeviceType();
        unlockRead();

        BluetoothDevice bluetoothDevice = null;
        boolean ok = false;

        if (target == null) {
            if (mBluetoothAdapter != null) {
                // getRemoteDevice throws IllegalArgumentException for a malformed address, and
                // that exception reaches the caller.
                bluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
                String message = "connect 3 " + bluetoothDevice + ";address " + address;
                if (bluetoothDevice != null && bleService != null) {
                    ok = bleService.requestConnectDevice(address, mConnectionListener, bluetoothDevice);
                }
            }
        } else {
            String message = "connect 3 " + target + ";" + (target != null ? target.getAddress() : "none");
            if (target != null) {
                ok = connectDevice(target);
            }
        }

        return ok;
    }


    /**
     * False while the service is not bound; otherwise the service's answer.
     */
    public final boolean connectDevice(BleDeviceConnection deviceConnection) {
        boolean ok = false;
        if (bleService != null) {
            ok = bleService.requestConnect(deviceConnection, this.mConnectionListener);
        }

        return ok;
    }

    public final void disconnectDevice(BleDeviceConnection deviceConnection) {
        LogUtils.i("ZY", "3 " + "disconnect start " + bleService);
        // Cleared even when no service is bound.
        mConnecting = false;
        if (bleService != null) {
            bleService.disconnect(deviceConnection);
        }
    }

    /**
     * Unknown addresses go to disconnectByAddress, so devices missing from the list can still be
     * disconnected.
     */
    public void disconnect(String macAddress) {
        mConnecting = false;

        BleDeviceConnection target = null;
        this.mReadWriteLock.readLock().lock();
        for (BleDeviceConnection temp : mDeviceConnections) {
            if (temp.getAddress().equals(macAddress)) {
                target = temp;
                break;
            }
        }
        unlockRead();
        LogUtils.i("ZY", "2 " + "disconnect start " + target);
        if (target != null) {
            disconnectDevice(target);
        } else {
            if (bleService != null) {
                bleService.disconnectByAddress(macAddress);
            }
        }
    }

    /**
     * Returns the first match by address, with no bond check; the read lock is released on both
     * return paths.
     */
    public BleDeviceConnection getDeviceObj(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        this.mReadWriteLock.readLock().lock();
        for (BleDeviceConnection connection : mDeviceConnections) {
            if (connection.getAddress().equals(device.getAddress())) {
                this.mReadWriteLock.readLock().unlock();
                return connection;
            }
        }

        this.mReadWriteLock.readLock().unlock();
        return null;
    }

    public BleDeviceConnection getDeviceByAddress(String address) {
        // Null or empty addresses return null without taking the lock.
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        this.mReadWriteLock.readLock().lock();
        for (BleDeviceConnection connection : mDeviceConnections) {
            if (connection.getAddress().equals(address)) {
                this.mReadWriteLock.readLock().unlock();
                return connection;
            }
        }

        this.mReadWriteLock.readLock().unlock();
        return null;
    }

    public int getConnectInterval() {
        return mConnectInterval;
    }

    public boolean init(Context context) {
        // Set before hasBleFeature runs, because that method reads this reference instead of its
        // argument.
        weakReference = new WeakReference<>(context.getApplicationContext());
        if (manager == null) {
            manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        }
        // Fails only when the system gives no BluetoothManager. A device without BLE still returns
        // true, but this call gives it no adapter.
        if (manager == null) {
            return false;
        }
        if (hasBleFeature(context.getApplicationContext())) {
            mBluetoothAdapter = manager.getAdapter();
        }

        // Runs on every init, discarding the previous list.
        onComplete();

        // Only the first init after construction or after release starts the thread and binds the
        // service.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            scanTimeoutHandler = new Handler(handlerThread.getLooper(), new ScanHandlerCallback());
            Intent intent = new Intent(context, BleService.class);
            // bleService is set later inside conn, so commands sent right after init can still get
            // error 2.
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            LogUtils.i(TAG, "bind bleservice");
        }

        return true;
    }

    /**
     * Replaces the list with one entry per bonded device that has a name, each with a null config;
     * without an adapter the list ends up empty.
     */
    public void onComplete() {
        this.mReadWriteLock.writeLock().lock();

        mDeviceConnections.clear();

        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : bondedDevices) {
                if (TextUtils.isEmpty(device.getName())) {
                    continue;
                }
                BleDeviceConnection deviceConnection = new BleDeviceConnection(null, device);
                mDeviceConnections.add(deviceConnection);
            }
        }

        this.mReadWriteLock.writeLock().unlock();
    }

    public final boolean hasBleFeature(Context context) {
        // Both the BLE and the classic Bluetooth features must be present.
        return weakReference.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) &&
                weakReference.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }


    public boolean isBluetoothEnabled() {
        // False before init or when the device lacks BLE.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public final boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // True when either network or GPS location is on; a null context gives false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return network || gps;
    }

    /**
     * Whether the app holds the fine location permission that BLE scanning needs.
     */
    public boolean hasLocationPermission(Context context) {
        // A null context gives false.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    /**
     * The frame reaches onStreamError on the main thread, using whichever listener is set when the
     * runnable runs.
     */
    public void dispatchData(final ByteFrame event) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadListener != null) {
                    mLoadListener.onStreamError(event);
                }
            }
        });
    }

    public void dispatchEvent(final FrameParser event) {

        // mConnecting changes on the calling thread before posting, so isConnecting reflects the
        // event at once.
        if (event instanceof ConnectStateEvent) {
            ConnectStateEvent stateEvent = (ConnectStateEvent) event;
            mConnecting = stateEvent.isConnected();
        }

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadListener != null) {
                    mLoadListener.onStreamEvent(event);
                }
            }
        });

    }

    public void callbackResult(boolean result, int error, SendCallback listener) {
        // Runs on a worker thread, not the main thread. The per-call listener wins, otherwise
        // mResultCallback is used, and with neither the result is dropped.
        ThreadUtils.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(result, error);
                } else if (mResultCallback != null) {
                    mResultCallback.onResult(result, error);
                }

            }
        });

    }

    public void clearCmdListener() {
        mResultCallback = null;
    }

    /**
     * A true result calls onComplete, and false calls onError with a null message. Nothing is
     * posted when no listener is set.
     */
    public void notifyResult(boolean result, int error) {
        if (mBleListener == null) {
            return;
        }

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (result) {
                    mBleListener.onComplete();
                } else {
                    mBleListener.onError(error, null);
                }
            }
        });
    }

    public void notifyProgress(int progress) {
        if (mBleListener == null) {
            return;
        }

        // Posts the progress value to the main thread; it is dropped when no listener is set.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mBleListener.onProgress(progress);
            }
        });
    }

    // 只保留已配对或类型为2且已连接的设备
    public final void removeStaleDevices() {
        // The kept entries are collected under the read lock and swapped in under the write lock.
        // For example, bonded A, unbonded connected type-2 B and unbonded disconnected C leave [A,
        // B] in their old order.
        lockRead();

        List<BleDeviceConnection> staleDevices = new ArrayList<>();
        for (BleDeviceConnection device : mDeviceConnections) {

            if (device.getBondState() != BluetoothDevice.BOND_BONDED &&
                    (device.getType() != 2 || device.getConnectionState() != BluetoothProfile.STATE_CONNECTED)) {
                continue;
            }
            staleDevices.add(device);

        }

        unlockRead();

        lockWrite();

        mDeviceConnections.clear();
        if (staleDevices.size() > 0) {
            mDeviceConnections.addAll(staleDevices);
        }

        unlockWrite();
    }
}
