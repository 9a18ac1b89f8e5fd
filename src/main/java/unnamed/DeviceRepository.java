package unnamed;

/**
 * Device calls that neither UserApi nor LessonApi offers.
 */
public class DeviceRepository {
    public static DeviceRepository instance;

    /**
     * Made on the first call and reused by every later call.
     */
    public static DeviceRepository getInstance() {
        if (null == instance) {
            instance = new DeviceRepository();
        }
        return instance;
    }

    /**
     * Reports how many seconds the device with this serial number was used.
     */
    public void uploadDeviceData(String deviceSn, int secs, ResultCallback<String> callback) {
        PostRequest req = HttpClient.post("api/devices/use");
        req.add("sn", deviceSn);
        req.add("duration", secs);
        // Both outcomes reach the callback on the main scheduler. A failure passes only the
        // throwable's message, which can be null.
        req.parse(String.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }

    /**
     * Stores the level (jump mode) last used on the device with this MAC.
     */
    public void setDeviceLevel(String mac, int level, ResultCallback<String> callback) {
        PostRequest req = HttpClient.post("api/devices/level");
        req.add("mac", mac);
        req.add("level", level);
        req.parse(String.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
