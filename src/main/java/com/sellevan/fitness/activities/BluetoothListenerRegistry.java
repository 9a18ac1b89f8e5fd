/*
 * Keeps static lists of listeners for connections, trampoline frames, device state and firmware
 * transfer, plus the device in use, and passes events out to them. Each add ignores a listener
 * that is already present. The dispatch methods copy a list under the class lock and call the
 * listeners after releasing it, so a listener may add or remove itself during a callback.
 * selectDevice records the device before asking the connector's device manager to connect, and
 * onDeviceStatusChanged later replaces or clears that device. renameDevice proceeds only when the
 * device manager reports a connected device, and it posts its outcome to the main looper.
 */
package com.sellevan.fitness.activities;

import android.os.Handler;
import android.os.Looper;

import com.cynora.pbj.bean.DeviceInfo;

import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineSetNameAckBean;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceNameListener;
import com.sellevan.fitness.listener.DeviceStateListener;
import com.sellevan.fitness.listener.FirmwareListener;

import java.util.ArrayList;
import java.util.List;

import bluetooth.lib.core.callback.OnDismissHandler;
import bluetooth.lib.core.connect.BluetoothConnector;
import unnamed.NameCallback;

/**
 * The older screens' register of Bluetooth listeners and of the device in use: the home screen
 * registers for connections while it lives (init to release); screens that show the trampoline's
 * data or state hear its frames and its connection while they are in front. The device chosen is
 * connected and renamed through the BLE connector, which delivers the frames and states here.
 */
public class BluetoothListenerRegistry {
    /**
     * Order matters here, because addConnectListener can put a listener at index 0. init and
     * release both empty the whole list.
     */
    private static final List<OnDismissHandler> connectListeners = new ArrayList<>();
    private static final List<BluetoothDataListener> dataListeners = new ArrayList<>();
    private static final List<DeviceStateListener> stateListeners = new ArrayList<>();
    private static final List<FirmwareListener> firmwareListeners = new ArrayList<>();
    /**
     * Guarded by the class lock in the synchronized accessors and in onDeviceStatusChanged.
     * selectDevice sets it, and status events replace or clear it.
     */
    private static DeviceInfo currentDevice;

    public static synchronized void init() {
        connectListeners.clear();
    }

    /** Adds a listener of connections, first in line when asked to. */
    public static synchronized void addConnectListener(boolean first, OnDismissHandler listener) {
        // contains compares with equals, so adding the same listener twice keeps one entry. That
        // entry stays in its first position even when the second call passes first as true.
        if (!connectListeners.contains(listener)) {
            // Index size() appends, and index 0 goes ahead of earlier entries. For example, with A
            // and then B both added first, the order is B, A.
            connectListeners.add(first ? 0 : connectListeners.size(), listener);
        }
    }

    public static synchronized DeviceInfo getCurrentDevice() {
        return currentDevice;
    }

    public static synchronized void setCurrentDevice(DeviceInfo device) {
        currentDevice = device;
    }

    public static synchronized void release() {
        connectListeners.clear();
    }

    public static synchronized void addListener(BluetoothDataListener listener) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    public static synchronized void removeListener(BluetoothDataListener listener) {
        dataListeners.remove(listener);
    }

