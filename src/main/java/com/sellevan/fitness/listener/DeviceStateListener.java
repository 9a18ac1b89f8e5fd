package com.sellevan.fitness.listener;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * Hears the trampoline's connection (status 0 lost, 2 connected), its details, its flag and the
 * end of a data sync.
 */
public interface DeviceStateListener {
    /**
     * All four have empty defaults, so a screen overrides only the events it needs.
     */
    default void onDeviceStatusChanged(int status, DeviceInfo deviceInfo) {
    }

    default void onDeviceInfoUpdated(DeviceInfo deviceInfo) {
    }

    default void onFlagChanged(Boolean flag) {
    }

    default void onDataSyncDone() {
    }
}
