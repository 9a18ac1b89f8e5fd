package unnamed;

import java.util.UUID;

/**
 * Constants of the device link. SERVICE_UUID is the service reported for a bonded device.
 */
public class BleConstants {
    /**
     * This is an alias of BleUuids.SERVICE_DEFAULT, not a separate UUID.
     */
    public static final UUID SERVICE_UUID = BleUuids.SERVICE_DEFAULT;
}
