package com.cynora.pbj.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The phone's Bluetooth as the older screens ask about it.
 */
public class BluetoothManager {
    /**
     * One shared instance; it keeps no state, so every caller gets the same answers.
     */
    private static final BluetoothManager INSTANCE = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return INSTANCE;
    }

    /** Whether the phone has Bluetooth and it is on. */
    public boolean isEnabled() {
        // getDefaultAdapter returns null on a phone without Bluetooth, which counts as not
        // enabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether the app may use the location that a Bluetooth scan needs. */
    public boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough; fine is checked first.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
