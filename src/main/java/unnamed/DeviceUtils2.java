package unnamed;

import java.util.UUID;

public class DeviceUtils2 {

    /** This installation's id, made on first use and kept in the preferences. */
    public static String getUuid() {
        String uuid = SpUtils.getString("DEVICE_UUID");
        // An empty stored value counts as missing, so a new id is made and stored.
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.put("DEVICE_UUID", uuid);
        }
        return uuid;
    }
}
