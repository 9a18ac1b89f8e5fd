/*
 * Drives one Bluetooth LE treadmill link: connecting, enabling notifications, sending command
 * frames through a serial write queue, and running a firmware update over a separate service. GATT
 * callbacks arrive on the Bluetooth binder thread, while timeouts, disconnects, notification
 * dispatch and update start go through a Handler on a private worker thread, keyed by message
 * codes 100 to 123. Normal writes wait until the notification descriptor has been written; after
 * that each write goes out only after the previous one completes or times out. During an update,
 * the state field moves through the UpdateState steps, and each step is advanced by a matching
 * notification in handleOtaData. PermissionManager holds the per-device connection records and
 * receives every result, progress and state report.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.cynora.pbj.bluetooth.BleService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * Bluetooth low energy treadmill connection and firmware update handling.
 */
public class TreadmillBleManager {

    public static final String TAG = BleService.class.getSimpleName();

    /**
     * Receives raw notification bytes on the worker thread through message 112; created in the
     * constructor with the empty default listener.
     */
    public EventDispatcher dispatcher;

    /**
     * Runs the Handler below; both are created in the constructor and set to null by shutdown.
     */
    public HandlerThread workerThread;
    public Handler handler;
    /**
     * Command written to the update characteristic by startChangeUpdateMode; the device's text
     * reply is checked in handleOtaData under CHANGE_UPDATE_MODE.
     */
    public static final byte[] ENABLE_OTA_PAYLOAD = {0x65, 0x6e, 0x61, 0x62, 0x6c, 0x65, 0x20, 0x67, 0x61, 0x74,
            0x74, 0x20, 0x6f, 0x74, 0x61};

