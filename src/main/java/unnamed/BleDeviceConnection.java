/*
 * Wraps a BluetoothDevice together with a GATT handle, a cached bond state and a connection state.
 * Getters read live values from the device when there is one and fall back to the stored fields
 * when it is null. The constructor caches the bond state. When the config is null or has an empty
 * name, it also asks BleDeviceUtils to connect a device that is neither bonded nor connected.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

public class BleDeviceConnection {
    public BluetoothDevice device;
    public String address;
    public BluetoothGatt gatt;
    public int bondState;
    public int connectionState;

    public BleDeviceConnection(DeviceConfig config, BluetoothDevice dev) {

        device = dev;
        if (dev != null) {
            bondState = dev.getBondState();
            if (config != null && !TextUtils.isEmpty(config.getName())) {
                config.getName();
            } else {
                // Connecting is only requested when both checks fail, so an already bonded or
                // connected device gets no new connection attempt.
                if (!BleDeviceUtils.isBondedDevice(dev)
                        && !BleDeviceUtils.isConnectedDevice(dev)) {
                    BleDeviceUtils.connectDevice(dev);
                }
            }
        }
    }

    public String getAddress() {
        if (device != null) {
            return device.getAddress();
        }
        // The address field is only consulted when no device was supplied.
        return address;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public int getType() {
        if (device != null) {
            return device.getType();
        }
        // With no device, the type is reported as low-energy.
        return BluetoothDevice.DEVICE_TYPE_LE;
    }

    public int getBondState() {
        if (device != null) {
            return device.getBondState();
        }
        // Without a device, this returns the bond state cached at construction or by the last
        // refresh.
        return bondState;
    }

    /**
     * This value changes only through setConnectionState and starts at 0.
     */
    public int getConnectionState(){
        return connectionState;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * This can differ from getBondState, which queries the device each time; the cache is updated
     * only by the constructor and refreshBondState.
     */
    public int getCachedBondState() {
        return bondState;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void refreshBondState() {
        if (device != null) {
            bondState = device.getBondState();
        }
    }

    public void setConnectionState(int state){
        connectionState =state;
    }
}