    public static synchronized void addListener(DeviceStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static synchronized void removeListener(DeviceStateListener listener) {
        stateListeners.remove(listener);
    }

    /** Adds a listener of the firmware transfer; the connector hands it the device manager's OTA results. */
    public static synchronized void addListener(FirmwareListener listener) {
        if (!firmwareListeners.contains(listener)) {
            firmwareListeners.add(listener);
        }
        // Runs on every add, even for a listener already present. It points the device manager's
        // BLE callbacks at the connector singleton.
        BluetoothConnector.getInstance().getDeviceManager().setBleListener(BluetoothConnector.getInstance());
    }

    public static synchronized void removeListener(FirmwareListener listener) {
        firmwareListeners.remove(listener);
    }

    public static synchronized List<FirmwareListener> getFirmwareListeners() {
        // Returns a copy, so callers can iterate while listeners are added or removed.
        return new ArrayList<>(firmwareListeners);
    }

    /** The device connected now, or null. */
    public static DeviceInfo getConnectedDevice() {
        // Not synchronized, and it asks the device manager rather than reading currentDevice.
        // Right after selectDevice, before the connection completes, this can be null while
        // getCurrentDevice is not.
        return BluetoothConnector.getInstance().getDeviceManager().getConnectedDeviceInfo();
    }

    /** Connects the device chosen, which becomes the device in use. */
    public static void selectDevice(DeviceInfo device) {
        // Recorded before connecting, so getCurrentDevice returns this device while the connection
        // is still pending, until a status event replaces or clears it.
        setCurrentDevice(device);
        BluetoothConnector.getInstance().getDeviceManager().connectDevice(device);
    }

    /** Lets the connected device go. */
    public static void disconnect() {
        BluetoothConnector.getInstance().getDeviceManager().disconnect();
    }

    /**
     * Sends the connected trampoline its new name; the listener hears whether it took it, and the
     * data listeners get its acknowledgement, on the main thread. False when no device is connected.
     */
    public static boolean renameDevice(String name, DeviceNameListener listener) {
        // Checks the device manager, not currentDevice. When nothing is connected, no callback is
        // registered and neither listener method is called.
        if (getConnectedDevice() == null) {
            return false;
        }
        // Both outcomes are posted through this handler, so the listener and the data listeners
        // always run on the main thread, whatever thread the callback arrives on.
        Handler main = new Handler(Looper.getMainLooper());
        BluetoothConnector.getInstance().getDeviceManager().setBleName(name, new NameCallback() {
            @Override
            public void onSuccess(boolean success) {
                main.post(() -> {
                    // The acknowledgement is built here rather than parsed from a frame, so data
                    // listeners receive it through the same onData path as real frames.
                    TrampolineSetNameAckBean ack = new TrampolineSetNameAckBean();
                    ack.setCmd(192);
                    onData(ack);
                    // Reports true whatever the success argument says, and only after the data
                    // listeners have run.
                    listener.onRenameSuccess(true);
                });
            }

            @Override
            public void onFailure(boolean success) {
                // Always reports false, and sends nothing to the data listeners.
                main.post(() -> listener.onRenameFail(false));
            }
        });
        return true;
    }

    /** Hands a frame from the trampoline to the data listeners. */
    public static void onData(TrampolineBaseBean bean) {
        List<BluetoothDataListener> listeners;
        synchronized (BluetoothListenerRegistry.class) {
            // Snapshot taken under the lock; the listeners run after it is released, so a listener
            // can remove itself mid-dispatch without disturbing the loop.
            listeners = new ArrayList<>(dataListeners);
        }
        for (BluetoothDataListener listener : listeners) {
            listener.onRealTimeData(bean);
        }
    }

    /** Tells the state listeners that the connected device's firmware was read (true). */
    public static void onFlagChanged(Boolean flag) {
        List<DeviceStateListener> listeners;
        synchronized (BluetoothListenerRegistry.class) {
            listeners = new ArrayList<>(stateListeners);
        }
        for (DeviceStateListener listener : listeners) {
            listener.onFlagChanged(flag);
        }
    }

    /**
     * Tells the state listeners that the device's connection changed (0 lost, 2 connected, 999
     * ready for commands); the device in use follows it.
     */
    public static void onDeviceStatusChanged(int status, DeviceInfo device) {
        List<DeviceStateListener> listeners;
        synchronized (BluetoothListenerRegistry.class) {
            // A non-null device always becomes the device in use, whatever the status. A null
            // device clears it only on status 0; for example, status 2 with a null device leaves
            // the previous device in place.
            if (device != null) {
                currentDevice = device;
            } else if (status == 0) {
                currentDevice = null;
            }
            // The device update and the snapshot share one lock. A listener calling
            // getCurrentDevice therefore sees this event's device, unless a later event has
            // changed it.
            listeners = new ArrayList<>(stateListeners);
        }
        for (DeviceStateListener listener : listeners) {
            listener.onDeviceStatusChanged(status, device);
        }
    }
}