    /**
     * Any broadcast with a non-empty action is treated as a device-gone event, but only while a
     * treadmill GATT is current. It is deferred 1000 ms through message 101, and the receiver does
     * not filter on the action itself.
     */
    public BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            BluetoothDevice activeDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (treadmillGatt == null) {
                return;
            }
            // Message 101 ends in handleDeviceRemoved, which ignores devices that
            // PermissionManager does not know.
            Message message = handler.obtainMessage(101);
            message.obj = activeDevice;
            handler.sendMessageDelayed(message, 1000);
        }
    };

    public ConnectionListener listener;
    /**
     * No-op listener handed to the dispatcher, so that the dispatcher always has a listener.
     */
    public BaseListener defaultListener = new BaseListener() {};

    /**
     * The GATT that is currently connected; writes, the update and clearConnection all act on it,
     * and clearConnection sets it to null.
     */
    public BluetoothGatt treadmillGatt;
    public BluetoothDevice treadmillDevice;
    /**
     * The GATT of an attempt that is still in progress; disconnectPending uses it, and connection
     * state changes update it or set it to null.
     */
    public BluetoothGatt pendingGatt;
    /**
     * Characteristic for normal command frames. enableSupportedNotifications picks it by connect
     * interval, and getSendStatus refuses sends while it is null or not writable.
     */
    public BluetoothGattCharacteristic writeCharacteristic;

    public BusyTracker busyTracker = new BusyTracker(null);

    /**
     * Chunks waiting to be written one by one; pumpQueue takes them only after any pendingCommands
     * batch has drained.
     */
    public final Queue<BleCommand> commandQueue = new LinkedList<>();
    /**
     * One-shot batch of descriptor commands set up after service discovery. It is served before
     * commandQueue, and while it is non-null getSendStatus and writeData refuse new frames.
     */
    public Deque<BleCommand> pendingCommands;
    /**
     * Marks that pendingCommands came from enableSupportedNotifications, so pumpQueue sets it to
     * null once it is empty.
     */
    public boolean batchPending;

    /**
     * Busy flag despite its name: when true, pumpQueue does nothing. It starts true and is cleared
     * by a successful descriptor write, a write completion (message 107), a timeout (106), an
     * incoming notification, or a failed update.
     */
    public boolean ready = true;
    /** tells the listener that the notifications are on, once their descriptor is written */
    private Runnable notifyEnabled;
    /**
     * True when the command now in flight came from commandQueue, which decides whether write
     * callbacks report to resultCallback.
     */
    public boolean fromQueue = false;
    /**
     * Callback of the queued command now in flight; message 106 and failed write callbacks report
     * to it.
     */
    public SendCallback resultCallback = null;

    /**
     * Read in onCharacteristicRead, where a non-zero value makes a failed read report to
     * resultCallback before it is reset to 0.
     */
    public int command = 0;
    public int errorCount = 0;

    /**
     * Update write characteristic, found at service discovery; sendOtaCommand and
     * sendFirmwareChunk refuse to work without it.
     */
    public BluetoothGattCharacteristic otaCharacteristic;
    /**
     * Update job set by sendUpdateMessage. It gives the image path, offset and length, and the 176
     * packet stores the total and block lengths into it.
     */
    public FirmwareInfo updateInfo;
    /**
     * Step of the firmware update; NONE means no update is running, and it also makes writeData
     * write directly instead of through the queue.
     */
    public UpdateState state = UpdateState.NONE;
    /**
     * Device version and power, filled from the FIRMWARE_GET and POWER_GET replies; sendImage
     * reads it to skip an identical version.
     */
    public VersionInfo versionInfo = null;
    /**
     * Highest percentage reported so far, so progress is only sent when it rises; finishUpdate
     * sets it back to 0.
     */
    public int progress = 0;
    /**
     * Number of reset commands sent in this update; sendReset stops at 3 and finishUpdate sets it
     * back to 0.
     */
    public int resetRetries = 0;
    public FileInputStream imageStream;
    /**
     * Byte count of the image from available(). The 176 packet subtracts the block length from it,
     * and the result is the divisor for progress.
     */
    public long imageSize;
    public String imagePath;

    /**
     * Both null checks always pass here, because the fields have no initializers, so each instance
     * starts its own worker thread.
     */
    public TreadmillBleManager() {
        if (dispatcher == null) {
            dispatcher = new EventDispatcher(defaultListener);
        }
        if (workerThread == null) {
            workerThread = new HandlerThread(TAG);
            workerThread.start();
            // MessageCallback runs on the worker looper, so every timeout and deferred action
            // below runs on that single thread.
            handler = new Handler(workerThread.getLooper(), new MessageCallback());
        }
    }

    /**
     * Message 100 closes all connections first, then the delayed runnable drops anything still
     * queued and stops the thread. No method that posts to the handler may be called after this,
     * since handler becomes null.
     */
    public void shutdown() {
        handler.sendEmptyMessage(100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
                workerThread.quitSafely();
                handler = null;
                workerThread = null;
            }
        }, 200);
    }

    /**
     * Returns true both when it starts a new attempt and when the record is already connected or
     * connecting. In the connected case the listener gets an immediate STATE_CONNECTED report with
     * status -1 on the main thread.
     */
    public boolean connect(Context context, BleDeviceConnection bean, ConnectionListener listener) {
        if (bean == null) {
            return false;
        }
        pendingGatt = null;
        this.listener = listener;
        final BluetoothGatt gatt = bean.getGatt();
        if (gatt != null) {
            if (bean.getConnectionState() == BluetoothGatt.STATE_CONNECTED || bean.getConnectionState() == BluetoothGatt.STATE_CONNECTING) {
                if (this.listener != null && bean.getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                    final String address = bean.getAddress();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            TreadmillBleManager.this.listener.onConnectionResult(address,
                                    -1,
                                    BluetoothGatt.STATE_CONNECTED);
                        }
                    });
                }
                return true;
            }
            // A record whose old GATT is neither connected nor connecting has that GATT closed
            // before a fresh connectGatt, so only one client stays open for the device.
            gatt.close();
            LogUtils.logInfo("BleDebug", "connect before close gatt");
        }
        BluetoothDevice device = bean.getDevice();
        if (device == null) {
            LogUtils.logError(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        LogUtils.logError(TAG, "connect 2." + device);
        // autoConnect is false, so this is a direct attempt; onConnectionStateChange removes
        // message 111, and without a callback the 30 s timeout resets the record.
        BluetoothGatt deviceGatt = device.connectGatt(context, false, gattCallback);
        // Only one connection timeout is pending at a time, because any earlier 111 is removed
        // first.
        handler.removeMessages(111);
        Message timeoutMsg = handler.obtainMessage(111);
        timeoutMsg.obj = bean;
        handler.sendMessageDelayed(timeoutMsg, 30000);
        bean.setGatt(deviceGatt);
        bean.setConnectionState(BluetoothGatt.STATE_CONNECTING);
        return true;
    }

    /**
     * Like connect but without a connection record. The timeout carries the GATT itself, which
     * makes message 111 call resetFromGatt instead of resetFromBean.
     */
    public boolean connectByDevice(Context context, String address, ConnectionListener listener, BluetoothDevice device) {
        if (address == null || device == null) {
            return false;
        }
        this.listener = listener;
        treadmillDevice = device;
        BluetoothGatt deviceGatt = device.connectGatt(context, false, gattCallback);
        LogUtils.logError(TAG, "connect 2 3." + device);
        handler.removeMessages(111);
        Message timeoutMsg = handler.obtainMessage(111);
        timeoutMsg.obj = deviceGatt;
        pendingGatt = deviceGatt;
        handler.sendMessageDelayed(timeoutMsg, 30000);
        return true;
    }

    public BroadcastReceiver getReceiver() {
        return deviceReceiver;
    }

    /**
     * Queues a frame for the write characteristic.
     * @param command Command code; 28 selects the alternative payload of a dual frame
     * @param value Frame to send
     * @param callbackImpl Callback implementation
     */
    public void sendData(int command, Object value, SendCallback callbackImpl) {
        // Refused sends report at once through notifyResult with the status code, for example 7
        // while the queue is busy or the notification batch is still pending.
        int sendStatus = getSendStatus();
        if (sendStatus != BluetoothGatt.GATT_SUCCESS) {
            notifyResult(false, sendStatus, callbackImpl);
            return;
        }
        // The frame type decides both the bytes sent and the busy flag on the tracker and
        // dispatcher: ByteFrame sets busy, RawFrame and DualFrame clear it. Any other type returns
        // without calling the callback.
        byte[] data;
        if (value instanceof RawFrame) {
            data = ((RawFrame) value).getData();
            busyTracker.setBusy(false);
            if (dispatcher != null) {
                dispatcher.setBusy(false);
            }
        } else if (value instanceof ByteFrame) {
            data = ((ByteFrame) value).getBuffer();
            busyTracker.setBusy(true);
            if (dispatcher != null) {
                dispatcher.setBusy(true);
            }
        } else if (value instanceof DualFrame) {
            if (command == 28) {
                data = ((DualFrame) value).getAltPayload();
            } else {
                data = ((DualFrame) value).getPayload();
            }
            busyTracker.setBusy(false);
            if (dispatcher != null) {
                dispatcher.setBusy(false);
            }
        } else {
            return;
        }
        // Status 7 is reported when the first chunk could not be queued, for example because the
        // queue became busy after getSendStatus was checked.
        boolean writeData = writeData(treadmillGatt, writeCharacteristic, data, callbackImpl);
        if (!writeData) {
            notifyResult(false, 7, callbackImpl);
        }
    }

    /**
     * Only starts the disconnect. Message 110 then runs handleConnectionState with GATT_SUCCESS
     * and STATE_DISCONNECTED on the worker thread, so local state is cleared even if no system
     * callback follows.
     */
    public void disconnect2(BleDeviceConnection bean) {
        LogUtils.logInfo("BleDebug", "5 disconnect start " + (bean == null ? "1null" : bean.getGatt()));
        if (bean == null || bean.getGatt() == null) {
            return;
        }
        LogUtils.logInfo("BleDebug", "disconnect start " + bean);
        bean.getGatt().disconnect();
        Message message = handler.obtainMessage(110);
        message.obj = bean.getGatt();
        handler.sendMessage(message);
    }

    /**
     * Ends an attempt that has not finished yet: disconnects and closes the pending GATT, then
     * posts the same synthetic disconnect as disconnect2. The address is not used.
     */
    public void disconnectPending(String address) {
        if (pendingGatt != null) {
            LogUtils.logVerbose("BleTrace", "disconnect before......");
            pendingGatt.disconnect();
            if (pendingGatt != null) {
                pendingGatt.close();
            }
            Message message = handler.obtainMessage(110);
            message.obj = pendingGatt;
            handler.sendMessage(message);

        }
    }

    /**
     * Runs on the worker thread via message 123. Failure codes go to finishUpdate: 1 for no
     * connection, 3 for a missing characteristic or service.
     */
    public void startOta(String path) {
        if (treadmillGatt == null) {
            finishUpdate(false, 1);
            return;
        }
        if (writeCharacteristic == null) {
            LogUtils.logInfo("BleDebug", "2 msg ota err " + path);
            finishUpdate(false, 3);
            return;
        }
        // Blocks the command queue while the update runs.
        ready = true;
        // Queued command chunks are dropped so they cannot interleave with update writes.
        commandQueue.clear();
        handler.removeMessages(102);
        // Message 102 fails the update with code 3 if the descriptor write behind NOTIFY_OTA does
        // not arrive within 30 s; onDescriptorWrite removes it.
        handler.sendEmptyMessageDelayed(102, 30000);
        enableOtaNotify(treadmillGatt);
    }

    /**
     * updateInfo is set here on the caller's thread, before the worker thread handles message 123,
     * so startOta and the later steps see the job.
     */
    public void sendUpdateMessage(FirmwareInfo info) {
        LogUtils.logInfo("BleDebug", "sendUpdateMessage " + info);
        Message message = handler.obtainMessage(123);
        updateInfo = info;
        message.obj = info;
        handler.sendMessage(message);
    }

    /**
     * Returns 0 only when a writable characteristic exists and nothing is in flight or queued. It
     * returns 2 without a GATT, 13 for a missing or non-writable characteristic, and 7 when busy.
     */
    public final int getSendStatus() {
        if (treadmillGatt == null) {
            return 2;
        }
        if (writeCharacteristic == null) {
            return 13;
        }
        if ((writeCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            if (commandQueue.isEmpty() && !ready && pendingCommands == null) {
                return 0;
            }
            return 7;
        }
        return 13;
    }

    /**
     * With an update running, the whole buffer goes out as one direct write, bypassing the queue
     * and its callbacks. Otherwise it is split into 20-byte chunks for commandQueue.
     */
    public final boolean writeData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, SendCallback callbackImpl) {
        boolean result = false;
        if (state != UpdateState.NONE) {
            if (characteristic.setValue(data)) {
                result = gatt.writeCharacteristic(characteristic);
            }
        } else {
            // Example: 45 bytes give count (44/20)+1 = 3 chunks of 20, 20 and 5. With 40 bytes,
            // count is 2 and 40 % 20 is 0, so the last chunk keeps length 20.
            int count = ((data.length - 1) / 20) + 1;
            for (int i = 0; i < count; ++i) {
                int length = 20;
                if (i == count - 1 && (data.length % 20) != 0) {
                    length = data.length % 20;
                }
                byte[] chunk = ByteUtils.slice(data, i * 20, length);
                // The frame is queued only while the queue is idle when its first chunk is tried.
                // The loop stops at the first chunk refused, and the result reflects the last chunk tried.
                result = (i > 0 || (commandQueue.isEmpty() && !ready && pendingCommands == null)) && enqueue(BleCommand.write(characteristic, chunk, callbackImpl));
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Always returns true; the chunk is added and a write is attempted at once if nothing is in
     * flight.
     */
    public final boolean enqueue(BleCommand command) {
        commandQueue.add(command);
        pumpQueue();
        return true;
    }

    /**
     * Runs on the Bluetooth binder thread, not the worker thread. Most work is either done
     * directly here or handed to the handler by message code.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Update replies are only taken from the two update characteristics while an update is
            // running; everything else goes to handleNotification.
            if (state != UpdateState.NONE
                    && (characteristic.getUuid().equals(BleUuids.OTA_WRITE) || characteristic.getUuid().equals(BleUuids.OTA_NOTIFY))) {
                handleOtaData(gatt, characteristic.getValue());
                return;
            }
            handleNotification(gatt, characteristic);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.logVerbose("BleTrace", "onConnectionStateChange status: " + status + "," + newState + ";" + gatt.getDevice().getAddress());
            // Any state change ends the connection timeout, whether the attempt worked or failed.
            handler.removeMessages(111);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                handleConnectionState(gatt, status, newState);
            } else {
                handleConnectionState(gatt, status, newState);
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    // Service discovery starts only after a successful connect; if it cannot
                    // start, the device is disconnected through PermissionManager.
                    if (!gatt.discoverServices()) {
                        LogUtils.logError(TAG, "discoverServices failed");
                        handleDisconnect(gatt);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.logVerbose("BleTrace", "onServicesDiscovered received: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Picks the command characteristics and queues the notification descriptor write.
                // The update characteristic is looked up separately because it sits in its own
                // service.
                enableSupportedNotifications(gatt);
                BluetoothGattService service = gatt.getService(BleUuids.OTA_SERVICE);
                if (service != null) {
                    otaCharacteristic = service.getCharacteristic(BleUuids.OTA_WRITE);
                }
            } else {
                LogUtils.logError(TAG, "onServicesDiscovered received: " + status);
                handleDisconnect(gatt);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.logInfo("BleDebug", "onCharacteristicRead " + ByteUtils.toHex(characteristic.getValue()) + ";cmd " + command + ";" + status + ";" + characteristic.getUuid());
            if (command != 0) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The UUID comparisons here have no effect on state; only the failure path and
                    // the reset of command do.
                    if (!characteristic.getUuid().equals(BleUuids.NOTIFY_DEFAULT)) {
                        characteristic.getUuid().equals(BleUuids.NOTIFY_TYPE_6);
                    }
                } else {
                    notifyResult(false, 12, resultCallback);
                }
                command = 0;
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            LogUtils.logVerbose("BleTrace", "onCharacteristicWrite....." + ByteUtils.toHex(characteristic.getValue()) + "," + status + ";" + state + ";" + characteristic.getUuid());
            // Update writes need no queue pump. A completed reset write sends another reset, up to
            // the retry limit in sendReset, and any failed update write ends the update with code
            // 4.
            if (characteristic.getUuid().equals(BleUuids.OTA_WRITE) && state != UpdateState.NONE) {
                if (state == UpdateState.SEND_RESET) {
                    sendReset(gatt);
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishUpdate(false, 4);
                }
            } else if (characteristic.getUuid().equals(BleUuids.WRITE_TYPE_2) || characteristic.getUuid().equals(BleUuids.WRITE_DEFAULT) || characteristic.getUuid().equals(BleUuids.WRITE_TYPE_6)) {
                // The write came back, so the 2 s timeout of message 106 is cancelled before it
                // can report a timeout.
                handler.removeMessages(106);
                if (fromQueue) {
                    byte[] value = characteristic.getValue();
                    // Only queued commands report a failed status here; success was already
                    // reported by pumpQueue when the write was issued.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        notifyResult(false, 12, resultCallback);
                    }
                }
                // The next chunk is released 100 ms after the previous write completes: message
                // 107 clears the busy flag and pumps the queue.
                Message message = handler.obtainMessage(107);
                handler.sendMessageDelayed(message, 100);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LogUtils.logInfo("BleDebug", "onDescriptorWrite " + descriptor.getUuid() + ";" + state);
            // In NOTIFY_OTA this descriptor write is the update's notification setup, so both
            // update timeouts are cancelled and the mode-change command is sent, whatever the
            // status.
            if (state == UpdateState.NOTIFY_OTA) {
                handler.removeMessages(103);
                handler.removeMessages(102);
                startChangeUpdateMode(gatt);
            } else {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A successful descriptor write frees the queue for the batch's next item, or
                    // for the first queued command. notifyEnabled then runs once on the main
                    // thread.
                    ready = false;
                    pumpQueue();
                    if (notifyEnabled != null) {
                        ThreadUtils.runOnMainThread(notifyEnabled);
                        notifyEnabled = null;
                    }
                } else {
                    LogUtils.logError(TAG, "onDescriptorWrite received: " + status);
                    handleDisconnect(gatt);
                }
            }
        }
    };

    /**
     * Called from the GATT callback and from message 110. It updates the current and pending GATT
     * fields and the PermissionManager record, then always forwards status and state to the
     * listener on the main thread when one is set.
     */
    public final void handleConnectionState(BluetoothGatt gatt, int status, int newState) {
        BluetoothDevice device = gatt.getDevice();
        BleDeviceConnection bean = PermissionManager.getInstance().findDevice(device);
        if (bean == null) {
            // A device without a record becomes the current treadmill on connect, connecting or
            // 999, and gets a record registered only once it is connected.
            if (newState == BluetoothGatt.STATE_CONNECTED ||
                    newState == BluetoothGatt.STATE_CONNECTING ||
                    newState == 999) {
                pendingGatt = gatt;
                treadmillGatt = gatt;
                LogUtils.logInfo("BleDebug", "treadmillGatt is " + treadmillGatt);
                treadmillDevice = device;
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    PermissionManager.getInstance().getOrAddDeviceWithGatt(null, device, gatt);
                }
            } else {
                // A failed state change on an unknown device closes its GATT. Thread.sleep then
                // blocks the calling thread, binder or worker, for 200 ms.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (gatt != null) {
                        try {
                            gatt.disconnect();
                            gatt.close();
                            LogUtils.logInfo("BleDebug", "error disconnect gatt");
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                pendingGatt = null;
            }
        } else {
            pendingGatt = null;
            String log = "1 resetTreadmillInfos " + listener + ";" + newState + ";" + status + ";" + device.getAddress();
            PermissionManager.getInstance().updateState(device, status, newState);
            // A negative newState falls back to the state saved in the record, so the branches
            // below still see a real state.
            int reportState = newState >= 0 ? newState : bean.getConnectionState();
            if (reportState == BluetoothGatt.STATE_DISCONNECTED) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (gatt != null) {
                        try {
                            gatt.disconnect();
                            gatt.close();
                            LogUtils.logInfo("BleDebug", "2 error disconnect gatt");
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A disconnect clears the manager's state only if it belongs to the current
                // treadmill, which clearConnection checks.
                clearConnection(device);
            } else if (reportState == BluetoothGatt.STATE_CONNECTED || reportState == 999) {
                treadmillGatt = gatt;
                LogUtils.logInfo("BleDebug", "2 treadmillGatt is " + treadmillGatt);
                pendingGatt = gatt;
                bean.setGatt(gatt);
            }
        }
        if (listener == null) {
            return;
        }
        final String address = device.getAddress();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionResult(address, status, newState);
            }
        });
    }

    public final void handleDisconnect(BluetoothGatt gatt) {
        // Devices without an address are ignored, so the lookup below always goes by address.
        if (gatt.getDevice() == null || gatt.getDevice().getAddress() == null) return;
        String address = gatt.getDevice().getAddress();
        BleDeviceConnection bean = null;
        if (address != null) {
            bean = PermissionManager.getInstance().getDeviceByAddress(address);
        } else if (treadmillGatt != null) {
            bean = PermissionManager.getInstance().findDevice(treadmillGatt.getDevice());
        }
        LogUtils.logInfo("BleDebug", "disconnect bean " + bean);
        if (bean == null) {
            return;
        }
        // Only devices with a PermissionManager record are disconnected through it; unknown
        // devices are left alone.
        PermissionManager.getInstance().disconnect(address);
    }

    /**
     * Used when a connection attempt started without a record times out. It marks the device
     * disconnected with status -1 and reports state 4 to the listener, but leaves the manager's
     * fields unchanged.
     */
    public final void resetFromGatt(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BluetoothDevice device = gatt.getDevice();
        PermissionManager.getInstance().updateState(device, -1, BluetoothGatt.STATE_DISCONNECTED);
        if (listener == null) {
            return;
        }
        final String address = device.getAddress();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionResult(address, -1, 4);
            }
        });
    }

    /**
     * Timeout path for connect(): marks the record disconnected, clears the manager's state if
     * this is the current treadmill, and reports state 4.
     */
    public final void resetFromBean(BleDeviceConnection bean) {
        if (bean == null) {
            return;
        }
        BluetoothDevice device = bean.getDevice();
        PermissionManager.getInstance().updateState(device, -1, BluetoothGatt.STATE_DISCONNECTED);
        String log = "3 resetTreadmillInfos " + device.getAddress();
        clearConnection(device);
        if (listener == null) {
            return;
        }
        final String address = device.getAddress();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionResult(address, -1, 4);
            }
        });
    }

    /**
     * Reached from the broadcast receiver through message 101. Unknown devices are ignored, and
     * known ones are reported as disconnected with status -1.
     */
    public final void handleDeviceRemoved(BluetoothDevice device) {
        if (PermissionManager.getInstance().findDevice(device) == null) {
            return;
        }
        PermissionManager.getInstance().updateState(device, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED);
        String log = "2 resetTreadmillInfos " + device.getAddress();
        clearConnection(device);
        if (listener == null) {
            return;
        }
        final String address = device.getAddress();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionResult(address, -1, BluetoothGatt.STATE_DISCONNECTED);
            }
        });
    }

    /**
     * Returns early when the device differs from the current GATT's device, so a second device
     * disconnecting does not wipe the active link.
     */
    public final void clearConnection(BluetoothDevice device) {
        LogUtils.logInfo("BleDebug", "3 treadmillGatt is null");
        if (device == null) {
            return;
        }
        if (treadmillGatt != null) {
            BluetoothDevice connectedDevice = treadmillGatt.getDevice();
            if (connectedDevice != null) {
                LogUtils.logInfo("BleDebug", "disconnect addr " + device.getAddress() + ";connected addr " + connectedDevice.getAddress());
                if (!device.getAddress().equals(connectedDevice.getAddress())) {
                    return;
                }
            }
        }
        treadmillGatt = null;
        writeCharacteristic = null;
        fromQueue = false;
        resultCallback = null;
        // Setting ready to true blocks the queue until the next connection's descriptor write
        // clears it again.
        ready = true;
        otaCharacteristic = null;
        updateInfo = null;
        command = 0;
        errorCount = 0;
        pendingCommands = null;
        commandQueue.clear();
        // Every connection PermissionManager holds is closed, not only this device's.
        PermissionManager.getInstance().closeAllBLeConnect();
    }

    /**
     * PermissionManager's connect interval picks the service and characteristics: 2 and 6 have
     * their own UUIDs, and any other value uses the default set. A missing service disconnects the
     * device.
     */
    public final void enableSupportedNotifications(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BluetoothGattService notificationService = null;
        LogUtils.logInfo("BleDebug", "enableSupportedServiceNotify type " + PermissionManager.getInstance().getConnectInterval());
        if (PermissionManager.getInstance().getConnectInterval() == 2) {
            notificationService = gatt.getService(BleUuids.SERVICE_TYPE_2);
        } else if (PermissionManager.getInstance().getConnectInterval() == 6) {
            notificationService = gatt.getService(BleUuids.SERVICE_TYPE_6);
        } else {
            notificationService = gatt.getService(BleUuids.SERVICE_DEFAULT);
        }
        if (notificationService != null) {
            BluetoothGattCharacteristic characteristic = null;
            if (PermissionManager.getInstance().getConnectInterval() == 2) {
                characteristic = notificationService.getCharacteristic(BleUuids.NOTIFY_TYPE_2);
                writeCharacteristic = notificationService.getCharacteristic(BleUuids.WRITE_TYPE_2);
            } else if (PermissionManager.getInstance().getConnectInterval() == 6) {
                characteristic = notificationService.getCharacteristic(BleUuids.NOTIFY_TYPE_6);
                writeCharacteristic = notificationService.getCharacteristic(BleUuids.WRITE_TYPE_6);
            } else {
                characteristic = notificationService.getCharacteristic(BleUuids.NOTIFY_DEFAULT);
                writeCharacteristic = notificationService.getCharacteristic(BleUuids.WRITE_DEFAULT);
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            }
            final BluetoothGatt connGatt = gatt;
            // told once the notifications are on (the descriptor written), when the device takes commands
            notifyEnabled = new Runnable() {
                @Override
                public void run() {
                    // The listener is called only when one is set.
                    if (listener != null && connGatt.getDevice() != null) {
                        listener.onNotifyEnabled(connGatt.getDevice().getAddress());
                    }
                }
            };
            // Without a notify characteristic there is no descriptor to wait for, so the listener
            // is told right away.
            if (characteristic == null) {
                ThreadUtils.runOnMainThread(notifyEnabled);
            }
            if (characteristic != null) {
                // The batch holds at most one command, for notify or for indicate. If neither
                // property is set it is empty, and the first pump just clears it.
                batchPending = true;
                LinkedList<BleCommand> descriptors = new LinkedList<>();
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    descriptors.push(BleCommand.enableNotifications(characteristic));
                } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                    descriptors.push(BleCommand.enableIndications(characteristic));
                }
                pendingCommands = descriptors;
                // Clearing the busy flag lets pumpQueue issue the batch item now; sends stay
                // refused until the batch is drained and set to null.
                ready = false;
                pumpQueue();
            }
        } else {
            handleDisconnect(gatt);
        }
    }

    /**
     * Returns false without any write when there is no GATT, the characteristic lacks the notify
     * property, or its CCCD is missing; local notification is already switched on in the last
     * case.
     */
    public final boolean enableNotification(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = treadmillGatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                // Enable notifications.
                LogUtils.logVerbose("BleDebug", "gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)");
                gatt.setCharacteristicNotification(characteristic, true);

                // Get the CCCD for this characteristic.
                BluetoothGattDescriptor cccd =
                        characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR);
                if (cccd != null) {
                    // Set its value to ENABLE_NOTIFICATION_VALUE.
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                    // Write the CCCD to the broadcasting device.
                    return writeDescriptor(cccd);
                }
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Writes whatever value is already set on the characteristic, as long as it allows some kind
     * of write.
     */
    public final boolean writeCharacteristicValue(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = treadmillGatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE |
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                LogUtils.logVerbose("BleTrace", "WRITE......." + ByteUtils.toHex(characteristic.getValue()));
                return gatt.writeCharacteristic(characteristic);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The parent characteristic's write type is set to default for the descriptor write and then
     * restored, so queued command writes keep their own type.
     */
    public final boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        BluetoothGatt gatt = treadmillGatt;
        if (gatt != null && descriptor != null) {
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            int writeType = characteristic.getWriteType();
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            boolean result = gatt.writeDescriptor(descriptor);
            characteristic.setWriteType(writeType);
            return result;
        }
        return false;
    }

    /**
     * Issues at most one GATT operation per call, taking the pending descriptor batch first and
     * then commandQueue. It returns at once while ready is true, and completion callbacks or
     * timeouts call it again.
     */
    public final void pumpQueue() {
        if (ready) {
            return;
        }
        BleCommand command = null;
        if (pendingCommands != null) {
            command = pendingCommands.poll();
        }
        // An empty batch is set to null only if it came from enableSupportedNotifications; that
        // lets getSendStatus accept frames again.
        if (command == null) {
            if (batchPending) {
                pendingCommands = null;
                batchPending = false;
            }
            command = commandQueue.poll();
            if (command == null) {
                return;
            }
            fromQueue = true;
        } else {
            fromQueue = false;
        }
        // Marks an operation in flight before starting it, so no second write can start until the
        // callbacks release it.
        ready = true;
        if (fromQueue) {
            // Only queued commands carry a callback and a write timeout.
            resultCallback = command.callback;
            handler.sendEmptyMessageDelayed(106, 2000);
        } else {
            resultCallback = null;
        }
        boolean result;
        switch (command.type) {
            case WRITE:
                BluetoothGattCharacteristic characteristic = command.characteristic;
                characteristic.setValue(command.value);
                // Update writes keep the write type already set on their characteristic; other
                // characteristics take the type the command carries.
                if (command.characteristic != otaCharacteristic) {
                    characteristic.setWriteType(command.writeType);
                }
                if (command.value != null) {
                    LogUtils.logVerbose("BleTrace", "WRITE......." + ByteUtils.toHex(command.value));
                }
                result = writeCharacteristicValue(characteristic);
                break;
            case ENABLE_NOTIFICATIONS:
                result = enableNotification(command.characteristic);
                LogUtils.logInfo("BleDebug", "notification enable " + result);
                break;
            default:
                result = false;
                break;
        }
        // A write that could not start reports failure and cancels its timeout. The method then
        // calls itself to try the next command, once per refused command in a row.
        if (!result) {
            if (fromQueue) {
                handler.removeMessages(106);
                notifyResult(false, 12, command.callback);
            }
            ready = false;
            pumpQueue();
        } else {
            // Success is reported as soon as the write is accepted for sending; a later failed
            // write callback reports again through resultCallback.
            notifyResult(true, 12, command.callback);
        }
    }

    /**
     * All send outcomes, including timeouts and refusals, go to PermissionManager together with
     * the callback to call.
     */
    public final void notifyResult(boolean isSuccess, int status, SendCallback callbackImpl) {
        PermissionManager.getInstance().callbackResult(isSuccess, status, callbackImpl);
    }

    /**
     * Only the default and type 6 notify characteristics are forwarded; notifications from other
     * characteristics are dropped.
     */
    public final void handleNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final UUID uuid = characteristic.getUuid();
        if (BleUuids.NOTIFY_DEFAULT.equals(uuid) || BleUuids.NOTIFY_TYPE_6.equals(uuid)) {
            forwardNotification(characteristic);
        }
    }

    public final void forwardNotification(BluetoothGattCharacteristic characteristic) {
        // An incoming notification also clears the busy flag, so the queue can move on even
        // without a write callback.
        ready = false;
        if (dispatcher != null) {
            Message message = handler.obtainMessage(112);
            // The byte array is captured now, so the worker thread dispatches this notification's
            // bytes even if the characteristic receives a new value first.
            message.obj = characteristic.getValue();
            handler.sendMessage(message);
        }
    }

    /**
     * Keeps only the low 16 bits. Example: 300 becomes {0x2C, 0x01}, and 70000 would wrap to 4464.
     */
    public final byte[] toLittleEndianBytes(int value) {
        byte[] result = new byte[2];
        result[0] = (byte) (value & 255);
        result[1] = (byte) (value >> 8 & 255);

        return result;
    }

    /**
     * Builds update packets that start with a backslash byte (92). 176 makes the 20-byte metadata
     * packet from the image's 64-byte trailer, 177 frames a data block with its 16-bit block
     * index, and 180 frames a 16-byte trailer piece. Any other code returns null.
     */
    public final byte[] buildOtaPacket(int command, byte[] value, int offset) {
        byte[] data = null;
        byte[] offsetBytes;
        switch (command) {
            case 176:
                data = new byte[20];
                data[0] = '\\';
                data[1] = (byte) 0xf0;
                data[2] = value[20];
                data[3] = value[21];
                data[4] = value[0];
                data[5] = 0;
                data[6] = value[22];
                data[7] = value[23];

                // Total length read little-endian from trailer bytes 9 to 12. It is stored on the
                // job, then sent as a count of 128-byte blocks; for example 65536 gives 512, so
                // data[8] = 0 and data[9] = 2.
                int size = ByteUtils.readLittleEndian(new byte[]{value[9], value[10], value[11], value[12]});
                if (updateInfo != null) {
                    updateInfo.setTotalLength(size);
                }
                size /= 128;
                data[8] = (byte) (size & 0xff);
                data[9] = (byte) ((size >> 8) & 0xff);

                data[10] = value[1];
                data[11] = value[2];
                data[12] = value[3];
                data[13] = value[4];

                data[14] = 4;
                data[15] = value[5];
                data[16] = value[6];
                data[17] = -1;
                if (updateInfo != null) {
                    // Block length is (n + 1) * 128 for the 16-bit n in trailer bytes 13 and 14,
                    // so n = 3 gives 512. It is subtracted from imageSize, which makes it the
                    // progress divisor.
                    int blockLength = ByteUtils.readLittleEndian(new byte[]{value[13], value[14]});
                    blockLength = (blockLength + 1) * 128;
                    updateInfo.setBlockLength(blockLength);
                    imageSize -= blockLength;
                }
                break;
            case 177:
                // Four header bytes come before the block: backslash, 0xf1 and the block index in
                // little-endian order.
                data = new byte[value.length + 4];
                offsetBytes = toLittleEndianBytes(offset);
                data[0] = '\\';
                data[1] = (byte) 0xf1;
                data[2] = offsetBytes[0];
                data[3] = offsetBytes[1];
                System.arraycopy(value, 0, data, 4, value.length);
                break;
            case 180:
                data = new byte[20];
                offsetBytes = toLittleEndianBytes(offset);
                data[0] = '\\';
                data[1] = (byte) 0x85;
                data[2] = offsetBytes[0];
                data[3] = offsetBytes[1];
                // Callers pass 16 bytes, which fill the 20-byte packet after the 4-byte header
                // exactly.
                System.arraycopy(value, 0, data, 4, value.length);
                break;
        }
        return data;
    }

    /**
     * Switches on local notification, then sets the CCCD to notify when supported, otherwise to
     * indicate. It returns false if the GATT is missing, the CCCD is absent, or neither property
     * is present.
     */
    public final boolean setNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        if (gatt == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        } else {
            BluetoothGattDescriptor cccd = characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR);
            if (cccd == null) {
                return false;
            } else {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    if (!cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        return false;
                    }
                } else {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
                        return false;
                    }
                    if (!cccd.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                        return false;
                    }
                }
                return gatt.writeDescriptor(cccd);
            }
        }
    }

    /**
     * Each update command arms message 104, which fails the update with code 9 if no reply arrives
     * within 2 s; handleOtaData removes it on every reply.
     */
    public final boolean sendOtaCommand(BluetoothGatt gatt, byte[] payload) {
        if (otaCharacteristic == null) {
            LogUtils.logInfo("BleDebug", "otaSendGattEnable null " + gatt);
            LogUtils.logInfo("BleDebug", "5 msg ota err ");
            finishUpdate(false, 3);
            return false;
        }
        handler.removeMessages(104);
        handler.sendEmptyMessageDelayed(104, 2000);
        // state is already set past NONE by every caller, so writeData sends the whole payload as
        // one direct write.
        return writeData(gatt, otaCharacteristic, payload, null);
    }

    /**
     * Block index offset maps to byte position offset * 128 + job offset. Blocks go out until the
     * job's length is covered; after that come the four 16-byte pieces of the 64-byte trailer.
     * Unlike sendOtaCommand, it arms no reply timeout.
     */
    public final boolean sendFirmwareChunk(BluetoothGatt gatt, int offset, boolean sendRemainder) {
        if (otaCharacteristic == null || updateInfo == null) {
            return false;
        }
        int dataToSend;
        byte[] chunk;
        byte[] data = null;
        int countSent = offset * 128 + updateInfo.getOffset();
        // Progress is scaled to at most 99, because 100 is reported only by sendBinFinish.
        // Example: block 10 with job offset 0 gives 1280 bytes; with imageSize 12800 that is 9.9,
        // cast to 9.
        int progress = (int) (((countSent * 99.0f) / imageSize));
        if (progress > this.progress) {
            this.progress = progress;
            PermissionManager.getInstance().notifyProgress(this.progress);
        }
        try {
            if (countSent < updateInfo.getOffset() + updateInfo.getLength() && !sendRemainder) {
                dataToSend = 128;
                // The last data block is shortened to the end of the job range. Example: range end
                // 1000 and position 896 give 104 bytes.
                if (countSent + dataToSend > updateInfo.getOffset() + updateInfo.getLength()) {
                    dataToSend = updateInfo.getOffset() + updateInfo.getLength() - countSent;
                }
                imageStream.getChannel().position(countSent);
                chunk = new byte[dataToSend];
                if (imageStream.read(chunk, 0, dataToSend) < dataToSend) {
                    LogUtils.logError(TAG, "otaSendMetaData: read failed");
                    return false;
                }
                data = buildOtaPacket(177, chunk, offset);
                state = UpdateState.SEND_BIN_PACKET;
            } else {
                dataToSend = 16;
                chunk = new byte[dataToSend];
                if (!sendRemainder) {
                    // The first trailer piece is read from 64 bytes before the end of the file and
                    // sent with index 0, whatever block index was passed.
                    imageStream.getChannel().position(imageStream.getChannel().size() - 64);
                    imageStream.read(chunk, 0, dataToSend);
                    data = buildOtaPacket(180, chunk, 0);
                } else {
                    // Later pieces come from device replies: index 1, 2 and 3 are read at trailer
                    // offsets 16, 32 and 48. After index 3, the state becomes SEND_BIN_LAST.
                    imageStream.getChannel().position(imageStream.getChannel().size() - 64 + dataToSend * offset);
                    imageStream.read(chunk, 0, dataToSend);
                    data = buildOtaPacket(180, chunk, offset);
                }
                if (offset == 3) {
                    state = UpdateState.SEND_BIN_LAST;
                } else {
                    state = UpdateState.SEND_BIN_PACKET;
                }
            }
            return writeData(gatt, otaCharacteristic, data, null);
        } catch (IOException e) {
            LogUtils.logError(TAG, e.getMessage());
            return false;
        }
    }

    public final boolean sendBinFinish(BluetoothGatt gatt) {
        byte[] payload = new byte[20];
        Arrays.fill(payload, (byte) 0);
        payload[0] = '\\';
        payload[1] = (byte) 0x84;
        PermissionManager.getInstance().notifyProgress(100);
        state = UpdateState.SEND_BIN_FINISH;
        return sendOtaCommand(gatt, payload);
    }

    /**
     * Asks for the firmware version. The FIRMWARE_GET reply fills versionInfo and leads to
     * requestPowerInfo.
     */
    public final boolean requestFirmwareInfo(BluetoothGatt gatt) {
        state = UpdateState.FIRMWARE_GET;
        byte[] payload = new byte[20];
        Arrays.fill(payload, (byte) 0);
        payload[0] = '\\';
        payload[1] = (byte) 0x82;
        return sendOtaCommand(gatt, payload);
    }

    /**
     * Opens the image and sends its metadata.
     * @return 0 on success, 2 if the device already runs this version, 1 on any other failure
     */
    public final int sendImage(BluetoothGatt gatt, String path) {
        byte[] payload;
        byte[] chunk;
        int result = 0;
        try {
            // The stream stays open for the chunk reads and is closed only by finishUpdate.
            imageStream = new FileInputStream(path);
            // available() is taken as the file size; files of 64 bytes or fewer are rejected,
            // because the last 64 bytes are the metadata trailer.
            imageSize = imageStream.available();
            if (imageSize <= 64) {
                LogUtils.logError(TAG, "otaSendImageData: size " + imageSize);
                result = 1;
            } else {
                chunk = new byte[64];
                imageStream.getChannel().position(imageSize - 64);
                if (imageStream.read(chunk, 0, chunk.length) < chunk.length) {
                    LogUtils.logError(TAG, "otaSendMetaData: read failed");
                    result = 1;
                } else {
                    state = UpdateState.SEND_IMAGE_PACKET;
                    payload = buildOtaPacket(176, chunk, 0);
                    // versionInfo was set in FIRMWARE_GET and is checked in POWER_GET before this
                    // call. Packet bytes 6 and 7, copied from trailer bytes 22 and 23, are
                    // compared with the device's major and minor version.
                    if (ByteUtils.toUnsigned(payload[6]) == versionInfo.getMajor() && ByteUtils.toUnsigned(payload[7]) == versionInfo.getMinor()) {
                        LogUtils.logInfo("BleDebug", "version the same");
                        result = 2;
                    } else if (!sendOtaCommand(gatt, payload)) {
                        result = 1;
                    }
                }
            }
        } catch (IOException e) {
            LogUtils.logError(TAG, e.getMessage());
            result = 1;
        }
        return result;
    }

    /**
     * Asks for the device's power level; the POWER_GET reply decides whether the image may be
     * sent.
     */
    public final boolean requestPowerInfo(BluetoothGatt gatt) {
        state = UpdateState.POWER_GET;
        byte[] payload = new byte[20];
        Arrays.fill(payload, (byte) 0);
        payload[0] = '\\';
        payload[1] = (byte) 0x83;
        return sendOtaCommand(gatt, payload);
    }

    /**
     * At most three reset commands go out per update: one from the SEND_BIN_FINISH reply, and
     * others from write completions and the SEND_RESET reply, until resetRetries reaches 3.
     */
    public final boolean sendReset(BluetoothGatt gatt) {
        if (resetRetries >= 3) {
            return false;
        }
        ++resetRetries;
        byte[] payload = new byte[20];
        Arrays.fill(payload, (byte) 0);
        payload[0] = '\\';
        payload[1] = (byte) 0x86;
        state = UpdateState.SEND_RESET;
        return sendOtaCommand(gatt, payload);
    }

    /**
     * First command of the update proper, sent once the update notification descriptor is written.
     */
    public final boolean startChangeUpdateMode(BluetoothGatt gatt) {
        state = UpdateState.CHANGE_UPDATE_MODE;
        return sendOtaCommand(gatt, ENABLE_OTA_PAYLOAD);
    }

    /**
     * Message 103 fails the update with code 3 if the descriptor write does not complete within 30
     * s.
     */
    public final void enableOtaNotify(BluetoothGatt gatt) {
        BluetoothGattService otaService = gatt.getService(BleUuids.OTA_SERVICE);
        if (otaService == null) {
            LogUtils.logInfo("BleDebug", "4 msg ota err ");
            finishUpdate(false, 3);
            return;
        }
        BluetoothGattCharacteristic notifyCharacteristic = otaService.getCharacteristic(BleUuids.OTA_NOTIFY);
        if (notifyCharacteristic == null) {
            LogUtils.logInfo("BleDebug", "3 msg ota err ");
            finishUpdate(false, 3);
            return;
        }
        handler.removeMessages(103);
        handler.sendEmptyMessageDelayed(103, 30000);
        if (setNotification(gatt, notifyCharacteristic, true)) {
            // The state is set only after the descriptor write has been issued. onDescriptorWrite
            // relies on NOTIFY_OTA to tell this write from the command notification setup.
            state = UpdateState.NOTIFY_OTA;
            LogUtils.logInfo("BleDebug", "setCharacteristicNotification ok");
        } else {
            handler.removeMessages(103);
            LogUtils.logInfo("BleDebug", "6 msg ota err ");
            finishUpdate(false, 3);
            LogUtils.logInfo("BleDebug", "setCharacteristicNotification failed");
        }
    }

    /**
     * Always reports the result code to PermissionManager and clears the update fields. On failure
     * it also clears the busy flag that startOta set, so queued commands can run again.
     */
    public final void finishUpdate(boolean isSuccess, int code) {
        LogUtils.logInfo("BleDebug", "otaUpdateFinish " + isSuccess + ";" + code);
        handler.removeMessages(104);
        state = UpdateState.NONE;
        progress = 0;
        resetRetries = 0;
        PermissionManager.getInstance().notifyResult(isSuccess, code);
        if (!isSuccess) {
            ready = false;
        }
        versionInfo = null;
        if (imageStream != null) {
            try {
                imageStream.close();
                imageStream = null;
                imageSize = 0;
                // With an empty imagePath it returns here, after the stream is closed, and no file
                // is deleted.
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                File imageFile = new File(imagePath);
                if (imageFile.exists() && imageFile.isFile() && imageFile.length() > 0) {
                    FileUtils.deleteFile(imageFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each reply is matched against the current step. A match sends the next command, and an
     * unexpected reply ends the update with a step-specific failure code: 0, 12, 7, 13, 14, 5, 15
     * or 4.
     */
    public final void handleOtaData(BluetoothGatt gatt, byte[] value) {
        if (value == null || value.length < 2) {
            return;
        }
        handler.removeMessages(104);
        String dataStr;
        LogUtils.logInfo("BleDebug", "updateOperation is " + state);
        switch (state) {
            case CHANGE_UPDATE_MODE:
                if (ByteUtils.toUnsigned(value[0]) != 101 || ByteUtils.toUnsigned(value[1]) != 110) {
                    finishUpdate(false, 0);
                } else {
                    // The reply is decoded with the platform charset and compared in lower case
                    // with the expected confirmation text.
                    dataStr = new String(value);
                    LogUtils.logInfo("BleDebug", "dataStr " + dataStr);
                    if (!dataStr.toLowerCase().equals("enable gatt ota ok")) {
                        finishUpdate(false, 12);
                    } else {
                        requestFirmwareInfo(gatt);
                    }
                }
                break;
            case FIRMWARE_GET:
                // Reply code 128 is only logged and the state stays FIRMWARE_GET, so the version
                // reply can still arrive afterwards.
                if (ByteUtils.toUnsigned(value[0]) != 92 || ByteUtils.toUnsigned(value[1]) != 128) {
                    if (ByteUtils.toUnsigned(value[0]) != 92 || ByteUtils.toUnsigned(value[1]) != 249 || value.length < 6) {
                        finishUpdate(false, 7);
                    } else {
                        versionInfo = new VersionInfo();
                        versionInfo.setMajor(ByteUtils.toUnsigned(value[2]));
                        versionInfo.setMinor(ByteUtils.toUnsigned(value[3]));
                        versionInfo.setPatch(ByteUtils.toUnsigned(value[4]));
                        versionInfo.setBuild(ByteUtils.toUnsigned(value[5]));
                        requestPowerInfo(gatt);
                    }
                } else {
                    LogUtils.logInfo("BleDebug", "enable long package");
                }
                break;
            case POWER_GET:
                if (ByteUtils.toUnsigned(value[0]) != 92 || ByteUtils.toUnsigned(value[1]) != 247 || value.length < 4) {
                    finishUpdate(false, 13);
                } else if (versionInfo != null) {
                    // Power is little-endian in bytes 2 and 3. Example: 0xC4 and 0x09 give 9 * 256
                    // + 196 = 2500, which is not above 2500, so the update fails with code 14.
                    int power = ByteUtils.toUnsigned(value[3]) * 256 + ByteUtils.toUnsigned(value[2]);
                    versionInfo.setPower(power);
                    LogUtils.logInfo("BleDebug", "ota update power " + power);
                    if (power <= 2500) {
                        finishUpdate(false, 14);
                    } else {
                        FirmwareInfo fileInfo = updateInfo;
                        if (fileInfo == null) {
                            finishUpdate(false, 5);
                        } else {
                            int sendImageResult = sendImage(gatt, fileInfo.getPath());
                            if (sendImageResult != 0) {
                                // sendImage result 2 means the same version is installed, reported
                                // as 15; any other failure is reported as 5.
                                if (sendImageResult == 2) {
                                    finishUpdate(false, 15);
                                } else {
                                    finishUpdate(false, 5);
                                }
                            }
                        }
                    }
                } else {
                    finishUpdate(false, 7);
                }
                break;
            case SEND_IMAGE_PACKET:
                if (ByteUtils.toUnsigned(value[0]) != 92 || ByteUtils.toUnsigned(value[1]) != 248) {
                    finishUpdate(false, 5);
                } else if (versionInfo != null) {
                    sendFirmwareChunk(gatt, 0, false);
                } else {
                    finishUpdate(false, 7);
                }
                break;
            case SEND_BIN_PACKET:
                if (value.length >= 4 && ByteUtils.toUnsigned(value[0]) == 92 && ByteUtils.toUnsigned(value[1]) == 240) {
                    // The device echoes the block index it received; the next block, or the next
                    // trailer piece after a 248 reply, is index plus one.
                    int currentBlock = ByteUtils.readLittleEndian(new byte[]{value[2], value[3]});
                    sendFirmwareChunk(gatt, currentBlock + 1, false);
                } else if (value.length >= 4 && ByteUtils.toUnsigned(value[0]) == 92 && ByteUtils.toUnsigned(value[1]) == 248) {
                    int currentBlock = ByteUtils.readLittleEndian(new byte[]{value[2], value[3]});
                    sendFirmwareChunk(gatt, currentBlock + 1, true);
                } else {
                    finishUpdate(false, 4);
                }
                break;
            case SEND_BIN_LAST:
                if (ByteUtils.toUnsigned(value[0]) == 92 && ByteUtils.toUnsigned(value[1]) == 248) {
                    sendBinFinish(gatt);
                }
                break;
            case SEND_BIN_FINISH:
                if (ByteUtils.toUnsigned(value[0]) == 92 && ByteUtils.toUnsigned(value[1]) == 250) {
                    sendReset(gatt);
                }
                break;
            case SEND_RESET:
                if (ByteUtils.toUnsigned(value[0]) == 92 && ByteUtils.toUnsigned(value[1]) == 251) {
                    // After the reset confirmation, one more reset is attempted within the retry
                    // limit before the update is reported as successful with code -1.
                    sendReset(gatt);
                    finishUpdate(true, -1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the worker thread and returns false for every message, so handling also falls
     * through to the Handler's own handleMessage.
     */
    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    PermissionManager.getInstance().closeAllBLeConnect();
                    break;
                case 101: {
                    // System reported the device disconnected.
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    handleDeviceRemoved(device);
                    break;
                }
                case 102:
                case 103:
                    // Update start or notification setup timed out.
                    LogUtils.logInfo("BleDebug", "1 msg ota err " + msg.what);
                    finishUpdate(false, 3);
                    break;
                case 104:
                    // No answer to an update command.
                    finishUpdate(false, 9);
                    break;
                case 106:
                    // Queued write timed out.
                    notifyResult(false, 6, resultCallback);
                    // The timed-out command is given up: the busy flag is cleared and the next
                    // queued command is tried.
                    ready = false;
                    if (errorCount == 0) {
                        errorCount = 0;
                    }
                    pumpQueue();
                    break;
                case 107:
                    ready = false;
                    pumpQueue();
                    break;
                case 110: {
                    BluetoothGatt gatt = (BluetoothGatt) msg.obj;
                    if (gatt != null) {
                        // Synthetic disconnect from disconnect2 or disconnectPending, handled as a
                        // successful disconnect so that clearConnection runs.
                        handleConnectionState(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED);
                    }
                    break;
                }
                case 111:
                    // Connection attempt timed out.
                    pendingGatt = null;
                    treadmillDevice = null;
                    if (msg.obj instanceof BleDeviceConnection) {
                        BleDeviceConnection bean = (BleDeviceConnection) msg.obj;
                        resetFromBean(bean);
                    } else if (msg.obj instanceof BluetoothGatt) {
                        BluetoothGatt deviceGatt = (BluetoothGatt) msg.obj;
                        resetFromGatt(deviceGatt);
                    }
                    break;
                case 112:
                    if (dispatcher != null) {
                        dispatcher.dispatch((byte[]) msg.obj);
                    }
                    break;
                case 123:
                    if (msg.obj instanceof FirmwareInfo) {
                        startOta(((FirmwareInfo) msg.obj).getPath());
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Steps of the firmware update in the order their replies are handled, except NOTIFY_OTA,
     * which comes before CHANGE_UPDATE_MODE. NONE means no update is running.
     */
    public enum UpdateState {

        NONE,
        CHANGE_UPDATE_MODE,
        NOTIFY_OTA,
        FIRMWARE_GET,
        POWER_GET,
        SEND_IMAGE_PACKET,
        SEND_BIN_PACKET,
        SEND_BIN_LAST,
        SEND_BIN_FINISH,
        SEND_RESET;
    }
}
