/*
 * Describes one queued Bluetooth GATT request as an immutable value: a request type, its target
 * characteristic, an optional payload copied at construction, a write type and an optional
 * callback. The factory methods fill these fields for writes and for enabling notifications or
 * indications.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

public final class BleCommand {

    public enum RequestType {
        CREATE_BOND,
        WRITE,
        READ,
        WRITE_DESCRIPTOR,
        READ_DESCRIPTOR,
        ENABLE_NOTIFICATIONS,
        ENABLE_INDICATIONS,
        DISABLE_NOTIFICATIONS,
        DISABLE_INDICATIONS,
        READ_BATTERY_LEVEL,
        ENABLE_BATTERY_LEVEL_NOTIFICATIONS,
        DISABLE_BATTERY_LEVEL_NOTIFICATIONS,
        ENABLE_SERVICE_CHANGED_INDICATIONS,
        REQUEST_MTU,
        REQUEST_CONNECTION_PRIORITY
    }

    public final RequestType type;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] value;
    public final int writeType;
    public final SendCallback callback;

    /**
     * Returns null when original is null or offset is past its end; the length is clipped to what
     * remains, so 5 bytes with offset 2 and length 10 copy 3 bytes, and offset equal to the length
     * gives an empty array.
     */
    public static byte[] copyRange(byte[] original, int offset, int length) {
        if (original == null || offset > original.length) {
            return null;
        }
        int copyLength = Math.min(original.length - offset, length);
        byte[] copy = new byte[copyLength];
        System.arraycopy(original, offset, copy, 0, copyLength);
        return copy;
    }

    public BleCommand(RequestType type, BluetoothGattCharacteristic characteristic, int writeType, byte[] value, int offset, int length, SendCallback callback) {
        this.type = type;
        this.characteristic = characteristic;
        // The payload is copied, so later changes to the caller's array do not affect this
        // command.
        this.value = copyRange(value, offset, length);
        this.writeType = writeType;
        this.callback = callback;
    }

    /**
     * Used for requests with no payload, so writeType is 0 and both value and callback are null.
     */
    public BleCommand(RequestType type, BluetoothGattCharacteristic characteristic) {
        this.type = type;
        this.characteristic = characteristic;
        this.value = null;
        this.writeType = 0;
        this.callback = null;
    }
    public static BleCommand write(BluetoothGattCharacteristic characteristic, byte[] value, SendCallback callback) {
        // Takes the write type from the characteristic itself; a null value produces a null
        // payload, because copyRange returns null for it.
        return new BleCommand(RequestType.WRITE, characteristic, characteristic.getWriteType(), value, 0, value != null ? value.length : 0, callback);
    }

    public static BleCommand enableNotifications(BluetoothGattCharacteristic characteristic) {
        return new BleCommand(RequestType.ENABLE_NOTIFICATIONS, characteristic);
    }

    public static BleCommand enableIndications(BluetoothGattCharacteristic characteristic) {
        return new BleCommand(RequestType.ENABLE_INDICATIONS, characteristic);
    }
}
