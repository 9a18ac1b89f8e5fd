/*
 * Static helpers that sort Bluetooth devices into families by matching the advertised name against
 * anchored patterns, and that read or start the bonding and connection state.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class BleDeviceUtils {
    public static boolean isC1Device(BluetoothDevice device) {
        // A null device or an empty name is never a match, and the same guard opens each name
        // check below.
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return false;
        }
        // The name must start with C1B_ or C1_ and have at least one more character, so a bare
        // "C1_" fails.
        Pattern compile = Pattern.compile("^(C1B_|C1_).+$");
        return compile.matcher(device.getName()).find();
    }

    public static boolean isRocDevice(BluetoothDevice device) {
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return false;
        }
        Pattern compile = Pattern.compile("^(ROC|CMT-).+$");
        return compile.matcher(device.getName()).find();
    }

    public static boolean isHonorWatch(BluetoothDevice device) {
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return false;
        }
        Pattern compile = Pattern.compile("^(E2_|honor watch S1-).+$");
        return compile.matcher(device.getName()).find();
    }

    public static boolean isBondedDevice(BluetoothDevice device) {
        // Unlike the name checks, this needs a non-null device.
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public static boolean isConnectedDevice(BluetoothDevice device) {
        try {
            // isConnected is reached by reflection, so a missing method, a null result or any
            // thrown exception all come back as false.
            return (Boolean) BluetoothDevice.class.getMethod("isConnected").invoke(device);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean connectDevice(BluetoothDevice device) {
        return device.createBond();
    }
}
