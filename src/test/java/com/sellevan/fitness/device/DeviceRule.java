package com.sellevan.fitness.device;

import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import unnamed.BleDeviceManager;
import unnamed.BluetoothScanManager;
import unnamed.DeviceInfoLiveData;
import unnamed.PermissionManager;

/**
 * Switches a trampoline stand-in on beside the phone for one test. The app's BLE singletons start afresh, as in a
 * new process where no tap has been made yet (the test JVM keeps static fields from one test to the next).
 */
public class DeviceRule extends ExternalResource {
    public static final String NAME = "BK_Trampoline";
    public static final String MAC = "C8:47:8C:6A:10:2E";

    public TrampolineDevice device;

    @Override
    protected void before() throws Exception {
        // Static fields survive between tests in this JVM. Every BLE singleton and the tap guard
        // are cleared before the device is switched on, so fresh managers find it.
        TestSupport.resetTapGuard();
        PermissionManager.instance = null;
        BluetoothScanManager.instance = null;
        BleDeviceManager.instance = null;
        TrampolineTrainingManager.instance = null;
        DeviceInfoLiveData.instance = null;
        // The firmware "V0102" is what the binding test expects the account to receive.
        device = new TrampolineDevice(NAME, MAC, "V0102", 80).switchOn(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        // the next test's phone binds its services as before
        System.clearProperty("robolectric.bindRealServices");
    }
}
