package unnamed;

/**
 * The connected device as screens observe it.
 */
public class DeviceInfoBus {
    public static DeviceInfoLiveData get() {
        // This is the same instance DeviceInfoLiveData.getInstance() returns.
        return DeviceInfoLiveData.getInstance();
    }
}
