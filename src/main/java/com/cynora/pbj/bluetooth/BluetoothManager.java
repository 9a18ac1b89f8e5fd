package com.cynora.pbj.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * The phone's Bluetooth as the older screens ask about it.
 */
public class BluetoothManager {
    private static final BluetoothManager INSTANCE = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return INSTANCE;
    }

    /** Whether the phone has Bluetooth and it is on. */
    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
