package com.sellevan.fitness.listener;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * A device screen's side of the connection and of the firmware update: the update dialog asks it
 * to register for the transfer's progress before the transfer starts.
 */
public interface DeviceOperationListener {
    /**
     * Must be registered before the transfer starts, or its first progress is missed.
     */
    void registerFirmwareListener();

    void onConnectTimeout();

    void onConnectState(int state, DeviceInfo deviceInfo);

    void onDeviceDisconnected(DeviceInfo info);

    void onSwitchChanged(Boolean checked);

    void onScanFinished();

    /** The screen refreshes what it shows of the connection. */
    default void onSync() {
    }
}
