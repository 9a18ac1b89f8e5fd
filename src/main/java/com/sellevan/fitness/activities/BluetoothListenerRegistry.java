package com.sellevan.fitness.activities;

import com.cynora.pbj.bean.DeviceInfo;

import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceStateListener;

import java.util.ArrayList;
import java.util.List;

import bluetooth.lib.core.callback.OnDismissHandler;

/**
 * The older screens' register of Bluetooth listeners and of the device in use: the home screen
 * registers for connections while it lives (init to release); screens that show the trampoline's
 * data or state register while they are in front. Nothing delivers to them yet: the vendor BLE
 * connector in stubs/ finds no device.
 */
public class BluetoothListenerRegistry {
    private static final List<OnDismissHandler> connectListeners = new ArrayList<>();
    private static final List<BluetoothDataListener> dataListeners = new ArrayList<>();
    private static final List<DeviceStateListener> stateListeners = new ArrayList<>();
    private static DeviceInfo currentDevice;

    public static synchronized void init() {
        connectListeners.clear();
    }

    /** Adds a listener of connections, first in line when asked to. */
    public static synchronized void addConnectListener(boolean first, OnDismissHandler listener) {
        if (!connectListeners.contains(listener)) {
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
}
