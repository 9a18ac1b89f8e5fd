package unnamed;

import java.util.UUID;

/**
 * GATT services and characteristics of the devices. Type 2 and type 6 devices have their own
 * service; every other type uses the default one. OTA has a service of its own.
 */
public class BleUuids {
    /**
     * Within each group the service ends in 0, notify in 1 and write in 2. Types 2 and 6 differ
     * only in the group digit.
     */
    public static final UUID SERVICE_DEFAULT = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_DEFAULT = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_DEFAULT = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /**
     * These are used only by type 2 devices. Using the default group for them would find no
     * matching service.
     */
    public static final UUID SERVICE_TYPE_2 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_TYPE_2 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_TYPE_2 = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    public static final UUID SERVICE_TYPE_6 = UUID.fromString("0000ffd0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_TYPE_6 = UUID.fromString("0000ffd1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_TYPE_6 = UUID.fromString("0000ffd2-0000-1000-8000-00805f9b34fb");

    /**
     * OTA has its own notify and write pair. Firmware traffic does not go over the data
     * characteristics.
     */
    public static final UUID OTA_SERVICE = UUID.fromString("0000ffc0-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_NOTIFY = UUID.fromString("0000ffc1-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_WRITE = UUID.fromString("0000ffc2-0000-1000-8000-00805f9b34fb");

    /** The standard Client Characteristic Configuration descriptor. */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
